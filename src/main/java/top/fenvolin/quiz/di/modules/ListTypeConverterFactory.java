/*
 * Supplies the DateSerializer from the argument-free NetworkModule.provideDateSerializer, so the
 * module is its only field.
 */
package top.fenvolin.quiz.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import top.fenvolin.quiz.data.converters.DateSerializer;

public final class ListTypeConverterFactory implements Factory<DateSerializer> {
  private final NetworkModule module;

  public ListTypeConverterFactory(NetworkModule module) {
    this.module = module;
  }

  public static ListTypeConverterFactory create(NetworkModule module) {
    return new ListTypeConverterFactory(module);
  }

  /**
   * Throws a NullPointerException on a null result. Each get() runs the module method again.
   */
  public static DateSerializer provideInstance(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDateSerializer());
  }

  @Override
  public DateSerializer get() {
    return provideInstance(module);
  }
}
