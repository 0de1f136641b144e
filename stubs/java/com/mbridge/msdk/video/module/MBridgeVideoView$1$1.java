/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.video.module;

import android.view.View;

/** The click listener that MBridgeVideoView$1 puts on the dynamic view's click views. */
final class MBridgeVideoView$1$1 implements View.OnClickListener {
    final MBridgeVideoView$1 listener;

    MBridgeVideoView$1$1(MBridgeVideoView$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
    }
}
