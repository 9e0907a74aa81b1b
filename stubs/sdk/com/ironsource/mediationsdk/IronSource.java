// Stand-in for the IronSource mediation SDK (not served by any registry): no network and
// no real ads. After init a rewarded video is available; showing it, or a loaded interstitial,
// shows nothing and reports the SDK's callbacks in order on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class IronSource {

    /** Error code reported when there is no ad to show or load. */
    private static final int NO_AD = 509;

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL
    }

    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean rewardedVideoAvailable;
    private static boolean interstitialInitialized;
    private static boolean interstitialReady;

    private IronSource() {
    }

    /** Initialises the given ad units; a rewarded video becomes available when the looper idles. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        List<AD_UNIT> units = Arrays.asList(adUnits);
        interstitialInitialized = units.contains(AD_UNIT.INTERSTITIAL);
        if (units.contains(AD_UNIT.REWARDED_VIDEO)) {
            post(() -> rewardedVideoAvailable = true);
            toRewardedVideo(listener -> listener.onRewardedVideoAvailabilityChanged(true));
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            toRewardedVideo(listener -> listener.onRewardedVideoAdShowFailed(
                    new IronSourceError(NO_AD, "No rewarded video to show")));
            return;
        }
        toRewardedVideo(RewardedVideoListener::onRewardedVideoAdOpened);
        toRewardedVideo(RewardedVideoListener::onRewardedVideoAdStarted);
        toRewardedVideo(RewardedVideoListener::onRewardedVideoAdEnded);
        // Rewarded always comes before closed here; the SDK fixes no order between the two.
        toRewardedVideo(listener -> listener.onRewardedVideoAdRewarded(new Placement()));
        // Availability stays true after a show here, while the SDK reports false until the next
        // video loads.
        toRewardedVideo(RewardedVideoListener::onRewardedVideoAdClosed);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        if (!interstitialInitialized) {
            toInterstitial(listener -> listener.onInterstitialAdLoadFailed(
                    new IronSourceError(NO_AD, "Interstitial not initialised")));
            return;
        }
        post(() -> interstitialReady = true);
        toInterstitial(InterstitialListener::onInterstitialAdReady);
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            toInterstitial(listener -> listener.onInterstitialAdShowFailed(
                    new IronSourceError(NO_AD, "No interstitial to show")));
            return;
        }
        interstitialReady = false;
        toInterstitial(InterstitialListener::onInterstitialAdOpened);
        toInterstitial(InterstitialListener::onInterstitialAdShowSucceeded);
        toInterstitial(InterstitialListener::onInterstitialAdClosed);
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    /** Calls the rewarded video listener set at that time, when the main looper next idles. */
    private static void toRewardedVideo(Consumer<RewardedVideoListener> call) {
        post(() -> {
            if (rewardedVideoListener != null) {
                call.accept(rewardedVideoListener);
            }
        });
    }

    /** Calls the interstitial listener set at that time, when the main looper next idles. */
    private static void toInterstitial(Consumer<InterstitialListener> call) {
        post(() -> {
            if (interstitialListener != null) {
                call.accept(interstitialListener);
            }
        });
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
