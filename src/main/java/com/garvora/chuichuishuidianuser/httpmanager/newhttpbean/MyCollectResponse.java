/*
 * Maps a page of collected products. collectionList holds count, pageSize and a list whose entries
 * each wrap one ProductItemBean under ccsdProduct. Reaching a product takes
 * getCollectionList().getList().get(i).getCcsdProduct(), and any step may be null when the reply
 * omits that key.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.bean.newbean.ProductItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

import java.util.List;

public class MyCollectResponse extends BaseResponse {
    private CollectionListBean collectionList;

    public CollectionListBean getCollectionList() {
        return collectionList;
    }

    public static class CollectionListBean {
        private int count;
        private int pageSize;
        private List<CollectItemBean> list;

        public int getCount() {
            return count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<CollectItemBean> getList() {
            return list;
        }
    }

    public static class CollectItemBean {
        private ProductItemBean ccsdProduct;

        public ProductItemBean getCcsdProduct() {
            return ccsdProduct;
        }
    }
}
