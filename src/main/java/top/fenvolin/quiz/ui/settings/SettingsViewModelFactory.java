/*
 * Supplies SettingsViewModel objects through Dagger's Factory interface. get resolves nine
 * dependencies, among them several repositories, an Android Context and an AnalyticsLogger, and
 * passes them to newInstance. It then hands the finished instance and a second PrefsStore to
 * ProviderInjector.setProvider. Construction must come first, since setProvider acts on the built
 * object. Providers are held from construction onward and only queried inside get, so every get
 * call may see whatever each provider yields at that moment.
 */
package top.fenvolin.quiz.ui.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.AdsRepo;
import top.fenvolin.quiz.data.repos.CategoriesRepo;
import top.fenvolin.quiz.data.repos.FactRepo;
import top.fenvolin.quiz.data.repos.QuestionsRepo;
import top.fenvolin.quiz.data.repos.SyncListRepo;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<FactRepo> factRepoProvider;

  private final Provider<QuestionsRepo> questionsRepoProvider;

  private final Provider<CategoriesRepo> categoriesRepoProvider;

  private final Provider<AdsRepo> adsRepoProvider;

  private final Provider<SyncListRepo> syncListRepoProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Supplies the Android Context given as the eighth constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Feeds only the setProvider call; prefsStoreProvider feeds the constructor, though both supply
   * PrefsStore.
   */
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  /**
   * Only stores the ten providers; nothing is resolved until get runs.
   */
  public SettingsViewModelFactory(Provider<PrefsStore> prefsStoreProvider,
      Provider<FactRepo> factRepoProvider,
      Provider<QuestionsRepo> questionsRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider,
      Provider<AdsRepo> adsRepoProvider,
      Provider<SyncListRepo> syncListRepoProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Context> contextProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
    this.factRepoProvider = factRepoProvider;
    this.questionsRepoProvider = questionsRepoProvider;
    this.categoriesRepoProvider = categoriesRepoProvider;
    this.adsRepoProvider = adsRepoProvider;
    this.syncListRepoProvider = syncListRepoProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.contextProvider = contextProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Takes one value from each of the nine constructor providers, in the exact order of
    // newInstance's parameters.
    SettingsViewModel instance = newInstance(prefsStoreProvider.get(), factRepoProvider.get(), questionsRepoProvider.get(), categoriesRepoProvider.get(), adsRepoProvider.get(), syncListRepoProvider.get(), resourceHelperProvider.get(), contextProvider.get(), analyticsLoggerProvider.get());
    // Follows construction, so the SettingsViewModel constructor cannot depend on this step. The
    // PrefsStore comes from injectedPrefsStoreProvider, not from the provider whose value went
    // into the constructor.
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());

    return instance;
  }

  /**
   * Returns a new factory over the given providers, the same as calling the constructor.
   */
  public static SettingsViewModelFactory create(Provider<PrefsStore> prefsStoreProvider,
      Provider<FactRepo> factRepoProvider,
      Provider<QuestionsRepo> questionsRepoProvider,
      Provider<CategoriesRepo> categoriesRepoProvider,
      Provider<AdsRepo> adsRepoProvider,
      Provider<SyncListRepo> syncListRepoProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Context> contextProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new SettingsViewModelFactory(prefsStoreProvider, factRepoProvider, questionsRepoProvider, categoriesRepoProvider, adsRepoProvider, syncListRepoProvider, resourceHelperProvider, contextProvider, analyticsLoggerProvider, injectedPrefsStoreProvider);
  }

  /**
   * Builds the view model from ready values; unlike get, it leaves out the
   * ProviderInjector.setProvider call.
   */
  public static SettingsViewModel newInstance(PrefsStore prefsStore, FactRepo factRepo,
      QuestionsRepo questionsRepo, CategoriesRepo categoriesRepo, AdsRepo adsRepo,
      SyncListRepo syncListRepo, ResourceHelper resourceHelper, Context context,
      AnalyticsLogger analyticsLogger) {
    return new SettingsViewModel(prefsStore, factRepo, questionsRepo, categoriesRepo, adsRepo, syncListRepo, resourceHelper, context, analyticsLogger);
  }
}
