/*
 * Adapts NetworkModule.provideTumblrApi to the Provider interface. When get() is called, it pulls
 * a Retrofit and turns it into a TumblrApiService.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import top.fenvolin.quiz.network.TumblrApiService;

/**
 * Builds TumblrApiService through provideTumblrApi on whatever Retrofit provider it is given.
 */
public final class ConfigApiFactory implements Factory<TumblrApiService> {
  private final NetworkModule module;

  /**
   * This field is typed only as Provider<Retrofit>. The caller of create therefore decides whether
   * the Retrofit comes from provideDataRetrofit or provideTumblrRetrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ConfigApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ConfigApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ConfigApiFactory(module, retrofitProvider);
  }

  /**
   * A null from provideTumblrApi makes checkNotNullFromProvides throw a NullPointerException
   * rather than return it.
   */
  public static TumblrApiService provideInstance(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTumblrApi(retrofit));
  }

  @Override
  public TumblrApiService get() {
    return provideInstance(module, retrofitProvider.get());
  }
}
