// Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that loads as a blank ad. */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        BlankAds.answerLoaded(this, () -> listener);
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
