/*
 * Runs the first start against a server that is down. The server is started only to learn a free
 * port, then stopped, and later restarted on that same port, so requests aimed at the first server
 * reach the new one. The first test checks that Retry resumes the sync up to the consent step,
 * that consent then downloads the content, and that a second launch skips the download. The second
 * test checks that consent given under the network dialog sends nothing. In both tests,
 * WorkManager is set up for testing before the launch.
 */
package top.fenvolin.quiz.ui.splash

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import top.fenvolin.engeography.R
import top.fenvolin.quiz.TestApp
import top.fenvolin.quiz.data.helpers.SplashAction
import top.fenvolin.quiz.ui.MainActivity

/**
 * J1: the start with the server down (network dialog, retry), the consent, the content sync to the
 * menu, and a second start that goes to the menu without downloading the content again.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * onActivity gives the activity only to its lambda, so it is copied out here.
     */
    private fun activity(scenario: ActivityScenario<MainActivity>): MainActivity {
        var activity: MainActivity? = null
        scenario.onActivity { activity = it }
        return activity!!
    }

    /**
     * Null unless the latest dialog is still showing and holds a button with the retry text, so
     * waitUntil can poll it.
     */
    private fun retryButton(a: MainActivity): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { TestApp.views(it.window!!.decorView) }
        ?.firstOrNull { it is Button && it.text.toString() == a.getString(R.string.retry) }

    @Test
    fun startSyncsAfterConsentRetriesOfflineAndSkipsTheSyncOnceSynced() {
        val port = TestApp.startServer().port()
        TestApp.stopServer()
        // Done before launch, so any work the app schedules at start has a test WorkManager to go
        // to.
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        val first = TestApp.launch()
        val a = activity(first)
        assertTrue("network dialog", TestApp.waitUntil { retryButton(a) != null })

        val server = TestApp.restartServer(port)
        retryButton(a)!!.performClick()
        val vm = (TestApp.screen(a) as SplashFragment).viewModel
        // The retried sync loads the list and a fact, then waits for consent.
        assertTrue(TestApp.waitUntil { vm.state.value is SplashAction.SyncCategories })
        assertNotNull(vm.fact.get())
        assertFalse(server.requests.any { it.endsWith("categories.json") })

        TestApp.consent(a)
        // The fact loaded before consent is on screen.
        assertTrue("fact shown", TestApp.texts(a).contains(vm.fact.get()))
        assertTrue(TestApp.waitUntil(30_000) { TestApp.destination(a) == R.id.menuFragment })
        // The progress has reached 100 when the menu opens.
        assertEquals(100, vm.progress.value)
        listOf("categories.json", "ads.json", "release/questions-1.cdb", "release/questions-2.cdb").forEach { file ->
            assertTrue(file, server.requests.any { it.endsWith(file) })
        }

        // Second start on the synced data: straight to the menu, no content downloaded.
        first.close()
        // Cleared so the check below sees only the second start's requests.
        server.requests.clear()
        val again = activity(TestApp.launch())
        assertTrue(TestApp.waitUntil { TestApp.destination(again) == R.id.menuFragment })
        // The request list is the assertion message, so a failure shows what was fetched.
        assertFalse(server.requests.toString(), server.requests.any { it.endsWith(".cdb") || it.endsWith("categories.json") || it.endsWith("ads.json") || it.endsWith("facts.json") })
    }

    @Test
    fun consentWhileTheNetworkDialogShowsWaitsForItsRetry() {
        val port = TestApp.startServer().port()
        TestApp.stopServer()
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        val a = activity(TestApp.launch())
        assertTrue("network dialog", TestApp.waitUntil { retryButton(a) != null })

        // Consent given under the dialog does not run the failed step again; only Retry does.
        val server = TestApp.restartServer(port)
        // Ticks every visible unticked checkbox, which is the consent form's boxes.
        TestApp.views(TestApp.root(a)).filter { it is CheckBox && it.isShown && !it.isChecked }.forEach { it.performClick() }
        TestApp.clickText(a, "Continue")
        // Waits up to 2 s for any request and ignores the result; the check is only that list.json
        // never comes.
        TestApp.waitUntil(2_000) { server.requests.isNotEmpty() }
        assertFalse(server.requests.toString(), server.requests.any { it.endsWith("list.json") })
    }
}
