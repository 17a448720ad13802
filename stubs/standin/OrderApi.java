// Stand-in for the app's backend: order submission and the WeChat pay request, answered from the
// orders, carts, addresses, coupons and points in the Store.
//
// THE ORDER RECORD (table "orders"; one record per order, all values text):
//   id, orderNo ("N"+id), payOrderNo (the pay batch number; = orderNo), userId, orderType, orderStatus,
//   createDate, serviceTime, payTime, deliverTime, shopId (the first product's shopId),
//   serviceName (the first product's name, the list's title), productSum (pieces in all lines),
//   orderPrice (goods total; points for orderType "2"), transportPrice, userCouponId, couponPrice,
//   actulPayPrice (what the user pays: orderPrice + transportPrice - couponPrice),
//   consigneeId, consigneeName, consigneeTel, consigneeAddress (regionAddress + detailAddress),
//   orderRemark, refuseRemark.
// Its product lines (table "orderProducts"; ProductList / NewOrderDetailsResponse.ProductBean):
//   id, orderId, productId, productAttributeId, productName, productPic, attributePic,
//   attributeValue, productPrice (= salePrice; points for orderType "2"), productNum.
// orderType and the status codes each kind's screens use:
//   "1" shop order, older screens (OrderDetailActivity2; MyOrderActivity/OrderDetailActivity),
//   "2" points order (JifenOrderActivity; MyOrderActivity/JifenOrderDetailActivity). Codes:
//       "1" 待付款  "2" 已取消  "3" 待发货  "4" 待收货  "5" 待评价  "6" 已完成  "7" 代下单
//       a shop order starts unpaid at "1" (paid -> "3"); a points order is paid with points when
//       made and starts at "3".
//   "3" service order (ServiceApi's "serviceOrders"), "4" product order booked with a service time
//       (NewOrderSubmitActivity, OrderSubmitImmediateActivity; NewMyOrderListActivity/
//       NewProductOrderDetailsActivity). Codes:
//       "9" 待支付  "1" 待抢单  "2" 待接单  "3" 已取消  "4" 已拒绝  "5" 待服务  "6" 待验收
//       "7" 待评价  "8" 已完成; a product order starts unpaid at "9" (paid -> "2").
// Pay requests (NEWWECHATPAY, GETWECHATPAYINFO(_Multi), PUBLISHSERVICE_PAY) find the order by
// orderNo, payOrderNo or id in "orders" and "serviceOrders", answer for its actulPayPrice while it
// waits for payment (see unpaid()), and never change it. A points order spends its points when
// made: a "points" record (integral negative, integralType "1", orderId).
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

class OrderApi {

    static final String SHOP = "1", POINTS = "2", SERVICE = "3", BOOKED = "4";
    private static final Random RANDOM = new Random();

