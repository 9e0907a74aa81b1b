/*
 * Lists facts in a paged RecyclerView and opens a clicked fact either in the app store or as a
 * URL. The view model owns the adapter and the paging. The fragment attaches that adapter to the
 * list, copies mainViewModel's paidFlag into loading, passes the tumblr key and URL strings to the
 * view model, and then requests the first page. When scrolling nears the end, ScrollListener calls
 * loadNextPage.
 */
package top.fenvolin.quiz.ui.facts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseAnimatedFragment
import top.fenvolin.quiz.base.recycler_view.EndlessScrollListener
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.databinding.FactsFragmentBinding
import top.fenvolin.quiz.ui.MainActivity

class FactsFragment : BaseAnimatedFragment<FactsViewModel, FactsFragmentBinding>() {

    /**
     * Ignores page and totalItemsCount. Each load-more trigger from EndlessScrollListener just
     * asks the view model for its next page.
     */
    class ScrollListener(layoutManager: LinearLayoutManager, private val fragment: FactsFragment) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            fragment.viewModel.loadNextPage()
        }
    }

    // data binding variable id
    override val variableId: Int = 36

    override val layoutId: Int = R.layout.fragment_facts

    override val viewModelClass: Class<FactsViewModel> = FactsViewModel::class.java

    /**
     * Repeats the view model setup from onViewCreated, so the loading flag and strings are copied
     * again each time the fragment resumes.
     */
    override fun onResume()  {
        super.onResume()

        viewModel.loading.set(mainViewModel.paidFlag.get())
        viewModel.tumblrKey =       getString(R.string.tumblr_key)
        viewModel.tumblrUrl = getString(R.string.tumblr_url)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        lifecycleScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        (activity as MainActivity).handleBackPress()
    }

    private fun openUrl(url: String){
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.backButton?.setOnClickListener { onBackClick(it) }

        val layoutManager = LinearLayoutManager(context)
        // The listener gets the same layoutManager instance that is attached below, so its
        // position checks read the list actually on screen.
        binding?.recyclerView?.addOnScrollListener(ScrollListener(layoutManager, this@FactsFragment))
        binding?.recyclerView?.adapter = viewModel.adapter
        binding?.recyclerView?.layoutManager = layoutManager

        // If a fact's packageName is null, empty or blank (for example " "), its url is opened
        // when present and nothing happens otherwise. Any other packageName goes to the store.
        viewModel.adapter.setOnFactClicked { fact ->
            if (fact.packageName.isNullOrBlank()){
                fact.url?.let { openUrl(it) }
            }else{
                fact.packageName?.let { openMarketApp(it) }
            }
        }

        viewModel.loading.set(mainViewModel.paidFlag.get())
        viewModel.tumblrKey =       getString(R.string.tumblr_key)
        viewModel.tumblrUrl = getString(R.string.tumblr_url)

        // The first page request comes after tumblrKey and tumblrUrl are set, so the view model
        // has both before fetching.
        viewModel.getNextPage(0, "0")
    }

    fun openMarketApp(packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        }

        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
