/*
 * Drives the book list and the reader under Robolectric with no ad ids. The tests check the labels
 * and slot positions of the rows, the extras the reader receives, the choice saved in preferences,
 * and the pages the reader works out. The helpers row, label and buttonOf force a full layout
 * before they look up a holder, and HisnAdChainsTest uses them too. Every test gives the
 * application one book entry with num "2", so HisnMainActivity.index is 2 once the list has been
 * built.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.idleFor;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.logs;
import static com.ixsanix.hisnehaseenhindi.Activity.HisnTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsanix.hisnehaseenhindi.Adapter.Hisndatapojo;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.viewholder.HisnUnifiedNativeAdViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/** The book list and the reader. */
@RunWith(RobolectricTestRunner.class)
public class HisnBookReaderTest {
    private final HisnMyApplication app = (HisnMyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HisnTestSupport.setAdIds(null);
        app.setData(new ArrayList<>(List.of(new Hisndatapojo("hisnehaseen.pdf", "Hisne Haseen", "2"))));
    }

    /** Lays the list out tall enough for every row to be bound. */
    static RecyclerView.ViewHolder row(HisnMainActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // 1 << 30 is MeasureSpec.EXACTLY, so the recycler is exactly 480 by 8000 px. A row lying
        // outside the laid-out height would have no holder, and this lookup would return null.
        recycler.measure(480 | 1 << 30, 8000 | 1 << 30);
        recycler.layout(0, 0, 480, 8000);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    static TextView label(HisnMainActivity list, int position) {
        return row(list, position).itemView.findViewById(R.id.Recycleitem);
    }

    private static int buttonOf(HisnMainActivity list, int position) {
        CheckBox box = row(list, position).itemView.findViewById(R.id.checkbox);
        // Checked and unchecked rows differ only in the drawable resource their checkbox button
        // was created from, so that resource is what gets compared.
        return shadowOf(box.getButtonDrawable()).getCreatedFromResId();
    }

    @Test
    public void bookListShowsRangesAndSlotsAndOpensTheReader() {
        ActivityController<HisnMainActivity> controller = Robolectric.buildActivity(HisnMainActivity.class).setup();
        HisnMainActivity list = controller.get();

        assertEquals(2, HisnMainActivity.index);
        // Labels are one-based: bounds 0 and 5 show as "Page from 1 to 6". Position 2 shows a
        // single page number rather than a range, and position 10 is the ninth range because two
        // slots come before it.
        assertEquals("Page from 1 to 6", label(list, 0).getText().toString());
        assertEquals("Page No.11", label(list, 2).getText().toString());
        assertEquals("Page from 32 to 36", label(list, 10).getText().toString());
        // Among the first eleven positions, slots sit at 4 and 9 only: four ranges, a slot, four
        // more ranges, a slot.
        assertEquals(List.of(4, 9), IntStream.range(0, 11)
                .filter(p -> row(list, p) instanceof HisnUnifiedNativeAdViewHolder).boxed().toList());

        // Clicking row 1 opens the reader with that range's zero-based bounds 5 and 10 and with
        // the label as the tag. It also saves the earlier pos, here 0, as prevpos and stores 1 as
        // pos.
        label(list, 1).performClick();

        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(HisnWebActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("hisnehaseen.pdf", reader.getStringExtra("link"));
        assertEquals(5, reader.getIntExtra("firstpage", -1));
        assertEquals(10, reader.getIntExtra("lastpage", -1));
        assertEquals("Page from 6 to 11", reader.getStringExtra("tag"));
        assertEquals(0, HisnMainActivity.sharedPreferences.getInt("prevpos", -1));
        assertEquals(1, HisnMainActivity.sharedPreferences.getInt("pos", -1));

        // Resuming redraws every row, so row 1 now shows the selected drawable and row 0 the
        // unselected one.
        controller.pause().resume();
        assertEquals(R.drawable.hubcheckselected, buttonOf(list, 1));
        assertEquals(R.drawable.hubcheckunselected, buttonOf(list, 0));

        // A click on the checkbox opens no reader, even after the looper has run for 50 ms.
        row(list, 1).itemView.findViewById(R.id.checkbox).performClick();
        idleFor(50);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Sets the statics the reader reads, index and sharedPreferences with its pos, before building
     * the reader, because no list screen has run in these tests.
     */
    private HisnWebActivity openReader(String link, int first, int last, int index, int pos) {
        HisnMainActivity.index = index;
        HisnMainActivity.sharedPreferences = app.getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE);
        HisnMainActivity.sharedPreferences.edit().putInt("pos", pos).commit();
        Intent intent = new Intent(app, HisnWebActivity.class)
                .putExtra("link", link).putExtra("firstpage", first).putExtra("lastpage", last);
        return Robolectric.buildActivity(HisnWebActivity.class, intent).setup().get();
    }

    @Test
    public void readerPagesFollowTheRangeTheIndexAndTheChosenRow() {
        // Each range is shifted by index: 11..16 with index 2 gives pages 13..18. When pos is 0
        // the pages start at 0 instead, so 0..5 with index 2 gives 0..7. Equal bounds, such as
        // 7..7, give a single page.
        assertArrayEquals(new int[]{5, 6, 7, 8, 9, 10}, openReader("hisnehaseen.pdf", 5, 10, 0, 1).pages);
        // the first row takes the front pages too
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, openReader("hisnehaseen.pdf", 0, 5, 2, 0).pages);
        assertArrayEquals(new int[]{13, 14, 15, 16, 17, 18}, openReader("hisnehaseen.pdf", 11, 16, 2, 3).pages);
        assertArrayEquals(new int[]{7}, openReader("hisnehaseen.pdf", 7, 7, 0, 1).pages);
    }

    @Test
    public void readerClosesItsProgressDialogWhenTheBookLoads() {
        HisnWebActivity reader = openReader("hisnehaseen.pdf", 5, 10, 2, 1);

        // The progress dialog shown while the PDF loads is dismissed once loading has finished.
        waitFor(() -> !reader.progressDialog.isShowing());
    }

    @Test
    public void readerReportsAWrongAssetThroughOnErrorAndClosesItsProgressDialog() {
        HisnWebActivity reader = openReader("missing.pdf", 5, 10, 2, 1);

        // A missing asset is logged under the tag "zzzz" with its file name, and the progress
        // dialog is closed on this path as well.
        waitFor(() -> logs("zzzz").stream().anyMatch(m -> m.contains("missing.pdf")));
        assertFalse(reader.progressDialog.isShowing());
    }

    @Test
    public void readerWithoutExtrasShowsConnectivityToastOnlyWhenOffline() {
        // Without extras the reader still opens, and while a network is connected it shows no
        // toast.
        Robolectric.buildActivity(HisnWebActivity.class).setup();
        assertNull(ShadowToast.getTextOfLatestToast());

        // No active network counts as offline, so the toast appears, and the screen stays open
        // rather than finishing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HisnWebActivity reader = Robolectric.buildActivity(HisnWebActivity.class).setup().get();

        assertEquals("Please connect to internet to see this webpage!!", ShadowToast.getTextOfLatestToast());
        assertFalse(reader.isFinishing());
    }
}
