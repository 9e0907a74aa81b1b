package top.fenvolin.quiz.di.providers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Suppresses the lint check that flags call results being ignored.
 */
@SuppressLint("CheckResult")
class MainThreadToaster constructor(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A call already on the main looper shows the toast at once; any other thread posts it to the
     * main looper.
     */
    private fun dispatchToast(text: String, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            displayToast(text, duration)
        } else {
            handler.post { displayToast(text, duration) }
        }
    }

    private fun displayToast(text: String, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }

    fun showShortToast(text: String) {
        showToast(text, Toast.LENGTH_SHORT)
    }

    @SuppressLint("ShowToast")
    fun showToast(text: String,duration: Int) {
        dispatchToast(text, duration)
    }
}
