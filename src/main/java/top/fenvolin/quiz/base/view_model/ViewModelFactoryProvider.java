package top.fenvolin.quiz.base.view_model;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a new ViewModelHolder on every get() call, with no caching here. A map of view-model
 * classes to their providers sits underneath it.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelHolder> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new ViewModelFactoryProvider(mapProvider);
    }

    /**
     * Hands the map to the holder as it stands. Only the view-model classes that are keys in this
     * map can be resolved.
     */
    public static ViewModelHolder newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
        return new ViewModelHolder(viewModels);
    }

    /**
     * Reads the map provider on every call, so a provider that builds a new map gives a new map to
     * each holder.
     */
    @Override
    public ViewModelHolder get() {
        return newInstance(mapProvider.get());
    }
}
