/*
 * Robolectric tests of the splash screen: after its delay it finishes and opens the catalogue with
 * its three tabs, and an interstitial error opens the catalogue at once with no second start when
 * the delay later runs out.
 */
package com.weldavio.likevideostatus.songstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.ads.AdError;
import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.Activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.ads.InterstitialListener;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppRun.Server stub = new AppRun.Server();

    @Test
    public void splashOpensTheCatalogueInTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by five seconds so the splash delay fires.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        All_Status_Activity main = AppRun.follow(splash, All_Status_Activity.class);
        // The tabs arrive after loading, so the test waits for them first.
        AppRun.waitFor(() -> main.tabLayout.getTabCount() > 0);
        assertEquals(3, main.tabLayout.getTabCount());
        assertEquals("All", main.tabLayout.getTabAt(0).getText());
        assertEquals("Funny", main.tabLayout.getTabAt(1).getText());
        assertEquals("Nature", main.tabLayout.getTabAt(2).getText());
    }

    @Test
    public void interstitialErrorOpensTheMainScreenAtOnceAndTheTimerNoMore() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Runs the posted interstitial load so the ad exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(splash.interstitialAd);
        // Reports a failed ad directly, as the ad network would.
        new InterstitialListener(splash, splash).onError(splash.interstitialAd, new AdError("no fill"));
        assertEquals(All_Status_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // getNextStartedActivity already took the start from the error, so null means the
        // five-second timer started nothing more.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
