package top.fenvolin.quiz.di.providers

import android.os.Handler
import top.fenvolin.quiz.base.utils.LiveEvent
import top.fenvolin.quiz.base.utils.Logger

class LivesCounter constructor(private val prefsProvider: PrefsStore) {

    companion object {
        private const val MAX_LIVES = 99
    }

    private val livesLiveData: LiveEvent<Int> = LiveEvent()

    init {
        // Setting -1 first makes the loaded count a real change for observers.
        livesLiveData.value = -1
        livesLiveData.value = loadLives()
    }

    // Emits a different value first so observers receive the current count again.
    private fun notifyLivesChanged() {
       val lives = livesLiveData.value!!
        livesLiveData.value = lives + 1
        livesLiveData.value = lives
    }

    fun loadLives(): Int {
        // Defaults to 20 lives when nothing has been saved yet.
        return prefsProvider.getIntOrDefault("lives_count", 20)
    }

    /**
     * Persists first, then publishes, so observers never see a count that isn't stored.
     */
    private fun saveLives(newValue: Int) {
        Logger.log(this,"saveLives 1 x$newValue")
        prefsProvider.putInt("lives_count", newValue)
        livesLiveData.value = newValue
    }

    fun addLives(toAdd: Int) {
        Logger.log(this,"addLives 1 x$toAdd")
        livesLiveData.value?.let {
            Logger.log(this,"addLives 2")
            val new: Int = it + toAdd
            // Totals are capped at 99, e.g. 95 + 10 saves 99.
            if (new > MAX_LIVES) {
                saveLives(MAX_LIVES)
            }else {
                saveLives(new)
            }
        }
    }

    fun removeLives(toRemove: Int) {
        Logger.log(this,"removeLives 1 x$toRemove")
        livesLiveData.value?.let {
            // Nothing is removed while the count is negative, which only happens before loading
            // finishes.
            if (it >= 0) {
                saveLives(it - toRemove)
            }
        }
    }

    fun getMissingLives(): Int{
        // With 20 lives this gives 99 - 20 = 79; with no value it gives 0.
        return MAX_LIVES.minus(livesLiveData.value ?: MAX_LIVES)
    }

    fun getLivesLiveData(): LiveEvent<Int> {
        val data = livesLiveData
        // Re-emits shortly after the caller starts observing, so a new observer gets the current
        // count.
        Handler().postDelayed({
            notifyLivesChanged()
        }, 100)
        return data
    }
}
