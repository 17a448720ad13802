// Stand-in for the app's backend: the user's delivery addresses (table "addresses": userId,
// consigneeName, consigneeTel, regionAddress, detailAddress, consigneeLng, consigneeLat, isDefault
// "1"/"0") and coupons (table "coupons": userId, couponName, fullMoney, money, endDate, isUsed).
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class AddressApi {

    static void register(StandInServer s, final Store st) {
        // GETUSAEARADDRESS: a page of the user's addresses, the default first, then the newest.
        s.on(ConstantUrl.GETUSAEARADDRESS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> all = st.where("addresses", "userId", f.get("user.id"));
                Collections.sort(all, new Comparator<Rec>() {
                    @Override
                    public int compare(Rec a, Rec b) {
                        int d = b.s("isDefault").compareTo(a.s("isDefault"));
                        return d != 0 ? d : b.s("id").compareTo(a.s("id"));
                    }
                });
                return Api.ok("addressList", Api.obj("count", all.size(), "pageSize", Api.num(f, "pageSize", 10),
                        "list", Api.pick(Api.page(all, f), "id", "consigneeName", "consigneeTel", "regionAddress", "detailAddress", "isDefault")));
            }
        });
        // A user's first address becomes the default.
        s.on(ConstantUrl.ADDUSERADDRESS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                String user = f.get("user.id");
                if (st.byId("users", String.valueOf(user)) == null) {
                    return Api.fail("用户不存在");
                }
                Rec a = new Rec().with("userId", user).with("isDefault", st.where("addresses", "userId", user).isEmpty() ? "1" : "0");
                for (String k : new String[]{"consigneeName", "consigneeTel", "regionAddress", "detailAddress", "consigneeLng", "consigneeLat"}) {
                    a.put(k, f.containsKey(k) ? f.get(k) : "");
                }
                st.insert("addresses", a);
                return Api.ok();
            }
        });
        // Changes the fields sent; isDefault "1" makes it the user's only default address.
        s.on(ConstantUrl.UPDATEADDRESS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec a = st.byId("addresses", String.valueOf(f.get("id")));
                if (a == null) {
                    return Api.fail("地址不存在");
                }
                if ("1".equals(f.get("isDefault"))) {
                    for (Rec o : st.where("addresses", "userId", a.s("userId"))) {
                        o.put("isDefault", "0");
                    }
                }
                for (String k : new String[]{"consigneeName", "consigneeTel", "regionAddress", "detailAddress", "isDefault"}) {
                    if (f.containsKey(k)) {
                        a.put(k, f.get(k));
                    }
                }
                return Api.ok();
            }
        });
        s.on(ConstantUrl.delUserAddress, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec a = st.byId("addresses", String.valueOf(f.get("id")));
                if (a == null) {
                    return Api.fail("地址不存在");
                }
                st.t("addresses").remove(a);
                return Api.ok();
            }
        });
        s.on(ConstantUrl.GETUSERDEFAUL, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                for (Rec a : st.where("addresses", "userId", f.get("user.id"))) {
                    if ("1".equals(a.s("isDefault"))) {
                        return Api.ok("address", a.pick("id", "consigneeName", "consigneeTel", "regionAddress", "detailAddress"));
                    }
                }
                return Api.fail("暂无默认地址，请选择地址");
            }
        });
        // QUERYBENEFITS: a page of the user's coupons; couponNum is the amount, isUse / isOverdue "1"
        // when used / past its endDate.
        s.on(ConstantUrl.QUERYBENEFITS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> all = st.where("coupons", "userId", f.get("user.id"));
                List<Rec> list = new ArrayList<>();
                for (Rec c : Api.page(all, f)) {
                    list.add(Api.obj("id", c.s("id"), "couponNum", c.s("money"), "overDate", c.s("endDate"),
                            "isUse", "1".equals(c.s("isUsed")) ? "1" : "0", "isOverdue", overdue(st, c) ? "1" : "0"));
                }
                return Api.ok("userCoupon", Api.obj("count", all.size(), "pageSize", Api.num(f, "pageSize", 10), "list", list));
            }
        });
    }

    static boolean overdue(Store st, Rec coupon) {
        return coupon.s("endDate").compareTo(st.now().substring(0, 10)) < 0;
    }
}
