/*
 * Dialog button listener that cancels the dialog and then finishes All_Status_Activity, so
 * pressing the button closes the screen too.
 */
package app.ads;

import android.content.DialogInterface;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final All_Status_Activity activity;

    public FinishOnClickListener(All_Status_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
        activity.finish();
    }
}
