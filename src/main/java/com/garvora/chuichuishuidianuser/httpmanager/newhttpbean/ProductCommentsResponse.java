/*
 * Maps a page of product evaluations under the evaluate key: count, pageSize and a list of
 * EventListBean entries. Missing ints read 0, and missing objects or lists read null, so
 * getEvaluate() must be checked before paging.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.EventListBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

public class ProductCommentsResponse extends BaseResponse {
    private EvaluateBean evaluate;

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public static class EvaluateBean {
        private int count;
        private int pageSize;
        private List<EventListBean> list;

        public int getCount() {
            return count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<EventListBean> getList() {
            return list;
        }
    }
}
