/*
 * Handles the outcome of a dynamic view build for MBridgeVideoView: on success it adds the built
 * view to the given container, attaches click handlers, notifies the video view and clears the
 * shared loading flag; on error it only logs.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.video.dynview.DynViewResult;
import com.mbridge.msdk.video.dynview.c.DynViewError;
import com.mbridge.msdk.video.dynview.d.DynViewListener;

final class MBridgeVideoView$1 implements DynViewListener {
    final ViewGroup container;
    final MBridgeVideoView videoView;

    MBridgeVideoView$1(MBridgeVideoView videoView, ViewGroup container) {
        this.videoView = videoView;
        this.container = container;
    }

    @Override
    public final void onDynViewSuccess(DynViewResult dynViewResult) {
        // A null result is ignored entirely, so onDynViewReady is not called and dynViewLoading
        // keeps its value.
        if (dynViewResult != null) {
            if (!(this.container == null || dynViewResult.getView() == null)) {
                // The view fills the container.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dynViewResult.getView().setLayoutParams(layoutParams);
                this.container.addView(dynViewResult.getView());
            }
            if (dynViewResult.getClickViews() != null) {
                for (View view : dynViewResult.getClickViews()) {
                    view.setOnClickListener(new MBridgeVideoView$1$1(this));
                }
            }
            // Runs even when the view was not added because the container or view was null.
            this.videoView.onDynViewReady();
            // Static flag, shared by every MBridgeVideoView instance.
            MBridgeVideoView.dynViewLoading = false;
        }
    }

    @Override
    public final void onDynViewError(DynViewError dynViewError) {
        Log2.d("MBridgeBaseView", "errorMsg：" + dynViewError.getMessage());
    }
}
