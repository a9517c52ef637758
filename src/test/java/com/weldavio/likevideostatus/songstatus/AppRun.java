package com.weldavio.likevideostatus.songstatus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavio.likevideostatus.songstatus.Activity.All_Status_Activity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.status.ui.OnlineVideoFragment;
import statusserver.StatusServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the app as Android would under Robolectric: idles the main thread, follows startActivity. */
public final class AppRun {
    private AppRun() {
    }

    /** The stub status server on stubs/videos while a test runs, with storage permission granted. */
    public static class Server extends ExternalResource {
        public StatusServer server;
        private ServerSocket breaking;

        @Override
        protected void before() throws IOException {
            server = new StatusServer(new File("stubs/videos"), StatusServer.PORT);
            grantStorage();
        }

        @Override
        protected void after() {
            server.stop();
            try {
                if (breaking != null) {
                    breaking.close();
                }
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }

        /** A URL whose server sends the first few bytes of a chunked answer, then drops the connection. */
        public String breakingUrl(String name) throws IOException {
            breaking = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            new Thread(() -> {
                while (true) {
                    try (Socket socket = breaking.accept()) {
                        socket.getInputStream().read(new byte[8192]);
                        socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n7\r\npartial\r\n"
                                .getBytes(StandardCharsets.US_ASCII));
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
            return "http://127.0.0.1:" + breaking.getLocalPort() + "/" + name;
        }
    }

    /** Idles the main looper until the condition holds, letting background threads (Volley, downloads) work. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps the AsyncTasks started from now on from running until {@link #runHeld}. */
    public static List<Runnable> holdAsyncTasks() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** Runs the held AsyncTasks' work, then what they post to the main thread. */
    public static void runHeld(List<Runnable> held) {
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one and returns its intent. */
    public static Intent waitForStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        Class<T> started = (Class<T>) Class.forName(intent.getComponent().getClassName());
        assertTrue(type.isAssignableFrom(started));
        return Robolectric.buildActivity(started, intent).setup().get();
    }

    /** All_Status_Activity with the stub server's catalogue in its tabs. */
    public static All_Status_Activity openCatalogue() {
        return catalogueController().get();
    }

    /** The same, under the controller that takes it through its lifecycle. */
    public static ActivityController<All_Status_Activity> catalogueController() {
        ActivityController<All_Status_Activity> controller = Robolectric.buildActivity(All_Status_Activity.class).setup();
        waitFor(() -> controller.get().tabLayout.getTabCount() > 0);
        return controller;
    }

    public static OnlineVideoFragment tab(All_Status_Activity main, int position) {
        main.viewPager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (OnlineVideoFragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, position);
    }

    /** The grid item's view at the position, laid out as on screen. */
    public static View gridItem(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Empties the app's Video folder. */
    public static void clearVideos() {
        File[] files = All_Status_Activity.videoDirectory == null ? null : All_Status_Activity.videoDirectory.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
