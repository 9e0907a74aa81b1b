/*
 * Turns a Retrofit from its provider into an ApiService via NetworkModule.provideApi. Which
 * Retrofit it receives depends on the provider given to create.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import top.fenvolin.quiz.network.ApiService;

public final class QuizApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public QuizApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static QuizApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new QuizApiFactory(module, retrofitProvider);
  }

  /**
   * A null from provideApi makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static ApiService provideInstance(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideApi(retrofit));
  }

  /**
   * Each call fetches a Retrofit and runs provideApi again; nothing is cached here.
   */
  @Override
  public ApiService get() {
    return provideInstance(module, retrofitProvider.get());
  }
}
