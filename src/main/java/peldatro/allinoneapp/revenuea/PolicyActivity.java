/*
 * Shows an HTML page bundled in the app's assets in a full-screen WebView with JavaScript on. A
 * progress dialog opens before loading, and the WebViewClient closes it when a page finishes. The
 * same client keeps every link inside this WebView and shows load errors in a single alert dialog.
 */
package peldatro.allinoneapp.revenuea;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PolicyActivity extends Activity {

    private static final String TAG = "Main";
    private ProgressDialog progressBar;
    private WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because the platform rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.policy_activty);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Built once and reused, so each error resets its title, message and button before showing
        // it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();




        progressBar = ProgressDialog.show(PolicyActivity.this, "Please Wait...", "Loading...");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)    {
                Log.i(TAG, "Processing webview urlsocial click...");
                view.loadUrl(url);
                // Returning true after loading the URL itself keeps navigation in this WebView.
                return true;
            }


            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " +url);
                // onPageFinished can fire for several pages, so the dialog is dismissed only if
                // still open.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }


            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    // An empty handler; the button still closes the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                    }});
                alertDialog.show();
            }
        });

        webview.loadUrl("file:///android_asset/revenueapps.html");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
