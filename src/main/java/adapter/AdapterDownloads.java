/*
 * Opens a tapped saved video in an outside player instead of copying it. It keeps the cells,
 * thumbnails and click wiring of AdapterVideos and replaces only what a tap does.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import datamodel.DataVideos;

import java.util.List;

/**
 * The cells of the saved videos; tapping one opens it in a video player.
 */
public class AdapterDownloads extends AdapterVideos {

    public AdapterDownloads(Context context, List<DataVideos> videos, Activity activity) {
        super(context, videos, activity);
    }

    @Override
    void onVideoClicked(DataVideos video) {
        // The authority must match a FileProvider declared as the package name plus ".provider"
        // whose paths cover the file; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", video.file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // Without this read grant the receiving player cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
