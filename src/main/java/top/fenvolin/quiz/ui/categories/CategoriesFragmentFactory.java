/*
 * Builds CategoriesViewModel instances: get() resolves seven providers (two repositories, a lives
 * regenerator and counter, a PrefsStore, an AnalyticsLogger and a ResourceHelper), passes them to
 * the constructor through newInstance, and then sets a store from a separate PrefsStore provider
 * with ProviderInjector.setProvider. The constructor store and the injected store come from
 * distinct providers, each asked once per get(). create() and the constructor only hold
 * references, so nothing is resolved until get() runs.
 */
package top.fenvolin.quiz.ui.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesFragmentFactory implements Factory<CategoriesViewModel> {
  private final Provider<CategoriesRepo> categoriesRepoProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<LivesRegenerator> livesRegeneratorProvider;

  private final Provider<LivesCounter> livesCounterProvider;

  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  // Used only after construction for ProviderInjector, never passed to the view model's
  // constructor.
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  // Both PrefsStore providers have the same type, so keep this order in step with create(); a swap
  // would compile and cross the two stores.
  public CategoriesFragmentFactory(Provider<CategoriesRepo> categoriesRepoProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<LivesCounter> livesCounterProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.categoriesRepoProvider = categoriesRepoProvider;
    this.questionsRepoProvider = questionsRepoProvider;
    this.livesRegeneratorProvider = livesRegeneratorProvider;
    this.livesCounterProvider = livesCounterProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // Providers are asked left to right in parameter order; if one throws, later ones are not
    // asked and nothing is injected.
    CategoriesViewModel instance = newInstance(categoriesRepoProvider.get(), questionsRepoProvider.get(), livesRegeneratorProvider.get(), livesCounterProvider.get(), prefsStoreProvider.get(), analyticsLoggerProvider.get(), resourceHelperProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    // Returned only after injection, so get() does not hand out an object missing the injected
    // store.
    return instance;
  }

  public static CategoriesFragmentFactory create(Provider<CategoriesRepo> categoriesRepoProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<LivesCounter> livesCounterProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new CategoriesFragmentFactory(categoriesRepoProvider, questionsRepoProvider, livesRegeneratorProvider, livesCounterProvider, prefsStoreProvider, analyticsLoggerProvider, resourceHelperProvider, injectedPrefsStoreProvider);
  }

  // Builds the object without the ProviderInjector step; a direct caller must set the store
  // itself.
  public static CategoriesViewModel newInstance(CategoriesRepo categoriesRepo, QuestionsRepo questionsRepo,
      LivesRegenerator livesRegenerator, LivesCounter livesCounter, PrefsStore prefsStore,
      AnalyticsLogger analyticsLogger, ResourceHelper resourceHelper) {
    return new CategoriesViewModel(categoriesRepo, questionsRepo, livesRegenerator, livesCounter, prefsStore, analyticsLogger, resourceHelper);
  }
}
