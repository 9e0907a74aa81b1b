/*
 * Splash screen fragment that wires its three clickable views, then, while started, collects the
 * view model's action flow and progress flow. Actions are routed: Ready navigates to the menu once
 * sync has finished, Retry replays the view model's last action, NetworkDialog opens a retry
 * dialog, and anything else goes back to the view model's handleAction. Each click handler
 * launches an analytics click event and then acts at once, without waiting for the event.
 */
package top.fenvolin.quiz.ui.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.BindingDialog
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.data.helpers.SplashAction
import top.fenvolin.quiz.databinding.SplashBindingBase
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.privacy.PrivacyDialog
import top.fenvolin.quiz.ui.common.terms.TermsDialog
import top.fenvolin.quiz.utils.ActionRunner

class SplashFragment : BaseAnimatedFragment<SplashViewModel, SplashBindingBase>() {

    override val viewModelClass: Class<SplashViewModel> = SplashViewModel::class.java

    override val layoutId: Int = R.layout.fragment_splash

    // Data-binding variable id the view model is bound to
    override val variableId: Int = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable, so if it is null here no listeners are attached and the screen
        // stays inert.
        binding?.retryButton?.setOnClickListener { _ -> onStartClick() }
        binding?.termsLink?.setOnClickListener{ _ -> onTermsClick()}
        binding?.privacyLink?.setOnClickListener{ _ -> onPrivacyClick() }

        // launchWhenStarted suspends this collector while the fragment is below STARTED, so
        // actions arriving in the background wait until it is visible again.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { action ->
                when (action) {
                    // Ready only navigates once syncFinished confirms; otherwise the action is
                    // dropped and the splash stays up.
                    SplashAction.Ready -> with (viewModel) { if (syncFinished.get()) navigateToMenu() }
                    // Replays whatever the view model last stored in lastAction through the normal
                    // handleAction path.
                    SplashAction.Retry -> viewModel.handleAction(viewModel.lastAction)
                    is SplashAction.NetworkDialog -> showNetwork(action)
                    else -> viewModel.handleAction(action)
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.progress.collect { progress ->
                binding?.loadingBar?.progress = progress
            }
        }
    }

    /**
     * The cast throws if the fragment is not hosted by a MainActivity or is detached.
     */
    fun navigateToMenu() = (activity as MainActivity).navigateSafely(SplashFragmentDirections.toMenuFragment())

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound to the retry button; unlike Ready it navigates without checking syncFinished.
     */
    private fun onStartClick() {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(type = EventType.CLICK))
        }
        navigateToMenu()
    }

    private fun onTermsClick() {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(type = EventType.CLICK))
        }
        TermsDialog.show(childFragmentManager)
    }

    private fun onPrivacyClick() {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(type = EventType.CLICK))
        }
        PrivacyDialog.show(childFragmentManager)
    }

    // Binding variable ids of dialog_hint: 8 close action, 1 ok action, 32 title, 21 message, 5 ok label
    private fun showNetwork(h: SplashAction.NetworkDialog) = with (BindingDialog(requireContext())) {
        inflateBinding(R.layout.dialog_hint)?.let {
            // Close finishes the host activity; the click event is launched afterwards on this
            // fragment's scope.
            it.setVariable(8,  ActionRunner {
                activity?.finish()
                this@SplashFragment.lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(type = EventType.CLICK))
                }
            })
            it.setVariable(1, ActionRunner {
                dismiss()
                // The event is tracked before the same NetworkDialog action is handed back, so
                // handleAction runs only after tracking returns.
                this@SplashFragment.lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(type = EventType.CLICK))
                    viewModel.handleAction(h)
                }}
            )
            it.setVariable(32, getString(R.string.network_error))
            it.setVariable(21, getString(R.string.network_connection_required))
            it.setVariable(5, getString(R.string.retry))
        }

        // Shown even when inflateBinding returns null, in which case none of the variables above
        // are set.
        show()
    }
}
