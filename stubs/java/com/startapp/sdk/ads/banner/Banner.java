/*
 * Stand-in for the StartApp (Start.io) SDK, see stubs/README.md: it behaves as the SDK does on a device
 * that gets no ad fill. Every load fails later, on the main looper, through onFailedToReceiveAd.
 */
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    private BannerListener listener;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("StartApp", "Banner: no fill");
            if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }
}
