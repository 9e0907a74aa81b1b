/*
 * Supplies the BooleanSerializer from NetworkModule.provideBooleanSerializer. That method takes no
 * arguments, so the factory holds only the module.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import top.fenvolin.quiz.data.converters.BooleanSerializer;

public final class DateTypeConverterFactory implements Factory<BooleanSerializer> {
  private final NetworkModule module;

  public DateTypeConverterFactory(NetworkModule module) {
    this.module = module;
  }

  public static DateTypeConverterFactory create(NetworkModule module) {
    return new DateTypeConverterFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null. Each get() calls the module method
   * again.
   */
  public static BooleanSerializer provideInstance(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBooleanSerializer());
  }

  @Override
  public BooleanSerializer get() {
    return provideInstance(module);
  }
}
