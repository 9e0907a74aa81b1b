package top.fenvolin.quiz.base.fragment;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.base.view_model.ViewModelBase;
import top.fenvolin.quiz.base.view_model.ViewModelHolder;
import top.fenvolin.quiz.di.providers.MainThreadToaster;
import top.fenvolin.quiz.di.providers.ResourceHolder;

/**
 * Field setters for DataBindingFragment. LifecycleDataBindingFragment has its own setters in a
 * separate class, and those include an android injector as well.
 */
public final class FragmentInjections<VM extends ViewModelBase, DataBinding extends ViewDataBinding> {
    /**
     * The field is named fragmentFactory but it holds a ResourceHolder.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setFragmentFactory(DataBindingFragment<VM, DataBinding> instance, ResourceHolder object) {
        instance.fragmentFactory = object;
    }

    /**
     * The field is named navigator but it holds a MainThreadToaster.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setNavigator(DataBindingFragment<VM, DataBinding> instance, MainThreadToaster object) {
        instance.navigator = object;
    }

    /**
     * Must be set before the fragment first asks for its view model.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setViewModelHolder(DataBindingFragment<VM, DataBinding> instance, ViewModelHolder object) {
        instance.viewModelHolder = object;
    }
}
