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

/**
 * Builds a MenuViewModel from seven constructor dependencies, then sets one more PrefsStore
 * through ProviderInjector after construction.
 */
public final class MenuViewModelFactory implements Factory<MenuViewModel> {
  private final Provider<PrefsStore> contextProvider;

  private final Provider<QuestionsRepo> quizRepositoryProvider;

  private final Provider<LivesCounter> preferencesProvider;

  private final Provider<LivesRegenerator> networkProvider;

  private final Provider<AnalyticsLogger> billingProvider;

  private final Provider<GamesController> databaseProvider;

  private final Provider<AdsRepo> answerRepositoryProvider;

  /**
   * Kept apart from contextProvider although both give PrefsStore: this one feeds only the
   * post-construction setProvider call, not the constructor.
   */
  private final Provider<PrefsStore> appContextProvider;

  public MenuViewModelFactory(Provider<PrefsStore> contextProvider,
      Provider<QuestionsRepo> quizRepositoryProvider, Provider<LivesCounter> preferencesProvider,
      Provider<LivesRegenerator> networkProvider, Provider<AnalyticsLogger> billingProvider,
      Provider<GamesController> databaseProvider, Provider<AdsRepo> answerRepositoryProvider,
      Provider<PrefsStore> appContextProvider) {
    this.contextProvider = contextProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.billingProvider = billingProvider;
    this.databaseProvider = databaseProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Every call asks each provider again, so a new view model is returned each time and scoping
   * depends on the providers passed in.
   */
  @Override
  public MenuViewModel get() {
    // Argument order must match the MenuViewModel constructor exactly; two parameters share no
    // type here, but reordering still changes which dependency lands where.
    MenuViewModel instance = newInstance(contextProvider.get(), quizRepositoryProvider.get(), preferencesProvider.get(), networkProvider.get(), billingProvider.get(), databaseProvider.get(), answerRepositoryProvider.get());
    // Runs after construction, so the constructor cannot rely on the value set here.
    ProviderInjector.setProvider(instance, appContextProvider.get());

    return instance;
  }

  public static MenuViewModelFactory create(Provider<PrefsStore> contextProvider,
      Provider<QuestionsRepo> quizRepositoryProvider, Provider<LivesCounter> preferencesProvider,
      Provider<LivesRegenerator> networkProvider, Provider<AnalyticsLogger> billingProvider,
      Provider<GamesController> databaseProvider, Provider<AdsRepo> answerRepositoryProvider,
      Provider<PrefsStore> appContextProvider) {
    return new MenuViewModelFactory(contextProvider, quizRepositoryProvider, preferencesProvider, networkProvider, billingProvider, databaseProvider, answerRepositoryProvider, appContextProvider);
  }

  /**
   * Builds the view model without the injected PrefsStore; callers using this directly must call
   * ProviderInjector.setProvider themselves.
   */
  public static MenuViewModel newInstance(PrefsStore context, QuestionsRepo quizRepository,
      LivesCounter preferences, LivesRegenerator network, AnalyticsLogger billing,
      GamesController database, AdsRepo answerRepository) {
    return new MenuViewModel(context, quizRepository, preferences, network, billing, database, answerRepository);
  }
}
