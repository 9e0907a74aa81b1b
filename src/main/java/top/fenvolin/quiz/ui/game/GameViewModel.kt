/*
 * Runs the quiz screen's state for one question at a time. loadNextQuestion picks an unanswered
 * question from the chosen category, shuffles its answer and three variants into options A to D,
 * and starts a countdown. A tap, a skip or a timeout all end in finishQuestion, which stops the
 * timer, saves the result and fires the RewardController events. Outside practice mode,
 * finishQuestion may also store an ad reward in rewardFlow, which the fullscreen callback pays out
 * in onRewarded. updateCoinsCount and updateLives must be fed current counts, because hint
 * availability and hasLivesLeft depend only on those cached values.
 */
package top.fenvolin.quiz.ui.game

import android.app.Activity
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Date
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.base.utils.AnalyticsEvent
import top.fenvolin.quiz.base.utils.AnalyticsTracker
import top.fenvolin.quiz.base.utils.EventType
import top.fenvolin.quiz.base.utils.Logger
import top.fenvolin.quiz.data.helpers.AnswerOption
import top.fenvolin.quiz.data.models.Category
import top.fenvolin.quiz.data.models.Question
import top.fenvolin.quiz.data.models.RewardType
import top.fenvolin.quiz.data.repos.CategoriesRepo
import top.fenvolin.quiz.data.repos.QuestionsRepo
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.GamesController
import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.LivesRegenerator
import top.fenvolin.quiz.di.providers.PlayGamesHandler
import top.fenvolin.quiz.di.providers.ResourceHelper
import top.fenvolin.quiz.di.providers.UpdateCallbacks
import top.fenvolin.quiz.utils.ActionRunner

/**
 * Drives one quiz question at a time: shuffles the four answers, runs the countdown and applies
 * the costs and ad rewards that follow each answer. Outside practice mode, hints cost from
 * coinsProvider and wrong answers or timeouts call livesProvider.useLife().
 */
