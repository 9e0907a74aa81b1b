/*
 * Plays rounds through GameFragment and its view model. The first test answers right and wrong,
 * spends coins on each of the three hints, drains the coins and lets the timer run out, sees the
 * complete dialog, and then, in a second category, gets a bonus dialog whose video pays lives and
 * coins. The second test leaves the round for another screen and comes back, then pushes a lives
 * reward into the reward controller's flow and counts the dialogs it opens. Counters are read from
 * the view model's observable fields, and the shadow main looper's idleFor advances the clock for
 * the timer.
 */
package top.fenvolin.quiz.ui.game

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.data.models.RewardType
import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.ui.MainActivity
import java.time.Duration

/**
 * J5, J6: a round in "European rivers" (4 questions, 30 s): right and wrong answers, the three
 * hints, the timeout and the complete dialog; then the 5th answered question's bonus.
 */
@RunWith(RobolectricTestRunner::class)
class GameTest {

    /**
     * Returns the first text view in the dialog's window whose text equals text, or null, so
     * callers can both assert presence and click.
     */
    private fun dialogText(dialog: Dialog, text: String) =
        TestApp.views(dialog.window!!.decorView).firstOrNull { it is TextView && it.text == text }

    @Test
    fun roundWithHintsTimeoutCompletionAndBonus() {
        TestApp.launchToMenu().onActivity { a ->
            val g = TestApp.startGame(a, "Europe", "European rivers")
            val vm = g.viewModel
            val b = g.binding!!
            val options = listOf(b.option1, b.option2, b.option3, b.option4).map { it.answerText }
            // Turns the "mm:ss" label into seconds, e.g. "00:29" gives 29; a label without a colon
            // makes the destructuring throw.
            fun seconds() = b.timerLabel.text.split(":").let { (m, s) -> m.toInt() * 60 + s.toInt() }
            fun next() = b.nextQuestionButton.performClick().also { TestApp.waitUntil { true } }
            TestApp.waitUntil { vm.currentQuestion.get() != null }
            assertFalse(vm.isPractice.get())

            // A question, its four answers, the category's 30 s; a right answer earns a coin.
            var q = vm.currentQuestion.get()!!
            assertEquals(q.question, b.questionText.text.toString())
            // Compared as sets, so the order in which the answers are laid out does not matter.
            assertEquals(setOf(q.answer, q.variantA, q.variantB, q.variantC), options.map { it.text.toString() }.toSet())
            // 28..30 leaves room for a second or two that may pass before the label is read.
            assertTrue(b.timerLabel.text.matches(Regex("\\d\\d:\\d\\d")) && seconds() in 28..30)
            options.first { it.text == q.answer }.performClick()
            TestApp.waitUntil { true }
            assertTrue(q.answered > 0)
            // A right answer takes coins from 20 to 21, shown against the 99 cap.
            assertTrue(TestApp.texts(a).contains("21/99"))
            assertEquals(3, vm.livesCount.get())

            // A wrong answer costs a life.
            next()
            q = vm.currentQuestion.get()!!
            options.first { it.text != q.answer }.performClick()
            TestApp.waitUntil { true }
            // A negative answered value marks the question wrong; lives go from 3 to 2.
            assertTrue(q.answered < 0)
            assertEquals(2, vm.livesCount.get())

            // Hints: 50/50 (2 coins), +30 s (2), solve (4, counts as right).
            next()
            q = vm.currentQuestion.get()!!
            b.fiftyButton.performClick()
            TestApp.waitUntil { true }
            // 50/50 disables two options, never the right one, and coins go 21 → 19.
            val hidden = options.filter { !it.isEnabled }
            assertEquals(2, hidden.size)
            assertTrue(hidden.none { it.text == q.answer })
            assertEquals(19, vm.coinsCount.get())
            val before = seconds()
            b.extraTimeButton.performClick()
            TestApp.waitUntil { true }
            // Extra time adds about 30 s, with slack for ticking; coins go 19 → 17.
            assertTrue(seconds() - before in 28..30)
            assertEquals(17, vm.coinsCount.get())
            b.skipButton.performClick()
            TestApp.waitUntil { true }
            // Solve marks the question right and costs 4, so coins go 17 → 13.
            assertTrue(q.answered > 0)
            assertEquals(13, vm.coinsCount.get())

            // With 1 coin every hint is disabled; the timer running out costs a life.
            next()
            q = vm.currentQuestion.get()!!
            (GameViewModel::class.java.getDeclaredField("coinsProvider").apply { isAccessible = true }
                .get(vm) as LivesCounter).removeCoins(12)
            TestApp.waitUntil { true }
            // One coin is below the 2 that the cheapest hint costs, so all three hints are
            // disabled.
            assertFalse(b.fiftyButton.isEnabled || b.extraTimeButton.isEnabled || b.skipButton.isEnabled)
            // 31 s is one past the 30 s limit, so the question ends wrong and lives go 2 → 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            assertTrue(q.answered < 0)
            assertEquals(1, vm.livesCount.get())

            // The category is done: the complete dialog; Close returns to the menu.
            next()
            // After the fourth question of "European rivers", next brings up the complete dialog.
            val complete = ShadowDialog.getLatestDialog()
            assertTrue(complete.isShowing && dialogText(complete, "More apps") != null)
            dialogText(complete, "Close")!!.performClick()
            TestApp.waitUntil { true }

            // The 5th answered question offers a bonus; the ad stand-in pays what it offered.
            val g2 = TestApp.startGame(a, "Asia")
            val b2 = g2.binding!!
            TestApp.waitUntil { g2.viewModel.currentQuestion.get() != null }
            val q5 = g2.viewModel.currentQuestion.get()!!
            listOf(b2.option1, b2.option2, b2.option3, b2.option4).first { it.answerText.text == q5.answer }
                .answerText.performClick()
            // Waits for a dialog other than the complete one, which is the bonus.
            TestApp.waitUntil { ShadowDialog.getLatestDialog() !== complete }
            val bonus = ShadowDialog.getLatestDialog()
            assertTrue(dialogText(bonus, "You won 2 lives and 3 coins!") != null)
            dialogText(bonus, "Watch a video")!!.performClick()
            TestApp.waitUntil { g2.viewModel.livesCount.get() == 3 }
            assertEquals(3, g2.viewModel.livesCount.get())
            // Lives go 1 + 2 = 3; coins go 1, plus 1 for the right answer, plus 3 = 5.
            assertEquals(5, g2.viewModel.coinsCount.get())
        }
    }

