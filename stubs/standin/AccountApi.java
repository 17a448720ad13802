// Stand-in for the app's backend: account endpoints (login, profile, points), answered from the
// users and points in the Store.
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.util.Map;

class AccountApi {

    static void register(StandInServer s, final Store st) {
        s.on(ConstantUrl.LOGIN, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec u = st.find("users", "mobile", f.get("mobile"));
                if (u == null) {
                    return Api.fail("该手机号未注册");
                }
                if (!u.s("password").equals(f.get("password"))) {
                    return Api.fail("密码错误");
                }
                return Api.ok("data", user(u));
            }
        });
        s.on(ConstantUrl.GETPERSONALINFO, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec u = st.byId("users", f.get("id"));
                return u == null ? Api.fail("用户不存在") : Api.ok("date", user(u));
            }
        });
        // QUERYCOIN = GETPOINT: the sum of the user's points records.
        s.on(ConstantUrl.QUERYCOIN, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                long sum = 0;
                for (Rec p : st.where("points", "userId", f.get("user.id"))) {
                    sum += Long.parseLong(p.s("integral"));
                }
                return Api.ok("integralSum", sum);
            }
        });
    }

    /** A user as the app sees it (UserInfoBean): no password; areaName joins province, city, area. */
    static Rec user(Rec u) {
        return u.pick("id", "name", "mobile", "photo", "sex")
                .with("areaName", u.s("province") + u.s("city") + u.s("area"));
    }
}
