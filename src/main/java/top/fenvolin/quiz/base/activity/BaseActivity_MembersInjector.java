/*
 * Assigns the injected fields of a DataBindingActivity, one static setter per field, each writing
 * the value straight into the activity's field. All of them have to run before the activity reads
 * these fields, and its onCreate counts on that happening inside super.onCreate.
 */
package top.fenvolin.quiz.base.activity;

import androidx.databinding.ViewDataBinding;

import dagger.android.DispatchingAndroidInjector;

import top.fenvolin.quiz.base.BaseViewModel;
import top.fenvolin.quiz.base.view_model.ViewModelFactory;
import top.fenvolin.quiz.di.providers.MainThreadToaster;
import top.fenvolin.quiz.di.providers.ResourceHolder;

public final class BaseActivity_MembersInjector<VM extends BaseViewModel, DataBinding extends ViewDataBinding> {
    /**
     * The injector set here is what the activity's androidInjector() returns, and the activity's
     * fragments are injected from it.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectAndroidInjector(DataBindingActivity<VM, DataBinding> instance, DispatchingAndroidInjector<Object> object) {
        instance.androidInjector = object;
    }

    /**
     * Sets the factory the activity gets its view model through. It has to be in place before the
     * view model is first looked up.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectViewModelFactory(DataBindingActivity<VM, DataBinding> instance, ViewModelFactory object) {
        instance.viewModelFactory = object;
    }

    /**
     * The toaster and the resource holder are only stored here, and the base onCreate reads
     * neither of them.
     */
    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectToaster(DataBindingActivity<VM, DataBinding> instance, MainThreadToaster object) {
        instance.toaster = object;
    }

    public static <VM extends BaseViewModel, DataBinding extends ViewDataBinding>
    void injectResourceHolder(DataBindingActivity<VM, DataBinding> instance, ResourceHolder object) {
        instance.resourceHolder = object;
    }
}
