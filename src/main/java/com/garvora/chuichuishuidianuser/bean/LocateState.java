/*
 * Three distinct integer constants naming the states of a location lookup: in progress, succeeded
 * and failed.
 */
package com.garvora.chuichuishuidianuser.bean;

public class LocateState {

    /**
     * 正在定位
     */
    public static final int LOCATING = 111;
    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
    /**
     * 定位失败
     */
    public static final int FAILED = 666;

}
