package top.fenvolin.quiz.ui.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.GamesController;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.PlayGamesHandler;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

/**
 * Builds a GameViewModel from eight providers and then injects a PrefsStore via ProviderInjector.
 */
public final class GamePresenterFactory implements Factory<GameViewModel> {
  private final Provider<QuestionsRepo> repoProvider;

  private final Provider<CategoriesRepo> dataRepoProvider;

  /**
   * Field names do not match their types here; the constructor call maps them by position, not by
   * name.
   */
  private final Provider<LivesRegenerator> userProvider;

  private final Provider<LivesCounter> rewardProvider;

  private final Provider<AnalyticsLogger> coinsProvider;

  private final Provider<GamesController> timerProvider;

  private final Provider<PlayGamesHandler> settingsProvider;

  /**
   * Despite the field name, this supplies a ResourceHelper, the last constructor argument.
   */
  private final Provider<ResourceHelper> contextProvider;

  private final Provider<PrefsStore> membersInjector;

  public GamePresenterFactory(Provider<QuestionsRepo> repoProvider,
      Provider<CategoriesRepo> dataRepoProvider, Provider<LivesRegenerator> userProvider,
      Provider<LivesCounter> rewardProvider, Provider<AnalyticsLogger> coinsProvider,
      Provider<GamesController> timerProvider, Provider<PlayGamesHandler> settingsProvider,
      Provider<ResourceHelper> contextProvider, Provider<PrefsStore> membersInjector) {
    this.repoProvider = repoProvider;
    this.dataRepoProvider = dataRepoProvider;
    this.userProvider = userProvider;
    this.rewardProvider = rewardProvider;
    this.coinsProvider = coinsProvider;
    this.timerProvider = timerProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.membersInjector = membersInjector;
  }

  public static GamePresenterFactory create(Provider<QuestionsRepo> repoProvider,
      Provider<CategoriesRepo> dataRepoProvider, Provider<LivesRegenerator> userProvider,
      Provider<LivesCounter> rewardProvider, Provider<AnalyticsLogger> coinsProvider,
      Provider<GamesController> timerProvider, Provider<PlayGamesHandler> settingsProvider,
      Provider<ResourceHelper> contextProvider, Provider<PrefsStore> membersInjector) {
    return new GamePresenterFactory(repoProvider, dataRepoProvider, userProvider, rewardProvider, coinsProvider, timerProvider, settingsProvider, contextProvider, membersInjector);
  }

  public static GameViewModel newInstance(QuestionsRepo questions, CategoriesRepo categories,
      LivesRegenerator user, LivesCounter reward, AnalyticsLogger coins, GamesController timer,
      PlayGamesHandler settings, ResourceHelper resource) {
    return new GameViewModel(questions, categories, user, reward, coins, timer, settings, resource);
  }

  @Override
  public GameViewModel get() {
    // Argument order must match the GameViewModel constructor exactly: questions, categories,
    // regenerator, counter, logger, controller, play games handler, resources. Swapping two
    // providers of the same type would compile but wire them wrongly.
    GameViewModel instance = newInstance(repoProvider.get(), dataRepoProvider.get(), userProvider.get(), rewardProvider.get(), coinsProvider.get(), timerProvider.get(), settingsProvider.get(), contextProvider.get());
    // Injection happens after construction, so the constructor cannot use the PrefsStore.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
