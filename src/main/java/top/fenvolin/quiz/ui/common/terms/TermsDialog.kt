/*
 * Shows the bundled terms and conditions HTML as a full-screen dialog fragment. It follows the
 * same flow as the privacy dialog. show swaps out any instance already under its tag, onCreate
 * sets the full-screen style, and onViewCreated fetches the raw HTML through TermsViewModel. That
 * HTML is loaded into the web view with no base URL. The back button logs a click and dismisses.
 */
package top.fenvolin.quiz.ui.common.terms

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
import top.fenvolin.quiz.databinding.WebViewBindingBase

class TermsDialog : BaseFragment<TermsViewModel, WebViewBindingBase>() {
    companion object {
        private const val TAG = "dialog_terms_tag"
        fun getTag(): String {
            return TAG
        }

        fun newInstance(): TermsDialog {
            return TermsDialog()
        }

        /**
         * Removal of an earlier instance is committed on its own transaction. The fresh instance
         * is added through the transaction opened above.
         */
        fun show(fm: FragmentManager) {
            val transaction = fm.beginTransaction()
            val terms = fm.findFragmentByTag(getTag())
            if (terms != null) {
                fm.beginTransaction().remove(terms).commit()
            }
            newInstance().commitTransaction(transaction, getTag(), true)
        }
    }

    // data binding variable id
    override val variableId: Int = 36

    override val layoutId: Int = R.layout.dialog_terms

    override val viewModelClass: Class<TermsViewModel> = TermsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied before the dialog is created, which is why it is set in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener { onCloseClick(it) }
        val text = viewModel.getRawText(R.raw.terms_conditions)
        binding?.webView?.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
        // Using a transparent background lets the dialog's layout show behind the page content.
        binding?.webView?.setBackgroundColor(0x00000000)
        binding?.webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun onCloseClick(view: View) {
        // The click is tracked in a coroutine, and the dialog closes without waiting for the
        // tracking to finish.
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        dismiss()
    }

}
