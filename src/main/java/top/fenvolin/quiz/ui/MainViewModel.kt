/*
 * Links an activity to injected providers for preferences, play games, stats, in-app updates,
 * billing, analytics and resources. The activity passes its lifecycle calls (pause, resume,
 * activity results) through here, and they are forwarded to those providers. Install statuses come
 * in through a listener and are mapped onto three ObservableBoolean flags. Billing results are
 * mapped onto paidFlag, and data binding observes all four flags. Vibration and sound settings are
 * read once at construction and change only when refreshPrefs reads them again.
 */
package top.fenvolin.quiz.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.BillingManager
import top.fenvolin.quiz.di.providers.GamesController
import top.fenvolin.quiz.di.providers.InAppUpdater
import top.fenvolin.quiz.di.providers.PlayGamesHandler
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.di.providers.ResourceHelper
import java.util.Locale

class MainViewModel(
    private val prefsProvider: PrefsStore,
    private val adsProvider: PlayGamesHandler,
    private val playerStatsProvider: GamesController,
    private val updatesProvider: InAppUpdater,
    private val billingController: BillingManager,
    private val analyticsProvider: AnalyticsLogger,
    private val resourceProvider: ResourceHelper
) : BaseViewModel() {

    val events = EventViewModel()
    /**
     * Cached value, so a preference change made elsewhere shows here only after refreshPrefs.
     */
    var vibrationOn = prefsProvider.isVibrationOn()
        private set
    var soundOn = prefsProvider.isSoundsOn()
        private set

    val updatingFlag = ObservableBoolean()
    val updateAvailable = ObservableBoolean()
    val updateDownloaded = ObservableBoolean()
    /**
     * Starts as false; only a purchase that the billing callback reports makes it true.
     */
    val paidFlag = ObservableBoolean()

    fun pauseAds(activity: Activity) {
        adsProvider.onActivityPaused(activity)
    }

    /**
     * Each resume also asks the updater to install an update that has already finished
     * downloading.
     */
    fun resumeAdsAndUpdates(activity: Activity) {
        adsProvider.onActivityResumed(activity)
        updatesProvider.installIfDownloaded()
    }

    fun refreshPrefs() {
        vibrationOn = prefsProvider.isVibrationOn()
        soundOn = prefsProvider.isSoundsOn()
    }

    fun setPaidFlag(paid: Boolean) {
    }

    fun ensureLanguage() {
        // Runs only when the stored language is the string form of null, so any language already
        // saved is kept.
        if (prefsProvider.getLanguage() == null.toString()) {
            // Use the device language when it is among the supported codes, else the first code
            val language = currentLocale.language
            // The array needs at least one entry, because index 0 is read when no code matches.
            val languageCodes =
                resourceProvider.getStringArray(top.fenvolin.engeography.R.array.language_codes)
            var languageId = 0
            // The loop does not break, so the last matching index wins. Example: codes en, de, fr
            // with device "de" gives index 1, so "de" is stored; a device language of "ja" keeps
            // index 0, so "en" is stored.
            for (index in languageCodes.indices) {
                if (languageCodes[index] == language) {
                    languageId = index
                }
            }
            prefsProvider.setLanguage(languageCodes[languageId])
        }
    }

    fun initAds(activity: Activity) {
        adsProvider.initialize(activity)
    }

    fun connectBilling(act: Activity) {
        // The purchase call runs on the IO dispatcher, but its callback moves back to Main before
        // it touches the observable flags.
        viewModelScope.launch(Dispatchers.IO) {
            billingController.purchase(act) { paid ->
                viewModelScope.launch(Dispatchers.Main) {
                    setPaidFlag(true)
                    // paid is compared with true, so both a null and a false result set the flag
                    // to false.
                    if (paid == true) {
                        paidFlag.set(true)
                    } else {
                        paidFlag.set(false)
                    }
                }
            }
        }
    }

    fun reportNavigationError(
        navController: NavController?,
        direction: NavDirections,
        e: Exception
    ) {
        analyticsProvider.logNavigationError(navController, direction, e)
    }

    fun stopUpdates() {
        updatesProvider.onDestroy()
    }

    fun installUpdate() {
        updatesProvider.installUpdate()
    }

    fun isNotificationsOn(): Boolean = prefsProvider.isNotificationsOn()

    /**
     * Returns null when no expiry times are stored.
     */
    fun getFirstLifeTime(): Long? = prefsProvider.getLivesExpiryTimes().firstOrNull()

    fun startUpdateDownload(activity: Activity) {
        updatesProvider.downloadUpdate(activity)
    }

    fun observeUpdates(activity: Activity) {
        // The listener is set before startUpdates is called, so it is already in place for any
        // status that starting produces.
        updatesProvider.setStatusListener { status ->
            Logger.log(this, "updatesProvider.state $status")

            // Any status other than PENDING or DOWNLOADED clears all three flags, so the update UI
            // hides on unknown states.
            when (status) {
                // PENDING shows an update as available and in progress but not downloaded yet.
                InstallStatus.PENDING -> {
                    updateDownloaded.set(false)
                    updateAvailable.set(true)
                    updatingFlag.set(true)
                }

                // DOWNLOADED switches the UI from available to downloaded and keeps the updating
                // flag on.
                InstallStatus.DOWNLOADED -> {
                    updateDownloaded.set(true)
                    updateAvailable.set(false)
                    updatingFlag.set(true)
                }

                else -> {
                    updateDownloaded.set(false)
                    updateAvailable.set(false)
                    updatingFlag.set(false)
                }
            }
        }
        updatesProvider.startUpdates(activity)
    }

    /**
     * Every result goes to both providers, and each one decides whether the request code belongs
     * to it.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        playerStatsProvider.onActivityResult(requestCode, resultCode, data, activity)
        updatesProvider.onActivityResult(requestCode, resultCode, data)
    }

    val currentLocale: Locale
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            resourceProvider.getConfiguration().locales[0]
        else
            @Suppress("DEPRECATION")
            resourceProvider.getConfiguration().locale
}
