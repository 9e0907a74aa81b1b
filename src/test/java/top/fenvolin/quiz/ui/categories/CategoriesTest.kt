/*
 * Walks the categories list from the menu. It checks the row order, drills into one category's
 * subcategories and back, then marks every question of another category answered, so that tapping
 * it shows the complete dialog instead of a game. It resets that category from its info button and
 * finally starts a game in a third category, checking the category argument. The helpers read the
 * shown text views of the first visible RecyclerView and let queued work run after each click, so
 * the next assertion sees the result.
 */
package top.fenvolin.quiz.ui.categories

import android.app.Dialog
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.databinding.CategoryItemBinding
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.categories.sub.SubsFragment
import top.fenvolin.quiz.ui.game.GameFragment
import top.fenvolin.quiz.ui.menu.MenuFragmentDirections

/**
 * J3, J4: the category list, its subcategories, the game start, the complete dialog and the reset
 * of a category's progress.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    private fun rowTitles(a: MainActivity): List<String> {
        // The list is looked up again on every call because categories and subcategories are
        // different screens; titles come back in view-tree order.
        val list = TestApp.views(TestApp.root(a)).first { it is RecyclerView && it.isShown } as RecyclerView
        return TestApp.views(list).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    }

    /** Taps the row showing [title], or with [info] its info button. */
    private fun clickRow(a: MainActivity, title: String, info: Boolean = false) {
        // With info set, the click goes to the expand button taken from the row's data binding;
        // the !! throws if the row carries no binding.
        val row = TestApp.row(a, title)
        (if (info) DataBindingUtil.getBinding<CategoryItemBinding>(row)!!.expandButton else row).performClick()
        // The condition is already true, so the call does only whatever work waitUntil runs before
        // its first check.
        TestApp.waitUntil { true }
    }

    private fun clickInDialog(dialog: Dialog, text: String) {
        // Dialog views are outside the activity's tree, so the search starts from the dialog
        // window's decor view.
        TestApp.views(dialog.window!!.decorView).first { it is TextView && it.text == text }.performClick()
        TestApp.waitUntil { true }
    }

    @Test
    fun listDrillsDownStartsGamesAndResetsFinishedCategories() {
        TestApp.launchToMenu().onActivity { a ->
            a.navigateSafely(MenuFragmentDirections.toCategoriesFragment())
            TestApp.waitUntil { rowTitles(a).contains("Africa") }
            // "Random questions" comes first, ahead of the stored categories.
            assertEquals(listOf("Random questions", "Europe", "Asia", "Africa"), rowTitles(a))

            clickRow(a, "Europe")
            TestApp.waitUntil { rowTitles(a).contains("European rivers") }
            assertTrue(TestApp.screen(a) is SubsFragment)
            assertEquals(listOf("European capitals", "European rivers"), rowTitles(a))
            (TestApp.screen(a) as SubsFragment).binding!!.backButton.performClick()
            TestApp.waitUntil { TestApp.destination(a) == R.id.categoriesFragment && rowTitles(a).contains("Asia") }

            // Asia with every question answered: the complete dialog instead of a game.
            val fragment = TestApp.screen(a) as CategoriesFragment
            // The repository is a private field of the view model, read by reflection so the test
            // writes to the same store the screen reads.
            val repo = CategoriesViewModel::class.java.getDeclaredField("questionsRepo")
                .apply { isAccessible = true }.get(fragment.viewModel) as QuestionsRepo
            val asia = repo.getAll().filter { it.category == 2L }
            // Category 2 is the one shown as Asia; a positive answered value marks each question
            // as answered right.
            asia.forEach { it.answered = 1; repo.save(it) }
            clickRow(a, "Asia")
            val complete = ShadowDialog.getLatestDialog()
            assertTrue(complete.isShowing)
            // The destination is unchanged, so no game was started.
            assertEquals(R.id.categoriesFragment, TestApp.destination(a))
            clickInDialog(complete, "Close")

            // The info button offers to reset it; confirming makes its questions unanswered.
            clickRow(a, "Asia", info = true)
            val reset = ShadowDialog.getLatestDialog()
            assertTrue(TestApp.views(reset.window!!.decorView).any { it is TextView && it.text == "Reset category" })
            clickInDialog(reset, "Reset")
            assertFalse(reset.isShowing)
            // Reset both dismisses the dialog and sets answered back to 0 for every Asia question.
            assertTrue(repo.getAll().filter { it.category == 2L }.all { it.answered == 0L })

            clickRow(a, "Africa")
            TestApp.waitUntil { TestApp.screen(a) is GameFragment }
            // Africa's row leads to a game whose argument is category 3.
            assertEquals(3L, top.fenvolin.quiz.ui.game.GameFragmentArgs.fromBundle(TestApp.screen(a)!!.requireArguments()).category)
        }
    }
}
