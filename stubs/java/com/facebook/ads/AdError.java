/*
 * Stand-in for Meta Audience Network, see stubs/README.md: it behaves as the SDK does on a device that
 * gets no ad fill. Initialisation completes; every load fails later, on the main looper, through onError.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Posts a no-fill error for the ad to the listener, on the main looper. */
    static void postNoFill(Ad ad, AdListener listener) {
        AdError error = new AdError("No fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AudienceNetwork", ad.getClass().getSimpleName() + ": no fill");
            if (listener != null) {
                listener.onError(ad, error);
            }
        });
    }
}
