// Stand-in for the app's backend: service requests (work types, urgency fee, publishing, the
// masters on the map, the user's service orders and their status actions), answered from the
// workTypes, urgentMoney, masters, addresses, coupons and serviceOrders in the Store.
//
// A service order (table "serviceOrders", all values text): id, orderNo ("S"+id), userId,
// serviceType, serviceName, servicePic1..6, serviceRemark, consigneeId, regionAddress,
// detailAddress, consigneeAddress, consigneeLat, consigneeLng, isUrgent, urgentMoney, serviceTime,
// isAssign, masterId, masterName, masterMobile, userCouponId, actulPayPrice (what is due: the
// urgency fee less the coupon), orderStatus, orderGrade, masterGrade, createDate.
// orderStatus: "9" 待支付 (something is due), "1" 待抢单, "2" 待接单 (a named master), "3" 已取消,
// "4" 已拒绝, "5" 待服务, "6" 待验收, "7" 待评价, "8" 已完成.
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class ServiceApi {

    static void register(StandInServer s, final Store st) {
        s.on(ConstantUrl.GETWORKTYPE, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = new ArrayList<>();
                for (Rec w : st.t("workTypes")) {
                    list.add(new Rec().with("value", w.s("id")).with("label", w.s("name")));
                }
                return Api.ok("workType", list);
            }
        });
        s.on(ConstantUrl.GETURGENTMONEY, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("urgentMoneyDetails", Api.pick(st.t("urgentMoney"), "isUrgent", "urgentMoney", "remarks"));
            }
        });
        s.on(ConstantUrl.VIEWWORKERS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("master", Api.pick(st.t("masters"), "latitude", "longitude"));
            }
        });
        s.on(ConstantUrl.PUBLISHSERVICE, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return publish(st, f);
            }
        });
        s.on(ConstantUrl.GETSERVICEORDERS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> all = new ArrayList<>();
                for (Rec o : st.where("serviceOrders", "userId", f.get("user.id"))) {
                    if (!f.containsKey("orderStatus") || o.s("orderStatus").equals(f.get("orderStatus"))) {
                        all.add(0, o.pick("id", "orderStatus", "serviceName", "servicePic1", "regionAddress", "detailAddress",
                                "serviceTime", "urgentMoney"));
                    }
                }
                return Api.ok("orderList", Api.obj("count", all.size(), "pageSize", Math.max(1, Api.num(f, "pageSize", 10)),
                        "list", Api.page(all, f)));
            }
        });
        s.on(ConstantUrl.GETORDERDETAILS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec o = st.byId("serviceOrders", f.get("id"));
                if (o == null) {
                    return Api.fail("订单不存在");
                }
                return Api.ok("serviceOrder", o.pick("id", "masterGrade", "createDate", "serviceType", "servicePic1", "servicePic2",
                        "servicePic3", "servicePic4", "servicePic5", "servicePic6", "serviceRemark", "consigneeLat", "consigneeLng",
                        "consigneeId", "regionAddress", "detailAddress", "consigneeAddress", "isUrgent", "urgentMoney", "serviceTime",
                        "orderStatus", "serviceName", "masterId", "masterName", "masterMobile", "isAssign")
                        .with("orderNumber", o.s("orderNo")));
            }
        });
        // CANCELORDER = ORDERCOMPLETE = SERVICEEVAL: the new orderStatus says which; each is
        // allowed only from the statuses whose detail screens offer it.
        s.on(ConstantUrl.CANCELORDER, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec o = st.byId("serviceOrders", f.get("id"));
                if (o == null) {
                    return Api.fail("订单不存在");
                }
                String to = String.valueOf(f.get("orderStatus"));
                List<String> from;
                String what;
                if ("3".equals(to)) {
                    from = Arrays.asList("9", "1", "2", "5");
                    what = "取消";
                } else if ("7".equals(to)) {
                    from = Collections.singletonList("6");
                    what = "验收";
                } else if ("8".equals(to)) {
                    from = Collections.singletonList("7");
                    what = "评价";
                    if (!String.valueOf(f.get("orderGrade")).matches("[1-5](\\.0)?")) {
                        return Api.fail("请选择评分");
                    }
                } else {
                    return Api.fail("不支持的操作");
                }
                if (!from.contains(o.s("orderStatus"))) {
                    return Api.fail("订单当前状态不能" + what);
                }
                o.put("orderStatus", to);
                if ("7".equals(to)) {
                    OrderStatusApi.earn(st, o);
                }
                if ("8".equals(to)) {
                    o.put("orderGrade", f.get("orderGrade"));
                    o.put("masterGrade", f.get("orderGrade"));
                }
                return Api.ok();
            }
        });
    }

    private static Rec publish(Store st, Map<String, String> f) {
        String userId = f.get("user.id");
        Rec type = st.byId("workTypes", f.get("serviceType"));
        if (type == null) {
            return Api.fail("请选择服务类型");
        }
        Rec a = st.byId("addresses", f.get("consigneeId"));
        if (a == null || !a.s("userId").equals(userId)) {
            return Api.fail("服务地址不存在");
        }
        if (!f.containsKey("servicePic1")) {
            return Api.fail("请至少上传一张服务图片");
        }
        Rec master = null;
        if ("1".equals(f.get("isAssign"))) {
            master = st.find("masters", "mobile", String.valueOf(f.get("masterMobile")).trim());
            if (master == null) {
                return Api.fail("未找到该手机号的师傅");
            }
        }
        boolean urgent = "1".equals(f.get("isUrgent"));
        BigDecimal fee = urgent && !st.t("urgentMoney").isEmpty()
                ? new BigDecimal(st.t("urgentMoney").get(0).s("urgentMoney")) : BigDecimal.ZERO;
        BigDecimal due = fee;
        Rec coupon = null;
        if (urgent && f.containsKey("userCouponId")) {
            coupon = st.byId("coupons", f.get("userCouponId"));
            if (coupon == null || !coupon.s("userId").equals(userId) || "1".equals(coupon.s("isUsed"))) {
                return Api.fail("优惠券不可用");
            }
            if (fee.compareTo(new BigDecimal(coupon.s("fullMoney"))) < 0) {
                return Api.fail("未达到优惠券使用金额");
            }
            due = fee.subtract(new BigDecimal(coupon.s("money"))).max(BigDecimal.ZERO);
            coupon.put("isUsed", "1");
        }
        Rec o = new Rec().with("id", st.newId()).with("userId", userId).with("serviceType", type.s("id"))
                .with("serviceName", type.s("name")).with("serviceRemark", f.containsKey("orderRemark") ? f.get("orderRemark") : "")
                .with("consigneeId", a.s("id")).with("regionAddress", a.s("regionAddress")).with("detailAddress", a.s("detailAddress"))
                .with("consigneeAddress", a.s("regionAddress") + a.s("detailAddress"))
                .with("consigneeLat", a.s("consigneeLat")).with("consigneeLng", a.s("consigneeLng"))
                .with("isUrgent", urgent ? "1" : "0").with("urgentMoney", fee.toPlainString())
                .with("serviceTime", f.get("serviceTime")).with("isAssign", master == null ? "0" : "1")
                .with("masterId", master == null ? "" : master.s("id")).with("masterName", master == null ? "" : master.s("name"))
                .with("masterMobile", master == null ? "" : master.s("mobile"))
                .with("userCouponId", coupon == null ? "" : coupon.s("id")).with("actulPayPrice", due.toPlainString())
                .with("orderStatus", due.signum() > 0 ? "9" : master == null ? "1" : "2");
        o.put("orderNo", "S" + o.s("id"));
        for (int i = 1; i <= 6; i++) {
            o.put("servicePic" + i, f.containsKey("servicePic" + i) ? f.get("servicePic" + i) : "");
        }
        st.insert("serviceOrders", o);
        return Api.ok("serviceOrder", due.signum() > 0 ? o.s("id") : "000000", "orderNo", o.s("orderNo"));
    }
}
