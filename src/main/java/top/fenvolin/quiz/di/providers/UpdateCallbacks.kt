package top.fenvolin.quiz.di.providers

/**
 * Callback of a fullscreen ad.
 */
interface UpdateCallbacks {

    fun onFailed()

    fun onRewarded()

    fun onOpened()

    fun onClosed()
}
