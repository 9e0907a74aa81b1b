package top.fenvolin.quiz.ui.facts

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.ui.MainActivity

/**
 * The facts feed on the stand-in's Tumblr endpoint: 12 posts in pages of 6, post 3 without photos,
 * a house ad for the "facts" screen after every fifth post.
 */
@RunWith(RobolectricTestRunner::class)
class FactsTest {

    private fun openFacts(a: MainActivity): FactsFragment {
        TestApp.menuItem(a, R.id.menu_facts)
        assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.factsFragment })
        return TestApp.screen(a) as FactsFragment
    }

    /**
     * Captions are taken in adapter order, ad rows included.
     */
    private fun captions(facts: FactsFragment) =
        facts.viewModel.adapter.let { adapter -> (0 until adapter.itemCount).map { adapter.getItem(it).caption } }

    @Test
    fun pagesAdsAndOffline() {
        TestApp.launchToMenu().onActivity { a ->
            val facts = openFacts(a)
            val posts = (1..12).map { "Geography fact number $it" }
            val ad = "Learn world capitals"
            val error = "The facts could not be loaded. Check the internet connection."
            assertTrue(TestApp.waitUntil { facts.viewModel.adapter.itemCount > 0 })
            // The first page of 6 posts gets an ad after the fifth: 5 posts, the ad, then post 6,
            // which is 7 items.
            assertEquals(posts.take(5) + ad + posts[5], captions(facts))
            // The ad row has type "inner".
            assertEquals("inner", facts.viewModel.adapter.getItem(5).type)
            assertTrue(error !in TestApp.texts(a))

            // The post without photos is shown, with no image.
            val list = facts.binding!!.recyclerView
            // Post 3 is at position 2, before the ad.
            list.scrollToPosition(2)
            TestApp.waitUntil { list.layoutManager!!.findViewByPosition(2) != null }
            val row = list.layoutManager!!.findViewByPosition(2)!!
            assertTrue(TestApp.views(row).any { it is android.widget.TextView && it.isShown && it.text.toString() == posts[2] })
            // The post without photos leaves every ImageView in its row with no drawable.
            TestApp.views(row).filterIsInstance<ImageView>().forEach { assertNull(it.drawable) }

            // Scrolling to the end loads the second page.
            list.scrollToPosition(6)
            // Position 6 is the last item of page 1, and reaching it loads page 2.
            assertTrue(TestApp.waitUntil { facts.viewModel.adapter.itemCount > 7 })
            // 12 posts plus 2 ads make 14 items.
            assertEquals(posts.take(5) + ad + posts.subList(5, 10) + ad + posts.subList(10, 12), captions(facts))

            // A page reaches the list only on the main thread, so not while that thread waits.
            facts.viewModel.getNextPage(0, "0")
            // onActivity runs on the main thread, so sleeping here keeps a page fetched meanwhile
            // out of the adapter, and the count stays 14.
            Thread.sleep(1_000)
            assertEquals(14, facts.viewModel.adapter.itemCount)

            // With the server down the network-error view shows.
            TestApp.stopServer()
            // Leaving facts and opening it again makes a new request against the stopped server.
            facts.binding!!.backButton.performClick()
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.menuFragment })
            openFacts(a)
            assertTrue(TestApp.waitUntil { error in TestApp.texts(a) })
        }.close()
    }
}
