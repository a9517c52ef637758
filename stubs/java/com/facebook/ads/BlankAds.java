// Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Every load answers on the main thread as a loaded blank ad. */
final class BlankAds {
    private BlankAds() {
    }

    static void onMainThread(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
