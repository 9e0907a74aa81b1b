/*
 * Builds LivesViewModel objects for Dagger. Each get() call asks four providers for a
 * LivesRegenerator, an AnalyticsLogger, a PrefsStore and a PlayGamesHandler, and constructs the
 * view model with them. It then passes the view model to ProviderInjector.setProvider together
 * with a PrefsStore from a fifth provider. Both PrefsStore providers have the same type, so only
 * parameter position keeps them apart.
 */
package top.fenvolin.quiz.ui.common.lives;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.PlayGamesHandler;
import top.fenvolin.quiz.di.providers.PrefsStore;

public final class LivesPresenterFactory implements Factory<LivesViewModel> {
  private final Provider<LivesRegenerator> livesRegeneratorProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  /**
   * Feeds the constructor's PrefsStore parameter; injectedPrefsStoreProvider is used only after
   * construction.
   */
  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<PlayGamesHandler> playGamesHandlerProvider;

  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  /**
   * Arguments must keep this order, with prefsStoreProvider third and injectedPrefsStoreProvider
   * fifth; swapping the two same-typed Provider<PrefsStore> arguments would still compile and
   * would send each store to the other step.
   */
  public LivesPresenterFactory(Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<PlayGamesHandler> playGamesHandlerProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.livesRegeneratorProvider = livesRegeneratorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.playGamesHandlerProvider = playGamesHandlerProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static LivesPresenterFactory create(Provider<LivesRegenerator> livesRegeneratorProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<PlayGamesHandler> playGamesHandlerProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new LivesPresenterFactory(livesRegeneratorProvider, analyticsLoggerProvider, prefsStoreProvider, playGamesHandlerProvider, injectedPrefsStoreProvider);
  }

  public static LivesViewModel newInstance(LivesRegenerator livesRegenerator, AnalyticsLogger analyticsLogger,
      PrefsStore prefsStore, PlayGamesHandler playGamesHandler) {
    // The PrefsStore here is the constructor's own; no ProviderInjector step runs when this is
    // called directly.
    return new LivesViewModel(livesRegenerator, analyticsLogger, prefsStore, playGamesHandler);
  }

  @Override
  public LivesViewModel get() {
    LivesViewModel instance = newInstance(livesRegeneratorProvider.get(), analyticsLoggerProvider.get(), prefsStoreProvider.get(), playGamesHandlerProvider.get());
    // This PrefsStore comes from injectedPrefsStoreProvider, a separate provider from
    // prefsStoreProvider, so the two may differ unless the binding is scoped.
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
