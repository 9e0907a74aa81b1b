/*
 * Connects the quiz to Google Play Games: it signs the player in, keeps per-account Games clients,
 * and turns each answered question into leaderboard scores and achievement unlocks. initSignIn
 * must run first to build the sign-in client and try a silent sign-in; signIn plus
 * onActivityResult cover the interactive path, and both routes end in onAccountConnected, which
 * creates the clients and publishes signedIn and playerName through LiveData. onQuestionSolved
 * then reads all questions from the repository and a stored streak, updates the streak, and feeds
 * updateScore and the unlock helpers. Until a client exists, every call that needs it skips its
 * work through safe calls.
 */
package top.fenvolin.quiz.di.providers

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.AnnotatedData
import com.google.android.gms.games.Games
import com.google.android.gms.games.GamesClient
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.games.Player
import com.google.android.gms.games.PlayersClient
import com.google.android.gms.games.leaderboard.LeaderboardScore
import com.google.android.gms.tasks.Task
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.data.repos.QuestionsRepo

class GamesController(
    private val prefsProvider: PrefsStore,
    private val resourceProvider: ResourceHelper,
    private val questionsRepo: QuestionsRepo,
) {

    /**
     * Set true only by onAccountConnected with a non-null account and false when silent or
     * interactive sign-in fails; onQuestionSolved requires exactly true, so an unset value also
     * blocks it.
     */
    val signedIn = MutableLiveData<Boolean>()
    /**
     * Holds the current player's display name, or null when loading the player fails.
     */
    val playerName = MutableLiveData<String?>()
    private var signInClient: GoogleSignInClient? = null
    private var achievementsClient: AchievementsClient? = null
    private var leaderboardsClient: LeaderboardsClient? = null
    private var playersClient: PlayersClient? = null
    private var gamesClient: GamesClient? = null
    /**
     * Cached raw leaderboard score; null until the first successful load, after which increments
     * are added locally and submitted without reloading.
     */
    private var score: Long? = null
    companion object {

        /**
         * Shared by the achievements and leaderboard screens; onActivityResult does not react to
         * this code.
         */
        private const val LEADERBOARD_REQUEST = 5001
        private const val RC_SIGN_IN = 9001
    }

    /**
     * The first matching branch wins, so 5 maps to 3 and only 6 to 9 map to 5; 0, negatives and
     * anything above 50 fall to 20. Example: streak 7 adds 5, streak 51 adds 20.
     */
    private fun updateScore(solvedStreak: Int) {
        val increment = when (solvedStreak) {
            1 -> 1L
            2, 3 -> 2L
            4, 5 -> 3L
            in 5..9 -> 5L
            in 10..50 -> 10L
            else -> 20L
        }
        Logger.log(this, "updateScore $score")

        // Here the increment is applied on the second pass, after onScoreLoaded fills score and
        // calls back in. If the load fails, score stays null, this question adds nothing, and the
        // next correct answer tries the load again.
        if (score == null) {
            // Load the player's current score first (span 2, collection 0), then add the increment
            val scoreTask = leaderboardsClient
                ?.loadCurrentPlayerLeaderboardScore(resourceProvider.getString(R.string.leaderboard_leaderboard_your_score), 2, 0)

            scoreTask
                ?.addOnSuccessListener { result -> onScoreLoaded(solvedStreak, result) }
                ?.addOnFailureListener { e -> onScoreLoadError(e) }
        }
        else {
            // The non-null assertion holds because this branch runs only when score is set.
            // Example: score 120 and streak 4 submit 123.
            val newScore = score!! + increment
            score = newScore

            Logger.log(this, "updateScore x $score")
            leaderboardsClient?.submitScore(resourceProvider.getString(R.string.leaderboard_leaderboard_your_score), newScore)
        }
    }

    /**
     * A null result from get() is taken as 0, so a player with no entry starts from zero; example:
     * streak 1 then submits 1.
     */
    private fun onScoreLoaded(solvedStreak: Int, result: AnnotatedData<LeaderboardScore>) {
        Logger.log(this, "showLeaderBoard ok")
        val scoreResult = result.get()
        score = scoreResult?.rawScore ?: 0
        updateScore(solvedStreak)
    }

    /**
     * Only logs; score is left null so a later call reloads it.
     */
    private fun onScoreLoadError(e: Exception) {
        Logger.log(this, "showLeaderBoard e: ${e.localizedMessage}")
        e.printStackTrace()
    }

    /**
     * Tier k is unlocked once at least k categories are solved, for tiers 1 to 10, and every
     * qualifying tier is sent again on each call. Example: 3 of 12 categories unlock tiers 1 to 3;
     * the all-categories achievement needs the count to equal the total.
     */
    private fun unlockCategoryAchievements(categoriesSolved: Int, totalCategories: Int) {
        Logger.log(this, "achievementsCategories $categoriesSolved")
        if (categoriesSolved > 0) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_1))
        if (categoriesSolved > 1) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_2))
        if (categoriesSolved > 2) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_3))
        if (categoriesSolved > 3) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_4))
        if (categoriesSolved > 4) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_5))
        if (categoriesSolved > 5) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_6))
        if (categoriesSolved > 6) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_7))
        if (categoriesSolved > 7) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_8))
        if (categoriesSolved > 8) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_9))
        if (categoriesSolved > 9) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_10))
        if (categoriesSolved == totalCategories) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_categories_all))
    }

    /**
     * Each check is a strict "greater than" one below the milestone, so 10 questions unlock the 10
     * tier. Example: 155 unlocks every tier from 10 to 100 plus 150.
     */
    private fun unlockQuestionAchievements(solvedCount: Int) {
        Logger.log(this, "achievementsQuestions $solvedCount")
        if (solvedCount > 9) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_10))
        if (solvedCount > 19) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_20))
        if (solvedCount > 29) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_30))
        if (solvedCount > 39) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_40))
        if (solvedCount > 49) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_50))
        if (solvedCount > 59) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_60))
        if (solvedCount > 69) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_70))
        if (solvedCount > 79) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_80))
        if (solvedCount > 89) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_90))
        if (solvedCount > 99) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_100))
        if (solvedCount > 149) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_150))
        if (solvedCount > 299) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_300))
        if (solvedCount > 499) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_500))
        if (solvedCount > 749) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_750))
        if (solvedCount > 999) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_questions_1000))
    }

    /**
     * Milestones are 10, 20, 30, 40, 50, 70 and 100 consecutive correct answers; example: a streak
     * of 55 unlocks the first five.
     */
    private fun unlockStreakAchievements(solvedStreak: Int) {
        Logger.log(this, "achievementsStreaks $solvedStreak")
        if (solvedStreak > 9) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_10))
        if (solvedStreak > 19) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_20))
        if (solvedStreak > 29) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_30))
        if (solvedStreak > 39) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_40))
        if (solvedStreak > 49) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_50))
        if (solvedStreak > 69) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_70))
        if (solvedStreak > 99) achievementsClient?.unlock(resourceProvider.getString(R.string.ach_streak_100))
    }

    /**
     * A null account returns without touching signedIn. signedIn turns true before the player
     * lookup finishes, so playerName arrives later.
     */
    private fun onAccountConnected(account: GoogleSignInAccount?, activity: Activity) {
        Logger.log(this, "onAccConnected e $account")
        if (account == null) return

        signedIn.setValue(true)
        achievementsClient = Games.getAchievementsClient(activity, account)
        leaderboardsClient = Games.getLeaderboardsClient(activity, account)
        playersClient = Games.getPlayersClient(activity, account)
        gamesClient = Games.getGamesClient(activity, account)
        // Anchors the platform's popups to the activity's main_view, so that view must exist in
        // the activity's layout.
        gamesClient?.setViewForPopups(activity.findViewById(R.id.main_view))
        playersClient?.currentPlayer?.addOnCompleteListener { task -> onPlayerLoaded(task) }
    }

    private fun onPlayerLoaded(it: Task<*>) {
        if (it.isSuccessful) {
            // The result is cast to Player; Task listeners added without an executor run on the
            // main thread, where setValue must be called.
            playerName.setValue((it.result!! as Player).displayName)
        } else {
            Logger.log(this, "onAccConnected e ${it.exception?.localizedMessage}")
            it.exception?.printStackTrace()
            playerName.setValue(null)
        }
    }

    /**
     * Reuses the leaderboard request code.
     */
    private fun startAchievementsActivity(activity: Activity, intent: Intent) {
        Logger.log(this, "showAchievements ok")
        activity.startActivityForResult(intent, LEADERBOARD_REQUEST)
    }

    private fun onAchievementsError(e: Exception) {
        Logger.log(this, "showAchievements e: ${e.localizedMessage}")
    }

    private fun startLeaderboardActivity(activity: Activity, intent: Intent) {
        Logger.log(this, "showLeaderBoard ok")
        activity.startActivityForResult(intent, LEADERBOARD_REQUEST)
    }

    private fun onLeaderboardIntentError(e: Exception) {
        Logger.log(this, "showLeaderBoard e: ${e.localizedMessage}")
        e.printStackTrace()
    }

    /**
     * Success passes the account on; failure sets signedIn false so observers see the player as
     * signed out.
     */
    private fun onSilentSignInResult(activity: Activity, task: Task<*>) {
        if (task.isSuccessful) {
            onAccountConnected(task.result as GoogleSignInAccount?, activity)
        } else {
            Logger.log(this, "silentSignIn e ${task.exception?.localizedMessage}")
            task.exception?.printStackTrace()
            signedIn.setValue(false)
        }
    }

    /**
     * Does nothing unless signed in, so the stored streak also changes only while signed in. A
     * category counts as solved when every question in it has a non-zero answered value, while
     * solvedCount counts only positive values.
     */
    fun onQuestionSolved(
        questionId: Long,
        questionCorrect: Boolean,
    ) {
        Logger.log(this, "solveQuestion $questionId e: $questionCorrect")

        if (signedIn.value != true) return

        val questions = questionsRepo.getAll()
        val categories = questions.groupBy { q -> q.category }
        val categoriesSolved = categories.values.count { qs -> qs.all{ q -> q.answered != 0L } }
        val solvedCount = questions.count { q -> q.answered > 0 }
        val solvedStreak = prefsProvider.getIntByKey("solved_streak")

        if (questionCorrect) {
            // The incremented streak drives both score and streak achievements; example: a stored
            // 9 becomes 10, adding 10 points and unlocking the 10 streak.
            prefsProvider.putInt("solved_streak", solvedStreak + 1)
            updateScore(solvedStreak + 1)
            unlockStreakAchievements(solvedStreak + 1)
        }
        else {
            // A wrong answer resets the streak without changing the score, but question and
            // category achievements are still checked below.
            prefsProvider.putInt("solved_streak", 0)
        }

        unlockQuestionAchievements(solvedCount)
        // When no category is solved, the helper is skipped, which also stops the all-categories
        // check.
        if (categoriesSolved > 0) unlockCategoryAchievements(categoriesSolved, categories.keys.size)
    }

    /**
     * Must run before signIn or silentSignIn, which do nothing useful while the client is null.
     */
    fun initSignIn(activity: Activity) {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestEmail().build()
        signInClient = GoogleSignIn.getClient(activity, signInOptions)
        silentSignIn(activity)
    }

    /**
     * The activity must forward its results here; only RC_SIGN_IN is handled, and getResult throws
     * ApiException when sign-in failed.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        if (requestCode == RC_SIGN_IN) {
            Logger.log(this, "onActivityResult ? $resultCode")
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                Logger.log(this, "onActivityResult x $account")
                onAccountConnected(account, activity)
            } catch (e: ApiException) {
                Logger.log(this, "onActivityResult e ${task.exception?.localizedMessage}")
                e.printStackTrace()
                signedIn.setValue(false)
            }
        }
    }

    /**
     * Does nothing until onAccountConnected has created the achievements client.
     */
    fun showAchievements(activity: Activity) {
        Logger.log(this, "showAchievements ?")
        achievementsClient?.achievementsIntent
            ?.addOnSuccessListener { result -> startAchievementsActivity(activity, result) }
            ?.addOnFailureListener { e: Exception -> onAchievementsError(e) }
    }

    /**
     * The outcome comes back through onActivityResult with RC_SIGN_IN.
     */
    fun signIn(activity: Activity) {
        activity.startActivityForResult(signInClient?.signInIntent, RC_SIGN_IN)
    }

    /**
     * Does nothing until a leaderboards client exists.
     */
    fun showLeaderboard(activity: Activity) {
        Logger.log(this, "showLeaderBoard ?")
        leaderboardsClient
            ?.getLeaderboardIntent(resourceProvider.getString(R.string.leaderboard_leaderboard_your_score))
            ?.addOnSuccessListener { result -> startLeaderboardActivity(activity, result) }
            ?.addOnFailureListener { e: Exception -> onLeaderboardIntentError(e) }
    }

    /**
     * The listener is scoped to the activity, so the Tasks library drops it when that activity
     * stops.
     */
    fun silentSignIn(activity: Activity) {
        signInClient
            ?.silentSignIn()
            ?.addOnCompleteListener(activity) {
                onSilentSignInResult(
                    activity,
                    it,
                )
            }
    }
}
