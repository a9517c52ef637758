/*
 * Shows the splash layout for five seconds, then opens All_Status_Activity and finishes itself.
 * Meanwhile, it starts a Remote Config fetch and sends the completion to SplashCompleteListener.
 * When the timer fires, a loaded interstitial held in interstitialAd is shown; if there is none,
 * navigation happens at once. onDestroy removes the pending timer so it cannot navigate after the
 * splash is gone.
 */
package com.weldavio.likevideostatus.songstatus.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.facebook.ads.InterstitialAd;
import com.weldavio.likevideostatus.songstatus.R;
import app.ads.SplashCompleteListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class SplashActivity extends AppCompatActivity {
    public FirebaseRemoteConfig remoteConfig;
    public Handler handler = null;
    public InterstitialAd interstitialAd;
    public boolean adLoaded, hasNavigated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Remote config with a zero minimum fetch interval; the fetch completion
        // listener is registered against this activity's lifecycle.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A zero minimum fetch interval means fetches are not throttled by earlier fetches, so
        // each launch can pull fresh values.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());
        SplashCompleteListener completeListener = new SplashCompleteListener(this);
        remoteConfig.fetch().addOnCompleteListener(this, completeListener);

        handler = new Handler();
        // After 5000 ms, a loaded interstitial is shown instead of navigating; this branch does
        // not itself open the main screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.e("hhhhh", "----show --");
                    startMainActivity();
                }

            }
        }, 5000);
    }

    /**
     * Moves the given splash instance on to the main screen by calling its startMainActivity.
     */
    public static void openMain(SplashActivity splashActivity, Activity activity) {
        splashActivity.startMainActivity();
    }

    /**
     * finish() takes the splash off the back stack, so pressing Back on the main screen does not
     * return here.
     */
    public final void startMainActivity() {
        Intent in = new Intent(SplashActivity.this, All_Status_Activity.class);
        startActivity(in);
        finish();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (handler != null) {
            // Removing all callbacks drops the pending delayed runnable, so navigation cannot fire
            // after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.onDestroy();
    }

}
