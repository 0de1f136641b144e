/*
 * Shows a grid of other apps fetched from a remote list, opens each tapped app's store page, and
 * shows an interstitial ad when the user presses back. Interstitials load as a fallback chain:
 * onCreate loads admobInterstitial, and each load failure starts the next network (fbInterstitial,
 * then mintegralInterstitial, then startAppAd). showInterstitial checks them in the same order,
 * and every close, dismiss or show-failure callback calls finish(), so the screen closes only
 * after an ad or when none is ready. loadMoreItems waits two seconds on a background thread, then
 * fetches the list from moreurl() with Volley and fills moreitems, which also backs the grid's
 * click handler.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixsanix.hisnehaseenhindi.Adapter.HisnMoreAdapter;
import com.ixsanix.hisnehaseenhindi.Adapter.HisnMorepojo;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnBannerLifeCycle;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnBannerLoader;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnMyAdsIds;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Back presses never call super, so this activity is closed only through the finish() calls in the
 * ad callbacks and showInterstitial.
 */
public class HisnMoreActivity extends AppCompatActivity {

    /**
     * Stays false until startAppAd reports a received ad; showInterstitial reads only this flag
     * before calling startAppAd.showAd.
     */
    private boolean startAppAdLoaded;
    private RelativeLayout bannerLayout;
    /**
     * Implemented in native-lib and returns the address the app list is fetched from.
     */
    public native String moreurl();

