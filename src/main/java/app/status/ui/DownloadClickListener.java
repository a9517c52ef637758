/*
 * Click handler for a grid item's download button. It looks up the video at its bound position in
 * the adapter's list and checks whether a file with that title already exists in the shared video
 * directory. If not, it starts the adapter's background download task; if so, it shows a toast.
 * The position is fixed when the listener is created at bind time.
 */
package app.status.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {
    public final OnlineVideoFragment.VideoAdapter adapter;
    public final int position;

    public DownloadClickListener(OnlineVideoFragment.VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Context context =  adapter.context;
        int pos = position;
        String videoUrl = adapter.videos.get(pos).videoUrl;
        // This is the same name the download task writes, the title plus ".mp4", so the check
        // matches that task's output.
        File file = new File(All_Status_Activity.videoDirectory, "" + adapter.videos.get(pos).title + ".mp4");
        Log.e("eeeeeeeeeeeeeeeeeeeee", "..............................file :: " + file.exists());
        if (!file.exists()) {

            OnlineVideoFragment.VideoAdapter.DownloadTask downloadTask = adapter.new DownloadTask(pos);
            // Only whitespace is percent-encoded; for example "a b.mp4" becomes "a%20b.mp4" before
            // the task parses the URL.
            String encodedUrl = videoUrl.replaceAll("\\s", "%20");
            downloadTask.execute( encodedUrl);
        } else {
            Toast.makeText(context, "Already Downloaded Exist...", Toast.LENGTH_SHORT).show();
        }
    }
}
