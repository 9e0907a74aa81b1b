package top.fenvolin.quiz.di.modules;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import top.fenvolin.quiz.data.converters.BooleanSerializer;
import top.fenvolin.quiz.data.converters.DateSerializer;
import top.fenvolin.quiz.data.converters.ModelTypeConverter;

/**
 * Builds Gson from three converters; the field names do not match their types, so go by the types
 * when wiring.
 */
public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  private final Provider<BooleanSerializer> dateConverterProvider;

  private final Provider<DateSerializer> listConverterProvider;

  private final Provider<ModelTypeConverter> modelConverterProvider;

  public GsonFactory(NetworkModule module, Provider<BooleanSerializer> dateConverterProvider,
      Provider<DateSerializer> listConverterProvider,
      Provider<ModelTypeConverter> modelConverterProvider) {
    this.module = module;
    // dateConverterProvider holds the BooleanSerializer provider.
    this.dateConverterProvider = dateConverterProvider;
    // listConverterProvider holds the DateSerializer provider.
    this.listConverterProvider = listConverterProvider;
    this.modelConverterProvider = modelConverterProvider;
  }

  public static GsonFactory create(NetworkModule module,
      Provider<BooleanSerializer> dateConverterProvider,
      Provider<DateSerializer> listConverterProvider,
      Provider<ModelTypeConverter> modelConverterProvider) {
    return new GsonFactory(module, dateConverterProvider, listConverterProvider, modelConverterProvider);
  }

  public static Gson provideInstance(NetworkModule module, BooleanSerializer dateConverter,
      DateSerializer listConverter, ModelTypeConverter modelConverter) {
    // Arguments go in the order BooleanSerializer, DateSerializer, ModelTypeConverter, the order
    // provideGson declares.
    return Preconditions.checkNotNullFromProvides(module.provideGson(dateConverter, listConverter, modelConverter));
  }

  @Override
  public Gson get() {
    return provideInstance(module, dateConverterProvider.get(), listConverterProvider.get(), modelConverterProvider.get());
  }
}
