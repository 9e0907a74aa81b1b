package top.fenvolin.quiz.ui.moreapps;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

/**
 * Builds a MoreAppsViewModel from a ResourceHelper, then sets a PrefsStore on it after
 * construction.
 */
public final class MoreAppsFragmentFactory implements dagger.internal.Factory<MoreAppsViewModel> {
  private final Provider<ResourceHelper> resourcesProvider;

  private final Provider<PrefsStore> contextProvider;

  public MoreAppsFragmentFactory(Provider<ResourceHelper> resourcesProvider,
      Provider<PrefsStore> contextProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MoreAppsViewModel get() {
    MoreAppsViewModel instance = newInstance(resourcesProvider.get());
    // Set after the constructor returns, so the constructor cannot see this PrefsStore.
    ProviderInjector.setProvider(instance, contextProvider.get());

    return instance;
  }

  public static MoreAppsFragmentFactory create(Provider<ResourceHelper> resourcesProvider,
      Provider<PrefsStore> contextProvider) {
    return new MoreAppsFragmentFactory(resourcesProvider, contextProvider);
  }

  /**
   * Leaves the PrefsStore unset; get() is the path that also injects it.
   */
  public static MoreAppsViewModel newInstance(ResourceHelper resources) {
    return new MoreAppsViewModel(resources);
  }
}
