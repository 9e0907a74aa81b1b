/*
 * Holds the lives dialog's bindable state and connects the rewarded-video provider's callbacks to
 * one result listener. The countdown and lives events are taken from the regenerator once, when
 * the view model is built. The dialog sets a listener and then calls observeRewardedVideo. A
 * reward sets the rewarded flag, and closing the video passes that flag to the listener.
 */
package top.fenvolin.quiz.ui.common.lives

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.utils.LiveEvent
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.di.providers.PlayGamesHandler
import top.fenvolin.quiz.di.providers.PrefsStore
import top.fenvolin.quiz.di.providers.SignInCallbacks

class LivesViewModel(
    private val livesProvider: LivesRegenerator,
    private val analyticsProvider: AnalyticsLogger,
    private val prefsProvider: PrefsStore,
    private val adsProvider: PlayGamesHandler,
) :
    BaseViewModel() {

    private val countdownEvent: LiveEvent<Int> = livesProvider.getCountdownLive()
    /**
     * refreshLives is called once, at construction, and its returned event is kept for the dialog
     * to observe.
     */
    private val livesEvent: LiveEvent<Int> = livesProvider.refreshLives()
    private val adAvailable = ObservableBoolean()
    private val livesValue = ObservableInt()
    /**
     * Shows "-" until the first countdown value arrives.
     */
    private val timerText = ObservableField<String>("-")
    private var resultListener: ((success: Boolean) -> Unit)? = null
    /**
     * Set by onVideoRewarded, cleared by onVideoShowFailed, and read when the video closes.
     */
    private var rewarded = false

    init {

        analyticsProvider.logLivesDialog()
    }

    fun showRewardedVideo() {
        adsProvider.showRewardedVideo()
    }

    fun getAdAvailable(): ObservableBoolean = adAvailable
    fun getTimerText(): ObservableField<String> = timerText
    fun getCountdownEvent(): LiveEvent<Int> = countdownEvent
    fun getLivesValue(): ObservableInt = livesValue
    fun getLivesEvent(): LiveEvent<Int> = livesEvent
    /**
     * Counts the entries in the stored expiry-times list.
     */
    fun getStoredLivesCount(): Int = prefsProvider.getLivesExpiryTimes().size
    fun getResultListener() = resultListener
    fun initialize(activity: FragmentActivity) {
        adsProvider.initialize(activity)
    }

    fun consumeLife() {
        // Delegates straight to the regenerator's refillLives.
        livesProvider.refillLives()
    }

    private fun markRewarded() {
        rewarded = true
        analyticsProvider.logLivesRewarded()
    }

    fun updateTimer(seconds: Int) {
        // -1 clears the text. Other values split into minutes and seconds; for example, 125 gives
        // "02:05" and 6000 gives "100:00".
        if (seconds != -1) {
            val m = seconds / 60
            val s = seconds % 60
            timerText.set(String.format("%02d:%02d", m, s))
        } else {
            timerText.set(null)
        }
    }

    fun setResultListener(listener: ((success: Boolean) -> Unit)?) {
        resultListener = listener
    }

    /**
     * The listener is replaced on each call. The loading flag is set only when the provider
     * reports it is available, and later follows availability changes.
     */
    fun observeRewardedVideo() {
        // Only ever sets the flag to true here. If no video is available, the flag keeps its
        // previous value until an availability change arrives.
        if (adsProvider.isRewardedVideoAvailable()) adAvailable.set(true)
        adsProvider.setRewardedVideoCallback(object : SignInCallbacks {


            // The reward flag is reset here, so a later close reports failure unless a reward
            // sets it again first.
            override fun onVideoShowFailed() {
                rewarded = false
            }

            override fun onVideoClosed() {
                // Passes the current flag to the listener; with no listener set, nothing is
                // reported.
                resultListener?.invoke(rewarded)
            }

            override fun onVideoOpened() {
                analyticsProvider.logLivesShowAds()
            }

            override fun onVideoRewarded() {
                markRewarded()
            }

            override fun onVideoAvailabilityChanged(available: Boolean) {
                adAvailable.set(available)

            }
        })
    }


}
