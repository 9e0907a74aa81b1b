package top.fenvolin.quiz.ui.history

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.menu.MenuFragment

/**
 * History, question detail and statistics after three answers in European capitals, oldest first:
 * question 1 right, 2 wrong, 3 right (answered: + or - the time of the answer, as the game saves it).
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * Only views that are attached and visible along with all their parents, so views of a screen
     * that is not shown don't match.
     */
    private fun shown(a: MainActivity) = TestApp.views(TestApp.root(a)).filter { it.isShown }

    /**
     * Fails unless exactly one list is shown; childCount covers only the rows laid out, not every
     * item.
     */
    private fun rowViews(a: MainActivity): List<View> =
        shown(a).filterIsInstance<RecyclerView>().single().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun rows(a: MainActivity): List<List<TextView>> =
        rowViews(a).map { TestApp.views(it).filterIsInstance<TextView>() }

    private fun checkBox(a: MainActivity, text: String) =
        shown(a).filterIsInstance<CheckBox>().single { it.text == text }

    private fun back(a: MainActivity) {
        shown(a).first { it.id == R.id.back }.performClick()
        // Lets the navigation from the click run before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun historyDetailAndStatistics() {
        TestApp.launchToMenu().onActivity { a ->
            val repo = TestApp.dependency(a, QuestionsRepo::class.java)
            val now = System.currentTimeMillis()
            // A negative time marks a wrong answer, and the order goes by its size, so newest
            // first is 3 (now+2000), 2 (now+1000), 1 (now).
            listOf(1L to now, 2L to -(now + 1000), 3L to now + 2000).forEach { (id, answered) ->
                repo.save(repo.findById(id)!!.also { it.answered = answered })
            }

            (TestApp.screen(a) as MenuFragment).binding!!.secondaryButton.performClick()
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.historyFragment && rows(a).size == 3 })
            // Newest first, each marked: the answer is enabled (green) when right.
            assertEquals(listOf("What is the capital of Italy?", "What is the capital of Spain?", "What is the capital of France?"),
                rows(a).map { it[0].text.toString() })
            // Rows are Italy (3, right), Spain (2, wrong), France (1, right).
            assertEquals(listOf(true, false, true), rows(a).map { it[1].isEnabled })

            // Spain's detail: its texts and the category title; made a favourite.
            val historyModel = (TestApp.screen(a) as HistoryFragment).viewModel
            // The second row is Spain, question 2.
            rowViews(a)[1].performClick()
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.historyQuestionFragment })
            // The history's destroyed list no longer observes the adapter that outlives it.
            assertTrue(TestApp.waitUntil(2_000) { !historyModel.adapter.hasObservers() })
            val texts = TestApp.texts(a)
            listOf("What is the capital of Spain?", "Madrid", "Madrid lies near the centre of the peninsula.", "European capitals")
                .forEach { assertTrue("$it in $texts", it in texts) }
            checkBox(a, "Favourite").performClick()
            assertTrue(repo.findById(2L)!!.favourite)
            back(a)

            // The filter shows only the favourite, whose detail keeps it.
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.historyFragment })
            checkBox(a, "Favourites only").performClick()
            // The query answers on its own thread; the list the adapter reads waits for the main one.
            Thread.sleep(300)
            // Still 3: the main looper hasn't run since the click, so the one-row list hasn't
            // reached the adapter.
            assertEquals(3, historyModel.adapter.itemCount)
            assertTrue(TestApp.waitUntil { rows(a).map { it[0].text.toString() } == listOf("What is the capital of Spain?") })
            rowViews(a)[0].performClick()
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.historyQuestionFragment })
            assertTrue(checkBox(a, "Favourite").isChecked)
            back(a)
            // Detail to history, then history to menu.
            back(a)

            // Statistics: the category with 2 right and 1 wrong.
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.menuFragment })
            // The history's view model is cleared with its screen; its query no longer follows the store.
            repo.save(repo.findById(2L)!!.also { it.favourite = false })
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            // Still the filtered single row; had the query still followed the store, unfavouriting
            // Spain would have emptied it.
            assertEquals(1, historyModel.adapter.itemCount)
            TestApp.menuItem(a, R.id.menu_stats)
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.statsFragment && rows(a).isNotEmpty() })
            // 2 of 3 right is 66.7%, 1 of 3 wrong is 33.3%; blank texts are dropped from each row.
            assertEquals(listOf(listOf("European capitals", "2 (66.7%)", "1 (33.3%)")),
                rows(a).map { row -> row.map { it.text.toString() }.filter { it.isNotBlank() } })

            // A question of category 0 (random questions), answered first, opens without a category.
            repo.save(repo.findById(4L)!!.also { it.category = 0L; it.answered = now - 1000 })
            back(a)
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.menuFragment })
            (TestApp.screen(a) as MenuFragment).binding!!.secondaryButton.performClick()
            // Nullable cast because the screen may still be the menu while navigation runs.
            assertTrue(TestApp.waitUntil { (TestApp.screen(a) as? HistoryFragment)?.viewModel?.adapter?.itemCount == 4 })
            val list = (TestApp.screen(a) as HistoryFragment).binding!!.recyclerView
            list.scrollToPosition(3)
            // Position 3 may lie below the laid-out rows; the result isn't asserted, but the
            // forced !! below fails if the row is still missing.
            TestApp.waitUntil { list.layoutManager!!.findViewByPosition(3) != null }
            list.layoutManager!!.findViewByPosition(3)!!.performClick()
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.historyQuestionFragment })
            assertTrue(repo.findById(4L)!!.question in TestApp.texts(a))
        }.close()
    }
}
