/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.out;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MBBannerView extends RelativeLayout {
    private MBridgeIds ids;
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
    }

    public MBBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setRefreshTime(int seconds) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        ids.postNoFill("MBBannerView", (failedIds, reason) -> {
            if (listener != null) {
                listener.onLoadFailed(failedIds, reason);
            }
        });
    }

    public void release() {
        listener = null;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
