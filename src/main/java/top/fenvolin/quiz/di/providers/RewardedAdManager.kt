package top.fenvolin.quiz.di.providers

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import top.fenvolin.engeography.R
import top.fenvolin.quiz.base.utils.Logger

/** Service provider for the ads */
class RewardedAdManager(
    private val prefs: PrefsStore,
    private val analytics: AnalyticsLogger,
    private val context: Context
) : PlayGamesHandler {

    /** Loaded rewarded interstitial ad, null while none is ready */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /** Rewarded video callback */
    private var rewardedVideoCallback: SignInCallbacks? = null

    /** Fullscreen callback */
    private var fullscreenCallback: UpdateCallbacks? = null

    /** Initializes the interstitial listener */
    private fun initInterstitialListener() {
        // The listener is registered once for the whole app and reports to whichever fullscreen
        // callback is set at the time of each event, so replacing that callback redirects later
        // interstitial events without registering a new listener.
        IronSource.setInterstitialListener(object : InterstitialListener {
            override fun onInterstitialAdClicked() {
                Logger.log(this, "onInterstitialAdClicked")
            }

            override fun onInterstitialAdClosed() {
                Logger.log(this, "onInterstitialAdClosed")
                // Closing reports to the caller before logging analytics, so the caller can resume
                // its flow even if logging is slow.
                fullscreenCallback?.onClosed()
                analytics.logBannerClosed()
            }

            override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
                Logger.log(this, "onInterstitialAdLoadFailed ${error?.errorCode} ${error?.errorMessage}")
                // A load failure is reported through the same onFailed path as a show failure, so
                // callers cannot tell the two apart.
                fullscreenCallback?.onFailed()
            }

            override fun onInterstitialAdOpened() {
                Logger.log(this, "onInterstitialAdOpened")
                analytics.logBannerShown()
                fullscreenCallback?.onOpened()
            }

            override fun onInterstitialAdReady() {
                Logger.log(this, "onInterstitialAdReady")
            }

            override fun onInterstitialAdShowFailed(error: IronSourceError?) {
                Logger.log(this, "onInterstitialAdShowFailed ${error?.errorCode} ${error?.errorMessage}")
                fullscreenCallback?.onFailed()
            }

            override fun onInterstitialAdShowSucceeded() {
                Logger.log(this, "onInterstitialAdShowSucceeded")
            }
        })
    }

    /** Loads a rewarded interstitial ad */
    private fun loadRewardedInterstitial() {
        // The result arrives asynchronously; until onAdLoaded runs, rewardedInterstitialAd stays
        // null and showRewardedInterstitial returns false.
        RewardedInterstitialAd.load(
            context,
            context.getString(R.string.admobRewardFullscreen),
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    Logger.log(this, "onAdLoaded")
                    // The ad is stored before its content callback is attached; both happen in the
                    // same callback, before anything can show it.
                    rewardedInterstitialAd = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            Logger.log(this, "onAdClicked")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Logger.log(this, "onAdDismissedFullScreenContent")
                            fullscreenCallback?.onClosed()
                            // Clearing the ad lets countFullscreenOpportunity load a fresh one on a
                            // later call.
                            rewardedInterstitialAd = null
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            Logger.log(this, "onAdFailedToShowFullScreenContent ${error.message}")
                            fullscreenCallback?.onFailed()
                            rewardedInterstitialAd = null
                        }

                        override fun onAdImpression() {
                            Logger.log(this, "onAdImpression")
                        }

                        override fun onAdShowedFullScreenContent() {
                            Logger.log(this, "onAdShowedFullScreenContent")
                            fullscreenCallback?.onOpened()
                            // The ad is cleared as soon as it is shown, so the same instance is
                            // never shown twice; its dismiss or failure callbacks still run
                            // afterwards.
                            rewardedInterstitialAd = null
                        }
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Logger.log(this, "onAdFailedToLoad ${error.message}")
                    // The fullscreen callback may be null here if setFullscreenCallback has not
                    // been called yet, in which case the failure is only logged.
                    fullscreenCallback?.onFailed()
                }
            }
        )
    }

    /** Initializes the rewarded video listener */
    private fun initRewardedVideoListener() {
        // Each rewarded video event is forwarded to the callback set by setRewardedVideoCallback;
        // events arriving before it is set are only logged.
        IronSource.setRewardedVideoListener(object : RewardedVideoListener {
            override fun onRewardedVideoAdClicked(placement: Placement?) {
                Logger.log(this, "onRewardedVideoAdClicked")
            }

            override fun onRewardedVideoAdClosed() {
                Logger.log(this, "onRewardedVideoAdClosed")
                rewardedVideoCallback?.onVideoClosed()
            }

            override fun onRewardedVideoAdEnded() {
                Logger.log(this, "onRewardedVideoAdEnded")
            }

            override fun onRewardedVideoAdOpened() {
                Logger.log(this, "onRewardedVideoAdOpened")
                rewardedVideoCallback?.onVideoOpened()
            }

            override fun onRewardedVideoAdRewarded(placement: Placement?) {
                Logger.log(this, "onRewardedVideoAdRewarded")
                rewardedVideoCallback?.onVideoRewarded()
            }

            override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
                Logger.log(this, "onRewardedVideoAdShowFailed")
                rewardedVideoCallback?.onVideoShowFailed()
            }

            override fun onRewardedVideoAdStarted() {
                Logger.log(this, "onRewardedVideoAdStarted")
            }

            override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
                Logger.log(this, "onRewardedVideoAvailabilityChanged")
                // The new availability flag is passed through unchanged.
                rewardedVideoCallback?.onVideoAvailabilityChanged(available)
            }
        })
    }

    /** On reward earned */
    private fun onRewardEarned(item: RewardItem) {
        fullscreenCallback?.onRewarded()
    }

    /** Initializes ads */
    override fun initialize(activity: Activity) {
        // The SDKs are initialized before the listeners are set and before the first load, so both
        // the listeners and the load run against initialized SDKs.
        IronSource.init(
            activity,
            "YOUR_IRONSOURCE_APP_KEY",
            IronSource.AD_UNIT.REWARDED_VIDEO,
            IronSource.AD_UNIT.INTERSTITIAL
        )
        MobileAds.initialize(activity) {
            onMobileAdsInitialized(it)
        }
        initRewardedVideoListener()
        initInterstitialListener()
        // This first load lets an ad be ready before the counter in countFullscreenOpportunity
        // reaches 3.
        loadRewardedInterstitial()
    }

    /** Shows a rewarded video */
    override fun showRewardedVideo() {
        IronSource.showRewardedVideo()
    }

    /** Sets the rewarded video callback */
    override fun setRewardedVideoCallback(callback: SignInCallbacks) {
        rewardedVideoCallback = callback
    }

    /** Shows the loaded rewarded interstitial ad; returns false when none is loaded */
    override fun showRewardedInterstitial(activity: Activity): Boolean {
        // show returns Unit, so the elvis branch is taken only when no ad is loaded; the reward
        // arrives later through onRewardEarned.
        rewardedInterstitialAd?.show(activity) {
            onRewardEarned(it)
        } ?: return false
        return true
    }

    /** Sets the fullscreen callback */
    override fun setFullscreenCallback(callback: UpdateCallbacks) {
        fullscreenCallback = callback
    }

    /**
     * Counts fullscreen opportunities, preloads ads, shows an interstitial on every 25th
     * and returns true on every other 5th
     */
    override fun countFullscreenOpportunity(): Boolean {
        // The counter starts at 1 when nothing is stored yet, and the incremented value is written
        // back on every path below.
        val counter = prefs.getIntByKey(FULLSCREEN_BANNER) + 1
        // The rewarded interstitial is preloaded from the 3rd call on, only when none is already
        // held.
        if (counter >= 3) {
            if (rewardedInterstitialAd == null) {
                loadRewardedInterstitial()
            }
        }
        // The interstitial is preloaded from the 23rd call, two calls before the first one is
        // shown at 25.
        if (counter >= 23) {
            if (!IronSource.isInterstitialReady()) {
                IronSource.loadInterstitial()
            }
        }
        // 25 is checked before 5 because every multiple of 25 is also a multiple of 5; for example
        // 25 and 50 show an interstitial and return false, while 5, 10, 30 and 35 return true.
        return if (counter != 0 && counter % 25 == 0) {
            IronSource.showInterstitial()
            prefs.putInt(FULLSCREEN_BANNER, counter)
            false
        } else if (counter != 0 && counter % 5 == 0) {
            prefs.putInt(FULLSCREEN_BANNER, counter)
            true
        } else {
            prefs.putInt(FULLSCREEN_BANNER, counter)
            false
        }
    }

    /** Tells whether a rewarded video is available */
    override fun isRewardedVideoAvailable() = IronSource.isRewardedVideoAvailable()

    /** Forwards the activity pause to IronSource */
    override fun onActivityPaused(activity: Activity) {
        // This must be called from the activity's onPause so the SDK tracks the lifecycle.
        IronSource.onPause(activity)
    }

    /** Forwards the activity resume to IronSource */
    override fun onActivityResumed(activity: Activity) {
        // This must be called from the activity's onResume.
        IronSource.onResume(activity)
    }

    /** Handles the initialization status for MobileAds */
    private fun onMobileAdsInitialized(initializationStatus: InitializationStatus) {
    }

    companion object {
        /** Preference key of the fullscreen opportunity counter */
        private const val FULLSCREEN_BANNER = "fullscreen_banner"
    }
}
