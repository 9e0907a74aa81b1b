package top.fenvolin.quiz

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.bumptech.glide.Glide
import kotlinx.coroutines.cancel
import me.toptas.fancyshowcase.FancyShowCaseView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.QuizDataServer
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.fragment.LifecycleDataBindingFragment
import top.fenvolin.quiz.data.helpers.SplashAction
import top.fenvolin.quiz.ui.MainActivity
import top.fenvolin.quiz.ui.game.GameFragment
import top.fenvolin.quiz.ui.menu.MenuFragment
import top.fenvolin.quiz.ui.menu.MenuFragmentDirections
import top.fenvolin.quiz.ui.splash.SplashFragment

/**
 * Runs the app as a user would under Robolectric: the data server's stand-in on loopback, the app
 * pointed at it (quiz.server), MainActivity launched and driven through its views.
 */
object TestApp {
    private var server: QuizDataServer? = null

    /** Starts the stand-in server (once per sandbox) and points the app at it. */
    fun startServer(): QuizDataServer {
        // Port 0 lets the system choose a free port; a running server is reused.
        val s = server ?: QuizDataServer.start(QuizDataServer.defaultData(), 0).also { server = it }
        // Set on every call, since stopServer leaves the property pointing at the stopped port.
        System.setProperty("quiz.server", s.url())
        return s
    }

    /** Stops the server; startServer() brings it back on the same port. */
    fun stopServer() {
        server?.let {
            it.stop()
            server = null
            // quiz.server keeps the old port, so requests fail while stopped and
            // restartServer(it.port()) serves the same address again.
            System.setProperty("quiz.server", "http://127.0.0.1:" + it.port() + "/")
        }
    }

    /**
     * Does not touch quiz.server; it relies on the value stopServer left.
     */
    fun restartServer(port: Int): QuizDataServer =
        QuizDataServer.start(QuizDataServer.defaultData(), port).also { server = it }

    /** What block prints to System.err; the stream is put back even when block throws. */
    fun stderrOf(block: () -> Unit): String {
        val saved = System.err
        val err = java.io.ByteArrayOutputStream()
        System.setErr(java.io.PrintStream(err))
        try { block() } finally { System.setErr(saved) }
        return err.toString()
    }

    /** Runs the main looper while background work (network, database) goes on, until cond holds. */
    fun waitUntil(timeoutMs: Long = 20_000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idle runs queued main-thread work; the sleep gives network and database threads
            // time.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        // A last pass after the timeout, so a condition met in it still counts; on failure false
        // is returned, nothing is thrown.
        shadowOf(Looper.getMainLooper()).idle()
        return cond()
    }

    fun destination(activity: MainActivity): Int? =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    fun root(activity: MainActivity): View = activity.window.decorView

    /**
     * Depth first, each parent before its children, hidden views included.
     */
    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else listOf(root)

    /** The texts a user sees on the screen. */
    fun texts(activity: MainActivity): List<String> =
        views(root(activity)).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { (it as TextView).text.toString() }

