/*
 * Drives MainActivity to the menu through TestApp and checks behaviour that spans the activity and
 * outside services. It covers WorkManager reminders across pause and resume, the menu tour, Play
 * Games sign-in, achievements and leaderboard, and the in-app update banner. Work is inspected by
 * tag through the test WorkManager that launchToMenu initializes. Views are found by walking the
 * window's view tree. Where a test has to swap in a fake, it reaches private fields by reflection.
 */
package top.fenvolin.quiz.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.games.Games
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.di.providers.InAppUpdater

/** Reminders, the tutorial, Play Games and the in-app update, as MainActivity joins them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * get blocks on the query's future, so the list reflects the work state at the time of the
     * call.
     */
    private fun work(tag: String): List<WorkInfo> = WorkManager.getInstance(context).getWorkInfosByTag(tag).get()

    /**
     * Collects the texts of each tour overlay and taps it away, until no overlay shows up within 2
     * seconds. An empty list therefore means no tour was shown.
     */
    private fun tourTitles(a: MainActivity): List<String> {
        val titles = ArrayList<String>()
        while (true) {
            TestApp.waitUntil(2_000) { TestApp.views(TestApp.root(a)).any { it is FancyShowCaseView } }
            val overlay = TestApp.views(TestApp.root(a)).firstOrNull { it is FancyShowCaseView } ?: return titles
            titles += TestApp.views(overlay).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
            overlay.performClick()
        }
    }

    @Test
    fun remindersOnPauseAndCancelledOnResume() {
        // one life used: it comes back in 30 minutes
        context.getSharedPreferences("words", Context.MODE_PRIVATE).edit()
            .putString("lives", (System.currentTimeMillis() + 1_800_000).toString()).commit()
        // launchToMenu leaves the activity resumed; moving it to STARTED pauses it, and the
        // asserts expect one LIVE and one RET work enqueued at that point.
        val scenario = TestApp.launchToMenu()
        scenario.moveToState(Lifecycle.State.STARTED)
        assertEquals(WorkInfo.State.ENQUEUED, work("LIVE").single().state)
        val ret = work("RET").single()
        assertEquals(WorkInfo.State.ENQUEUED, ret.state)

        scenario.moveToState(Lifecycle.State.RESUMED)
        // all is also true on an empty list, but the single calls above have already shown that
        // the work exists.
        assertTrue(work("LIVE").all { it.state == WorkInfo.State.CANCELLED })
        assertTrue(work("RET").all { it.state == WorkInfo.State.CANCELLED })

        scenario.moveToState(Lifecycle.State.STARTED)
        // The cancelled RET work stays listed under its tag, so the newly enqueued one is picked
        // out by its state.
        val id = work("RET").first { it.state == WorkInfo.State.ENQUEUED }.id
        // Marks the constraints and the initial delay as met, so the test driver runs the work now
        // and its notification can be checked.
        WorkManagerTestInitHelper.getTestDriver(context)!!.run { setAllConstraintsMet(id); setInitialDelayMet(id) }
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(context.getString(R.string.notifications_ret_title), shadowOf(notifications.single()).contentTitle)
    }

    @Test
    fun menuTourOnceSignInAchievementsAndNoUpdateBanner() {
        TestApp.launchToMenu().onActivity { a ->
            assertEquals(4, tourTitles(a).size)
            assertNotEquals(View.VISIBLE, a.findViewById<View>(R.id.update_banner).visibility)

            // the next visit of the menu shows no tour
            TestApp.clickText(a, TestApp.texts(a).first { it.startsWith("History") })
            TestApp.waitUntil { TestApp.destination(a) == R.id.historyFragment }
            a.handleBackPress()
            TestApp.waitUntil { TestApp.destination(a) == R.id.menuFragment }
            assertEquals(0, tourTitles(a).size)

            // achievements without an account start the sign-in; its result signs in
            TestApp.menuItem(a, R.id.achievements)
            // Taking the sign-in intent off the shadow's list leaves only later starts for the
            // peek below.
            val signIn = shadowOf(a).nextStartedActivityForResult
            val account = GoogleSignInAccount.createDefault()
            shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK,
                Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
            // The condition never holds, so the looper runs for the full second and the sign-in
            // result is handled before the next tap.
            TestApp.waitUntil(1_000) { false }
            TestApp.menuItem(a, R.id.achievements)
            // With an account now present, the same menu item is expected to start an activity
            // instead of the sign-in.
            TestApp.waitUntil(5_000) { shadowOf(a).peekNextStartedActivity() != null }
            assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shadowOf(a).nextStartedActivity.action)

            // a right answer submits the score to Play Games
            val game = TestApp.startGame(a, "Asia")
            TestApp.waitUntil { game.viewModel.currentQuestion.get() != null }
            val q = game.viewModel.currentQuestion.get()!!
            val b = game.binding!!
            // Taps the option whose text matches the current question's answer.
            listOf(b.option1, b.option2, b.option3, b.option4).map { it.answerText }.first { it.text == q.answer }.performClick()
            val board = a.getString(R.string.leaderboard_leaderboard_your_score)
            var score: Long? = null
            // Polls the leaderboard client for the signed-in account until it returns a score for
            // the board.
            TestApp.waitUntil(5_000) {
                Games.getLeaderboardsClient(a, account).loadCurrentPlayerLeaderboardScore(board, 2, 0)
                    .result.get()?.rawScore.also { score = it } != null
            }
            assertTrue(score!! > 0)
        }
    }

    @Test
    fun availableUpdateIsDownloadedThenInstalledFromTheBanner() {
        TestApp.launchToMenu().onActivity { a ->
            // Play Core's fake stands in for the Play Store in the app's own updater
            val updater = a.viewModel.javaClass.getDeclaredField("updatesProvider")
                .apply { isAccessible = true }.get(a.viewModel) as InAppUpdater
            val store = FakeAppUpdateManager(a)
            // The fake replaces the updater's own manager. Registering the updater as its listener
            // lets the fake's install state changes reach it.
            InAppUpdater::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(updater, store)
            store.registerListener(updater)
            store.setUpdateAvailable(2)
            updater.checkForUpdates()
            // Before any download, only the download action is offered.
            TestApp.waitUntil { TestApp.texts(a).contains("Download update") }
            assertFalse(TestApp.texts(a).contains("Install update"))

            TestApp.clickText(a, "Download update")
            // Tapping the banner makes the fake show its confirmation dialog. The user accepting,
            // the download starting and the download completing are then stepped through by hand.
            assertTrue(store.isConfirmationDialogVisible)
            store.userAcceptsUpdate()
            store.downloadStarts()
            store.downloadCompletes()
            TestApp.waitUntil { TestApp.texts(a).contains("Install update") }
            assertFalse(TestApp.texts(a).contains("Download update"))

            TestApp.clickText(a, "Install update")
            // After the download completes, tapping the install action makes the fake report its
            // install splash as visible.
            assertTrue(store.isInstallSplashScreenVisible)
        }
    }
}
