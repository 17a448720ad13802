// Stand-in for the app's backend: cart endpoints, answered from the carts in the Store (one
// record per user, product attribute and quantity).
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartApi {

    static void register(StandInServer s, final Store st) {
        // GETPRODUCTSLIST = GETUSERCARLIST: the user's cart lines with their product attribute,
        // as one list (newer screens) and in "data" by shop (older screens).
        s.on(ConstantUrl.GETPRODUCTSLIST, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = new ArrayList<>();
                Map<String, Rec> shops = new LinkedHashMap<>();
                for (Rec c : st.where("carts", "userId", f.get("user.id"))) {
                    Rec line = cartLine(st, c);
                    list.add(line);
                    Rec shop = st.byId("shops", st.byId("products", st.byId("attributes", c.s("productAttributeId")).s("productId")).s("shopId"));
                    if (shop == null) {
                        continue;
                    }
                    if (!shops.containsKey(shop.s("id"))) {
                        shops.put(shop.s("id"), Api.obj("shopId", shop.s("id"), "shopName", shop.s("shopName"), "cartList", new ArrayList<Rec>()));
                    }
                    ((List<Rec>) shops.get(shop.s("id")).get("cartList")).add(line);
                }
                return Api.ok("cartList", list, "data", new ArrayList<>(shops.values()));
            }
        });
        // Adds to the user's cart: cartList [{productAttributeId, productNum}, ...] (newer screens,
        // JSON in single quotes) or one productAttributeId and productNum; an attribute already in
        // the cart gets the quantity added.
        s.on(ConstantUrl.SAVEUSERCAR, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                if (st.byId("users", String.valueOf(f.get("user.id"))) == null) {
                    return Api.fail("请先登录");
                }
                List<Map<String, String>> items;
                if (f.containsKey("cartList")) {
                    items = new Gson().fromJson(f.get("cartList"), new TypeToken<List<Map<String, String>>>() {
                    }.getType());
                } else {
                    items = Arrays.asList(f);
                }
                for (Map<String, String> i : items) {
                    if (st.byId("attributes", String.valueOf(i.get("productAttributeId"))) == null || count(i.get("productNum")) < 1) {
                        return Api.fail("商品信息有误");
                    }
                }
                for (Map<String, String> i : items) {
                    Rec c = null;
                    for (Rec r : st.where("carts", "userId", f.get("user.id"))) {
                        if (r.s("productAttributeId").equals(i.get("productAttributeId"))) {
                            c = r;
                        }
                    }
                    if (c == null) {
                        st.insert("carts", new Rec().with("userId", f.get("user.id"))
                                .with("productAttributeId", i.get("productAttributeId")).with("productNum", i.get("productNum")));
                    } else {
                        c.put("productNum", String.valueOf(count(c.s("productNum")) + count(i.get("productNum"))));
                    }
                }
                return Api.ok();
            }
        });
        // The number of pieces in the user's cart and their price.
        s.on(ConstantUrl.GETUSERCARSUM, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                int sum = 0;
                BigDecimal price = BigDecimal.ZERO;
                for (Rec c : st.where("carts", "userId", f.get("user.id"))) {
                    sum += count(c.s("productNum"));
                    price = price.add(linePrice(st, c));
                }
                return Api.ok("cartSum", sum, "cartPrice", price.toPlainString());
            }
        });
        // A cart line's new quantity: a whole number, 0 at least (the cart's minus stops at 0).
        s.on(ConstantUrl.UPDATEUSERCARNUM, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec c = st.byId("carts", String.valueOf(f.get("id")));
                int n = count(f.get("productNum"));
                if (c == null || n < 0) {
                    return Api.fail(c == null ? "购物车商品不存在" : "数量不正确");
                }
                c.put("productNum", String.valueOf(n));
                return Api.ok();
            }
        });
        // Removes the cart lines of the comma-separated cartIDList.
        s.on(ConstantUrl.delUserCartList, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<String> ids = Arrays.asList(String.valueOf(f.get("cartIDList")).split(","));
                for (Rec c : new ArrayList<>(st.t("carts"))) {
                    if (ids.contains(c.s("id"))) {
                        st.t("carts").remove(c);
                    }
                }
                return Api.ok();
            }
        });
    }

    /** A quantity as sent, or -1 when it is no whole number. */
    static int count(String n) {
        try {
            return Integer.parseInt(n.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A cart line's price: its attribute's salePrice times its quantity. */
    static BigDecimal linePrice(Store st, Rec c) {
        return new BigDecimal(st.byId("attributes", c.s("productAttributeId")).s("salePrice")).multiply(new BigDecimal(c.s("productNum")));
    }

    /** A cart record as CarShopList: id, productNum and its ccsdProductAttribute. */
    static Rec cartLine(Store st, Rec c) {
        return c.pick("id", "productNum").with("ccsdProductAttribute", attribute(st, c.s("productAttributeId")));
    }

    /** A product attribute as CcsdProductAttributeBean, with its product's name and sales. */
    static Rec attribute(Store st, String attributeId) {
        Rec a = st.byId("attributes", attributeId);
        Rec p = st.byId("products", a.s("productId"));
        return a.pick("productId", "attributeValue", "attributePic", "salePrice", "stockNum")
                .with("productName", p.s("productName")).with("saleNum", p.s("saleNum"));
    }
}
