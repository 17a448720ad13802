// Stand-in for the app's backend: a news article (QUERY_ZIXUN) from the news in the Store, and
// join requests (JOININ), kept in the table "joins".
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.util.Map;

class NewsApi {

    static void register(StandInServer s, final Store st) {
        s.on(ConstantUrl.QUERY_ZIXUN, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec n = st.byId("news", f.get("id"));
                return n == null ? Api.fail("资讯不存在") : Api.ok("news", n.pick("id", "createDate", "newTitle",
                        "newPic", "newPic2", "newPic3", "newType").with("newDetail", n.s("newContent")));
            }
        });
        s.on(ConstantUrl.JOININ, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                st.insert("joins", new Rec().with("userId", f.get("user.id")).with("joinRole", f.get("joinRole"))
                        .with("userName", f.get("userName")).with("userTel", f.get("userTel")).with("remarks", f.get("remarks")));
                return Api.ok();
            }
        });
    }
}
