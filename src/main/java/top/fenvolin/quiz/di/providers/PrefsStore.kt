package top.fenvolin.quiz.di.providers

import java.util.ArrayList

/** Key-value store for the app's preferences */
interface PrefsStore {

    /** Sets whether the reminders are on */
    fun setNotificationsOn(enabled: Boolean)

    /** Gets the times at which used lives come back */
    fun getLivesExpiryTimes(): ArrayList<Long>

    /** Sets the times at which used lives come back */
    fun setLivesExpiryTimes(expiryTimes: ArrayList<Long>)

    /** Sets the question count at which the premium offer was last shown */
    fun setPremiumShowCount(count: Int)

    /** Sets the skip-splash flag */
    fun setSkipSplash(enabled: Boolean)

    /** Reads the question count at which the premium offer was last shown */
    fun getPremiumShowCount(): Int

    /** Gets the language */
    fun getLanguage(): String

    /** Sets the language */
    fun setLanguage(name: String)

    /** Reads the skip-splash flag */
    fun isSkipSplash(): Boolean

    /** Updates the setting for the sound */
    fun setSoundsOn(on: Boolean)

    /** Reads current setting for the vibration */
    fun isVibrationOn(): Boolean

    /** Records that the offer to download the question images was made */
    fun markSyncImagesOffered()

    /** Gets a string from a string key, null when it is not stored */
    fun getStringByKey(key: String): String?

    /** Get a long from a string key */
    fun getLongByKey(key: String): Long

    /** Get an int from a string key */
    fun getIntByKey(key: String): Int

    /** Removes a preference by key */
    fun removeKey(key: String)

    /** Puts an int in the preferences */
    fun putInt(key: String, value: Int)

    /** Puts a long in the preferences */
    fun putLong(key: String, value: Long)

    /** Puts a string in the preferences */
    fun putString(key: String, value: String)

    /** Gets an int value or default int value */
    fun getIntOrDefault(key: String, defaultOption: Int): Int

    /** Gets a long value or default long value */
    fun getLong(key: String, defaultOption: Long): Long

    /** Reads current setting for the reminders */
    fun isNotificationsOn(): Boolean

    /** Updates the setting for the vibration */
    fun setVibrationOn(on: Boolean)

    /** Tells whether consent has been given */
    fun isConsentGiven(): Boolean

    /** Reads current setting for the sound */
    fun isSoundsOn(): Boolean

    /** Tells whether the offer to download the question images was made */
    fun isSyncImagesOffered(): Boolean

    /** Records that consent has been given */
    fun giveConsent()

}
