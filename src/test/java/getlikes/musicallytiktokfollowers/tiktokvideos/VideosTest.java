/*
 * Fills folders under Robolectric's external storage with small files and checks the main screen's
 * recent and saved pages and the videos screen. It checks how many cells each lists, their
 * three-column grid, that taps save a copy into SAVED or open a player, and the empty-page texts.
 * The files hold only their own names, so no frame can be read from them and every cell shows the
 * placeholder drawable.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import util.Const;

/** The recent and saved pages as the main screen hosts them, the videos screen and their cells. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * CACHE and FILES are the folders the lists read from; SAVED is the folder AdapterVideos
     * copies into.
     */
    private static final String CACHE = "Android/data/com.zhiliaoapp.musically/cache/video/cache";
    private static final String FILES = "Android/data/com.zhiliaoapp.musically/files/videos";
    private static final String SAVED = "LikeTiktokVid/Videos";

    /**
     * Creates the folder and writes each named file with the UTF-8 bytes of its name as content.
     */
    private static File folderWith(String path, String... names) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), path);
        folder.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(name.getBytes("UTF-8"));
            }
        }
        return folder;
    }

    /**
     * Idles so the work the pages posted during setup has run.
     */
    private static MainActMusically openMain() {
        MainActMusically main = Robolectric.setupActivity(MainActMusically.class);
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static View page(MainActMusically main, int position) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Selecting a position and idling lets the pager create and attach that page.
        pager.setCurrentItem(position);
        shadowOf(getMainLooper()).idle();
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position,
        // which is how the fragment is found here.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return fragment.getView();
    }

    /** Binds cell position as the list would, checks its placeholder and taps it. */
    private static void tapCell(RecyclerView list, int position) {
        // createViewHolder and bindViewHolder run the adapter's own create and bind steps without
        // the RecyclerView laying anything out.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder cell = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(cell, position);
        assertEquals(R.drawable.video_placeholder,
                shadowOf(((ImageView) cell.itemView).getDrawable()).getCreatedFromResId());
        cell.itemView.performClick();
    }

    private static RecyclerView listOf(View page) {
        RecyclerView list = page.findViewById(R.id.recyclveiwlist);
        // Both pages and the videos screen must use a three-column grid.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        return list;
    }

    @Test
    public void recentVideoSavedFromTheRecentPageShowsOnTheSavedPage() throws IOException {
        // Stored so the recent page's banner has an id to show.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Const.bannerIdAdmob, "am-banner").apply();
        // The listFiles order is kept so cells can be matched against it.
        File[] listed = folderWith(FILES, "a.mp4", "b.mp4", "c.mp4").listFiles();
        MainActMusically main = openMain();

        View recent = page(main, 0);
        RecyclerView list = listOf(recent);
        assertEquals(3, list.getAdapter().getItemCount());
        // The stored AdMob id gives the recent page one banner view.
        assertEquals(1, ((ViewGroup) recent.findViewById(R.id.ad_viewbottom)).getChildCount());
        tapCell(list, 0);
        // Cell 0 saved listed[2], the last file listFiles returned, so the recent page lists files
        // in reverse of that order.
        assertTrue(new File(Environment.getExternalStorageDirectory(), SAVED + "/" + listed[2].getName()).isFile());

        // After the copy, the saved page, once shown, lists the one new file.
        RecyclerView saved = listOf(page(main, 1));
        assertEquals(View.VISIBLE, saved.getVisibility());
        assertEquals(1, saved.getAdapter().getItemCount());
    }

    @Test
    public void emptyPagesShowTheirTexts() {
        // No files were created, so both lists are empty and both show their texts.
        MainActMusically main = openMain();
        TextView recentEmpty = page(main, 0).findViewById(R.id.text_empty);
        assertEquals(main.getString(R.string.recentlist_empty), recentEmpty.getText().toString());
        TextView savedEmpty = page(main, 1).findViewById(R.id.text_empty);
        assertEquals(View.VISIBLE, savedEmpty.getVisibility());
        assertEquals(main.getString(R.string.recentlist_emptydownload), savedEmpty.getText().toString());
    }

    @Test
    public void videosScreenListsTheFirstFolderInItsOrder() throws IOException {
        // FILES gets one file and CACHE gets three, so the item count shows which folder is
        // listed.
        folderWith(FILES, "other.mp4");
        File[] listed = folderWith(CACHE, "x.mp4", "y.mp4", "z.mp4").listFiles();
        VideosActMusically screen = Robolectric.setupActivity(VideosActMusically.class);
        RecyclerView list = screen.findViewById(R.id.recyclveiwlist);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        tapCell(list, 0);
        // Cell 0 saved listed[0], so this screen keeps the listFiles order, unlike the recent
        // page.
        assertTrue(new File(Environment.getExternalStorageDirectory(), SAVED + "/" + listed[0].getName()).isFile());
    }

    @Test
    public void savedPageOpenedFirstListsItsVideos() throws IOException {
        folderWith(SAVED, "saved.mp4");
        ActivityController<MainActMusically> controller = Robolectric.buildActivity(MainActMusically.class).create();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
        MainActMusically main = controller.start().resume().visible().get();
        assertEquals(1, listOf(page(main, 1)).getAdapter().getItemCount());
    }

    @Test
    public void tappingASavedVideoOpensItInAPlayer() throws IOException {
        folderWith(SAVED, "saved.mp4");
        MainActMusically main = openMain();
        tapCell(listOf(page(main, 1)), 0);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/*", player.getType());
        // The data is the content URI AdapterDownloads builds, ending in the file's name.
        assertTrue(player.getDataString().endsWith("/saved.mp4"));
    }
}
