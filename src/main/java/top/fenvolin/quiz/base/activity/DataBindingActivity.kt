package top.fenvolin.quiz.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.view_model.ViewModelFactory
import top.fenvolin.quiz.di.providers.MainThreadToaster
import top.fenvolin.quiz.di.providers.ResourceHolder

/**
 * Sets the layout as a data-binding content view and binds the view model to it. The members are
 * injected by App's activity callbacks while super.onCreate runs, so they are in place before the
 * view model is looked up.
 */
abstract class DataBindingActivity<VM : BaseViewModel, DataBinding : ViewDataBinding> : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toaster: MainThreadToaster

    @Inject
    lateinit var resourceHolder: ResourceHolder

    lateinit var viewModel: VM

    var binding: DataBinding? = null

    abstract val viewModelClass: Class<VM>
    abstract val layoutId: Int

    /**
     * Binding variable id the view model is set under.
     */
    abstract val variableId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first: injection happens during it, and the next line reads
        // viewModelFactory.
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the instance across configuration changes, so the factory builds
        // it only when none is stored for this activity yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[viewModelClass]
        binding = DataBindingUtil.setContentView(this, layoutId)
        // setVariable returns false and binds nothing when the layout has no variable with this
        // id, and that result is ignored.
        binding?.setVariable(variableId, viewModel)
    }

    /**
     * Serves injection to objects that look up this activity as their HasAndroidInjector, such as
     * the fragments attached to it.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
