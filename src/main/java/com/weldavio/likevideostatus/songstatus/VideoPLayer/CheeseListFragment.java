/*
 * Plays one video from a playlist with ExoPlayer and offers download and share actions for it. The
 * host calls newInstance to store the position, playlist and source flag as arguments.
 * onCreateView rebuilds those fields from the arguments, builds the player through Video_PLay and
 * playVideo, and wires the two buttons to onClick. Playback uses a saved .mp4 in
 * All_Status_Activity.videoDirectory when one exists and otherwise the item's remote URL.
 * DownloadFileFromURL streams the URL into that directory behind a progress dialog and may then
 * pass the file to share, while the lifecycle callbacks pause, resume and finally release the
 * single player.
 */
package com.weldavio.likevideostatus.songstatus.VideoPLayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.status.model.VideoItem;

import com.google.android.exoplayer2.ui.PlayerView;
import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Each instance owns one player for one playlist entry. An openedFrom of 1 marks a playlist whose
 * videoUrl values are treated as local file paths: downloading is hidden and the path is shared
 * directly.
 */
public class CheeseListFragment extends Fragment implements View.OnClickListener {

    /**
     * shareAfterDownload is 1 when the pending download came from the share button, so
     * onPostExecute shares the finished file. position indexes video_playlist.
     */
    public int shareAfterDownload,position , openedFrom;
    public List<VideoItem> video_playlist;
    public String videoPath;
    public PlayerView video_playerview;
    public DefaultExtractorsFactory extractorsFactory;
    public DefaultDataSourceFactory mediaDataSourceFactory;


    public ImageView down_btn, share_btn, swip_uphand, swip_righthand;

    /**
     * These flags are static, so once a hint has been shown (set to 1) no other instance of this
     * fragment shows it again while the process lives. A value of 0 means the hint has not been
     * shown yet.
     */
    public static int swipeUpHintShown,swipeRightHintShown;

    /**
     * The player is created in Video_PLay from onCreateView and set to null in onDestroy. onPause
     * and onResume assume it is still non-null.
     */
    public SimpleExoPlayer player;
    /**
     * startDownload sets this, and the download task's onPostExecute and scanMedia read it, so
     * they depend on startDownload having run first.
     */
    public Context context;
    /**
     * Holds the most recent progress dialog so that onDestroy can dismiss it if a download is
     * still running.
     */
    public Dialog downloadDialog;
    public CheeseListFragment() {}

    /**
     * Configures this instance rather than returning a new one. It sets the fields at once and
     * also packs them into the arguments bundle, with the playlist serialized to JSON by Gson, so
     * onCreateView can restore them after the system recreates the fragment. Call it before the
     * fragment is added, because it uses setArguments.
     */
    public void newInstance(int position, List<VideoItem> video_playlist, int openedFrom) {
        this.position = position;
        this.openedFrom = openedFrom;
        this.video_playlist = video_playlist;
        Bundle arguments = new Bundle();
        arguments.putInt("position_newint", position);
        arguments.putInt("activity_var", openedFrom);
        arguments.putString("video_array", new Gson().toJson(video_playlist));
        setArguments(arguments);
    }

    @Override
    public void onClick(View v) {
        // Both buttons branch on openedFrom. For local playlists, download only reports that the
        // video is already saved, and share sends videoUrl as a file path. Otherwise, download
        // starts the task with no share, and share uses the saved copy if present or downloads
        // first with shareAfterDownload set to 1.
        switch (v.getId()) {
            case R.id.down_btn:
                if (openedFrom == 1)
                {
                    Toast.makeText(getActivity(), "Alredy download Video...!", Toast.LENGTH_SHORT).show();
                }
                else {
                    startDownload(getActivity(), 0);
                }
                break;
            case R.id.share_btn:
                if (openedFrom == 1)
                {
                    String string = video_playlist.get(position).videoUrl;
                    Log.e("ppppppppppppppppppp", "string................  "+string);
                    share(getActivity(), string, null);
                }
                else {
                    String url = video_playlist.get(position).videoUrl;
                    // The file name is the text after the last slash, so a URL ending in
                    // /media/clip.mp4 gives clip.mp4. If there is no slash, lastIndexOf returns -1
                    // and the whole string is used. This is the same name that makeFilename writes
                    // to.
                    String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
                    File myFile = new File(All_Status_Activity.videoDirectory, fileName + "");
                    if (myFile.exists()) {
                        String myfilePath = String.valueOf(myFile);
                        share(getActivity(), myfilePath, null);
                    } else {
                        startDownload(getActivity(), 1);
                    }
                }
                break;
        }
    }


