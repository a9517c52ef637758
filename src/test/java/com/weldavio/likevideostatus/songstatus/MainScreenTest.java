/*
 * Robolectric tests of All_Status_Activity's own behaviour, with no stub server running. They
 * cover the navigation drawer and its items 0 to 4, the two steps of the back button, the storage
 * permission flow and its dialogs, the banner ad fallback, and the offline state. Storage is
 * granted before opening wherever the permission request made at start should be out of the way;
 * the permission tests leave it ungranted so the activity asks on creation. The drawer moves by
 * animated scrolls, so taps and back presses are followed by settle, which steps fake time and
 * computeScroll together.
 */
package com.weldavio.likevideostatus.songstatus;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.Activity.MyCreation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.ads.BannerAdListener;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static All_Status_Activity open() {
        return Robolectric.buildActivity(All_Status_Activity.class).setup().get();
    }

    private static void idle() {
        // One second of fake time lets posted dialog and click work run without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** Runs the drawer's slide as frames would, until it settles. */
    private static void settle(All_Status_Activity main) {
        // Sixty frames of 16 ms cover nearly a second, long enough for the slide to finish;
        // computeScroll moves the drawer one step each frame, as drawing would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            main.drawerLayout.computeScroll();
        }
    }

    /** Taps the drawer's item and returns the activity it started, if any. */
    private static Intent tapDrawerItem(All_Status_Activity main, int position) {
        // Clicks the row view that the adapter builds for the position, so the drawer's handler
        // must be attached to that view rather than to the list.
        main.menuList.getAdapter().getView(position, null, main.menuList).performClick();
        settle(main);
        // getNextStartedActivity also removes the intent from the queue, so each tap reads only
        // what it started itself; null means nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void navigationIconOpensTheDrawerAndItsFirstItemClosesIt() {
        AppRun.grantStorage();
        All_Status_Activity main = open();
        // The navigation icon is found as the toolbar's ImageButton child and clicked.
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            if (main.toolbar.getChildAt(i) instanceof ImageButton) {
                main.toolbar.getChildAt(i).performClick();
            }
        }
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        // Item 0 starts nothing and closes the drawer.
        assertNull(tapDrawerItem(main, 0));
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void downloadItemOpensMyCreationOnlyWithPermission() {
        All_Status_Activity main = open();
        // the request made at start is answered (cancelled) before the drawer asks again
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), android.app.Activity.RESULT_CANCELED, null);
        // Without the permission the item asks again, and the platform records requestPermissions
        // as a started REQUEST_PERMISSIONS intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tapDrawerItem(main, 1).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Write is requested before read, and the order is part of the check.
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        AppRun.grantStorage();
        // Once storage is granted, the same tap opens MyCreation instead.
        assertEquals(MyCreation.class.getName(), tapDrawerItem(main, 1).getComponent().getClassName());
    }

    @Test
    public void shareRateAndFeedbackItemsStartTheirIntents() {
        AppRun.grantStorage();
        All_Status_Activity main = open();
        // Share and feedback go through a chooser, so the intent that matters is the chooser's
        // EXTRA_INTENT.
        Intent share = tapDrawerItem(main, 2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));

        // With activity checks off, the market: link counts as started even though nothing
        // resolves it.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), tapDrawerItem(main, 3).getData());
        // checkActivities(true) makes startActivity throw when nothing resolves the intent. The
        // market: link then fails, and the web link, which has a resolving browser entry, is
        // started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), tapDrawerItem(main, 3).getData());
        // Turned off again so that item 4's intent starts without needing a resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        Intent email = tapDrawerItem(main, 4).getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail has message/rfc822 as its type, is addressed to developer_email, and has the
        // app name followed by 1.0 as its subject.
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {main.getString(R.string.developer_email)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.app_name) + "1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body carries a System Version line, whose value must be 35 under this run's
        // configuration.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("System Version:35"));
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        AppRun.grantStorage();
        All_Status_Activity main = open();
        main.drawerLayout.openDrawer(Gravity.START);
        settle(main);
        // With the drawer open, the first back press only closes it and shows no dialog.
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());
        // With the drawer closed, the next press shows exitDialog.
        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.btn_no).performClick();
        // No dismisses the dialog and leaves the activity running.
        assertFalse(main.exitDialog.isShowing() || main.isFinishing());
        main.onBackPressed();
        // A new back press shows the dialog again, and Yes finishes the activity.
        main.exitDialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(main.isFinishing());
    }

    private static AlertDialog deny(All_Status_Activity main) {
        // Request code 1 matches the code the activity uses for its request at creation.
        main.onRequestPermissionsResult(1, new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The activity's response to the denial is read as the newest dialog that Robolectric
        // recorded.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void permissionGrantedSaysSo() {
        All_Status_Activity main = open();
        main.onRequestPermissionsResult(1, new String[] {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionDeniedForGoodOffersSettingsOrAsksAgain() {
        All_Status_Activity main = open();
        // The request the activity makes on creation uses code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        AlertDialog dialog = deny(main);
        assertTrue(dialog.isShowing());
        // With no rationale to show, the positive button of the denial dialog opens this app's
        // details page in settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), settings.getData());

        dialog = deny(main);
        shadowOf(main).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The negative button closes the dialog and asks again with code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionDeniedWithRationaleFinishesOnOk() {
        All_Status_Activity main = open();
        // The package manager shadow supplies the rationale answer; true sends the denial dialog
        // down the branch whose OK finishes the activity.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        AlertDialog dialog = deny(main);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerErrorFallsBackToTheGoogleBanner() {
        All_Status_Activity main = open();
        // The Facebook banner is added to its container first.
        assertTrue(main.fbBannerContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        // Calling onError with a no-fill error, as the ad SDK would, makes the activity load a
        // Google banner in its own container.
        new BannerAdListener(main).onError((com.facebook.ads.AdView) main.fbBannerContainer.getChildAt(0), new AdError("no fill"));
        AdView google = (AdView) main.googleBannerContainer.getChildAt(0);
        // The fallback banner uses the google_banner unit id from resources.
        assertEquals(main.getString(R.string.google_banner), google.getAdUnitId());
    }

    @Test
    public void noNetworkHidesTheBannerAndMakesNoRequest() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        All_Status_Activity main = open();
        // One second of real time, with the looper idled, gives any request time to show itself,
        // so the asserts below check for absence.
        long end = System.currentTimeMillis() + 1000;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, main.findViewById(R.id.bottom).getVisibility());
        assertNull(ShadowToast.getLatestToast());
        // The progress bar stays up because no catalogue load starts.
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
    }
}
