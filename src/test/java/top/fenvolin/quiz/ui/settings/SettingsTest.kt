package top.fenvolin.quiz.ui.settings

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.ui.MainActivity
import java.time.Duration

/**
 * Settings: the four switches are saved and the sounds and vibration switches take effect; reset
 * progress; download images; the language change, which returns to the splash to sync again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Same order as the preference keys read below: sound, vibration, skip_splash, notifications.
     */
    private val switches = listOf("Sounds", "Vibration", "Fact on the start screen", "Reminders")

    private fun shown(a: MainActivity) = TestApp.views(TestApp.root(a)).filter { it.isShown }

    /**
     * single fails when a label is missing or appears twice among the shown boxes.
     */
    private fun checked(a: MainActivity) =
        switches.map { text -> shown(a).filterIsInstance<CheckBox>().single { it.text == text }.isChecked }

    /**
     * Advances the paused main looper's clock by ms and runs what falls due; 0 runs only what is
     * due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openSettings(a: MainActivity) {
        TestApp.menuItem(a, R.id.menu_settings)
        assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.settingsFragment })
    }

    @Test
    fun switchesResetImagesAndLanguage() {
        var players = 0
        // Counts MediaPlayer creations as the measure of sounds played.
        ShadowMediaPlayer.setCreateListener { _, _ -> players++ }
        val scenario = TestApp.launchToMenu()
        scenario.onActivity { a ->
            val prefs = a.getSharedPreferences("words", Context.MODE_PRIVATE)
            val vibrator = shadowOf(a.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

            // Each switch is flipped, saved, and still flipped after leaving and reopening.
            openSettings(a)
            val before = checked(a)
            switches.forEach { text -> TestApp.clickText(a, text) }
            // Compared with the state found rather than fixed defaults, so the check holds
            // whatever the defaults are.
            val after = before.map { !it }
            assertEquals(after, checked(a))
            assertEquals(after, listOf(prefs.getBoolean("sound", true), prefs.getBoolean("vibration", false),
                prefs.getBoolean("skip_splash", false), prefs.getBoolean("notifications", true)))
            shown(a).first { it.id == R.id.back }.performClick()
            assertTrue(TestApp.waitUntil { TestApp.destination(a) == R.id.menuFragment })
            openSettings(a)
            assertEquals(after, checked(a))

            // Sounds off: a click vibrates (vibration is on) but plays no sound; on again, it plays.
            if (after[0]) TestApp.clickText(a, "Sounds")
            if (!after[1]) TestApp.clickText(a, "Vibration")
            idle(300)
            val playersBefore = players
            // Any switch click gives the feedback; this one is flipped back below.
            TestApp.clickText(a, "Fact on the start screen")
            idle(300)
            assertEquals(playersBefore, players)
            // The last vibration lasted 100 ms.
            assertEquals(100L, vibrator.milliseconds)
            TestApp.clickText(a, "Fact on the start screen")
            idle(300)
            // Turning Sounds on plays the click itself.
            TestApp.clickText(a, "Sounds")
            idle(300)
            assertTrue(players > playersBefore)

            // Reset progress, after its confirmation, leaves no question answered.
            val questions = TestApp.dependency(a, QuestionsRepo::class.java)
            // Gives the reset one answered question to clear.
            questions.save(questions.findById(1L)!!.also { it.answered = System.currentTimeMillis() })
            shown(a).first { it.id == R.id.reset_questions }.performClick()
            idle()
            TestApp.dialogViews().filterIsInstance<Button>().first { it.text.toString() == "Reset progress" }.performClick()
            // 0 is the unanswered value.
            assertEquals(0, questions.getAll().count { it.answered != 0L })

            // Download images: every question image is asked of the server, the progress reaches 100.
            val server = TestApp.startServer()
            TestApp.clickText(a, "Download question images")
            val viewModel = (TestApp.screen(a) as SettingsFragment).viewModel
            assertTrue(TestApp.waitUntil(30_000) { !viewModel.loading.get() })
            assertEquals(100, viewModel.progress.get())
            // Questions with no image are skipped.
            val images = questions.getAll().mapNotNull { it.image }.map { "/geography_en/images/question/$it" }.toSet()
            assertTrue(server.requests.containsAll(images))
            // A second download starts over and ends at 100 again.
            TestApp.clickText(a, "Download question images")
            assertTrue(TestApp.waitUntil(10_000) { !viewModel.loading.get() })
            assertEquals(100, viewModel.progress.get())

            // Language: the second one, confirmed; saved, content cleared, back to the splash.
            val categories = TestApp.dependency(a, CategoriesRepo::class.java)
            // Counted first, so the sync after the language change shows up as one more list
            // request.
            val listsBefore = server.requests.count { it.endsWith("list.json") }
            shown(a).filterIsInstance<Button>().first { it.text.toString() == "English" }.performClick()
            idle()
            TestApp.dialogViews().filterIsInstance<TextView>().first { it.text.toString() == "Deutsch" }.performClick()
            idle()
            TestApp.dialogViews().first { it.id == R.id.accept }.performClick()
            assertEquals("de", prefs.getString("language", null))
            // Checked without waiting: the clearing and the move to the splash happen within the
            // accept click.
            assertEquals(0, questions.getAll().size)
            assertEquals(0, categories.getAllCategories().size)
            assertEquals(R.id.splashFragment, TestApp.destination(a))
            assertTrue(TestApp.waitUntil(30_000) {
                // The new language's content: 20 questions and a fresh list request.
                questions.getAll().size == 20 && server.requests.count { it.endsWith("list.json") } > listsBefore
            })
        }.close()
    }

    @Test
    fun switchAfterRecreation() {
        val scenario = TestApp.launchToMenu()
        scenario.onActivity { openSettings(it) }
        // The view model outlives the recreated fragment; the old fragment's callback must be gone,
        // or flipping a switch reaches a fragment with no activity and throws.
        scenario.recreate()
        scenario.onActivity { a ->
            assertTrue(TestApp.waitUntil { TestApp.screen(a) is SettingsFragment })
            val before = a.getSharedPreferences("words", Context.MODE_PRIVATE).getBoolean("sound", true)
            TestApp.clickText(a, "Sounds")
            // Read right after the click, so the preference must be written within it.
            assertEquals(!before, a.getSharedPreferences("words", Context.MODE_PRIVATE).getBoolean("sound", true))
        }.close()
    }
}
