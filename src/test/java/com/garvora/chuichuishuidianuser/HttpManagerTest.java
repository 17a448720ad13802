/*
 * Runs HttpManager against a local JDK HttpServer whose reply depends on how the request path
 * ends, and checks each outcome that reaches OnCallBack. A path ending in "ok" gets a JSON success
 * that echoes the posted form, one ending in "err" gets status 500, and any other path gets a 200
 * whose body is not JSON. Once the server is stopped the request fails to connect. call blocks the
 * test thread while draining the main looper, so the callback, which must run on the main thread,
 * can record its outcome in the shared result array.
 */
package com.garvora.chuichuishuidianuser;

import android.os.Looper;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules every screen's requests rest on: HttpManager's replies and failures. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /**
     * Slot 0 holds the bean or the Integer error code and slot 1 the thread the callback ran on;
     * call clears only slot 0 before each request.
     */
    private final Object[] result = new Object[2];

    @Test
    public void repliesReachTheMainThreadParsedOrAsErrorCodes() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the host.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                String form = new String(readAll(ex), StandardCharsets.UTF_8);
                // Echoing the form body lets the test see exactly how HttpManager encoded the
                // parameters.
                byte[] body = (path.endsWith("ok") ? "{\"success\":true,\"msg\":\"" + form + "\"}" : "<html>").getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(path.endsWith("err") ? 500 : 200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            }
        });
        http.start();
        // Every request URL is built from this host, so it must be set before the first call.
        ConstantUrl.HOST = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            BaseResponse ok = (BaseResponse) call("ok");
            assertTrue(ok.isSuccess());
            // The echoed body shows that the map is posted as a form, with its non-ASCII value
            // percent-encoded as UTF-8.
            assertEquals("mobile=%E6%89%8B%E6%9C%BA", ok.getMsg());
            assertEquals(ErrorCode.SERVICEERROR, call("err"));
            assertEquals(ErrorCode.JSONERROR, call("text"));
            // With the server stopped the connection fails, and that failure must reach the
            // callback as IOEXCEPTION.
            http.stop(0);
            assertEquals(ErrorCode.IOEXCEPTION, call("ok"));
        } finally {
            http.stop(0);
        }
    }

    /** Makes one request and returns what reached the callback: the bean, or the error code. */
    private Object call(String url) throws InterruptedException {
        result[0] = null;
        HttpManager.getInstance().getBeanFromNet(url, null, Collections.singletonMap("mobile", "手机"), BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        result[0] = code;
                        result[1] = Thread.currentThread();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        result[0] = response;
                        result[1] = Thread.currentThread();
                    }
                });
        // Waits up to 500 rounds of 10 ms, about five seconds, for the network thread to post its
        // result; idling the main looper runs that posted callback.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the callback ran on the network thread instead of being handed to the main
        // thread.
        assertSame(Looper.getMainLooper().getThread(), result[1]);
        return result[0];
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Reads until the stream reports end of input; the 1024-byte buffer only bounds each read,
        // not the size of the body.
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
