/*
 * Builds SubCategoriesViewModel instances: get() resolves six providers (categories and questions
 * repositories, a lives regenerator and counter, a PrefsStore and an AnalyticsLogger), passes them
 * to the constructor through newInstance, then sets a store from a second PrefsStore provider via
 * ProviderInjector.setProvider. The two PrefsStore providers are separate fields, each asked once
 * per get(). create() and the constructor store references only, so no dependency is resolved
 * until get() runs.
 */
package top.fenvolin.quiz.ui.categories.sub;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.PrefsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubsFragmentFactory implements Factory<SubCategoriesViewModel> {
  private final Provider<CategoriesRepo> categoriesRepoProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<LivesRegenerator> livesRegeneratorProvider;

  private final Provider<LivesCounter> livesCounterProvider;

  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  // Feeds the post-construction injection step only, never the constructor.
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  // Both PrefsStore parameters share a type, so their positions must match create() exactly; a
  // swap would compile and cross the two stores.
  public SubsFragmentFactory(Provider<CategoriesRepo> categoriesRepoProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<LivesCounter> livesCounterProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.categoriesRepoProvider = categoriesRepoProvider;
    this.questionsRepoProvider = questionsRepoProvider;
    this.livesRegeneratorProvider = livesRegeneratorProvider;
    this.livesCounterProvider = livesCounterProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  @Override
  public SubCategoriesViewModel get() {
    // Arguments are fetched left to right; a provider that throws ends the call before
    // construction or injection.
    SubCategoriesViewModel instance = newInstance(categoriesRepoProvider.get(), questionsRepoProvider.get(), livesRegeneratorProvider.get(), livesCounterProvider.get(), prefsStoreProvider.get(), analyticsLoggerProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    // Returned only after the store is injected.
    return instance;
  }

  public static SubsFragmentFactory create(Provider<CategoriesRepo> categoriesRepoProvider,
      Provider<QuestionsRepo> questionsRepoProvider, Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<LivesCounter> livesCounterProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new SubsFragmentFactory(categoriesRepoProvider, questionsRepoProvider, livesRegeneratorProvider, livesCounterProvider, prefsStoreProvider, analyticsLoggerProvider, injectedPrefsStoreProvider);
  }

  // Leaves out injection; a direct caller must set the store itself.
  public static SubCategoriesViewModel newInstance(CategoriesRepo categoriesRepo, QuestionsRepo questionsRepo,
      LivesRegenerator livesRegenerator, LivesCounter livesCounter, PrefsStore prefsStore,
      AnalyticsLogger analyticsLogger) {
    return new SubCategoriesViewModel(categoriesRepo, questionsRepo, livesRegenerator, livesCounter, prefsStore, analyticsLogger);
  }
}
