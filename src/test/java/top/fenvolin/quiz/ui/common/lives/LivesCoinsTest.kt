package top.fenvolin.quiz.ui.common.lives

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.common.coins.CoinsDialog
import top.fenvolin.quiz.ui.menu.MenuFragment
import java.time.Duration

/** From the menu: the lives dialog, its video refill, regeneration, and the coins dialog's video. */
@RunWith(RobolectricTestRunner::class)
class LivesCoinsTest {

    private lateinit var a: MainActivity

    private fun menu() = TestApp.screen(a) as MenuFragment
    private fun livesShown() = (menu().binding!!.livesContainer.getChildAt(0) as TextView).text.toString()
    private fun coinsShown() = (menu().binding!!.coinsContainer.getChildAt(0) as TextView).text.toString()

    @Test
    fun livesAndCoinsDialogs() {
        // Only the activity is captured here. The later steps run outside onActivity and reach the
        // screens through it.
        TestApp.launchToMenu().onActivity { a = it }
        // This is the app's own LivesRegenerator instance, so useLife shows up on the menu
        // counter.
        val lives = TestApp.dependency(a, LivesRegenerator::class.java)

        // One life used: the dialog shows 2 lives and a countdown near 30:00.
        lives.useLife()
        assertTrue(TestApp.waitUntil { livesShown() == "2" })
        menu().binding!!.livesContainer.performClick()
        lateinit var dialog: LivesDialog
        // The dialog must be resumed, not just added, before its binding is read.
        assertTrue(TestApp.waitUntil {
            (menu().childFragmentManager.findFragmentByTag("dialog_lives_tag") as? LivesDialog)
                ?.takeIf { it.isResumed }?.also { dialog = it } != null
        })
        val texts = { TestApp.views(dialog.binding!!.root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        // The countdown starts at 30:00 and may already have ticked into 29:xx.
        assertTrue(TestApp.waitUntil { texts().contains("2") && texts().any { it == "30:00" || it.startsWith("29:") } })

        // The video refills all lives and closes the dialog; the menu counter follows.
        dialog.binding!!.actionButton.performClick()
        // The video brings the lives back to 3 and dismisses the dialog.
        assertTrue(TestApp.waitUntil { livesShown() == "3" && !dialog.isAdded })

        // A used life comes back after 30 minutes on the clock, with no dialog.
        lives.useLife()
        assertTrue(TestApp.waitUntil { livesShown() == "2" })
        // Thirty minutes on the main looper's clock regenerate the life with no dialog open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        assertTrue(TestApp.waitUntil { livesShown() == "3" })

        // Each coins video adds 10 coins, up to 99.
        assertEquals("20", coinsShown())
        // Nine videos from 20 coins: 30, 40 … 90. The eighth reaches 99 instead of 100, and the
        // ninth stays at 99.
        for (i in 1..9) {
            menu().binding!!.coinsContainer.performClick()
            var coins: CoinsDialog? = null
            assertTrue(TestApp.waitUntil {
                coins = menu().childFragmentManager.findFragmentByTag("dialog_coins_tag") as? CoinsDialog
                // Confirm is clicked only once the ad is visible, so the reward is paid.
                coins?.isResumed == true && coins!!.viewModel.adVisible.get()
            })
            coins!!.binding!!.confirmButton.performClick()
            assertTrue(TestApp.waitUntil { !coins!!.isAdded })
            assertEquals(minOf(20 + 10 * i, 99).toString(), coinsShown())
        }

        // Showing the coins dialog again while it is shown replaces it with no failed second commit.
        val err = TestApp.stderrOf {
            // Show, commit, then show again while the dialog is up. The second show must not fail
            // with a second commit.
            CoinsDialog.show(menu().childFragmentManager)
            menu().childFragmentManager.executePendingTransactions()
            CoinsDialog.show(menu().childFragmentManager)
        }
        assertTrue(err, "commit already called" !in err)
    }
}
