/*
 * Tests the splash screen, the app start and the start screen under Robolectric, against the local
 * HTTP backend that HisnTestSupport runs. The splash fetches an image list and an ad
 * configuration, fills HisnMyAdsIds, shared preferences and the app's data, then opens the start
 * or update screen, stays, or toasts and finishes when offline. setUp empties the backend's routes
 * and the ad ids before each test. Documents must be served before the activity is built, because
 * setup already sends the requests; the answers arrive off the main thread, so waitFor and idleFor
 * run the paused looper while they poll.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.adLog;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.config;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.idleFor;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.logs;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.serve;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixsanix.hisnehaseenhindi.Adapter.Hisndatapojo;
import com.ixsanix.hisnehaseenhindi.Pojo.HisnImagePojo;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnMyAdsIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** App start, the splash and the start screen. */
@RunWith(RobolectricTestRunner.class)
public class HisnSplashStartTest {
    private final HisnMyApplication app = (HisnMyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        HisnTestSupport.startBackend();
        // HisnMyAdsIds is a singleton, so the ids are nulled so that none survives from an earlier
        // test.
        HisnTestSupport.setAdIds(null);
    }

    private HisnSplashActivity launchSplash(String success, String update) {
        // Entries are split on "^^" and fields on "**"; the first entry's name keeps its trailing
        // space.
        serve("/customads.json", "{\"data\": [\"http://ads/a.png**com.a**Alpha ^^http://ads/b.png**com.b\"]}");
        // config sets each ad key to "id-" plus the key, so ad_banner becomes "id-ad_banner".
        serve("/addata.json", config(success, update));
        return Robolectric.buildActivity(HisnSplashActivity.class).setup().get();
    }

    private static Intent nextStarted(HisnSplashActivity splash) {
        // The peek leaves the intent in place for the get below to take.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOnlineReadsImagesAndConfigurationThenOpensStartScreen() {
        HisnSplashActivity splash = launchSplash("yes", "no");

        assertEquals(HisnStartActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        HisnMyAdsIds ids = HisnMyAdsIds.getInstance();
        assertEquals("id-ad_banner", ids.getAdMobBanner());
        assertEquals("id-fb_full", ids.getFbInter());
        // Configuration keys map to differently named getters: fb_full to FbInter,
        // placementId_MNative to MintegralNative_pId.
        assertEquals("id-placementId_MNative", ids.getMintegralNative_pId());
        assertEquals("id-UnitID_MBanner", ids.getMintegralBanner_unitId());
        assertTrue(logs("SDKInitStatus").contains("onInitSuccess"));
        // The app-open id is kept in preferences, where the app-start tests below read it back.
        assertEquals("id-ad_appopen", app.getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE).getString("appOpen", null));
        // The configuration's value, title and tag become this entry's key, value and num.
        Hisndatapojo book = (Hisndatapojo) app.getData().get(0);
        assertEquals("hisnehaseen.pdf", book.getKey());
        assertEquals("Hisne Haseen", book.getValue());
        assertEquals("2", book.getNum());

        // "image**package**name" gives all three fields, "image**package" no name
        List<HisnImagePojo> images = HisnSplashActivity.imagePojos;
        assertEquals(2, images.size());
        assertEquals("http://ads/a.png", images.get(0).getAdimage());
        assertEquals("com.a", images.get(0).getAdpkg());
        assertEquals("Alpha ", images.get(0).getAdname());
        assertEquals("com.b", images.get(1).getAdpkg());
        assertNull(images.get(1).getAdname());
        // The name list holds trimmed names, and only from entries that have one: "Alpha " gives
        // "Alpha", and the second entry adds nothing.
        assertEquals(List.of("Alpha"), HisnSplashActivity.imagepojoname);
    }

    @Test
    public void splashSkipsAnImageEntryWithOneField() {
        // The leading "^^" leaves an empty first entry with a single field, so only the c.png
        // entry yields an image.
        serve("/customads.json", "{\"data\": [\"^^http://ads/c.png**com.c\"]}");
        serve("/addata.json", config("yes", "no"));
        HisnSplashActivity splash = Robolectric.buildActivity(HisnSplashActivity.class).setup().get();

        // The images arrive off the main thread, so the test waits for them before it counts.
        waitFor(() -> !HisnSplashActivity.imagePojos.isEmpty());
        assertEquals(HisnStartActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(1, HisnSplashActivity.imagePojos.size());
        assertEquals("com.c", HisnSplashActivity.imagePojos.get(0).getAdpkg());
    }

    @Test
    public void splashWithUpdateYesOpensUpdateScreen() {
        HisnSplashActivity splash = launchSplash("yes", "yes");

        assertEquals(HisnUpdateActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void splashStaysWhenConfigurationIsNotSuccess() {
        HisnSplashActivity splash = launchSplash("no", "no");

        // The test waits until the configuration was fetched, then runs the looper another 500 ms
        // so that a late start of a screen would still show up.
        waitFor(() -> HisnTestSupport.SERVED.contains("/addata.json"));
        idleFor(500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashOfflineShowsToastAndFinishes() {
        // With no active network the splash treats the device as offline; the check below proves
        // no request reached the backend.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        HisnSplashActivity splash = Robolectric.buildActivity(HisnSplashActivity.class).setup().get();

        assertEquals("Please Check Your Connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        idleFor(100);
        assertTrue(HisnTestSupport.SERVED.isEmpty());
    }

    @Test
    public void appStartWithSavedAppOpenIdAsksForAppOpenAdOnForeground() throws Exception {
        // commit writes at once, so the onCreate below already sees the saved id.
        app.getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE).edit().putString("appOpen", "open-id").commit();
        // The process lifecycle is started before onCreate, so the app's foreground event can
        // reach the app-open manager.
        HisnTestSupport.startProcessLifecycle();
        app.onCreate();

        Robolectric.buildActivity(HisnStartActivity.class).setup();

        // adLog shows "AdMob AppOpenAd" once the app-open load has failed with no fill.
        waitFor(() -> adLog().contains("AdMob AppOpenAd"));
        assertTrue(logs("AppOpenManager").stream().anyMatch(m -> m.startsWith("onAdFailedToLoad")));
    }

    @Test
    public void appStartWithoutSavedAppOpenIdMakesNoManager() {
        // Robolectric gives each test fresh preferences, so no app-open id is saved here.
        app.onCreate();

        Robolectric.buildActivity(HisnStartActivity.class).setup();

        idleFor(100);
        assertTrue(logs("AppOpenManager").isEmpty());
    }

    @Test
    public void startScreenButtonsOpenTheirScreens() {
        HisnStartActivity start = Robolectric.buildActivity(HisnStartActivity.class).setup().get();
        // Buttons and screens pair up by index.
        int[] buttons = {R.id.btnBook, R.id.btnMore, R.id.btnPrivacy};
        Class<?>[] screens = {HisnMainActivity.class, HisnMoreActivity.class, HisnPrivacyActivity.class};

        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each turn of the loop sees only its
            // own button's screen.
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
