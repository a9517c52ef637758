/*
 * Fills MyCreation's native ad slot once a native ad loads. On error the container is hidden and
 * creation.loadAds() is called again, so loading starts over. On load the container is shown and
 * the placeholder tempFrameLayout is hidden. The ads_native_top_fb layout is then inflated into
 * the container, its AdChoices slot, title, body, sponsored label and call-to-action button are
 * filled from creation.nativeAd, and the layout is registered for interaction.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.weldavio.likevideostatus.songstatus.Activity.MyCreation;
import com.weldavio.likevideostatus.songstatus.R;

import java.util.ArrayList;

public class NativeAdLoadListener implements NativeAdListener {
    public final MyCreation creation;

    public NativeAdLoadListener(MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        creation.nativeAdContainer.setVisibility(View.GONE);
        creation.loadAds();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        creation.nativeAdContainer.setVisibility(View.VISIBLE);
        creation.tempFrameLayout.setVisibility(View.GONE);
        // Only the ad held in creation.nativeAd is rendered; if that field is null or the callback
        // comes from another ad, the container is still made visible but nothing is inflated.
        if (creation.nativeAd == null || creation.nativeAd != ad) {
            return;
        }

        creation.linearLayout = (LinearLayout) LayoutInflater.from(creation).inflate(R.layout.ads_native_top_fb, creation.nativeAdContainer, false);
        creation.nativeAdContainer.addView(creation.linearLayout);

        LinearLayout adChoicesContainer = creation.linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(creation, creation.nativeAd, creation.nativeAdContainer);
        // Any children the inflated slot already has are removed, so the AdOptionsView becomes its
        // only child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = creation.linearLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = creation.linearLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = creation.linearLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = creation.linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = creation.linearLayout.findViewById(R.id.native_ad_call_to_action);
        MediaView nativeAdMedia = creation.linearLayout.findViewById(R.id.native_ad_media);
        // The media view is hidden but is still passed to registerViewForInteraction below.
        nativeAdMedia.setVisibility(View.GONE);

        nativeAdTitle.setText(creation.nativeAd.getAdvertiserName());
        nativeAdBody.setText(creation.nativeAd.getAdBodyText());
        sponsoredLabel.setText(creation.nativeAd.getSponsoredTranslation());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(creation.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(creation.nativeAd.getAdCallToAction());

        // Only the title and the call-to-action button go in the clickable list; the other views
        // of the layout are not included.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        creation.nativeAd.registerViewForInteraction(creation.linearLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
