/*
 * Request result callback: onFailed receives the exception and an error code, and onSuccess
 * receives the parsed result.
 */
package com.garvora.chuichuishuidianuser.httpmanager;

public interface OnCallBack<T> {

    // 请求失败的回调函数
    void onFailed(Exception e, int code);

    // 请求成功的回调函数
    void onSuccess(T t);
}
