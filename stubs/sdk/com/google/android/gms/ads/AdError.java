// Stand-in for the Google Mobile Ads SDK (not served by any registry): an error
// reported to the ad callbacks.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    /**
     * Carries only a message; the SDK's AdError also has a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
