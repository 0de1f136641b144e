/*
 * Builds a banner in a container by trying ad networks in turn: AdMob first, then Mintegral, then
 * Facebook, then StartApp. Each network's failure listener removes its own view and starts the
 * next network. All work starts in the constructor, reached only through build, and the loader
 * instance is kept alive only by the listeners it registers. The Mintegral view is passed in by
 * the caller and stored in a static field, so the static onPause, onResume and onDestroy act on
 * the most recently built one.
 */
package com.ixsanix.hisnehaseenhindi.adhelper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ixsanix.hisnehaseenhindi.util.HisnUtilHelper;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

public class HisnBannerLoader {

    /**
     * Static so the static onPause, onResume and onDestroy can reach it. Only one Mintegral banner
     * is tracked per process, and each build replaces it.
     */
    public static MBBannerView mbBannerView;         //Mintegral banner view
    /**
     * All networks add their views to this one container, and the success listeners hide the view
     * at index 0.
     */
    private final RelativeLayout container;
    private AdView adMobView;                 //AdMob AdView
    private final Context context;

    /**
     * The Mintegral view is stored before loading starts, because loadMintegralBanner reads the
     * static field rather than a parameter.
     */
    private HisnBannerLoader(Context context, RelativeLayout container, MBBannerView mbBannerView) {
        this.context = context;
        this.container = container;
        HisnBannerLoader.mbBannerView = mbBannerView;

        // Load AdMob Ad then if Ad is not loaded
        // Load Mintegral Banner, then Facebook Banner, then...
        // Load StartApp Banner
        loadAdMobBanner();
    }

