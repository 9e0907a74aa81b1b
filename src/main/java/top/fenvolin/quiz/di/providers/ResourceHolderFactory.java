/*
 * Builds ResourceHolder objects around a ResourceHelper taken from a Provider; the helper is
 * requested on every get(), and newInstance wraps it in a new holder, so each holder gets whatever
 * instance that provider returns at that moment.
 */
package top.fenvolin.quiz.di.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourceHolderFactory implements Factory<ResourceHolder> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public ResourceHolderFactory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ResourceHolder get() {
    return newInstance(resourceHelperProvider.get());
  }

  public static ResourceHolderFactory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new ResourceHolderFactory(resourceHelperProvider);
  }

  public static ResourceHolder newInstance(ResourceHelper resourceHelper) {
    return new ResourceHolder(resourceHelper);
  }
}
