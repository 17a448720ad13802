// Stand-in for the app's backend: home page and category endpoints (banners, kinds, news,
// recommendations), answered from the catalogue in the Store.
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeApi {

    static void register(StandInServer s, final Store st) {
        // BANNER = GETBANNEERS: the banners of the asked city plus those for every city.
        s.on(ConstantUrl.BANNER, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                String city = f.containsKey("areaName") ? f.get("areaName") : "";
                List<Rec> list = new ArrayList<>();
                for (Rec b : st.t("banners")) {
                    if (b.s("areaName").isEmpty() || city.contains(b.s("areaName"))) {
                        list.add(b.pick("id", "bannerPic", "bannerText", "bannerTitle"));
                    }
                }
                return Api.ok("banner", list);
            }
        });
        s.on(ConstantUrl.ALLKINDDIVIDE, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("kindList", Api.pick(st.where("kinds", "fatherId", ""), "id", "kindName", "imgUrl"));
            }
        });
        s.on(ConstantUrl.GETSECONDDIVIDE, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                return Api.ok("kindList", Api.pick(st.where("kinds", "fatherId", f.get("id")), "id", "kindName", "imgUrl"));
            }
        });
        // ALLINFOLIST = INFOLIST: the news of one type, newest first; all of them unless a page
        // (pageNo, pageSize) is asked for.
        s.on(ConstantUrl.ALLINFOLIST, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = Api.pick(st.where("news", "newType", f.get("newType")),
                        "id", "createDate", "updateDate", "newTitle", "newPic", "newPic2", "newPic3", "isDisplay", "newType");
                Collections.sort(list, new Comparator<Rec>() {
                    @Override
                    public int compare(Rec a, Rec b) {
                        return b.s("createDate").compareTo(a.s("createDate"));
                    }
                });
                return Api.ok("news", f.containsKey("pageNo") || f.containsKey("pageSize") ? Api.page(list, f) : list);
            }
        });
        s.on(ConstantUrl.BANNERDETAILS, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec b = st.byId("banners", f.get("id"));
                return b == null ? Api.fail("广告不存在") : Api.ok("banner", b.pick("id", "bannerPic", "bannerText", "bannerTitle"));
            }
        });
        // Guess-you-like: the recommended products, best sellers first.
        s.on(ConstantUrl.RECOMMENDPRODUCT, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = new ArrayList<>();
                for (Rec p : st.where("products", "recommend", "true")) {
                    list.add(productItem(st, p));
                }
                Collections.sort(list, new Comparator<Rec>() {
                    @Override
                    public int compare(Rec a, Rec b) {
                        return Long.compare(Long.parseLong(b.s("saleNum")), Long.parseLong(a.s("saleNum")));
                    }
                });
                return Api.ok("productList", list);
            }
        });
    }

    /** A product as a list item (HomeRecommendItemBean / ProductItemBean): minPrice from its attributes. */
    static Rec productItem(Store st, Rec p) {
        return p.pick("id", "productName", "productPic", "productGrade", "saleNum").with("minPrice", minPrice(st, p.s("id")));
    }

    static String minPrice(Store st, String productId) {
        String min = null;
        for (Rec a : st.where("attributes", "productId", productId)) {
            if (min == null || Double.parseDouble(a.s("salePrice")) < Double.parseDouble(min)) {
                min = a.s("salePrice");
            }
        }
        return min;
    }
}
