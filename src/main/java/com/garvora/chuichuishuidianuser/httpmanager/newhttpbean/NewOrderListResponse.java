/*
 * Maps a page of orders: data holds count, pageSize and a list of NewOrderBean. count and pageSize
 * read 0 when absent, while data and its list read null, so a reply without them needs null checks
 * before getList().
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.NewOrderBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

public class NewOrderListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private int pageSize;
        private List<NewOrderBean> list;

        public int getCount() {
            return count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<NewOrderBean> getList() {
            return list;
        }
    }
}
