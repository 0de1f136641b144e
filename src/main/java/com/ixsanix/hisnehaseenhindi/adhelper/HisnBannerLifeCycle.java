package com.ixsanix.hisnehaseenhindi.adhelper;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

/**
 * Manage all the ad view in RelativeLayout for
 * Google AdMob, FaceBook AN Banner
 */
public class HisnBannerLifeCycle {

    /**
     * @param container within banner embedded
     */
    public static void onDestroy(RelativeLayout container) {

        // A null or empty container is a no-op.
        if (container == null)
            return;

        if (container.getChildCount() == 0)
            return;

        // Only the last child is inspected, so an ad view that was not added last is left alone.
        View lastChild = container.getChildAt(container.getChildCount() - 1);

        // Both AdMob and Audience Network banners are destroyed, and any other view type, such as
        // a StartApp banner, is ignored.
        if (lastChild instanceof AdView) {
            AdView bannerView = (AdView) lastChild;
            bannerView.destroy();
        } else if (lastChild instanceof com.facebook.ads.AdView) {
            com.facebook.ads.AdView bannerView = (com.facebook.ads.AdView) lastChild;
            bannerView.destroy();
        }
    }

    public static void onPause(RelativeLayout container) {

        if (container == null)
            return;

        if (container.getChildCount() == 0)
            return;

        // If Container contain Banner Ad then Pause the Ad
        View lastChild = container.getChildAt(container.getChildCount() - 1);

        // Only an AdMob banner is paused, and an Audience Network banner in the container is left
        // running.
        if (lastChild instanceof AdView) {

            AdView bannerView = (AdView) lastChild;
            bannerView.pause();
        }
    }

    public static void onResume(RelativeLayout container) {

        if (container == null)
            return;

        // 0 child
        if (container.getChildCount() == 0)
            return;

        // If Container contain Banner Ad then Resume the Ad
        View lastChild = container.getChildAt(container.getChildCount() - 1);

        // Mirrors onPause: only an AdMob banner as the last child is resumed.
        if (lastChild instanceof AdView) {

            AdView bannerView = (AdView) lastChild;
            bannerView.resume();
        }
    }
}
