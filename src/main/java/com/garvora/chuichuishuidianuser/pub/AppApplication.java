/*
 * Application subclass that sets up process-wide services at startup. It stores itself in two
 * static Context fields, runs SystemParams.init, builds the shared OSS client held in the static
 * oss, and then initialises JPush. These statics are filled only once onCreate has run, so
 * getInstance, applicationContext and oss return null before that.
 */
package com.garvora.chuichuishuidianuser.pub;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

public class AppApplication extends Application {
    private static final String accessKey = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String screctKey = "YOUR_OSS_ACCESS_KEY_SECRET";

    public static final String OSS_BUCKET = "ccsd";
    public static final String OSS_BUCKET_HOST_ID="oss-cn-beijing.aliyuncs.com";
    private static Context appContext;
    public static Context applicationContext;
    public static OSS oss;
    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext=this;
        //初始化系统参数
        SystemParams.init(this);

        appContext = this;
        initOSSConfig();
        JPushInterface.init(this);

    }


    private void initOSSConfig()
    {
        // The credential provider is built from the two key constants, and the client built from
        // it reaches the host in OSS_BUCKET_HOST_ID.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKey,screctKey);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次

        // The client is kept in a public static field so other code can reach it; OSS_BUCKET is
        // not given to the client here and is only exposed as a constant.
        oss = new OSSClient(getApplicationContext(), OSS_BUCKET_HOST_ID, credentialProvider, conf);
    }
    public static Context getInstance() {
        return appContext;
    }
}