    static {
        // Runs when the class is first loaded, so the library is in place before moreurl() is
        // called.
        System.loadLibrary("native-lib");
    }

    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Filled by each successful response; grid positions index straight into this list.
     */
    ArrayList<HisnMorepojo> moreitems;
    GridView moreGrid;
    ProgressDialog progressDialog;
    /**
     * Holds the delayed subscription so onDestroy can cancel it before onNext runs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    MBInterstitialVideoHandler mintegralInterstitial;

    private StartAppAd startAppAd;

    /**
     * Second step of the fallback chain, called only after the AdMob load fails. With no Facebook
     * id, nothing is loaded and the later steps never start.
     */
    private void loadFbInterstitial() {
        if (HisnMyAdsIds.getInstance().getFbInter() != null) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(this, HisnMyAdsIds.getInstance().getFbInter());
            com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbInterstitial.buildLoadAdConfig();
            loadAdConfig.withAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    super.onError(ad, adError);
                    // A failed load hands over to the next network in the chain.
                    loadMintegralInterstitial();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // The ad is released before the activity closes.
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);

                }
            });
            fbInterstitial.loadAd(loadAdConfig.build());
        }

    }

    /**
     * Last step of the chain, reached only when the Mintegral video fails to load.
     */
    private void loadStartAppAd() {
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAdLoaded = true;
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAdLoaded = false;
            }
        });
    }

    /**
     * HisnBannerLoader handles the banner from here; the layout is kept in bannerLayout for the
     * lifecycle calls in onPause, onResume and onDestroy.
     */
    private void loadBanner() {
        bannerLayout = findViewById(R.id.rlBannerMore);
        MBBannerView mintegralBannerView = findViewById(R.id.mb_banner_view);
        HisnBannerLoader.build(this, bannerLayout, mintegralBannerView);
    }

    /**
     * Picks the first ready ad in chain order: AdMob, Facebook, Mintegral, StartApp. If none is
     * ready, it calls finish() at once. For example, when AdMob failed and the Facebook ad loaded,
     * the second branch shows it, and its onInterstitialDismissed listener closes the screen.
     */
    private void showInterstitial() {
        if (admobInterstitial != null) {
            admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                    // Called when fullscreen content failed to show: the screen closes as after
                    // a dismissed ad.
                    Log.d("TAG", "The ad failed to show.");
                    // With the reference cleared, a later back press skips this branch and tries
                    // the other networks.
                    admobInterstitial = null;
                    finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    admobInterstitial = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
            // admobInterstitial is non-null only after onAdLoaded, so this branch runs only with a
            // loaded ad.
            admobInterstitial.show(HisnMoreActivity.this);
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated()) {
            fbInterstitial.show();
        } else if (mintegralInterstitial != null && mintegralInterstitial.isReady()) {
            mintegralInterstitial.show();
        } else {
            // startAppAd is non-null whenever this flag is true, because the flag is set only in
            // its load listener.
            if (startAppAdLoaded) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                        finish();
                    }

                    @Override
                    public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

                    }

                    @Override
                    public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                        finish();
                    }
                });
            } else {
                // No network has a ready ad, so back simply closes the screen.
                finish();
            }

        }
    }

    /**
     * Third step of the chain, reached from the Facebook onError. A missing placement id stops the
     * chain here, so StartApp is never loaded.
     */
    private void loadMintegralInterstitial() {
        if (HisnMyAdsIds.getInstance().getMintegralInterstitial_pId() == null) {
            return;
        }
        mintegralInterstitial = new MBInterstitialVideoHandler(this, HisnMyAdsIds.getInstance().getMintegralInterstitial_pId(), HisnMyAdsIds.getInstance().getMintegralInterstitial_unitId());
        mintegralInterstitial.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardinfo) {
                Log.e("zzz", "onAdClose rewardinfo :isCompleteView：" + rewardinfo.isCompleteView());
                // A normal close ends the activity, like a dismissed ad from the other networks.
                finish();
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds ids, RewardInfo rewardinfo) {
                // Only logs whether the video was watched to the end; closing is left to
                // onAdClose.
                Log.e("zzz", "onAdCloseWithIVReward");
                String rewardinfomsg = rewardinfo.isCompleteView() ? "Video playback/playable is complete." : "Video playback/playable is not complete.";
                Log.e("zzz", rewardinfomsg);
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String reason) {
                Log.e("zzz", "onVideoLoadFail errorMsg:" + reason);
                // A failed video load passes the chain on to StartApp.
                loadStartAppAd();
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                Log.e("zzz", "onAdShow");
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                Log.e("zzz", "onEndcardShow");

            }


            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                Log.e("zzz", "onLoadSuccess:" + Thread.currentThread());

            }

            @Override
            public void onShowFail(MBridgeIds ids, String reason) {
                Log.e("zzz", "onShowFail=" + reason);
                // If showing fails, the screen still closes so the back press takes effect.
                finish();
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                Log.e("zzz", "onVideoAdClicked");
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                Log.e("zzz", "onVideoComplete");
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                Log.e("zzz", "onVideoLoadSuccess:" + Thread.currentThread());
            }

        });
        // The result comes back through the listener above; isReady() in showInterstitial reports
        // whether it succeeded.
        mintegralInterstitial.load();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisnactivity_more);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        moreitems = new ArrayList<>();
        moreGrid = findViewById(R.id.more_grid);
        progressDialog = new ProgressDialog(HisnMoreActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        loadBanner();
        // With no AdMob id, the fallback chain never starts, and back press falls through to a
        // plain finish().
        if (HisnMyAdsIds.getInstance().getAdMobInter() != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, HisnMyAdsIds.getInstance().getAdMobInter(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            admobInterstitial = interstitialAd;
                            Log.i("zzz", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("zzz", loadAdError.getMessage());
                            admobInterstitial = null;
                            // Starts the next network in the chain.
                            loadFbInterstitial();
                        }
                    });
        }
        // Starts the delayed network fetch; the grid stays empty until the response is parsed.
        loadMoreItems();


        moreGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position matches moreitems because the adapter is built over the same list.
                HisnMorepojo morePojo = moreitems.get(position);
                Uri uri = Uri.parse("market://details?id=" + morePojo.getPckgid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Used when no app handles the market: scheme, opening the same package id as
                    // a web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + morePojo.getPckgid())));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Resets the static flag shared with HisnStartActivity, as onResume also does.
        HisnStartActivity.call = false;
        // Dismissing first keeps a still-showing dialog's window from leaking when the activity
        // goes away.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Cancels the pending delayed subscription, so no request starts after the activity is
        // destroyed.
        disposables.clear();
        super.onDestroy();
        HisnBannerLifeCycle.onDestroy(bannerLayout);
        HisnBannerLoader.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HisnBannerLoader.onPause();
        HisnBannerLifeCycle.onPause(bannerLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HisnBannerLoader.onResume();
        HisnStartActivity.call = false;
        HisnBannerLifeCycle.onResume(bannerLayout);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action; the screen closes later from the ad callbacks.
        showInterstitial();
    }

    /**
     * The two-second wait runs on the io scheduler and onNext runs on the main thread, so Volley
     * and the grid are touched only there.
     */
    void loadMoreItems (){
        progressDialog.show();

        disposables.add(createDelayedObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        Log.d("zzz", "onComplete()");

                        // onComplete follows straight after onNext, which only queues the request.
                        // The dialog is therefore dismissed before the response arrives.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Log.e("zzz", "onError()", e);
                    }

                    @Override
                    public void onNext(@NotNull String string) {
                        // A new queue for each call; the finished listener stops it after its
                        // single request, whether it succeeded or failed.
                        RequestQueue requestQueue = Volley.newRequestQueue(HisnMoreActivity.this);
                        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
                        requestQueue.add(new StringRequest(Request.Method.GET, moreurl(), response -> {
                                    try {
                                        JSONObject jsonResponse = new JSONObject(response);




                                        JSONArray jsonArray = jsonResponse.getJSONArray("data");
                                        // Only the first array element is read; it holds the whole
                                        // list as one delimited string.
                                        String moreData = jsonArray.getString(0);

                                        // Entries are separated by "^^"; ^ is a regex anchor, so
                                        // each one is escaped. "a**b**c^^d**e**f" gives two
                                        // entries.
                                        String[] entries = moreData.split("\\^\\^");
                                        for (String entry : entries) {


                                            // Fields within an entry are separated by "**", for
                                            // example "a**b**c" into a, b and c. Each entry must
                                            // split into at least three fields.
                                            String[] fields = entry.split("\\*\\*");

                                            HisnMorepojo item = new HisnMorepojo(fields[0], fields[1], fields[2]);
                                            moreitems.add(item);
                                        }
                                        // A new adapter is set over the whole list after parsing,
                                        // so the grid shows every entry at once.
                                        HisnMoreAdapter listAdapter = new HisnMoreAdapter(HisnMoreActivity.this, moreitems);
                                        moreGrid.setAdapter(listAdapter);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }, error -> {

                                    Log.d("zzzz", "onErrorResponse: MoreActivity " + error.getMessage());
                                }



                        ));



                    }
                }));
    }


    /**
     * defer runs the sleep at subscription time, on the io thread chosen by subscribeOn, not on
     * the main thread while building the chain. The single emitted "one" only triggers onNext; its
     * value is never read.
     */
    static Observable<String> createDelayedObservable() {
        return Observable.defer(new Supplier<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> get() throws Throwable {
                SystemClock.sleep(2000); // Emulate delay
                return Observable.just("one");
            }
        });
    }
}
