/*
 * Shows a centered dialog with the current lives count and a countdown, and lets the user watch a
 * rewarded video from the action button. The dialog copies the view model's lives and countdown
 * events into bindable fields. When the video closes, the view model calls the result listener set
 * here. That listener calls consumeLife on success, posts a "lives" fragment result carrying the
 * boolean "ok", and dismisses the dialog. The listener is set before observeRewardedVideo
 * registers the video callbacks, and ad setup is skipped when the lives value is already 3.
 */
package top.fenvolin.quiz.ui.common.lives

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseFragment
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.LivesBaseBinding

/**
 * Binds LivesViewModel to the dialog_lives layout through BaseFragment and adds the window sizing,
 * click handling and ad wiring.
 */
class LivesDialog : BaseFragment<LivesViewModel, LivesBaseBinding>() {

    /**
     * Holds the icon animation started in onViewCreated, so onDestroy can cancel it.
     */
    private var winAnimation: Animation? = null

    // Data binding variable id of the layout
    override val variableId: Int = 36
    override val layoutId: Int = R.layout.dialog_lives
    override val viewModelClass: Class<LivesViewModel> = LivesViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        winAnimation?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        dialog!!.window?.apply {
            val size = Point()
            windowManager?.defaultDisplay?.getSize(size)
            // Sets the width to 80% of the display width, truncated to an int; for example, a 1080
            // px display gives 864 px. The height wraps the content. This runs on every resume.
            setLayout((size.x * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            backButton?.setOnClickListener {
                // The tracking call is launched and not awaited, so dismiss runs right after it.
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
                dismiss()
            }
            actionButton?.setOnClickListener {
                lifecycleScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
                }
                // The result of the video comes back through the listener set further down in this
                // method.
                viewModel.showRewardedVideo()
            }
        }
        viewModel.getCountdownEvent().observe(viewLifecycleOwner) {
            // Each countdown value is formatted into the timer text; -1 clears it.
            viewModel.updateTimer(it)
        }
        viewModel.getLivesEvent().observe(viewLifecycleOwner) {
            viewModel.getLivesValue().set(it)
            if (it == 3) {
                // A lives value of 3 clears the timer text, so no countdown is shown.
                viewModel.getTimerText().set(null)
            }
        }
        // Copies the event's current value right away, so the count is set before any later change
        // arrives.
        viewModel.getLivesEvent().value?.let { viewModel.getLivesValue().set(it) }
        winAnimation = binding?.icon?.let { startViewAnimation(it, R.anim.anim_win, true) }
        // The view model calls this when the video closes, passing whether a reward was received.
        viewModel.setResultListener { success ->
            lifecycleScope.launch {
                try {
                    if (success) viewModel.consumeLife()
                    parentFragmentManager.setFragmentResult(
                        "lives",
                        bundleOf("ok" to success)
                    )
                    // If an exception is thrown in the try block, it is printed and the dialog
                    // stays open.
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
        // run executes when the value is null or anything other than 3; for example, 2 becomes
        // null after takeIf, so ads are initialized. A value of 3 skips ad setup and callback
        // registration.
        viewModel.getLivesEvent()
            .value?.takeIf { it == 3 } ?: run {
            activity?.let(viewModel::initialize)
            viewModel.observeRewardedVideo()
        }
        // An empty expiry list in prefs clears the timer text.
        if (viewModel.getStoredLivesCount() == 0) {
            viewModel.getTimerText().set(null)
        }
    }

    companion object {
        private val TAG: String = "dialog_lives_tag"

        /**
         * Removes any fragment already under this tag in its own commit, then shows a new instance
         * under the same tag.
         */
        fun show(fragmentManager: FragmentManager) {
            val f = fragmentManager.findFragmentByTag(getDialogTag())
            if (f != null) {
                val ft = fragmentManager.beginTransaction()
                ft.remove(f)
                ft.commit()
            }
            LivesDialog().show(
                fragmentManager, getDialogTag()
            )
        }

        fun getDialogTag(): String {
            return TAG
        }

    }


}
