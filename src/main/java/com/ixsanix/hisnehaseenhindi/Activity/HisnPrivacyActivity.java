/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, with an image that
 * closes the screen. Any exception while setting up the layout or loading the page is caught and
 * reported with a short toast instead of crashing the activity.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanix.hisnehaseenhindi.R;

public class HisnPrivacyActivity extends AppCompatActivity {
    WebView webView;
    ImageView closeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.hisnactivity_privacy);
            webView = findViewById(R.id.webview);
            closeImage = findViewById(R.id.closepolicy);
            webView.loadUrl("file:///android_asset/islamicbookprivacypolicy.html");
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
