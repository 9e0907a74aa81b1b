/*
 * Builds MainThreadToaster objects from a Context supplied by a Provider; the Context is fetched
 * on each get(), not when the factory is made, and each call constructs a new toaster.
 */
package top.fenvolin.quiz.di.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainThreadToasterFactory implements Factory<MainThreadToaster> {
  private final Provider<Context> contextProvider;

  public MainThreadToasterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainThreadToaster get() {
    return newInstance(contextProvider.get());
  }

  public static MainThreadToasterFactory create(Provider<Context> contextProvider) {
    return new MainThreadToasterFactory(contextProvider);
  }

  // Direct constructor path for callers that already hold a Context.
  public static MainThreadToaster newInstance(Context context) {
    return new MainThreadToaster(context);
  }
}
