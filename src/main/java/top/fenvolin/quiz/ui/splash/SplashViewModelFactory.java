/*
 * Supplies SplashViewModel objects through Dagger's Factory interface. get pulls seven
 * dependencies, among them PrefsStore, ResourceHelper and five repositories, builds the view model
 * through newInstance, then passes it with a PrefsStore from a separate provider to
 * ProviderInjector.setProvider. That call comes after the constructor returns, so it cannot affect
 * construction. Providers are only stored by the constructor and queried on each get.
 */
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

public final class SplashViewModelFactory implements dagger.internal.Factory<SplashViewModel> {
  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<SyncListRepo> syncListRepoProvider;

  private final Provider<CategoriesRepo> categoriesRepoProvider;

  private final Provider<FactRepo> factRepoProvider;

  private final Provider<AdsRepo> adsRepoProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Feeds only the setProvider call; prefsStoreProvider feeds the constructor, though both supply
   * PrefsStore.
   */
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  /**
   * Stores the eight providers without calling any of them.
   */
  public SplashViewModelFactory(Provider<PrefsStore> prefsStoreProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<SyncListRepo> syncListRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider, Provider<FactRepo> factRepoProvider,
      Provider<AdsRepo> adsRepoProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
    this.questionsRepoProvider = questionsRepoProvider;
    this.syncListRepoProvider = syncListRepoProvider;
    this.categoriesRepoProvider = categoriesRepoProvider;
    this.factRepoProvider = factRepoProvider;
    this.adsRepoProvider = adsRepoProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  @Override
  public SplashViewModel get() {
    // Values follow newInstance's parameter order, which puts SyncListRepo third, unlike the order
    // in SettingsViewModelFactory.
    SplashViewModel instance = newInstance(prefsStoreProvider.get(), questionsRepoProvider.get(), syncListRepoProvider.get(), categoriesRepoProvider.get(), factRepoProvider.get(), adsRepoProvider.get(), resourceHelperProvider.get());
    // Uses injectedPrefsStoreProvider, not the provider whose PrefsStore went to the constructor,
    // and acts on the already built instance.
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());

    return instance;
  }

  /**
   * Returns a new factory over the given providers, the same as the constructor.
   */
  public static SplashViewModelFactory create(Provider<PrefsStore> prefsStoreProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<SyncListRepo> syncListRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider, Provider<FactRepo> factRepoProvider,
      Provider<AdsRepo> adsRepoProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new SplashViewModelFactory(prefsStoreProvider, questionsRepoProvider, syncListRepoProvider, categoriesRepoProvider, factRepoProvider, adsRepoProvider, resourceHelperProvider, injectedPrefsStoreProvider);
  }

  /**
   * Constructs directly from resolved values and skips the setProvider step that get adds.
   */
  public static SplashViewModel newInstance(PrefsStore prefsStore, QuestionsRepo questionsRepo,
      SyncListRepo syncListRepo, CategoriesRepo categoriesRepo, FactRepo factRepo,
      AdsRepo adsRepo, ResourceHelper resourceHelper) {
    return new SplashViewModel(prefsStore, questionsRepo, syncListRepo, categoriesRepo, factRepo, adsRepo, resourceHelper);
  }
}
