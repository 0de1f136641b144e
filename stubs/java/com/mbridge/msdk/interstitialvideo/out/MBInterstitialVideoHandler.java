/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;

public class MBInterstitialVideoHandler {
    private final MBridgeIds ids;
    private InterstitialVideoListener listener;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ids.postNoFill("MBInterstitialVideoHandler", (failedIds, reason) -> {
            if (listener != null) {
                listener.onVideoLoadFail(failedIds, reason);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }
}
