/*
 * Turns a Retrofit.Builder from its provider into a Retrofit through
 * NetworkModule.provideDataRetrofit. AltRetrofitFactory consumes the same builder type but calls
 * provideTumblrRetrofit instead.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RetrofitFactory(module, retrofitBuilderProvider);
  }

  /**
   * Throws a NullPointerException if provideDataRetrofit returns null, rather than passing null
   * on.
   */
  public static Retrofit provideInstance(NetworkModule module, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(module.provideDataRetrofit(retrofitBuilder));
  }

  /**
   * Each call obtains a builder and runs provideDataRetrofit again, producing a fresh result
   * unless scoping elsewhere reuses it.
   */
  @Override
  public Retrofit get() {
    return provideInstance(module, retrofitBuilderProvider.get());
  }
}
