/*
 * Builds the OkHttpClient by passing an HttpLoggingInterceptor from its provider to
 * NetworkModule.provideOkHttpClient. It matches the Provider<OkHttpClient> that
 * RetrofitBuilderFactory takes. The interceptor is read lazily, on each get().
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public HttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  public static HttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new HttpClientFactory(module, loggingInterceptorProvider);
  }

  /**
   * Throws a NullPointerException if provideOkHttpClient returns null. A null interceptor, by
   * contrast, is passed through unchecked.
   */
  public static OkHttpClient provideInstance(NetworkModule module,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(loggingInterceptor));
  }

  /**
   * Each call asks for an interceptor and builds a client again; this class shares no instance
   * between calls.
   */
  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider.get());
  }
}
