/*
 * Builds RewardedAdManager objects from three providers, a PrefsStore, an AnalyticsLogger and a
 * Context, which are kept as fields and resolved only when get() runs. create() and the
 * constructor just store the providers, and newInstance is the one place that calls the manager's
 * constructor.
 */
package top.fenvolin.quiz.di.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardedAdManagerFactory implements Factory<RewardedAdManager> {
  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<Context> contextProvider;

  public RewardedAdManagerFactory(Provider<PrefsStore> prefsStoreProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Context> contextProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardedAdManager get() {
    // Providers are asked left to right in constructor order, each once per call, so if one throws
    // the later ones are not asked and no manager is built.
    return newInstance(prefsStoreProvider.get(), analyticsLoggerProvider.get(), contextProvider.get());
  }

  public static RewardedAdManagerFactory create(Provider<PrefsStore> prefsStoreProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Context> contextProvider) {
    return new RewardedAdManagerFactory(prefsStoreProvider, analyticsLoggerProvider, contextProvider);
  }

  public static RewardedAdManager newInstance(PrefsStore prefsStore, AnalyticsLogger analyticsLogger,
      Context context) {
    return new RewardedAdManager(prefsStore, analyticsLogger, context);
  }
}
