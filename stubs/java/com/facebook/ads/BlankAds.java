// Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/** Every load answers on the main thread as a loaded blank ad. */
final class BlankAds {
    private BlankAds() {
    }

    /** Answers the listener that is set when the answer comes (the app may set it after loadAd). */
    static void answerLoaded(Ad ad, Supplier<? extends AdListener> listener) {
        onMainThread(() -> {
            if (listener.get() != null) {
                listener.get().onAdLoaded(ad);
            }
        });
    }

    static void onMainThread(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
