/*
 * Splash screen that, when a network is up, waits one second off the main thread and fetches a
 * JSON list of image entries into two static lists. Then, after a second one-second wait, it
 * fetches an ad configuration and stores its ids in the HisnMyAdsIds singleton. From that
 * configuration it starts the Mintegral SDK, saves the app-open id in preferences, hands a
 * one-item data list to the application object and opens the update or start screen. loadImages'
 * onComplete calls loadAdsAndNavigate, so the ad step starts right after the image request is
 * enqueued and does not wait for its answer. Without a connection it shows a toast and closes.
 * Both chains share one CompositeDisposable that onDestroy clears.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixsanix.hisnehaseenhindi.Adapter.Hisndatapojo;
import com.ixsanix.hisnehaseenhindi.Pojo.HisnImagePojo;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnMyAdsIds;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HisnSplashActivity extends AppCompatActivity {

    /**
     * Static so the entries outlive this screen. onCreate clears both lists before each load, and
     * the response handler only appends to them.
     */
    public static List<HisnImagePojo> imagePojos = new ArrayList<>();
    /**
     * Gets the trimmed third field of each three-field entry only. Two-field entries add nothing
     * here, so an index in this list matches the same index in imagePojos only while every entry
     * has three fields.
     */
    public static List<String> imagepojoname = new ArrayList<>();
    public static String TAG = "zzzz";
    HisnMyApplication application;
    /**
     * Replaced with a new list on each successful ad response, so it never holds more than one
     * item.
     */
    ArrayList<Object> dataList;
    private HisnMyAdsIds adsIds;
    /**
     * Set only from the "update" key of a successful ad response. While it stays empty, no next
     * screen is opened.
     */
    private String updateFlag = "";
    /**
     * Holds both delay chains so that onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    static {
        // Loads the native library that supplies customurl() and url(). It runs in the static
        // initializer, so the library is in place before any instance can call those methods.
        System.loadLibrary("native-lib");
    }

    /**
     * Reads the app id and key from adsIds, so it must run after the ad response has set them.
     * Consent and do-not-track are set before init. The init result is only logged.
     */
    private void initMintegralSdk() {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> map = sdk.getMBConfigurationMap(adsIds.getMintegralAppId(), adsIds.getMintegralAppKey());
        sdk.setConsentStatus(this, 1);
        sdk.setDoNotTrackStatus(true);
        sdk.init(map, this, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                Log.e("SDKInitStatus", "onInitSuccess");
            }

            @Override
            public void onInitFail(String errorMsg) {
                Log.e("SDKInitStatusInitFail", errorMsg);
            }
        });
    }

    /**
     * Checks only that an active network exists and reports itself connected. No request is sent
     * to test whether a server can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    void loadImages() {
        disposables.add(
                delayedImageList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(@NotNull String unused) {

                                // Creates a new request queue on every call; it stops once its one
                                // request has finished.
                                RequestQueue requestQueue = Volley.newRequestQueue(HisnSplashActivity.this);
                                requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
                                // The URL comes from native-lib through customurl().
                                requestQueue.add(new StringRequest(Request.Method.GET, customurl(),

                                        response -> {

                                            try {
                                                JSONObject json = new JSONObject(response);
                                                // getJSONArray throws when "data" is missing or is
                                                // not an array, and getString(0) throws on an empty
                                                // array. Both end in the catch below with the lists
                                                // left unchanged.
                                                JSONArray array = json.getJSONArray("data");

                                                String text = array.getString(0);

                                                if (!(text == null || text.length() == 0)) {

                                                    // Entries are separated by "^^", fields within an entry by "**"
                                                    String[] allValues = text.split(Pattern.quote("^^"));
                                                    // A text made only of separators, such as "^^^^",
                                                    // splits into a zero-length array, because split
                                                    // drops trailing empty strings, so the loop is
                                                    // skipped.
                                                    if (allValues.length != 0) {
                                                        for (String allValue : allValues) {
                                                            // An entry such as "**" likewise splits into a
                                                            // zero-length array and is skipped.
                                                            String[] singleValues = allValue.split(Pattern.quote("**"));
                                                            if (singleValues.length != 0) {
                                                                // Example: "a**b**c^^d**e" yields
                                                                // HisnImagePojo("b","a","c") plus the name "c", then
                                                                // HisnImagePojo("e","d"). Note that the second field
                                                                // is passed first. An entry with one field, such as
                                                                // the empty one before a leading "^^", is skipped.
                                                                if (singleValues.length == 3) {
                                                                    imagePojos.add(new HisnImagePojo(singleValues[1], singleValues[0], singleValues[2]));
                                                                    // Only the name list gets the trimmed value. The
                                                                    // pojo keeps the third field with any surrounding
                                                                    // spaces.
                                                                    imagepojoname.add(singleValues[2].trim());
                                                                } else if (singleValues.length > 1) {
                                                                    // Reached for entries with two fields and also for
                                                                    // four or more. Fields after the second are dropped
                                                                    // and no name is added.
                                                                    imagePojos.add(new HisnImagePojo(singleValues[1], singleValues[0]));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                // A parse failure is only printed. The ad step has
                                                // already started from onComplete either way.
                                                e.printStackTrace();
                                            }
                                        }, error -> logVolleyError(error)));
                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "onComplete()");
                                // Runs as soon as the single delay value has been handled, which
                                // is right after the image request is enqueued. The two network
                                // requests can therefore overlap.
                                loadAdsAndNavigate();
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                // Reached only if the delay chain itself fails. The ad step is
                                // then never started and the splash stays on screen.
                                Log.e(TAG, "onError()", e);
                            }

                            // On a network error the static lists stay as onCreate cleared them.
                            private static void logVolleyError(VolleyError error) {
                                Log.d(TAG, "onErrorResponse: " + error.getMessage());
                            }
                        })
        );
    }

    /**
     * Does the same delay, then a GET to url(), then applies the ad configuration and navigates.
     * Navigation happens only inside the success path of the response.
     */
    void loadAdsAndNavigate() {
        disposables.add(
                delayedAdsConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(@NotNull String unused) {
                                RequestQueue requestQueue = Volley.newRequestQueue(HisnSplashActivity.this);
                                requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
                                requestQueue.add(new StringRequest(Request.Method.GET, url(),

                                        response -> {
                                            try {
                                                JSONObject json = new JSONObject(response);

                                                // A missing "success" key throws. Any value other
                                                // than "yes" leaves the screen open with nothing
                                                // applied.
                                                String success = json.getString("success");
                                                if (success.equals("yes")) {
                                                    // Every key read below must be present, because
                                                    // getString throws on a missing key. A missing key
                                                    // stops the handler part way through, so setters
                                                    // already run keep their new values and no
                                                    // navigation follows.
                                                    JSONObject adData = json.getJSONObject("addata");

                                                    adsIds.setAdMobAppOpen(adData.getString("ad_appopen"));
                                                    adsIds.setAdMobBanner(adData.getString("ad_banner"));
                                                    adsIds.setAdMobInter(adData.getString("ad_full"));
                                                    adsIds.setAdMobNative(adData.getString("ad_native"));

                                                    adsIds.setFbBanner(adData.getString("fb_banner"));
                                                    adsIds.setFbInter(adData.getString("fb_full"));
                                                    adsIds.setFbNative(adData.getString("fb_native"));

                                                    adsIds.setStartAppId(adData.getString("startapp"));
                                                    adsIds.setQureka_URL(adData.getString("qureka"));
                                                    // This flag decides the next screen further down.
                                                    updateFlag = adData.getString("update");

                                                    adsIds.setMintegralAppId(adData.getString("MAppId"));
                                                    adsIds.setMintegralAppKey(adData.getString("MAppKey"));
                                                    adsIds.setMintegralBanner_pId(adData.getString("placementId_MBanner"));
                                                    adsIds.setMintegralBanner_unitId(adData.getString("UnitID_MBanner"));
                                                    adsIds.setMintegralInterstitial_pId(adData.getString("placementId_MInterstitial"));
                                                    adsIds.setMintegralInterstitial_unitId(adData.getString("UnitID_MInterstitial"));
                                                    adsIds.setMintegralNative_pId(adData.getString("placementId_MNative"));
                                                    adsIds.setMintegralNative_unitId(adData.getString("UnitID_MNative"));

                                                    // Runs only after the Mintegral app id and key above
                                                    // have been stored in adsIds.
                                                    initMintegralSdk();

                                                    // The app-open id is stored under the key "appOpen"
                                                    // in the private file "sharedPrefFile". apply()
                                                    // writes it asynchronously.
                                                    SharedPreferences.Editor editor = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE).edit();
                                                    Log.e("zzz", "Appopen" + adsIds.getAdMobAppOpen());
                                                    editor.putString("appOpen", adsIds.getAdMobAppOpen());
                                                    editor.apply();

                                                    application = (HisnMyApplication) getApplicationContext();
                                                    dataList = new ArrayList<>();
                                                    // Builds one Hisndatapojo from the "value", "title"
                                                    // and "tag" keys, so the list handed to the
                                                    // application always has exactly one item.
                                                    dataList.add(new Hisndatapojo(adData.getString("value"), adData.getString("title"), adData.getString("tag")));
                                                    application.setData(dataList);
                                                    // An empty flag causes no navigation. "yes" opens
                                                    // HisnUpdateActivity. Any other value opens
                                                    // HisnStartActivity.
                                                    if (!updateFlag.isEmpty()) {
                                                        if (updateFlag.equals("yes")) {
                                                            Intent intent = new Intent(HisnSplashActivity.this, HisnUpdateActivity.class);
                                                            startActivity(intent);
                                                            // finish() takes the splash off the back stack, so
                                                            // pressing Back from the next screen does not return
                                                            // here.
                                                            finish();
                                                        } else {
                                                            Intent intent = new Intent(HisnSplashActivity.this, HisnStartActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                // A JSON error leaves the splash open. Any ids
                                                // stored before the error stay stored.
                                                Log.d(TAG, "excep==" + e.getMessage());
                                            }
                                        }, error -> logVolleyError(error)));
                            }

                            @Override
                            public void onComplete() {
                                // Nothing is done here, because navigation comes from the response
                                // handler.
                                Log.d(TAG, "onComplete()");
                            }

                            @Override
                            public void onError(@NotNull Throwable e) {
                                Log.e(TAG, "onError()", e);
                            }

                            // On a network error nothing is applied and the splash stays open.
                            private static void logVolleyError(VolleyError error) {
                                Log.d(TAG, "onErrorResponse:" + error.getMessage());
                            }
                        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisnactivity_splash);

        // Fetched before any request, because both response handlers write into this object.
        adsIds = HisnMyAdsIds.getInstance();

        application = (HisnMyApplication) getApplicationContext();

        if (isNetworkAvailable()) {
            // The lists are static, so without this clear a relaunch in the same process would
            // append a second copy of every entry.
            imagePojos.clear();
            imagepojoname.clear();
            loadImages();
        } else {
            Toast.makeText(HisnSplashActivity.this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
            // With no connection, no request is made and the screen closes.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The delays and their observers end with the screen.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * defer runs the sleep at subscribe time, on the io thread chosen by the caller, and not when
     * the Observable is built. The chain then emits one value and completes. The value itself is
     * ignored.
     */
    static Observable<String> delayedImageList() {
        return Observable.defer(new Supplier<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> get() throws Throwable {
                SystemClock.sleep(1000);
                return Observable.just("one");
            }
        });
    }

    /**
     * Returns the image-list URL from native-lib.
     */
    public native String customurl();

    /**
     * Works the same way as delayedImageList and gives the one-second wait before the ad request.
     */
    static Observable<String> delayedAdsConfig() {
        return Observable.defer(new Supplier<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> get() throws Throwable {
                SystemClock.sleep(1000);
                return Observable.just("one");
            }
        });
    }

    /**
     * Returns the ad-configuration URL from native-lib.
     */
    public native String url();

}
