/*
 * Stand-in for the StartApp (Start.io) SDK, see stubs/README.md: it behaves as the SDK does on a device
 * that gets no ad fill. Every load fails later, on the main looper, through onFailedToReceiveAd.
 */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int size) {
        return this;
    }
}
