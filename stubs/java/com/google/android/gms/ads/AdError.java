/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), see stubs/README.md: it behaves as the SDK does on a
 * device that gets no ad fill. Every load fails later, on the main looper, through its own listener.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
