/*
 * Main screen that shows a banner ad, a two-column grid of cards built from what ExtractorApkInfo
 * returns, and a sideways strip of catalog apps whose package names are not found in that result.
 * onCreate fills the static appLists catalog, copies each missing entry into the static
 * appNotLists, then hands each list to its own adapter. Both lists are static, so they outlive the
 * activity; onCreate clears appNotLists and onResume clears appLists, so a later onCreate starts
 * both from empty.
 */
package peldatro.allinoneapp.revenuea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private CardAppAapter cardAppAapter;

    TextView txt;
    private AdView adView;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Catalog of known apps, each with name, drawable icon, package name and web address; filled
     * in onCreate and emptied in onResume, which runs right after, so each onCreate adds to an
     * empty list.
     */
    public static ArrayList<AppNotList> appLists = new ArrayList<>();
    /**
     * Catalog entries whose package name was not found; this same list object is what AppsAdapter
     * displays.
     */
    public static ArrayList<AppNotList> appNotLists = new ArrayList<>();


    @Override
    protected void onResume() {
        super.onResume();
        // The not-installed strip uses the separate appNotLists, so clearing the catalog here
        // leaves it intact.
        appLists.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_app_activity);
        TextView all = findViewById(R.id.all);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AllsocialApp.class));

            }
        });

        /*fb add*/
        txt = findViewById(R.id.nativestatus);
        // Placeholder that is cleared only in onAdLoaded, so it stays if the banner fails.
        txt.setText("LOADING...");
        RelativeLayout adContainer = findViewById(R.id.adViewContainer);


        // Banner whose placement id comes from the fb_banner string resource; it is put in the
        // container and then asked to load.
        adView = new AdView(this,
                getString(R.string.fb_banner),
                AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AdListener() {


            @Override
            public void onError(Ad ad, AdError adError) {


            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (txt != null) txt.setText("");

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Order matters: the loop below checks only indexes 0 to 8, so only the first nine entries
        // can reach the not-installed strip.
        appLists.add(new AppNotList("WhatsApp Messenger", R.drawable.whatsapp, "com.whatsapp", "https://web.whatsapp.com"));
        appLists.add(new AppNotList("Facebook ", R.drawable.facebook, "com.facebook.katana", "https://facebook.com"));
        appLists.add(new AppNotList("revenuea lite", R.drawable.messengerlite, "com.facebook.mlite", "https://www.revenuea.com/"));
        appLists.add(new AppNotList("Telegram", R.drawable.telegram, "org.telegram.revenuea", "https://web.telegram.org/"));

        appLists.add(new AppNotList("Snapchat", R.drawable.snapchat, "com.snapchat.android", "https://www.snapchat.com/"));
        appLists.add(new AppNotList("Instagram", R.drawable.instagram, "com.instagram.android", "https://www.instagram.com/?hl=en"));
        appLists.add(new AppNotList("facebook lite", R.drawable.fblite, "com.facebook.lite", "https://facebook.com"));
        appLists.add(new AppNotList("facebook revenuea", R.drawable.messenger, "com.facebook.orca", "https://www.revenuea.com/"));
        appLists.add(new AppNotList("pinterest", R.drawable.pinterest, "com.pinterest", "https://in.pinterest.com/"));
        appLists.add(new AppNotList("Skype", R.drawable.skype, "com.skype.raider", "https://web.skype.com"));
        appLists.add(new AppNotList("Hangouts", R.drawable.hangouts, "com.google.android.talk", "https://hangouts.google.com/webchat/start"));
        appLists.add(new AppNotList("Dailymotion", R.drawable.dailymotion, "com.dailymotion.dailymotion", "http://www.dailymotion.com"));
        appLists.add(new AppNotList("Google+", R.drawable.google, "com.google.android.apps.plus", "https://plus.google.com"));
        Log.e("dddddd", "" + new ExtractorApkInfo(MainActivity.this).GetAllInstalledApkInfo());
        // The list is static, so drop entries from an earlier visit before filling it again
        appNotLists.clear();
        // Each pass searches the string form of the installed-app result for the entry's package
        // name as a substring, so a package a.b counts as installed even if it appears only inside
        // a longer name such as a.b.c.
        for (int i = 0; i < 9; i++) {
            Log.e("PAckage", new ExtractorApkInfo(MainActivity.this).GetAllInstalledApkInfo().toString());

            if (!new ExtractorApkInfo(MainActivity.this).GetAllInstalledApkInfo().toString().contains(appLists.get(i).getPackagename())) {
                // A new object per missing entry, so the strip holds its own copies, not the
                // catalog's.
                AppNotList appNotList = new AppNotList();
                appNotList.setAppname(appLists.get(i).getAppname());
                appNotList.setAppicon(appLists.get(i).getAppicon());
                appNotList.setPackagename(appLists.get(i).getPackagename());
                appNotList.setUrl(appLists.get(i).getUrl());
                appNotLists.add(appNotList);
            }
        }


        RecyclerView installedRecyclerView = findViewById(R.id.Recycler_Installed);
        installedRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid adapter gets a new query result, not the one logged earlier.
        cardAppAapter = new CardAppAapter(this, new ExtractorApkInfo(MainActivity.this).GetAllInstalledApkInfo());
        installedRecyclerView.setAdapter(cardAppAapter);

        RecyclerView notInstalledRecyclerView = findViewById(R.id.Recycler_not);
        // The strip's size does not change with its items, and it scrolls horizontally.
        notInstalledRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        notInstalledRecyclerView.setLayoutManager(mLayoutManager);
        AppsAdapter appsAdapter = new AppsAdapter(this, appNotLists);
        notInstalledRecyclerView.setAdapter(appsAdapter);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity explicitly after the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }
}
