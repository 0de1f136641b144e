/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.video.module;

/**
 * No anonymous classes here: the SDK's listener MBridgeVideoView$1 (src/main) holds that class name.
 */
public class MBridgeVideoView {
    public static boolean dynViewLoading;

    public void onDynViewReady() {
    }
}
