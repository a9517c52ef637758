/*
 * Dialog button listener for All_Status_Activity that dismisses the dialog, then asks for storage
 * permission only if the static check reports it is not yet granted.
 */
package app.ads;

import android.content.DialogInterface;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final All_Status_Activity activity;

    public DismissDialogListener(All_Status_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (All_Status_Activity.isStoragePermissionGranted(activity)) {
            return;
        }
        activity.requestStoragePermission();
    }
}
