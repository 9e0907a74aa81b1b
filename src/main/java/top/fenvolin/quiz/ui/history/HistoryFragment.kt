/*
 * Shows answered questions in a vertical list whose adapter belongs to the view model, attaching
 * it when the view is created and detaching it when the view is destroyed. Row taps and the back
 * button each launch a click analytics event, then pass navigation to the host activity, which
 * must be MainActivity or the cast fails.
 */
package top.fenvolin.quiz.ui.history

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.HistoryBaseBinding
import top.fenvolin.quiz.ui.MainActivity

class HistoryFragment : BaseAnimatedFragment<HistoryViewModel, HistoryBaseBinding>() {

    override val layoutId: Int = R.layout.fragment_history

    override val variableId: Int = 36

    override val viewModelClass: Class<HistoryViewModel> = HistoryViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backButton?.setOnClickListener(this::onBackButtonClick)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter outlives this view, so its listener is set again for each new view.
        binding?.recyclerView?.adapter = viewModel.adapter

        //Opens selected item
        viewModel.adapter.itemClickListener = { question ->
            lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
            (activity as MainActivity).navigateSafely(
                HistoryFragmentDirections.actionHistoryToQuestion(question.id)
            )
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the list being destroyed stops observing it.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    private fun onBackButtonClick(view: View) {
        // The tracking coroutine is not awaited, so the back press is handled without waiting for
        // the event to be sent.
        lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
        (activity as MainActivity).handleBackPress()
    }

}
