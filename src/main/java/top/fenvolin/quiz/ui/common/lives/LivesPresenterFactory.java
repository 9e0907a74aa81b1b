package top.fenvolin.quiz.ui.common.lives;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.PlayGamesHandler;
import top.fenvolin.quiz.di.providers.PrefsStore;

/**
 * Builds a LivesViewModel; PrefsStore is asked for twice, once as a constructor argument and once
 * for ProviderInjector.
 */
public final class LivesPresenterFactory implements Factory<LivesViewModel> {
  private final Provider<LivesRegenerator> repoProvider;

  private final Provider<AnalyticsLogger> coinsProvider;

  private final Provider<PrefsStore> contextProvider;

  private final Provider<PlayGamesHandler> settingsProvider;

  private final Provider<PrefsStore> membersInjector;

  public LivesPresenterFactory(Provider<LivesRegenerator> repoProvider,
      Provider<AnalyticsLogger> coinsProvider, Provider<PrefsStore> contextProvider,
      Provider<PlayGamesHandler> settingsProvider, Provider<PrefsStore> membersInjector) {
    this.repoProvider = repoProvider;
    this.coinsProvider = coinsProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.membersInjector = membersInjector;
  }

  public static LivesPresenterFactory create(Provider<LivesRegenerator> repoProvider,
      Provider<AnalyticsLogger> coinsProvider, Provider<PrefsStore> contextProvider,
      Provider<PlayGamesHandler> settingsProvider, Provider<PrefsStore> membersInjector) {
    return new LivesPresenterFactory(repoProvider, coinsProvider, contextProvider, settingsProvider, membersInjector);
  }

  public static LivesViewModel newInstance(LivesRegenerator repo, AnalyticsLogger coins,
      PrefsStore context, PlayGamesHandler settings) {
    return new LivesViewModel(repo, coins, context, settings);
  }

  @Override
  public LivesViewModel get() {
    // Argument order must match the LivesViewModel constructor: regenerator, logger, prefs, play
    // games handler.
    LivesViewModel instance = newInstance(repoProvider.get(), coinsProvider.get(), contextProvider.get(), settingsProvider.get());
    // This PrefsStore comes from membersInjector, a separate provider from contextProvider, so the
    // two may differ unless the binding is scoped.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
