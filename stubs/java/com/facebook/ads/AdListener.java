/*
 * Stand-in for Meta Audience Network, see stubs/README.md: it behaves as the SDK does on a device that
 * gets no ad fill. Initialisation completes; every load fails later, on the main looper, through onError.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
