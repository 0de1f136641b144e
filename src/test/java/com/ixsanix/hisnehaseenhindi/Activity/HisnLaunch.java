/*
 * Walks through the app from its launch and prints what each screen shows, without asserting
 * anything. It opens the launcher activity, follows every explicit activity start from the current
 * screen, and prints the visible texts of that screen and of any showing dialog whenever they
 * change. The loop moves the main looper forward in 10 ms steps. It stops once 10 s pass with no
 * change in the texts it reads.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's run command (not one of the tests): Robolectric as the app's host boots the
 * application from the manifest with its startup provider, starts the launcher activity as Android's
 * launcher would, opens each screen that the app starts, and prints each screen and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class HisnLaunch {

    @Test
    public void run() throws Exception {
        HisnTestSupport.startProcessLifecycle();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity screen = open(launch);
        List<String> shown = List.of();
        // runs until nothing new has happened for 10 s
        long quietUntil = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < quietUntil) {
            // Both the shadow looper and real time move forward, so work that is posted on the
            // main thread and work finishing on other threads both get a chance to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only intents with a component are followed. A started intent without one, such as a
            // store link, is skipped, and the same screen stays current.
            if (next != null && next.getComponent() != null) {
                screen = open(next);
                // Clearing shown makes the new screen print even when its texts match those of the
                // old one.
                shown = List.of();
            }
            List<String> texts = texts(screen);
            if (!texts.equals(shown)) {
                shown = texts;
                System.out.println("[" + screen.getClass().getSimpleName() + "] " + String.join(" | ", texts));
                // Every change in the texts moves the stopping time another 10 s into the future.
                quietUntil = System.currentTimeMillis() + 10000;
            }
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's component is built and run through setup, which takes it
        // through create, start and resume and makes it visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        // Only the most recent dialog is read, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
