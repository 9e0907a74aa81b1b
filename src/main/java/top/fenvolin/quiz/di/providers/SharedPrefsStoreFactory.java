/*
 * Builds SharedPrefsStore objects from a Context Provider: each get() fetches the Context and
 * passes it through newInstance, producing a new store per call rather than reusing one.
 */
package top.fenvolin.quiz.di.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedPrefsStoreFactory implements Factory<SharedPrefsStore> {
  private final Provider<Context> contextProvider;

  public SharedPrefsStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsStore get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPrefsStoreFactory create(Provider<Context> contextProvider) {
    return new SharedPrefsStoreFactory(contextProvider);
  }

  // Usable without a provider when a Context is already at hand.
  public static SharedPrefsStore newInstance(Context context) {
    return new SharedPrefsStore(context);
  }
}
