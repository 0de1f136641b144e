/*
 * RecyclerView holder for an ad row. It looks up the nativeAdContainer layout once, when the
 * holder is created, and exposes it as a public field for the code that fills it.
 */
package com.ixsanix.hisnehaseenhindi.adhelper;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsanix.hisnehaseenhindi.R;

public class HisnAdHolder extends RecyclerView.ViewHolder {

    public RelativeLayout nativeAdLayoutContainer;

    public HisnAdHolder(@NonNull View itemView) {
        super(itemView);

        nativeAdLayoutContainer = itemView.findViewById(R.id.nativeAdContainer);

    }
}
