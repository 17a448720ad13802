// Stand-in for the app's backend: the catalogue endpoints (product lists with their filters and
// sorting, search, product details, comments, the nearest station, collections, and the shop and
// points-mall pages of the older screens), answered from the Store.
// Products carry kindId, brandId and shopId ("shops" id, or the points mall's id for products
// with "points": true, which are listed only when their shop is asked for). Comments are the
// "evaluations" records: productId, userId, evaluateLevel, evaluateComment, createDate.
// Collections ("collections"): userId, productId.
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CatalogApi {

    static void register(StandInServer s, final Store st) {
        // The brands of the kind's products (the kind or its second-level kinds).
        s.on(ConstantUrl.GETALLBRANDS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = new ArrayList<>();
                for (Rec b : st.t("brands")) {
                    for (Rec p : st.where("products", "brandId", b.s("id"))) {
                        if (inKind(st, p, f.get("kindId"))) {
                            list.add(b.pick("id", "brandName"));
                            break;
                        }
                    }
                }
                return Api.ok("brand", list);
            }
        });
        s.on(ConstantUrl.GETSORTRULES, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("orderBy", Api.pick(st.t("sortRules"), "label", "value"));
            }
        });
        s.on(ConstantUrl.GETPRODUCTLISTBYCONDITIONS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("productList", page(products(st, f), f));
            }
        });
        // GETALLPRO = GATALLPRODUCT: search by name, or a shop's products by kind and brands.
        s.on(ConstantUrl.GATALLPRODUCT, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("product", page(products(st, f), f));
            }
        });
        s.on(ConstantUrl.GETPRODUCTDETAILS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec p = st.byId("products", f.get("id"));
                if (p == null) {
                    return Api.fail("商品不存在");
                }
                Rec kind = st.byId("kinds", p.s("kindId"));
                List<Rec> relevant = new ArrayList<>();
                for (Rec o : st.t("products")) {
                    Rec k = st.byId("kinds", o.s("kindId"));
                    if (o != p && kind != null && k != null && k.s("fatherId").equals(kind.s("fatherId"))) {
                        relevant.add(detail(st, o));
                    }
                }
                boolean collected = !collections(st, f.get("user.id"), p.s("id")).isEmpty();
                return Api.ok("product", detail(st, p).with("productDetail", p.s("productDetail"))
                        .with("isCollection", collected ? "1" : "0").with("relevantProductList", relevant));
            }
        });
        // The station nearest to the given position.
        s.on(ConstantUrl.GETNEARSTATION, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                double lat = Double.parseDouble(f.get("latitude")), lng = Double.parseDouble(f.get("longitude"));
                Rec best = null;
                double min = Double.MAX_VALUE;
                for (Rec o : st.t("stations")) {
                    double dy = Double.parseDouble(o.s("latitude")) - lat, dx = Double.parseDouble(o.s("longitude")) - lng;
                    if (dx * dx + dy * dy < min) {
                        min = dx * dx + dy * dy;
                        best = o;
                    }
                }
                return Api.ok("office", best == null ? null : best.pick("name", "officePic", "orderNum", "address"));
            }
        });
        StandInServer.Handler comments = new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = new ArrayList<>();
                for (Rec e : st.where("evaluations", "productId", f.get("id"))) {
                    Rec u = st.byId("users", e.s("userId"));
                    list.add(0, e.pick("createDate", "evaluateComment", "evaluateLevel")
                            .with("user", u == null ? null : AccountApi.user(u)));
                }
                return Api.ok("evaluate", page(list, f));
            }
        };
        s.on(ConstantUrl.GETCOMMENTS, comments);
        s.on(ConstantUrl.GETPRODUCTEVENT, comments);
        s.on(ConstantUrl.COLLECTPRODUCTS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                if (st.byId("products", f.get("productId")) == null) {
                    return Api.fail("商品不存在");
                }
                if (collections(st, f.get("user.id"), f.get("productId")).isEmpty()) {
                    st.insert("collections", new Rec().with("userId", f.get("user.id")).with("productId", f.get("productId")));
                }
                return Api.ok();
            }
        });
        s.on(ConstantUrl.DELETECOLLECT, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                st.t("collections").removeAll(collections(st, f.get("user.id"), f.get("productId")));
                return Api.ok();
            }
        });
        // The user's collected products, the latest first.
        s.on(ConstantUrl.MYCOLLECT, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = new ArrayList<>();
                for (Rec c : st.where("collections", "userId", f.get("user.id"))) {
                    list.add(0, new Rec().with("ccsdProduct", HomeApi.productItem(st, st.byId("products", c.s("productId")))));
                }
                return Api.ok("collectionList", page(list, f));
            }
        });
        s.on(ConstantUrl.CLEARCOLLECTION, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                st.t("collections").removeAll(st.where("collections", "userId", f.get("user.id")));
                return Api.ok();
            }
        });
        // A product with its attributes (ProductDetailbean), for the attribute sheets.
        s.on(ConstantUrl.GETSHOPPRODUCTDETAIL, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec p = st.byId("products", f.get("id"));
                if (p == null) {
                    return Api.fail("商品不存在");
                }
                List<Rec> attributes = new ArrayList<>();
                for (Rec a : st.where("attributes", "productId", p.s("id"))) {
                    attributes.add(a.pick("id", "attributeName", "attributeValue", "attributePic", "salePrice", "stockNum")
                            .with("saleNum", p.s("saleNum")).with("productName", p.s("productName")));
                }
                return Api.ok("product", detail(st, p).with("productDetail", p.s("productDetail"))
                        .with("attributesList", attributes));
            }
        });
        // The kinds and the brands of a shop's products.
        s.on(ConstantUrl.GETSHOPALLKIND, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("kind", ofShop(st, "kinds", "kindId", f.get("id"), "id", "kindName"));
            }
        });
        s.on(ConstantUrl.GETSHOPALLBRAND, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("brand", ofShop(st, "brands", "brandId", f.get("id"), "id", "brandName"));
            }
        });
    }

    /**
     * The products matching the form: shopId (else the products not sold for points), kindId
     * (the kind or its father), productName (contained), brandIdList (comma-separated), ordered by
     * orderByType (a sortRules value).
     */
    private static List<Rec> products(Store st, Map<String, String> f) {
        String shopId = f.get("shopId"), name = f.get("productName"), brands = f.get("brandIdList");
        List<Rec> list = new ArrayList<>();
        for (Rec p : st.t("products")) {
            if ((shopId == null ? !"true".equals(p.s("points")) : shopId.equals(p.s("shopId")))
                    && (f.get("kindId") == null || inKind(st, p, f.get("kindId")))
                    && (name == null || p.s("productName").contains(name))
                    && (brands == null || Arrays.asList(brands.split(",")).contains(p.s("brandId")))) {
                list.add(HomeApi.productItem(st, p));
            }
        }
        final String order = f.containsKey("orderByType") ? f.get("orderByType") : "";
        if (!order.isEmpty() && !order.equals("default")) {
            Collections.sort(list, new Comparator<Rec>() {
                @Override
                public int compare(Rec a, Rec b) {
                    if (order.equals("saleNum")) {
                        return Long.compare(Long.parseLong(b.s("saleNum")), Long.parseLong(a.s("saleNum")));
                    }
                    int c = Double.compare(Double.parseDouble(a.s("minPrice")), Double.parseDouble(b.s("minPrice")));
                    return order.equals("priceDesc") ? -c : c;
                }
            });
        }
        return list;
    }

    private static boolean inKind(Store st, Rec p, String kindId) {
        Rec k = st.byId("kinds", p.s("kindId"));
        return p.s("kindId").equals(kindId) || k != null && k.s("fatherId").equals(kindId);
    }

    /** {count, pageSize, list}: one page of the list. */
    private static Rec page(List<Rec> all, Map<String, String> f) {
        return Api.obj("count", all.size(), "pageSize", Api.num(f, "pageSize", 10), "list", Api.page(all, f));
    }

    /** A product as NewProductDetailsBean / ProductDetailbean: its pictures, sales and lowest price. */
    private static Rec detail(Store st, Rec p) {
        return p.pick("id", "productName", "productRound1", "productRound2", "productRound3", "saleNum")
                .with("minPrice", HomeApi.minPrice(st, p.s("id")));
    }

    private static List<Rec> collections(Store st, String userId, String productId) {
        List<Rec> list = st.where("collections", "userId", userId);
        for (Iterator<Rec> it = list.iterator(); it.hasNext(); ) {
            if (!it.next().s("productId").equals(productId)) {
                it.remove();
            }
        }
        return list;
    }

    /** The records of a table (kinds, brands) that the shop's products use, in table order. */
    private static List<Rec> ofShop(Store st, String table, String field, String shopId, String... keys) {
        List<Rec> list = new ArrayList<>();
        for (Rec r : st.t(table)) {
            for (Rec p : st.where("products", "shopId", shopId)) {
                if (p.s(field).equals(r.s("id"))) {
                    list.add(r.pick(keys));
                    break;
                }
            }
        }
        return list;
    }
}
