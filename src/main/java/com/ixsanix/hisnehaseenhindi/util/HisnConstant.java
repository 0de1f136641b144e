package com.ixsanix.hisnehaseenhindi.util;

import android.os.Environment;

public class HisnConstant {
    /**
     * Folder on external storage where the custom house ad images are kept, ending in "/".
     */
    public static final String CUSTOM_AD_FOLDER_Path =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/.HisnCustomAds/";
}
