/*
 * Lists other apps in a two-column grid and opens the store page of a tapped entry. On view
 * creation it wires the back button, asks the view model to load the list, then attaches the view
 * model's adapter and a click handler that passes the item's package name to openStore.
 */
package top.fenvolin.quiz.ui.moreapps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.RecyclerScreenBinding
import top.fenvolin.quiz.ui.MainActivity

class MoreAppsFragment : BaseAnimatedFragment<MoreAppsViewModel, RecyclerScreenBinding>() {

    override val viewModelClass = MoreAppsViewModel::class.java
    override val layoutId = R.layout.fragment_more_apps
    // data binding variable id
    override val variableId: Int = 36

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        binding?.backButton?.setOnClickListener(::onNavigateClick)
        viewModel.loadApps()
        binding?.recyclerView?.adapter = viewModel.adapter
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        viewModel.adapter.setOnItemClickListener { openStore(it.packageName) }
    }

    private fun onNavigateClick(view: View) {
        // Tracking runs in a coroutine tied to the fragment's lifecycle and is not awaited, so the
        // exit to the main screen happens right away.
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (activity as MainActivity).exitToMain()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun openStore(packageName: String) {
        val uri: Uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // These flags keep the store screen out of the activity history and let it open in a task
        // of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        // The store-app URI is tried first; if no activity can handle it, the same package is
        // opened as a web page instead.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
