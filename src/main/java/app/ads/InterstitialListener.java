/*
 * Reacts to the splash interstitial ad on behalf of SplashActivity. A successful load only sets
 * splashActivity.adLoaded. The app moves on to the main screen through SplashActivity.openMain in
 * two cases: when the shown ad is dismissed, or when loading fails. When SplashCompleteListener
 * builds this listener, both fields hold the same instance, and both are passed to openMain.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.weldavio.likevideostatus.songstatus.Activity.SplashActivity;

public class InterstitialListener implements InterstitialAdListener {
    public final SplashActivity splashActivity;
    public final Activity activity;

    public InterstitialListener(SplashActivity splashActivity, Activity activity) {
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(">>>>_", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(">>>>_", "Interstitial ad dismissed.");
        Log.e("hhhhh", "----dismiss --");
        SplashActivity.openMain(splashActivity, activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        splashActivity.adLoaded = true;
        Log.d(">>>>_", "Interstitial ad is loaded and ready to be displayed!");

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(">>>>_", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(">>>>_", "Interstitial ad impression logged!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(">>>>_", "Interstitial ad failed to load: " + adError.getErrorMessage());
        Log.e("hhhhh", "----ad error --");
        SplashActivity.openMain(splashActivity, activity);
        // adLoaded is set to true on failure as well, after openMain is called, so the flag reads
        // the same for a failed load as for a successful one.
        splashActivity.adLoaded = true;
    }

}
