/*
 * Builds AboutViewModel instances whose constructor takes no arguments; get() creates one through
 * newInstance, then sets a PrefsStore from the held provider via ProviderInjector.setProvider
 * before returning it.
 */
package top.fenvolin.quiz.ui.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.PrefsStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutFragmentFactory implements Factory<AboutViewModel> {
  private final Provider<PrefsStore> prefsStoreProvider;

  public AboutFragmentFactory(Provider<PrefsStore> prefsStoreProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
  }

  @Override
  public AboutViewModel get() {
    AboutViewModel instance = newInstance();
    ProviderInjector.setProvider(instance, prefsStoreProvider.get());
    return instance;
  }

  public static AboutFragmentFactory create(Provider<PrefsStore> prefsStoreProvider) {
    return new AboutFragmentFactory(prefsStoreProvider);
  }

  // Returns an object without the store; callers that use this directly must inject it themselves.
  public static AboutViewModel newInstance() {
    return new AboutViewModel();
  }
}
