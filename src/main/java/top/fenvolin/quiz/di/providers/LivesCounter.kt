/*
 * Keeps a coin count in preferences under "lives_count" and mirrors it in a LiveEvent. saveCoins
 * writes both, addCoins caps the total at 99, and removeCoins acts only while the mirrored count
 * is not negative. getCoinsLiveData hands out the LiveEvent and re-sends the current count shortly
 * afterwards so a new observer receives it.
 */
package top.fenvolin.quiz.di.providers

import android.os.Handler
import top.fenvolin.quiz.base.utils.LiveEvent
import top.fenvolin.quiz.base.utils.Logger

class LivesCounter constructor(private val prefsProvider: PrefsStore) {

    companion object {
        private const val MAX_COINS = 99
    }

    private val coinsLiveData: LiveEvent<Int> = LiveEvent()

    init {
        coinsLiveData.value = -1
        coinsLiveData.value = loadCoins()
    }

    // Emits a different value first so observers receive the current count again.
    private fun notifyCoinsChanged() {
       val coins = coinsLiveData.value!!
        coinsLiveData.value = coins + 1
        coinsLiveData.value = coins
    }

    fun loadCoins(): Int {
        // Defaults to 20 coins when nothing has been saved yet.
        return prefsProvider.getIntOrDefault("lives_count", 20)
    }

    private fun saveCoins(newValue: Int) {
        Logger.log(this,"saveCoins 1 x$newValue")
        prefsProvider.putInt("lives_count", newValue)
        // Keeps the LiveEvent equal to what was just stored, so later adds and removes start from
        // the saved value.
        coinsLiveData.value = newValue
    }

    fun addCoins(toAdd: Int) {
        Logger.log(this,"addCoins 1 x$toAdd")
        coinsLiveData.value?.let {
            Logger.log(this,"addCoins 2")
            val new: Int = it + toAdd
            // For example, 90 coins plus 20 gives 110, which is over 99, so 99 is saved.
            if (new > MAX_COINS) {
                saveCoins(MAX_COINS)
            }else {
                saveCoins(new)
            }
        }
    }

    fun removeCoins(toRemove: Int) {
        Logger.log(this,"removeCoins 1 x$toRemove")
        coinsLiveData.value?.let {
            // For example, 10 coins minus 3 saves 7.
            if (it >= 0) {
                saveCoins(it - toRemove)
            }
        }
    }

    fun getMissingCoins(): Int{
        // With 20 coins this gives 99 - 20 = 79; with no value it gives 0.
        return MAX_COINS.minus(coinsLiveData.value ?: MAX_COINS)
    }

    fun getCoinsLiveData(): LiveEvent<Int> {
        val data = coinsLiveData
        // Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread; the count is re-sent 100 ms after the caller receives the LiveEvent.
        Handler().postDelayed({
            notifyCoinsChanged()
        }, 100)
        return data
    }
}
