package app.ads;

import android.util.Log;

import c.b.b.c.f.a.x;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.weldavio.likevideostatus.songstatus.Activity.SplashActivity;

import app.AdIds;

public class SplashCompleteListener implements c.b.b.c.j.c_2<Void> {
    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.c.j.h_2<Void> task) {
        if (task.k()) {
            // Store the latest config as the current one when the two differ
            c.b.c.r.d_2 config = activity.remoteConfig;
            c.b.c.r.n.f_2 latest = config.c.c();
            if (latest != null) {
                c.b.c.r.n.f_2 current = config.d.c();
                if (current == null || !latest.c_4.equals(current.c_4)) {
                    c.b.c.r.n.e_2 currentCache = config.d;
                    synchronized (currentCache) {
                        currentCache.c_4 = x.a0(latest);
                    }
                    currentCache.g(latest, false).d(config.b, new c.b.c.r.a_2(config));
                }
            }
            activity.hasNavigated = true;
            boolean fbAds = true;


            if (fbAds) {
                AdIds.nativeLoaderId = activity.remoteConfig.a("FB_NATIVE_LOADER");
                AdIds.nativeBannerId = activity.remoteConfig.a("FB_NATIVE_BANNER");
                AdIds.bannerId = activity.remoteConfig.a("FB_BANNER");
                AdIds.splashInterstitialId = activity.remoteConfig.a("FB_INTER_SPLASH");
                AdIds.otherInterstitialId = activity.remoteConfig.a("FB_INTER_OTHER");
                activity.interstitialAd = new InterstitialAd(activity, "" + AdIds.splashInterstitialId);
                Log.e("jjjj", "chek splash id " + AdIds.splashInterstitialId);
                InterstitialAdListener iinterstitialAdListener = new InterstitialListener(activity,activity);
                activity.interstitialAd.setAdListener(iinterstitialAdListener);
                activity.interstitialAd.loadAd();

                Log.e("jjjj", " ----id seck  FB_natine_--- " + AdIds.nativeLoaderId);
                Log.e("jjjj", " ----id seck  FB_nattive_banner_---" + AdIds.nativeBannerId);
                Log.e("jjjj", " ----id seck _ FB_banner---" + AdIds.bannerId);
                Log.e("jjjj", " ----id seck FB_inter_spalsh _---" + AdIds.splashInterstitialId);
                Log.e("jjjj", " ----id seck  FB_inter2_---" + AdIds.otherInterstitialId);
                Log.e("fi----", "google_banner---" + activity.remoteConfig.a("google_banner"));


            }


        }
    }
}
