/*
 * Runs when SplashActivity's remote config fetch finishes. Only on success does it activate the
 * fetched values, mark hasNavigated, and copy five ad unit ids from config keys into the static
 * fields of AdIds. It then starts loading the splash interstitial with an InterstitialListener,
 * which opens the main screen later. On failure this listener does nothing, so no interstitial is
 * created.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.weldavio.likevideostatus.songstatus.Activity.SplashActivity;

import com.weldavio.likevideostatus.songstatus.AdIds;

public class SplashCompleteListener implements OnCompleteListener<Void> {
    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Store the latest config as the current one when the two differ
            activity.remoteConfig.activate();
            activity.hasNavigated = true;
            // The flag is fixed to true, so the ad branch runs on every successful fetch.
            boolean fbAds = true;


            if (fbAds) {
                AdIds.nativeLoaderId = activity.remoteConfig.getString("FB_NATIVE_LOADER");
                AdIds.nativeBannerId = activity.remoteConfig.getString("FB_NATIVE_BANNER");
                AdIds.bannerId = activity.remoteConfig.getString("FB_BANNER");
                AdIds.splashInterstitialId = activity.remoteConfig.getString("FB_INTER_SPLASH");
                AdIds.otherInterstitialId = activity.remoteConfig.getString("FB_INTER_OTHER");
                // The interstitial uses the splash id read just above, so those assignments must
                // stay before this line.
                activity.interstitialAd = new InterstitialAd(activity, "" + AdIds.splashInterstitialId);
                Log.e("jjjj", "chek splash id " + AdIds.splashInterstitialId);
                // SplashActivity is passed for both constructor parameters.
                InterstitialAdListener interstitialAdListener = new InterstitialListener(activity,activity);
                activity.interstitialAd.setAdListener(interstitialAdListener);
                activity.interstitialAd.loadAd();

                Log.e("jjjj", " ----id seck  FB_natine_--- " + AdIds.nativeLoaderId);
                Log.e("jjjj", " ----id seck  FB_nattive_banner_---" + AdIds.nativeBannerId);
                Log.e("jjjj", " ----id seck _ FB_banner---" + AdIds.bannerId);
                Log.e("jjjj", " ----id seck FB_inter_spalsh _---" + AdIds.splashInterstitialId);
                Log.e("jjjj", " ----id seck  FB_inter2_---" + AdIds.otherInterstitialId);
                // google_banner is only logged here and is not stored in AdIds.
                Log.e("fi----", "google_banner---" + activity.remoteConfig.getString("google_banner"));


            }


        }
    }
}
