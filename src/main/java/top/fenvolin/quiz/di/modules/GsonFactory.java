/*
 * Collects a BooleanSerializer, a DateSerializer and a ModelTypeConverter from three providers and
 * passes them to NetworkModule.provideGson. The resulting Gson is the type that
 * JsonConverterFactory consumes. No converter is created until get() is called.
 */
package top.fenvolin.quiz.di.modules;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.data.converters.BooleanSerializer;
import top.fenvolin.quiz.data.converters.DateSerializer;
import top.fenvolin.quiz.data.converters.ModelTypeConverter;

/**
 * Builds Gson from three converters.
 */
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  private final Provider<BooleanSerializer> booleanSerializerProvider;

  private final Provider<DateSerializer> dateSerializerProvider;

  private final Provider<ModelTypeConverter> modelConverterProvider;

  /**
   * Only stores the providers and calls none of them. A broken dependency therefore shows up at
   * the first get(), not when the factory is constructed.
   */
  public GsonFactory(NetworkModule module, Provider<BooleanSerializer> booleanSerializerProvider,
      Provider<DateSerializer> dateSerializerProvider,
      Provider<ModelTypeConverter> modelConverterProvider) {
    this.module = module;
    this.booleanSerializerProvider = booleanSerializerProvider;
    this.dateSerializerProvider = dateSerializerProvider;
    this.modelConverterProvider = modelConverterProvider;
  }

  public static GsonFactory create(NetworkModule module,
      Provider<BooleanSerializer> booleanSerializerProvider,
      Provider<DateSerializer> dateSerializerProvider,
      Provider<ModelTypeConverter> modelConverterProvider) {
    return new GsonFactory(module, booleanSerializerProvider, dateSerializerProvider, modelConverterProvider);
  }

  /**
   * Arguments are passed to provideGson in a fixed order: boolean, date, then model converter.
   * Reordering them here must match the module method's signature.
   */
  public static Gson provideInstance(NetworkModule module, BooleanSerializer booleanSerializer,
      DateSerializer dateSerializer, ModelTypeConverter modelConverter) {
    return Preconditions.checkNotNullFromProvides(module.provideGson(booleanSerializer, dateSerializer, modelConverter));
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried as boolean, date, then
   * model on each call. If an earlier provider throws, the later ones are never asked.
   */
  @Override
  public Gson get() {
    return provideInstance(module, booleanSerializerProvider.get(), dateSerializerProvider.get(), modelConverterProvider.get());
  }
}
