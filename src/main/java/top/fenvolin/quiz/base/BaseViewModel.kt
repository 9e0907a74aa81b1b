package top.fenvolin.quiz.base

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import top.fenvolin.quiz.di.providers.PrefsStore

/**
 * The hooks default to no-ops, so subclasses override only what they need.
 */
abstract class BaseViewModel: ViewModel() {

    /**
     * Written by ProviderInjector right after the view model is built, so it must not be read in a
     * constructor or init block.
     */
    lateinit var provider: PrefsStore

    open fun onEnter() {}
    open fun onExit() {}

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
