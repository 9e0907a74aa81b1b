/*
 * Dagger factory for SyncListRepoImpl. It needs only network, prefs and context providers and no
 * box store. Each get() reads all three and calls newInstance, so every call builds a new
 * repository.
 */
package top.fenvolin.quiz.data.repos;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import top.fenvolin.quiz.di.providers.PrefsStore;
import top.fenvolin.quiz.network.ApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncListRepoImpl_Factory implements Factory<SyncListRepoImpl> {
  private final Provider<ApiService> networkProvider;

  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<Context> contextProvider;

  public SyncListRepoImpl_Factory(Provider<ApiService> networkProvider, Provider<PrefsStore> prefsStoreProvider,
      Provider<Context> contextProvider) {
    this.networkProvider = networkProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncListRepoImpl get() {
    // Providers are read in constructor order on every call, never cached here.
    return newInstance(networkProvider.get(), prefsStoreProvider.get(), contextProvider.get());
  }

  public static SyncListRepoImpl_Factory create(Provider<ApiService> networkProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Context> contextProvider) {
    // Only stores the providers and does not call any of them yet.
    return new SyncListRepoImpl_Factory(networkProvider, prefsStoreProvider, contextProvider);
  }

  public static SyncListRepoImpl newInstance(ApiService network, PrefsStore prefsStore, Context context) {
    // Builds the repository directly from values already at hand.
    return new SyncListRepoImpl(network, prefsStore, context);
  }
}
