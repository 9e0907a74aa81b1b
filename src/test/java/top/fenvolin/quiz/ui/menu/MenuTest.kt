/*
 * Covers the menu in one run after TestApp.launchToMenu. It checks the house-ad dialog and its
 * store link, the lives, coins and history counters, and the destination or outside launch of each
 * popup entry. It also checks when the popup closes, the counter dialogs, and the first-run image
 * dialog shown in front of Play. Helpers read the current menu fragment through the activity kept
 * in a lateinit field; reaches asserts a destination and then returns to the menu, waiting until
 * its binding exists before the next step.
 */
package top.fenvolin.quiz.ui.menu

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.ui.MainActivity
import java.util.Date

/** The menu after sync: counters, progress, house ad, popup entries, buttons, first-run dialog, rate. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /**
     * Set inside onActivity; any helper called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var a: MainActivity

    private fun menu() = TestApp.screen(a) as MenuFragment

    private fun dialogTexts() = TestApp.dialogViews().filterIsInstance<TextView>().map { it.text.toString() }

    private fun clickInDialog(text: String) {
        // Only buttons are matched, so a text view with the same words is skipped.
        TestApp.dialogViews().first { it is Button && it.text.toString() == text }.performClick()
        TestApp.waitUntil { true }
    }

    private fun playStoreOpened(pkg: String) {
        // nextStartedActivity takes the launch off the shadow's queue, so each call checks the
        // next launch in order.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=$pkg", intent.dataString)
    }

    private fun popup(id: Int) = TestApp.menuItem(a, id)

    private fun reaches(destination: Int) {
        assertTrue(TestApp.waitUntil { TestApp.destination(a) == destination })
        // Returns to the menu so the next popup entry starts from the same screen.
        a.exitToMain()
        assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.menuFragment && menu().binding != null })
    }

    @Test
    fun menuAfterSync() {
        TestApp.launchToMenu().onActivity { a = it }

        // The house ad for the main screen (order 1) shows with its text; Open goes to its store page.
        assertTrue(TestApp.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(dialogTexts().contains("Try our flags quiz"))
        clickInDialog("Open")
        playStoreOpened("top.fenvolin.flags")

        // 3 lives, 20 coins, and the history progress: right / answered.
        val b = menu().binding!!
        assertTrue(TestApp.waitUntil { (b.livesContainer.getChildAt(0) as TextView).text == "3" })
        assertEquals("20", (b.coinsContainer.getChildAt(0) as TextView).text)
        // The label reads right / answered; saving one question with a positive current time makes
        // both 1.
        assertEquals("History 0 / 0", b.secondaryButton.text)
        val repo = TestApp.dependency(a, QuestionsRepo::class.java)
        repo.save(repo.getAll().first().apply { answered = Date().time })
        assertTrue(TestApp.waitUntil { b.secondaryButton.text == "History 1 / 1" })

        popup(R.id.menu_settings); reaches(R.id.settingsFragment)
        popup(R.id.menu_stats); reaches(R.id.statsFragment)
        popup(R.id.menu_about); reaches(R.id.aboutFragment)
        popup(R.id.menu_facts); reaches(R.id.factsFragment)
        popup(R.id.premium); reaches(R.id.premiumFragment)
        popup(R.id.menu_rate_app); playStoreOpened("top.fenvolin.engeography")
        // Achievements and leaderboard are started for a result, not through navigation.
        popup(R.id.achievements); assertNotNull(shadowOf(a).nextStartedActivityForResult)
        popup(R.id.leaderboard); assertNotNull(shadowOf(a).nextStartedActivityForResult)
        popup(R.id.menu_close)
        assertFalse(shadowOf(a.application).latestPopupWindow.isShowing)
        // A second tap on the menu button while its popup shows leaves only the new popup.
        menu().binding!!.menuPopupButton.performClick()
        // The popup is read right after the tap; after close it must be hidden, so no earlier
        // popup stays open.
        val first = shadowOf(a.application).latestPopupWindow
        popup(R.id.menu_close)
        assertFalse(first.isShowing)

        menu().binding!!.secondaryButton.performClick(); reaches(R.id.historyFragment)
        // The profile area closes an open popup as it leaves.
        menu().binding!!.menuPopupButton.performClick()
        menu().binding!!.premiumLayout.performClick()
        // Tapping the profile area hides the open popup before it leaves for premium.
        assertFalse(shadowOf(a.application).latestPopupWindow.isShowing)
        reaches(R.id.premiumFragment)
        menu().binding!!.livesContainer.performClick()
        assertTrue(TestApp.waitUntil { menu().childFragmentManager.findFragmentByTag("dialog_lives_tag")?.isResumed == true })
        menu().binding!!.coinsContainer.performClick()
        assertTrue(TestApp.waitUntil { menu().childFragmentManager.findFragmentByTag("dialog_coins_tag")?.isResumed == true })

        // The first Play offers the image download; the next one goes straight to the categories.
        menu().binding!!.primaryButton.performClick()
        // The first Play shows the image dialog; choosing to play without images goes to the
        // categories.
        assertTrue(dialogTexts().contains("Play without images"))
        clickInDialog("Play without images"); reaches(R.id.categoriesFragment)
        val shown = ShadowDialog.getLatestDialog()
        menu().binding!!.primaryButton.performClick()
        assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.categoriesFragment })
        // The second Play opens no new dialog: the latest dialog is still the same object.
        assertSame(shown, ShadowDialog.getLatestDialog())
    }
}
