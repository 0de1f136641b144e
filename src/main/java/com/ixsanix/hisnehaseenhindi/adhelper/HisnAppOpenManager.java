/*
 * Listens to the process lifecycle and to each activity's lifecycle. Every time the process
 * reaches ON_START, it either shows the app open ad it already holds on the most recently started
 * or resumed activity, or it requests a new ad. A dismissed ad is dropped and a replacement is
 * fetched at once, so the next foreground entry can show it. The only state these calls share is
 * the held ad, the current activity and the static showing flag.
 */
package com.ixsanix.hisnehaseenhindi.adhelper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixsanix.hisnehaseenhindi.Activity.HisnMyApplication;
import com.ixsanix.hisnehaseenhindi.Activity.HisnStartActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Loads and shows an app open ad whenever the app comes to the foreground,
 * tracking the current activity through the activity lifecycle callbacks.
 */
public class HisnAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The flag is static, so it is shared by every instance. It becomes true once an ad reports it
     * is on screen and false when that ad is dismissed, which stops a second ON_START from showing
     * an ad over the first.
     */
    private static boolean isShowingAd = false;
    HisnMyApplication application;
    String adUnitId;
    /**
     * A null value means no ad is loaded. It is set by onAdLoaded and cleared on dismissal.
     */
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    /**
     * The application and the ad unit id are assigned before addObserver is called. If the process
     * is already started, the lifecycle registry delivers ON_START during that call, and the
     * fetchAd it triggers needs both fields.
     */
    public HisnAppOpenManager(HisnMyApplication myApplication, String id) {
        currentActivity = new HisnStartActivity().getParent();
        application = myApplication;
        adUnitId = id;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Log.d("AppOpenManager", "IslamVs21AppOpenManager: " + adUnitId);
    }

    /**
     * When no ad is loaded, or one is already on screen, this falls back to fetchAd. fetchAd
     * returns at once while an ad is held, so while an ad is showing no new request is made.
     */
    private void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad must be cleared before fetchAd is called, because fetchAd
                            // does nothing while appOpenAd is non-null.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // On a show failure the held ad and the flag are left as they were, so
                            // the next ON_START tries the same ad again.
                            Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before show so that the shown and dismissed events reach
            // it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
        }
    }

    /**
     * Returns early while a loaded ad is held. Otherwise it starts an asynchronous portrait load,
     * and the result arrives in onAdLoaded or onAdFailedToLoad.
     */
    public final void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NotNull AppOpenAd appOpenAd) {
                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly to store the ad.
                        HisnAppOpenManager.this.appOpenAd = appOpenAd;
                        Log.d("AppOpenManager", "onAdLoaded: " + appOpenAd.getAdUnitId());
                    }

                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        Log.d("AppOpenManager", "onAdFailedToLoad: " + loadAdError.toString());
                    }
                };

        AdRequest request = createAdRequest();
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update the target, so the ad is shown on whichever activity
        // last came forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared whenever any activity is destroyed, whether or not it was the
        // current one.
        currentActivity = null;
    }


}
