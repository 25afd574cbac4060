/*
 * Runs the get-likes and submit screens under Robolectric and checks several things: their
 * navigation, the submit screen's timed loading dialog, and the rate button's store and web
 * targets. It also checks which banner appears for the stored ad ids and what the application's
 * onCreate initialises. Ad ids go into the default shared preferences before a screen opens,
 * because the screens read them during setup.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import util.Const;

/** The get-likes and submit screens, their ads, and the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The same default preferences the app reads its ad ids and links from.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles the main looper after setup, so work the screen posted while setting up, such as the
     * banner, has run.
     */
    private static TikFollowerCountActMusically openGetLikes() {
        TikFollowerCountActMusically activity = Robolectric.setupActivity(TikFollowerCountActMusically.class);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void assertOpensSubmit(TikFollowerCountActMusically activity, int entry) {
        activity.findViewById(entry).performClick();
        // Idling lets ButterKnife take clicks again.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubMitActivityMusically.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void getLikesEntriesOpenSubmitAndUpGoesBack() {
        TikFollowerCountActMusically activity = openGetLikes();
        // All four entries must lead to the submit screen.
        for (int entry : new int[] {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4}) {
            assertOpensSubmit(activity, entry);
        }
        // Up arrives as android.R.id.home; selecting it must finish the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitShowsTitleRatesHidesGetFansAfterLoadingAndGoesBack() {
        SubMitActivityMusically activity = Robolectric.setupActivity(SubMitActivityMusically.class);
        assertEquals("Tik Tok Musically Fans Free", activity.getSupportActionBar().getTitle());

        activity.findViewById(R.id.buttonRateNow).performClick();
        // Without checkActivities, every intent is recorded as started, so the market intent is
        // the one seen here.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().toString());

        View getFans = activity.findViewById(R.id.buttonGetFans);
        getFans.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(dialog).getMessage().toString());
        // 4799 ms after the tap the button still shows; one more millisecond, 4800 in all, hides
        // it and dismisses the dialog.
        ShadowLooper.idleMainLooper(4799, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, getFans.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, getFans.getVisibility());
        assertFalse(dialog.isShowing());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getFansLoadingEndsWithTheScreen() {
        ActivityController<SubMitActivityMusically> controller = Robolectric.buildActivity(SubMitActivityMusically.class).setup();
        View getFans = controller.get().findViewById(R.id.buttonGetFans);
        getFans.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Destroying the screen dismisses the dialog while the 4800 ms delay is still pending.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper(4800, TimeUnit.MILLISECONDS);
        // After the full delay the button is still visible, so the pending hide does nothing once
        // the screen is gone.
        assertEquals(View.VISIBLE, getFans.getVisibility());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppAnswers() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName());
        // Only this browser entry resolves the web intent; nothing is registered for the market
        // one.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities(true), startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, so the market intent fails and the web intent is the one recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        SubMitActivityMusically activity = Robolectric.setupActivity(SubMitActivityMusically.class);
        activity.findViewById(R.id.buttonRateNow).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void bannerFallsBackToAdMobWithItsStoredIdAndIsAbsentWithoutIds() {
        ViewGroup empty = openGetLikes().findViewById(R.id.ad_viewbottom);
        // With no ids stored, no banner view is added.
        assertEquals(0, empty.getChildCount());

        // With both networks' banner ids stored, the test expects one AdView carrying the AdMob
        // id.
        preferences().edit().putString(Const.bannerIdFan, "fb-banner").putString(Const.bannerIdAdmob, "am-banner").apply();
        ViewGroup container = openGetLikes().findViewById(R.id.ad_viewbottom);
        assertEquals(1, container.getChildCount());
        assertEquals("am-banner", ((AdView) container.getChildAt(0)).adUnitId);
    }

    @Test
    public void entryOpensSubmitWhenNoInterstitialFills() {
        // Interstitial ids are stored, and a tap must still reach the submit screen.
        preferences().edit().putString(Const.fullIdFan, "fb-full").putString(Const.fullIdAdmob, "am-full").apply();
        assertOpensSubmit(openGetLikes(), R.id.textview2);
    }

    @Test
    public void appStartInitialisesAdMobOnlyWithAStoredAppId() {
        TTVAppMusically app = (TTVAppMusically) RuntimeEnvironment.getApplication();
        // Cleared first, so a value left by an earlier onCreate cannot satisfy the null check
        // below.
        MobileAds.appId = null;
        app.onCreate();
        assertSame(app, FirebaseApp.instance.context);
        // With no stored AdMob app id, onCreate leaves MobileAds.appId unset.
        assertNull(MobileAds.appId);

        preferences().edit().putString(Const.appIdAdmob, "am-app").apply();
        // Calling onCreate again reads the newly stored id.
        app.onCreate();
        assertEquals("am-app", MobileAds.appId);
    }
}
