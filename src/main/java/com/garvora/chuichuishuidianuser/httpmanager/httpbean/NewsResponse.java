/*
 * Adds a List of NewsBean under newModule to BaseResponse; the list is stored and returned as is,
 * null until set.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.NewsBean;

import java.util.List;

public class NewsResponse extends BaseResponse {

    private List<NewsBean> newModule;

    public List<NewsBean> getNewModule() {
        return newModule;
    }

    public void setNewModule(List<NewsBean> newModule) {
        this.newModule = newModule;
    }
}
