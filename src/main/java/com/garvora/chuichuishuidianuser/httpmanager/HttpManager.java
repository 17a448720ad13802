/*
 * Sends form requests and turns the JSON replies into beans. Each getBeanFromNet call starts its
 * own thread, which posts the encoded params to ConstantUrl.HOST plus the path and reads the whole
 * body. It then parses the body with one shared Gson into the requested class. Success and each
 * handled failure reach the OnCallBack through the main-looper handler, so callbacks may touch
 * views.
 */
package com.garvora.chuichuishuidianuser.httpmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求：以UTF-8表单POST到ConstantUrl.HOST + url，应答用Gson解析成clazz，
 * 结果在主线程回调
 */
public class HttpManager {
    private static HttpManager instance;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever worker thread
     * posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public <T> void getBeanFromNet(String url, Context context, final Map<String, String> params,
                                   final Class<T> clazz, final OnCallBack<T> callBack) {
        final String address = ConstantUrl.HOST + url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(address).openConnection();
                    // 15000 ms each for connecting and for reading; a timeout is an IOException
                    // and ends as IOEXCEPTION.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(encode(params).getBytes("UTF-8"));
                    out.close();
                    int status = conn.getResponseCode();
                    // Any status other than 200, including other 2xx codes, is reported as
                    // SERVICEERROR without reading the body.
                    if (status != HttpURLConnection.HTTP_OK) {
                        conn.disconnect();
                        failed(callBack, new IOException("HTTP " + status), ErrorCode.SERVICEERROR);
                        return;
                    }
                    String body = read(conn.getInputStream());
                    conn.disconnect();
                    T bean;
                    try {
                        // Malformed JSON throws a JsonParseException subtype and becomes
                        // JSONERROR.
                        bean = gson.fromJson(body, clazz);
                    } catch (JsonParseException e) {
                        failed(callBack, e, ErrorCode.JSONERROR);
                        return;
                    }
                    // Gson returns null for an empty body, so an empty 200 reply also becomes
                    // JSONERROR instead of passing null to onSuccess.
                    if (bean == null) {
                        failed(callBack, new JsonParseException("empty reply"), ErrorCode.JSONERROR);
                        return;
                    }
                    success(callBack, bean);
                } catch (IOException e) {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    failed(callBack, e, ErrorCode.IOEXCEPTION);
                }
            }
        }).start();
    }

    /**
     * URL-encodes each key and value in UTF-8 and joins the pairs with '&' in the map's iteration
     * order. For example, {q="a b", n=null} gives "q=a+b", and an empty map gives an empty body.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is not sent
            if (entry.getValue() == null) {
                continue;
            }
            // The separator is added only once a pair has been written, so skipped nulls leave no
            // stray '&'.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Collects all bytes first and decodes once, so a multi-byte UTF-8 character split across two
     * 4096-byte reads stays whole.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        in.close();
        return bos.toString("UTF-8");
    }

    /**
     * success and failed only post to the handler; the worker thread goes on at once.
     */
    private <T> void success(final OnCallBack<T> callBack, final T bean) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(bean);
            }
        });
    }

    private <T> void failed(final OnCallBack<T> callBack, final Exception e, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailed(e, code);
            }
        });
    }
}
