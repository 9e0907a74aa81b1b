/*
 * Serves the menu screen: it exposes an ObjectBox live query of answered questions, observable
 * counters, lives and coin streams from their providers, and the player name and sign-in state
 * from the games controller. Most methods forward a tap to the games controller, the analytics
 * logger or both, calling the controller first. canShowAd and consumeFirstRun read and update
 * values in the prefs store, so their answers persist across launches and each true result changes
 * what the next call sees.
 */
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
    /**
     * Bound counts that this class never fills; canShowAd reads answeredCount, so its result is
     * only meaningful after the screen has set that value.
     */
    val answeredCount = ObservableInt()
    val correctCount = ObservableInt()

    fun logSettingsView() {
        analyticsProvider.logSettings()
    }

    fun logStatsView() {
        analyticsProvider.logStats()
    }

    /**
     * Obtained once, when the view model is built, so every observer shares this one stream for
     * the view model's lifetime.
     */
    val lives : LiveEvent<Int> = livesProvider.refreshLives()
    val livesCount = ObservableInt()
    val coins : LiveEvent<Int> = coinsProvider.getCoinsLiveData()
    val coinsCount = ObservableInt()
    val playerName: LiveData<String?> = playerStatsProvider.playerName
    val signedIn : LiveData<Boolean> = playerStatsProvider.signedIn
    /**
     * This getter has no backing field, so each read calls nextMainAd again instead of reusing an
     * earlier result.
     */
    val nativeAds: NativeAds?
        get() = adsRepo.nextMainAd()
    val adsEnabled = ObservableBoolean(true)

    fun canShowAd(): Boolean {
        // Returns false while the new answeredCount value is less than 50 above the stored one,
        // e.g. stored 100 and current 140 gives 40, so no ad.
        if (answeredCount.get() - prefsProvider.getPremiumShowCount() < 50) {
            return false
        }
        if (adsEnabled.get()) {
            return false
        }
        // Reached only when the gap is at least 50 and adsEnabled is off. Storing the current
        // count restarts the gap: with 100 stored and a current count of 150, it stores 150 and
        // returns true, and the next true needs a count of at least 200.
        prefsProvider.setPremiumShowCount(answeredCount.get())
        return true
    }

    /**
     * Returns true only when isSyncImagesOffered() is false, and then records the offer as made.
     */
    fun consumeFirstRun(): Boolean {
        if (prefsProvider.isSyncImagesOffered()) {
            return false
        }
        prefsProvider.markSyncImagesOffered()
        return true
    }

    /**
     * A null activity skips the games-controller call, but the analytics event is still logged.
     */
    fun showAchievements(activity: Activity?) {
        activity?.let { playerStatsProvider.showAchievements(it) }
        analyticsProvider.logAchievements()
    }

    fun showLeaderboard(activity: Activity?) {
        activity?.let { playerStatsProvider.showLeaderboard(it) }
        analyticsProvider.logLeaderboard()
    }

    fun initSignIn(activity: Activity) {
        playerStatsProvider.initSignIn(activity)
    }

    fun signIn(activity: Activity) {
        playerStatsProvider.signIn(activity)
        analyticsProvider.logSignIn()
    }

    fun logAboutView() {
        analyticsProvider.logAbout()
    }

    fun logFactsView() {
        analyticsProvider.logInterestingFacts()
    }

    fun logHistoryView() {
        analyticsProvider.logHistory()
    }

    fun logPremiumView() {
        analyticsProvider.logPremiumShow()
    }

    fun logRateAppClick() {
        analyticsProvider.logRateApp()
    }

    companion object {
    }
}
