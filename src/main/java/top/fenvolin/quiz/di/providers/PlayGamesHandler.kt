package top.fenvolin.quiz.di.providers

import android.app.Activity

interface PlayGamesHandler {

    fun setOptions(options: UpdateCallbacks)
    fun setListener(listener: SignInCallbacks)
    fun initialize(activity: Activity)
    fun disconnect()
    fun isSignedIn(activity: Activity): Boolean
    fun isAvailable(): Boolean
    fun isConnected(): Boolean
    fun showLeaderboard(activity: Activity)
    fun showAchievements(activity: Activity)
}
