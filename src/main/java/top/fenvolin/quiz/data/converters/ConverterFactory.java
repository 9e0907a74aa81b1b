/*
 * Supplies ModelTypeConverter instances for injection: get() builds a new converter on each call,
 * while getInstance() returns one shared factory held by a nested class that loads on first use.
 */
package top.fenvolin.quiz.data.converters;

import dagger.internal.Factory;

public final class ConverterFactory implements Factory<ModelTypeConverter> {
    @Override
    public ModelTypeConverter get() {
        return newInstance();
    }

    public static ConverterFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ModelTypeConverter newInstance() {
        return new ModelTypeConverter();
    }

    private static final class SingletonHolder {
        private static final ConverterFactory INSTANCE = new ConverterFactory();
    }
}
