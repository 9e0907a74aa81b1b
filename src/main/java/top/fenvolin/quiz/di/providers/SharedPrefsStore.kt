/*
 * Keeps app settings and lives data in the private "words" SharedPreferences file, as an
 * implementation of PrefsStore. Every write opens its own editor and calls commit(), which writes
 * synchronously; the SuppressLint annotation silences lint's warning about that. The named setters
 * and getters map to fixed keys through the putFlag, putInt, putString and getFlag helpers, and
 * the default for a missing key varies: "sound" and "notifications" read as true, the other flags
 * as false. Lives are stored as one "|"-joined string of expiry timestamps in epoch milliseconds,
 * written by setLivesExpiryTimes and read back by getLivesExpiryTimes.
 */
package top.fenvolin.quiz.di.providers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.util.Date
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.utils.Logger

@SuppressLint("ApplySharedPref")
class SharedPrefsStore(private val context: Context) : PrefsStore {
    /**
     * Opened once at construction; every key in this class shares this one file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("words", Context.MODE_PRIVATE)

    /**
     * A missing key reads as false; getFlagOr lets the caller choose the default instead.
     */
    fun getFlag(key: String) = prefs.getBoolean(key, false)

    fun getFlagOr(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun putFlag(key: String, value: Boolean) {
        // commit() blocks the calling thread until the write finishes, and its Boolean result is
        // ignored.
        prefs.edit().putBoolean(key, value).commit()
    }

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).commit()
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return prefs.getLong(key, defaultValue)
    }

    override fun removeKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    override fun getStringByKey(key: String): String? {
        return prefs.getString(key, null)
    }

    /**
     * A missing key reads as 0; getIntOrDefault lets the caller supply another default.
     */
    override fun getIntByKey(key: String): Int {
        return prefs.getInt(key, 0)
    }

    override fun getIntOrDefault(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    override fun getLongByKey(key: String): Long {
        return prefs.getLong(key, 0L)
    }

    override fun setSkipSplash(enabled: Boolean) {
        putFlag("skip_splash", enabled)
    }

    override fun setPremiumShowCount(count: Int) {
        putInt("premium_show_count", count)
    }

    override fun setSoundsOn(on: Boolean) {
        putFlag("sound", on)
    }

    override fun setVibrationOn(on: Boolean) {
        putFlag("vibration", on)
    }

    override fun setLanguage(language: String) {
        putString("language", language)
    }

    /**
     * Returns 0 until setPremiumShowCount has stored a value.
     */
    override fun getPremiumShowCount(): Int {
        return getIntByKey("premium_show_count")
    }

    override fun isSyncImagesOffered(): Boolean {
        return getFlag("sync_images")
    }

    /**
     * Reads the "sound" key that setSoundsOn writes; it is true until that key has been stored.
     */
    override fun isSoundsOn(): Boolean {
        return prefs.getBoolean("sound", true)
    }

    override fun isSkipSplash(): Boolean {
        return getFlag("skip_splash")
    }

    override fun isNotificationsOn(): Boolean {
        // Unlike most flags here, notifications count as on until setNotificationsOn(false) is
        // stored.
        return getFlagOr("notifications", true)
    }

    override fun isConsentGiven(): Boolean {
        return getFlag("init")
    }

    override fun isVibrationOn(): Boolean {
        return getFlag("vibration")
    }

    override fun markSyncImagesOffered() {
        putFlag("sync_images", true)
    }

    override fun getLivesExpiryTimes(): ArrayList<Long> {
        val lives = ArrayList<Long>()
        // Cut-off for expiry; an entry equal to this time counts as expired and is dropped.
        val now = Date().time
        Logger.log(this, "getLives now ${Date().time}")
        // A missing "lives" key yields an empty list.
        getStringByKey("lives")?.let { stringBuilder ->
            Logger.log(this, "getLives $stringBuilder")
            stringBuilder.split("|")
                .forEach {
                    // A segment that is not a valid Long makes toLong throw, which ends the whole
                    // read.
                    val expTime: Long = it.toLong()
                    // With now = 1000 and a stored value of "900|1500", only 1500 is returned.
                    if (expTime > now) {
                        lives.add(expTime)
                        Logger.log(this, "getLives x $it")
                    } else {
                        Logger.log(this, "getLives y $it")
                    }
                }
        }
        return lives
    }

    override fun setLivesExpiryTimes(lives: ArrayList<Long>) {
        Logger.log(this, "setLives now ${Date().time}")
        Logger.log(this, "setLives x ${lives.filter { it != 0L }.joinToString("|")}")
        // Filter out 0L expiry times before saving
        if (lives.none { it != 0L }) {
            removeKey("lives")
        } else {
            // Only zeros are filtered here, so [0, 1500, 0] is stored as "1500", and past times
            // stay stored until a read skips them.
            putString(
                "lives",
                lives.filter { it != 0L }.joinToString("|")
            )
        }
    }

    override fun setNotificationsOn(enabled: Boolean) {
        putFlag("notifications", enabled)
    }

    /**
     * Only ever sets "init" to true, and isConsentGiven reads the same key.
     */
    override fun giveConsent() {
        putFlag("init", true)
    }

    override fun getLanguage(): String {
        // Falls back to the language_code string resource when no language has been stored.
        return getStringByKey("language") ?: context.getString(
            R.string.language_code
        )
    }

    companion object
}
