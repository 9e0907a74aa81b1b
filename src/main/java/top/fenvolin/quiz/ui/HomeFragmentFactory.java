/*
 * Builds MainViewModel instances in two steps: get() resolves seven providers and passes their
 * values to the constructor through newInstance, then resolves a second PrefsStore provider and
 * sets that store on the new object with ProviderInjector.setProvider before returning it. The two
 * PrefsStore providers are held and asked separately, so whether the constructor and the injected
 * field share one store depends on what each provider supplies. create() and the constructor only
 * keep references, and no dependency is resolved until get() runs.
 */
package top.fenvolin.quiz.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.BillingManager;
import top.fenvolin.quiz.di.providers.GamesController;
import top.fenvolin.quiz.di.providers.InAppUpdater;
import top.fenvolin.quiz.di.providers.PlayGamesHandler;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragmentFactory implements Factory<MainViewModel> {
  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<PlayGamesHandler> playGamesHandlerProvider;

  private final Provider<GamesController> gamesControllerProvider;

  private final Provider<InAppUpdater> inAppUpdaterProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  // Feeds only the post-construction ProviderInjector step, never the constructor.
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  // Parameters are positional and both PrefsStore providers share a type, so swapping them here or
  // in create() would compile and silently cross which store goes where.
  public HomeFragmentFactory(Provider<PrefsStore> prefsStoreProvider,
      Provider<PlayGamesHandler> playGamesHandlerProvider,
      Provider<GamesController> gamesControllerProvider, Provider<InAppUpdater> inAppUpdaterProvider,
      Provider<BillingManager> billingManagerProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
    this.playGamesHandlerProvider = playGamesHandlerProvider;
    this.gamesControllerProvider = gamesControllerProvider;
    this.inAppUpdaterProvider = inAppUpdaterProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are evaluated left to right in the constructor's parameter order; a provider that
    // throws stops the call before any later provider is asked or the store is injected.
    MainViewModel instance = newInstance(prefsStoreProvider.get(), playGamesHandlerProvider.get(), gamesControllerProvider.get(), inAppUpdaterProvider.get(), billingManagerProvider.get(), analyticsLoggerProvider.get(), resourceHelperProvider.get());
    // member injection of the base view model's store
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    // Returned only after the injected store is set, so callers of get() receive a fully prepared
    // object.
    return instance;
  }

  public static HomeFragmentFactory create(Provider<PrefsStore> prefsStoreProvider,
      Provider<PlayGamesHandler> playGamesHandlerProvider,
      Provider<GamesController> gamesControllerProvider, Provider<InAppUpdater> inAppUpdaterProvider,
      Provider<BillingManager> billingManagerProvider, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new HomeFragmentFactory(prefsStoreProvider, playGamesHandlerProvider, gamesControllerProvider, inAppUpdaterProvider, billingManagerProvider, analyticsLoggerProvider, resourceHelperProvider, injectedPrefsStoreProvider);
  }

  // Skips the ProviderInjector step: a view model made here has no injected store until a caller
  // sets one.
  public static MainViewModel newInstance(PrefsStore prefsStore, PlayGamesHandler playGamesHandler,
      GamesController gamesController, InAppUpdater inAppUpdater, BillingManager billingManager,
      AnalyticsLogger analyticsLogger, ResourceHelper resourceHelper) {
    return new MainViewModel(prefsStore, playGamesHandler, gamesController, inAppUpdater, billingManager, analyticsLogger, resourceHelper);
  }
}
