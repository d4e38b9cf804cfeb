package com.selnolin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.selnolin.nohttp.CallServer;
import com.yolanda.nohttp.rest.RequestQueue;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

/**
 * Starts the server stand-in once for the test run, points the app at it, and lets the main
 * looper run until a reply has arrived.
 */
public class TestApi {

    public static synchronized void start() {
        enableButterKnifeClicks();
        forgetGlide();
        if (System.getProperty("server.url") != null) return;
        try {
            System.setProperty("server.url", new ApiServer().start(0));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife takes a click only after the frame of the last one; a test that ended right after a
     * click leaves it refusing clicks, since its re-enabling post went with that test's looper.
     */
    private static void enableButterKnifeClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Glide is one instance for the whole run; a load still on its way when a test ended never
     * finishes (its reply went with that test's looper), and later loads of the same address wait
     * on it. Each test starts with a new Glide.
     */
    private static void forgetGlide() {
        try {
            Method tearDown = Glide.class.getDeclaredMethod("tearDown");
            tearDown.setAccessible(true);
            tearDown.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the address answers; it must answer 200. */
    public static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection.getResponseCode() != 200) throw new AssertionError(url + " answers " + connection.getResponseCode());
        return ApiServer.read(connection.getInputStream());
    }

    /** Whether the view shows a picture that Glide loaded (or fades in to one), not a placeholder. */
    public static boolean loaded(ImageView view) {
        Drawable d = view.getDrawable();
        return (d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d) instanceof GlideDrawable;
    }

    /** Takes the device off Wi-Fi and mobile data for the rest of the test. */
    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            Shadows.shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Puts the device back on Wi-Fi after offline(). */
    public static void online() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The threads that run the app's requests. */
    private static ThreadPoolExecutor requestPool() throws Exception {
        Field queue = CallServer.class.getDeclaredField("queue"), executor = RequestQueue.class.getDeclaredField("executor");
        queue.setAccessible(true);
        executor.setAccessible(true);
        return (ThreadPoolExecutor) executor.get(queue.get(CallServer.getRequestInstance()));
    }

    /** Waits until the app's request queue has every request answered, then runs the replies on the main looper. */
    public static void settle() throws Exception {
        final ThreadPoolExecutor pool = requestPool();
        waitFor(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the app's requests waiting (every thread of its queue waits) until the latch is counted down, 10 s at most. */
    public static CountDownLatch hold() throws Exception {
        ThreadPoolExecutor pool = requestPool();
        final CountDownLatch latch = new CountDownLatch(1);
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) pool.submit(() -> latch.await(10, TimeUnit.SECONDS));
        return latch;
    }

    /** Runs the main looper, advancing the clock, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
