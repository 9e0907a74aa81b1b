// Stand-in for the Google Mobile Ads SDK (not served by any registry): listener
// told when MobileAds.initialize has completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
