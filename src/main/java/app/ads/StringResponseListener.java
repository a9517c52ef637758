package app.ads;

import c.a.b.p;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

public class StringResponseListener implements p.b_2<String> {
    public final All_Status_Activity activity;

    public StringResponseListener(All_Status_Activity activity) {
        this.activity = activity;
    }
}
