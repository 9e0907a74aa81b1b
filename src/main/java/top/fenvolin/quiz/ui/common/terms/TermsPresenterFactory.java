/*
 * Supplies TermsViewModel objects to Dagger. A call to get() builds the view model from a
 * ResourceHelper, then gives the finished object and a PrefsStore to ProviderInjector.setProvider;
 * the second step needs the instance, so it cannot run first.
 */
package top.fenvolin.quiz.ui.common.terms;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;

public final class TermsPresenterFactory implements Factory<TermsViewModel> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  public TermsPresenterFactory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static TermsPresenterFactory create(Provider<ResourceHelper> resourceHelperProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new TermsPresenterFactory(resourceHelperProvider, injectedPrefsStoreProvider);
  }

  /**
   * Used alone, this returns a view model that has not received the PrefsStore that get() supplies
   * afterwards.
   */
  public static TermsViewModel newInstance(ResourceHelper resourceHelper) {
    return new TermsViewModel(resourceHelper);
  }

  @Override
  public TermsViewModel get() {
    TermsViewModel instance = newInstance(resourceHelperProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
