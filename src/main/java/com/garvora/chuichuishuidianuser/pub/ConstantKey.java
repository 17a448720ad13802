/*
 * Holds string key names, each equal to its own field name, for the user id, login token, phone,
 * located province, city and district, the district data version and search history. The fields
 * are static but not final, so they can be reassigned.
 */
package com.garvora.chuichuishuidianuser.pub;

public class ConstantKey {
    public static String FIRST_OPEN = "FIRST_OPEN";
    public static String USER_ID = "USER_ID";
    //token
    public static String USER_TOKEN = "USER_TOKEN";
    public static String USER_PHONE = "USER_PHONE";
    //----定位--->
    public static String PROVINCE = "PROVINCE";
    public static String CITY = "CITY";
    public static String DISTRICT = "DISTRICT";
    //城市数据版本号
    public static String DISTRICT_VERSION = "DISTRICT_VERSION";
    //搜索列表的历史记录
    public static String SEARCH_HISTORY = "SEARCH_HISTORY";
}
