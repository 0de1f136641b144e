/*
 * Stand-in for the StartApp (Start.io) SDK, see stubs/README.md: it behaves as the SDK does on a device
 * that gets no ad fill. Every load fails later, on the main looper, through onFailedToReceiveAd.
 */
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    private boolean autoBitmapDownload;
    private int primaryImageSize;
    private int secondaryImageSize;

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        this.primaryImageSize = size;
        return this;
    }

    public NativeAdPreferences setSecondaryImageSize(int size) {
        this.secondaryImageSize = size;
        return this;
    }
}
