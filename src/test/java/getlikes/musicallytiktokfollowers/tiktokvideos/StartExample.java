/*
 * Runs the launcher through StartTest.launch and opens the main screen with the intent it
 * produced. It then prints that screen's title and every ad and privacy key the launcher stored. A
 * key that was never stored prints the fallback passed to getString.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.Const;

/**
 * The README's start: the launcher, under Robolectric, against the backend that the setting
 * backend.url names, then the screen it opens. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent next = StartTest.launch();
        // setup runs the activity through create, start and resume before its title is read.
        MainActMusically main = Robolectric.buildActivity(MainActMusically.class, next).setup().get();
        System.out.println("Reached: " + main.getClass().getSimpleName() + ", showing " + main.getTitle());

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        for (String key : new String[] {Const.appIdAdmob, Const.bannerIdAdmob, Const.fullIdAdmob,
                Const.appIdFan, Const.bannerIdFan, Const.fullIdFan, Const.privacyPolicy}) {
            System.out.println("Stored " + key + " = " + stored.getString(key, ""));
        }
    }
}
