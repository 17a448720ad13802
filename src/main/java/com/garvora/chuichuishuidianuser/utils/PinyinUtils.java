/*
 * Maps a city string to an index label: its first character uppercased when that character is an
 * ASCII letter, 热门 when it is 1, and 定位 otherwise, including for null or empty input.
 */
package com.garvora.chuichuishuidianuser.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    public static  String getFirstLetter(String currentCity) {
        String fitsrWord;
        if (TextUtils.isEmpty(currentCity)) {
            return "定位";
        }
        fitsrWord = currentCity.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        //正则表达式判断首字母是否是英文字母
        if (pattern.matcher(fitsrWord).matches()) {
            return fitsrWord.toUpperCase();
        } else if ("0".equals(fitsrWord)) {
            return "定位";
        } else if ("1".equals(fitsrWord)) {
            return "热门";
        } else {
            return "定位";
        }
    }
}
