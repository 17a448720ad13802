// Stand-in for the app's backend: one record of the stand-in server's state (a JSON object).
package standin;

import java.util.LinkedHashMap;

public class Rec extends LinkedHashMap<String, Object> {

    /** The value as text ("" when absent). */
    public String s(String key) {
        Object v = get(key);
        return v == null ? "" : v.toString();
    }

    public Rec with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** A copy holding only the given keys, in that order (the shape of one reply bean). */
    public Rec pick(String... keys) {
        Rec r = new Rec();
        for (String k : keys) {
            r.put(k, get(k));
        }
        return r;
    }
}
