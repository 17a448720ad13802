/*
 * Maps a coupon page reply. userCoupon wraps count, pageSize and a list of CouponBean entries,
 * each with id, couponNum, overDate and the isUse and isOverdue flags. The flags are strings, so a
 * check must compare text, as in "1".equals(getIsUse()), which also copes with null.
 */
package com.garvora.chuichuishuidianuser.httpmanager.httpbean;

import java.util.List;

/**
 * One page of the user's coupons. isUse / isOverdue "1" mean used / expired.
 */
public class MySalesResponse extends BaseResponse {
    private UserCoupon userCoupon;

    public UserCoupon getUserCoupon() {
        return userCoupon;
    }

    /**
     * A missing count or pageSize reads 0, while a missing list reads null.
     */
    public static class UserCoupon {
        private int count;
        private int pageSize;
        private List<CouponBean> list;

        public int getCount() {
            return count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<CouponBean> getList() {
            return list;
        }

        /**
         * overDate is kept as the server's raw string.
         */
        public static class CouponBean {
            private String id;
            private String couponNum;
            private String overDate;
            private String isUse;
            private String isOverdue;

            public String getId() {
                return id;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public String getOverDate() {
                return overDate;
            }

            public String getIsUse() {
                return isUse;
            }

            public String getIsOverdue() {
                return isOverdue;
            }
        }
    }
}
