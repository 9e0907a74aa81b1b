/*
 * Base for activities that pair a view model with a data binding, extending DataBindingActivity
 * with a private view cache.
 */
package top.fenvolin.quiz.base

import android.view.View
import androidx.databinding.ViewDataBinding
import top.fenvolin.quiz.base.activity.DataBindingActivity

abstract class BaseActivity<VM : BaseViewModel, DataBinding : ViewDataBinding> : DataBindingActivity<VM, DataBinding>() {

    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroy() {
        super.onDestroy()
    }

}
