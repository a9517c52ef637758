/*
 * Shows the .mp4 and .gif files of a shared directory as a two-column grid, newest first, and
 * fills an ad slot above the grid when the device is online. onCreate binds the views and checks
 * the network: if it is connected, it calls loadAds, and otherwise it hides the ad frame. loadAds
 * asks for a Google native ad, and if that fails it swaps to a Facebook native ad handled by
 * NativeAdLoadListener. onResume rebuilds the grid every time the screen comes back, by scanning
 * All_Status_Activity.videoDirectory with listStatusFiles and handing the resulting VideoItem list
 * to a new VideoStatusAdapter.
 */
package com.weldavio.likevideostatus.songstatus.Activity;

import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;


import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.weldavio.likevideostatus.songstatus.AdIds;
import com.weldavio.likevideostatus.songstatus.R;
import app.videolist.VideoStatusAdapter;
import app.ads.NativeAdLoadListener;
import app.status.model.VideoItem;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class MyCreation extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever this screen is not alive.
     */
    public static MyCreation instance;
    public RecyclerView.LayoutManager layoutManager;
    public LinearLayout linearLayout;
    public FrameLayout tempFrameLayout;
    public NativeAdLayout nativeAdContainer;
    /**
     * Facebook native ad, created only when the Google native ad fails to load.
     */
    public NativeAd nativeAd;
    /**
     * The Google native ad now on screen, kept so it can be destroyed when a newer ad replaces it.
     */
    public UnifiedNativeAd unifiedNativeAd;
    public RecyclerView recyclerView;
    public Toolbar toolbar;


    /**
     * Splits a millisecond count into hours, minutes and seconds and prints m:ss, with an "h:"
     * prefix only when hours is above zero. Minutes are never padded. For example, 3725000 ms
     * gives 1 h, 2 min, 5 s, so the result is "1:2:05", and 65000 ms gives "1:05".
     */
    public static String formatDuration(long millis) {
        int hours = (int) (millis / 3600000);
        int minutes = (int) ((millis % 3600000) / 60000);
        int seconds = (int) (((millis % 3600000) % 60000) / 1000);
        StringBuilder sb = new StringBuilder();
        String empty = "";
        sb.append(hours > 0 ? hours + ":" : empty);
        sb.append(minutes);
        sb.append(":");
        // Seconds below 10 get a leading zero, so 5 seconds prints as "05".
        sb.append(seconds < 10 ? "0" + seconds : empty + seconds);
        return sb.toString();
    }

    /**
     * Returns a VideoItem (name and absolute path) for each direct child whose name ends in .mp4
     * or .gif, newest-modified first. If listFiles returns null, as it does when the path is not a
     * readable directory, the result is an empty list. Size, duration and date are worked out for
     * each file but only written to the log; the items carry just the name and path.
     */
    public static ArrayList<VideoItem> listStatusFiles(File file) {
        ArrayList<File> addedFiles = new ArrayList();
        ArrayList<VideoItem> items = new ArrayList();
        File[] files = file.listFiles();
        String sizeText = "";
        if (files != null) {
            String message = "Descending order.";
            System.out.println(message);
            Log.d("cccccccc", message);
            // Sorting happens before filtering, so the returned list keeps the newest-first order.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File videoFile : files) {
                double sizeBytes = videoFile.length();
                double sizeKb = sizeBytes / 1024.0d;
                double sizeMb = sizeKb / 1024.0d;
                // The extension match is case-sensitive, so a name ending in .MP4 is skipped. The
                // addedFiles check stops the same File from being added twice.
                if (!(videoFile.getName().endsWith(".mp4") || videoFile.getName().endsWith(".gif")) || addedFiles.contains(videoFile)) {
                } else {
                    addedFiles.add(videoFile);
                    MediaMetadataRetriever mediaMetadataRetriever = null;
                    // If the metadata can't be read, or the value is missing and does not parse as
                    // a long, the file is still listed; only the logged duration becomes null.
                    try {
                        mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(videoFile.getAbsolutePath());
                        message = formatDuration(Long.parseLong(mediaMetadataRetriever.extractMetadata(9)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = null;
                    } finally {
                        // Releasing in finally frees the retriever whether setDataSource and
                        // parsing succeeded or threw.
                        if (mediaMetadataRetriever != null) {
                            try {
                                mediaMetadataRetriever.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    Log.d("<<<<<<<<<<<<<<<<<<<<", "duration :::   " + message);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // Size in megabytes with two decimals; for example, 1572864 bytes is 1572864 /
                    // 1024 / 1024 = 1.50 MB.
                    sizeText = decimalFormat.format(sizeMb) + " MB";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                    simpleDateFormat.format(Long.valueOf(videoFile.lastModified()));
                    items.add(new VideoItem(videoFile.getName(), videoFile.getAbsolutePath()));
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "size" + sizeText);
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "file2.getName()" + videoFile.getName());
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "file2.getAbsolutePath()" + videoFile.getAbsolutePath());
                    Log.d("<<<<<<<<<<<<<<<<<<<<", "After Format : " + simpleDateFormat.format(Long.valueOf(videoFile.lastModified())));
                }
            }
        }
        return items;
    }

    /**
     * Sets the toolbar as the action bar with an up arrow, then checks connectivity once. Ads load
     * only if there is an active network that reports both available and connected. An exception
     * during the check is logged and treated as offline, so the ad frame is hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        instance = this;
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.recyclerView = (RecyclerView) findViewById(R.id.pictures_recyclerView);
        tempFrameLayout = (FrameLayout) findViewById(R.id.lytTemp);
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        FrameLayout adLayout = (FrameLayout) findViewById(R.id.framelayout_);
        boolean connected = false;
        try {
            NetworkInfo networkinfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable()) {
                if (networkinfo.isConnected()) {
                    connected = true;
                }
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        if (connected) {
            loadAds();
        } else {
            adLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one Google native ad through AdLoader, using the id in R.string.google_native. On
     * success, the ad is inflated into fl_adplaceholder and lytTemp is hidden. On failure, the two
     * frames swap visibility and a Facebook NativeAd with AdIds.nativeLoaderId is loaded, with
     * NativeAdLoadListener handling its result. The initialization callback is empty, so the
     * request does not wait for initialization to finish.
     */
    public final void loadAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.google_native));
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // The earlier ad is destroyed before the reference is replaced, so only one Google
                // ad is held at a time.
                if (unifiedNativeAd != null) {
                    unifiedNativeAd.destroy();
                }
                unifiedNativeAd = ad;
                tempFrameLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ads_native_top_gl, null);
                populateUnifiedNativeAdView(ad, adView);
                // The placeholder is cleared first, so repeated loads don't stack several ad
                // views.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                tempFrameLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                nativeAd = new NativeAd(MyCreation.this, AdIds.nativeLoaderId);
                NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(MyCreation.this);
                nativeAd.setAdListener(nativeAdLoadListener);
                nativeAd.loadAd();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Bind the asset views.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body or call-to-action becomes INVISIBLE and keeps its space in the layout,
        // while a missing icon becomes GONE and gives its space up.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);         // Tells the Google Mobile Ads SDK that you have finished populating your native ad view with this native ad.
    }

    /**
     * The up arrow behaves like Back, and the item is still passed to the superclass, whose result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds a new layout manager and adapter on every resume and re-reads the directory each
     * time, so files added or removed while the screen was away appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.layoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(this.layoutManager);
        listStatusFiles(All_Status_Activity.videoDirectory);
        VideoStatusAdapter adapterVideo = new VideoStatusAdapter(listStatusFiles(All_Status_Activity.videoDirectory), this);
        this.recyclerView.setAdapter(adapterVideo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops it from keeping the destroyed activity reachable.
        instance = null;
    }
}
