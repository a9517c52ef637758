/*
 * Robolectric tests of the catalogue screen against the stub status server, which the
 * AppRun.Server rule starts before each test and stops after it. They check that each tab lists
 * its category's titles and that a grid download writes the served bytes exactly once. They also
 * check that a broken download keeps no partial file, that a download finishing after the activity
 * is destroyed still saves, and that a title reaching outside the Video folder writes nothing
 * there. The last two tests cover a failed catalogue request and the protocols enabled by
 * AppSslSocketFactory.
 */
package com.weldavio.likevideostatus.songstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.listener.AppSslSocketFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import app.status.model.VideoItem;
import app.status.ui.OnlineVideoFragment;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    @Rule
    public final AppRun.Server stub = new AppRun.Server();

    private static List<String> titles(OnlineVideoFragment tab) {
        List<String> titles = new ArrayList<>();
        // Titles are read from the bound item views, so this checks what the grid shows and not
        // only the adapter's data.
        for (int i = 0; i < tab.adapter.getItemCount(); i++) {
            View item = AppRun.gridItem(tab.recyclerView, i);
            titles.add(((TextView) item.findViewById(R.id.name)).getText().toString());
        }
        // Sorting makes the check independent of the server's order; the expectations are written
        // alphabetically.
        titles.sort(null);
        return titles;
    }

    @Test
    public void everyTabShowsItsCategorysVideos() {
        All_Status_Activity main = AppRun.openCatalogue();
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // Tab 0 holds all four videos, and tabs 1 and 2 each hold the two videos of one category.
        assertEquals(Arrays.asList("Dance", "Jump", "River", "Sunset beach"), titles(AppRun.tab(main, 0)));
        assertEquals(Arrays.asList("Dance", "Jump"), titles(AppRun.tab(main, 1)));
        assertEquals(Arrays.asList("River", "Sunset beach"), titles(AppRun.tab(main, 2)));
        ImageView thumbnail = AppRun.gridItem(AppRun.tab(main, 2).recyclerView, 0).findViewById(R.id.status_vid);
        // Passes once the first item's thumbnail has a drawable, and fails after waitFor's 20
        // second limit otherwise.
        AppRun.waitFor(() -> thumbnail.getDrawable() != null);
    }

    @Test
    public void gridDownloadSavesTheServedFileOnce() throws Exception {
        All_Status_Activity main = AppRun.openCatalogue();
        AppRun.clearVideos();
        OnlineVideoFragment nature = AppRun.tab(main, 2);
        // With two videos in this tab, Sunset beach sits at 0 or 1; if index 0 is River, the
        // position is 1.
        int position = nature.videos.get(0).title.equals("Sunset beach") ? 0 : 1;
        File saved = new File(All_Status_Activity.videoDirectory, "Sunset beach.mp4");
        AppRun.gridItem(nature.recyclerView, position).findViewById(R.id.download).performClick();
        // The success toast marks the end of writing; after it, the saved bytes must equal the
        // stub file byte for byte.
        AppRun.waitFor(() -> "Video Download.....".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/videos/Nature/Sunset beach.mp4").toPath()), Files.readAllBytes(saved.toPath()));
        // A second tap on the same item must find the saved file and report it, without fetching
        // again.
        AppRun.gridItem(nature.recyclerView, position).findViewById(R.id.download).performClick();
        assertEquals("Already Downloaded Exist...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridDownloadThatBreaksOffKeepsNoFileAndSaysSo() throws Exception {
        All_Status_Activity main = AppRun.openCatalogue();
        AppRun.clearVideos();
        OnlineVideoFragment all = AppRun.tab(main, 0);
        // The first item now points at a server that sends one 7-byte chunk and then closes, so
        // the download breaks off midway.
        all.videos.get(0).videoUrl = stub.breakingUrl("Broken.mp4");
        AppRun.gridItem(all.recyclerView, 0).findViewById(R.id.download).performClick();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Video Download Failed...!", ShadowToast.getTextOfLatestToast());
        // No partial file may remain under the item's title.
        assertFalse(new File(All_Status_Activity.videoDirectory, all.videos.get(0).title + ".mp4").exists());
    }

    @Test
    public void gridDownloadEndingAfterTheScreenClosedStillSaves() {
        // Held before the screen opens, so the download's AsyncTask runs only after the activity
        // has been destroyed.
        List<Runnable> held = AppRun.holdAsyncTasks();
        ActivityController<All_Status_Activity> controller = AppRun.catalogueController();
        AppRun.clearVideos();
        OnlineVideoFragment all = AppRun.tab(controller.get(), 0);
        AppRun.gridItem(all.recyclerView, 0).findViewById(R.id.download).performClick();
        // The full lifecycle ends before the held work runs, as when the user leaves mid-download.
        controller.pause().stop().destroy();
        AppRun.runHeld(held);
        assertEquals("Video Download.....", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(All_Status_Activity.videoDirectory, all.videos.get(0).title + ".mp4").exists());
    }

    @Test
    public void titleLeavingTheVideoFolderIsRefused() {
        All_Status_Activity main = AppRun.openCatalogue();
        OnlineVideoFragment all = AppRun.tab(main, 0);
        VideoItem video = all.videos.get(0);
        // The check below looks for escaped.mp4 in appDirectory, the place a ../ title would reach
        // from the Video folder.
        video.title = "../escaped";
        File outside = new File(All_Status_Activity.appDirectory, "escaped.mp4");
        AppRun.gridItem(all.recyclerView, 0).findViewById(R.id.download).performClick();
        // Any toast shows the tap was handled; which message appears is not checked.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(outside.exists());
    }

    @Test
    public void failedCatalogueRequestHidesTheProgressAndSaysSo() {
        // Stopping the server before the activity starts makes its catalogue request fail.
        stub.server.stop();
        All_Status_Activity main = org.robolectric.Robolectric.buildActivity(All_Status_Activity.class).setup().get();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the videos", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals(0, main.tabLayout.getTabCount());
    }

    @Test
    public void oldDevicesSocketsEnableTls12() throws Exception {
        // The listener only gives the client socket a peer to connect to; reading the enabled
        // protocols starts no handshake.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             SSLSocket socket = (SSLSocket) new AppSslSocketFactory().createSocket(listener.getInetAddress(), listener.getLocalPort())) {
            List<String> enabled = Arrays.asList(socket.getEnabledProtocols());
            // TLSv1.1 is on where the platform still allows it
            assertTrue(enabled.contains("TLSv1.2") && Arrays.asList("TLSv1.1", "TLSv1.2").containsAll(enabled));
        }
    }
}
