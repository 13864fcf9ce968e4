/*
 * Shows the full web report for the project id held in Applicationcontroller, which
 * ProjectWiseReport sets on a row tap. onCreate builds the URL by appending that id to
 * WEBREPORT_API and calls showPdfFile, which shows a non-cancelable progress dialog, loads the
 * page, and installs a client that closes the dialog when loading ends. After a load that reported
 * a start, a JavaScript snippet removes the page's toolbar element. A finish with no start first
 * triggers a fresh reload.
 */
package upud.urban.schememonitoring.Report;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import upud.urban.schememonitoring.Applicationcontroller;
import upud.urban.schememonitoring.Const.CustomTypefaceSpan;
import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.R;

public class WebViewReport extends AppCompatActivity {
    WebView simpleWebView;
    String pdfurl,MONTH;
    ProgressDialog progressDialog;
    Applicationcontroller applicationcontroller;
    /**
     * Run as a javascript: URL in the loaded page; it removes the first element whose role
     * attribute is "toolbar".
     */
    private String removePdfTopIcon =
            "javascript:(function() {" +
                    "document.querySelector('[role=\"toolbar\"]').remove();})()";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applicationcontroller = (Applicationcontroller) getApplication();

        //SET TITLE
        Typeface font = Typeface.createFromAsset( this.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD );
        SpannableStringBuilder SS = new SpannableStringBuilder ( "Full Report" ) ;
        SS.setSpan (new CustomTypefaceSpan("", font), 0, SS.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data...");
        // Not cancelable, so the user can't dismiss it; only onPageFinished closes it.
        progressDialog.setCancelable(false);

        simpleWebView = (WebView) findViewById(R.id.webView);
        simpleWebView.setWebViewClient(new MyWebViewClient());
        simpleWebView.getSettings().setJavaScriptEnabled(true);
        // The id is appended as-is, so the URL depends on the exact text taken from the tapped
        // row.
        pdfurl =  ServerApi.WEBREPORT_API + applicationcontroller.getprojectid();

        showPdfFile(pdfurl);

        Log.d("WEBURL",pdfurl);

    }

    private void showPdfFile(final String pageUrl) {
        progressDialog.show();
        simpleWebView.invalidate();
        simpleWebView.getSettings().setJavaScriptEnabled(true);
        simpleWebView.getSettings().setSupportZoom(false);
        simpleWebView.loadUrl(pageUrl);
        // A new client is installed on each call, so each retry starts with
        // checkOnPageStartedCalled false. Its callbacks still reach this client because loading
        // continues after loadUrl returns.
        simpleWebView.setWebViewClient(new WebViewClient() {
            boolean checkOnPageStartedCalled = false;
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                checkOnPageStartedCalled = true;
                Log.d("onPageStarted","onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (checkOnPageStartedCalled) {
                    // The toolbar snippet runs only after the page reports a real start and
                    // finish, so it acts on the loaded document.
                    simpleWebView.loadUrl(removePdfTopIcon);
                    progressDialog.dismiss();
                    Log.e("ON Finish", "onPageFinished");
                } else {
                    // page finished without starting: reload it
                    Log.e("ON Finish Restart", "onPageFinished");
                    progressDialog.dismiss();
                    // Dismissed first because showPdfFile shows the same dialog again at its
                    // start.
                    showPdfFile(pageUrl);
                }
            }
        });

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps followed links inside this WebView.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up arrow acts as back, closing the report and returning to the work list.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
