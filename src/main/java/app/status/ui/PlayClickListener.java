/*
 * Click handler that opens Video_PlayActivity for a grid item. It sends the adapter's whole video
 * list as Gson JSON, together with the tapped position and two fixed integer extras.
 */
package app.status.ui;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.weldavio.likevideostatus.songstatus.VideoPLayer.Video_PlayActivity;

public class PlayClickListener implements View.OnClickListener {
    public final OnlineVideoFragment.VideoAdapter adapter;
    public final int position;

    public PlayClickListener(OnlineVideoFragment.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        String json = new Gson().toJson(adapter.videos);
        Intent intent = new Intent(adapter.context, Video_PlayActivity.class);
        intent.putExtra("video_array", json);
        intent.putExtra("video_position", position);
        intent.putExtra("boolean_var", 1);
        intent.putExtra("activity_var", 2);
        // The activity is started through the enclosing fragment from getFragment rather than
        // through the adapter's context.
        adapter.getFragment().startActivity(intent);
    }
}
