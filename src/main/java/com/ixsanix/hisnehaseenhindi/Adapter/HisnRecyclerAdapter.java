/*
 * Fills a list with page-range rows and places native ad rows at the adapter positions given in
 * adPositions. Each ad row tries AdMob first, then Mintegral, then StartApp, and finally a custom
 * image ad. Each step starts only when the step before it fails. Tapping a page row saves the
 * selection in shared preferences and stores a HisnWebActivity intent in nextIntent. It then calls
 * showInterstitialAd, which runs a similar interstitial chain. Most of that chain's completion
 * callbacks start nextIntent, so nextIntent must be set before showInterstitialAd is called.
 * adCounter, customAdIndex and the progress dialog are shared by all rows and all callbacks.
 */
package com.ixsanix.hisnehaseenhindi.Adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.AbstractAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ixsanix.hisnehaseenhindi.Activity.HisnMainActivity;
import com.ixsanix.hisnehaseenhindi.Activity.HisnSplashActivity;
import com.ixsanix.hisnehaseenhindi.Activity.HisnStartActivity;
import com.ixsanix.hisnehaseenhindi.Activity.HisnWebActivity;
import com.ixsanix.hisnehaseenhindi.Pojo.HisnImagePojo;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnDataBinder;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnGetImage;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnMyAdsIds;
import com.ixsanix.hisnehaseenhindi.util.HisnConstant;
import com.ixsanix.hisnehaseenhindi.viewholder.HisnUnifiedNativeAdViewHolder;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.mbridge.msdk.out.RewardInfo;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter serves two view types: native ad holders at the positions listed in adPositions, and
 * PageViewHolder rows everywhere else.
 */
