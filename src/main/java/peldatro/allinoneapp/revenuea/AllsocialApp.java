/*
 * Activity that shows a fixed catalogue of web services in a three-column grid and places two
 * Facebook Audience Network ads on the screen. onCreate clears and refills the static
 * allAppListModels list and hands it to AdapterAllApps. It then creates an interstitial, whose
 * load callback shows a progress spinner for one second before displaying the ad. Finally it sets
 * a LOADING... status text and requests a native banner, whose load callback inflates the ad
 * layout into its container and clears that text. onDestroy destroys both ads and dismisses the
 * spinner, so it relies on onCreate having created all three.
 */
package peldatro.allinoneapp.revenuea;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class AllsocialApp extends AppCompatActivity {

    /**
     * Static, so a single list is shared by every instance of this activity and outlives each of
     * them. AdapterAllApps is given this same list object, not a copy.
     */
    public static ArrayList<AppListModelClass> allAppListModels = new ArrayList<>();


    /**
     * Created and loaded in onCreate and released in onDestroy. The delayed runnable rechecks it
     * before showing.
     */
    private InterstitialAd interstitialAd;
    //Fb Native Starts
    private NativeBannerAd nativeBannerAd;
    /**
     * Looked up only when a banner ad actually loads. It stays null if the ad never loads.
     */
    private RelativeLayout nativeBannerAdContainer;
    /**
     * Holds the inflated native_banner_ad_unit layout of the most recent banner that loaded.
     */
    private LinearLayout adView;
    //Fb Native Ends
    TextView txt;
    /**
     * Spinner shown from the moment the interstitial loads until the one-second delay ends.
     */
    TransparentProgressDialog pd;




    /**
     * Creates a new NativeBannerAd, replaces any previously held one, and requests it. All UI work
     * happens later in onAdLoaded, so this must be called after setContentView for the container
     * lookup to succeed. If loading fails, onError does nothing and the screen keeps its
     * placeholder text.
     */
    public void ShowNativeBanner(){

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Banner ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks that belong to an ad other than the one currently held, for
                // example one created by an earlier call that was since replaced.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                // Inflate Native Banner Ad into Container
                if(txt!=null){
                    // Clears the LOADING... placeholder set in onCreate. The null check guards
                    // against a load arriving before txt is assigned.
                    txt.setText("");
                }
                // Releases any views registered earlier before the new views are registered at the
                // end of this callback.
                nativeBannerAd.unregisterView();

                // Add the Ad view into the ad container.
                nativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
                LayoutInflater inflater = LayoutInflater.from(AllsocialApp.this);
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeBannerAdContainer, false);
                // The row is inflated with attachToRoot false and added explicitly. Each
                // successful load adds one more child to the container.
                nativeBannerAdContainer.addView(adView);

                // Create native UI using the ad metadata.
                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // The AdChoices control is inserted at index 0, so it sits before any other child
                // of its container.
                AdChoicesView adChoicesView = new AdChoicesView(AllsocialApp.this, nativeBannerAd, true);
                adChoicesContainer.addView(adChoicesView, 0);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());

                // Hide the call to action button if it has no call to action
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // All text comes from the loaded ad's metadata. Nothing is hard-coded apart from
                // the layout.
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                // Clickable areas of the ad.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button respond to clicks. The icon view is
                // passed separately, so the SDK can fill it with the ad's icon.
                nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }
    //Fb Native Ends


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below, because those lookups run against this
        // layout.
        setContentView(R.layout.all_displayapp_activity);



        // The list is static, so drop entries from an earlier visit before filling it again
        allAppListModels.clear();

        // Each entry is a display name, a web URL and a drawable id. The insertion order is the
        // grid order, filled left to right in rows of three.
        allAppListModels.add(new AppListModelClass("AOL", "https://www.aol.com/", R.drawable.aol));
        allAppListModels.add(new AppListModelClass("badoo", "https://badoo.com/", R.drawable.badoo));

        allAppListModels.add(new AppListModelClass("topface", "https://topface.com/", R.drawable.topface));
        allAppListModels.add(new AppListModelClass("tumblr", "https://www.tumblr.com/", R.drawable.tumblr));
        allAppListModels.add(new AppListModelClass("twitter", "https://twitter.com", R.drawable.twitter));
        allAppListModels.add(new AppListModelClass("vimeo", "https://vimeo.com/", R.drawable.vimeo));
        allAppListModels.add(new AppListModelClass("vine", "https://vine.co/", R.drawable.vine));

        allAppListModels.add(new AppListModelClass("quora", "https://www.quora.com/", R.drawable.quora));

        allAppListModels.add(new AppListModelClass("reddit", "https://www.reddit.com/", R.drawable.reddit));
        allAppListModels.add(new AppListModelClass("slack", "https://slack.com", R.drawable.slack));

        allAppListModels.add(new AppListModelClass("facebook", "https://facebook.com", R.drawable.facebook));
        allAppListModels.add(new AppListModelClass("fandango", "https://www.fandango.com/", R.drawable.fandango));
        allAppListModels.add(new AppListModelClass("flickr", "https://www.flickr.com/", R.drawable.flickr));
        allAppListModels.add(new AppListModelClass("flipboard", "https://flipboard.com/", R.drawable.flipboard));
        allAppListModels.add(new AppListModelClass("buzzfeed", "https://www.buzzfeed.com/", R.drawable.buzzfeed));
        allAppListModels.add(new AppListModelClass("cyworld", "http://www.cyworld.com", R.drawable.cyworld));
        allAppListModels.add(new AppListModelClass("dailymotion", "http://www.dailymotion.com/in", R.drawable.dailymotion));
        allAppListModels.add(new AppListModelClass("digg", "http://digg.com/", R.drawable.digg));
        allAppListModels.add(new AppListModelClass("9gag", "https://9gag.com/", R.drawable.ninegag));
        allAppListModels.add(new AppListModelClass("outlook", "https://outlook.live.com", R.drawable.outlook));
        allAppListModels.add(new AppListModelClass("meetme", "https://www.meetme.com/", R.drawable.oyybaf));
        allAppListModels.add(new AppListModelClass("pinterest", "https://in.pinterest.com/", R.drawable.pinterest));
        allAppListModels.add(new AppListModelClass("pof", "https://www.pof.com/", R.drawable.pof));
        allAppListModels.add(new AppListModelClass("Gmail", "https://mail.google.com", R.drawable.google_mail));
        allAppListModels.add(new AppListModelClass("google plus", "https://plus.google.com/discover", R.drawable.google_plus));
        allAppListModels.add(new AppListModelClass("instagram", "http://instagram.com", R.drawable.instagram));
        allAppListModels.add(new AppListModelClass("last.fm", "https://www.last.fm/", R.drawable.lastfm));
        allAppListModels.add(new AppListModelClass("linkedin", "http://linkedin.com", R.drawable.linkedin));
        allAppListModels.add(new AppListModelClass("mail.ru", "https://mail.ru/", R.drawable.mailru));
        allAppListModels.add(new AppListModelClass("medium", "https://medium.com/", R.drawable.medium));
        allAppListModels.add(new AppListModelClass("meetup", "https://www.meetup.com/", R.drawable.meetup));
        allAppListModels.add(new AppListModelClass("myspace", "https://myspace.com/", R.drawable.myspace));
        allAppListModels.add(new AppListModelClass("netflix", "https://www.netflix.com", R.drawable.netflix));
        allAppListModels.add(new AppListModelClass("snapchat", "https://www.snapchat.com", R.drawable.snapchat));
        allAppListModels.add(new AppListModelClass("soundcloud", "https://soundcloud.com/", R.drawable.soundcloud));
        allAppListModels.add(new AppListModelClass("box", "https://www.mocospace.com/", R.drawable.thumbnail));
        allAppListModels.add(new AppListModelClass("vk", "https://vk.com/", R.drawable.vk));
        allAppListModels.add(new AppListModelClass("wayn", "https://www.wayn.com/", R.drawable.wayan));
        allAppListModels.add(new AppListModelClass("weheartit", "https://weheartit.com/", R.drawable.weheartit));
        allAppListModels.add(new AppListModelClass("yahoo", "https://in.yahoo.com/", R.drawable.yahoo));
        allAppListModels.add(new AppListModelClass("yandex", "https://yandex.com/", R.drawable.yandex));
        allAppListModels.add(new AppListModelClass("yelp", "https://www.yelp.com/", R.drawable.yelp));
        allAppListModels.add(new AppListModelClass("zoosk", "https://www.zoosk.com", R.drawable.zoosk));

        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents do not
        // resize the view itself.
        RecyclerView recyclerView = findViewById(R.id.allApps_recycler);
        recyclerView.setHasFixedSize(true);
        // Span count 3: the 43 entries added above fill 14 full rows plus one row holding a single
        // cell.
        GridLayoutManager layoutManager = new GridLayoutManager(AllsocialApp.this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the static list itself, so any later change to allAppListModels
        // shows up on the next bind.
        AdapterAllApps adapterAllApps = new AdapterAllApps(AllsocialApp.this, allAppListModels);
        recyclerView.setAdapter(adapterAllApps);





            // This first load request is made before any listener exists. A second request is made
            // below, after setAdListener.
            interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
            interstitialAd.loadAd();
        // The spinner is created before the listener is set, so the onAdLoaded callback always
        // finds pd non-null.
        pd=new TransparentProgressDialog(AllsocialApp.this, R.drawable.spinner);
        // Any exception thrown while setting the listener or loading is swallowed. The screen then
        // simply shows no interstitial.
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    pd.show();
                    // The Handler is tied to the main thread's looper, which is the thread
                    // onCreate runs on. The runnable fires 1000 ms later, while the spinner is
                    // visible.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // The loaded state is checked again because it can change during the
                            // one-second delay. An invalidated ad is skipped rather than shown.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                if (interstitialAd.isAdInvalidated()) {

                                } else {
                                    interstitialAd.show();
                                }
                            }
                            // Dismissed after show() when the ad is shown, and also when it is not.
                            pd.dismiss();
                        }
                    }, 1000);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
            interstitialAd.loadAd();
        }catch (Exception e){

        }

        //Fb Native

        txt=findViewById(R.id.nativestatus);
        // This placeholder is replaced with empty text only when a banner loads. If loading fails,
        // it stays as LOADING....
        txt.setText("LOADING...");

        // Called last, after txt has been assigned, so that onAdLoaded can clear it.
        ShowNativeBanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish() is also called explicitly after the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ads that load after the user has left report to no one, and no spinner stays on the window.
        interstitialAd.destroy();
        // nativeBannerAd is non-null here only if onCreate reached ShowNativeBanner.
        nativeBannerAd.destroy();
        pd.dismiss();
        super.onDestroy();
    }
}
