/*
 * Feeds a list of HisnMorepojo items to a list or grid widget, turning each item into a row that
 * shows its icon, loaded through Glide, and its name. A ViewHolder kept in the view tag lets
 * recycled rows skip the view lookups, which run only when a row is first inflated.
 */
package com.ixsanix.hisnehaseenhindi.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixsanix.hisnehaseenhindi.R;

import java.util.ArrayList;

public class HisnMoreAdapter extends BaseAdapter {

    private final ArrayList<HisnMorepojo> items;
    private final Context context;


    public HisnMoreAdapter(Context ctx, ArrayList<HisnMorepojo> items) {
        this.items = items;
        this.context = ctx;
    }

    /**
     * Converts dp to whole pixels using the system display density and truncates the result: 35 dp
     * at density 2.75 gives 96.25, which is returned as 96.
     */
    private static int dpToPx(Context c, int dp) // for resolution
    {
        float px = Resources.getSystem().getDisplayMetrics().density * dp;
        return (int) px;
    }

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {

        // An IllegalArgumentException thrown by any step is printed, and the view is still
        // returned in whatever state it had reached.
        try {
            // A fresh holder is made on every call, but it is replaced by the tagged one when a
            // recycled view is passed in.
            ViewHolder holder = new ViewHolder();
            LayoutInflater rowInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate the view

            if (convertView == null) {
                convertView = rowInflater.inflate(R.layout.hisngalleryitem, null);
                holder.thumbImage = convertView
                        .findViewById(R.id.thumbImage);
                holder.nameText = convertView.findViewById(R.id.name);
                // The fixed 35 dp height is set only at inflation, because recycled rows keep it.
                holder.nameText.setHeight(dpToPx(context, 35));
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            HisnMorepojo item = items.get(position);

            Glide.with(context).setDefaultRequestOptions(
                    new RequestOptions()
                            .fitCenter()
                    ).load(item.getIcon())
                    .into(holder.thumbImage);

            holder.nameText.setText(item.getName());

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position serves as the id, so an id stays tied to a row only while the list order is
     * unchanged.
     */
    public long getItemId(int position) {
        return position;
    }


    public static class ViewHolder {
        ImageView thumbImage;
        TextView nameText;
    }

}
