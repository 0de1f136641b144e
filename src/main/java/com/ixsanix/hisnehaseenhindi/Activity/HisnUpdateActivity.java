/*
 * Shows a non-cancelable update dialog. onCreate starts UpdateTask, whose background step only
 * enqueues a Volley GET to updateurl(). The response, which Volley delivers on the main thread, is
 * split into fields and updateVersion, and then popup() builds the dialog from them. The dialog's
 * button opens the store listing for the package id in fields[2] and falls back to a web link.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixsanix.hisnehaseenhindi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HisnUpdateActivity extends AppCompatActivity {

    /**
     * Stays null until a response is parsed. popup() reads indexes 1 and 2, so the message needs
     * at least three parts.
     */
    String[] fields;
    /**
     * updateVersion holds the text after the first colon of the first field and is shown in the
     * dialog.
     */
    String updateVersion,updateMessage="";

    static
    {
        // Loads the native library behind updateurl() before the class is used.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisnactivity_update);
        // Starts the task on the first create of this screen, which sends one request.
        new UpdateTask().execute();

    }

    /**
     * doInBackground returns as soon as the request is enqueued. The request runs on Volley's own
     * threads, and the parsing happens in the response listener, not in onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class UpdateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            RequestQueue requestQueue = Volley.newRequestQueue(HisnUpdateActivity.this);
            // The queue stops after its single request finishes.
            requestQueue.addRequestFinishedListener(request -> requestQueue.stop());

            requestQueue.add(new StringRequest(Request.Method.GET, updateurl(),
                    response -> {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Example: "v:1.2****Update****x.y.z" gives fields = {"v:1.2", "Update",
                            // "x.y.z"} and updateVersion "1.2". Both "****" and "@@@@" act as
                            // separators.
                            String message = jsonArray.getString(0);
                            message = message.replace("****", "@@@@");
                            fields = message.split("@@@@");
                            updateVersion = fields[0];
                            // The first field must contain a colon. Otherwise index 1 does not
                            // exist and this line throws a runtime exception that the
                            // JSONException catch does not handle.
                            updateVersion = updateVersion.split(":")[1];
                            // A screen left before the answer came has no window for the dialog.
                            if (!isFinishing() && !isDestroyed()) {
                                popup();
                            }
                        } catch (JSONException e) {
                            // On a parse error no dialog is shown and only the empty layout
                            // remains.
                            e.printStackTrace();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors are only logged, and no dialog appears.
                    Log.d("zzzz", "onErrorResponse: " + error.getMessage());
                }
            }));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    public void popup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HisnUpdateActivity.this);
        View dialogView = LayoutInflater.from(HisnUpdateActivity.this).inflate(R.layout.hisncustomalert, null);
        Button positive = dialogView.findViewById(R.id.button);
        TextView versionText = dialogView.findViewById(R.id.textView);

        // fields[1] is the button label and fields[2] the package id used in the store links.
        positive.setText(fields[1]);
        // Back presses and outside taps do not close the dialog. Only the button acts.
        builder.setCancelable(false);
        versionText.setText(updateVersion);

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme is handled by an installed store app. If none is installed,
                // ActivityNotFoundException leads to the web URL below.
                Uri uri = Uri.parse("market://details?id=" + fields[2]);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + fields[2])));
                }
            }
        });
        builder.setView(dialogView);
        builder.show();
    }

    /**
     * Returns the update-info URL from native-lib.
     */
    public native String updateurl();
}
