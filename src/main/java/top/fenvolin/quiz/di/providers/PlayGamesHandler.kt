/*
 * Declares operations for showing fullscreen and rewarded video content from an activity, with
 * callback registration plus resume and pause hooks the activity forwards.
 */
package top.fenvolin.quiz.di.providers

import android.app.Activity

interface PlayGamesHandler {

    fun setFullscreenCallback(callback: UpdateCallbacks)
    fun setRewardedVideoCallback(callback: SignInCallbacks)
    fun initialize(activity: Activity)
    fun showRewardedVideo()
    fun showRewardedInterstitial(activity: Activity): Boolean
    fun isRewardedVideoAvailable(): Boolean
    fun countFullscreenOpportunity(): Boolean
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
}
