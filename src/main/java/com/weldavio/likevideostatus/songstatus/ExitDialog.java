/*
 * A dialog that inflates custom_dialog and wires its btn_yes and btn_no buttons in the
 * constructor, so that layout must contain both ids or the listener setup fails before the dialog
 * is ever shown.
 */
package com.weldavio.likevideostatus.songstatus;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Asks whether to leave the app: Yes finishes the activity, No keeps it. */
public class ExitDialog extends Dialog {
    /**
     * Kept so that the Yes listener can finish the owning activity, not just close the dialog.
     */
    public final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.custom_dialog);
        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ExitDialog.this.activity.finish();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
