package top.fenvolin.quiz.ui.facts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import top.fenvolin.quiz.base.ProviderInjector;
import top.fenvolin.quiz.data.repos.AdsRepo;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.di.providers.ResourceHelper;
import top.fenvolin.quiz.network.TumblrApiService;

/**
 * Builds a FactsViewModel from an API service, ads repo, ResourceHelper and Android Context, then
 * injects a PrefsStore.
 */
public final class FactsPresenterFactory implements Factory<FactsViewModel> {
  private final Provider<TumblrApiService> apiProvider;

  private final Provider<AdsRepo> repoProvider;

  /**
   * Despite the field name, this provides a ResourceHelper, passed as the third constructor
   * argument.
   */
  private final Provider<ResourceHelper> settingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PrefsStore> membersInjector;

  public FactsPresenterFactory(Provider<TumblrApiService> apiProvider, Provider<AdsRepo> repoProvider,
      Provider<ResourceHelper> settingsProvider, Provider<Context> contextProvider,
      Provider<PrefsStore> membersInjector) {
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.membersInjector = membersInjector;
  }

  public static FactsPresenterFactory create(Provider<TumblrApiService> apiProvider,
      Provider<AdsRepo> repoProvider, Provider<ResourceHelper> settingsProvider,
      Provider<Context> contextProvider, Provider<PrefsStore> membersInjector) {
    return new FactsPresenterFactory(apiProvider, repoProvider, settingsProvider, contextProvider, membersInjector);
  }

  public static FactsViewModel newInstance(TumblrApiService api, AdsRepo repo, ResourceHelper settings,
      Context context) {
    return new FactsViewModel(api, repo, settings, context);
  }

  @Override
  public FactsViewModel get() {
    // Order must match the FactsViewModel constructor; the Context is last.
    FactsViewModel instance = newInstance(apiProvider.get(), repoProvider.get(), settingsProvider.get(), contextProvider.get());
    // The PrefsStore arrives only after construction, so nothing in the constructor can use it.
    ProviderInjector.setProvider(instance, membersInjector.get());
    return instance;
  }
}
