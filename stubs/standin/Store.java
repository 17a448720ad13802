// Stand-in for the app's backend: the server's state in memory. Tables of records (users,
// addresses, carts, orders, serviceOrders, evaluations, collections, points, coupons, ...) start
// from the seed file seed.json (the catalogue and one user); verification codes are kept per phone.
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

public class Store {
    private final Map<String, List<Rec>> tables;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private long lastId = System.currentTimeMillis();

    Store(String origin) {
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            String seed = new Scanner(in).useDelimiter("\\A").next().replace("{oss}", origin + "/ccsd/seed");
            tables = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(seed, new TypeToken<Map<String, List<Rec>>>() {
                    }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed", e);
        }
    }

    /** The live list of a table (created empty when new). */
    public synchronized List<Rec> t(String table) {
        List<Rec> l = tables.get(table);
        if (l == null) {
            tables.put(table, l = new ArrayList<>());
        }
        return l;
    }

    public synchronized Rec byId(String table, String id) {
        return find(table, "id", id);
    }

    /** The first record whose field equals value, or null. */
    public synchronized Rec find(String table, String field, String value) {
        for (Rec r : t(table)) {
            if (r.s(field).equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** The records whose field equals value (none for a null value, e.g. a field the app did not send). */
    public synchronized List<Rec> where(String table, String field, String value) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : t(table)) {
            if (r.s(field).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Adds a record, giving it an id and createDate when it has none. */
    public synchronized Rec insert(String table, Rec r) {
        if (r.s("id").isEmpty()) {
            r.put("id", newId());
        }
        if (r.s("createDate").isEmpty()) {
            r.put("createDate", now());
        }
        t(table).add(r);
        return r;
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Makes a new 6-digit code for the phone and "sends" it by printing it. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stand-in server] SMS to " + mobile + ": verification code " + code);
        return code;
    }

    /** The last code sent to the phone (for tests), or null. */
    public synchronized String code(String mobile) {
        return codes.get(mobile);
    }

    public synchronized boolean checkCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }
}
