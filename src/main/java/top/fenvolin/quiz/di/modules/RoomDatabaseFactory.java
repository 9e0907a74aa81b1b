/*
 * Adapts ContextModule.provideInAppUpdater to the Provider interface. It reads the Context from
 * its provider only when get() is called.
 */
package top.fenvolin.quiz.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.di.providers.InAppUpdater;

/**
 * Supplies InAppUpdater from ContextModule.provideInAppUpdater, not a database; go by the bound
 * type.
 */
public final class RoomDatabaseFactory implements Factory<InAppUpdater> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public RoomDatabaseFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RoomDatabaseFactory create(ContextModule module,
      Provider<Context> contextProvider) {
    return new RoomDatabaseFactory(module, contextProvider);
  }

  /**
   * Callers holding a Context can use this directly without a Provider. A null from the module
   * throws a NullPointerException.
   */
  public static InAppUpdater provideInstance(ContextModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideInAppUpdater(context));
  }

  /**
   * This class caches nothing, so each call reads the Context and runs provideInAppUpdater again.
   */
  @Override
  public InAppUpdater get() {
    return provideInstance(module, contextProvider.get());
  }
}
