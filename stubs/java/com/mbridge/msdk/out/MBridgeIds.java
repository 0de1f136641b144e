/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.BiConsumer;

public class MBridgeIds {
    public static final String NO_FILL = "no ads available";
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    /** Posts the no-fill failure of the named ad for these ids to the main looper. */
    public void postNoFill(String ad, BiConsumer<MBridgeIds, String> failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Mintegral", ad + ": no fill");
            failure.accept(this, NO_FILL);
        });
    }

    @Override
    public String toString() {
        return "MBridgeIds{placementId=" + placementId + ", unitId=" + unitId + "}";
    }
}
