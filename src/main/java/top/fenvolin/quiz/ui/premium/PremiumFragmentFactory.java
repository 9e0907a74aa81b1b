/*
 * Produces PremiumViewModel instances for Dagger. get constructs one from a BillingManager through
 * newInstance, then passes it with a PrefsStore to ProviderInjector.setProvider before returning
 * it.
 */
package top.fenvolin.quiz.ui.premium;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.di.providers.BillingManager;
import top.fenvolin.quiz.di.providers.PrefsStore;

public final class PremiumFragmentFactory implements dagger.internal.Factory<PremiumViewModel> {
  /**
   * Despite its name, supplies the BillingManager that becomes the only constructor argument.
   */
  private final Provider<BillingManager> dispatcherProvider;

  /**
   * Despite its name, supplies a PrefsStore used only in the setProvider call.
   */
  private final Provider<PrefsStore> contextProvider;

  public PremiumFragmentFactory(Provider<BillingManager> dispatcherProvider,
      Provider<PrefsStore> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PremiumViewModel get() {
    PremiumViewModel instance = newInstance(dispatcherProvider.get());
    ProviderInjector.setProvider(instance, contextProvider.get());

    return instance;
  }

  public static PremiumFragmentFactory create(Provider<BillingManager> dispatcherProvider,
      Provider<PrefsStore> contextProvider) {
    return new PremiumFragmentFactory(dispatcherProvider, contextProvider);
  }

  public static PremiumViewModel newInstance(BillingManager dispatcher) {
    return new PremiumViewModel(dispatcher);
  }
}
