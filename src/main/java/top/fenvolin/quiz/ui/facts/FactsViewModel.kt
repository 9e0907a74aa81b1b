/*
 * Loads posts page by page from a Tumblr API, turns each post into an InterestingFact and appends
 * it to a list that the adapter displays, sometimes with ads from a repository mixed in.
 * getNextPage checks connectivity and fetches on the IO dispatcher. It then switches to the main
 * thread for addData, which fills the list, records the next page and offset from the response
 * links, and notifies the adapter. loadNextPage continues from that stored cursor. A request
 * failure or no network sets networkError.
 */
package top.fenvolin.quiz.ui.facts

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.data.models.InterestingFact
import top.fenvolin.quiz.data.models.TumblrResponse
import top.fenvolin.quiz.data.repos.AdsRepo
import top.fenvolin.quiz.di.providers.ResourceHelper
import top.fenvolin.quiz.network.TumblrApiService

class FactsViewModel(
    private val apiTumblr: TumblrApiService,
    private val adsRepo: AdsRepo,
    private val resourceProvider: ResourceHelper,
    private val context: Context
) : BaseViewModel() {
    /**
     * nextOffset and nextPage form the paging cursor that addData updates and loadNextPage reads.
     */
    private var nextOffset = 0
    /**
     * Counts posts across all pages, so the every-fifth rule spans page boundaries: after pages of
     * 3 and 4 posts, the check matches on the 5th post overall.
     */
    private var postCount = 0
    val loading = ObservableBoolean(true)
    val adapter = FactsAdapter()

    private val facts = mutableListOf<InterestingFact>()
    private var nextPage = "0"

    private val ads = adsRepo.getFactsAds()
    /**
     * Starts at -1 so the first ad used is ads[0]. The modulo then cycles through the ads, so with
     * 3 ads the order is 0, 1, 2, 0.
     */
    private var adIndex = -1
    val networkError = ObservableBoolean(false)

    var tumblrKey = resourceProvider.getString(R.string.tumblr_key)
    var tumblrUrl = resourceProvider.getString(R.string.tumblr_url)

    init {
        adapter.setItems(facts)
    }

    private fun addData(response: TumblrResponse?) {

        response?.response?.posts?.forEach {
            val fact = InterestingFact()
            fact.caption = it.caption
            // The caption falls back from caption to story to name, and a value that is blank or
            // only whitespace is replaced by null.
            if (fact.caption?.trim().isNullOrBlank()) {
                fact.caption = null
                fact.caption = it.story
                if (fact.caption?.trim().isNullOrBlank()) {
                    fact.caption = null
                    fact.caption = it.story
                    if (fact.caption?.trim().isNullOrBlank()) {
                        fact.caption = null
                        fact.caption = it.name
                    }
                    if (fact.caption?.trim().isNullOrBlank())
                        fact.caption = null
                }
            }
            // Only the first photo's original size is used; a post without photos has no image.
            fact.imageUrl = it.photos?.firstOrNull()?.originalSize?.url
            fact.type = it.type
            fact.id = it.id
            facts.add(fact)
            postCount++
            // Insert a native ad after every fifth post
            if (postCount != 0 && postCount % 5 == 0 && !loading.get()) {
                if (ads.size != 0) {
                    adIndex =
                        (adIndex + 1) % ads.size
                    val adFact = InterestingFact()
                    val ad = ads[adIndex]
                    adFact.caption = ad.text
                    adFact.imageUrl = ad.image
                    adFact.type = "inner"
                    adFact.url = ad.url
                    adFact.packageName = ad.packageName
                    facts.add(adFact)
                }
            }
        }
        // If the response has no next link, the cursor stays unchanged and the next loadNextPage
        // repeats the same request.
        response?.response?.links?.next?.params?.let {
            it.page?.let { page ->
                nextPage = page
            }
            it.offset?.let { offset ->
                nextOffset = offset.toInt()
            }
        }
        // The adapter holds the same list that was filled above, so it only has to be told to
        // redraw.
        adapter.notifyDataSetChanged()
    }

    fun getNextPage(offset: Int, page: String) {
        // Without a network connection nothing is launched, and only the error flag is set.
        if (isNetworkAvailable(context)) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val response = apiTumblr.getPostsAsync(
                            tumblrUrl,
                            offset,
                            page,
                            tumblrKey
                        ).await()
                        // The list the adapter reads is only changed, and the adapter notified, on
                        // the main thread.
                        withContext(Dispatchers.Main) {
                            addData(response)
                        }
                    } catch (e: Exception) {
                        // Any exception thrown by the request, the await or addData ends here, and
                        // the error flag is set on the main thread.
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            networkError.set(true)
                        }
                    }
                }
            }
        } else {
            networkError.set(true)
        }
    }

    fun loadNextPage() {
        // Uses the offset and page recorded by the last successful addData, which start at 0 and
        // "0".
        getNextPage(nextOffset, nextPage)
    }
}
