/*
 * Callbacks reporting a video's opening, closing, reward, display failure and availability.
 */
package top.fenvolin.quiz.di.providers

interface SignInCallbacks {

    fun onVideoClosed()

    fun onVideoRewarded()

    fun onVideoOpened()

    fun onVideoShowFailed()

    fun onVideoAvailabilityChanged(available: Boolean)
}
