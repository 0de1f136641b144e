/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.video.dynview;

import android.view.View;

import java.util.List;

public class DynViewResult {
    private final View view;
    private final List<View> clickViews;

    public DynViewResult(View view, List<View> clickViews) {
        this.view = view;
        this.clickViews = clickViews;
    }

    public View getView() {
        return view;
    }

    public List<View> getClickViews() {
        return clickViews;
    }
}
