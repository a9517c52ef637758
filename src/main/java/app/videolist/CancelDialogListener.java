/*
 * Negative button listener for the delete confirmation dialog; it only cancels the dialog, and the
 * adapter passed in is not kept.
 */
package app.videolist;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(VideoStatusAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

        dialog.cancel();
    }
}
