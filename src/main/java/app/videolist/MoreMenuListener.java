/*
 * Shows the item_menu popup for a row's more button. Whichever menu item is picked, the lambda
 * builds a confirmation dialog for deleting the file at the row's path. Yes is handled by
 * DeleteDialogListener and Cancel by CancelDialogListener.
 */
package app.videolist;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.weldavio.likevideostatus.songstatus.R;

import java.io.File;

public class MoreMenuListener implements View.OnClickListener {
    public final VideoStatusAdapter adapter;
    public final int position;
    public final String path;

    public MoreMenuListener(VideoStatusAdapter adapter, int position, String path) {
        this.adapter = adapter;
        this.position = position;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity, view);
        popup.getMenuInflater().inflate(R.menu.item_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            File file = new File(path);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.activity);
            CancelDialogListener dialogListener = new CancelDialogListener(adapter);
            // setCancelable(false) stops a back press or an outside tap from closing the dialog,
            // so one of the two buttons must be chosen.
            dialogBuilder.setMessage("Do You Want To Delete?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DeleteDialogListener(adapter, position, file))
                    .setNegativeButton("Cancel", dialogListener);
            dialogBuilder.show();
            return true;
        });
        popup.show();
    }
}
