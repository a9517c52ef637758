/*
 * A single Robolectric run that drives the real start-up path and records it. The stub server is
 * created before anything else and stopped in finally, so a failed assertion or timeout still
 * frees its port. Fake main-looper time is advanced to let the splash act, and the main activity
 * is then built from the intent the splash started. Each tab is visited in order, with a short
 * real-time pause for images before its screenshot.
 */
package com.weldavio.likevideostatus.songstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.status.model.VideoItem;
import app.status.ui.OnlineVideoFragment;
import statusserver.StatusServer;

/**
 * Starts the app as a user does: the stub status server on stubs/videos, then the launcher activity under
 * Robolectric, following each startActivity until the main screen shows the catalogue. Prints each tab and its
 * videos and writes a PNG of each screen to target/screens. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StatusServer server = new StatusServer(new File("stubs/videos"), StatusServer.PORT);
        try {
            AppRun.grantStorage();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            screenshot(splash, "1-splash");
            // Idling five seconds of fake looper time runs whatever the splash has posted for that
            // span; follow fails unless the splash has started an activity by then.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
            All_Status_Activity main = AppRun.follow(splash, All_Status_Activity.class);
            // The tab count stays zero until the catalogue answer arrives, and the loop below
            // would otherwise visit no tabs.
            AppRun.waitFor(() -> main.tabLayout.getTabCount() > 0);
            for (int tab = 0; tab < main.tabLayout.getTabCount(); tab++) {
                OnlineVideoFragment page = AppRun.tab(main, tab);
                System.out.println("Tab: " + main.tabLayout.getTabAt(tab).getText());
                for (VideoItem video : page.videos) {
                    System.out.println("  " + video.title);
                }
                // Nothing signals that thumbnails are done, so the loop waits half a second of
                // real time, with the looper idled meanwhile, before drawing.
                long thumbnailsLoaded = System.currentTimeMillis() + 500;
                AppRun.waitFor(() -> System.currentTimeMillis() > thumbnailsLoaded);
                // Numbering starts at 2 so tab shots sort after 1-splash; for example, tab 0 gives
                // 2-main- followed by that tab's text.
                screenshot(main, (tab + 2) + "-main-" + main.tabLayout.getTabAt(tab).getText());
            }
        } finally {
            server.stop();
        }
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens on the first shot and does nothing on later ones.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getPath());
    }
}