    @Test
    fun bonusAfterReturningToTheRoundOpensOnceAndGivesWhatItOffers() {
        TestApp.launchToMenu().onActivity { a ->
            val g = TestApp.startGame(a, "Europe", "European rivers")
            val vm = g.viewModel
            // Away to another screen and back: the round's view is made again.
            a.navigateSafely(GameFragmentDirections.actionGameFragmentToMoreAppsFragment())
            TestApp.waitUntil { TestApp.destination(a) == R.id.moreAppsFragment }
            // Back returns to the same fragment instance, and the test waits until it has a new
            // binding.
            a.handleBackPress()
            TestApp.waitUntil { TestApp.screen(a) === g && g.binding != null }

            // 5 lives lost (-2 left): a bonus of 3 lives opens one dialog and gives back 3.
            repeat(5) { TestApp.dependency(a, LivesRegenerator::class.java).useLife() }
            val shown = ShadowDialog.getShownDialogs().size
            // Pushes the reward straight into the flow, without playing a question, and expects
            // exactly one more shown dialog.
            vm.rewardController.rewardFlow.value = RewardType.Lives(3)
            TestApp.waitUntil { true }
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
            dialogText(ShadowDialog.getLatestDialog(), "Watch a video")!!.performClick()
            TestApp.waitUntil { true }
            assertEquals(1, vm.livesCount.get())
        }
    }
}
