/*
 * Tracks up to three lives as a list of regeneration timestamps kept in preferences, where the
 * life count is three minus the list size. Each used life adds an expiry 30 minutes after the
 * latest one, or after now if the list is empty, so lives come back one after another. One
 * CountDownTimer counts down to the earliest expiry and publishes the seconds left. When it
 * finishes, it drops that entry, saves the list and starts the next countdown. startTimer cancels
 * any running timer first, so at most one timer counts at a time.
 */
package top.fenvolin.quiz.di.providers

import android.os.CountDownTimer
import android.os.Handler
import top.fenvolin.quiz.base.utils.LiveEvent
import top.fenvolin.quiz.base.utils.Logger
import java.util.Date

class LivesRegenerator constructor(private val prefsProvider: PrefsStore) {

    companion object {
        private const val MAX_LIVES = 3
    }

    private val livesLiveData: LiveEvent<Int> = LiveEvent()

    private val countdownLiveData: LiveEvent<Int> = LiveEvent()

    private var timer: CountDownTimer? = null

    /**
     * Ascending order holds because every new entry is later than the last, so index 0 is always
     * the next life to return.
     */
    private val expiryTimes: ArrayList<Long>

    init {
        livesLiveData.value = -1
        expiryTimes = prefsProvider.getLivesExpiryTimes()
        Logger.log(this, "init $expiryTimes")
        startTimer()
    }

    private class RegenTimer(time: Long,private val owner: LivesRegenerator) : CountDownTimer(time, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left; for example, 90500 ms left gives 90.
            owner.countdownLiveData.value = millisUntilFinished.div(1000).toInt()
        }

        override fun onFinish() {
            Logger.log(this, "startTimer onFinish")
            owner.timer = null
            // Drops the expiry that just passed, which is always the earliest one.
            owner.expiryTimes.removeAt(0)
            owner.prefsProvider.setLivesExpiryTimes(owner.expiryTimes)
            owner.livesLiveData.value = MAX_LIVES - owner.expiryTimes.size
            owner.startTimer()
        }
    }

    private fun publishLives() {
        livesLiveData.value = MAX_LIVES - expiryTimes.size
    }

    fun refreshLives(): LiveEvent<Int> {
        val data = livesLiveData
        // Runs on the calling thread's looper and publishes the count 200 ms after the caller
        // receives the LiveEvent.
        Handler().postDelayed({
            publishLives()
        }, 200)
        return data
    }

    fun getMissingLives(): Int{
        // For example, 1 life left gives 3 − 1 = 2; with no value, it gives 0.
        return MAX_LIVES.minus(livesLiveData.value ?: MAX_LIVES)
    }

    fun getCountdownLive(): LiveEvent<Int> {
        return countdownLiveData
    }

    fun useLife() {
        if (expiryTimes.isEmpty()) {
            // 0.5 × 3600 × 1000 = 1,800,000 ms, which is 30 minutes from now.
            expiryTimes.add(Date().time + 0.5.times(3600).times(1000).toLong())
        } else {
            // Chained on the latest expiry: using two lives at once gives expiries at now + 30 min
            // and now + 60 min.
            expiryTimes.add(expiryTimes.last() + 0.5.times(3600).times(1000).toLong())
        }
        livesLiveData.value = MAX_LIVES - expiryTimes.size

        prefsProvider.setLivesExpiryTimes(expiryTimes)
        startTimer()
    }

    fun refillLives() {
        expiryTimes.clear()
        prefsProvider.setLivesExpiryTimes(expiryTimes)
        timer?.cancel()
        timer = null
        livesLiveData.value = MAX_LIVES
        countdownLiveData.value = -1
    }

    fun restoreLives(livesToRemove: Int) {
        // With more than one entry, up to livesToRemove of the newest expiries are dropped; for
        // example, 3 entries minus 2 leaves 1, which is 2 lives. With one or no entry, everything
        // is refilled.
        if (expiryTimes.size > 1) {
            for (i in 0 until livesToRemove) {
                if (expiryTimes.size > 0) {
                    expiryTimes.remove(expiryTimes.last())
                }
            }
            prefsProvider.setLivesExpiryTimes(expiryTimes)
            livesLiveData.value = MAX_LIVES - expiryTimes.size
            startTimer()
        }else{
            refillLives()
        }
    }

    fun startTimer() {
        Logger.log(this, "startTimer $expiryTimes")
        timer?.cancel()
        if (expiryTimes.isNotEmpty()){
            val now = Date().time
            // An expiry already in the past gives zero or a negative time, so CountDownTimer
            // finishes at start, and onFinish moves straight on to the next entry.
            val newTime = (expiryTimes[0].minus(now))

            Logger.log(this, "startTimer livesTime[0] ${expiryTimes[0]}${"  || "} ${now}")

            Logger.log(this, "startTimer isNotEmpty $newTime")
            timer = RegenTimer(newTime,this).also {
                it.start()
            }
            Logger.log(this, "startTimerzz ${expiryTimes.size} ${MAX_LIVES-expiryTimes.size}")
            livesLiveData.value = MAX_LIVES - expiryTimes.size
        }else{
            Logger.log(this, "startTimer isEmpty")
            livesLiveData.value = MAX_LIVES
            // -1 marks that no countdown is running, which refillLives also sets.
            countdownLiveData.value = -1
        }
    }
}
