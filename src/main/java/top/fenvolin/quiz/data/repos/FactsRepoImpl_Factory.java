/*
 * Dagger factory for FactsRepoImpl. create() keeps five providers, including one for the sync list
 * repository. Each get() asks every provider for a value and passes the values to newInstance,
 * which calls the constructor, so each call builds a new repository while the dependencies may
 * still be shared.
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
public final class FactsRepoImpl_Factory implements Factory<FactsRepoImpl> {
  private final Provider<BoxStoreProvider> boxStoreProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<SyncListRepo> syncListRepoProvider;

  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<Context> contextProvider;

  public FactsRepoImpl_Factory(Provider<BoxStoreProvider> boxStoreProvider,
      Provider<ApiService> networkProvider, Provider<SyncListRepo> syncListRepoProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Context> contextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.networkProvider = networkProvider;
    this.syncListRepoProvider = syncListRepoProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FactsRepoImpl get() {
    // Providers are read in constructor order: box store, network, sync list, prefs, context.
    return newInstance(boxStoreProvider.get(), networkProvider.get(), syncListRepoProvider.get(), prefsStoreProvider.get(), contextProvider.get());
  }

  // Static entry point that only wraps the constructor and does not call any provider yet.
  public static FactsRepoImpl_Factory create(Provider<BoxStoreProvider> boxStoreProvider,
      Provider<ApiService> networkProvider, Provider<SyncListRepo> syncListRepoProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Context> contextProvider) {
    return new FactsRepoImpl_Factory(boxStoreProvider, networkProvider, syncListRepoProvider, prefsStoreProvider, contextProvider);
  }

  // Builds the repository from values already at hand, without going through providers.
  public static FactsRepoImpl newInstance(BoxStoreProvider boxStore, ApiService network, SyncListRepo syncListRepo,
      PrefsStore prefsStore, Context context) {
    return new FactsRepoImpl(boxStore, network, syncListRepo, prefsStore, context);
  }
}
