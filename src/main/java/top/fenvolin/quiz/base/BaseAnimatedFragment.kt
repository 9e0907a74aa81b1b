/*
 * Adds animation helpers and a view cache to lifecycle data-binding fragments. onViewCreated
 * schedules a delayed hook, and onDestroyView empties the cache through clearViews.
 */
package top.fenvolin.quiz.base

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.databinding.ViewDataBinding
import top.fenvolin.quiz.base.fragment.LifecycleDataBindingFragment

abstract class BaseAnimatedFragment<VM : BaseViewModel, DataBinding : ViewDataBinding> : LifecycleDataBindingFragment<VM, DataBinding>() {

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs about 100 ms later on the UI thread through the view's message queue, calling
        // onDelayedShow.
        view.postDelayed({ onDelayedShow() }, 100)
    }

    /**
     * With repeat the animation loops forever at constant speed and does not hold its last
     * frame; otherwise it runs once and keeps its final frame.
     */
    fun animateView(view: View, resource: Int, repeat: Boolean) {
        val anim = AnimationUtils.loadAnimation(requireContext(), resource)
        if (repeat) {
            anim.repeatMode = Animation.RESTART
            anim.repeatCount = Animation.INFINITE
            anim.interpolator = LinearInterpolator()
        }
        // A looping animation never ends and has no final frame to keep, so fillAfter is false
        // only when repeat is set.
        anim.fillAfter = !repeat
        view.startAnimation(anim)
    }

    private fun onDelayedShow() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here means the fragment holds no views while its view is gone, for
        // example while it sits on the back stack.
        clearViews()
    }


    override fun clearViews() {
        viewCache.clear()
    }
}
