package com.weldavio.likevideostatus.songstatus.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import b.b.k.j;
import b.m.a.r;

import c.b.b.b.m1.e_2;
import c.b.b.c.c.m.g.b0;
import c.b.b.c.f.a.x;
import c.b.b.c.j.f0;
import c.b.b.c.j.h0;
import c.b.b.c.j.h_2;
import c.b.b.c.j.v;
import c.b.c.c_2;
import c.b.c.r.d_2;
import c.b.c.r.i;
import c.b.c.r.l;
import c.b.c.r.n.k;

import com.facebook.ads.InterstitialAd;
import com.weldavio.likevideostatus.songstatus.R;
import app.ads.SplashCompleteListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class SplashActivity extends j {
    public d_2 remoteConfig;
    public Handler handler = null;
    public InterstitialAd interstitialAd;
    public boolean adLoaded, hasNavigated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Remote config with a zero minimum fetch interval; the fetch completion
        // listener is registered against this activity's lifecycle.
        c_2 firebaseApp = c_2.b();
        firebaseApp.a();
        d_2 config = firebaseApp.d.a(l.class).c();
        remoteConfig = config;
        i.b_2 settingsBuilder = new i.b_2();
        settingsBuilder.c_4 = 0L;
        i settings = new i(settingsBuilder, null);
        x.i(config.b, new c.b.c.r.c_2(config, settings));
        k fetchHandler = remoteConfig.f;
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", k.j_3);
        long fetchInterval = !fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? minimumFetchInterval : 0L;
        h_2 fetchTask = fetchHandler.f.b().g(fetchHandler.c_4, previous -> k.b(fetchHandler, fetchInterval, previous)).l(c.b.c.r.b_2.a);
        SplashCompleteListener completeListener = new SplashCompleteListener(this);
        f0 task = (f0) fetchTask;
        Executor executor = c.b.b.c.j.j.a;
        h0.a(executor);
        v completeCallback = new v<>(executor, completeListener);
        task.b.b(completeCallback);
        e_2.m(this, "Activity must not be null");
        WeakReference<b0> reference = b0.e.get(this);
        b0 lifecycleFragment;
        if (reference == null || (lifecycleFragment = reference.get()) == null) {
            try {
                lifecycleFragment = (b0) getSupportFragmentManager().c("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                lifecycleFragment = new b0();
                b.m.a.j supportFragmentManager = (b.m.a.j) getSupportFragmentManager();
                r transaction = new b.m.a.a_2(supportFragmentManager);
                transaction.d(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.c();
            }
            b0.e.put(this, new WeakReference<>(lifecycleFragment));
        }
        f0.a_2 stopCallback = lifecycleFragment.b("TaskOnStopCallback", f0.a_2.class);
        if (stopCallback == null) {
            stopCallback = new f0.a_2(lifecycleFragment);
        }
        synchronized (stopCallback.c) {
            stopCallback.c.add(new WeakReference(completeCallback));
        }
        task.q();

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.e("hhhhh", "----show --");
                    startMainActivity();
                }

            }
        }, 5000);
    }

    public static void openMain(SplashActivity splashActivity, Activity activity) {
        splashActivity.startMainActivity();
    }

    public final void startMainActivity() {
        Intent in = new Intent(SplashActivity.this, All_Status_Activity.class);
        startActivity(in);
        finish();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        super.onDestroy();
    }

}
