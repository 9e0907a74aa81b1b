package top.fenvolin.quiz.ui.common.coins

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentActivity
import top.fenvolin.quiz.base.BaseViewModel
import top.fenvolin.quiz.di.providers.AnalyticsLogger
import top.fenvolin.quiz.di.providers.LivesCounter
import top.fenvolin.quiz.di.providers.PlayGamesHandler
import top.fenvolin.quiz.di.providers.SignInCallbacks

class CoinsViewModel(
    private val coinsProvider: LivesCounter,
    private val analyticsProvider: AnalyticsLogger,
    private val adsProvider: PlayGamesHandler,
    ) : BaseViewModel() {
    /**
     * Set by the dialog and called with the value of rewarded once the provider reports
     * onVideoClosed.
     */
    var resultListener: ((Boolean) -> Unit)? = null
    /**
     * Set to true by onVideoRewarded and reset by onVideoShowFailed. It is read when the result
     * is delivered.
     */
    var rewarded = false

    val coinsEvent = coinsProvider.getCoinsLiveData()

    val adVisible = ObservableBoolean()
    val coinsLabel = ObservableInt()

    init {
        analyticsProvider.logCoinsDialog()
    }


    private fun markRewarded() {
        rewarded = true
        analyticsProvider.logCoinsRewarded()
    }

    fun grantCoins(){
        // Adds a fixed 10 coins per granted reward.
        coinsProvider.addCoins(10)
    }

    fun initialize(activity: FragmentActivity){
        adsProvider.initialize(activity)
    }

    fun showRewardedVideo(){
        adsProvider.showRewardedVideo()
    }
    fun observeRewardedVideo() {

        // Shows the ad at once only if it is already available; later availability changes come
        // through onVideoAvailabilityChanged.
        if (adsProvider.isRewardedVideoAvailable()) {
            adVisible.set(true)
        }

        adsProvider.setRewardedVideoCallback(object : SignInCallbacks {

            override fun onVideoClosed() {
                resultListener?.invoke(rewarded)
            }

            override fun onVideoRewarded() {
                markRewarded()
            }

            override fun onVideoOpened() {
                analyticsProvider.logCoinsShowAds()
            }

            override fun onVideoShowFailed() {
                    rewarded = false
            }
            override fun onVideoAvailabilityChanged(available: Boolean) {
                adVisible.set(available)
            }


        })


    }



}
