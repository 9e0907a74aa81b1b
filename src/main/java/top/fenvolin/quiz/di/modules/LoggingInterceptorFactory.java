/*
 * Exposes NetworkModule.provideLogging as a Provider of HttpLoggingInterceptor.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  /**
   * There is no checkNotNullFromProvides here, so a null from provideLogging reaches the caller
   * unchanged.
   */
  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return module.provideLogging();
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }
}
