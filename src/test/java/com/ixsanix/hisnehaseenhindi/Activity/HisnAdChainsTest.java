/*
 * Runs the app's ad paths under Robolectric with every ad id set and no network filling a request.
 * The tests check the order in which each chain tries its networks, what each slot or container
 * shows at the end, and that navigation still happens. Every test starts the local backend, clears
 * the splash's static house ad lists and gives the application one book entry whose num is "2".
 * adLog() holds the ad types tried, in order, and waitFor polls until a condition holds.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import static com.ixsanix.hisnehaseenhindi.Activity.HisnBookReaderTest.label;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnBookReaderTest.row;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.adLog;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.idleFor;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.serve;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsanix.hisnehaseenhindi.Adapter.Hisndatapojo;
import com.ixsanix.hisnehaseenhindi.Pojo.HisnImagePojo;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnBannerLoader;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnGetImage;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnMyAdsIds;
import com.ixsanix.hisnehaseenhindi.util.HisnConstant;
import com.ixsanix.hisnehaseenhindi.viewholder.HisnUnifiedNativeAdViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The banner waterfall, the interstitial chain and the native ad slots, against the no-fill ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class HisnAdChainsTest {
    private final HisnMyApplication app = (HisnMyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        HisnTestSupport.startBackend();
        // Every ad id gets the same non-null value, so every network is enabled. A test then nulls
        // a single id to switch one path off.
        HisnTestSupport.setAdIds("id");
        app.setData(new ArrayList<>(List.of(new Hisndatapojo("hisnehaseen.pdf", "Hisne Haseen", "2"))));
        // These house ad lists are static and outlive a test. Clearing them stops one test's house
        // ads from showing up in the next test's slots.
        HisnSplashActivity.imagePojos.clear();
        HisnSplashActivity.imagepojoname.clear();
    }

    /**
     * Opens the reader on pages 5 to 10 without going through the list. The static
     * sharedPreferences that the reader reads has to be set here, because
     * HisnMainActivity.onCreate, which normally assigns it, does not run.
     */
    private HisnWebActivity openReader() {
        HisnMainActivity.sharedPreferences = app.getSharedPreferences("sharedPrefFile", 0);
        Intent intent = new Intent(app, HisnWebActivity.class)
                .putExtra("link", "hisnehaseen.pdf").putExtra("firstpage", 5).putExtra("lastpage", 10);
        return Robolectric.buildActivity(HisnWebActivity.class, intent).setup().get();
    }

    @Test
    public void bannerWaterfallTriesEachNetworkInTurnAndKeepsThePlaceholder() {
        RelativeLayout container = openReader().findViewById(R.id.rlBannerWeb);

        // Four entries mean the waterfall has reached its end. The banner networks are tried one
        // after another in exactly this order.
        waitFor(() -> adLog().size() == 4);
        assertEquals(List.of("AdMob AdView", "Mintegral MBBannerView", "AudienceNetwork AdView", "StartApp Banner"), adLog());
        // With nothing filled, the container keeps only its placeholder text, still visible, and
        // the Mintegral banner reference stays null.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof TextView);
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        assertNull(HisnBannerLoader.mbBannerView);
    }

    @Test
    public void bannerWithoutAdMobIdTriesNothing() {
        // Without an AdMob banner id, no banner network is tried at all, not even the later ones
        // in the chain, and the container keeps both of its children.
        HisnMyAdsIds.getInstance().setAdMobBanner(null);

        RelativeLayout container = openReader().findViewById(R.id.rlBannerWeb);

        idleFor(100);
        assertTrue(adLog().isEmpty());
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void interstitialChainRunsOnEverySecondNavigationAndStillOpensTheReader() {
        // Nulling the fbNative id keeps the list's native slots out of adLog. The empty-log check
        // after the first click depends on this.
        HisnMyAdsIds.getInstance().setFbNative(null);
        HisnMainActivity list = Robolectric.buildActivity(HisnMainActivity.class).setup().get();

        // The first click opens the reader at once and requests no ad. The second click runs the
        // interstitial chain first.
        label(list, 0).performClick();
        assertEquals(HisnWebActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adLog().isEmpty());

        label(list, 1).performClick();
        // Nothing starts straight away on the second click, because the reader waits for the
        // interstitial chain to end.
        assertNull(shadowOf(list).getNextStartedActivity());
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(List.of("AdMob InterstitialAd", "AudienceNetwork InterstitialAd",
                "Mintegral MBInterstitialVideoHandler", "StartApp StartAppAd"), adLog());
        // The delayed start still carries row 1's zero-based first page, 5, which the label shows
        // as 6.
        assertEquals(5, shadowOf(list).getNextStartedActivity().getIntExtra("firstpage", -1));
    }

    /**
     * Only positions 4 and 9 are slots, because the list puts one after every four ranges. On any
     * other position the cast throws ClassCastException.
     */
    private static HisnUnifiedNativeAdViewHolder slot(HisnMainActivity list, int position) {
        return (HisnUnifiedNativeAdViewHolder) row(list, position);
    }

    /**
     * For each name, the same PNG is served under /img/<name>.png and a house ad is added with
     * package "com." plus the name. The order of the names is the order the slots take them in:
     * slot 4 shows the first and slot 9 the second.
     */
    private void houseAds(String... names) throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/img/housead1.png"));
        for (String name : names) {
            serve("/img/" + name + ".png", png);
            HisnSplashActivity.imagePojos.add(new HisnImagePojo("com." + name, HisnTestSupport.BACKEND + "/img/" + name + ".png", name));
            HisnSplashActivity.imagepojoname.add(name);
        }
    }

    @Test
    public void nativeSlotsEndOnTheHouseAdsInTurnAndSaveTheDownloadedImage() throws Exception {
        houseAds("first", "second");
        // The storage permission lets the downloaded image be saved to the custom ad folder, which
        // the last wait checks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HisnMainActivity list = Robolectric.buildActivity(HisnMainActivity.class).setup().get();

        HisnUnifiedNativeAdViewHolder slot = slot(list, 4);
        // Waiting on slot 9 lets both slots finish their chains. The first six log entries, with
        // repeats removed, are the three native networks in the order they were first tried.
        waitFor(() -> slot(list, 9).rlCustomNative.getVisibility() == View.VISIBLE);
        assertEquals(List.of("AdMob AdLoader", "Mintegral MBNativeAdvancedHandler", "StartApp StartAppNativeAd"),
                adLog().subList(0, 6).stream().distinct().toList());
        assertEquals(View.VISIBLE, slot.rlCustomNative.getVisibility());
        // A slot showing a house ad hides its placeholder text and the view of every ad network.
        for (View network : new View[]{slot.mTvAdTxCont, slot.getAdView(), slot.nativeAdLayout, slot.rlStartAppParent}) {
            assertEquals(View.GONE, network.getVisibility());
        }

        // Clicking a house ad opens its web store page and sets HisnStartActivity.call. Slot 9
        // opens the second house ad because the slots take house ads in turn.
        slot.rlCustomNative.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.first", shadowOf(list).getNextStartedActivity().getDataString());
        assertTrue(HisnStartActivity.call);
        slot(list, 9).rlCustomNative.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.second", shadowOf(list).getNextStartedActivity().getDataString());

        // The image is saved as its name plus ".png" in the custom ad folder, after the backend
        // has served it.
        waitFor(() -> new File(HisnConstant.CUSTOM_AD_FOLDER_Path + "first.png").exists());
        assertTrue(HisnTestSupport.SERVED.contains("/img/first.png"));
    }

    @Test
    public void nativeSlotLoadsAHouseAdImageAlreadySavedFromTheFolder() throws Exception {
        // An image already in the folder is shown from there, and the backend is never asked for
        // it. getList is called first because it creates the folder that the copy needs.
        houseAds("saved");
        HisnGetImage.getList();
        Files.copy(Paths.get("stubs/server/img/housead2.png"), Paths.get(HisnConstant.CUSTOM_AD_FOLDER_Path + "saved.png"));
        HisnMainActivity list = Robolectric.buildActivity(HisnMainActivity.class).setup().get();

        HisnUnifiedNativeAdViewHolder slot = slot(list, 4);
        waitFor(() -> slot.imgCustomAd.getDrawable() != null);
        assertFalse(HisnTestSupport.SERVED.contains("/img/saved.png"));
    }
}
