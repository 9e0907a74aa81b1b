/*
 * Turns a Retrofit.Builder into a Retrofit by calling NetworkModule.provideTumblrRetrofit.
 * RetrofitFactory takes the same builder type but calls provideDataRetrofit, so the two factories
 * differ only in which module method they call.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AltRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public AltRetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static AltRetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new AltRetrofitFactory(module, retrofitBuilderProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of handing null back.
   */
  public static Retrofit provideInstance(NetworkModule module, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(module.provideTumblrRetrofit(retrofitBuilder));
  }

  /**
   * This class caches nothing: each call fetches a builder from the provider and runs the module
   * method again.
   */
  @Override
  public Retrofit get() {
    return provideInstance(module, retrofitBuilderProvider.get());
  }
}
