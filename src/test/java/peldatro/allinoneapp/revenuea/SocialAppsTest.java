/*
 * Drives the app's screens on Robolectric and checks what they show and what a click starts.
 * Packages come from StartApp.install, and StartApp.settle waits for icons loaded off the main
 * thread. The three helpers read screens back as text so assertions can compare whole cards. The
 * ad classes post their loaded callbacks to the main looper, so tests decide when ads arrive by
 * idling that looper, and dialogs are read as ShadowDialog's latest one.
 */
package peldatro.allinoneapp.revenuea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tests of the app's screens and lists, through its activities as the manifest starts them. */
@RunWith(RobolectricTestRunner.class)
public class SocialAppsTest {

    /**
     * Collects texts depth first, a node's own text before its children's, so the list follows
     * layout order within a card; an empty TextView still adds an empty string, and other leaf
     * views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Throws NullPointerException when the position has no bound holder, so only positions already
     * laid out, such as the first visible ones, can be asked for.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches only the rows attached to the list, not the adapter, so the package must be on
     * screen; the first card whose texts contain the name wins.
     */
    private static View card(RecyclerView list, String packageName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(packageName)) return list.getChildAt(i);
        }
        throw new AssertionError(packageName + " not shown");
    }

    @Test
    public void installedAppsShowAsCardsThatLaunchThem() {
        StartApp.install("com.whatsapp", "WhatsApp");
        StartApp.install("com.skype.raider", "Skype");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView installed = activity.findViewById(R.id.Recycler_Installed);
        assertEquals(2, ((GridLayoutManager) installed.getLayoutManager()).getSpanCount());
        View whatsapp = card(installed, "com.whatsapp");
        // Label first, then package name; the label is the one install() set through
        // nonLocalizedLabel.
        assertEquals(Arrays.asList("WhatsApp", "com.whatsapp"), texts(whatsapp));
        assertNotNull(((ImageView) whatsapp.findViewById(R.id.imageview)).getDrawable());

        whatsapp.performClick();
        // The shadow records the started intent instead of launching anything, so only its target
        // package is checked.
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // A package whose launcher is gone since the list was made has no launch intent.
        shadowOf(activity.getPackageManager()).removeActivity(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
        // The card is still on screen though its launcher is gone, so the click must fail
        // gracefully: nothing started, and a toast names the package.
        card(installed, "com.skype.raider").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("com.skype.raider Error, Please Try Again.", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notInstalledAppsOfTheFirstNineOpenOnTheWeb() throws InterruptedException {
        StartApp.install("com.whatsapp", "WhatsApp");
        // A second visit in the same process must not repeat the row.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Only this second instance is inspected; with the earlier setup above, a list kept across
        // instances would hold each entry twice, giving 16 instead of 8.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView row = activity.findViewById(R.id.Recycler_not);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) row.getLayoutManager()).getOrientation());
        // The first nine less WhatsApp, installed; Skype, tenth, is never offered.
        assertEquals(8, row.getAdapter().getItemCount());
        // Eight is nine candidates less the one installed above; the first label is matched with
        // its trailing space exactly as the screen has it.
        assertEquals("Facebook ", texts(item(row, 0)).get(0));

        // The icon drawable is only set once the background load is settled onto the main looper.
        StartApp.settle();
        ImageView icon = item(row, 0).findViewById(R.id.installed_image);
        assertNotNull(icon.getDrawable());
        icon.performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The web fallback is a plain ACTION_VIEW of the site's address.
        assertEquals("https://facebook.com", tab.getDataString());
    }

    @Test
    public void allOpensTheGridOfSocialSites() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recorded intent is reused below to start the grid screen as the click would.
        main.findViewById(R.id.all).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllsocialApp.class.getName(), next.getComponent().getClassName());

        AllsocialApp activity = Robolectric.buildActivity(AllsocialApp.class, next).setup().get();
        RecyclerView grid = activity.findViewById(R.id.allApps_recycler);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Three columns and 43 entries; positions 0 to 2 form the first row, all laid out, so
        // item() can read them.
        assertEquals(43, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList("AOL", "badoo", "topface"),
                Arrays.asList(texts(item(grid, 0)).get(0), texts(item(grid, 1)).get(0), texts(item(grid, 2)).get(0)));

        StartApp.settle();
        ImageView icon = item(grid, 1).findViewById(R.id.installed_image);
        assertNotNull(icon.getDrawable());
        icon.performClick();
        // Addresses are compared exactly as stored, trailing slash included.
        assertEquals("https://badoo.com/", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainBannerClearsLoadingOnceLoaded() {
        // Only create(), not setup(), so the banner's callback, posted by AdView.loadAd(), has not
        // run yet and the loading text is still shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        TextView status = controller.get().findViewById(R.id.nativestatus);
        ViewGroup container = controller.get().findViewById(R.id.adViewContainer);
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals("LOADING...", status.getText().toString());

        // Running the posted callback is what clears the status text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", status.getText().toString());
    }

    @Test
    public void socialScreenShowsNativeBannerThenInterstitial() {
        // Frames of the spinner's endless animation would otherwise move the clock on.
        ShadowChoreographer.setPaused(true);
        // By the end of setup() the native banner's callback has run: the status is cleared and
        // the container holds the ad, texts in advertiser, social context, sponsored label,
        // call-to-action order.
        AllsocialApp activity = Robolectric.buildActivity(AllsocialApp.class).setup().get();
        assertEquals("", ((TextView) activity.findViewById(R.id.nativestatus)).getText().toString());
        View ad = ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildAt(0);
        assertEquals(Arrays.asList("Test advertiser", "Test ad", "Sponsored", "Learn more"), texts(ad));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertTrue(((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);

        // One second of looper time is enough for the screen to dismiss its spinner.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof TransparentProgressDialog);
        assertTrue(spinner.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(spinner.isShowing());

        // Ads that load after the user has left show nothing on the finished screen.
        ActivityController<AllsocialApp> left = Robolectric.buildActivity(AllsocialApp.class).create().destroy();
        // This screen was destroyed before its posted loads ran; idling now runs them, and the
        // latest dialog, now the destroyed screen's, must not be showing nor its container filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewGroup) left.get().findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void policyShowsTheBundledPageInItsWebView() throws Exception {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/revenueapps.html", shadowOf(webView).getLastLoadedUrl());
        // Opening and closing the asset proves the file is packaged; a missing one throws and
        // fails the test.
        activity.getAssets().open("revenueapps.html").close();

        // The progress dialog stays up until the client reports the page finished, which the test
        // calls by hand.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "file:///android_asset/revenueapps.html");
        assertFalse(progress.isShowing());

        // Links stay inside the WebView: the client claims the navigation by returning true and
        // loads the address itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/terms"));
        assertEquals("https://example.com/terms", shadowOf(webView).getLastLoadedUrl());

        // A load error becomes an alert titled Error whose message is the description passed in,
        // with an OK button.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://example.com/terms");
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(error).getMessage().toString());
        assertEquals("OK", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsRowsOpenTheirStorePage() throws InterruptedException {
        // Names, package ids and icon URIs are added at matching positions, so each row's three
        // values line up.
        AppDetail.Appname.addAll(Arrays.asList("First", "Second"));
        AppDetail.Applink.addAll(Arrays.asList("com.example.first", "com.example.second"));
        // An android.resource URI with a drawable id gives a local icon, so loading needs no
        // network.
        String icon = "android.resource://peldatro.allinoneapp.revenuea/" + R.drawable.aol;
        AppDetail.Appicon.addAll(Arrays.asList(icon, icon));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DataAdapter(activity, activity));
        activity.setContentView(list);
        StartApp.settle();

        assertEquals("Second", texts(item(list, 1)).get(0));
        assertNotNull(((ImageView) item(list, 1).findViewById(R.id.appIcon1)).getDrawable());
        item(list, 1).performClick();
        // The store address is the details URL with the row's package id appended.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.second",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void networkIsAvailableOnlyWhenOneIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // With only a disconnected mobile network the check must fail; adding a connected Wi-Fi
        // network makes it pass.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(new AppDetail().isNetworkAvailable(context));

        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new AppDetail().isNetworkAvailable(context));

        // A context that has no ConnectivityManager must give false rather than throw.
        assertFalse(new AppDetail().isNetworkAvailable(new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        }));
    }
}
