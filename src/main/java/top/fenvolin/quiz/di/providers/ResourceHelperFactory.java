/*
 * Builds ResourceHelper objects from a Provider of Context; get() resolves the Context at call
 * time and hands it to newInstance, so each call returns a newly constructed helper.
 */
package top.fenvolin.quiz.di.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceHelperFactory implements Factory<ResourceHelper> {
  private final Provider<Context> contextProvider;

  public ResourceHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceHelper get() {
    return newInstance(contextProvider.get());
  }

  // Only stores the provider; nothing is resolved until get() runs.
  public static ResourceHelperFactory create(Provider<Context> contextProvider) {
    return new ResourceHelperFactory(contextProvider);
  }

  public static ResourceHelper newInstance(Context context) {
    return new ResourceHelper(context);
  }
}
