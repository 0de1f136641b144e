/*
 * Stand-in for the StartApp (Start.io) SDK, see stubs/README.md: it behaves as the SDK does on a device
 * that gets no ad fill. Every load fails later, on the main looper, through onFailedToReceiveAd.
 */
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        postNoFill(listener);
    }

    /** The ads received by the last load: none here. */
    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
