/*
 * Supplies MenuViewModel objects through Dagger's Factory interface. get takes one value from each
 * of seven providers and builds the view model through newInstance. It then hands the new
 * instance, with a PrefsStore from a separate provider, to ProviderInjector.setProvider before
 * returning it. Because that call needs an existing instance, the view model's constructor always
 * runs first and cannot rely on what setProvider does. The static create and newInstance offer the
 * same construction without going through an instance of this factory.
 */
package top.fenvolin.quiz.ui.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.AdsRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.GamesController;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.PrefsStore;

public final class MenuViewModelFactory implements Factory<MenuViewModel> {
  /**
   * Supplies the PrefsStore passed as the first constructor argument of MenuViewModel.
   */
  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<LivesCounter> livesCounterProvider;

  private final Provider<LivesRegenerator> livesRegeneratorProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<GamesController> gamesControllerProvider;

  private final Provider<AdsRepo> adsRepoProvider;

  /**
   * Kept apart from prefsStoreProvider although both give PrefsStore: this one feeds only the
   * post-construction setProvider call, not the constructor.
   */
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  /**
   * Only stores the eight providers; none is queried until get runs, so building the factory
   * creates no dependencies.
   */
  public MenuViewModelFactory(Provider<PrefsStore> prefsStoreProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<LivesCounter> livesCounterProvider,
      Provider<LivesRegenerator> livesRegeneratorProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<GamesController> gamesControllerProvider, Provider<AdsRepo> adsRepoProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
    this.questionsRepoProvider = questionsRepoProvider;
    this.livesCounterProvider = livesCounterProvider;
    this.livesRegeneratorProvider = livesRegeneratorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.gamesControllerProvider = gamesControllerProvider;
    this.adsRepoProvider = adsRepoProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  @Override
  public MenuViewModel get() {
    // Each get call asks every provider once, in constructor argument order; whether repeated
    // calls share dependencies depends on the providers, not on this code.
    MenuViewModel instance = newInstance(prefsStoreProvider.get(), questionsRepoProvider.get(), livesCounterProvider.get(), livesRegeneratorProvider.get(), analyticsLoggerProvider.get(), gamesControllerProvider.get(), adsRepoProvider.get());
    // Runs only after construction has finished, and uses injectedPrefsStoreProvider rather than
    // the provider whose value went into the constructor.
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());

    return instance;
  }

  /**
   * Returns a new factory over the given providers, the same as calling the constructor.
   */
  public static MenuViewModelFactory create(Provider<PrefsStore> prefsStoreProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<LivesCounter> livesCounterProvider,
      Provider<LivesRegenerator> livesRegeneratorProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<GamesController> gamesControllerProvider, Provider<AdsRepo> adsRepoProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new MenuViewModelFactory(prefsStoreProvider, questionsRepoProvider, livesCounterProvider, livesRegeneratorProvider, analyticsLoggerProvider, gamesControllerProvider, adsRepoProvider, injectedPrefsStoreProvider);
  }

  /**
   * Builds the view model from already resolved values; unlike get, it does not call
   * ProviderInjector.setProvider.
   */
  public static MenuViewModel newInstance(PrefsStore prefsStore, QuestionsRepo questionsRepo,
      LivesCounter livesCounter, LivesRegenerator livesRegenerator, AnalyticsLogger analyticsLogger,
      GamesController gamesController, AdsRepo adsRepo) {
    return new MenuViewModel(prefsStore, questionsRepo, livesCounter, livesRegenerator, analyticsLogger, gamesController, adsRepo);
  }
}