    /**
     * Shares filePath through a chooser. When pkg is non-null, it first checks that the package is
     * installed; if it is not, it opens that package's store page and returns. Every caller in
     * this class passes null, so only the chooser path runs here.
     */
    public static void share(Context context, String filePath, String pkg) {

        // Installs a VM policy with no checks enabled in place of the current one. This keeps the
        // platform's file-Uri exposure check from rejecting the file Uri placed in EXTRA_STREAM
        // below when it is sent to another app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (pkg != null) {
            try {
                if (context.getPackageManager().getLaunchIntentForPackage(pkg) == null) {
                    Toast.makeText(context, null, 0).show();
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    marketIntent.putExtra(Intent.EXTRA_SUBJECT,context.getString(R.string.app_name));
                    String shareBody = "https://play.google.com/store/apps/details?id=com.weldavio.likevideostatus.songstatus\n\n";
                    marketIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                    marketIntent.setData(Uri.parse("market://details?id=" + pkg));
                    context.startActivity(marketIntent);
                    return;
                }
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), 0).show();
            }
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // A wildcard MIME type lets any receiving app offer itself. The stream is a file-scheme
        // Uri built straight from the path, and the text extra carries a fixed store link for this
        // app.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        String shareBody = "https://play.google.com/store/apps/details?id=com.weldavio.likevideostatus.songstatus\n\n";
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Online Video Download : " + shareBody);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        if (pkg != null) {
            shareIntent.setPackage(pkg);
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The fields are reloaded from the arguments because newInstance is not called again after
        // recreation; only the bundle survives. If newInstance was never called, getArguments is
        // null and this line throws.
        position = getArguments().getInt("position_newint");
        openedFrom = getArguments().getInt("activity_var");
        // The TypeToken keeps the generic List<VideoItem> type, so Gson rebuilds VideoItem objects
        // instead of generic maps.
        video_playlist = new Gson().fromJson(getArguments().getString("video_array"), new TypeToken<List<VideoItem>>() {}.getType());
        View v = inflater.inflate(R.layout.cleese_listfragment, container, false);
        video_playerview = (PlayerView)v.findViewById(R.id.video_playerview);
        down_btn          = (ImageView) v.findViewById(R.id.down_btn);
        share_btn          = (ImageView) v.findViewById(R.id.share_btn);

        swip_uphand          = (ImageView) v.findViewById(R.id.swip_uphand);
        swip_righthand          = (ImageView) v.findViewById(R.id.swip_righthand);

        // Both swipe hints start hidden. The listener reveals one only when playback ends.
        swip_uphand.setVisibility(View.GONE);
        swip_righthand.setVisibility(View.GONE);

        if (openedFrom == 1){
            down_btn.setVisibility(View.GONE);
        }
        else {
            down_btn.setVisibility(View.VISIBLE);
        }

        down_btn.setOnClickListener(this);
        share_btn.setOnClickListener(this);

        // The player is built here, after video_playerview has been found, because Video_PLay
        // attaches the player to that view.
        Video_PLay();
        return v;
    }


    /**
     * Starts a looping slide-up animation on the hint view and marks the up-hint as shown for all
     * instances. The attached listener does nothing.
     */
    public void HandupAnimation(View view){
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        view.startAnimation(animation);
        animation.setRepeatCount(Animation.INFINITE);
        swipeUpHintShown = 1;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Works like HandupAnimation but uses the slide-right animation and the right-hint flag.
     */
    public void HandRightAnimation(View view){
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right);
        view.startAnimation(animation);
        animation.setRepeatCount(Animation.INFINITE);
        swipeRightHintShown = 1;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * A player event listener that mostly logs. Its one behaviour is showing a swipe hint when a
     * video ends. Its callbacks run on the player's looper, which is the main thread here, so
     * touching views is allowed.
     */
    public class DefaultPlayListener implements Player.EventListener {

        private DefaultPlayListener() {}

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.v("MainActivity", "Listener-onPlaybackParametersChanged...");
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
            Log.e("eeeeeeeeeeee", "trackGroupArray ::: " + trackGroupArray);
            Log.e("eeeeeeeeeeee", "trackSelectionArray ::: " + trackSelectionArray);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.v("MainActivity", "Listener-onLoadingChanged...isLoading:" + isLoading);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // The values 1 to 4 are ExoPlayer's Player.STATE_IDLE, STATE_BUFFERING, STATE_READY
            // and STATE_ENDED.
            if (playbackState == 1) {
                Log.e("mmmmmmmmmmmmmmmmmmmmmm", "Listener-STATE_IDLE..." + playbackState);
            }
            if (playbackState == 2) {
                Log.e("mmmmmmmmmmmmmmmmmmmmmm", "Listener-STATE_BUFFERING..." + playbackState);
            }
            if (playbackState == 3) {
                Log.e("mmmmmmmmmmmmmmmmmmmmmm", "Listener-STATE_READY..." + playbackState);
            }
            if (playbackState == 4) {
                Log.e("mmmmmmmmmmmmmmmmmmmmmm", "Listener-STATE_ENDED..." + playbackState);

                // When playback ends, local playlists show the right-swipe hint and others show
                // the up-swipe hint, each only while its static flag is still 0. The animation
                // method sets the flag to 1, so later videos skip the hint.
                if (openedFrom == 1){
                    if (swipeRightHintShown == 0) {
                        swip_righthand.setVisibility(View.VISIBLE);
                        HandRightAnimation(swip_righthand);
                    }
                }
                else {
                    if (swipeUpHintShown == 0) {
                        swip_uphand.setVisibility(View.VISIBLE);
                        HandupAnimation(swip_uphand);
                    }
                }
            }
        }


        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Log.v("MainActivity", "Listener-onRepeatModeChanged...");
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }


        @Override
        public void onPlayerError(ExoPlaybackException exoPlaybackException) {
            Log.e("eeeeeeeeeeeeeee", "onPlayerError...... exoPlaybackException       " + exoPlaybackException);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }
    }


    /**
     * Builds a new SimpleExoPlayer with adaptive track selection, default renderers and default
     * load control, attaches it to the view, and loads the current item through playVideo.
     * playWhenReady is set last, so playback starts as soon as the prepared source is ready.
     */
    public void Video_PLay() {
        Log.e("eeeeeeeeeeeeeeeeeee", "Video_PLay.................    ");

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(getActivity(), trackSelectionFactory);


        FragmentActivity activity = getActivity();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
        DefaultLoadControl loadControl = new DefaultLoadControl();

        // The player posts its callbacks on this looper. When called from onCreateView, this is
        // the main looper.
        Looper looper = Util.getCurrentOrMainLooper();
        AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
        // The bandwidth meter is a process-wide singleton, so bandwidth estimates carry over
        // between the players of different fragments.
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(activity);

        player = new SimpleExoPlayer.Builder(activity, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter).setAnalyticsCollector(analyticsCollector).setLooper(looper).build();

        video_playerview.setPlayer(player);
        playVideo();
        // register the listener with the player
        DefaultPlayListener listener = new DefaultPlayListener();
        player.addListener(listener);
        player.setPlayWhenReady(true);
    }

    /**
     * Chooses the source: a saved file named after the item's title plus .mp4 in videoDirectory if
     * it exists, otherwise the remote URL. For example, a title of clip with the file present
     * plays videoDirectory/clip.mp4. The player must already exist, because the source is set and
     * prepared on it here.
     */
    private void playVideo() {
        Log.e("eeeeeeeeeeeeeeeeeee", "playVideo.................    ");
        File myFile = new File(All_Status_Activity.videoDirectory, video_playlist.get(position).title + ".mp4");
        if (myFile.exists()) {
            String myfilePath = String.valueOf(myFile);
            videoPath = myfilePath;
        }
        else {
            String url = video_playlist.get(position).videoUrl;
            // Whitespace in the URL is replaced by %20 so Uri.parse gets a usable address; for
            // example, my clip.mp4 becomes my%20clip.mp4.
            url = url.replaceAll("\\s","%20");
            videoPath = url;
        }

        Log.e("eeeeeeeeeeeeeeeeeee", "Videopath...............   " + videoPath);
        extractorsFactory = new DefaultExtractorsFactory();
        // The default data source factory handles both file and http(s) Uris, so the same code
        // plays the saved copy and the stream. The user agent is built from the app name.
        mediaDataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), getActivity().getString(R.string.app_name)));
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(videoPath)));
        Log.e("eeeeeeeeeeeeeeeeeee", "prepare........mediaSource2.......   " + mediaSource);
        // release the previous media source before preparing the new one
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    /**
     * Starts a background download of the current item unless a file named after the URL's last
     * path segment already exists in videoDirectory. The flag and the context are stored on the
     * fragment because the task reads them when it finishes.
     */
    public void startDownload(Context context, int shareAfterDownload) {
        String myUrl = video_playlist.get(position).videoUrl;
        // Only the copy used for the request is space-encoded. The file name below comes from the
        // raw URL, the same way makeFilename builds it, so the existence check and the saved file
        // use the same name.
        myUrl = myUrl.replaceAll("\\s","%20");
        String url = video_playlist.get(position).videoUrl;
        String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        File myFile = new File(All_Status_Activity.videoDirectory, fileName + "");
        this.shareAfterDownload = shareAfterDownload;
        this.context = context;
        Log.e("eeeeeeeeeeeeeeeeeeeee", "..............................file :: " + myFile.exists());

        if (myFile.exists() == false) {
            new DownloadFileFromURL().execute(myUrl);
        } else {
            Toast.makeText(context, "Already Downloaded Exist...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads one URL into videoDirectory on a background thread while showing a non-cancelable
     * percentage dialog. The result is the saved path, or null on any failure.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {
        public AlertDialog dialog;
        public ProgressBar progress_circular;
        public TextView progress_text;
        public Dialog progressDialog;


        @Override
        public void onPreExecute() {
            progressDialog.show();
            super.onPreExecute();
        }

        /**
         * The dialog is built in the constructor, which runs on the calling thread, and is
         * published to downloadDialog so the fragment can dismiss it in onDestroy. getActivity
         * must be non-null at this point.
         */
        private DownloadFileFromURL() {
            progressDialog = new Dialog(getActivity());
            progressDialog.setContentView(R.layout.download_video_progress);
            progressDialog.setCancelable(false);
            downloadDialog = progressDialog;

            progress_circular = (ProgressBar) progressDialog.findViewById(R.id.progress_circular);
            progress_text = (TextView) progressDialog.findViewById(R.id.progress_text);

        }

        /**
         * The file name comes from the current playlist item, not from f_url, so position must not
         * change while the task runs.
         */
        @Override
        public String doInBackground(String... f_url) {
            int count;
            String myfilepath = makeFilename(video_playlist.get(position).videoUrl);
            InputStream input = null;
            OutputStream output = null;
            try {
                Log.e("eeeeeeeeeeeeeeeeeee", "f_url[0]....   " + f_url[0]);

                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // The length from this first connection is used only for progress. It is -1 when
                // the server sends no length, and then no progress is published. The bytes
                // themselves are read from a second connection opened by openStream.
                int lengthOfFile = connection.getContentLength();

                input = new BufferedInputStream(url.openStream(), 8192);
                output = new FileOutputStream(myfilepath);

                // Copies in 1 KB chunks. Progress is the integer percent of bytes read; for
                // example, 512000 of 2048000 bytes gives 25, which is published as a string and
                // parsed back in onProgressUpdate.
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // After this onProgressUpdate will be called
                    if (lengthOfFile > 0) publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    output.write(data, 0, count);

                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure deletes the partial file and returns null, which onPostExecute
                // reports as a failed download.
                Log.e("Error: ", "" + e.getMessage());
                new File(myfilepath).delete();
                myfilepath = null;
            } finally {
                // closeQuietly covers the exception path, where the streams were not closed above.
                // Closing them again after a successful copy has no effect.
                IOUtils.closeQuietly(output);
                IOUtils.closeQuietly(input);
            }
            return myfilepath;
        }


        /**
         * Runs on the UI thread with the published percent and shows it in both the bar and the
         * label, for example 25 %.
         */
        @Override
        public void onProgressUpdate(String... progress) {
            int current_value = Integer.parseInt(progress[0]);
            progress_circular.setProgress(current_value);
            String all_value = String.valueOf(progress[0]);
            progress_text.setText(all_value + " %");
        }

        /**
         * Dismisses the dialog first. On success, it asks the media scanner to index the file and,
         * if the download was started from the share button, shares it using the context stored by
         * startDownload.
         */
        @Override
        public void onPostExecute(String path) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (path == null) {
                Toast.makeText(context, "Video Download Failed...!", Toast.LENGTH_SHORT).show();
                return;
            }
            File myFile = new File(path);
            scanMedia(path);
            Toast.makeText(context, "Video Download Sucessfully...! ", Toast.LENGTH_SHORT).show();
            if (shareAfterDownload == 1) {
                String myfilePath = String.valueOf(myFile);
                share(context, myfilePath, null);
            }
        }
    }

    /**
     * Returns the absolute path in videoDirectory for the URL's last path segment. It creates the
     * directory first so that FileOutputStream can open the file.
     */
    private String makeFilename(String url) {
        String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        Log.e("eeeeeeeeeeeeeeeeeeee", "fileName.....   " + fileName);
        All_Status_Activity.videoDirectory.mkdirs();
        File file = new File(All_Status_Activity.videoDirectory, "" + fileName);
        if (file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("ANDRO_ASYNC", "file2.getAbsolutePath() : " + file.getAbsolutePath());
        return file.getAbsolutePath();
    }


    /**
     * Broadcasts the scan intent with the file Uri so the media store picks up the new video.
     */
    private void scanMedia(String path) {
        Uri file = Uri.fromFile(new File(path));
        Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", file);
        context.sendBroadcast(scanFileIntent);
    }

    @Override
    public void onStart() {
        Log.e("eeeeeeeeeeeeeeeeeeee", "eeeeeeeeeeeeeeee onStart....  ");
        super.onStart();
    }

    /**
     * Releases the player after super.onDestroy and sets it to null, so any later call that
     * touches player would throw. The progress dialog is dismissed so it does not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // release the player and everything it holds
        player.release();
        player = null;
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        Log.e("eeeeeeeeeeeeeeeeeeee", "eeeeeeeeeeeeeeee onDestroy....  ");
    }

    @Override
    public void onStop() {
        Log.e("eeeeeeeeeeeeeeeeeeee", "eeeeeeeeeeeeeeee onStop....  ");
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the fragment leaves the foreground and resumes in onResume. Both
        // assume the player was created in onCreateView.
        player.setPlayWhenReady(false);
        Log.e("eeeeeeeeeeeeeeeeeeee", "eeeeeeeeeeeeeeee onPause....  ");
    }


    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle leaves no saved instance state from this fragment. On recreation,
        // its fields come back from the arguments in onCreateView.
        outState.clear();
    }

}
