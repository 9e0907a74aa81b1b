/*
 * Shows the bundled privacy policy HTML as a full-screen dialog fragment. The companion's show
 * puts a new instance under a fixed tag, first removing any instance already registered under that
 * tag. onCreate applies the full-screen style, and onViewCreated reads the raw HTML through
 * PrivacyViewModel and loads it into the binding's web view. The back button records a click event
 * and closes the dialog.
 */
package top.fenvolin.quiz.ui.common.privacy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseFragment
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.WebPageBindingBase

class PrivacyDialog : BaseFragment<PrivacyViewModel, WebPageBindingBase>() {
    companion object {
        private const val TAG = "dialog_privacy_tag"
        fun getTag(): String {
            return TAG
        }

        fun newInstance(): PrivacyDialog {
            return PrivacyDialog()
        }

        /**
         * An instance found under the same tag is removed in a separate transaction that is
         * committed at once. The new instance goes through the transaction begun first, which is
         * handed to commitTransaction along with the tag.
         */
        fun show(fm: FragmentManager) {
            val transaction = fm.beginTransaction()
            val privacy = fm.findFragmentByTag(getTag())
            if (privacy != null) {
                fm.beginTransaction().remove(privacy).commit()
            }
            newInstance().commitTransaction(transaction, getTag(), true)
        }
    }

    // data binding variable id
    override val variableId: Int = 36

    override val layoutId: Int = R.layout.dialog_privacy

    override val viewModelClass: Class<PrivacyViewModel> = PrivacyViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate so the style is set before the dialog is built, which is when
        // DialogFragment reads it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener { onCloseClick(it) }
        binding?.webView?.loadDataWithBaseURL(
            null,
            viewModel.getRawText(R.raw.privacy_policy),
            "text/html",
            "UTF-8",
            null
        )
        // Zero alpha makes the web view's own background transparent, so the layout behind the
        // HTML shows through.
        binding?.webView?.setBackgroundColor(0x00000000)
        binding?.webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun onCloseClick(view: View) {
        // Tracking is launched on the lifecycle scope, and dismiss does not wait for it to finish.
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        dismiss()
    }

}
