/*
 * Builds GameViewModel objects for Dagger. Eight providers feed the constructor: a questions repo,
 * a categories repo, a lives regenerator, a lives counter, an analytics logger, a games
 * controller, a Play Games handler and a resource helper. get() draws one value from each in that
 * order and builds the view model. Only then does it pass the view model, with a PrefsStore from a
 * ninth provider, to ProviderInjector.setProvider. Between calls the factory keeps nothing but its
 * providers.
 */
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

public final class GamePresenterFactory implements Factory<GameViewModel> {
  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<CategoriesRepo> categoriesRepoProvider;

  private final Provider<LivesRegenerator> livesRegeneratorProvider;

  /**
   * LivesRegenerator and LivesCounter are separate bindings; both reach the constructor, with the
   * regenerator first.
   */
  private final Provider<LivesCounter> livesCounterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GamesController> gamesControllerProvider;

  private final Provider<PlayGamesHandler> playGamesHandlerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * The only provider not passed to the constructor; its value goes to
   * ProviderInjector.setProvider once the view model exists.
   */
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  /**
   * Parameter order must match across create, this constructor, newInstance and get, and
   * newInstance must also match GameViewModel's constructor. Adding a dependency therefore means
   * updating all of these together.
   */
  public GamePresenterFactory(Provider<QuestionsRepo> questionsRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider, Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<LivesCounter> livesCounterProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<GamesController> gamesControllerProvider, Provider<PlayGamesHandler> playGamesHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.questionsRepoProvider = questionsRepoProvider;
    this.categoriesRepoProvider = categoriesRepoProvider;
    this.livesRegeneratorProvider = livesRegeneratorProvider;
    this.livesCounterProvider = livesCounterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.gamesControllerProvider = gamesControllerProvider;
    this.playGamesHandlerProvider = playGamesHandlerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static GamePresenterFactory create(Provider<QuestionsRepo> questionsRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider, Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<LivesCounter> livesCounterProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<GamesController> gamesControllerProvider, Provider<PlayGamesHandler> playGamesHandlerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new GamePresenterFactory(questionsRepoProvider, categoriesRepoProvider, livesRegeneratorProvider, livesCounterProvider, analyticsLoggerProvider, gamesControllerProvider, playGamesHandlerProvider, resourceHelperProvider, injectedPrefsStoreProvider);
  }

  /**
   * Called directly, this returns a view model that has not been through
   * ProviderInjector.setProvider; get() adds that step.
   */
  public static GameViewModel newInstance(QuestionsRepo questionsRepo, CategoriesRepo categoriesRepo,
      LivesRegenerator livesRegenerator, LivesCounter livesCounter, AnalyticsLogger analyticsLogger, GamesController gamesController,
      PlayGamesHandler playGamesHandler, ResourceHelper resourceHelper) {
    return new GameViewModel(questionsRepo, categoriesRepo, livesRegenerator, livesCounter, analyticsLogger, gamesController, playGamesHandler, resourceHelper);
  }

  @Override
  public GameViewModel get() {
    // Each call asks every provider again, so whether two view models share a repo or controller
    // depends on the scope of each binding, not on this factory.
    GameViewModel instance = newInstance(questionsRepoProvider.get(), categoriesRepoProvider.get(), livesRegeneratorProvider.get(), livesCounterProvider.get(), analyticsLoggerProvider.get(), gamesControllerProvider.get(), playGamesHandlerProvider.get(), resourceHelperProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
