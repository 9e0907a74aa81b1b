/*
 * Gives data-binding fragments a helper that adds them to a transaction and commits it, an
 * animation starter, and a nullable view cache that onDestroyView empties through clearViews.
 */
package top.fenvolin.quiz.base

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import top.fenvolin.quiz.base.fragment.DataBindingFragment

abstract class BaseFragment<VM : BaseViewModel, DataBinding : ViewDataBinding> : DataBindingFragment<VM, DataBinding>() {

    @JvmField
    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Returns the commit's back-stack id, which is a negative number when addToBackStack was not
     * called. It returns -1 when commit throws IllegalStateException, for example a plain commit
     * after the state is saved.
     */
    fun commitTransaction(transaction: FragmentTransaction, tag: String?, allowStateLoss: Boolean): Int {
        // The fragment is added with a tag only and no container, so its view is not placed in any
        // layout.
        transaction.add(this, tag)
        return try {
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (fragmentException: IllegalStateException) {
            fragmentException.printStackTrace()
            -1
        }
    }

    fun startViewAnimation(view: View, animResId: Int, repeat: Boolean): Animation {
        val anim = AnimationUtils.loadAnimation(requireContext(), animResId)
        if (repeat) {
            anim.repeatMode = Animation.RESTART
            anim.repeatCount = Animation.INFINITE
        }
        // Unlike animateView in the animated base, fillAfter stays true even for looping
        // animations, and the loaded interpolator is kept. The animation is returned so callers
        // can cancel it.
        anim.fillAfter = true
        view.startAnimation(anim)
        return anim
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }

}
