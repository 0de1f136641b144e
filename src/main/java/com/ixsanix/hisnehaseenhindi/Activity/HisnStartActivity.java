package com.ixsanix.hisnehaseenhindi.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanix.hisnehaseenhindi.R;

/**
 * Start screen: the way to the book list, More apps and the privacy policy.
 */
public class HisnStartActivity extends AppCompatActivity {
    /**
     * Set when the app leaves for a store page; the screens reset it when they come back.
     */
    public static boolean call = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisnactivity_start);
        findViewById(R.id.btnBook).setOnClickListener(v -> startActivity(new Intent(this, HisnMainActivity.class)));
        findViewById(R.id.btnMore).setOnClickListener(v -> startActivity(new Intent(this, HisnMoreActivity.class)));
        findViewById(R.id.btnPrivacy).setOnClickListener(v -> startActivity(new Intent(this, HisnPrivacyActivity.class)));
    }
}
