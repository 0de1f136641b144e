/*
 * Sets up app-wide ad support when the process starts. It initializes the Mobile Ads SDK, logging
 * each adapter's status, and the Audience Network helper. It then starts an app-open ad manager
 * only if a real id is saved in shared preferences. It also keeps a list that other code can set
 * and read.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnAppOpenManager;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnAudienceNetworkInitializeHelper;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class HisnMyApplication extends Application {
    ArrayList<Object> data;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NotNull InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapter : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapter);
                    // One log line per mediation adapter, with its description and latency once
                    // initialization finishes.
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapter, adapterStatus.getDescription(),adapterStatus.getLatency()));

                }
            }
        });
        HisnAudienceNetworkInitializeHelper.initialize(this);
        SharedPreferences preferences= getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE);
        // "appOpen" is the default for a missing key, so it means no id has been saved. Only a
        // different stored value creates HisnAppOpenManager.
        String appOpenId=preferences.getString("appOpen","appOpen");
        if (!appOpenId.equals("appOpen")) {
            new HisnAppOpenManager(this,appOpenId);
        }



    }
    /**
     * Null until setData is called; the list is kept as given.
     */
    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
    }
}
