/*
 * Shows a two-column grid of videos filtered by a category key from the fragment arguments, where
 * each item can be played or downloaded. onCreateView copies matching entries from the shared
 * All_Status_Activity.serverVideos list into a local list, shuffles it and hands that same list to
 * the inner adapter. The adapter binds titles and Glide thumbnails and attaches a
 * PlayClickListener and a DownloadClickListener to each row. The download listener runs the nested
 * AsyncTask, which streams the URL into the shared video directory behind a progress dialog and
 * then asks the media scanner to index the file.
 */
package app.status.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;
import com.weldavio.likevideostatus.songstatus.R;

import app.status.model.VideoItem;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

public class OnlineVideoFragment extends Fragment {
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public ArrayList<VideoItem> videos;
    /**
     * This field is static, so all instances share one value and each onCreateView overwrites it
     * with its own argument.
     */
    public static String category;
    public ProgressBar progressBar;

    public OnlineVideoFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.online_video_fragment, container, false);
        recyclerView = v.findViewById(R.id.onlinesong);
        // Requires arguments holding a string under "catInt"; when getArguments() is null, this
        // line throws.
        category = getArguments().getString("catInt");
        Log.e("eeeeeeeeeeeeeeeeeeeeee", "cat_name....   " + category);
        videos = new ArrayList<VideoItem>();
        videos.clear();
        recyclerView = (RecyclerView) v.findViewById(R.id.onlinesong);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);

        // category "0" takes every video
        for (int i = 0; i < All_Status_Activity.serverVideos.size(); i++) {

            if (category.equals("0")) {
                videos.add(All_Status_Activity.serverVideos.get(i));
            }

        }

        // Keeps videos whose category string equals the key exactly; every server video needs a
        // non-null category, or equals throws.
        for (int i1 = 0; i1 < All_Status_Activity.serverVideos.size(); i1++) {

            if (All_Status_Activity.serverVideos.get(i1).category.equals(category)) {
                videos.add(All_Status_Activity.serverVideos.get(i1));
            }
        }
        // Shuffling happens before the adapter is built, so the order is random for each view
        // creation, and the positions captured by the click listeners refer to this shuffled
        // order.
        Collections.shuffle(videos);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setHasFixedSize(true);
        // The adapter stores a reference to this same list, so listeners reading adapter.videos
        // see the filtered, shuffled items.
        adapter = new VideoAdapter(getActivity(), videos);
        recyclerView.setAdapter(adapter);
        // Filtering above runs synchronously, so the spinner is hidden before the view is
        // returned.
        progressBar.setVisibility(View.GONE);

        return v;
    }


    /**
     * The adapter is an inner class, so its download task can reach the fragment's activity and
     * getFragment can return the enclosing instance.
     */
    public class VideoAdapter extends RecyclerView.Adapter {

        public Context context;
        public ArrayList<VideoItem> videos;

        public VideoAdapter(Context context, ArrayList<VideoItem> videos) {
            this.context = context;
            this.videos = videos;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_adapter, parent, false);
            RecyclerView.ViewHolder viewHolder = new VideoViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.nameView.setText(videos.get(position).title);
            Glide.with(context).load(videos.get(position).thumbUrl).into(viewHolder.thumbView);
            // New listeners are created on every bind, each capturing the row's current position;
            // a recycled holder gets fresh listeners that replace the old ones.
            viewHolder.itemView.setOnClickListener(new PlayClickListener(this, position));
            viewHolder.downloadView.setOnClickListener(new DownloadClickListener(this, position));

        }


        @Override
        public int getItemCount() {
            return videos.size();
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public ImageView thumbView, downloadView;


            public VideoViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name);
                thumbView = itemView.findViewById(R.id.status_vid);
                downloadView = itemView.findViewById(R.id.download);
            }
        }

        /**
         * Gives listeners outside this class the enclosing fragment, which PlayClickListener uses
         * to start the player activity.
         */
        final OnlineVideoFragment getFragment(){
            return OnlineVideoFragment.this;
        }

        /**
         * Downloads one video off the UI thread. onPreExecute shows the dialog, doInBackground
         * writes the file and returns its absolute path or null, and onPostExecute reports the
         * result back on the UI thread.
         */
        public class DownloadTask extends AsyncTask<String, String, String> {

            public ProgressDialog progressDialog;
            public int position;

            /**
             * The dialog is built from getActivity(), so the task must be created while the
             * fragment is attached to an activity.
             */
            public DownloadTask(int pos) {

                progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
                position = pos;
            }

            @Override
            public void onPreExecute() {

                progressDialog.setMessage("Downloading....");
                progressDialog.show();
                super.onPreExecute();

            }

            @Override
            public String doInBackground(String... f_url) {



                File file;
                // This matches the name DownloadClickListener checks, so a finished download is
                // detected as already present next time.
                String fileName = videos.get(position).title + ".mp4";
                // Creates the directory and any missing parents before the file is placed there;
                // an existing directory is left as it is.
                All_Status_Activity.videoDirectory.mkdirs();
                file = new File(All_Status_Activity.videoDirectory, "" + fileName);
                // Names that resolve outside the directory are rejected before any network work
                // starts; the null return makes onPostExecute show the failure toast.
                if (!isInsideVideoDirectory(file)) {
                    Log.e("Error: ", "invalid file name: " + fileName);
                    return null;
                }
                if (file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }




                Log.d("ANDRO_ASYNC", "file2.getAbsolutePath() : " + file.getAbsolutePath());

                String actual_path = file.getAbsolutePath();
                InputStream input = null;
                OutputStream output = null;

                try {


                    Log.e("eeeeeeeeeeeeeeeeeee", "f_url[0]....   " + f_url[0]);
                    URL url = new URL((String) f_url[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();


                    // Content length from the first connection; it is -1 when the server sends
                    // none.
                    int lengthOfFile = connection.getContentLength();

                    // An 8 KB buffered stream, read below in 1 KB chunks.
                    input = new BufferedInputStream(url.openStream(), 8192);
                    output = new FileOutputStream(actual_path);

                    byte data[] = new byte[1024];

                    long total = 0;

                    while (true) {
                        int count;
                        if ((count = input.read(data)) == -1) {
                            break;
                        }
                        total += count;
                        // Requiring a positive length avoids dividing by zero or by -1; for
                        // example, 512 of 2048 bytes gives "25".
                        if (lengthOfFile > 0) publishProgress("" + (int) (total * 100 / lengthOfFile));
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e("Error: ", "" + e.getMessage());
                    file.delete();
                    actual_path = null;
                } finally {
                    // Runs on success too, after the explicit closes; closeQuietly ignores null
                    // and swallows exceptions, which also covers a failure before either stream
                    // was opened.
                    IOUtils.closeQuietly(output);
                    IOUtils.closeQuietly(input);
                }
                return actual_path;
            }


            /**
             * Compares canonical paths, which resolve ".." and symbolic links, and requires the
             * target to start with the directory path plus a separator. For example, a title of
             * "../x" canonicalizes to x.mp4 in the parent directory and fails; a canonicalization
             * error also yields false.
             */
            private boolean isInsideVideoDirectory(File file) {
                try {
                    String base = All_Status_Activity.videoDirectory.getCanonicalPath();
                    String target = file.getCanonicalPath();
                    return target.startsWith(base + File.separator);
                } catch (IOException e) {
                    return false;
                }
            }

            /**
             * Percent strings from publishProgress arrive here on the UI thread; this override
             * leaves the dialog's message unchanged.
             */
            @Override
            public void onProgressUpdate(String... progress) {

            }

            @Override
            public void onPostExecute(String path) {
                // Dismisses the dialog only if it is still showing, before the result is reported.
                if (progressDialog.isShowing()) {

                    progressDialog.dismiss();
                }
                if (path == null) {
                    Toast.makeText(context, "Video Download Failed...!", Toast.LENGTH_SHORT).show();
                    return;
                }

                File file = new File(path);

                Uri uri = Uri.fromFile(file);
                // Broadcasts the media scanner scan action with the file's URI so the new video
                // can be indexed into the media store.
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                context.sendBroadcast(scanIntent);
                Toast.makeText(context, "Video Download.....", Toast.LENGTH_SHORT).show();
            }
        }


    }

}
