package top.fenvolin.quiz.base.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a new ViewModelFactory on every get() call, with no caching here. A map of view-model
 * classes to their providers sits underneath it.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new ViewModelFactoryProvider(mapProvider);
    }

    /**
     * Hands the map to the factory as it stands. Only the view-model classes that are keys in this
     * map can be resolved.
     */
    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return new ViewModelFactory(viewModels);
    }

    /**
     * Reads the map provider on every call, so a provider that builds a new map gives a new map to
     * each factory.
     */
    @Override
    public ViewModelFactory get() {
        return newInstance(mapProvider.get());
    }
}
