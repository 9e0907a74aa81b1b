/*
 * Wraps a Gson from its provider into a GsonConverterFactory via
 * NetworkModule.provideGsonConverterFactory. The Gson comes from wherever the caller's
 * Provider<Gson> points.
 */
package top.fenvolin.quiz.di.modules;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public JsonConverterFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static JsonConverterFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new JsonConverterFactory(module, gsonProvider);
  }

  /**
   * A null from the module method throws a NullPointerException instead of being returned.
   */
  public static GsonConverterFactory provideInstance(NetworkModule module, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideGsonConverterFactory(gson));
  }

  /**
   * Each call fetches the Gson again and builds a new converter factory from it.
   */
  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider.get());
  }
}
