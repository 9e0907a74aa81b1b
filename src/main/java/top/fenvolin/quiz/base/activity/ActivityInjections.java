package top.fenvolin.quiz.base.activity;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;

import top.fenvolin.quiz.base.view_model.ViewModelBase;
import top.fenvolin.quiz.base.view_model.ViewModelHolder;
import top.fenvolin.quiz.di.providers.MainThreadToaster;
import top.fenvolin.quiz.di.providers.ResourceHolder;

/**
 * Field setters for the activity base class. Each one overwrites the field as given, and none
 * checks for null.
 */
public final class ActivityInjections<VM extends ViewModelBase, DataBinding extends ViewDataBinding> {
    /**
     * Replaces the activity's android injector. Call it before anything on the activity asks that
     * injector for members.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setAndroidInjector(DataBindingActivity<VM, DataBinding> instance, DispatchingAndroidInjector<Object> object) {
        instance.androidInjector = object;
    }

    /**
     * The field is named viewModelFactory but it holds a ResourceHolder. Keep the setter's
     * parameter type in step with the field's declared type.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setViewModelFactory(DataBindingActivity<VM, DataBinding> instance, ResourceHolder object) {
        instance.viewModelFactory = object;
    }

    /**
     * The field is named repository but it holds a MainThreadToaster.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setRepository(DataBindingActivity<VM, DataBinding> instance, MainThreadToaster object) {
        instance.repository = object;
    }

    /**
     * Sets the holder the activity gets its view model through. It has to be in place before the
     * view model is first looked up.
     */
    public static <VM extends ViewModelBase, DataBinding extends ViewDataBinding>
    void setViewModelHolder(DataBindingActivity<VM, DataBinding> instance, ViewModelHolder object) {
        instance.viewModelHolder = object;
    }
}
