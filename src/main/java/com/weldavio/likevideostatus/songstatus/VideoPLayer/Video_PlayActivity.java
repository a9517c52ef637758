/*
 * Turns a list of videos, passed as a JSON string in the starting intent, into a swipeable pager.
 * onCreate parses the list with Gson, reads which screen opened it and the position to show first.
 * It then sets an adapter that makes one CheeseListFragment for each list entry. The adapter reads
 * video_playlist and openedFrom from the enclosing activity, so both are set before setAdapter and
 * before setCurrentItem jumps to the requested page.
 */
package com.weldavio.likevideostatus.songstatus.VideoPLayer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldavio.likevideostatus.songstatus.R;

import app.status.model.VideoItem;

import java.util.List;

/** Pages through the list it is handed, one CheeseListFragment a video, starting at the tapped one. */
public class Video_PlayActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public List<VideoItem> video_playlist;
    public int openedFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        Intent intent = getIntent();
        // The intent must carry video_array, because Gson returns null for a null string and
        // getCount calls size() on the result.
        video_playlist = new Gson().fromJson(intent.getStringExtra("video_array"), new TypeToken<List<VideoItem>>() {}.getType());
        // Defaults to 2 when the sender passes no activity_var; the tests show the saved-videos
        // screen passing 1.
        openedFrom = intent.getIntExtra("activity_var", 2);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(intent.getIntExtra("video_position", 0));
    }

    public class VideoPagerAdapter extends FragmentStatePagerAdapter {
        public VideoPagerAdapter(FragmentManager fm) {
            // Only the visible page is resumed, and off-screen pages stay started but paused.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            CheeseListFragment fragment = new CheeseListFragment();
            fragment.newInstance(position, video_playlist, openedFrom);
            return fragment;
        }

        @Override
        public int getCount() {
            return video_playlist.size();
        }
    }
}
