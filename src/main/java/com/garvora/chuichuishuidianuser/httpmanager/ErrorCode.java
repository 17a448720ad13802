/*
 * Pairs three integer codes, 110 to 112, with messages for server, I/O and JSON-parsing failures,
 * and all six fields are mutable statics.
 */
package com.garvora.chuichuishuidianuser.httpmanager;

public class ErrorCode {
    public static int JSONERROR = 112;
    public static String MSG_JSONERROR = "json解析异常";
    public static int IOEXCEPTION = 111;
    public static String MSG_IOEXCEPTION = "IO异常";
    public static int SERVICEERROR = 110;
    public static String MSG_SERVICEERROR = "服务器异常";
}
