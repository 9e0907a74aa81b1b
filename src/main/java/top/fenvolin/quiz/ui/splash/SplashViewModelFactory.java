package top.fenvolin.quiz.ui.splash;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.AdsRepo;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.FactRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.data.repos.SyncListRepo;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

/**
 * Builds a SplashViewModel from seven constructor dependencies, then sets one more PrefsStore
 * through ProviderInjector.
 */
public final class SplashViewModelFactory implements dagger.internal.Factory<SplashViewModel> {
  private final Provider<PrefsStore> contextProvider;

  private final Provider<QuestionsRepo> quizRepositoryProvider;

  private final Provider<SyncListRepo> historyRepositoryProvider;

  private final Provider<CategoriesRepo> scoreRepositoryProvider;

  private final Provider<FactRepo> progressRepositoryProvider;

  private final Provider<AdsRepo> answerRepositoryProvider;

  private final Provider<ResourceHelper> resourcesProvider;

  /**
   * Feeds only the setProvider call; contextProvider feeds the constructor, though both supply
   * PrefsStore.
   */
  private final Provider<PrefsStore> appContextProvider;

  public SplashViewModelFactory(Provider<PrefsStore> contextProvider,
      Provider<QuestionsRepo> quizRepositoryProvider, Provider<SyncListRepo> historyRepositoryProvider,
      Provider<CategoriesRepo> scoreRepositoryProvider, Provider<FactRepo> progressRepositoryProvider,
      Provider<AdsRepo> answerRepositoryProvider, Provider<ResourceHelper> resourcesProvider,
      Provider<PrefsStore> appContextProvider) {
    this.contextProvider = contextProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.scoreRepositoryProvider = scoreRepositoryProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Each call builds a fresh view model and asks every provider again.
   */
  @Override
  public SplashViewModel get() {
    // Argument order must match the SplashViewModel constructor; its repository order differs from
    // the Settings factory, so copying arguments between them is not safe.
    SplashViewModel instance = newInstance(contextProvider.get(), quizRepositoryProvider.get(), historyRepositoryProvider.get(), scoreRepositoryProvider.get(), progressRepositoryProvider.get(), answerRepositoryProvider.get(), resourcesProvider.get());
    // Runs after construction, so the constructor cannot rely on this value.
    ProviderInjector.setProvider(instance, appContextProvider.get());

    return instance;
  }

  public static SplashViewModelFactory create(Provider<PrefsStore> contextProvider,
      Provider<QuestionsRepo> quizRepositoryProvider, Provider<SyncListRepo> historyRepositoryProvider,
      Provider<CategoriesRepo> scoreRepositoryProvider, Provider<FactRepo> progressRepositoryProvider,
      Provider<AdsRepo> answerRepositoryProvider, Provider<ResourceHelper> resourcesProvider,
      Provider<PrefsStore> appContextProvider) {
    return new SplashViewModelFactory(contextProvider, quizRepositoryProvider, historyRepositoryProvider, scoreRepositoryProvider, progressRepositoryProvider, answerRepositoryProvider, resourcesProvider, appContextProvider);
  }

  /**
   * Leaves the injected PrefsStore unset; get() is the path that also injects it.
   */
  public static SplashViewModel newInstance(PrefsStore context, QuestionsRepo quizRepository,
      SyncListRepo historyRepository, CategoriesRepo scoreRepository, FactRepo progressRepository,
      AdsRepo answerRepository, ResourceHelper resources) {
    return new SplashViewModel(context, quizRepository, historyRepository, scoreRepository, progressRepository, answerRepository, resources);
  }
}