class GameViewModel(
    private val questionsRepo: QuestionsRepo,
    private val categoriesRepo: CategoriesRepo,
    private val livesProvider: LivesRegenerator,
    private val coinsProvider: LivesCounter,
    private val analyticsProvider: AnalyticsLogger,
    private val playerStatsProvider: GamesController,
    private val adsProvider: PlayGamesHandler,
    private val resourceProvider: ResourceHelper,
) : BaseViewModel() {
    val rewardController = RewardController()
    val currentQuestion = ObservableField<Question>()
    val isPractice = ObservableBoolean(true)
    val isLoading = ObservableBoolean(false)

    /**
     * Both sources are read once at construction; the counts shown and used here come from
     * updateLives and updateCoinsCount.
     */
    val livesLiveData = livesProvider.refreshLives()
    val coinsLiveData = coinsProvider.getCoinsLiveData()

    /**
     * Holds the milliseconds left as of the last timer tick; useExtraTime builds on this value.
     */
    var timeLeft = 0L
    private var categoryId = 0L
    private var timer: CountDownTimer? = null
    val optionA = AnswerOption()
    val optionB = AnswerOption()
    val optionC = AnswerOption()
    val optionD = AnswerOption()
    val fiftyEnabled = ObservableBoolean()
    val extraTimeEnabled = ObservableBoolean()
    val skipEnabled = ObservableBoolean()
    val adUnavailable = ObservableBoolean()
    private var currentCategory = Category()

    /**
     * These flags keep a hint disabled for the rest of the question even if coins rise;
     * loadNextQuestion clears them.
     */
    private var fiftyUsed = false
    private var extraTimeUsed = false

    val timerText = ObservableField<String>()
    private val categoryTitle = ObservableField<String>()
    val livesCount = ObservableInt()
    val coinsCount = ObservableInt()
    /**
     * Stays true until updateLives reports zero, so taps still answer before the first count
     * arrives.
     */
    private var hasLives = true

    /**
     * Records a click event and saves the current question as it stands; does nothing to storage
     * when no question is loaded.
     */
    val updateQuestion = ActionRunner {
        viewModelScope.launch {
            AnalyticsTracker.track(AnalyticsEvent(EventType.CLICK))
        }
        currentQuestion.get()?.let {
            questionsRepo.save(it)
        }
    }

    /**
     * Walks the options in random order and sets loading on the first two whose refreshing flag is
     * false, so the correct option is never picked.
     */
    fun useFiftyFifty() {
        Logger.debug(this, "fifty")
        var count = 2
        for (option in options.shuffled()) {
            Logger.debug(this, "fifty x")
            if (!option.refreshing && count > 0) {
                Logger.debug(this, "fifty +")
                option.loading = true
                count--
            }
            // These are set on every pass of the loop, so the hint is marked used even though only
            // two options change.
            fiftyEnabled.set(false)
            fiftyUsed = true
        }
        // The cost of 2 matches the threshold in updateCoinsCount.
        spendCoins(2)
        analyticsProvider.logHintFifty()
    }

    /**
     * Spends 4 coins outside practice mode, then records the question as correct without a tap.
     */
    fun skipQuestion() {
        spendCoins(4)
        finishQuestion(true)
        analyticsProvider.logHintSolve()
    }

    /**
     * Restarts the countdown from the last ticked time plus 30 seconds: with 12000 ms left, the
     * new timer runs for 42000 ms.
     */
    fun useExtraTime() {
        timeLeft += 30000L
        timer?.cancel()
        timer = null
        startTimer(timeLeft)
        extraTimeEnabled.set(false)
        extraTimeUsed = true
        spendCoins(2)
        analyticsProvider.logHintTime()
    }

    /**
     * Builds a new list on each access, in the fixed order A, B, C, D.
     */
    private val options: ArrayList<AnswerOption>
        get() = arrayListOf(optionA, optionB, optionC, optionD)

    /**
     * The listener reads refreshing when tapped, so it follows whatever loadNextQuestion assigned
     * last rather than the state at init time.
     */
    private fun initOption(option: AnswerOption) {
        option.clickListener = ActionRunner {
            // When hasLives is false (no lives left), a tap answers nothing and only fires
            // cancelEvent.
            if (hasLivesLeft()) {
                option.adsVisible = true
                // refreshing marks the option whose text equals question.answer.
                if (option.refreshing) {
                    option.emptyVisible = true
                    finishQuestion(true)
                    Logger.debug(this, "startTimer correct")
                    // The one-coin reward for a correct answer is paid in practice mode too, since
                    // it is not gated on isPractice.
                    coinsProvider.addCoins(1)
                    viewModelScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.SOUND, 1))
                    }
                } else {
                    // A wrong tap costs a life only outside practice mode, matching the timeout
                    // path in startTimer.
                    if (!isPractice.get()) {
                        livesProvider.useLife()
                    }
                    finishQuestion(false)
                    viewModelScope.launch {
                        AnalyticsTracker.track(AnalyticsEvent(EventType.SOUND, 2))
                    }
                }
            } else {
                rewardController.cancelEvent.fire()
            }
        }
    }

    init {
        initOption(optionA)
        initOption(optionB)
        initOption(optionC)
        initOption(optionD)
        // adUnavailable is set true on failure or close, so the ad offer goes away until
        // finishQuestion sets it again.
        adsProvider.setFullscreenCallback(object : UpdateCallbacks {
            override fun onFailed() {
                adUnavailable.set(true)
            }

            override fun onOpened() {
            }

            // Pays out the reward that finishQuestion stored, then clears it so the same ad cannot
            // pay twice.
            override fun onRewarded() {
                when (val state = rewardController.rewardFlow.value) {
                    is RewardType.Coins -> coinsProvider.addCoins(state.coins)
                    is RewardType.Lives -> livesProvider.restoreLives(state.lives)
                    is RewardType.Mixed -> {
                        coinsProvider.addCoins(state.coins)
                        livesProvider.restoreLives(state.lives)
                    }

                    else -> {
                    }
                }
                rewardController.rewardFlow.value = RewardType.None
            }

            override fun onClosed() {
                adUnavailable.set(true)
                rewardController.rewardFlow.value = RewardType.None
            }
        })
    }

    /**
     * Shows placeholder text: the letters as option messages and 00:59 on the timer, until
     * loadNextQuestion fills in a question.
     */
    fun initLabels() {
        timerText.set(String.format("%02d:%02d", 0, 59))
        optionA.message = "A"
        optionB.message = "B"
        optionC.message = "C"
        optionD.message = "D"
    }

    fun loadNextQuestion() {
        isLoading.set(false)
        val question = questionsRepo.findRandomUnanswered(categoryId)
        // With nothing left to answer, an error message is posted, isLoading stays false and no
        // timer starts.
        if (question == null) {
            rewardController.messages.post(resourceProvider.getString(R.string.db_error))
            return
        }
        Logger.debug(this, "qq=$question")
        currentQuestion.set(question)
        val optionsTmp = arrayListOf<String>()
        optionsTmp.add(question.answer)
        optionsTmp.add(question.variantA)
        optionsTmp.add(question.variantB)
        optionsTmp.add(question.variantC)
        Logger.debug(optionsTmp,"q=1")
        Logger.debug(optionsTmp,"q=0")
        // The correct answer is always added first, so the shuffle is what moves it to a random
        // letter.
        optionsTmp.shuffle()
        Logger.debug(this, "q=$question")
        Logger.debug(this, "optionsTmp=$optionsTmp")
        optionA.message = optionsTmp[0]
        optionB.message = optionsTmp[1]
        optionC.message = optionsTmp[2]
        optionD.message = optionsTmp[3]
        // Matching is by text, so a variant identical to the answer would also be flagged as
        // correct.
        optionA.refreshing = optionA.message == question.answer
        optionB.refreshing = optionB.message == question.answer
        optionC.refreshing = optionC.message == question.answer
        optionD.refreshing = optionD.message == question.answer
        // Uses the cached coinsCount, so hint availability depends on updateCoinsCount having been
        // called before.
        fiftyEnabled.set(coinsCount.get() >= 2)
        extraTimeEnabled.set(coinsCount.get() >= 2)
        fiftyUsed = false
        extraTimeUsed = false
        // With categoryId 0, currentCategory stays a default Category, so its time sets the
        // countdown length.
        startTimer(currentCategory.time * 1000L)
    }

    /**
     * In practice mode hints are free; elsewhere the cost goes to coinsProvider.removeCoins.
     */
    fun spendCoins(cost: Int) {
        if (!isPractice.get()) {
            coinsProvider.removeCoins(cost)
        }
    }

    /**
     * A zero id is taken as random questions; any other id loads the category for its time and
     * title.
     */
    fun setCategory(categoryId: Long) {
        this.categoryId = categoryId
        if (categoryId != 0L) {
            currentCategory = categoriesRepo.getCategory(categoryId)
            categoryTitle.set(categoriesRepo.getCategory(categoryId).title)
        } else {
            categoryTitle.set(resourceProvider.getString(R.string.random_questions))
        }
    }

    /**
     * Called on each coins update; besides storing the count, it re-evaluates all three hint
     * buttons.
     */
    fun updateCoinsCount(coins: Int) {
        coinsCount.set(coins)
        // The thresholds match the hint costs passed to spendCoins.
        skipEnabled.set(coins >= 4)
        fiftyEnabled.set(coins >= 2 && !fiftyUsed)
        extraTimeEnabled.set(coins >= 2 && !extraTimeUsed)
    }

    fun updateLives(lives: Int) {
        hasLives = lives > 0
        livesCount.set(lives)
    }

    /**
     * Marks the ad unavailable when showRewardedInterstitial returns false.
     */
    fun showRewardAd(activity: Activity) {
        adUnavailable.set(!adsProvider.showRewardedInterstitial(activity))
    }

    /**
     * Shared end of every question: a correct tap, a skip, a wrong tap and a timeout all come
     * here.
     */
    fun finishQuestion(isCorrect: Boolean) {
        timer?.cancel()
        timer = null
        isLoading.set(true)
        for (option in options) {
            if (option.refreshing) {
                option.emptyVisible = true
                option.adsVisible = true
            }
            option.loading = true
        }
        currentQuestion.get()?.let {
            // The sign carries the outcome: a positive timestamp means correct and a negative one
            // wrong, with the magnitude as the answer time.
            it.answered = if (isCorrect) {
                Date().time
            } else {
                -Date().time
            }
            questionsRepo.save(it)
            analyticsProvider.logSolved(isCorrect, it.category, it.id)
            playerStatsProvider.onQuestionSolved(it.category, isCorrect)
        }
        // These fire even when no question is loaded.
        rewardController.finishEvent.fire()
        rewardController.closeEvent.fire()
        // Reward ads are offered only outside practice mode and only when adsProvider counts a
        // turn for one.
        if (!isPractice.get()) {
            val enabled = adsProvider.countFullscreenOpportunity()
            adUnavailable.set(!enabled)
            if (enabled) {
                val missingLives = livesProvider.getMissingLives()
                val missingCoins = coinsProvider.getMissingCoins()
                // Picks a reward capped by what is missing: with no lives missing and 14 coins
                // missing, Coins(10); with 2 lives and no coins missing, Lives(2).
                rewardController.rewardFlow.value = if (missingLives == 0 && missingCoins == 0) {
                    adUnavailable.set(true)
                    RewardType.None
                } else if (missingLives == 0 && missingCoins != 0) {
                    if (missingCoins > 10) {
                        RewardType.Coins(10)
                    } else {
                        RewardType.Coins(missingCoins)
                    }
                } else if (missingLives != 0 && missingCoins == 0) {
                    if (missingLives > 3) {
                        RewardType.Lives(3)
                    } else {
                        RewardType.Lives(missingLives)
                    }
                } else {
                    // With one life and 5 coins missing this yields Mixed(5, 1); with two lives
                    // and 8 coins missing, Mixed(3, 2).
                    if (missingLives == 1) {
                        if (missingCoins > 6) {
                            RewardType.Mixed(6, 1)
                        } else if (missingCoins <= 3) {
                            RewardType.Mixed(missingCoins, 2)
                        } else {
                            RewardType.Mixed(missingCoins, 1)
                        }
                    } else {
                        if (missingCoins > 3) {
                            RewardType.Mixed(3, 2)
                        } else {
                            RewardType.Mixed(missingCoins, 2)
                        }
                    }
                }
            }
        } else {
            adUnavailable.set(true)
        }
    }

    /**
     * Replaces the timer reference without cancelling the old one, so callers cancel first as
     * useExtraTime does.
     */
    fun startTimer(millisInFuture: Long) {
        timer = object : CountDownTimer(millisInFuture, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished
                // Formats whole seconds as minutes and seconds: 75000 ms gives 01:15.
                timerText.set(
                    String.format(
                        "%02d:%02d",
                        (timeLeft / 1000L) / 60,
                        (timeLeft / 1000L) % 60
                    )
                )
            }

            // A timeout costs a life outside practice mode and is then handled like a wrong answer
            // before the out-of-time event is logged.
            override fun onFinish() {
                if (!isPractice.get()) {
                    livesProvider.useLife()
                }
                viewModelScope.launch {
                    AnalyticsTracker.track(AnalyticsEvent(EventType.SOUND, 2))
                }
                finishQuestion(false)
                currentQuestion.get()?.let {
                    analyticsProvider.logOutOfTime(it.category, it.id)
                }
            }
        }
        timer?.start()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Asks the repository directly rather than tracking answered questions here.
     */
    fun hasQuestionsLeft(): Boolean {
        return questionsRepo.hasUnanswered(categoryId)
    }

    fun hasLivesLeft(): Boolean {
        return hasLives
    }

    /**
     * Sends the current question's id to logPlayCategory; nothing is logged without a loaded
     * question.
     */
    fun reportQuestion() {
        currentQuestion.get()?.id?.let {
            analyticsProvider.logPlayCategory(it)
        }
    }

    fun logProgress(categoryId: Long, questionId: Long) {
        analyticsProvider.logSettingsProgress(categoryId, questionId)
    }
}
