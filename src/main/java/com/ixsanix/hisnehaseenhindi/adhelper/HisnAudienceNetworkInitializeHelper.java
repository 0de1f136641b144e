package com.ixsanix.hisnehaseenhindi.adhelper;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Helper class to initialize the Audience Network SDK.
 * <p>
 * Initialization is only requested when the SDK is not initialized yet.
 */
public class HisnAudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    /**
     * Initializes the Audience Network SDK if it is not initialized yet.
     *
     * @param context An Android {@link Context}.
     */
    public static void initialize(Context context) {
        // Initialization is requested only while the SDK reports it is not initialized. A call
        // made before an earlier request finishes requests it again.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new HisnAudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    private static final String TAG = "zzz";

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // The result message is only logged, and a failed initialization is not otherwise handled
        // here.
        Log.d(TAG, result.getMessage());
    }
}
