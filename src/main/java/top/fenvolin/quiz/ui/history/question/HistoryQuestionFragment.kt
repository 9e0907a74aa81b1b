/*
 * Shows one past quiz question, picked by the questionId navigation argument, and wires up its
 * close, wiki and contact buttons. onViewCreated passes the id to HistoryQuestionViewModel, which
 * fills questionLiveData. Each click handler reads that field, so a click before a question is
 * found only records analytics. Every handler first launches a CLICK analytics event in
 * lifecycleScope without waiting for it, then goes back, opens the wiki link or opens an email
 * chooser.
 */
package top.fenvolin.quiz.ui.history.question

import android.content.Intent
import android.net.Uri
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
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.databinding.QuestionBaseBinding
import top.fenvolin.quiz.ui.MainActivity

class HistoryQuestionFragment : BaseAnimatedFragment<HistoryQuestionViewModel, QuestionBaseBinding>() {

    override val viewModelClass = HistoryQuestionViewModel::class.java

    override val layoutId = R.layout.fragment_history_question

    override val variableId: Int = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments there is no id to load, so the screen asks MainActivity to go back;
        // the button listeners below are still attached.
        val args = arguments
        if (args != null) {
            val safeArgs = HistoryQuestionFragmentArgs.fromBundle(args)
            viewModel.loadQuestion(safeArgs.questionId)
        } else {
            (activity as MainActivity).handleBackPress()
        }

        // The safe calls mean no listeners are set while the binding is null.
        binding?.closeButton?.setOnClickListener {
            this::onBackClick.invoke(it)
        }
        binding?.wikiButton?.setOnClickListener {
            this::onWikiClick.invoke(it)
        }
        binding?.contactImage?.setOnClickListener {
            this::onEmailClick.invoke(it)
        }
    }

    private fun onBackClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }

        (activity as MainActivity).handleBackPress()
    }

    private fun onWikiClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }

        val question = viewModel.questionLiveData.get()
        if (question != null) {
            // Progress is logged with the question's category and id even when the question has no
            // wiki link to open.
            viewModel.trackQuestion(question.category, question.id)
            question.wiki?.let { openWikiUrl(it) }
        }
    }

    private fun onEmailClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }

        sendSupportEmail()
    }

    /**
     * Does nothing if the fragment has no activity or no question is loaded. For question 12 the
     * body is the app name, a newline, then "12. " followed by the question text.
     */
    private fun sendSupportEmail() {
        activity?.let { activity ->
            viewModel.questionLiveData.get()?.let { question ->
                ShareCompat.IntentBuilder.from(activity)
                    .setType("message/rfc822")
                    .addEmailTo("support@mail.example")
                    .setSubject("Question Support")
                    .setText("${getString(R.string.app_name)}\n${question.id}. ${question.question}\n\n")
                    .setChooserTitle("Send email")
                    .startChooser()
            }
        }
    }

    private fun openWikiUrl(url: String) {
        // Any exception, such as no installed app handling the URL, is logged and swallowed, so a
        // click cannot crash the screen.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (exception: Exception) {
            Logger.log(this, "Not supported!")
        }
    }
}
