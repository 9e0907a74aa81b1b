/*
 * Shows a dialog that offers coins for watching a rewarded video. In onResume it sizes its window
 * to 80% of the screen width and centers it. onViewCreated connects the close and confirm buttons,
 * each of which logs a click, and keeps the coin label in sync with the view model's LiveData.
 * When the view model reports that the video closed, a granted reward adds coins first. Then the
 * outcome is posted to the parent fragment manager under the key "coins" with boolean "ok", and
 * the dialog dismisses itself. The ad provider is initialized with the host activity before the
 * rewarded-video callback is registered.
 */
package top.fenvolin.quiz.ui.common.coins

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseFragment
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.CoinsDialogBinding

class CoinsDialog : BaseFragment<CoinsViewModel, CoinsDialogBinding>() {

    override val viewModelClass: Class<CoinsViewModel> = CoinsViewModel::class.java
    override val layoutId: Int = R.layout.dialog_coins
    override val variableId: Int = 36

    companion object {
        private const val TAG = "dialog_coins_tag"
        fun getTag(): String = TAG

        fun newInstance() = CoinsDialog()

        /**
         * Removes any fragment that already has this tag, in its own transaction, before adding a
         * new instance. This prevents two copies from stacking.
         */
        fun show(fragmentManager: FragmentManager) {
            val fragmentTransaction = fragmentManager.beginTransaction()

            fragmentManager.findFragmentByTag(getTag())?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }

            newInstance().commitTransaction(fragmentTransaction, getTag(), true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the default dialog window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Requires the fragment to be showing as a dialog; if dialog is null, the !! throws.
        val window = dialog!!.window
        val size = Point()
        val display: Display? = window?.windowManager?.defaultDisplay

        // If no display is found, size keeps its zero fields.
        display?.getSize(size)
        val width: Int = size.x


        // Example: a width of 1080 px gives (1080 * 0.8).toInt() = 864 px, and the height wraps
        // the content.
        window?.setLayout((width * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener {
            // The click is logged in a coroutine, so dismiss runs without waiting for tracking to
            // finish.
            lifecycleScope.launch {
                AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            }
            dismiss()
        }
        binding?.confirmButton?.setOnClickListener {
            lifecycleScope.launch {
                AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
            }
            viewModel.showRewardedVideo()
        }
        // The observer handles later coin changes while the view is alive.
        viewModel.coinsEvent.observe(viewLifecycleOwner) { coins ->
            viewModel.coinsLabel.set(coins)
        }
        // Sets the label at once from any value the LiveData already holds.
        viewModel.coinsEvent.value?.let {
            viewModel.coinsLabel.set(it)
        }
        // Coins are granted before the result is posted, so the parent sees the new balance.
        // Exceptions, such as the fragment no longer being attached when parentFragmentManager is
        // read, are printed and swallowed.
        viewModel.resultListener = { success ->
            lifecycleScope.launch {
                try {
                    if (success) viewModel.grantCoins()
                    parentFragmentManager.setFragmentResult(
                        "coins",
                        Bundle().apply { putBoolean("ok", success) }
                    )
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The ad provider is set up only while the fragment is attached to an activity.
        activity?.let {
            viewModel.initialize(it)
        }
        // Called after initialize so that the availability check and callback apply to the
        // provider just set up.
        viewModel.observeRewardedVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
