/*
 * Shows the about screen and connects its four clickable views to actions. Each click handler
 * first sends a CLICK analytics event in a coroutine on the fragment's lifecycle scope. That
 * coroutine is not awaited, so the action that follows runs at once: opening an email chooser,
 * showing the terms or privacy dialog, or passing back navigation to the hosting activity. The
 * views are reached through the nullable binding, so a missing view just gets no listener.
 */
package top.fenvolin.quiz.ui.about

import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.AboutBindingBase
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.privacy.PrivacyDialog
import top.fenvolin.quiz.ui.common.terms.TermsDialog

class AboutFragment : BaseAnimatedFragment<AboutViewModel, AboutBindingBase>() {

    override val viewModelClass: Class<AboutViewModel> = AboutViewModel::class.java
    override val layoutId: Int = R.layout.fragment_about
    // Data binding variable id for the view model
    override val variableId: Int = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe calls on binding mean no listener is attached if the binding is null.
        binding?.backButton?.setOnClickListener { onBackClick(it) }
        binding?.termsText?.apply {
            setOnClickListener {
                showTerms(it)
            }
        }
        binding?.privacyPolicyText?.apply {
            setOnClickListener {
                showPrivacy(it)
            }
        }
        binding?.contactUsButton?.setOnClickListener {
            sendEmail(it)
        }

    }

    private fun sendEmail(view: View) {
        // The tracking coroutine is cancelled together with the fragment's lifecycle, so an event
        // may not be sent if the fragment is destroyed first.
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        sendSupportEmail()
    }

    private fun sendSupportEmail() {
        // If the fragment is not attached to an activity, no email chooser opens.
        activity?.let {
            ShareCompat.IntentBuilder.from(it)
                .setType("message/rfc822")
                .addEmailTo("support@mail.example")
                .setSubject("Global Support")
                .setText("")
                .setChooserTitle("Send email")
                .startChooser()
        }
    }

    private fun showPrivacy(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        PrivacyDialog.show(childFragmentManager)
    }

    private fun showTerms(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        TermsDialog.show(childFragmentManager)
    }

    /**
     * The hosting activity must be a MainActivity; any other host makes the cast throw.
     */
    private fun onBackClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (activity as MainActivity).handleBackPress()
    }

}
