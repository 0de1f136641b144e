package com.ixsanix.hisnehaseenhindi.adhelper;

import com.ixsanix.hisnehaseenhindi.util.HisnConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class HisnGetImage {

    /**
     * Names of the files in the custom ad folder. The folder is made when it is missing, so that
     * downloaded images can be saved into it.
     */
    public static ArrayList<String> getList() {
        File folder = new File(HisnConstant.CUSTOM_AD_FOLDER_Path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String[] names = folder.list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }
}
