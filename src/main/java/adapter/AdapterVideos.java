/*
 * Shows video files as thumbnail cells in a RecyclerView and sends each tap to onVideoClicked,
 * which AdapterDownloads overrides. onCreateViewHolder builds a cell, and onBindViewHolder fills
 * it for a position by decoding a thumbnail and setting the tap listener. By default a tap copies
 * the file into LikeTiktokVid/Videos under external storage.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import datamodel.DataVideos;

import getlikes.musicallytiktokfollowers.tiktokvideos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * One cell a video, showing its thumbnail; tapping a cell saves a copy of the video into the
 * download folder that FragmentVideos lists.
 */
public class AdapterVideos extends RecyclerView.Adapter<AdapterVideos.VideoHolder> {

    /**
     * Package-private, so AdapterDownloads can use the context and activity for its intent.
     */
    final Context context;
    /**
     * Kept as given and read on every bind and count, so whoever owns the list must tell the
     * adapter when it changes.
     */
    final List<DataVideos> videos;
    final Activity activity;

    public AdapterVideos(Context context, List<DataVideos> videos, Activity activity) {
        this.context = context;
        this.videos = videos;
        this.activity = activity;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_video_musically, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        final DataVideos video = videos.get(position);
        // Decoded again on every bind; no thumbnail is cached.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(video.path, MediaStore.Video.Thumbnails.MINI_KIND);
        // A file that no frame can be read from gets the placeholder.
        if (thumbnail != null) {
            holder.thumbnail.setImageBitmap(thumbnail);
        } else {
            holder.thumbnail.setImageResource(R.drawable.video_placeholder);
        }
        // Set on each bind, so a recycled cell always acts on the video it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVideoClicked(video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    void onVideoClicked(DataVideos video) {
        File directory = new File(Environment.getExternalStorageDirectory().toString() + "/LikeTiktokVid/Videos");
        // The result is ignored: if the folder already exists this returns false and the copy goes
        // on.
        directory.mkdirs();
        try (InputStream in = new FileInputStream(video.file);
             OutputStream out = new FileOutputStream(new File(directory, video.file.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // Reached only after the whole file is copied. On an IOException only the stack trace
            // is printed, no toast shows, and a partly written copy can stay behind.
            Toast.makeText(context, R.string.video_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;

        VideoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_thumb);
        }
    }
}
