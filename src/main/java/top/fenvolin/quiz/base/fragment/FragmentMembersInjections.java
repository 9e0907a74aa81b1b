package top.fenvolin.quiz.base.fragment;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;

import top.fenvolin.quiz.base.view_model.ViewModelBase;
import top.fenvolin.quiz.base.view_model.ViewModelHolder;
import top.fenvolin.quiz.di.providers.MainThreadToaster;
import top.fenvolin.quiz.di.providers.ResourceHolder;

/**
 * Field setters for LifecycleDataBindingFragment. This set also covers androidInjector, which the
 * DataBindingFragment setters lack.
 */
public final class FragmentMembersInjections<VM extends ViewModelBase, DataBinding extends ViewDataBinding> {
    /**
     * Set this before the fragment asks the injector for its members.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setAndroidInjector(LifecycleDataBindingFragment<VM, DataBinding> instance, DispatchingAndroidInjector<Object> object) {
        instance.androidInjector = object;
    }

    /**
     * The field is named fragmentFactory but it holds a ResourceHolder.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setFragmentFactory(LifecycleDataBindingFragment<VM, DataBinding> instance,
                            ResourceHolder object) {
        instance.fragmentFactory = object;
    }

    /**
     * The field is named navigator but it holds a MainThreadToaster.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setNavigator(LifecycleDataBindingFragment<VM, DataBinding> instance, MainThreadToaster object) {
        instance.navigator = object;
    }

    /**
     * Must be set before the fragment first asks for its view model.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setViewModelHolder(LifecycleDataBindingFragment<VM, DataBinding> instance,
                            ViewModelHolder object) {
        instance.viewModelHolder = object;
    }
}
