/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.video.dynview.d;

import com.mbridge.msdk.video.dynview.DynViewResult;
import com.mbridge.msdk.video.dynview.c.DynViewError;

public interface DynViewListener {
    void onDynViewSuccess(DynViewResult result);

    void onDynViewError(DynViewError error);
}
