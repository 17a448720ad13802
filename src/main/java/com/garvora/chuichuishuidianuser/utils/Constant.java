/*
 * Shared values: a mutable current city, default 武汉, and a WeChat app ID.
 */
package com.garvora.chuichuishuidianuser.utils;

public class Constant {
    /**
     * 全局改
     */
    public static String CurrentCity="武汉";
    public static String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信appID
}
