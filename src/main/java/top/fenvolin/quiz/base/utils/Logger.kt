package top.fenvolin.quiz.base.utils

import android.util.Log

/**
 * Writes to logcat under the simple class name of the tag object.
 */
object Logger {

    fun log(tag: Any, message: String) {
        // The tag is the class of whatever object is passed, so passing a String logs under
        // "String".
        Log.i(tag.javaClass.simpleName, message)
    }

    fun debug(tag: Any, message: String) {
        Log.d(tag.javaClass.simpleName, message)
    }
}
