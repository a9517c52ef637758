/*
 * RecyclerView adapter that lists VideoItem entries, each with a title and a thumbnail loaded by
 * Glide from the local file at videoUrl. Each bind attaches new listeners that carry the row
 * position: thumbnail and row clicks both go to openPlayer, and the more button opens the delete
 * menu. The list is a static field, so the listeners and DeleteDialogListener reach it as
 * VideoStatusAdapter.videos, and every adapter instance shares it.
 */
package app.videolist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.status.model.VideoItem;

import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import com.weldavio.likevideostatus.songstatus.R;
import com.weldavio.likevideostatus.songstatus.VideoPLayer.Video_PlayActivity;

import java.io.File;
import java.util.ArrayList;

public class VideoStatusAdapter extends RecyclerView.Adapter {
    public static ArrayList<VideoItem> videos;
    public VideoItem currentVideo;
    public Activity activity;

    public VideoStatusAdapter(ArrayList<VideoItem> videos, FragmentActivity activity) {

        // Assigning through this still writes the static field, so a newly built adapter replaces
        // the list seen by all instances.
        this.videos = videos;
        this.activity = activity;
    }

    /**
     * Serializes the list to JSON with Gson and sends it with the start index as the video_array
     * and video_position extras; the two remaining extras are fixed to 1.
     */
    public void openPlayer(int position, ArrayList<VideoItem> videos) {
        String json = new Gson().toJson(videos);
        Intent intent = new Intent(activity, Video_PlayActivity.class);
        intent.putExtra("video_array", json);
        intent.putExtra("video_position", position);
        intent.putExtra("boolean_var", 1);
        intent.putExtra("activity_var", 1);
        activity.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // currentVideo is a field that every bind overwrites, so after binding it holds the last
        // bound item.
        currentVideo = videos.get(position);
        String name = currentVideo.title;
        String video_path = currentVideo.videoUrl;


        viewHolder.nameView.setText(name);
        Glide.with(activity).load(Uri.fromFile(new File(currentVideo.videoUrl))).into(viewHolder.thumbnail);

        viewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position));
        viewHolder.itemView.setOnClickListener(new ItemActionListener(this, position));
        viewHolder.moreButton.setOnClickListener(new MoreMenuListener(this, position, video_path));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_status_adapter, parent, false));
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView moreButton;
        public TextView nameView;

        public VideoViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.status_vid);
            moreButton = view.findViewById(R.id.more);
            nameView = view.findViewById(R.id.name);

        }

    }

}
