/*
 * Robolectric tests that open the catalogue, tap a video in the Funny tab and check the player
 * page it opens: playback, swipe hints, download, share and lifecycle. Each test starts from a
 * fresh catalogue after the shared hint counters are reset. `play` reads a page through the pager.
 * `openPlayer` instead keeps the activity under a controller, so a test can pause, recreate or
 * destroy it. `stub` is the rule the broken-download test asks for a failing URL.
 */
package com.weldavio.likevideostatus.songstatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.VideoPLayer.CheeseListFragment;
import com.weldavio.likevideostatus.songstatus.VideoPLayer.Video_PlayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.status.model.VideoItem;
import app.status.ui.OnlineVideoFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public final AppRun.Server stub = new AppRun.Server();
    private All_Status_Activity main;
    private OnlineVideoFragment funny;

    @Before
    public void openCatalogue() throws Exception {
        // These counters are static, so they outlive one test in the same JVM; resetting them lets
        // each test see the hint appear once.
        CheeseListFragment.swipeUpHintShown = 0;
        CheeseListFragment.swipeRightHintShown = 0;
        main = AppRun.openCatalogue();
        AppRun.clearVideos();
        // Index 1 is the Funny tab, since StartTest finds the tabs in the order All, Funny,
        // Nature.
        funny = AppRun.tab(main, 1);
    }

    /** Taps the Funny tab's grid item and returns the page the player shows. */
    private CheeseListFragment play(int position) throws Exception {
        AppRun.gridItem(funny.recyclerView, position).performClick();
        Video_PlayActivity player = AppRun.follow(main, Video_PlayActivity.class);
        // Checks that the pager opened on the tapped video before its page is read.
        assertEquals(position, player.viewPager.getCurrentItem());
        // Asks the pager's adapter for the page at that position rather than guessing its index in
        // the fragment list.
        return (CheeseListFragment) player.viewPager.getAdapter().instantiateItem(player.viewPager, position);
    }

    /** Taps the Funny tab's grid item and starts the player it opens under a controller. */
    private ActivityController<Video_PlayActivity> openPlayer(int position) {
        AppRun.gridItem(funny.recyclerView, position).performClick();
        // Builds the activity from the intent the catalogue started, so lifecycle steps are driven
        // by the test instead of the runner.
        return Robolectric.buildActivity(Video_PlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** How many pages show the up hand (online videos) or the right hand (downloaded ones). */
    private static int hands(CheeseListFragment page, boolean up) {
        int count = 0;
        // Counts across every page the player's fragment manager holds; a fragment that is not a
        // CheeseListFragment would make the cast throw.
        for (Fragment fragment : page.getActivity().getSupportFragmentManager().getFragments()) {
            CheeseListFragment other = (CheeseListFragment) fragment;
            count += (up ? other.swip_uphand : other.swip_righthand).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    private static File served(VideoItem video) {
        // For a video with description Funny and title Cat this gives stubs/videos/Funny/Cat.mp4.
        return new File("stubs/videos/" + video.description, video.title + ".mp4");
    }

    @Test
    public void tappedVideoPlaysItsUrlToTheEndAndShowsTheUpHand() throws Exception {
        CheeseListFragment page = play(1);
        // Spaces in the URL reach the player as %20, so a URL ending "a b.mp4" is expected as
        // "a%20b.mp4".
        assertEquals(funny.videos.get(1).videoUrl.replace(" ", "%20"), page.videoPath);
        assertEquals(View.VISIBLE, page.down_btn.getVisibility());
        // Playback must truly end first, because the hint is waited for only after the end.
        AppRun.waitFor(() -> page.player.getPlaybackState() == Player.STATE_ENDED);
        // The hint shows once (CheeseListFragment.swipeUpHintShown), on the first page of the player to end
        AppRun.waitFor(() -> hands(page, true) == 1);
        // An online video must not show the hand meant for downloaded videos.
        assertEquals(0, hands(page, false));
    }

    @Test
    public void pauseResumeAndLeavingPauseResumeAndReleaseThePlayer() throws Exception {
        ActivityController<Video_PlayActivity> controller = openPlayer(0);
        // The player was opened at position 0, so the first fragment held is taken as that page.
        CheeseListFragment page = (CheeseListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        controller.pause();
        assertFalse(page.player.getPlayWhenReady());
        controller.resume();
        assertTrue(page.player.getPlayWhenReady());
        // Leaving the player must release it and clear the field.
        controller.pause().stop().destroy();
        assertNull(page.player);
    }

    @Test
    public void downloadedCopyIsPlayedInsteadOfTheUrl() throws Exception {
        VideoItem video = funny.videos.get(0);
        File copy = new File(All_Status_Activity.videoDirectory, video.title + ".mp4");
        All_Status_Activity.videoDirectory.mkdirs();
        // The copy is made before the tap so the page finds it; Files.copy throws if the file
        // already exists.
        Files.copy(served(video).toPath(), copy.toPath());
        CheeseListFragment page = play(0);
        assertEquals(copy.getPath(), page.videoPath);
        AppRun.waitFor(() -> page.player.getPlaybackState() == Player.STATE_ENDED);
    }

    @Test
    public void downloadButtonSavesTheServedFileOnce() throws Exception {
        CheeseListFragment page = play(0);
        VideoItem video = funny.videos.get(0);
        File saved = new File(All_Status_Activity.videoDirectory, video.title + ".mp4");
        page.down_btn.performClick();
        // The toast text is matched exactly, trailing space included.
        AppRun.waitFor(() -> "Video Download Sucessfully...! ".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(served(video).toPath()), Files.readAllBytes(saved.toPath()));
        // The second tap finds the saved file, so it reports it at once without a new download.
        page.down_btn.performClick();
        assertEquals("Already Downloaded Exist...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheDownloadedFileAfterDownloadingIt() throws Exception {
        CheeseListFragment page = play(0);
        File saved = new File(All_Status_Activity.videoDirectory, funny.videos.get(0).title + ".mp4");
        page.share_btn.performClick();
        AppRun.waitFor(saved::exists);
        Intent chooser = AppRun.waitForStarted(page.getActivity());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pageKeepsItsVideoWhenTheSystemRecreatesIt() throws Exception {
        ActivityController<Video_PlayActivity> controller = openPlayer(1);
        // After recreate, controller.get() returns the new activity, so the page is read from it.
        controller.recreate();
        Video_PlayActivity player = controller.get();
        CheeseListFragment page = (CheeseListFragment) player.viewPager.getAdapter().instantiateItem(player.viewPager, 1);
        assertEquals(funny.videos.get(1).videoUrl.replace(" ", "%20"), page.videoPath);
    }

    @Test
    public void downloadThatBreaksOffKeepsNoFileAndSaysSo() throws Exception {
        funny.videos.get(0).videoUrl = stub.breakingUrl("Broken.mp4");
        CheeseListFragment page = play(0);
        page.down_btn.performClick();
        // Waits for any toast, then requires it to be the failure one.
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Video Download Failed...!", ShadowToast.getTextOfLatestToast());
        // No Broken.mp4 may be left in the folder after the download breaks.
        assertFalse(new File(All_Status_Activity.videoDirectory, "Broken.mp4").exists());
    }

    @Test
    public void downloadEndingAfterThePlayerClosedStillSaves() throws Exception {
        // Holds back async work so the download can finish only after the player is gone.
        List<Runnable> held = AppRun.holdAsyncTasks();
        ActivityController<Video_PlayActivity> controller = openPlayer(0);
        CheeseListFragment page = (CheeseListFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        page.down_btn.performClick();
        controller.pause().stop().destroy();
        // The dialog opened by the tap must be closed once the activity is destroyed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppRun.runHeld(held);
        assertEquals("Video Download Sucessfully...! ", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(All_Status_Activity.videoDirectory, funny.videos.get(0).title + ".mp4").exists());
    }
}
