/*
 * Stand-in for the StartApp (Start.io) SDK, see stubs/README.md: it behaves as the SDK does on a device
 * that gets no ad fill. Every load fails later, on the main looper, through onFailedToReceiveAd.
 */
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
