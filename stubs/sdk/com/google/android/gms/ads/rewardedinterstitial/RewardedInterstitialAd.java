// Stand-in for the Google Mobile Ads SDK (not served by any registry): a rewarded
// interstitial ad. Loading always succeeds; showing shows nothing and reports, on the main
// looper and in this order: shown, reward earned, dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class RewardedInterstitialAd {

    /** Loads an ad; the callback gets it when the main looper next idles. */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedInterstitialAdLoadCallback callback) {
        // The unit id and request are ignored; the SDK may report onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new LoadedAd()));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    /** The ad that load hands out. */
    private static class LoadedAd extends RewardedInterstitialAd {

        private FullScreenContentCallback callback;

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
            });
            handler.post(() -> listener.onUserEarnedReward(new RewardItem()));
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
