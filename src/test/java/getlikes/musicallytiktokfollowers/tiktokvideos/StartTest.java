/*
 * Runs the launcher against a MockWebServer on this machine and checks what it stores and which
 * screen it opens, then checks the main screen's pages and buttons. The server starts once for the
 * class, and its URL with the /BINS/TIKTOKLIKES/ path goes into the backend.url system property
 * before any test runs. Each launching test enqueues exactly one response, which the launcher's
 * single request consumes.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import fragments.FragmentLasts;
import fragments.FragmentVideos;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.Const;

/** The launcher against a backend on this machine, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static MockWebServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        server = new MockWebServer();
        server.start();
        // Set before any activity starts, so the launcher's first request already reaches this
        // server.
        System.setProperty("backend.url", server.url("/BINS/TIKTOKLIKES/").toString());
    }

    @AfterClass
    public static void stopBackend() throws IOException {
        server.shutdown();
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the launcher and waits, up to 10 s, for the screen it opens. */
    static Intent launch() throws InterruptedException {
        SplashActMusically splash = Robolectric.setupActivity(SplashActMusically.class);
        // Up to 1000 rounds of 10 ms. The sleep gives the network thread time to answer, and
        // idling runs the callback Retrofit posts to the main looper. That callback finishes the
        // splash and ends the loop.
        for (int i = 0; i < 1000 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // If the splash started nothing, this is null and the caller's assertion fails.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void assertOpensMain(Intent next) {
        assertEquals(MainActMusically.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launcherStoresTheBackendsIdsAndOpensTheMainScreen() throws Exception {
        // The response body is read from stubs/backend/TiktokLikesbkad.json, relative to the
        // directory the tests run in.
        server.enqueue(new MockResponse().setBody(new String(Files.readAllBytes(
                Paths.get("stubs/backend/TiktokLikesbkad.json")), "UTF-8")));
        assertOpensMain(launch());
        // The request path is the base path with TiktokLikesbkad.json appended.
        assertEquals("/BINS/TIKTOKLIKES/TiktokLikesbkad.json", server.takeRequest().getPath());

        SharedPreferences stored = preferences();
        // Each of the seven keys must hold exactly the value from the JSON.
        assertEquals("ca-app-pub-0000000000000000~0000000001", stored.getString(Const.appIdAdmob, ""));
        assertEquals("ca-app-pub-0000000000000000/0000000002", stored.getString(Const.bannerIdAdmob, ""));
        assertEquals("ca-app-pub-0000000000000000/0000000003", stored.getString(Const.fullIdAdmob, ""));
        assertEquals("fb-app-id-0001", stored.getString(Const.appIdFan, ""));
        assertEquals("fb-banner-id-0001", stored.getString(Const.bannerIdFan, ""));
        assertEquals("fb-interstitial-id-0001", stored.getString(Const.fullIdFan, ""));
        assertEquals("https://example.com/privacy-policy", stored.getString(Const.privacyPolicy, ""));
    }

    @Test
    public void launcherKeepsTheStoredIdsWhenTheBackendFails() throws Exception {
        // Stored before launching, so the test can see whether the failed fetch touches it.
        preferences().edit().putString(Const.bannerIdAdmob, "stored-banner").apply();
        // A 500 reaches onResponse with a null body, so storeSettings is skipped and the main
        // screen still opens.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertOpensMain(launch());
        assertEquals("stored-banner", preferences().getString(Const.bannerIdAdmob, ""));
    }

    @Test
    public void mainScreenHostsBothPagesAndOpensTheOtherScreens() {
        // Stored so the privacy button has a link; without one the button starts nothing.
        preferences().edit().putString(Const.privacyPolicy, "https://example.com/privacy").apply();
        MainActMusically main = Robolectric.setupActivity(MainActMusically.class);
        ViewPager pager = main.findViewById(R.id.pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // getItem builds new fragments, so these checks do not touch the pages the pager already
        // holds.
        assertTrue(pages.getItem(0) instanceof FragmentLasts);
        assertTrue(pages.getItem(1) instanceof FragmentVideos);

        main.findViewById(R.id.button_get_likes).performClick();
        assertEquals(TikFollowerCountActMusically.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.button_videos).performClick();
        assertEquals(VideosActMusically.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.button_privacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());
    }
}
