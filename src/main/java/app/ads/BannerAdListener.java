/*
 * Handles events from All_Status_Activity's banner ad; the load, click and impression callbacks do
 * nothing, and only a failure acts. On error it logs the message and builds a Google AdView with
 * the google_banner unit id and the standard BANNER size. It stores that view in activity.adView,
 * adds it to the activity's googleBannerContainer and loads it with a fresh AdRequest.
 */
package app.ads;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.R;

public class BannerAdListener implements AdListener {
    public final All_Status_Activity activity;

    public BannerAdListener(All_Status_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {


    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("adaptivebanner", ".............fail.........." + adError.getErrorMessage());
        Log.e("adaptivebanner", ".............ad.........." + ad);
        FrameLayout googleBannerContainer = activity.googleBannerContainer;
        Log.e("eeeeeeeeeeeeeeeeeeeee", "google_banner........   " + googleBannerContainer);
        // Each failure creates a new AdView and replaces the reference in activity.adView; the
        // unit id and size are both set before loadAd runs.
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.google_banner));
        googleBannerContainer.addView(activity.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.setAdSize(AdSize.BANNER);
        activity.adView.loadAd(adRequest);
        Log.e("eeeeeeeeeeeeeeeeeeeee", "adview_google........   " + activity.adView);
    }
}
