/*
 * Hosts the app's navigation and connects the view model, locale helper, tutorial steps, update
 * buttons and an analytics event stream. onCreate sets the status bar colors, starts collecting
 * events that become sounds, vibration or the paid flag, registers the menu and game tutorial
 * steps, and starts updates and billing. onPause queues reminder work when notifications are on,
 * and onResume cancels it all by tag, so reminders are pending only while the activity is out of
 * the foreground. Locale handling runs through the delegate, which is forwarded every context and
 * lifecycle hook it needs.
 */
package top.fenvolin.quiz.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseActivity
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.base.utils.UserEventCollector
import top.fenvolin.quiz.base.utils.UserEventFlowWrapper
import top.fenvolin.quiz.databinding.QuizFragmentBinding
import top.fenvolin.quiz.ui.game.GameFragment
import top.fenvolin.quiz.ui.menu.MenuFragment
import top.fenvolin.quiz.ui.settings.SettingsFragmentDirections
import top.fenvolin.quiz.utils.NotificationLiveWorker
import top.fenvolin.quiz.utils.NotificationRetWorker
import top.fenvolin.quiz.utils.ShowcaseHelper
import top.fenvolin.quiz.utils.ShowcaseHelper.ScreenGroup
import top.fenvolin.quiz.utils.ShowcaseHelper.ShowcaseStep
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<MainViewModel, QuizFragmentBinding>() {

    override val viewModelClass = MainViewModel::class.java
    override val layoutId = R.layout.activity_main
    override val variableId = 36

    /**
     * Fetched on first use, which happens only for CLICK events while vibration is on.
     */
    val vibrator: Vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    private val localeHelper = LocaleHelperActivityDelegateImpl()
    private val tutorialManager = ShowcaseHelper(this)
    /**
     * Both reminder jobs wait until the battery is not low.
     */
    private val workConstraints = Constraints.Builder().setRequiresBatteryNotLow(true).build()

    /**
     * The LIVE reminder is queued only for unpaid users with a known time, and its delay is oldDt
     * minus now. For example, oldDt ten minutes ahead gives 600000 ms. The RET reminder is queued
     * on every call, whether or not the user has paid.
     */
    private fun scheduleNotifications(oldDt: Long?) {
        if (!viewModel.paidFlag.get()) {
            if (oldDt != null) {

                val notification =
                    OneTimeWorkRequest.Builder(NotificationLiveWorker::class.java).addTag("LIVE").setConstraints(workConstraints)
                        .setInitialDelay(oldDt - Date().time, TimeUnit.MILLISECONDS)
                        .setInputData(Data.Builder().build()).build()
                WorkManager.getInstance(this).enqueue(notification)
            }
        }


        // 72 * 60 * 60 * 1000 = 259200000 ms, which is three days.
        val retNotification = OneTimeWorkRequest.Builder(NotificationRetWorker::class.java).addTag("RET")
            .setInitialDelay(72 * 60 * 60 * 1000L, TimeUnit.MILLISECONDS).setConstraints(workConstraints)
            .setInputData(Data.Builder().build()).build()
        WorkManager.getInstance(this).enqueue(retNotification)
    }

    /**
     * These tags must match the ones added in scheduleNotifications, or the queued work survives
     * the cancel.
     */
    private fun cancelNotifications() {
        WorkManager.getInstance(this).cancelAllWorkByTag("RET")
        WorkManager.getInstance(this).cancelAllWorkByTag("LIVE")
    }

    /**
     * Navigation.findNavController throws IllegalStateException, rather than returning null, when
     * the view has no controller.
     */
    private fun findNavController(viewId: Int): NavController? {
        return Navigation.findNavController(this, viewId)
    }

    fun getTutorialManager(): ShowcaseHelper {
        return tutorialManager
    }

    // Perceived darkness from luminance weights
    fun isDarkColor(@ColorInt color: Int): Boolean {
        // Luminance is scaled to 0..1 and inverted. White gives 0 (not dark). Pure red gives 1 -
        // 0.299 = 0.701 (dark). Gray 128 gives about 0.498, which is just under the threshold.
        val darkness =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness >= 0.5
    }

    /**
     * navigate throws IllegalArgumentException when the current destination cannot take the
     * direction. Both exception types are handed to the view model instead of ending the activity.
     */
    fun navigateSafely(direction: NavDirections) {
        try {
            findNavController(R.id.nav_host_fragment)?.navigate(direction)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            viewModel.reportNavigationError(
                findNavController(R.id.nav_host_fragment), direction, e
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            viewModel.reportNavigationError(
                findNavController(R.id.nav_host_fragment), direction, e
            )
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every MainActivity instance rather than held
         * per activity.
         */
        private var lastSoundId: Int? = null

        private fun clearSoundId() {
            lastSoundId = null
        }

        private fun runSoundCallback(callback: () -> Unit) {
            callback()
        }

        private fun releasePlayer(mp: MediaPlayer) {
            mp.release()
        }

        private fun onCloseUpdateClick(activity: MainActivity, view: View) {
            activity.viewModel.updatingFlag.set(false)
        }

        private fun onDownloadUpdateClick(activity: MainActivity, view: View) {
            activity.viewModel.startUpdateDownload(activity)
        }

        private fun onInstallUpdateClick(activity: MainActivity, view: View) {
            activity.viewModel.installUpdate()
        }

        /**
         * Reapplies the stored language and then restarts from the splash screen, so the screens
         * are rebuilt with the new locale.
         */
        private fun onLanguageChanged(activity: MainActivity, t: Unit) {
            activity.restoreLanguage()
            val direction = SettingsFragmentDirections.toSplashFragment()
            activity.navigateSafely(direction)
        }
    }

    /**
     * A no-argument Handler uses the looper of the thread that creates it, here the main thread.
     */
    private val uiHandler = Handler()

    // Lets the same sound be played again once the delay has passed
    private val soundCallback = {
        clearSoundId()
    }

    /**
     * The same id is ignored until the 200 ms callback clears lastSoundId, while a different id
     * plays at once. For example, correct at 0 ms plays, correct at 100 ms is skipped, and correct
     * at 250 ms plays. Any pending callback clears whatever id is stored at that moment.
     */
    private fun playSound(soundId: Int) {
        if (lastSoundId == null || lastSoundId != soundId) {
            lastSoundId = soundId
            uiHandler.postDelayed({ runSoundCallback(soundCallback) }, 200)
            // A new player is created for every sound and released by its own completion listener.
            val player = MediaPlayer.create(this, soundId)
            player.start()
            player.setOnCompletionListener { mp: MediaPlayer? -> releasePlayer(mp!!) }
        }
    }


    /**
     * Back to the menu, the app's home, from any screen above it.
     */
    fun exitToMain() {
        // With inclusive set to false the menu stays on the stack. If the menu is not on the
        // stack, nothing is popped.
        findNavController(R.id.nav_host_fragment)?.popBackStack(R.id.menuFragment, false)
    }

    /**
     * Menu and splash are roots, so back closes the app from them. A null current destination
     * falls to navigateUp.
     */
    fun handleBackPress() {
        findNavController(R.id.nav_host_fragment)?.let { controller ->
            val currentDestination = controller.currentDestination?.id

            when (currentDestination) {
                R.id.menuFragment -> finish()
                R.id.splashFragment -> finish()
                else -> controller.navigateUp() // Normal back press behavior
            }
        }
    }

    suspend fun observeUserEvents() {
        // buffer(1) lets one event wait while the previous one is still being handled.
        val eventFlow = AnalyticsTracker.eventFlow.asSharedFlow().buffer(1)
        val userEventFlow = UserEventFlowWrapper(eventFlow)
        val collector = UserEventCollector(userEventFlow)

        collector.collect(object : FlowCollector<AnalyticsEvent> {
            override suspend fun emit(event: AnalyticsEvent) {
                // Sounds require soundOn (the sounds switch) and vibration requires vibrationOn
                // (the vibration switch); sound payloads other than 1, 2 and 3 are ignored.
                when (event.type) {
                    // Setting paidFlag makes scheduleNotifications skip the LIVE reminder from
                    // then on.
                    EventType.PURCHASE -> viewModel.paidFlag.set(true)
                    EventType.SOUND -> if (viewModel.soundOn) {
                        when (event.payload) {
                            1 -> {
                                playSound(R.raw.correct)
                            }

                            2 -> {
                                playSound(R.raw.error)
                            }

                            3 -> {
                                playSound(R.raw.hint)
                            }
                        }
                    }

                    EventType.CLICK -> {
                        if (viewModel.vibrationOn) {
                            // Vibrates for 100 ms.
                            vibrator.vibrate(100)
                        }
                        if (viewModel.soundOn) {
                            playSound(R.raw.click)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * The stored value is used directly as a language code. A missing or blank value leaves the
     * current locale in place.
     */
    fun restoreLanguage() {
        val preferences = getSharedPreferences("words", MODE_PRIVATE)
        val position = preferences.getString("language", "")
        if (!position.isNullOrBlank()) {
            val language = Locale(position)
            setLocale(language)
        }
    }

    open fun setLocale(locale: Locale) {
        localeHelper.setLocale(this, locale)
    }

    /**
     * Wraps the base context so that resources load in the stored locale from the start.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeHelper.attachBaseContext(newBase))
    }

    override fun getDelegate(): AppCompatDelegate {
        return localeHelper.getAppCompatDelegate(super.getDelegate())
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun createConfigurationContext(configuration: Configuration): Context {
        val context = super.createConfigurationContext(configuration)
        return LocaleHelper.onAttach(context)
    }

    override fun getApplicationContext(): Context {
        return localeHelper.getApplicationContext(super.getApplicationContext())
    }

    /**
     * Returns false when there is no controller result to go up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.nav_host_fragment)?.navigateUp() ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data, this)
    }

    /**
     * super is not called, so all back handling goes through handleBackPress.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.log(this, "onCreate")
        viewModel.initAds(this)

        // Resets the flags first, so a light-status flag from earlier does not carry over when the
        // bar color is dark.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val topColor = ContextCompat.getColor(this, R.color.bg_global_top)
            window.statusBarColor = topColor
            // Dark icons are requested only when isDarkColor reports the bar color as not dark,
            // which keeps them readable; the flag needs API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isDarkColor(topColor)) {
                // Assigns rather than ORs, which replaces any other visibility flags with the
                // light-status flag alone.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

        }

        // lifecycleScope cancels this collection when the activity is destroyed. observeUserEvents
        // suspends for as long as it collects.
        lifecycleScope
            .launch {
                withContext(Dispatchers.Main) {
                    observeUserEvents()
                }
            }
        viewModel.ensureLanguage()
        localeHelper.onCreate(this)

        // Each group ties a fragment class to its ordered steps.
        val screenGroups = tutorialManager.getScreenGroups()
        val menuSteps = arrayListOf<ShowcaseStep>()
        menuSteps.addAll(
            listOf(
                ShowcaseStep(R.id.menu, getString(R.string.tutorial_menu_settings), false),
                ShowcaseStep(R.id.viewHistory, getString(R.string.tutorial_menu_history), true),
                ShowcaseStep(R.id.coins, getString(R.string.tutorial_menu_coins), false),
                ShowcaseStep(R.id.lives, getString(R.string.tutorial_menu_lives), false),
            )
        )
        screenGroups.add(ScreenGroup(MenuFragment::class, menuSteps))
        val gameSteps = arrayListOf<ShowcaseStep>()

        gameSteps.addAll(
            listOf(
                ShowcaseStep(R.id.timer, getString(R.string.tutorial_game_timer), true,),
                ShowcaseStep(R.id.options, getString(R.string.tutorial_game_options),  true,),
                ShowcaseStep(R.id.hints, getString(R.string.tutorial_game_hints),  true,),
            )
        )
        screenGroups.add(ScreenGroup(GameFragment::class, gameSteps))

        // Back closes the update prompt, next installs the update and prev starts the download.
        binding?.backButton?.setOnClickListener { view -> onCloseUpdateClick(this, view) }
        binding?.nextButton?.setOnClickListener { view -> onInstallUpdateClick(this, view) }
        binding?.prevButton?.setOnClickListener { view -> onDownloadUpdateClick(this, view) }

        viewModel.observeUpdates(this)

        viewModel.connectBilling(this)

        // Every emission triggers a language reload and a jump to the splash screen.
        viewModel.events.events.observe(this) { t -> onLanguageChanged(this, t) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the update observation started in onCreate.
        viewModel.stopUpdates()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseAds(this)
        // Reminders are scheduled only when the reminders switch is on and the activity leaves the
        // foreground; onResume cancels them again.
        if (viewModel.isNotificationsOn()) {
            Logger.log(this, "ppp 1")
            val firstDt = viewModel.getFirstLifeTime()
            // Logs the stored time and the seconds since it. A null time counts as 0, so the
            // seconds shown are measured from the epoch.
            Logger.log(this, "ppp 2 $firstDt ${(Date().time - (firstDt ?: 0)) / 1000}")
            scheduleNotifications(firstDt)
        } else {
            Logger.log(this, "ppp 0")
        }
        localeHelper.onPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeAdsAndUpdates(this)
        localeHelper.onResumed(this)
        // Clears the reminders queued in onPause, so a reminder only fires if the app stays in the
        // background long enough.
        cancelNotifications()
    }
}
