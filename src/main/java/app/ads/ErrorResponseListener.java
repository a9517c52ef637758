/*
 * Volley error callback for All_Status_Activity's video list request: it hides the activity's
 * progress bar so loading stops showing, then shows a short toast saying the videos could not
 * load.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

public class ErrorResponseListener implements Response.ErrorListener {
    public final All_Status_Activity activity;

    public ErrorResponseListener(All_Status_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Could not load the videos", Toast.LENGTH_SHORT).show();
    }
}
