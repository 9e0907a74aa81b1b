package top.fenvolin.quiz.di.providers

import java.util.ArrayList

/** Key-value store for the app's preferences */
interface PrefsStore {

    /** Sets the rated status */
    fun setRated(enabled: Boolean)

    /** Gets the favorite question ids preference */
    fun getFavoriteIds(): ArrayList<Long>

    /** Sets the favorite question ids preference */
    fun setFavoriteIds(ids: ArrayList<Long>)

    /** Sets the user's selected color theme */
    fun setThemeIndex(index: Int)

    /** Sets the enabled flag */
    fun setEnabled(enabled: Boolean)

    /** Reads the user's selected color theme */
    fun getThemeIndex(): Int

    /** Gets the language */
    fun getLanguage(): String

    /** Sets the language */
    fun setLanguage(name: String)

    /** Gets the premium status */
    fun isPremium(): Boolean

    /** Sets the premium status */
    fun setPremium(premium: Boolean)

    /** Gets the rated status */
    fun isRated(): Boolean

    /** Clears all stored preferences */
    fun clearAll()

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

    /** Reads current setting for the background music */
    fun isMusicOn(): Boolean

    /** Updates the setting for the sound */
    fun setSoundOn(on: Boolean)

    /** Reads current setting for the sound */
    fun isSoundOn(): Boolean

    /** Checks whether it is the first launch */
    fun isFirstLaunch(): Boolean

    /** Tells whether the enabled flag is set */
    fun isEnabled(): Boolean

    /** Toggles the stored setting */
    fun toggle()

}
