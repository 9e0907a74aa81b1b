package top.fenvolin.quiz.base.fragment;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.base.BaseViewModel;
import top.fenvolin.quiz.base.view_model.ViewModelFactory;
import top.fenvolin.quiz.di.providers.MainThreadToaster;
import top.fenvolin.quiz.di.providers.ResourceHolder;

/**
 * Field setters for DataBindingFragment. Its android injector is DaggerDialogFragment's and is set
 * by DaggerDialogFragment_MembersInjector; LifecycleDataBindingFragment has its own setters in a
 * separate class, and those include an android injector as well.
 */
public final class BaseDialog_MembersInjector<VM extends BaseViewModel, DataBinding extends ViewDataBinding> {
    /**
     * Replaces the dialog's resource holder. The lateinit field throws on read until this runs.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectResourceHolder(DataBindingFragment<VM, DataBinding> instance, ResourceHolder object) {
        // The direct assignment relies on the lateinit backing field being visible to Java.
        instance.resourceHolder = object;
    }

    /**
     * Replaces the dialog's toaster. The field is lateinit, so it throws on read until this is
     * set.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectToaster(DataBindingFragment<VM, DataBinding> instance, MainThreadToaster object) {
        instance.toaster = object;
    }

    /**
     * Must be set before the fragment first asks for its view model.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectViewModelFactory(DataBindingFragment<VM, DataBinding> instance, ViewModelFactory object) {
        instance.viewModelFactory = object;
    }
}
