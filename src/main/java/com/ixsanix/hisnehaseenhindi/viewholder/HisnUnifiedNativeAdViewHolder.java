/*
 * Finds every view of a native ad slot once, when the row view is created, so the binders can
 * switch those views between visible and gone without looking them up again. It also registers the
 * headline view with the AdMob ad view, and creates one StartApp native ad object per holder.
 * HisnDataBinder reads loaded ads from that object and writes them into these views.
 */
package com.ixsanix.hisnehaseenhindi.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnAdHolder;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * Holder of a native ad slot (layout hisnraw_item_admob): the placeholder text, one view per ad
 * network and the custom house ad.
 */
public class HisnUnifiedNativeAdViewHolder extends HisnAdHolder {

    public TextView mTvAdTxCont;
    public View nativeAdLayout;
    public RelativeLayout rlStartAppParent;
    public TextView startAppTitle;
    public ImageView startAppImage;
    public RelativeLayout rlCustomNative;
    public ImageView imgCustomAd;
    public StartAppNativeAd startAppNativeAd;
    private final NativeAdView adView;

    public HisnUnifiedNativeAdViewHolder(@NonNull View itemView) {
        super(itemView);
        mTvAdTxCont = itemView.findViewById(R.id.tvAdTxCont);
        adView = itemView.findViewById(R.id.adMobNativeView);
        // This registers the headline child with the ad view. HisnDataBinder then only sets its
        // text, and the ad view already knows which child holds it.
        adView.setHeadlineView(itemView.findViewById(R.id.adHeadline));
        nativeAdLayout = itemView.findViewById(R.id.nativeAdLayout);
        rlStartAppParent = itemView.findViewById(R.id.rlStartAppParent);
        startAppTitle = itemView.findViewById(R.id.startAppTitle);
        startAppImage = itemView.findViewById(R.id.startAppImage);
        rlCustomNative = itemView.findViewById(R.id.rlCustomNative);
        imgCustomAd = itemView.findViewById(R.id.imgCustomAd);
        // Each holder has its own StartApp ad object, so ads loaded for one slot never show up in
        // another.
        startAppNativeAd = new StartAppNativeAd(itemView.getContext());
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
