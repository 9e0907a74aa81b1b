package top.fenvolin.quiz.base.recycler_view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the last visible row comes within visibleThreshold rows of the end
 * of the list. After a request it waits until the list has grown before it asks again; a list
 * that shrinks starts over from the first page.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 5
    /**
     * Starts at 0, so the first onLoadMore receives page 1.
     */
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Starts true, so nothing is requested until the first rows arrive and end this wait.
     */
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // A shorter list means the data was replaced, so paging starts over. An empty list also
        // waits for rows before it asks again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // Growth past the last seen count means the requested page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // Example: with 20 rows, a request goes out once the last visible position reaches 16 (16
        // + 5 > 20), but not at 15.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            loading = true
        }
    }

    /**
     * Called with the number of the page to load next and the number of rows loaded so far.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
