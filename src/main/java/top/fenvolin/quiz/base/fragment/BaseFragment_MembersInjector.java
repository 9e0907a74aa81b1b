/*
 * Static setters that write each injected field of a LifecycleDataBindingFragment directly. The
 * fragment asks for injection in onAttach before calling super.onAttach, so these fields are set
 * ahead of onCreate, which is where viewModelFactory is first read.
 */
package top.fenvolin.quiz.base.fragment;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;

import top.fenvolin.quiz.base.BaseViewModel;
import top.fenvolin.quiz.base.view_model.ViewModelFactory;
import top.fenvolin.quiz.di.providers.MainThreadToaster;
import top.fenvolin.quiz.di.providers.ResourceHolder;

/**
 * Field setters for LifecycleDataBindingFragment. This set also covers androidInjector, which the
 * DataBindingFragment setters leave to DaggerDialogFragment.
 */
public final class BaseFragment_MembersInjector<VM extends BaseViewModel, DataBinding extends ViewDataBinding> {
    /**
     * Until this has run, calling androidInjector() on the fragment throws, because the field is
     * lateinit.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectAndroidInjector(LifecycleDataBindingFragment<VM, DataBinding> instance, DispatchingAndroidInjector<Object> object) {
        instance.androidInjector = object;
    }

    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectResourceHolder(LifecycleDataBindingFragment<VM, DataBinding> instance,
                              ResourceHolder object) {
        instance.resourceHolder = object;
    }

    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectToaster(LifecycleDataBindingFragment<VM, DataBinding> instance, MainThreadToaster object) {
        instance.toaster = object;
    }

    /**
     * The fragment's onCreate passes this factory to ViewModelProvider for its own view model, and
     * mainViewModel uses the same factory to get the activity's view model.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectViewModelFactory(LifecycleDataBindingFragment<VM, DataBinding> instance,
                                ViewModelFactory object) {
        instance.viewModelFactory = object;
    }
}
