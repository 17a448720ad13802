// Stand-in for the app's backend: the reply envelope and form readers shared by its endpoints.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Api {
    private Api() {
    }

    /** {"success":true,"msg":"操作成功", k1:v1, ...} */
    static Rec ok(Object... kv) {
        Rec r = new Rec().with("success", true).with("msg", "操作成功");
        r.putAll(obj(kv));
        return r;
    }

    /** {"success":false,"msg":msg} */
    static Rec fail(String msg) {
        return new Rec().with("success", false).with("msg", msg);
    }

    /** A reply object from key/value pairs. */
    static Rec obj(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    static int num(Map<String, String> f, String key, int def) {
        try {
            return Integer.parseInt(f.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The page asked for by pageNo (or pageNO, from 1) and pageSize (default 10). */
    static <T> List<T> page(List<T> all, Map<String, String> f) {
        int size = Math.max(1, num(f, "pageSize", 10));
        int from = (Math.max(1, num(f, "pageNo", num(f, "pageNO", 1))) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** Each record cut to the given keys. */
    static List<Rec> pick(List<Rec> list, String... keys) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : list) {
            out.add(r.pick(keys));
        }
        return out;
    }
}
