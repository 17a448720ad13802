package com.garvora.chuichuishuidianuser;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.pub.AppApplication;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.Store;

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
        AppApplication.oss = new OSSClient(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.port(),
                new OSSPlainTextAKSKCredentialProvider("test", "test"), new ClientConfiguration());
        return server;
    }

    public static synchronized Store store() {
        return (server != null ? server : start()).store;
    }
}