public class HisnRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Several calls cast this to Activity: the Mintegral native handler, the AdMob interstitial
     * show and the FB listener chain. It must therefore be an Activity and not an application
     * context.
     */
    private final Context context;
    /**
     * Starts at 1 so the first navigation skips the ad. In showInterstitialAd, 1 is odd, so it
     * navigates directly and becomes 2. The next tap sees 2, which is even, so it shows an ad and
     * becomes 3.
     */
    private int adCounter = 1;

    /**
     * Only index 0 of dataList is read, for the "link" extra. pageList is indexed directly by
     * adapter position, and its size is the item count. Its entries at ad positions are therefore
     * never read as pages.
     */
    private final ArrayList<Object> dataList, pageList;
    /**
     * Holds adapter positions, in the same index space as pageList. getItemViewType checks each
     * position with a linear contains lookup.
     */
    private final ArrayList<Integer> adPositions;
    /**
     * Only the two view-type values matter, and they must stay different, because
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    private final int adViewType = 200;
    private int itemViewType = 400;
    /**
     * Set by a row's click handler just before showInterstitialAd. The ad callbacks read it later,
     * so a second tap made before an ad closes replaces the target that those callbacks will open.
     */
    private Intent nextIntent;
    /**
     * Cannot be cancelled by the user, so it stays on screen until a load callback dismisses or
     * cancels it.
     */
    private final ProgressDialog progressDialog;

    /**
     * Round-robin index into HisnSplashActivity.imagePojos. It advances once for each custom ad
     * that is bound.
     */
    private int customAdIndex = 0;
    /**
     * A single StartApp instance is reused: loadAd fills it in the Mintegral failure path, and
     * showStartAppInterstitial then shows it.
     */
    private final StartAppAd startAppAd;
    private InterstitialAd adMobInterstitial;
    @SuppressLint("StaticFieldLeak")
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private final RequestManager glideManager;
    /**
     * Replaced on each call to loadMintegralInterstitial; the listener reads this field to check
     * isReady and to show the ad.
     */
    MBInterstitialVideoHandler mintegralInterstitial;
    /**
     * A single field shared by all ad rows. Each Mintegral native load overwrites it, and
     * addMintegralAdView attaches whatever it holds when a load succeeds.
     */
    ViewGroup mintegralAdViewGroup;

    /**
     * The dialog is created here once and reused for every interstitial load. glideManager is used
     * only for StartApp native binding; the custom ad builds its own Glide request from context.
     */
    public HisnRecyclerAdapter(Context context, ArrayList<Object> dataList, ArrayList<Object> pageList, ArrayList<Integer> adPositions, RequestManager glideManager) {
        this.context = context;
        this.dataList = dataList;
        this.pageList = pageList;
        this.adPositions = adPositions;
        startAppAd = new StartAppAd(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        this.glideManager = glideManager;

    }

    /**
     * Second step of the native chain, called when AdMob fails. If no Mintegral placement id is
     * configured, it returns without starting any later step, so the row keeps whatever it already
     * showed.
     */
    private void loadMintegralNativeAd(HisnUnifiedNativeAdViewHolder holder) {
        Log.e(HisnSplashActivity.TAG, "NativeAdLoaderCombined getMintegralNative_pId :: " + HisnMyAdsIds.getInstance().getMintegralNative_pId());
        if (HisnMyAdsIds.getInstance().getMintegralNative_pId() == null)
            return;
        MBNativeAdvancedHandler mbNativeHandler = new MBNativeAdvancedHandler((Activity) context, HisnMyAdsIds.getInstance().getMintegralNative_pId(), HisnMyAdsIds.getInstance().getMintegralNative_unitId());
        // Requests a 720 by 480 ad view.
        mbNativeHandler.setNativeViewSize(720, 480);
        mbNativeHandler.setCloseButtonState(MBMultiStateEnum.positive);
        mbNativeHandler.setPlayMuteState(1);
        mbNativeHandler.autoLoopPlay(3);
        // Stays null if the JSON fails to parse, and that null is then passed to
        // setViewElementStyle.
        JSONObject customEndcardShowConfig = null;
        try {
            customEndcardShowConfig = new JSONObject("{\n" +
                    "\t\"list\": [{\n" +
                    "\t\t\"target\": \"title\",\n" +
                    "\t\t\"values\": {\n" +
                    "\t\t\t\"paddingLeft\": 15,\n" +
                    "\t\t\t\"backgroundColor\": \"yellow\",\n" +
                    "\t\t\t\"fontSize\": 15,\n" +
                    "\t\t\t\"fontFamily\": \"Microsoft YaHei\",\n" +
                    "\t\t\t\"color\": \"red\"\n" +
                    "\t\t}\n" +
                    "\t}, {\n" +
                    "\t\t\"target\": \"mediaContent\",\n" +
                    "\t\t\"values\": {\n" +
                    "\t\t\t\"paddingTop\": 10,\n" +
                    "\t\t\t\"paddingRight\": 10,\n" +
                    "\t\t\t\"paddingBottom\": 10,\n" +
                    "\t\t\t\"paddingLeft\": 10,\n" +
                    "\t\t}\n" +
                    "\t}]\n" +
                    "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mbNativeHandler.setViewElementStyle(customEndcardShowConfig);
        // The view group is taken before load() is called. It is attached to the row only in
        // onLoadSuccessed.
        mintegralAdViewGroup = mbNativeHandler.getAdViewGroup();
        mbNativeHandler.setAdListener(new NativeAdvancedAdListener() {
            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String extraMessage) {
                Log.e(HisnSplashActivity.TAG, "MBridgeIds: extraMessage :: " + extraMessage);
                // Moves on to the third step when Mintegral has no fill or the load fails.
                loadStartAppNativeAd(holder);
            }

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                // Attaches the ad view and hides the row's placeholder text.
                addMintegralAdView(holder);
                holder.mTvAdTxCont.setVisibility(View.GONE);
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {

            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onClose(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {

            }
        });
        mbNativeHandler.load();
    }

    /**
     * A View can have only one parent, and addView would throw if the shared view group were
     * already attached to this row or another one. The parent check skips that case, and the null
     * check covers a load that never built a view.
     */
    private void addMintegralAdView(HisnUnifiedNativeAdViewHolder holder) {
        if (mintegralAdViewGroup == null || mintegralAdViewGroup.getParent() != null)
            return;
        holder.nativeAdLayoutContainer.addView(mintegralAdViewGroup);
    }

    /**
     * Third step of the native chain. Images are downloaded automatically, so HisnDataBinder can
     * bind them as soon as onReceiveAd fires.
     */
    private void loadStartAppNativeAd(HisnUnifiedNativeAdViewHolder holder) {
        holder.startAppNativeAd.loadAd(new NativeAdPreferences().setAutoBitmapDownload(true).setPrimaryImageSize(4).setSecondaryImageSize(2), new AdEventListener() {
            @Override
            public void onReceiveAd(@NonNull Ad ad) {
                HisnDataBinder.bindStartAppData(holder, glideManager);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // A StartApp failure falls through to the custom image ad, which is the last step.
                loadCustomAd(holder);
            }
        });
    }

    /**
     * First step of the native chain. Video ads start muted. A successful load binds through
     * HisnDataBinder, and a failure hands off to Mintegral.
     */
    private void loadAdMobNativeAd(HisnUnifiedNativeAdViewHolder holder) {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        AdLoader adLoader = new AdLoader.Builder(context, HisnMyAdsIds.getInstance().getAdMobNative())
                .forNativeAd(nativeAd -> bindAdMobNative(holder, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
                        loadMintegralNativeAd(holder);
                    }
                })
                .withNativeAdOptions(adOptions)
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Last native step. It does nothing unless HisnSplashActivity.imagePojos holds at least one
     * entry. Otherwise it hides every network container, shows the custom block, and loads the
     * current pojo's image.
     */
    private void loadCustomAd(HisnUnifiedNativeAdViewHolder holder) {
        try {
            if (HisnSplashActivity.imagePojos != null && HisnSplashActivity.imagePojos.size() != 0) {
                holder.getAdView().setVisibility(View.GONE);
                holder.mTvAdTxCont.setVisibility(View.GONE);
                holder.nativeAdLayout.setVisibility(View.GONE);
                holder.rlStartAppParent.setVisibility(View.GONE);
                holder.rlCustomNative.setVisibility(View.VISIBLE);
                HisnImagePojo pojo = HisnSplashActivity.imagePojos.get(customAdIndex);
                // Pattern.quote makes "/" a literal separator. The last segment is used as the
                // file name; for example, ".../ads/banner.png" gives "banner.png".
                String[] pathSegments = pojo.getAdimage().split(Pattern.quote("/"));
                // A name already in HisnGetImage's list is loaded from the local custom ad folder.
                // Any other name is downloaded from its URL and saved on success.
                if (HisnGetImage.getList().contains(pathSegments[pathSegments.length - 1])) {
                    String fullPath = HisnConstant.CUSTOM_AD_FOLDER_Path + pathSegments[pathSegments.length - 1];
                    Log.d("zzz", "_loadCustomAds: FROM STORAGE " + fullPath);
                    // Glide's disk and memory caches are both turned off, so each bind reads the
                    // file again.
                    Glide.with(context)
                            .setDefaultRequestOptions(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)).load(fullPath)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on with its default handling
                                    // and set the result or error on the target.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(holder.imgCustomAd);
                } else {
                    Log.d("zzz", "_loadCustomAds: URL");
                    Glide.with(context)
                            .setDefaultRequestOptions(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)).load(pojo.getAdimage())
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                    return false;
                                }

                                @SuppressLint("NewApi")
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    // Cache the downloaded ad image in the custom ad folder
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        // Expects the drawable to be a BitmapDrawable so that its
                                        // Bitmap can be written out.
                                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                        // The file is named after the URL's last segment. This
                                        // lets a later bind find it through HisnGetImage's list.
                                        // Try-with-resources closes the stream even if compress
                                        // throws.
                                        try (FileOutputStream fileOutput = new FileOutputStream(HisnConstant.CUSTOM_AD_FOLDER_Path + pathSegments[pathSegments.length - 1])) {

                                            // The compress format is chosen by a substring of the
                                            // file name (JPEG for jpg or jpeg, else PNG), and quality
                                            // 100 keeps the saved copy as close to the download as
                                            // possible.
                                            if (pathSegments[pathSegments.length - 1].toLowerCase().contains("jpg") || pathSegments[pathSegments.length - 1].toLowerCase().contains("jpeg")) {
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutput);
                                            } else {
                                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutput);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                    return false;
                                }
                            })
                            .into(holder.imgCustomAd);
                }
                // Each listener captures the pojo shown in this row. Before opening that package's
                // store page, it sets HisnStartActivity.call to true.
                holder.rlCustomNative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HisnStartActivity.call = true;
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pojo.getAdpkg())));
                    }
                });
                // Wraps the index once it reaches the last index of
                // HisnSplashActivity.imagepojoname. For a size of 3 the index goes 0, 1, 2, 0.
                if (customAdIndex == HisnSplashActivity.imagepojoname.size() - 1) {
                    customAdIndex = 0;
                } else {
                    customAdIndex++;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any position listed in adPositions becomes an ad row, and every other position is a page
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (adPositions.contains(position))
            return adViewType;
        return itemViewType;
    }

    @SuppressLint({"SetTextI18n", "NewApi", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        try {
            if (getItemViewType(position) == adViewType) {
                // The chain is started only when the FB native id is non-null, even though the
                // first request goes to AdMob.
                if (HisnMyAdsIds.getInstance().getFbNative() != null)
                    loadAdMobNativeAd((HisnUnifiedNativeAdViewHolder) holder);
            } else {
                try {
                    PageViewHolder v = (PageViewHolder) holder;
                    // Labels are built from start and end. When start+1 equals end, the label is a
                    // single page, so start 4 and end 5 gives "Page No.5". Otherwise the last row
                    // shows start+1 to end, so 10 and 14 gives "Page from 11 to 14", while other
                    // rows show end+1, giving "Page from 11 to 15".
                    if (((Hisnpagepojo) pageList.get(position)).getStart() + 1 == ((Hisnpagepojo) pageList.get(position)).getEnd()) {
                        v.pageText.setText("Page No." + ((Hisnpagepojo) pageList.get(position)).getEnd());
                    } else {
                        if (position == pageList.size() - 1) {
                            v.pageText.setText("Page from " + (((Hisnpagepojo) pageList.get(position)).getStart() + 1) + " to " + ((Hisnpagepojo) pageList.get(position)).getEnd());
                        } else {
                            v.pageText.setText("Page from " + (((Hisnpagepojo) pageList.get(position)).getStart() + 1) + " to " + (((Hisnpagepojo) pageList.get(position)).getEnd() + 1));
                        }
                    }
                    if (v.getBindingAdapterPosition() == HisnMainActivity.sharedPreferences.getInt("prevpos", 0)) {
                        v.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckunselected));
                    }
                    // This if/else decides the final drawable for every row: "selected" only for
                    // the row whose position equals the stored "pos", which defaults to 0. Any
                    // drawable set by the "prevpos" check above is replaced here.
                    if (v.getBindingAdapterPosition() == HisnMainActivity.sharedPreferences.getInt("pos", 0)) {
                        v.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckselected));
                    } else {
                        v.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckunselected));
                    }
                    // Tapping the row that is already selected only re-applies the selected
                    // drawable. Any other row saves the old "pos" as "prevpos", saves its own
                    // position as "pos", builds nextIntent and goes through the interstitial gate.
                    // Other rows' check marks change only when they are bound again.
                    v.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (v.getBindingAdapterPosition() == HisnMainActivity.sharedPreferences.getInt("pos", 0)) {
                                v.checkBox.setButtonDrawable(context.getDrawable(R.drawable.hubcheckselected));
                            } else {
                                HisnMainActivity.sharedPreferences.edit().putInt("prevpos", HisnMainActivity.sharedPreferences.getInt("pos", 0)).apply();
                                HisnMainActivity.sharedPreferences.edit().putInt("pos", v.getBindingAdapterPosition()).apply();
                                nextIntent = new Intent(context, HisnWebActivity.class);
                                // firstpage and lastpage receive the raw start and end values, not
                                // the +1 values used in the label. tag receives the label text
                                // exactly as displayed.
                                nextIntent.putExtra("link", ((Hisndatapojo) dataList.get(0)).getKey());
                                nextIntent.putExtra("firstpage", ((Hisnpagepojo) pageList.get(position)).getStart());
                                nextIntent.putExtra("lastpage", ((Hisnpagepojo) pageList.get(position)).getEnd());
                                nextIntent.putExtra("tag", v.pageText.getText().toString());
                                showInterstitialAd();
                            }
                        }
                    });
                    // Unlike the checkbox, tapping the text always saves the selection and
                    // navigates, even for the row that is already selected.
                    v.pageText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                HisnMainActivity.sharedPreferences.edit().putInt("prevpos", HisnMainActivity.sharedPreferences.getInt("pos", 0)).apply();
                                HisnMainActivity.sharedPreferences.edit().putInt("pos", v.getBindingAdapterPosition()).apply();
                                nextIntent = new Intent(context, HisnWebActivity.class);
                                nextIntent.putExtra("link", ((Hisndatapojo) dataList.get(0)).getKey());
                                nextIntent.putExtra("firstpage", ((Hisnpagepojo) pageList.get(position)).getStart());
                                nextIntent.putExtra("lastpage", ((Hisnpagepojo) pageList.get(position)).getEnd());
                                nextIntent.putExtra("tag", v.pageText.getText().toString());
                                showInterstitialAd();
                            } catch (NullPointerException nullptr) {
                                Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        } catch (ArrayIndexOutOfBoundsException arrayex) {
            Toast.makeText(context, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
        }
    }

    // Shows an interstitial on every second navigation, falling back through the ad networks
    private void showInterstitialAd() {
        // With no AdMob interstitial id configured, it navigates immediately and never tries the
        // other networks.
        if (HisnMyAdsIds.getInstance().getAdMobInter() != null) {
            // The counter increases on both branches, so ads alternate with direct navigations: 2
            // shows an ad, 3 skips, 4 shows an ad.
            if (adCounter % 2 == 0) {
                adCounter++;
                // The dialog stays up while the ad loads and blocks further taps. Each load
                // callback dismisses it if it is showing and cancels it otherwise.
                progressDialog.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(context, HisnMyAdsIds.getInstance().getAdMobInter(), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The loaded ad is stored so that the callbacks below can attach
                                // to it and show it.
                                adMobInterstitial = interstitialAd;
                                Log.i(HisnSplashActivity.TAG, "onAdLoaded");
                                try {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    } else {
                                        progressDialog.cancel();
                                    }
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }

                                adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");
                                        // Navigation waits until the user closes the ad, so the ad
                                        // appears before HisnWebActivity.
                                        context.startActivity(nextIntent);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        adMobInterstitial = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                                // The ad is shown from inside its own load callback, so no loaded
                                // ad sits waiting between taps.
                                adMobInterstitial.show((Activity) context);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // Handle the error
                                Log.i(HisnSplashActivity.TAG, loadAdError.getMessage());
                                // On an AdMob failure it falls back to the FB interstitial, but
                                // only when an FB id is configured.
                                adMobInterstitial = null;
                                if (HisnMyAdsIds.getInstance().getFbInter() != null) {
                                    fbInterstitial = new com.facebook.ads.InterstitialAd(context, HisnMyAdsIds.getInstance().getFbInter());
                                    com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfig = fbInterstitial.buildLoadAdConfig();
                                    // Create the interstitial listener
                                    AbstractAdListener interstitialAdListener = new AbstractAdListener() {
                                        @Override
                                        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                                            // Interstitial ad failed to load.
                                            try {
                                                // An FB error moves on to the Mintegral
                                                // interstitial, and the failed FB ad is then
                                                // destroyed.
                                                loadMintegralInterstitial();
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            }
                                            Log.d(HisnSplashActivity.TAG, "onError:" + adError.getErrorMessage());
                                            if (fbInterstitial != null) {
                                                fbInterstitial.destroy();
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                                            // The ad is shown as soon as it loads. The dialog is
                                            // cleared in onInterstitialDisplayed.
                                            fbInterstitial.show();
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                                            try {
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                } else {
                                                    progressDialog.cancel();
                                                }
                                            } catch (IllegalArgumentException e) {
                                                e.printStackTrace();
                                            }
                                        }


                                        @Override
                                        public void onAdClicked(com.facebook.ads.Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                                            // Ad impression logged callback
                                        }

                                        @Override
                                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                                            if (fbInterstitial != null) {
                                                fbInterstitial.destroy();
                                            }
                                            // After the FB ad closes it is destroyed, and the
                                            // saved navigation then runs.
                                            context.startActivity(nextIntent);
                                        }
                                    };
                                    interstitialAdLoadConfig.withAdListener(interstitialAdListener);
                                    fbInterstitial.loadAd(interstitialAdLoadConfig.build());
                                }
                            }
                        });
            } else {
                adCounter++;
                context.startActivity(nextIntent);
            }
        } else {
            context.startActivity(nextIntent);
        }

    }

    /**
     * Third interstitial step. It returns without loading if no Mintegral placement id is set.
     * Otherwise it builds a new handler, which replaces the field, and starts loading.
     */
    private void loadMintegralInterstitial() {
        if (HisnMyAdsIds.getInstance().getMintegralInterstitial_pId() == null)
            return;
        mintegralInterstitial = new MBInterstitialVideoHandler(context, HisnMyAdsIds.getInstance().getMintegralInterstitial_pId(), HisnMyAdsIds.getInstance().getMintegralInterstitial_unitId());
        mintegralInterstitial.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                Log.e(HisnSplashActivity.TAG, "onVideoLoadSuccess:" + Thread.currentThread());
                // Shows the ad only when the handler reports it is ready after the video loads.
                if (mintegralInterstitial.isReady()) {
                    mintegralInterstitial.show();
                }
            }

            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                Log.e(HisnSplashActivity.TAG, "onLoadSuccess:" + Thread.currentThread());
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
                Log.e(HisnSplashActivity.TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                // If the Mintegral video fails, the shared StartApp ad is loaded. On success that
                // ad is shown, and on failure the user goes straight to nextIntent. Both paths
                // clear the dialog first.
                startAppAd.loadAd(new AdEventListener() {
                    @Override
                    public void onReceiveAd(@NonNull Ad ad) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            } else {
                                progressDialog.cancel();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }

                        showStartAppInterstitial();

                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            } else {
                                progressDialog.cancel();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        context.startActivity(nextIntent);
                    }
                });

            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                Log.e(HisnSplashActivity.TAG, "onShowFail=" + s);
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                Log.e(HisnSplashActivity.TAG, "onAdShow");
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // Navigation for the Mintegral path happens here when the ad closes. The reward
                // callback below only logs the result.
                Log.e(HisnSplashActivity.TAG, "onAdClose rewardinfo :isCompleteView：" + rewardInfo.isCompleteView());
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.cancel();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                context.startActivity(nextIntent);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                Log.e(HisnSplashActivity.TAG, "onVideoAdClicked");
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                Log.e(HisnSplashActivity.TAG, "onVideoComplete");
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                Log.e(HisnSplashActivity.TAG, "onEndcardShow");
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                Log.e(HisnSplashActivity.TAG, "onAdCloseWithIVReward");
                if (rewardInfo.isCompleteView()) {
                    Log.e(HisnSplashActivity.TAG, "Video playback/playable is complete.");
                } else {
                    Log.e(HisnSplashActivity.TAG, "Video playback/playable is not complete.");
                }
            }
        });
        mintegralInterstitial.load();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == adViewType) {

            View unifiedNativeLayoutView = LayoutInflater.from(
                    context).inflate(R.layout.hisnraw_item_admob,
                    parent, false);
            holder = new HisnUnifiedNativeAdViewHolder(
                    unifiedNativeLayoutView);

        } else {
            View layoutView;
            // Gets the inflater from the system service, which gives the same result as
            // LayoutInflater.from(context) in the ad branch.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutView = inflater.inflate(R.layout.hisnitem_recycler, parent, false);
            holder = new PageViewHolder(layoutView);
        }
        return holder;
    }

    /**
     * Last interstitial step. It navigates when the ad is hidden, or right away if StartApp
     * reports it could not display the ad.
     */
    private void showStartAppInterstitial() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Calls this listener's own empty adDisplayed before navigating.
                adDisplayed(ad);
                context.startActivity(nextIntent);
            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

                context.startActivity(nextIntent);


            }

        });
    }

    /**
     * Static, so the lambda in loadAdMobNativeAd passes only the holder and the ad, and binding is
     * left to HisnDataBinder.
     */
    private static void bindAdMobNative(HisnUnifiedNativeAdViewHolder holder, NativeAd nativeAd) {
        HisnDataBinder.bindAdMobData(holder, nativeAd);
    }

    /**
     * Counts ad rows and page rows together, because both live in the index space of pageList.
     */
    @Override
    public int getItemCount() {
        return pageList.size();
    }

    /**
     * Holder for a page row.
     */
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once when the holder is built, by the resource ids in the row
         * layout.
         */
        TextView pageText;
        AppCompatCheckBox checkBox;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            pageText = itemView.findViewById(R.id.Recycleitem);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }


}
