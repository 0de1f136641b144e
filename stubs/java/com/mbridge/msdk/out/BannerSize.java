/*
 * Stand-in for the Mintegral SDK, see stubs/README.md: it behaves as the SDK does on a device that gets
 * no ad fill. Initialisation succeeds; every load fails later, on the main looper, through its listener.
 */
package com.mbridge.msdk.out;

public class BannerSize {
    public BannerSize(int type, int width, int height) {
    }
}
