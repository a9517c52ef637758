package app.ads;

import c.a.b.p;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

public class ErrorResponseListener implements p.a_2 {
    public final All_Status_Activity activity;

    public ErrorResponseListener(All_Status_Activity activity) {
        this.activity = activity;
    }
}
