// Stand-in for the Google Mobile Ads SDK (not served by any registry): initialisation
// completes at once and reports through the listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Completes initialisation; the listener runs when the main looper next idles. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing initialises here, unlike the SDK; completion is only posted.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
