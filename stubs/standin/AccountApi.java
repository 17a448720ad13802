// Stand-in for the app's backend: account endpoints (login, registration, password and phone
// changes, profile, agreement, points), answered from the users, codes and points in the Store.
package standin;

import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;

import java.util.List;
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
        // Verification codes (st.sendCode), registration, agreement, password, phone and profile changes.
        StandInServer.Handler sendCode = new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                st.sendCode(f.get("mobile"));
                return Api.ok();
            }
        };
        s.on(ConstantUrl.GETVERYCODE, sendCode);
        s.on(ConstantUrl.PERSON_GETVERYCODE, sendCode);
        // The new user lives in the city the app located (areaName).
        s.on(ConstantUrl.SUBMITREGISTERINFO, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                if (!st.checkCode(f.get("mobile"), f.get("verificationCode"))) {
                    return Api.fail("验证码错误");
                }
                if (st.find("users", "mobile", f.get("mobile")) != null) {
                    return Api.fail("该手机号已注册");
                }
                st.insert("users", new Rec().with("mobile", f.get("mobile")).with("password", f.get("password"))
                        .with("name", "").with("sex", "").with("photo", "").with("city", f.get("areaName")));
                return Api.ok();
            }
        });
        s.on(ConstantUrl.GETCONTRACT, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                List<Rec> all = st.t("agreements");
                return all.isEmpty() ? Api.fail("暂无协议") : Api.ok("userAgreement", all.get(all.size() - 1).pick("content"));
            }
        });
        // From the login screen no id is stored: the account is the one of the verified phone.
        s.on(ConstantUrl.CHANGPASSWORD, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                if (!st.checkCode(f.get("mobile"), f.get("verificationCode"))) {
                    return Api.fail("验证码错误");
                }
                Rec u = st.find("users", "mobile", f.get("mobile"));
                if (u == null) {
                    return Api.fail("该手机号未注册");
                }
                u.put("password", f.get("password"));
                return Api.ok();
            }
        });
        s.on(ConstantUrl.CHANGEUSERPHONE, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec u = st.byId("users", f.get("id"));
                if (u == null) {
                    return Api.fail("用户不存在");
                }
                if (!st.checkCode(f.get("mobile"), f.get("verificationCode"))) {
                    return Api.fail("验证码错误");
                }
                if (!u.s("password").equals(f.get("password"))) {
                    return Api.fail("密码错误");
                }
                if (st.find("users", "mobile", f.get("mobile")) != null) {
                    return Api.fail("该手机号已注册");
                }
                u.put("mobile", f.get("mobile"));
                return Api.ok();
            }
        });
        // Only the fields sent change.
        s.on(ConstantUrl.changePersonalInfo, new StandInServer.Handler() {
            @Override
            public Object handle(Map<String, String> f) {
                Rec u = st.byId("users", f.get("id"));
                if (u == null) {
                    return Api.fail("用户不存在");
                }
                for (String k : new String[]{"name", "photo", "sex", "province", "city", "area"}) {
                    if (f.containsKey(k)) {
                        u.put(k, f.get(k));
                    }
                }
                return Api.ok();
            }
        });
    }

    /** A user as the app sees it (UserInfoBean): no password; areaName joins province, city, area. */
    static Rec user(Rec u) {
        return u.pick("id", "name", "mobile", "photo", "sex")
                .with("areaName", u.s("province") + u.s("city") + u.s("area"));
    }
}
