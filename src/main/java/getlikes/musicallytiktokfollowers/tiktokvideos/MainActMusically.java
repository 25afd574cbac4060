/*
 * Hosts two pages in a ViewPager, recent videos at position 0 and saved videos at 1. All three
 * buttons go through one onClick that picks the target by view id. The privacy link is read from
 * the preferences SplashActMusically writes, so it exists only after a fetch has stored one.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import fragments.FragmentLasts;
import fragments.FragmentVideos;

import util.Const;

/**
 * The main screen: the recent videos first and the saved videos second, and the ways to the
 * get-likes screen, the videos screen and the privacy policy.
 */
public class MainActMusically extends ActivityBaseMusically implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_musically);

        // FragmentVideos lists its files when it becomes visible.
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only for a position it has no fragment for yet,
                // and tags the result so later lookups reuse it.
                return position == 0 ? new FragmentLasts() : new FragmentVideos();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_recent : R.string.tab_saved);
            }
        });

        findViewById(R.id.button_get_likes).setOnClickListener(this);
        findViewById(R.id.button_videos).setOnClickListener(this);
        findViewById(R.id.button_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the three buttons registered in onCreate reach here, so the final else is the
        // privacy button.
        if (view.getId() == R.id.button_get_likes) {
            startActivity(new Intent(this, TikFollowerCountActMusically.class));
        } else if (view.getId() == R.id.button_videos) {
            startActivity(new Intent(this, VideosActMusically.class));
        } else {
            String link = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                    .getString(Const.privacyPolicy, "");
            // An empty link, as after a launch whose fetch failed or gave no policy, makes the
            // button do nothing.
            if (!link.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        }
    }
}
