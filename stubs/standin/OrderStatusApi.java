// Stand-in for the app's backend: the user's order lists and details, status changes, product
// evaluations and the points record, answered from the orders (OrderApi's format),
// orderProducts, serviceOrders (ServiceApi's format), shops, evaluations and points in the Store.
// Both list screens ask the same path with the same fields, so a list holds every kind of order
// (orders and serviceOrders) in the status asked for; a status change reads its code in the
// order's own scheme (OrderApi). Points records ("points"): userId, integral (signed),
// integralType ("1" purchase, "2" service), orderId, remarks, createDate; a received product
// order or an accepted service order earns its paid price in points.
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class OrderStatusApi {

    static void register(StandInServer s, final Store st) {
        // QUERYORDERLIST = GETORDERLIST: NewOrderListResponse and OrderResponse in one item shape.
        s.on(ConstantUrl.QUERYORDERLIST, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> all = new ArrayList<>();
                for (String table : new String[]{"orders", "serviceOrders"}) {
                    for (Rec o : st.where(table, "userId", f.get("user.id"))) {
                        if (!f.containsKey("orderStatus") || o.s("orderStatus").equals(f.get("orderStatus"))) {
                            all.add(item(st, o));
                        }
                    }
                }
                newestFirst(all);
                return Api.ok("data", Api.obj("count", all.size(), "pageSize", Math.max(1, Api.num(f, "pageSize", 10)),
                        "list", Api.page(all, f)));
            }
        });
        // GETUSERORDERDETAILS = GETBUSINCESS: NewOrderDetailsResponse and orderInfoResponse.
        s.on(ConstantUrl.GETUSERORDERDETAILS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec o = find(st, f.get("id"));
                if (o == null) {
                    return Api.fail("订单不存在");
                }
                Rec shop = st.byId("shops", o.s("shopId"));
                return Api.ok("orderDetail", Api.obj("userOrder", userOrder(st, o), "product", products(st, o),
                        "shopId", shop == null ? null : shop.s("id"), "shopName", shop == null ? null : shop.s("shopName"),
                        "giftList", new ArrayList<Rec>()));
            }
        });
        // CHANGEORDERSTATUS = CHANGE_ORDERSTATUS = updateOrderStatus = SERVICECOMMENT.
        s.on(ConstantUrl.CHANGEORDERSTATUS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec o = find(st, f.get("id"));
                if (o == null) {
                    return Api.fail("订单不存在");
                }
                String to = String.valueOf(f.get("orderStatus"));
                String refused = older(o) ? olderMove(o, to) : newerMove(o, to, f.get("orderGrade"));
                if (refused != null) {
                    return Api.fail(refused);
                }
                o.put("orderStatus", to);
                if (older(o) ? "5".equals(to) && !OrderApi.POINTS.equals(o.s("orderType")) : "7".equals(to)) {
                    earn(st, o);
                }
                return Api.ok();
            }
        });
        s.on(ConstantUrl.productEvaluatePage, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec o = find(st, f.get("id"));
                if (o == null) {
                    return Api.fail("订单不存在");
                }
                List<Rec> list = new ArrayList<>();
                for (Rec p : products(st, o)) {
                    list.add(p.with("id", p.s("productId")));
                }
                return Api.ok("productList", list);
            }
        });
        // One evaluation per product of the order; the order then leaves its to-comment status.
        s.on(ConstantUrl.setProductEvaluate, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec o = st.byId("orders", f.get("orderId"));
                if (o == null || !o.s("userId").equals(f.get("userId"))) {
                    return Api.fail("订单不存在");
                }
                if (!o.s("orderStatus").equals(older(o) ? "5" : "7")) {
                    return Api.fail("订单当前状态不能评价");
                }
                List<Map<String, String>> list = new Gson().fromJson(String.valueOf(f.get("productEvaluateList")),
                        new TypeToken<List<Map<String, String>>>() {
                        }.getType());
                if (list == null || list.isEmpty()) {
                    return Api.fail("请评价商品");
                }
                for (Map<String, String> e : list) {
                    if (!String.valueOf(e.get("evaluateLevel")).matches("[1-5]")) {
                        return Api.fail("请选择评分");
                    }
                }
                for (Map<String, String> e : list) {
                    st.insert("evaluations", new Rec().with("productId", e.get("productId")).with("userId", o.s("userId"))
                            .with("orderId", o.s("id")).with("evaluateLevel", e.get("evaluateLevel"))
                            .with("evaluateComment", e.get("evaluateComment") == null ? "" : e.get("evaluateComment")));
                }
                o.put("orderStatus", older(o) ? "6" : "8");
                return Api.ok();
            }
        });
        s.on(ConstantUrl.GETPOINTDETAIL, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> all = st.where("points", "userId", f.get("user.id"));
                newestFirst(all);
                List<Rec> list = new ArrayList<>();
                for (Rec p : Api.page(all, f)) {
                    list.add(p.pick("integralType", "createDate").with("integralNum", p.s("integral")));
                }
                return Api.ok("ccsdUserIntegral", Api.obj("count", all.size(), "pageNo", Math.max(1, Api.num(f, "pageNo", 1)), "list", list));
            }
        });
    }

    /** An order of either table by id, or null. */
    static Rec find(Store st, String id) {
        Rec o = st.byId("orders", id);
        return o != null ? o : st.byId("serviceOrders", id);
    }

    /** Shop and points orders use the older status codes. */
    private static boolean older(Rec o) {
        return OrderApi.SHOP.equals(o.s("orderType")) || OrderApi.POINTS.equals(o.s("orderType"));
    }

    private static String olderMove(Rec o, String to) {
        if ("2".equals(to)) {
            return "1".equals(o.s("orderStatus")) ? null : "只有待付款的订单可以取消";
        }
        if ("5".equals(to)) {
            return "4".equals(o.s("orderStatus")) ? null : "只有待收货的订单可以确认收货";
        }
        return "不支持的操作";
    }

    private static String newerMove(Rec o, String to, String grade) {
        String now = o.s("orderStatus");
        if ("3".equals(to)) {
            return Arrays.asList("9", "1", "2").contains(now) ? null : "订单当前状态不能取消";
        }
        if ("7".equals(to)) {
            return "6".equals(now) ? null : "只有待验收的订单可以验收";
        }
        if ("8".equals(to)) {
            if (!"7".equals(now)) {
                return "只有待评价的订单可以评价";
            }
            if (grade == null || !grade.matches("[1-5](\\.\\d+)?")) {
                return "请选择评分";
            }
            o.put("orderGrade", grade);
            o.put("masterGrade", grade);
            return null;
        }
        return "不支持的操作";
    }

    /** Credits the user with the order's paid price in points. */
    static void earn(Store st, Rec o) {
        int n = new BigDecimal(o.s("actulPayPrice").isEmpty() ? "0" : o.s("actulPayPrice")).intValue();
        if (n > 0) {
            boolean service = o.containsKey("serviceType");
            st.insert("points", new Rec().with("userId", o.s("userId")).with("integral", String.valueOf(n))
                    .with("integralType", service ? "2" : "1").with("orderId", o.s("id"))
                    .with("remarks", (service ? "服务订单" : "购买订单") + o.s("orderNo")));
        }
    }

    /** The order's product lines as ProductList / ProductBean. */
    private static List<Rec> products(Store st, Rec o) {
        List<Rec> list = new ArrayList<>();
        for (Rec p : st.where("orderProducts", "orderId", o.s("id"))) {
            list.add(p.pick("id", "productId", "productName", "productPic", "attributePic", "attributeValue", "productPrice", "productNum")
                    .with("salePrice", p.s("productPrice")));
        }
        return list;
    }

    /** A list item: NewOrderBean and OrderBeans fields. */
    private static Rec item(Store st, Rec o) {
        Rec r = userOrder(st, o).with("id", o.s("id")).with("createTime", o.s("createDate"));
        List<String> pics = new ArrayList<>();
        for (Rec p : products(st, o)) {
            pics.add(p.s("attributePic").isEmpty() ? p.s("productPic") : p.s("attributePic"));
        }
        Rec shop = st.byId("shops", o.s("shopId"));
        r.put("picList", pics);
        r.put("ccsdShop", shop != null ? shop.pick("shopName", "shopPic")
                : Api.obj("shopName", r.get("serviceName"), "shopPic", pics.isEmpty() ? r.get("servicePic1") : pics.get(0)));
        return r;
    }

    /** The order as UserOrderBean and OrderBeans; a service order in the same names. */
    private static Rec userOrder(Store st, Rec o) {
        Rec r = o.pick("orderNo", "orderStatus", "orderType", "serviceName", "createDate", "serviceTime", "orderPrice", "actulPayPrice",
                "couponPrice", "transportPrice", "productSum", "consigneeName", "consigneeTel", "consigneeAddress", "orderRemark",
                "refuseRemark", "payTime", "deliverTime", "masterName", "masterGrade",
                "servicePic1", "servicePic2", "servicePic3", "servicePic4", "servicePic5", "servicePic6");
        if (o.containsKey("serviceType")) {
            int achieved = 0;
            for (Rec d : st.where("serviceOrders", "masterId", o.s("masterId"))) {
                achieved += "8".equals(d.s("orderStatus")) ? 1 : 0;
            }
            r.with("orderType", OrderApi.SERVICE).with("orderPrice", o.s("urgentMoney")).with("orderRemark", o.s("serviceRemark"))
                    .with("productSum", "0").with("masterTel", o.s("masterMobile")).with("achieveNum", String.valueOf(achieved));
        }
        return r;
    }

    private static void newestFirst(List<Rec> list) {
        Collections.sort(list, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                int c = b.s("createDate").compareTo(a.s("createDate"));
                return c != 0 ? c : Long.compare(num(b.s("id")), num(a.s("id")));
            }
        });
    }

    private static long num(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
