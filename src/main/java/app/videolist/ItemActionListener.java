/*
 * Click listener set on a whole list row; it opens the player at the row's bound position through
 * VideoStatusAdapter.openPlayer, using the static video list.
 */
package app.videolist;

import android.view.View;

public class ItemActionListener implements View.OnClickListener {
    public final VideoStatusAdapter adapter;
    public final int position;

    public ItemActionListener(VideoStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openPlayer(position, VideoStatusAdapter.videos);
    }
}