    static void register(StandInServer s, final Store st) {
        // BUSINESSORDER: the checked cart lines (cartIdList) become one order, which leaves them
        // out of the cart; with a serviceTime (newer screens) a booked order, else a shop order.
        s.on(ConstantUrl.BUSINESSORDER, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> carts = new ArrayList<>();
                List<String> attrNum = new ArrayList<>();
                for (String id : String.valueOf(f.get("cartIdList")).split(",")) {
                    Rec c = st.byId("carts", id);
                    if (c == null || !c.s("userId").equals(f.get("user.id"))) {
                        return Api.fail("购物车商品不存在");
                    }
                    carts.add(c);
                    attrNum.add(c.s("productAttributeId"));
                    attrNum.add(c.s("productNum"));
                }
                Rec r = submit(st, f, f.containsKey("serviceTime") ? BOOKED : SHOP, attrNum);
                if (r.containsKey("orderNo")) {
                    st.t("carts").removeAll(carts);
                }
                return r;
            }
        });
        // NOCARTORDER: buy now, the attributes and quantities of cartList, as a booked order.
        s.on(ConstantUrl.NOCARTORDER, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Map<String, String>> items = new Gson().fromJson(String.valueOf(f.get("cartList")), new TypeToken<List<Map<String, String>>>() {
                }.getType());
                List<String> attrNum = new ArrayList<>();
                for (Map<String, String> i : items == null ? new ArrayList<Map<String, String>>() : items) {
                    if (st.byId("attributes", String.valueOf(i.get("productAttributeId"))) == null) {
                        return Api.fail("商品不存在");
                    }
                    attrNum.add(i.get("productAttributeId"));
                    attrNum.add(i.get("productNum"));
                }
                return submit(st, f, BOOKED, attrNum);
            }
        });
        // The transport fee of the cart lines cartIdList.
        s.on(ConstantUrl.GETTRANSPORTFEE, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                BigDecimal goods = BigDecimal.ZERO;
                for (String id : String.valueOf(f.get("cartIdList")).split(",")) {
                    Rec c = st.byId("carts", id);
                    if (c == null || !c.s("userId").equals(f.get("user.id"))) {
                        return Api.fail("购物车商品不存在");
                    }
                    goods = goods.add(CartApi.linePrice(st, c));
                }
                return Api.ok("totalTransportPrice", fee(st, goods).toPlainString());
            }
        });
        // CREATEJIFENORDER: productSum pieces of the points product productAttributeId, paid with
        // the user's points (a negative points record), refused when they don't cover it.
        s.on(ConstantUrl.CREATEJIFENORDER, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                String user = f.get("user.id");
                Rec a = st.byId("addresses", String.valueOf(f.get("consigneeId")));
                Rec at = st.byId("attributes", String.valueOf(f.get("productAttributeId")));
                int n = CartApi.count(f.get("productSum"));
                if (a == null || !a.s("userId").equals(user)) {
                    return Api.fail("请选择收货地址");
                }
                if (at == null || n < 1) {
                    return Api.fail("商品信息有误");
                }
                if (!"true".equals(st.byId("products", at.s("productId")).s("points"))) {
                    return Api.fail("该商品不可积分兑换");
                }
                long cost = (long) new BigDecimal(at.s("salePrice")).intValue() * n, have = 0;
                for (Rec p : st.where("points", "userId", user)) {
                    have += Long.parseLong(p.s("integral"));
                }
                if (have < cost) {
                    return Api.fail("积分不足");
                }
                Rec o = newOrder(st, user, POINTS, a.s("id"), at.s("id"), String.valueOf(n));
                o.put("orderRemark", f.containsKey("orderRemark") ? f.get("orderRemark") : "");
                st.insert("points", new Rec().with("userId", user).with("integral", String.valueOf(-cost)).with("integralType", "1")
                        .with("orderId", o.s("id")).with("remarks", "积分兑换 " + o.s("serviceName")));
                return Api.ok("orderNo", o.s("orderNo"), "payOrderNo", o.s("payOrderNo"));
            }
        });
        // Pay requests: WeChat prepay parameters for an unpaid order, found by orderNo, payOrderNo
        // or id among the orders and the service orders; the order stays unpaid.
        StandInServer.Handler pay = new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec o = null;
                for (String table : new String[]{"orders", "serviceOrders"}) {
                    for (String k : new String[]{"orderNo", "payOrderNo", "id"}) {
                        if (o == null && f.containsKey(k)) {
                            o = st.find(table, k, f.get(k));
                        }
                    }
                }
                if (o == null) {
                    return Api.fail("订单不存在");
                }
                if (!unpaid(o)) {
                    return Api.fail("该订单无需支付");
                }
                return prepay(st, o);
            }
        };
        s.on(ConstantUrl.NEWWECHATPAY, pay);
        s.on(ConstantUrl.GETWECHATPAYINFO, pay);
        s.on(ConstantUrl.PUBLISHSERVICE_PAY, pay);
    }

    /** The order of f (user.id, consigneeId, orderRemark, serviceTime, userCouponId, orderPrice) or a refusal. */
    private static Rec submit(Store st, Map<String, String> f, String type, List<String> attrNum) {
        String user = f.get("user.id");
        Rec a = st.byId("addresses", String.valueOf(f.get("consigneeId")));
        if (a == null || !a.s("userId").equals(user)) {
            return Api.fail("请选择地址");
        }
        BigDecimal goods = BigDecimal.ZERO;
        for (int i = 0; i < attrNum.size(); i += 2) {
            int n = CartApi.count(attrNum.get(i + 1));
            if (n < 1) {
                return Api.fail("商品数量不可为0");
            }
            goods = goods.add(new BigDecimal(st.byId("attributes", attrNum.get(i)).s("salePrice")).multiply(new BigDecimal(n)));
        }
        if (attrNum.isEmpty() || f.get("orderPrice") == null || goods.compareTo(new BigDecimal(f.get("orderPrice"))) != 0) {
            return Api.fail("订单金额有误，请刷新后重试");
        }
        Rec coupon = f.containsKey("userCouponId") ? st.byId("coupons", f.get("userCouponId")) : null;
        if (f.containsKey("userCouponId") && (coupon == null || !coupon.s("userId").equals(user) || "1".equals(coupon.s("isUsed"))
                || AddressApi.overdue(st, coupon) || goods.compareTo(new BigDecimal(coupon.s("fullMoney"))) < 0)) {
            return Api.fail("优惠券不可用");
        }
        Rec o = newOrder(st, user, type, a.s("id"), attrNum.toArray(new String[0]));
        BigDecimal fee = SHOP.equals(type) ? fee(st, goods) : BigDecimal.ZERO;
        BigDecimal off = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.s("money"));
        o.with("serviceTime", f.containsKey("serviceTime") ? f.get("serviceTime") : "")
                .with("orderRemark", f.containsKey("orderRemark") ? f.get("orderRemark") : "")
                .with("transportPrice", fee.toPlainString()).with("userCouponId", coupon == null ? "" : coupon.s("id"))
                .with("couponPrice", off.toPlainString()).with("actulPayPrice", goods.add(fee).subtract(off).max(BigDecimal.ZERO).toPlainString());
        if (coupon != null) {
            coupon.put("isUsed", "1");
        }
        return Api.ok("orderNo", o.s("orderNo"), "payOrderNo", o.s("payOrderNo"));
    }

    /** The transport fee of a shop order of the given goods total (table "transportFees": fee, freeFrom). */
    static BigDecimal fee(Store st, BigDecimal goods) {
        Rec t = st.t("transportFees").get(0);
        return goods.compareTo(new BigDecimal(t.s("freeFrom"))) >= 0 ? BigDecimal.ZERO : new BigDecimal(t.s("fee"));
    }

    /** Whether the order waits for payment: a shop order at "1", a booked or service order at "9". */
    static boolean unpaid(Rec o) {
        return SHOP.equals(o.s("orderType")) ? "1".equals(o.s("orderStatus"))
                : !POINTS.equals(o.s("orderType")) && "9".equals(o.s("orderStatus"));
    }

    /**
     * WeChat's app-pay parameters for the order's amount, signed as WeChat signs them (MD5 of the
     * sorted fields and the merchant key, table "wechatPay": mchId, key); each request is kept in
     * "prepays" (orderNo, prepayId, totalFee in fen).
     */
    private static Rec prepay(Store st, Rec o) {
        Rec m = st.t("wechatPay").get(0);
        String fen = new BigDecimal(o.s("actulPayPrice")).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = md5(time + RANDOM.nextLong()).toLowerCase();
        String prepayId = "wx" + st.now().replaceAll("\\D", "") + md5(o.s("orderNo") + fen + nonce).substring(0, 18).toLowerCase();
        st.insert("prepays", new Rec().with("orderNo", o.s("orderNo")).with("prepayId", prepayId).with("totalFee", fen));
        String sign = md5("appid=" + Constant.APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + m.s("mchId")
                + "&prepayid=" + prepayId + "&timestamp=" + time + "&key=" + m.s("key"));
        return Api.ok("appid", Constant.APP_ID, "partnerid", m.s("mchId"), "prepayid", prepayId, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", time, "sign", sign);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes an order of the given kind for the user, delivered to the address consigneeId, of the
     * product attributes and quantities attrNum = {attributeId, num, attributeId, num, ...}; it
     * starts unpaid (points orders paid). Prices come from the attributes.
     */
    static Rec newOrder(Store st, String userId, String orderType, String consigneeId, String... attrNum) {
        Rec a = st.byId("addresses", consigneeId);
        Rec o = new Rec().with("id", st.newId()).with("userId", userId).with("orderType", orderType)
                .with("orderStatus", BOOKED.equals(orderType) || SERVICE.equals(orderType) ? "9" : POINTS.equals(orderType) ? "3" : "1")
                .with("consigneeId", consigneeId)
                .with("consigneeName", a == null ? "" : a.s("consigneeName")).with("consigneeTel", a == null ? "" : a.s("consigneeTel"))
                .with("consigneeAddress", a == null ? "" : a.s("regionAddress") + a.s("detailAddress"));
        o.put("orderNo", "N" + o.s("id"));
        o.put("payOrderNo", o.s("orderNo"));
        BigDecimal total = BigDecimal.ZERO;
        int sum = 0;
        List<String> an = Arrays.asList(attrNum);
        for (int i = 0; i + 1 < an.size(); i += 2) {
            Rec at = st.byId("attributes", an.get(i));
            Rec p = st.byId("products", at.s("productId"));
            int n = Integer.parseInt(an.get(i + 1));
            String price = POINTS.equals(orderType) ? String.valueOf(new BigDecimal(at.s("salePrice")).intValue()) : at.s("salePrice");
            st.insert("orderProducts", new Rec().with("orderId", o.s("id")).with("productId", p.s("id"))
                    .with("productAttributeId", at.s("id")).with("productName", p.s("productName")).with("productPic", p.s("productPic"))
                    .with("attributePic", at.s("attributePic")).with("attributeValue", at.s("attributeValue"))
                    .with("productPrice", price).with("productNum", String.valueOf(n)));
            total = total.add(new BigDecimal(price).multiply(new BigDecimal(n)));
            sum += n;
            if (i == 0) {
                o.with("serviceName", p.s("productName")).with("shopId", p.s("shopId"));
            }
        }
        o.with("productSum", String.valueOf(sum)).with("orderPrice", total.toPlainString()).with("transportPrice", "0")
                .with("couponPrice", "0").with("actulPayPrice", total.toPlainString());
        return st.insert("orders", o);
    }
}
