/*
 * Runs a screen with two buttons: one opens the app's store page, the other shows a non-cancelable
 * "Loading..." dialog for 4800 ms and then shows whichever interstitial is ready, or hides itself.
 * onCreate reads the ad unit IDs from default shared preferences. A stored Facebook ID is used
 * first, and the AdMob path through loadBannerAd and loadInterstitialAd runs when that ID is empty
 * or a Facebook listener falls back. Each interstitial path ends in hideGetFansButton through a
 * listener callback. onDestroy cancels the pending runnable and closes the dialog.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import util.Const;

public class SubMitActivityMusically extends ActivityBaseMusically implements View.OnClickListener{

    private Button rateNowButton;
    private Button getFansButton;
    /**
     * Stays null when no Facebook full-screen ID is stored, so the delayed runnable skips straight
     * to the AdMob check.
     */
    com.facebook.ads.InterstitialAd facebookInterstitialAd;
    private SharedPreferences preferences;
    /**
     * Set only by loadInterstitialAd when an AdMob ID is stored; while it is null, the runnable's
     * checks fall through to hiding the button.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.facebook.ads.AdView facebookBannerAd;
    /**
     * Assigned together with handler in onClick, so onDestroy can treat a non-null handler as
     * proof that this dialog exists.
     */
    private ProgressDialog progressDialog;
    private Handler handler;

    RelativeLayout adContainer;

    /**
     * Does nothing when no AdMob banner ID is stored. Otherwise it adds a new AdMob banner to
     * adContainer. It is called from onCreate and from the Facebook banner listener, so
     * adContainer must be found before the first call.
     */
    final void loadBannerAd() {
        String bannerUnitID = preferences.getString(Const.bannerIdAdmob, "");
        if (!bannerUnitID.isEmpty()) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(SubMitActivityMusically.this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.e);
            adView.setAdUnitId(bannerUnitID);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("asdds").build();
            adView.loadAd(adRequest);
            adContainer.addView(adView);
        }
    }


    /**
     * Replaces interstitialAd with a fresh AdMob ad each time it is called. The listener's c()
     * hides the get-fans button, so the button disappears after the ad reaches that callback.
     */
    final void loadInterstitialAd() {
        String interstID = preferences.getString(Const.fullIdAdmob, "");
        if (!interstID.isEmpty()) {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(SubMitActivityMusically.this);
            interstitialAd.setAdUnitId(interstID);
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void a() {
                    super.a();
                }

                @Override
                public void a(int i) {
                    super.a(i);
                }

                @Override
                public void b() {

                }

                @Override
                public void c() {
                    super.c();
                    hideGetFansButton();
                }

                @Override
                public void d() {
                    super.d();
                }
            });
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("asdds").build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * GONE removes the button from layout entirely, so it cannot be clicked again on this screen.
     */
    final void hideGetFansButton() {
        getFansButton.setVisibility(View.GONE);
    }



    @Override
    public void onClick(View view) {

        // View.equals is identity here, so these comparisons pick the branch by which stored
        // button was clicked.
        if (rateNowButton.equals(view)) {
            final String appPackageName = getPackageName();
            try {
                // The market: scheme goes to an installed store app. When no app handles it,
                // ActivityNotFoundException sends control to the web address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                    startActivity(intent);
                } catch (Exception e) {
                    // A failure of the web fallback is only printed, and the click then has no
                    // visible effect.
                    e.printStackTrace();
                }
            }
        } else if (getFansButton.equals(view)) {

            // The dialog is not cancelable, so the user cannot leave it before the delayed
            // runnable, or the screen's end, dismisses it.
            progressDialog = new ProgressDialog(SubMitActivityMusically.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The handler is created on the UI thread, so the runnable, the dismiss and the ad
            // calls run on that thread.
            handler = new Handler();
            // The dialog stays up for 4800 ms before an ad is chosen. The runnable holds the
            // dialog and this activity until it runs or onDestroy removes it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // Prefer the Facebook interstitial, fall back to AdMob, else hide the button directly
                    if (facebookInterstitialAd != null && facebookInterstitialAd.a_3) {
                        if (!facebookInterstitialAd.b()) {
                            facebookInterstitialAd.c();
                        } else {
                            // Reached when the Facebook check passes but its b() returns true; the
                            // AdMob ad is used only if it exists and reports ready, otherwise the
                            // button is hidden.
                            if (interstitialAd != null && interstitialAd.a.a()){
                                interstitialAd.show();
                            } else {
                                hideGetFansButton();
                            }
                        }
                    } else {
                        if (interstitialAd != null && interstitialAd.a.a()){
                            interstitialAd.show();
                        } else {
                            hideGetFansButton();
                        }
                    }

                }
            }, 4800);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_musically);

        // Must be set before any load call below, because loadBannerAd and loadInterstitialAd read
        // from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        com.facebook.ads.AdSettings.addTestDevice("39996a64-8fee-41e6-87b9-11b8527b4015");

        adContainer = findViewById(R.id.ad_viewbottom);

        // An empty default means no Facebook banner is configured. For example, with only an AdMob
        // ID stored, loadBannerAd runs at once.
        String fbBannerID = preferences.getString(Const.bannerIdFan, "");
        if (fbBannerID.isEmpty()) {
            loadBannerAd();
        } else {
            // The listener's a() falls back to AdMob. Its b() adds the Facebook view only when
            // facebookBannerAd.a() is false, and otherwise also falls back.
            facebookBannerAd = new com.facebook.ads.AdView(this, fbBannerID, com.facebook.ads.AdSize.e_3);
            facebookBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void a() {
                    loadBannerAd();
                }

                @Override
                public void b() {
                    if(facebookBannerAd != null) {
                        if (!facebookBannerAd.a()) {
                            adContainer.addView(facebookBannerAd);
                        } else {
                            loadBannerAd();
                        }
                    } else {
                        loadBannerAd();
                    }
                }
            });
            // Called after the listener is attached, so the listener is already in place when the
            // load starts.
            facebookBannerAd.a_3.b();
        }

        String interstitialID = preferences.getString(Const.fullIdFan, "");
        if (interstitialID.isEmpty()) {
            loadInterstitialAd();
        } else {
            // The listener below is assigned before a() is called, so its a() can fall back to
            // loadInterstitialAd and its c() can hide the button.
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, interstitialID);

            facebookInterstitialAd.b_3 = new InterstitialAdListener() {
                @Override
                public void a() {
                    loadInterstitialAd();
                }

                @Override
                public void b() {

                }

                @Override
                public void c() {
                    hideGetFansButton();
                }
            };
            facebookInterstitialAd.a();

        }

        // The buttons are looked up after the ad setup. The delayed runnable and the ad listeners
        // that use getFansButton run after onCreate has returned.
        rateNowButton = findViewById(R.id.buttonRateNow);
        getFansButton = findViewById(R.id.buttonGetFans);

        rateNowButton.setOnClickListener(this);
        getFansButton.setOnClickListener(this);

        // The title is set only when the screen has an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Tik Tok Musically Fans Free");
        }
    }

    @Override
    protected void onDestroy() {
        // handler is non-null only after a get-fans click. Clearing it drops a runnable that has
        // not run yet, and dismissing closes a dialog that may still be showing when the activity
        // goes away.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow acts like the back button, and the item is still passed to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
