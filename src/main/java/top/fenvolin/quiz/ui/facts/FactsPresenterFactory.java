/*
 * Builds FactsViewModel objects for Dagger from four providers: a TumblrApiService, an AdsRepo, a
 * ResourceHelper and an Android Context. get() draws one value from each, constructs the view
 * model, and then hands it with a PrefsStore from a fifth provider to
 * ProviderInjector.setProvider. create wraps the providers in a factory, while newInstance takes
 * ready values and skips the PrefsStore step.
 */
package top.fenvolin.quiz.ui.facts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.AdsRepo;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;
import top.fenvolin.quiz.network.TumblrApiService;

public final class FactsPresenterFactory implements Factory<FactsViewModel> {
  private final Provider<TumblrApiService> tumblrApiServiceProvider;

  private final Provider<AdsRepo> adsRepoProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Not a constructor dependency; it is read once per get() call, after the view model exists.
   */
  private final Provider<PrefsStore> injectedPrefsStoreProvider;

  public FactsPresenterFactory(Provider<TumblrApiService> tumblrApiServiceProvider, Provider<AdsRepo> adsRepoProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Context> contextProvider,
      Provider<PrefsStore> injectedPrefsStoreProvider) {
    this.tumblrApiServiceProvider = tumblrApiServiceProvider;
    this.adsRepoProvider = adsRepoProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.contextProvider = contextProvider;
    this.injectedPrefsStoreProvider = injectedPrefsStoreProvider;
  }

  public static FactsPresenterFactory create(Provider<TumblrApiService> tumblrApiServiceProvider,
      Provider<AdsRepo> adsRepoProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<Context> contextProvider, Provider<PrefsStore> injectedPrefsStoreProvider) {
    return new FactsPresenterFactory(tumblrApiServiceProvider, adsRepoProvider, resourceHelperProvider, contextProvider, injectedPrefsStoreProvider);
  }

  public static FactsViewModel newInstance(TumblrApiService tumblrApiService, AdsRepo adsRepo, ResourceHelper resourceHelper,
      Context context) {
    return new FactsViewModel(tumblrApiService, adsRepo, resourceHelper, context);
  }

  @Override
  public FactsViewModel get() {
    // Java evaluates arguments left to right, so the four providers are called in parameter order,
    // and the PrefsStore provider is called only after the constructor has returned.
    FactsViewModel instance = newInstance(tumblrApiServiceProvider.get(), adsRepoProvider.get(), resourceHelperProvider.get(), contextProvider.get());
    ProviderInjector.setProvider(instance, injectedPrefsStoreProvider.get());
    return instance;
  }
}
