package com.ixsanix.hisnehaseenhindi.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixsanix.hisnehaseenhindi.Adapter.HisnRecyclerAdapter;
import com.ixsanix.hisnehaseenhindi.Adapter.Hisndatapojo;
import com.ixsanix.hisnehaseenhindi.Adapter.Hisnpagepojo;
import com.ixsanix.hisnehaseenhindi.R;

import java.util.ArrayList;

/**
 * Book list: the book's page ranges, with a native ad slot after every fourth range.
 */
public class HisnMainActivity extends AppCompatActivity {
    /**
     * The app's "sharedPrefFile": "pos" is the chosen row, "prevpos" the one chosen before it.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Pages in front of the book's page 1 in the PDF (the book entry's num).
     */
    public static int index;
    private HisnRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisnactivity_main);
        sharedPreferences = getSharedPreferences("sharedPrefFile", Context.MODE_PRIVATE);

        ArrayList<Object> dataList = ((HisnMyApplication) getApplicationContext()).getData();
        index = Integer.parseInt(((Hisndatapojo) dataList.get(0)).getNum().trim());

        // Row i is pages b[i] to b[i+1]; after every fourth row comes an ad slot, which holds a
        // position of its own in pageList too.
        int[] bounds = getResources().getIntArray(R.array.hisnpages);
        ArrayList<Object> pageList = new ArrayList<>();
        ArrayList<Integer> adPositions = new ArrayList<>();
        for (int i = 0; i + 1 < bounds.length; i++) {
            pageList.add(new Hisnpagepojo(bounds[i], bounds[i + 1]));
            if ((i + 1) % 4 == 0) {
                adPositions.add(pageList.size());
                pageList.add(null);
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HisnRecyclerAdapter(this, dataList, pageList, adPositions, Glide.with(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The row chosen on the last visit is drawn checked when the screen comes back.
        adapter.notifyDataSetChanged();
    }
}
