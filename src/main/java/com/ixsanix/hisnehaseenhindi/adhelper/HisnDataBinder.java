/*
 * Fills a native ad slot with an ad that one of two networks has already loaded, then shows it in
 * place of the placeholder text. Both methods work only on views the holder found when it was
 * made; the StartApp path reads its ads from the StartAppNativeAd that the holder owns.
 */
package com.ixsanix.hisnehaseenhindi.adhelper;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixsanix.hisnehaseenhindi.viewholder.HisnUnifiedNativeAdViewHolder;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

/**
 * Puts a loaded native ad into its slot and shows it in place of the placeholder text.
 */
public class HisnDataBinder {

    /**
     * Only the headline text is filled in. The ad is attached to its view before that view is made
     * visible.
     */
    public static void bindAdMobData(HisnUnifiedNativeAdViewHolder holder, NativeAd nativeAd) {
        NativeAdView adView = holder.getAdView();
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
        holder.mTvAdTxCont.setVisibility(View.GONE);
    }

    public static void bindStartAppData(HisnUnifiedNativeAdViewHolder holder, RequestManager glideManager) {
        ArrayList<NativeAdDetails> ads = holder.startAppNativeAd.getNativeAds();
        // When StartApp has loaded no ad, the slot is left as it is and the placeholder text stays
        // on screen.
        if (ads.isEmpty()) {
            return;
        }
        NativeAdDetails ad = ads.get(0);
        holder.startAppTitle.setText(ad.getTitle());
        glideManager.load(ad.getImageUrl()).into(holder.startAppImage);
        holder.rlStartAppParent.setVisibility(View.VISIBLE);
        holder.mTvAdTxCont.setVisibility(View.GONE);
    }
}
