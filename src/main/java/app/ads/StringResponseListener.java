/*
 * Volley success callback that parses the response with Gson as a JSON array of VideoItem and
 * appends the items to the static All_Status_Activity.serverVideos. It then rebuilds the static
 * category list, sets a new TabPagerAdapter over those categories on the view pager, links the tab
 * layout and hides the progress bar.
 */
package app.ads;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

import app.status.model.VideoItem;

import java.util.List;

public class StringResponseListener implements Response.Listener<String> {
    public final All_Status_Activity activity;

    public StringResponseListener(All_Status_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        List<VideoItem> videos = new Gson().fromJson(response, new TypeToken<List<VideoItem>>() {}.getType());
        // addAll appends, so a second response adds its items after any already held.
        All_Status_Activity.serverVideos.addAll(videos);
        All_Status_Activity.addCategories(activity);
        activity.viewPager.setAdapter(activity.new TabPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, All_Status_Activity.categories));
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        activity.progressBar.setVisibility(View.GONE);
    }
}
