/*
 * Assembles the shared Retrofit.Builder from a GsonConverterFactory and an OkHttpClient by calling
 * NetworkModule.provideRetrofitBuilder. Its output type is what both RetrofitFactory and
 * AltRetrofitFactory take. Its inputs match what JsonConverterFactory and HttpClientFactory
 * produce. Both dependencies are read only when get() is called.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public RetrofitBuilderFactory(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.httpClientProvider = httpClientProvider;
  }

  public static RetrofitBuilderFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new RetrofitBuilderFactory(module, gsonConverterFactoryProvider, httpClientProvider);
  }

  /**
   * The converter factory comes first and the client second, matching provideRetrofitBuilder's
   * parameters. A null result throws a NullPointerException.
   */
  public static Retrofit.Builder provideInstance(NetworkModule module,
      GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder(gsonConverterFactory, httpClient));
  }

  /**
   * The converter provider is called before the client provider, because Java evaluates arguments
   * left to right. If the converter side throws, no client is built.
   */
  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, gsonConverterFactoryProvider.get(), httpClientProvider.get());
  }
}
