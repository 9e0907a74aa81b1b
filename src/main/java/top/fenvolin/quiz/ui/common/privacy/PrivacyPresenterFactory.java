/*
 * Builds PrivacyViewModel objects for Dagger: get() constructs one from the ResourceHelper
 * provider, then passes it with a PrefsStore from the second provider to
 * ProviderInjector.setProvider. That call needs the finished instance, hence the order;
 * newInstance on its own skips the PrefsStore step.
 */
package top.fenvolin.quiz.ui.common.privacy;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

public final class PrivacyPresenterFactory implements Factory<PrivacyViewModel> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  public PrivacyPresenterFactory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static PrivacyPresenterFactory create(Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new PrivacyPresenterFactory(resourceHelperProvider, injectedPrefsStoreProvider);
  }

  public static PrivacyViewModel newInstance(ResourceHelper resourceHelper) {
    return new PrivacyViewModel(resourceHelper);
  }

  @Override
  public PrivacyViewModel get() {
    // Each get() queries both providers again and returns a fresh view model; any sharing of
    // dependencies comes only from how the bindings are scoped.
    PrivacyViewModel instance = newInstance(resourceHelperProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
