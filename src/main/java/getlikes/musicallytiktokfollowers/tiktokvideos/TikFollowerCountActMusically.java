/*
 * Shows four text views, and each one leads to SubMitActivityMusically after an interstitial.
 * onCreate sets up the banner and interstitial the same way as the submit screen: a stored
 * Facebook ID is used first, and AdMob is the fallback. Every click goes through
 * showInterstitialOrNavigate. When an ad is shown, its listener's c() opens the next screen;
 * otherwise the screen is opened at once. ButterKnife.bind has to run after setContentView so the
 * four bound views exist.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import util.Const;

public class TikFollowerCountActMusically extends ActivityBaseMusically {

    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.textview4)
    TextView textview4;

    /**
     * Stays null without a stored Facebook full-screen ID, which sends showInterstitialOrNavigate
     * to the AdMob branch.
     */
    com.facebook.ads.InterstitialAd facebookInterstitial;
    private SharedPreferences preferences;
    /**
     * Set only in loadInterstitialAd; stays null when no AdMob full-screen ID is stored.
     */
    private InterstitialAd adMobInterstitial;
    AdView facebookBanner;
    RelativeLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conter_followers_musically);
        // Fills the four text views and attaches their debounced click handlers through
        // TikFollowerCountActMusically_ViewBinding.
        ButterKnife.bind(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        // Found before any banner loading, because loadBannerAd and the Facebook listener add
        // views to it.
        adContainer = findViewById(R.id.ad_viewbottom);

        com.facebook.ads.AdSettings.addTestDevice("39996a64-8fee-41e6-87b9-11b8527b4015");

        String fbBannerID = preferences.getString(Const.bannerIdFan, "");
        if (fbBannerID.isEmpty()) {
            loadBannerAd();
        } else {
            // Its listener's a() falls back to AdMob. Its b() adds this view when
            // facebookBanner.a() is false, and otherwise falls back too.
            facebookBanner = new AdView(this, fbBannerID, com.facebook.ads.AdSize.e_3);
            facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void a() {
                    loadBannerAd();
                }

                @Override
                public void b() {
                    if (facebookBanner != null) {
                        if (!facebookBanner.a()) {
                            adContainer.addView(facebookBanner);
                        } else {
                            loadBannerAd();
                        }
                    } else {
                        loadBannerAd();
                    }
                }
            });
            // Starts the load after the listener is attached.
            facebookBanner.a_3.b();
        }


        String interstitialID = preferences.getString(Const.fullIdFan, "");
        if (interstitialID.isEmpty()) {
            loadInterstitialAd();
        } else {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(this, interstitialID);

            // Attached before a() is called. Its a() falls back to AdMob, and its c() moves on to
            // the submit screen.
            facebookInterstitial.b_3 = new InterstitialAdListener() {
                @Override
                public void a() {
                    loadInterstitialAd();
                }

                @Override
                public void b() {

                }

                @Override
                public void c() {
                    openSubmitActivity();
                }
            };
            facebookInterstitial.a();

        }


    }


    /**
     * All four views run the same ad-then-navigate flow, so it makes no difference which one the
     * user taps.
     */
    @OnClick(value = R.id.textview1)
    void onGetLikesButtonPressed() {
        showInterstitialOrNavigate();
    }

    @OnClick(value = R.id.textview2)
    void onGetLikesButtonPressed2() {
        showInterstitialOrNavigate();
    }

    @OnClick(value = R.id.textview3)
    void onGetLikesButtonPressed3() {
        showInterstitialOrNavigate();
    }

    @OnClick(value = R.id.textview4)
    void onGetLikesButtonPressed4() {
        showInterstitialOrNavigate();
    }


    /**
     * Does nothing when no AdMob banner ID is stored; otherwise it builds a banner with that ID,
     * starts its load and adds it to adContainer.
     */
    final void loadBannerAd() {
        String bannerUnitID = preferences.getString(Const.bannerIdAdmob, "");
        if (!bannerUnitID.isEmpty()) {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(TikFollowerCountActMusically.this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.e);
            adView.setAdUnitId(bannerUnitID);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("asdds").build();
            adView.loadAd(adRequest);
            adContainer.addView(adView);
        }
    }

    /**
     * Creates a new AdMob interstitial each time it is called. Its c() callback opens the submit
     * screen, so navigation after an AdMob ad waits for that callback.
     */
    final void loadInterstitialAd() {
        String interstID = preferences.getString(Const.fullIdAdmob, "");
        if (!interstID.isEmpty()) {
            adMobInterstitial = new InterstitialAd(TikFollowerCountActMusically.this);
            adMobInterstitial.setAdUnitId(interstID);
            adMobInterstitial.setAdListener(new AdListener() {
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
                    openSubmitActivity();
                }

                @Override
                public void d() {
                    super.d();
                }
            });
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("asdds").build();
            adMobInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Every path out of this screen ends here, either directly or from an interstitial listener's
     * c().
     */
    final void openSubmitActivity() {

        startActivity(new Intent(this, SubMitActivityMusically.class));

    }

    // Prefer the Facebook interstitial, fall back to AdMob, else open the next screen directly
    private void showInterstitialOrNavigate() {
        // For example, with no Facebook ID and an AdMob ad that is not ready yet, both checks fail
        // and the submit screen opens at once.
        if (facebookInterstitial != null && facebookInterstitial.a_3) {
            if (!facebookInterstitial.b()) {
                facebookInterstitial.c();
            } else {
                if (adMobInterstitial != null && adMobInterstitial.a.a()) {
                    adMobInterstitial.show();
                } else {
                    openSubmitActivity();
                }
            }
        } else {
            if (adMobInterstitial != null && adMobInterstitial.a.a()) {
                adMobInterstitial.show();
            } else {
                openSubmitActivity();
            }
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
