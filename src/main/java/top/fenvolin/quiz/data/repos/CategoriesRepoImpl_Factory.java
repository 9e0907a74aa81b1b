/*
 * Dagger factory for CategoriesRepoImpl. create() keeps four providers: box store, network, prefs
 * and context, with no sync list repository. Each get() asks all four for a value and passes the
 * values to newInstance, so every call yields a new repository.
 */
package top.fenvolin.quiz.data.repos;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import top.fenvolin.quiz.di.providers.BoxStoreProvider;
import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.network.ApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesRepoImpl_Factory implements Factory<CategoriesRepoImpl> {
  private final Provider<BoxStoreProvider> boxStoreProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<Context> contextProvider;

  public CategoriesRepoImpl_Factory(Provider<BoxStoreProvider> boxStoreProvider,
      Provider<ApiService> networkProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<Context> contextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.networkProvider = networkProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoriesRepoImpl get() {
    // Values are fetched in the constructor's parameter order on every call, never cached here.
    return newInstance(boxStoreProvider.get(), networkProvider.get(), prefsStoreProvider.get(), contextProvider.get());
  }

  // Static entry point that only stores the providers and does not call any of them yet.
  public static CategoriesRepoImpl_Factory create(Provider<BoxStoreProvider> boxStoreProvider,
      Provider<ApiService> networkProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<Context> contextProvider) {
    return new CategoriesRepoImpl_Factory(boxStoreProvider, networkProvider, prefsStoreProvider, contextProvider);
  }

  // Constructs the repository directly for callers that already hold the four dependencies.
  public static CategoriesRepoImpl newInstance(BoxStoreProvider boxStore, ApiService network,
      PrefsStore prefsStore, Context context) {
    return new CategoriesRepoImpl(boxStore, network, prefsStore, context);
  }
}
