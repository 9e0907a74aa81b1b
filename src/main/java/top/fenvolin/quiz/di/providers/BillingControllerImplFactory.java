/*
 * Builds BillingControllerImpl objects for dependency injection: the factory holds a Provider of
 * PrefsStore, and each get() asks it for a store and passes it through newInstance to the
 * constructor, so every call yields a new object.
 */
package top.fenvolin.quiz.di.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingControllerImplFactory implements Factory<BillingControllerImpl> {
  private final Provider<PrefsStore> prefsStoreProvider;

  public BillingControllerImplFactory(Provider<PrefsStore> prefsStoreProvider) {
    this.prefsStoreProvider = prefsStoreProvider;
  }

  @Override
  public BillingControllerImpl get() {
    return newInstance(prefsStoreProvider.get());
  }

  public static BillingControllerImplFactory create(Provider<PrefsStore> prefsStoreProvider) {
    return new BillingControllerImplFactory(prefsStoreProvider);
  }

  public static BillingControllerImpl newInstance(PrefsStore prefsStore) {
    return new BillingControllerImpl(prefsStore);
  }
}
