package top.fenvolin.quiz.di.providers

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.firebase.analytics.FirebaseAnalytics
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.repos.QuestionsRepo

/** Analytics logger */
class AnalyticsLogger(
    private val context: Context,
    private val questionsRepo: QuestionsRepo
) {

    /** Firebase analytics */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Logs the rate app event */
    fun logRateApp() {
        // Every event carries total_complete from buildBundle, which scans all questions on each
        // call, so the cost of logging grows with the number of questions.
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("rate_app", bundle)
    }

    /** Logs the sign in event */
    fun logSignIn() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("sign_in", bundle)
    }

    /** Logs the solved event */
    fun logSolved(correct: Boolean, category: Long, question: Long) {
        val bundle = buildBundle()
        bundle.putBoolean("correct", correct)
        bundle.putLong("category", category)
        bundle.putLong("question", question)
        // A question counts as complete when answered is non-zero; this count covers only the
        // given category.
        bundle.putInt("category_complete", questionsRepo.getAll().count {
            it.category == category && it.answered != 0L
        })
        firebaseAnalytics.logEvent("solved", bundle)
    }

    /** Logs the play event */
    fun logPlay(category: Long) {
        // This shares the play event name with logPlayCategory, but this one also carries
        // category_complete.
        val bundle = buildBundle()
        bundle.putLong("category", category)
        bundle.putInt("category_complete", questionsRepo.getAll().count {
            it.category == category && it.answered != 0L
        })
        firebaseAnalytics.logEvent("play", bundle)
    }

    /** Builds the base bundle */
    fun buildBundle(): Bundle {
        val bundle = Bundle()
        // The count is taken at the moment of logging, so it already includes any answer saved
        // before the call.
        bundle.putInt("total_complete", questionsRepo.getAll().count {
            it.answered != 0L
        })
        return bundle
    }

    /** Logs the reset all event */
    fun logResetAll() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("reset_all", bundle)
    }

    /** Logs the reset event */
    fun logReset(category: Category) {
        val bundle = buildBundle()
        bundle.putLong("category", category.id)
        firebaseAnalytics.logEvent("reset", bundle)
    }

    /** Logs the achievements event */
    fun logAchievements() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("achievements", bundle)
    }

    /** Logs the banner closed event */
    fun logBannerClosed() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("banner_closed", bundle)
    }

    /** Logs the banner shown event */
    fun logBannerShown() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("banner_shown", bundle)
    }

    /** Logs the coins rewarded */
    fun logCoinsRewarded() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("ads_coins_rewarded", bundle)
    }

    /** Logs the show ads clicked */
    fun logCoinsShowAds() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("ads_coins_show_ads", bundle)
    }

    /** Logs the coins dialog event */
    fun logCoinsDialog() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("ads_coins_dialog", bundle)
    }

    /** Logs the play category event */
    fun logPlayCategory(category: Long) {
        val bundle = buildBundle()
        bundle.putLong("category", category)
        firebaseAnalytics.logEvent("play", bundle)
    }

    /** Logs the hint 50 - 50 event */
    fun logHintFifty() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("hint_fifty", bundle)
    }

    /** Logs the hint solve event */
    fun logHintSolve() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("hint_solve", bundle)
    }

    /** Logs the hint time event */
    fun logHintTime() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("hint_time", bundle)
    }

    /** Logs the leaderboard event */
    fun logLeaderboard() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("leaderboard", bundle)
    }

    /** Logs the lives rewarded event */
    fun logLivesRewarded() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("ads_lives_rewarded", bundle)
    }

    /** Logs the lives show ads event */
    fun logLivesShowAds() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("ads_lives_show_ads", bundle)
    }

    /** Logs the lives dialog event */
    fun logLivesDialog() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("ads_lives_dialog", bundle)
    }

    /** Logs the navigation error */
    fun logNavigationError(controller: NavController?, direction: NavDirections, exception: Exception) {
        val bundle = buildBundle()
        // The value is null when there is no controller, no current destination or no label; the
        // key is still put with a null value.
        bundle.putString("controller", controller?.currentDestination?.label?.toString())
        bundle.putString("direction", direction.toString())
        // Both the localized and the plain message are kept, because they can differ and either
        // may be null.
        bundle.putString("exception", exception.localizedMessage)
        bundle.putString("exception2", exception.message)
        // Each stack frame becomes one string in order, so the whole trace travels with the event
        // regardless of its depth.
        bundle.putStringArray("trace", exception.stackTrace.map {
            it.toString()
        }.toTypedArray())
        firebaseAnalytics.logEvent("navigation_error", bundle)
    }

    /** Logs the about event */
    fun logAbout() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("about", bundle)
    }

    /** Logs the interesting facts event */
    fun logInterestingFacts() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("interesting_facts", bundle)
    }

    /** Logs the question history event */
    fun logHistory() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("history", bundle)
    }

    /** Logs the settings event */
    fun logSettings() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("settings", bundle)
    }

    /** Logs the stats event */
    fun logStats() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("stats", bundle)
    }

    /** Logs the settings event */
    fun logSettingsProgress(categoryId: Long, questionId: Long) {
        // This shares the settings event name with logSettings and adds the category, the question
        // and the category completion count.
        val bundle = buildBundle()
        bundle.putLong("category", categoryId)
        bundle.putLong("question", questionId)
        bundle.putInt("category_complete", questionsRepo.getAll().count {
            it.category == categoryId && it.answered != 0L
        })
        firebaseAnalytics.logEvent("settings", bundle)
    }

    /** Logs the out of time event */
    fun logOutOfTime(category: Long, question: Long) {
        val bundle = buildBundle()
        bundle.putLong("category", category)
        bundle.putLong("question", question)
        // Unlike logSolved, this event carries no category_complete count.
        firebaseAnalytics.logEvent("out_of_time", bundle)
    }

    /** Logs the premium show event */
    fun logPremiumShow() {
        val bundle = buildBundle()
        firebaseAnalytics.logEvent("premium_show", bundle)
    }
}
