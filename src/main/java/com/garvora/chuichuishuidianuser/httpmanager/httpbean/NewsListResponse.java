/*
 * BaseResponse plus the news list, null when the reply has no news key.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import com.garvora.chuichuishuidianuser.bean.NewsBean;

import java.util.List;

public class NewsListResponse extends BaseResponse {
    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }
}
