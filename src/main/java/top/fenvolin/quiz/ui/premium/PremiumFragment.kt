/*
 * Shows the premium purchase screen and connects its view model to the activity-wide paid flag
 * held by mainViewModel. Tapping close logs a click and returns to the main screen. Tapping the
 * action button logs a click and asks the view model to start billing with the host activity.
 * Purchase results flow back through premiumState into the paid flag, and each resume copies that
 * flag into loadingState.
 */
package top.fenvolin.quiz.ui.premium

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.PremiumBaseBinding
import top.fenvolin.quiz.ui.MainActivity

class PremiumFragment : BaseAnimatedFragment<PremiumViewModel, PremiumBaseBinding>() {

    override val viewModelClass = PremiumViewModel::class.java

    override val layoutId = R.layout.fragment_premium

    override val variableId = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tracking call is launched, not awaited, so exitToMain runs at once without waiting
        // for it.
        binding?.closeButton?.setOnClickListener { lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }; (activity as MainActivity).exitToMain() }
        // activity?.let skips the purchase when the fragment has no host activity.
        binding?.actionButton?.setOnClickListener { lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }; activity?.let(viewModel::launchPurchase) }
        // Each purchase result is copied into the paid flag once; the event is tied to the view
        // lifecycle.
        viewModel.premiumState.purchased.observe(viewLifecycleOwner) { mainViewModel.paidFlag.set(it) }
        binding?.imageView?.let { animateView(it, R.anim.anim_rotate, true) }
    }

    override fun onResume() {
        super.onResume()
        // Reading the flag on every resume lets the screen reflect a purchase made while it was
        // paused.
        viewModel.loadingState.set(mainViewModel.paidFlag.get())
    }
}
