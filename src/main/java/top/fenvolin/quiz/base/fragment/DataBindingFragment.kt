package top.fenvolin.quiz.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.view_model.ViewModelFactory
import top.fenvolin.quiz.di.providers.MainThreadToaster
import top.fenvolin.quiz.di.providers.ResourceHolder
import top.fenvolin.quiz.ui.MainViewModel

/**
 * Base of the dialogs. DaggerDialogFragment injects it in onAttach; it gets its view model in
 * onCreate and inflates its layout with the view model bound in onCreateView, which the dialog
 * then shows as its content.
 */
abstract class DataBindingFragment<VM : BaseViewModel, DataBinding : ViewDataBinding> : DaggerDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toaster: MainThreadToaster

    @Inject
    lateinit var resourceHolder: ResourceHolder

    lateinit var viewModel: VM

    var binding: DataBinding? = null

    /**
     * The activity's view model, shared by every screen of the activity.
     */
    val mainViewModel: MainViewModel
        get() = ViewModelProvider(requireActivity(), viewModelFactory)[MainViewModel::class.java]

    abstract val viewModelClass: Class<VM>
    abstract val layoutId: Int

    /**
     * Binding variable id the view model is set under.
     */
    abstract val variableId: Int

    abstract fun clearViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first. Injection has already happened in DaggerDialogFragment's
        // onAttach, so viewModelFactory is set by this point.
        super.onCreate(savedInstanceState)
        // Scoped to this dialog rather than to the activity, unlike mainViewModel, so it is
        // cleared when the dialog goes away for good.
        viewModel = ViewModelProvider(this, viewModelFactory)[viewModelClass]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment system adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Binding happens before the view is returned, so layout expressions see the view model
        // from their first evaluation.
        binding?.setVariable(variableId, viewModel)
        return binding?.root
    }
}
