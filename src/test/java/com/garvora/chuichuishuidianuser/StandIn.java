package com.garvora.chuichuishuidianuser;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.pub.AppApplication;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;
import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: one stand-in server per JVM (sandbox); start() points the app at it. Call it
 * after the application is created (e.g. in @Before), as AppApplication.onCreate makes its own
 * OSS client.
 */
public final class StandIn {
    private static StandInServer server;

    public static synchronized StandInServer start() {
        if (server == null) {
            server = StandInServer.start();
        }
        ConstantUrl.HOST = server.baseUrl();
        // ButterKnife's click debouncing is static: a test that ended between a click and the
        // main looper's next turn would leave every later click ignored.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppApplication.oss = new OSSClient(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.port(),
                new OSSPlainTextAKSKCredentialProvider("test", "test"), new ClientConfiguration());
        return server;
    }

    public static synchronized Store store() {
        return (server != null ? server : start()).store;
    }

    /** Taps a view, then settles (ButterKnife ignores a second tap in the same looper turn). */
    public static void click(View v) {
        v.performClick();
        settle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Grants the app the given permissions, as a user answering the system's dialog would. */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Runs the main looper until the app's requests are answered and handled: returns once no
     * request (HttpManager's or an OSS upload) is running, the server is quiet and the main
     * looper is idle (at most 10 s).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!requestRunning() && !server.busy(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!requestRunning()) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("the app's requests did not settle in 10 s");
    }

    /** A request thread that has just been started has no stack yet: it counts as running. */
    private static boolean requestRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = thread.getValue();
            if (stack.length == 0 && !thread.getKey().isDaemon()) {
                return true;
            }
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(HttpManager.class.getName())
                        || frame.getClassName().startsWith("com.alibaba.sdk.android.oss.")) {
                    return true;
                }
            }
        }
        return false;
    }
}