    fun clickText(activity: MainActivity, text: String) {
        // Throws NoSuchElementException if no shown view has exactly this text.
        val view = views(root(activity)).first { it is TextView && it.isShown && it.text.toString() == text }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var launched: MainActivity? = null

    /**
     * Launches MainActivity. The activity an earlier test launched can't be closed from this test
     * and would go on collecting the app-wide events (AnalyticsTracker), answering this test's
     * clicks too: its collection is ended first.
     */
    fun launch(): ActivityScenario<MainActivity> {
        launched?.lifecycleScope?.cancel()
        // Glide is a process-wide singleton: images an earlier test loaded would come from its cache
        Glide.tearDown()
        return ActivityScenario.launch(MainActivity::class.java).also { it.onActivity { a -> launched = a } }
    }

    /**
     * Launches MainActivity on the sample data, gives consent on the splash, waits for the sync and
     * continues to the menu.
     */
    fun launchToMenu(): ActivityScenario<MainActivity> {
        startServer()
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        // Sounds: Robolectric's MediaPlayer.create needs media info, and the tests of a run share
        // MainActivity's static sound throttle, whose clearing (200 ms later) an earlier test may
        // not have reached.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The static field is found by name; renaming lastSoundId in MainActivity breaks this
        // reflection.
        MainActivity::class.java.getDeclaredField("lastSoundId").apply { isAccessible = true }.set(null, null)
        val scenario = launch()
        var activity: MainActivity? = null
        scenario.onActivity { activity = it }
        val a = activity!!
        consent(a)
        // The splash either reaches the menu itself or stops with the Continue button enabled.
        waitUntil(30_000) { destination(a) == R.id.menuFragment || continueButton(a) != null }
        continueButton(a)?.performClick()
        waitUntil { destination(a) == R.id.menuFragment }
        return scenario
    }

    /**
     * Checks the consent boxes on the splash and taps Continue once the sync waits for consent
     * (after the list and the facts).
     */
    fun consent(a: MainActivity) {
        waitUntil { views(root(a)).any { it is CheckBox && it.isShown } }
        // Only unchecked boxes are clicked, since a click would uncheck a checked one.
        views(root(a)).filter { it is CheckBox && it.isShown && !it.isChecked }.forEach { it.performClick() }
        // Continue is tapped only once the view model has reached SyncCategories.
        waitUntil { (screen(a) as? SplashFragment)?.viewModel?.state?.value is SplashAction.SyncCategories }
        clickText(a, "Continue")
    }

    /** The screen shown in the nav host. */
    fun screen(a: MainActivity): Fragment? =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** What the current screen's view model holds of a type, e.g. the app's own QuestionsRepo. */
    fun <T> dependency(a: MainActivity, type: Class<T>): T {
        val viewModel = (screen(a) as LifecycleDataBindingFragment<*, *>).viewModel
        // Only fields declared on the view model's own class are searched; the first assignable
        // one is returned.
        val field = viewModel.javaClass.declaredFields.first { type.isAssignableFrom(it.type) }
        field.isAccessible = true
        return type.cast(field.get(viewModel))
    }

    /** Opens the menu's popup on the menu screen and clicks its item with this id. */
    fun menuItem(a: MainActivity, id: Int) {
        (screen(a) as MenuFragment).binding!!.menuPopupButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's items are looked up in the latest PopupWindow the app shows.
        shadowOf(a.application).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The views of the dialog shown last. */
    fun dialogViews(): List<View> = views(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * The splash's retryButton serves as Continue; it counts only when shown and enabled.
     */
    private fun continueButton(a: MainActivity): View? =
        (screen(a) as? SplashFragment)?.binding?.retryButton?.takeIf { it.isShown && it.isEnabled }

    /** The list row that shows title. */
    fun row(a: MainActivity, title: String): View {
        waitUntil { texts(a).contains(title) }
        var row: View = views(root(a)).first { it is TextView && it.isShown && it.text == title }
        // Climbs to the row, the direct child of the RecyclerView; a title outside any
        // RecyclerView ends in a ClassCastException.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** Taps the list row that shows title. */
    fun clickRow(a: MainActivity, title: String) {
        row(a, title).performClick()
        // waitUntil { true } is a single idle of the main looper.
        waitUntil { true }
    }

    /** Opens a category's game and taps the tour away; the first question loads after it. */
    fun startGame(a: MainActivity, vararg path: String): GameFragment {
        a.navigateSafely(MenuFragmentDirections.toCategoriesFragment())
        path.forEach { clickRow(a, it) }
        waitUntil { screen(a) is GameFragment }
        while (true) {
            // Each tap may bring up the next tour step, so tapping repeats until none is shown.
            val tour = views(root(a)).firstOrNull { it is FancyShowCaseView } ?: break
            tour.performClick()
            waitUntil { true }
        }
        return screen(a) as GameFragment
    }
}
