/*
 * Produces MoreAppsViewModel instances for Dagger, despite the class name. get builds one from a
 * ResourceHelper through newInstance, then passes it with a PrefsStore to
 * ProviderInjector.setProvider before returning it. The two providers are stored at construction
 * and queried once per get.
 */
package top.fenvolin.quiz.ui.moreapps;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

public final class MoreAppsFragmentFactory implements dagger.internal.Factory<MoreAppsViewModel> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  public MoreAppsFragmentFactory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  @Override
  public MoreAppsViewModel get() {
    MoreAppsViewModel instance = newInstance(resourceHelperProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());

    return instance;
  }

  public static MoreAppsFragmentFactory create(Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new MoreAppsFragmentFactory(resourceHelperProvider, injectedPrefsStoreProvider);
  }

  /**
   * Skips the setProvider step, so an instance made here lacks the PrefsStore hand-off that get
   * performs.
   */
  public static MoreAppsViewModel newInstance(ResourceHelper resourceHelper) {
    return new MoreAppsViewModel(resourceHelper);
  }
}
