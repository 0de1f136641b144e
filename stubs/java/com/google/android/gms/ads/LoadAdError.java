/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), see stubs/README.md: it behaves as the SDK does on a
 * device that gets no ad fill. Every load fails later, on the main looper, through its own listener.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Posts a no-fill failure of the named ad to the main looper, delivered through the given call. */
    public static void postNoFill(String ad, java.util.function.Consumer<LoadAdError> failure) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AdMob", ad + ": no fill");
            failure.accept(error);
        });
    }
}
