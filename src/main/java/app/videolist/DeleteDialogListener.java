/*
 * Positive button listener of the delete confirmation. It deletes the file, and only when
 * File.delete succeeds does it remove the entry at the stored position from the static video list,
 * refresh the adapter and show a success toast. On failure it shows a failure toast and changes
 * nothing.
 */
package app.videolist;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public class DeleteDialogListener implements DialogInterface.OnClickListener {
    public final VideoStatusAdapter adapter;
    public final int position;
    public final File file;

    public DeleteDialogListener(VideoStatusAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (!file.delete()) {
            Toast.makeText(adapter.activity, "Delete Failed..", Toast.LENGTH_LONG).show();
            return;
        }
        VideoStatusAdapter.videos.remove(position);
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.activity, "Delete Sucessfully..", Toast.LENGTH_LONG).show();
    }
}
