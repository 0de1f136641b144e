/*
 * Displays selected pages of a PDF from the app's assets, named by the "link" extra, with a banner
 * below. onCreate reads the "firstpage" and "lastpage" extras, widens or shifts that range by
 * HisnMainActivity.index depending on the stored "pos" value, and fills the pages array. A
 * progress dialog stays up until the viewer reports load or error. The lifecycle callbacks forward
 * to the banner helpers.
 */
package com.ixsanix.hisnehaseenhindi.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.ixsanix.hisnehaseenhindi.R;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnBannerLifeCycle;
import com.ixsanix.hisnehaseenhindi.adhelper.HisnBannerLoader;
import com.ixsanix.hisnehaseenhindi.util.HisnUtilHelper;
import com.mbridge.msdk.out.MBBannerView;

public class HisnWebActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    PDFView pdfView;
    int pageCount, firstPage, lastPage;
    int[] pages;
    RelativeLayout rootLayout;
    private RelativeLayout bannerContainer;

    private void setupBanner() {
        bannerContainer = findViewById(R.id.rlBannerWeb);
        MBBannerView bannerView = findViewById(R.id.mb_banner_view);
        // Wires the Mintegral banner view into the container kept for the lifecycle calls below.
        HisnBannerLoader.build(this, bannerContainer, bannerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hisnactivity_web);

        try {

            pdfView = findViewById(R.id.pdfview);
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait...");

            setupBanner();

            rootLayout = findViewById(R.id.relative1);
            Bundle extras = getIntent().getExtras();
            // path stays null when the intent carries no extras.
            String path = null;
            if (extras != null) {
                path = extras.getString("link");
            }
            // With no extras, this throws NullPointerException. The catch at the end then skips
            // the PDF load and shows at most the connection toast.
            firstPage = extras.getInt("firstpage");
            lastPage = extras.getInt("lastpage");

            // Example: 5..8 gives 4 pages, and equal numbers give 1. Both branches equal lastPage
            // - firstPage + 1.
            if(lastPage!=firstPage)
            {
                pageCount=(lastPage-firstPage+1);
            }
            else
            {
                pageCount=1;
            }

            // An index of 0 uses the range exactly as given.
            if(HisnMainActivity.index==0)
            {
                pages =new int[pageCount];
            }else if(HisnMainActivity.sharedPreferences.getInt("pos",0)==0) {

                // Example with firstpage 5, lastpage 8 and index 2: pageCount becomes 6 and
                // lastPage 10, so the pages are 5..10 and the range grows at its end.
                pageCount+=HisnMainActivity.index;
                pages =new int[pageCount];
                lastPage+=HisnMainActivity.index;

            }else {

                // Same example here: firstPage becomes 7 and lastPage 10, and pageCount stays 4,
                // so the range shifts to 7..10.
                firstPage=firstPage+HisnMainActivity.index;
                pages =new int[pageCount];
                lastPage+=HisnMainActivity.index;

            }

            // Pages are stored with the numbers as given, so 5 alone gives {5} and 5..8 gives
            // {5,6,7,8}.
            if(firstPage==lastPage)
            {
                pages[0]=lastPage;

            }
            else
            {
                // In every branch pageCount equals lastPage - firstPage + 1, so the loop stores
                // firstPage+i and its final element equals lastPage.
                for(int i=0;i<pageCount;i++)
                {
                    if(firstPage+i!=lastPage) {
                        pages[i]=(firstPage+i);
                    }
                    else
                    {
                        pages[i]=lastPage;
                    }
                }
            }


            // Dismissed by the load and error callbacks, or by onDestroy.
            progressDialog.show();


            // pages limits and orders what the viewer shows. An asset name that does not exist
            // ends in the onError callback.
            pdfView.fromAsset(path)
                    .pages(pages)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            // After dismissing the dialog, the error is only logged. The screen
                            // stays with an empty viewer.
                            Log.d("zzzz", String.valueOf(t.getLocalizedMessage()));
                        }
                    })
                    .load();

            // This check affects only the toast. The PDF comes from assets and loads either way.
            if (!HisnUtilHelper.isConnectingToInternet(HisnWebActivity.this))
                Toast.makeText(getApplicationContext(), "Please connect to internet to see this webpage!!", Toast.LENGTH_LONG).show();

        }catch (NullPointerException e){
            if (!HisnUtilHelper.isConnectingToInternet(HisnWebActivity.this))
                Toast.makeText(getApplicationContext(), "Please connect to internet to see this webpage!!", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here, so it is not left attached to a window that is going away.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();

        // Banner cleanup runs after super.onDestroy and uses the container stored by setupBanner.
        HisnBannerLifeCycle.onDestroy(bannerContainer);
        HisnBannerLoader.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

        HisnBannerLoader.onPause();

        HisnBannerLifeCycle.onPause(bannerContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HisnStartActivity.call =false;

        HisnBannerLoader.onResume();

        HisnBannerLifeCycle.onResume(bannerContainer);
    }

}
