/*
 * Holds banner slides as an ArrayList of ADInfo. The setter and getter pass the same list with no
 * copy.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

import com.garvora.chuichuishuidianuser.bean.ADInfo;

import java.util.ArrayList;

public class HomeBannerBean {
    private ArrayList<ADInfo> list;

    public ArrayList<ADInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ADInfo> list) {
        this.list = list;
    }
}
