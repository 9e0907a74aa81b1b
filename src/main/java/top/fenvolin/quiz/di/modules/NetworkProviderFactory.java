/*
 * Routes a PrefsStore from its provider into PreferencesModule.provideLivesCounter on each get()
 * call. The factory keeps the module and the provider and builds nothing until asked.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.di.providers.LivesCounter;
import top.fenvolin.quiz.di.providers.PrefsStore;

/**
 * Supplies LivesCounter from PreferencesModule.provideLivesCounter, built on the PrefsStore from
 * configProvider.
 */
public final class NetworkProviderFactory implements Factory<LivesCounter> {
  private final PreferencesModule module;

  private final Provider<PrefsStore> configProvider;

  public NetworkProviderFactory(PreferencesModule module, Provider<PrefsStore> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static NetworkProviderFactory create(PreferencesModule module,
      Provider<PrefsStore> configProvider) {
    return new NetworkProviderFactory(module, configProvider);
  }

  /**
   * Lets code that already holds a PrefsStore build the counter without a Provider. A null result
   * throws a NullPointerException.
   */
  public static LivesCounter provideInstance(PreferencesModule module, PrefsStore prefsStore) {
    return Preconditions.checkNotNullFromProvides(module.provideLivesCounter(prefsStore));
  }

  /**
   * The PrefsStore is fetched on every call. Whether repeated calls yield the same LivesCounter
   * depends on scoping applied outside this class.
   */
  @Override
  public LivesCounter get() {
    return provideInstance(module, configProvider.get());
  }
}
