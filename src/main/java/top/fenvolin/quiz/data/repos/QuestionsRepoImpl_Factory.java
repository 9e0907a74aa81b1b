/*
 * Dagger factory for QuestionsRepoImpl. create() keeps five providers covering the box store,
 * network, sync list repository, prefs and context. Each get() asks every provider for a value and
 * hands the values to newInstance, which calls the constructor, so every call yields a new
 * repository while the dependencies themselves may be shared.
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
public final class QuestionsRepoImpl_Factory implements Factory<QuestionsRepoImpl> {
  private final Provider<BoxStoreProvider> boxStoreProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<SyncListRepo> syncListRepoProvider;

  private final Provider<PrefsStore> prefsStoreProvider;

  private final Provider<Context> contextProvider;

  public QuestionsRepoImpl_Factory(Provider<BoxStoreProvider> boxStoreProvider,
      Provider<ApiService> networkProvider, Provider<SyncListRepo> syncListRepoProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Context> contextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.networkProvider = networkProvider;
    this.syncListRepoProvider = syncListRepoProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionsRepoImpl get() {
    // Values are fetched in the constructor's parameter order on every call, never cached here.
    return newInstance(boxStoreProvider.get(), networkProvider.get(), syncListRepoProvider.get(), prefsStoreProvider.get(), contextProvider.get());
  }

  // Static entry point that only stores the providers and does not call any of them yet.
  public static QuestionsRepoImpl_Factory create(Provider<BoxStoreProvider> boxStoreProvider,
      Provider<ApiService> networkProvider, Provider<SyncListRepo> syncListRepoProvider,
      Provider<PrefsStore> prefsStoreProvider, Provider<Context> contextProvider) {
    return new QuestionsRepoImpl_Factory(boxStoreProvider, networkProvider, syncListRepoProvider, prefsStoreProvider, contextProvider);
  }

  // Constructs the repository directly for callers that already hold all five dependencies.
  public static QuestionsRepoImpl newInstance(BoxStoreProvider boxStore, ApiService network, SyncListRepo syncListRepo,
      PrefsStore prefsStore, Context context) {
    return new QuestionsRepoImpl(boxStore, network, syncListRepo, prefsStore, context);
  }
}
