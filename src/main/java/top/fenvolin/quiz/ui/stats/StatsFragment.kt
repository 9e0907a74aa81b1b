/*
 * Shows the per-category statistics screen and wires its back button. The adapter and its rows
 * live in StatsViewModel, so this fragment only attaches that adapter to the list with a vertical
 * layout manager each time its view is created.
 */
package top.fenvolin.quiz.ui.stats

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
import top.fenvolin.quiz.databinding.ListScreenBinding
import top.fenvolin.quiz.ui.MainActivity

class StatsFragment : BaseAnimatedFragment<StatsViewModel, ListScreenBinding>() {

    override val viewModelClass = StatsViewModel::class.java

    override val layoutId: Int = R.layout.fragment_stats

    override val variableId = 36

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backButton?.setOnClickListener(::onHomeClick)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter outlives the fragment's views, so when the view is recreated it is attached
        // to a new RecyclerView and the rows it already holds must be redrawn.
        binding?.recyclerView?.adapter = viewModel.adapter
        viewModel.adapter.notifyDataSetChanged()
    }

    private fun onHomeClick(view: View) {
        // Tracking runs in a coroutine tied to this fragment's lifecycle, so it does not hold up
        // the back navigation that follows.
        lifecycleScope.launch { AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK)) }
        (activity as MainActivity).handleBackPress()
    }
}
