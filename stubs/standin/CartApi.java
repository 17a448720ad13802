// Stand-in for the app's backend: cart endpoints, answered from the carts in the Store (one
// record per user, product attribute and quantity).
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CartApi {

    static void register(StandInServer s, final Store st) {
        // GETPRODUCTSLIST = GETUSERCARLIST: the user's cart lines with their product attribute.
        s.on(ConstantUrl.GETPRODUCTSLIST, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> list = new ArrayList<>();
                for (Rec c : st.where("carts", "userId", f.get("user.id"))) {
                    list.add(cartLine(st, c));
                }
                return Api.ok("cartList", list);
            }
        });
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
