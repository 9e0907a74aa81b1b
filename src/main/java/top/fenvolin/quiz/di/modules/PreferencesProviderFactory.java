/*
 * Passes a Context from its provider to WordsDbModule.provideBoxStoreProvider each time a value is
 * requested. The Context is not read at construction time.
 */
package top.fenvolin.quiz.di.modules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.di.providers.BoxStoreProvider;

/**
 * Supplies BoxStoreProvider from WordsDbModule.provideBoxStoreProvider, given the Context.
 */
public final class PreferencesProviderFactory implements Factory<BoxStoreProvider> {
  private final WordsDbModule module;

  private final Provider<Context> contextProvider;

  public PreferencesProviderFactory(WordsDbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesProviderFactory create(WordsDbModule module,
      Provider<Context> contextProvider) {
    return new PreferencesProviderFactory(module, contextProvider);
  }

  /**
   * Takes the Context directly, for callers that have no Provider. A null from the module throws a
   * NullPointerException instead of being returned.
   */
  public static BoxStoreProvider provideInstance(WordsDbModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideBoxStoreProvider(context));
  }

  /**
   * Each call reads the Context again and runs the module method again; this factory stores no
   * result between calls.
   */
  @Override
  public BoxStoreProvider get() {
    return provideInstance(module, contextProvider.get());
  }
}
