/*
 * Checks the More apps grid, the update dialog and the privacy page under Robolectric, with the
 * local backend started and no ad ids. The feeds are served as JSON in which one data string holds
 * every entry: entries are separated by ^^ and fields by ** or ****. The tests check how each
 * screen splits that string, which store link a click opens, and that closing or leaving a screen
 * ends it cleanly. ShadowDialog.getLatestDialog tells whether a dialog was shown at all.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.idleFor;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.serve;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ixsanix.hisnehaseenhindi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;

/** More apps, the update dialog and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class HisnMoreUpdatePrivacyTest {

    @Before
    public void setUp() throws Exception {
        HisnTestSupport.startBackend();
        HisnTestSupport.setAdIds(null);
    }

    /** Only the web store can be opened: no store app takes market: links. */
    private static void webStoreOnly(String packageName) {
        // With checkActivities on, starting an intent that no activity resolves throws. The web
        // store link registered below is then the only store link that can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
    }

    @Test
    public void moreAppsFillsTheGridAndOpensTheStorePage() {
        // Three entries, each made of an icon URL, a name and a package joined by **. The grid
        // shows one cell per entry, in the order given.
        serve("/moreapps.json", "{\"data\": [\"http://icons/1.png**Quran**com.q^^http://icons/2.png**Duas**com.d^^http://icons/3.png**Qibla**com.k\"]}");
        HisnMoreActivity more = Robolectric.buildActivity(HisnMoreActivity.class).setup().get();
        GridView grid = more.findViewById(R.id.more_grid);

        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        String[] names = {"Quran", "Duas", "Qibla"};
        for (int i = 0; i < names.length; i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.name);
            assertEquals(names[i], name.getText().toString());
        }

        // A click first tries the market: link for the item's package.
        grid.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.d", shadowOf(more).getNextStartedActivity().getDataString());

        webStoreOnly("com.k");
        // Once market: links can no longer be resolved, the same kind of click falls back to the
        // web store URL for that package.
        grid.performItemClick(null, 2, 2);
        assertEquals("http://play.google.com/store/apps/details?id=com.k", shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsBackClosesTheScreenWithNoInterstitialOrOneThatFailsToShow() throws Exception {
        HisnMoreActivity more = Robolectric.buildActivity(HisnMoreActivity.class).setup().get();

        // With no interstitial loaded, back closes the screen straight away.
        more.onBackPressed();

        assertTrue(more.isFinishing());

        HisnMoreActivity other = Robolectric.buildActivity(HisnMoreActivity.class).setup().get();
        // Puts an interstitial whose show call fails at once into the private field. This checks
        // that the failure callback also finishes the screen.
        Field loaded = HisnMoreActivity.class.getDeclaredField("admobInterstitial");
        loaded.setAccessible(true);
        loaded.set(other, new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
            }
        });

        other.onBackPressed();

        assertTrue(other.isFinishing());
    }

    @Test
    public void updateDialogShowsServedVersionAndOpensTheStorePage() {
        // One entry, "v:3.1", the button text and a package, split on ****. The "v:" prefix is
        // dropped before the version is shown.
        serve("/update.json", "{\"data\": [\"v:3.1****Update Now****com.ixsanix.book\"]}");
        HisnUpdateActivity update = Robolectric.buildActivity(HisnUpdateActivity.class).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so neither back nor a touch outside it dismisses it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("3.1", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        TextView button = dialog.findViewById(R.id.button);
        assertEquals("Update Now", button.getText().toString());

        // The button opens the market: link for the package that was served.
        button.performClick();
        assertEquals("market://details?id=com.ixsanix.book", shadowOf(update).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateScreenLeftBeforeTheAnswerShowsNoDialog() {
        serve("/update.json", "{\"data\": [\"v:3.1****Update Now****com.ixsanix.book\"]}");
        // The screen is destroyed right after create, before the answer arrives. The test waits
        // until the request has been served and then another 500 ms, so that a late answer would
        // have had time to draw a dialog.
        Robolectric.buildActivity(HisnUpdateActivity.class).create().destroy();

        waitFor(() -> HisnTestSupport.SERVED.contains("/update.json"));
        idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyShowsTheBundledPageAndCloses() throws Exception {
        HisnPrivacyActivity privacy = Robolectric.buildActivity(HisnPrivacyActivity.class).setup().get();

        WebView page = privacy.findViewById(R.id.webview);
        // The page is the asset bundled with the app, loaded by its file URL rather than fetched
        // from the backend.
        assertEquals("file:///android_asset/islamicbookprivacypolicy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream html = privacy.getAssets().open("islamicbookprivacypolicy.html")) {
            assertTrue(new String(html.readAllBytes()).contains("Privacy Policy"));
        }

        // The close view finishes the activity.
        privacy.findViewById(R.id.closepolicy).performClick();
        assertTrue(privacy.isFinishing());
    }
}
