package top.fenvolin.quiz.ui.common.coins;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.AnalyticsLogger;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.PlayGamesHandler;
import top.fenvolin.quiz.di.providers.PrefsStore;

/**
 * Builds a CoinsViewModel from three providers, then hands it a PrefsStore through
 * ProviderInjector rather than through the constructor.
 */
public final class CoinsPresenterFactory implements Factory<CoinsViewModel> {
  private final Provider<LivesCounter> repoProvider;

  private final Provider<AnalyticsLogger> coinsProvider;

  private final Provider<PlayGamesHandler> settingsProvider;

  private final Provider<PrefsStore> membersInjector;

  public CoinsPresenterFactory(Provider<LivesCounter> repoProvider,
      Provider<AnalyticsLogger> coinsProvider, Provider<PlayGamesHandler> settingsProvider,
      Provider<PrefsStore> membersInjector) {
    this.repoProvider = repoProvider;
    this.coinsProvider = coinsProvider;
    this.settingsProvider = settingsProvider;
    this.membersInjector = membersInjector;
  }

  public static CoinsPresenterFactory create(Provider<LivesCounter> repoProvider,
      Provider<AnalyticsLogger> coinsProvider, Provider<PlayGamesHandler> settingsProvider,
      Provider<PrefsStore> membersInjector) {
    return new CoinsPresenterFactory(repoProvider, coinsProvider, settingsProvider, membersInjector);
  }

  public static CoinsViewModel newInstance(LivesCounter repo, AnalyticsLogger coins,
      PlayGamesHandler settings) {
    return new CoinsViewModel(repo, coins, settings);
  }

  @Override
  public CoinsViewModel get() {
    // Each provider is read on every get(), so scoping decides whether instances are shared or
    // fresh.
    CoinsViewModel instance = newInstance(repoProvider.get(), coinsProvider.get(), settingsProvider.get());
    // The PrefsStore is set only after construction, so the constructor of CoinsViewModel cannot
    // rely on it.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
