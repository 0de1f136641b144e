/*
 * Stand-in for the StartApp (Start.io) SDK, see stubs/README.md: it behaves as the SDK does on a device
 * that gets no ad fill. Every load fails later, on the main looper, through onFailedToReceiveAd.
 */
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public abstract class Ad {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Posts the no-fill failure of this ad to the listener, on the main looper. */
    protected void postNoFill(AdEventListener listener) {
        errorMessage = "No fill";
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("StartApp", getClass().getSimpleName() + ": no fill");
            listener.onFailedToReceiveAd(this);
        });
    }
}
