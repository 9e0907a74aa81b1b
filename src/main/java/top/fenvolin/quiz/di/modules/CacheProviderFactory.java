/*
 * Adapts one AppStateModule provider method to the Provider interface. The PrefsStore dependency
 * is not read when the factory is built; it is read on each get() call.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.di.providers.LivesRegenerator;
import top.fenvolin.quiz.di.providers.PrefsStore;

/**
 * Supplies LivesRegenerator from AppStateModule.provideLivesRegenerator, built on the PrefsStore
 * from configProvider.
 */
public final class CacheProviderFactory implements Factory<LivesRegenerator> {
  private final AppStateModule module;

  private final Provider<PrefsStore> configProvider;

  public CacheProviderFactory(AppStateModule module, Provider<PrefsStore> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static CacheProviderFactory create(AppStateModule module,
      Provider<PrefsStore> configProvider) {
    return new CacheProviderFactory(module, configProvider);
  }

  /**
   * Lets a caller that already holds a PrefsStore build the value directly, without a Provider. A
   * null result from the module throws a NullPointerException.
   */
  public static LivesRegenerator provideInstance(AppStateModule module, PrefsStore prefsStore) {
    return Preconditions.checkNotNullFromProvides(module.provideLivesRegenerator(prefsStore));
  }

  /**
   * Each call runs provideLivesRegenerator again. Whether callers share one instance depends on
   * how this factory is scoped elsewhere, not on this class.
   */
  @Override
  public LivesRegenerator get() {
    return provideInstance(module, configProvider.get());
  }
}
