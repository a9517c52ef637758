/*
 * Robolectric tests of the MyCreation screen, reached from the main activity's download menu item,
 * over a Video folder refilled before each test. The setup writes three copies of one stub video
 * with staggered modification times, so both the filtering and the order can be checked. The tests
 * cover the grid's contents, the player opened by a tap, deletion through the item's popup and
 * confirmation dialog, and the native ad placeholders.
 */
package com.weldavio.likevideostatus.songstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.Activity.MyCreation;
import com.weldavio.likevideostatus.songstatus.VideoPLayer.CheeseListFragment;
import com.weldavio.likevideostatus.songstatus.VideoPLayer.Video_PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.NativeAdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private All_Status_Activity main;

    @Before
    public void fillVideoFolder() throws Exception {
        AppRun.grantStorage();
        // The hint counter is static and would carry over between tests, so it is reset here; the
        // play test expects it to reach 1.
        CheeseListFragment.swipeRightHintShown = 0;
        main = Robolectric.buildActivity(All_Status_Activity.class).setup().get();
        AppRun.clearVideos();
        // clearVideos only empties the folder, and one test deletes the folder itself, so it is
        // recreated here.
        All_Status_Activity.videoDirectory.mkdirs();
        long now = System.currentTimeMillis();
        // Only the extension differs; each file holds the same mp4 bytes.
        String[] names = {"old.mp4", "newer.gif", "newest.txt"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(All_Status_Activity.videoDirectory, names[i]);
            Files.copy(new File("stubs/videos/Funny/Dance.mp4").toPath(), file.toPath());
            // Ages are (3 - i) minutes: old.mp4 is 3 minutes old, newer.gif 2 and newest.txt 1, so
            // each name reads as its age.
            file.setLastModified(now - (3 - i) * 60000L);
        }
    }

    private MyCreation open() throws Exception {
        // Storage is already granted, so this menu click starts MyCreation rather than a
        // permission request.
        shadowOf(main).clickMenuItem(R.id.maindownload);
        return AppRun.follow(main, MyCreation.class);
    }

    private static List<String> names(MyCreation creation) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < creation.recyclerView.getAdapter().getItemCount(); i++) {
            names.add(((TextView) AppRun.gridItem(creation.recyclerView, i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void videoFilesBecomeTheGridNewestFirstAndUpGoesBack() throws Exception {
        MyCreation creation = open();
        // The expected grid leaves out newest.txt and puts newer.gif before old.mp4, newest first.
        assertEquals(Arrays.asList("newer.gif", "old.mp4"), names(creation));
        // Up arrives as android.R.id.home and must finish the screen.
        shadowOf(creation).clickMenuItem(android.R.id.home);
        assertTrue(creation.isFinishing());
    }

    @Test
    public void missingFolderShowsAnEmptyGrid() throws Exception {
        AppRun.clearVideos();
        // delete removes a directory only when it is empty, which is why it is cleared first.
        All_Status_Activity.videoDirectory.delete();
        assertEquals(0, open().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tappedVideoPlaysTheFileWithoutDownloadButton() throws Exception {
        MyCreation creation = open();
        // Item 1 is old.mp4, the older of the two listed files.
        AppRun.gridItem(creation.recyclerView, 1).findViewById(R.id.status_vid).performClick();
        // peek leaves the intent queued, so follow can still take it next.
        Intent intent = shadowOf(creation).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("activity_var", 0));
        Video_PlayActivity player = AppRun.follow(creation, Video_PlayActivity.class);
        // instantiateItem returns the page for position 1, creating it if the pager has not done
        // so yet.
        CheeseListFragment page = (CheeseListFragment) player.viewPager.getAdapter().instantiateItem(player.viewPager, 1);
        // The page's path is the file's path with each space encoded as %20.
        assertEquals(new File(All_Status_Activity.videoDirectory, "old.mp4").getPath().replace(" ", "%20"), page.videoPath);
        // A file that is already saved gets no download button.
        assertEquals(View.GONE, page.down_btn.getVisibility());
        // Waits for the player to reach the end of the stub video, then for the hint counter to
        // reach 1.
        AppRun.waitFor(() -> page.player.getPlaybackState() == Player.STATE_ENDED);
        AppRun.waitFor(() -> CheeseListFragment.swipeRightHintShown == 1);
    }

    /** Taps the more button of the grid item, then the popup's delete item. */
    private static AlertDialog askToDelete(MyCreation creation, int position) {
        AppRun.gridItem(creation.recyclerView, position).findViewById(R.id.more).performClick();
        // The popup menu opens in its own window, the newest one registered with
        // WindowManagerGlobal, so its list is searched for there and not among the activity's
        // views.
        ArrayList<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView popup = findList(windows.get(windows.size() - 1));
        // Item 0 of the popup is the delete entry.
        popup.performItemClick(popup.getChildAt(0), 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Delete?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static ListView findList(View view) {
        // Searches depth first and returns the first ListView found, or null when the tree has
        // none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsItem() throws Exception {
        MyCreation creation = open();
        // The negative button cancels, and both the file and its grid item stay.
        askToDelete(creation, 1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("newer.gif", "old.mp4"), names(creation));
        assertTrue(new File(All_Status_Activity.videoDirectory, "old.mp4").exists());
        // The positive button removes the file and its item, then shows the success toast.
        askToDelete(creation, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(All_Status_Activity.videoDirectory, "old.mp4").exists());
        assertEquals(Arrays.asList("newer.gif"), names(creation));
        assertEquals("Delete Sucessfully..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleNativeAdFillsItsPlaceholder() throws Exception {
        MyCreation creation = open();
        // The placeholder holds exactly one child once the Google ad has loaded.
        AppRun.waitFor(() -> ((ViewGroup) creation.findViewById(R.id.fl_adplaceholder)).getChildCount() == 1);
        assertTrue(((ViewGroup) creation.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof UnifiedNativeAdView);
        // The temporary frame is hidden after the ad appears.
        assertEquals(View.GONE, creation.tempFrameLayout.getVisibility());
    }

    @Test
    public void facebookNativeAdFillsItsLayoutWhenGoogleFails() throws Exception {
        MyCreation creation = open();
        // Calling the listener directly gives the Facebook path a loaded ad without a network
        // request.
        creation.nativeAd = new NativeAd(creation, AdIds.nativeLoaderId);
        new NativeAdLoadListener(creation).onAdLoaded(creation.nativeAd);
        assertEquals(View.VISIBLE, creation.nativeAdContainer.getVisibility());
        // The inflated linearLayout becomes the container's first child.
        assertEquals(creation.linearLayout, creation.nativeAdContainer.getChildAt(0));
        assertTrue(creation.linearLayout.findViewById(R.id.native_ad_title) != null);
    }

    @Test
    public void noNetworkHidesTheAdFrame() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Without a network, the ad frame is hidden as soon as the screen opens.
        assertEquals(View.GONE, open().findViewById(R.id.framelayout_).getVisibility());
    }
}
