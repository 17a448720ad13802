/*
 * Regular-expression checks on user input, currently one for mobile numbers.
 */
package com.garvora.chuichuishuidianuser.utils;

/**
 * 正则校验
 */
public class ZhengZe {

    /**
     * 手机号：1开头的11位数字，第二位3-9
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("^1[3-9]\\d{9}$");
    }
}
