/*
 * Builds CoinsViewModel objects for Dagger: each get() call pulls a LivesCounter, an
 * AnalyticsLogger and a PlayGamesHandler from the stored providers and passes them to the
 * constructor. It then hands the new object and a PrefsStore to ProviderInjector.setProvider
 * before returning it. The static create and newInstance methods offer the two halves separately,
 * one without a factory object and one without providers.
 */
package top.fenvolin.quiz.ui.common.coins;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.PlayGamesHandler;
import top.fenvolin.quiz.di.providers.PrefsStore;

public final class CoinsPresenterFactory implements Factory<CoinsViewModel> {
  private final Provider<LivesCounter> livesCounterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<PlayGamesHandler> playGamesHandlerProvider;

  /**
   * Unlike the other three providers, this one never reaches the constructor; its PrefsStore is
   * used only after construction, in get().
   */
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  public CoinsPresenterFactory(Provider<LivesCounter> livesCounterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PlayGamesHandler> playGamesHandlerProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.livesCounterProvider = livesCounterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.playGamesHandlerProvider = playGamesHandlerProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static CoinsPresenterFactory create(Provider<LivesCounter> livesCounterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<PlayGamesHandler> playGamesHandlerProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new CoinsPresenterFactory(livesCounterProvider, analyticsLoggerProvider, playGamesHandlerProvider, injectedPrefsStoreProvider);
  }

  public static CoinsViewModel newInstance(LivesCounter livesCounter, AnalyticsLogger analyticsLogger,
      PlayGamesHandler playGamesHandler) {
    // Calling this directly yields an object that has not been through
    // ProviderInjector.setProvider; only get() adds that step.
    return new CoinsViewModel(livesCounter, analyticsLogger, playGamesHandler);
  }

  @Override
  public CoinsViewModel get() {
    CoinsViewModel instance = newInstance(livesCounterProvider.get(), analyticsLoggerProvider.get(), playGamesHandlerProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