    /**
     * This is the head of the chain. With no connection or no AdMob id it returns without trying
     * any later network, so the container stays unchanged.
     */
    private void loadAdMobBanner() {

        if (!HisnUtilHelper.isConnectingToInternet(context))
            return;

        if (HisnMyAdsIds.getInstance().getAdMobBanner() == null)
            return;
        adMobView = new AdView(context);
        adMobView.setAdUnitId(HisnMyAdsIds.getInstance().getAdMobBanner());
        // The adaptive size matches the ad width to the full screen width in dp.
        AdSize adSize = getAdaptiveAdSize();
        adMobView.setAdSize(adSize);
        // The view is added before loading, so it already sits in the container when the listener
        // later removes it on failure.
        container.addView(adMobView);
        AdRequest request = new AdRequest.Builder().build();
        adMobView.loadAd(request);

        adMobView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Remove AdMob Banner
                container.removeView(adMobView);

                // Load Next Banner
                loadMintegralBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // AdMob
                container.getChildAt(0)
                        .setVisibility(View.GONE);
            }
        });
    }

    /**
     * With no Facebook id this returns and the chain stops here. A load error removes the view and
     * moves on to StartApp.
     */
    private void loadFacebookBanner() {

        if (HisnMyAdsIds.getInstance().getFbBanner() == null)
            return;

        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context,
                HisnMyAdsIds.getInstance().getFbBanner(),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        com.facebook.ads.AdView.AdViewLoadConfigBuilder adViewLoadConfigBuilder = adView.buildLoadAdConfig();
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Facebook Ad Error
                // Remove Facebook
                container.removeView(adView);
                Log.d("zzz", "FB Banner Error : " + adError.getErrorMessage());
                // Load Next Banner
                loadStartAppBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                //Facebook Ad Success
                container.getChildAt(0)
                        .setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adViewLoadConfigBuilder.withAdListener(adListener);
        adView.loadAd(adViewLoadConfigBuilder.build());
    }


    private void loadStartAppBanner() {

        // The context is cast to Activity, so build must be given an Activity. Nothing follows a
        // StartApp failure, so this is the end of the chain.
        Banner banner = new Banner((Activity) context, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                // Every existing child is cleared first, so the StartApp banner ends up as the
                // only view, centred along the bottom of the container.
                container.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(view, layoutParams);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });
        // Call this method to load Ad by manual
        banner.loadAd();
    }

    /**
     * Divides the width in pixels by the density and truncates, for example 1080 px at density
     * 2.75 gives 392.7, used as 392 dp. The cast requires an Activity context.
     */
    private AdSize getAdaptiveAdSize() {
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,adWidth);
    }

    /**
     * With no Mintegral id, or no view passed to build, this returns without trying Facebook. A
     * NullPointerException raised while setting up the view switches directly to StartApp.
     */
    private void loadMintegralBanner() {
        Log.e("ContentValues", "Load Mintegral BannerAd");
        if (HisnMyAdsIds.getInstance().getMintegralBanner_pId() == null)
            return;
        try {
            if (mbBannerView !=null){
                // The adaptive size is computed twice here, once for its width and once for its
                // height, and both calls give the same result.
                mbBannerView.init(new BannerSize(3, getAdaptiveAdSize().getWidth(),getAdaptiveAdSize().getHeight()), HisnMyAdsIds.getInstance().getMintegralBanner_pId(), HisnMyAdsIds.getInstance().getMintegralBanner_unitId());
                mbBannerView.setAllowShowCloseBtn(true);// 允许广告显示关闭按钮
                mbBannerView.setRefreshTime(60);// 广告自动刷新间隔为60秒
                mbBannerView.setBannerAdListener(new BannerAdListener() {

                    @Override
                    public void onCloseBanner(MBridgeIds campaignUnitId) {
                        //banner 关闭回调
                        Log.e("MBanner", "onCloseBanner");
                    }

                    @Override
                    public void onLoadFailed(MBridgeIds campaignUnitId, String msg) {
                        //banner 请求失败时回调
                        Log.e("MBanner", "on load failed" + msg);

                        //destroy banner
                        mbBannerView.release();

                        //Remove Mintegral Banner
                        container.removeView(mbBannerView);
                        // Nulling the static field makes the static pause, resume and destroy
                        // calls do nothing afterwards.
                        mbBannerView = null;
                        // Load Next Banner
                        loadFacebookBanner();
                    }

                    @Override
                    public void onLoadSuccessed(MBridgeIds campaignUnitId) {
                        //当banner加载成功时回调
                        Log.e("MBanner", "on load successed");

                    }

                    @Override
                    public void onLogImpression(MBridgeIds mMBridgeIds) {
                        //banner 展示时回调
                        Log.e("MBanner", "onLogImpression");

                    }

                    @Override
                    public void onClick(MBridgeIds campaignUnitId) {
                        //当banner被点击时回调
                        Log.e("MBanner", "onAdClick");

                    }

                    @Override
                    public void showFullScreen(MBridgeIds campaignUnitId) {
                        Log.e("MBanner", "showFullScreen");

                    }


                    @Override
                    public void closeFullScreen(MBridgeIds campaignUnitId) {
                        Log.e("MBanner", "closeFullScreen");

                    }

                    @Override
                    public void onLeaveApp(MBridgeIds campaignUnitId) {
                        //当准备离开应用时回调，例如跳转应用商店
                        Log.e("MBanner", "leave app");

                    }
                });

                mbBannerView.load();
            }

        } catch (NullPointerException e) {
            loadStartAppBanner();
        }
    }


    /**
     * Only the tracked Mintegral view is paused. AdMob and Facebook views in the container are
     * left to HisnBannerLifeCycle, which works on the container.
     */
    public static void onPause() {
        if (mbBannerView !=null){
            Log.e("MBanner", "onPause");
            mbBannerView.onPause();
        }

    }
    public static void onResume() {
        if (mbBannerView !=null){
            Log.e("MBanner", "onResume");
            mbBannerView.onResume();
        }

    }
    /**
     * Releases the tracked view and drops the reference, so a later onPause or onResume has
     * nothing to act on.
     */
    public static void onDestroy() {
        if (mbBannerView !=null){
            mbBannerView.release();
            mbBannerView = null;
        }

    }

    //Build the Banner Ad
    public static void build(Context ctx, RelativeLayout relativeLayout, MBBannerView mbBannerView) {
       // The loader is not stored. Building again replaces the static Mintegral view and adds
       // further views to the container.
       new HisnBannerLoader(ctx, relativeLayout, mbBannerView);
    }


}
