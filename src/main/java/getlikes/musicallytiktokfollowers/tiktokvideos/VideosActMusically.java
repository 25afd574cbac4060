/*
 * Lists the files in one of two fixed external-storage folders as a three-column grid. Each
 * onResume builds the list again: it uses the cache folder if that folder exists and the files
 * folder otherwise, wraps each entry in DataVideos, and sets a new AdapterVideos on the
 * RecyclerView.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import adapter.AdapterVideos;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import datamodel.DataVideos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideosActMusically extends ActivityBaseMusically {

    private RecyclerView recyclerView;
    /**
     * Replaced with a new list on every onResume, so files added or removed while the screen was
     * away show up on return.
     */
    private List<DataVideos> videos = new ArrayList<>();
    private AdapterVideos adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_musically);

        recyclerView = findViewById(R.id.recyclveiwlist);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The cache folder is tried first, and the files folder is used only when the cache folder
        // does not exist.
        File targetFile = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Android/data/com.zhiliaoapp.musically/cache/video/cache");

        if (!targetFile.exists()) {
            targetFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "Android/data/com.zhiliaoapp.musically/files/videos");
        }


        // listFiles returns every entry in the folder, sub-folders included, in an order that is
        // not guaranteed.
        File[] files = targetFile.listFiles();
        videos = new ArrayList<DataVideos>();
        // listFiles() returns null when neither folder exists
        if (files != null) {
            for (File f : files) {
                videos.add(new DataVideos(f, f.getName(), f.getAbsolutePath()));
            }
        }

        adapter = new AdapterVideos(this, videos, this);

        // Layout manager, animator and adapter are set again on each resume, with three items per
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }
}
