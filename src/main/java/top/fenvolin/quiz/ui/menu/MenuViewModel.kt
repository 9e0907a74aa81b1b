package top.fenvolin.quiz.ui.menu

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import io.objectbox.android.ObjectBoxLiveData
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.utils.LiveEvent
import top.fenvolin.quiz.data.models.NativeAds
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.Question_
import top.fenvolin.quiz.data.repos.AdsRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.GamesController
import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.di.providers.PrefsStore

class MenuViewModel(
        private val prefsProvider: PrefsStore,
        private val questionsRepo: QuestionsRepo,
        private val coinsProvider: LivesCounter,
        private val livesProvider: LivesRegenerator,
        private val analyticsProvider: AnalyticsLogger,
        private val playerStatsProvider: GamesController,
        private val adsRepo: AdsRepo
) : BaseViewModel() {

    /**
     * Only answered questions (answered not 0) are included.
     */
    val questions = ObjectBoxLiveData<Question>(questionsRepo.query().notEqual(Question_.answered, 0L).build())
    val clickTimestamp = ObservableInt()
    val loading = ObservableInt()

    fun logSessionStart() {
        analyticsProvider.logSettings()
    }

    fun logSessionEnd() {
        analyticsProvider.logStats()
    }

    val lives : LiveEvent<Int> = livesProvider.refreshLives()
    val rewardVisible = ObservableInt()
    val coins : LiveEvent<Int> = coinsProvider.getLivesLiveData()
    val interstitialVisible = ObservableInt()
    val statusText: LiveData<String?> = playerStatsProvider.playerName
    val statsFlag : LiveData<Boolean> = playerStatsProvider.signedIn
    /**
     * Computed on every read, so two reads may return different ads from adsRepo.
     */
    val nativeAds: NativeAds?
        get() = adsRepo.nextMainAd()
    val adsEnabled = ObservableBoolean(true)

    fun canShowAd(): Boolean {
        // Returns false while the new clickTimestamp value is less than 50 above the stored one,
        // e.g. stored 100 and current 140 gives 40, so no ad.
        if (clickTimestamp.get() - prefsProvider.getThemeIndex() < 50) {
            return false
        }
        // adsEnabled starts true, so this returns false until something clears it.
        if (adsEnabled.get()) {
            return false
        }
        // The stored value only moves when both checks pass, so a rejected call does not restart
        // the 50 window.
        prefsProvider.setThemeIndex(clickTimestamp.get())
        return true
    }

    /**
     * Returns true only when isEnabled() is false, and then wipes every stored preference first.
     */
    fun consumeFirstRun(): Boolean {
        if (prefsProvider.isEnabled()) {
            return false
        }
        prefsProvider.clearAll()
        return true
    }

    /**
     * A null activity skips the call, but the analytics event is logged either way.
     */
    fun showInterstitial(activity: Activity?) {
        activity?.let { playerStatsProvider.showAchievements(it) }
        analyticsProvider.logAchievements()
    }

    /**
     * As above: the event is logged even when the activity is null.
     */
    fun showRewardedAd(activity: Activity?) {
        activity?.let { playerStatsProvider.showLeaderboard(it) }
        analyticsProvider.logLeaderboard()
    }

    fun showNativeAd(activity: Activity) {
        playerStatsProvider.initSignIn(activity)
    }

    fun showBannerAd(activity: Activity) {
        playerStatsProvider.signIn(activity)
        analyticsProvider.logSignIn()
    }

    fun logLevelStart() {
        analyticsProvider.logAbout()
    }

    fun logLevelEnd() {
        analyticsProvider.logInterestingFacts()
    }

    fun logQuizStart() {
        analyticsProvider.logHistory()
    }

    fun logQuizEnd() {
        analyticsProvider.logPremiumShow()
    }

    fun logScreenView() {
        analyticsProvider.logRateApp()
    }

    companion object {
    }
}
