package top.fenvolin.quiz.ui.settings;

import android.content.Context;

import dagger.internal.Factory;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.AdsRepo;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.FactRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.data.repos.SyncListRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

/**
 * Builds a SettingsViewModel from nine constructor dependencies, then sets one more PrefsStore
 * through ProviderInjector.
 */
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final javax.inject.Provider<PrefsStore> contextProvider;

  private final javax.inject.Provider<FactRepo> progressRepositoryProvider;

  private final javax.inject.Provider<QuestionsRepo> quizRepositoryProvider;

  private final javax.inject.Provider<CategoriesRepo> scoreRepositoryProvider;

  private final javax.inject.Provider<AdsRepo> answerRepositoryProvider;

  private final javax.inject.Provider<SyncListRepo> historyRepositoryProvider;

  private final javax.inject.Provider<ResourceHelper> resourcesProvider;

  /**
   * A plain Android Context, kept separate from the two PrefsStore providers despite the similar
   * names.
   */
  private final javax.inject.Provider<Context> contextProvider2;

  private final javax.inject.Provider<AnalyticsLogger> billingProvider;

  /**
   * Feeds only the setProvider call; contextProvider feeds the constructor, though both supply
   * PrefsStore.
   */
  private final javax.inject.Provider<PrefsStore> appContextProvider;

  public SettingsViewModelFactory(javax.inject.Provider<PrefsStore> contextProvider,
      javax.inject.Provider<FactRepo> progressRepositoryProvider,
      javax.inject.Provider<QuestionsRepo> quizRepositoryProvider,
      javax.inject.Provider<CategoriesRepo> scoreRepositoryProvider,
      javax.inject.Provider<AdsRepo> answerRepositoryProvider,
      javax.inject.Provider<SyncListRepo> historyRepositoryProvider,
      javax.inject.Provider<ResourceHelper> resourcesProvider, javax.inject.Provider<Context> contextProvider2,
      javax.inject.Provider<AnalyticsLogger> billingProvider, javax.inject.Provider<PrefsStore> appContextProvider) {
    this.contextProvider = contextProvider;
    this.progressRepositoryProvider = progressRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.scoreRepositoryProvider = scoreRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider2 = contextProvider2;
    this.billingProvider = billingProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Each call builds a fresh view model and asks every provider again.
   */
  @Override
  public SettingsViewModel get() {
    // Argument order must match the SettingsViewModel constructor; PrefsStore and Context sit at
    // different positions, so swapping providers of the same type would compile yet wire the wrong
    // instance.
    SettingsViewModel instance = newInstance(contextProvider.get(), progressRepositoryProvider.get(), quizRepositoryProvider.get(), scoreRepositoryProvider.get(), answerRepositoryProvider.get(), historyRepositoryProvider.get(), resourcesProvider.get(), contextProvider2.get(), billingProvider.get());
    // Runs after construction, so the constructor cannot rely on this value.
    ProviderInjector.setProvider(instance, appContextProvider.get());

    return instance;
  }

  public static SettingsViewModelFactory create(javax.inject.Provider<PrefsStore> contextProvider,
      javax.inject.Provider<FactRepo> progressRepositoryProvider,
      javax.inject.Provider<QuestionsRepo> quizRepositoryProvider,
      javax.inject.Provider<CategoriesRepo> scoreRepositoryProvider,
      javax.inject.Provider<AdsRepo> answerRepositoryProvider,
      javax.inject.Provider<SyncListRepo> historyRepositoryProvider,
      javax.inject.Provider<ResourceHelper> resourcesProvider, javax.inject.Provider<Context> contextProvider2,
      javax.inject.Provider<AnalyticsLogger> billingProvider, javax.inject.Provider<PrefsStore> appContextProvider) {
    return new SettingsViewModelFactory(contextProvider, progressRepositoryProvider, quizRepositoryProvider, scoreRepositoryProvider, answerRepositoryProvider, historyRepositoryProvider, resourcesProvider, contextProvider2, billingProvider, appContextProvider);
  }

  /**
   * Leaves the injected PrefsStore unset; callers using this directly must call
   * ProviderInjector.setProvider themselves.
   */
  public static SettingsViewModel newInstance(PrefsStore context, FactRepo progressRepository,
      QuestionsRepo quizRepository, CategoriesRepo scoreRepository, AdsRepo answerRepository,
      SyncListRepo historyRepository, ResourceHelper resources, Context context2,
      AnalyticsLogger billing) {
    return new SettingsViewModel(context, progressRepository, quizRepository, scoreRepository, answerRepository, historyRepository, resources, context2, billing);
  }
}
