/*
 * Stand-in backend's state (seeded from seed.json) and its SOAP methods; part of the backend stand-in (see BackendServer).
 * A method is looked up as "METHOD:REQTYPE" first, then as "METHOD"; all but the open ones authenticate MOBILENO + SMSPWD.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class State {

    public record Call(String method, Map<String, String> fields) {}

    interface Method { JsonObject run(Map<String, String> f, JsonObject user); }

    private final Gson gson = new Gson();
    final Random random = new SecureRandom();
    final JsonObject seed;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Method> methods = new HashMap<>();
    final Set<String> open = new HashSet<>();
    private final Map<String, String> pendingOtp = new HashMap<>(), lastOtp = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<Map<String, String>> errorReports = new ArrayList<>();
    int trnNo = 10000;

    State(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(s(u.getAsJsonObject(), "userId"), u.getAsJsonObject());

        open.add("DoLogin");
        open.add("ErrorLog");
        methods.put("DoLogin", (f, u) -> login(f));
        methods.put("VerifyLoginOTP", this::verifyLoginOtp);
        methods.put("UpdateToken", (f, u) -> {
            u.addProperty("notifyKey", f.getOrDefault("TOKEN", ""));
            return ok("Token updated successfully");
        });
        methods.put("GetAppVersion", (f, u) -> ok(s(seed, "appVersion")));
        methods.put("GetNewsList", (f, u) -> list(seed.getAsJsonArray("news"), "No news found"));
        methods.put("GetServiceList", (f, u) -> list(seed.getAsJsonArray("operators"), "No operator found"));
        methods.put("GetStateList", (f, u) -> list(seed.getAsJsonArray("states"), "No state found"));
        methods.put("GetMemberList", (f, u) -> list(u.getAsJsonArray("members"), "No member found"));
        methods.put("GetLastRecharge", (f, u) -> list(u.getAsJsonArray("recharges"), "No record found"));
        methods.put("GetBalance", (f, u) -> balance(ok("Balance fetched successfully"), u));
        methods.put("DoRecharge", this::recharge);
        methods.put("RedeemRequest", this::redeem);
        methods.put("PGPaymentProcess", (f, u) -> err("Online payment is not available"));
        methods.put("ErrorLog", (f, u) -> {
            errorReports.add(f);
            System.out.println("crash report from " + f.get("FNAME") + ": " + f.get("ERROR"));
            return ok("Error logged successfully");
        });
        Bills.register(this);
        Ppi.register(this);
        Tiles.register(this);
        Eko.register(this);
        Aeps.register(this);
        PayScript.register(this);
        Reports.register(this);
    }

    /** Runs one SOAP method; returns the JSON that goes inside METHODResult. */
    synchronized String call(String method, Map<String, String> f) {
        calls.add(new Call(method, Collections.unmodifiableMap(f)));
        Method m = methods.getOrDefault(method + ":" + f.get("REQTYPE"), methods.get(method));
        JsonObject user = open.contains(method) ? null : userByPin(f.get("MOBILENO"), f.get("SMSPWD"));
        JsonObject r = m == null ? err("Unknown method " + method)
                : user == null && !open.contains(method) ? err("Invalid mobile number or SMS PIN, please login again")
                : m.run(f, user);
        JsonObject out = new JsonObject();
        out.add("MRRESP", r);
        return gson.toJson(out);
    }

    synchronized String logout(Map<String, String> f) {
        calls.add(new Call("DoLogout", Collections.unmodifiableMap(f)));
        // Logout is only recorded here: the fields are not checked and nothing is invalidated, so
        // later calls with the same MOBILENO and SMSPWD still authenticate.
        return "Logout successfully";
    }

    private JsonObject login(Map<String, String> f) {
        JsonObject u = users.get(f.getOrDefault("UID", ""));
        if (u == null || !s(u, "password").equals(f.get("PWD"))) return err("Invalid user id or password");
        String mobile = s(u, "mobile");
        boolean otp = "1".equals(f.get("OTPFLAG")) && u.has("otpRequired") && u.get("otpRequired").getAsBoolean();
        if (otp) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            pendingOtp.put(mobile, code);
            lastOtp.put(mobile, code);
            System.out.println("SMS to " + mobile + ": OTP " + code);
        }
        JsonObject r = ok(otp ? "OTP sent to your registered mobile number" : "Login successful");
        r.addProperty("FIRM", s(u, "firm"));
        r.addProperty("BAL", money(u.get("balance").getAsDouble()));
        r.addProperty("MEMBERTYPE", s(u, "memberType"));
        r.addProperty("RTLEVEL", s(u, "rtLevel"));
        r.addProperty("MOBNO", mobile);
        r.addProperty("SMSPWD", s(u, "smsPin"));
        r.addProperty("MEMBERCODE", s(u, "memberCode"));
        r.addProperty("CHATTITLE", s(u, "chatTitle"));
        r.addProperty("NOTIFYKEY", s(u, "notifyKey"));
        r.addProperty("OTPSTATUS", otp ? 1 : 0);
        r.addProperty("FIRMCITY", s(u, "city"));
        r.addProperty("FIRMADDRESS", s(u, "address"));
        r.addProperty("PINCODE", s(u, "pincode"));
        r.addProperty("STATEID", u.get("stateId").getAsInt());
        r.addProperty("CUEMAIL", s(u, "email"));
        r.addProperty("REQUIREDSMSPIN", u.has("requiredSmsPin") && u.get("requiredSmsPin").getAsBoolean() ? "TRUE" : "FALSE");
        r.addProperty("DMR", u.get("dmr").getAsInt());
        r.addProperty("DISCOUNT", money(num(u, "discount")));
        r.addProperty("OUTSTANDING", money(num(u, "outstanding")));
        r.addProperty("SERVICES", String.join(",", gson.fromJson(u.get("services"), String[].class)));
        return r;
    }

    private JsonObject verifyLoginOtp(Map<String, String> f, JsonObject u) {
        String mobile = s(u, "mobile");
        String otp = pendingOtp.get(mobile);
        if (otp == null || !otp.equals(f.get("OTP"))) return err("Invalid OTP");
        pendingOtp.remove(mobile);
        return ok("OTP verified successfully");
    }

    private JsonObject recharge(Map<String, String> f, JsonObject u) {
        JsonObject op = null;
        for (JsonElement e : seed.getAsJsonArray("operators"))
            if (s(e.getAsJsonObject(), "SMSCODE").equalsIgnoreCase(f.getOrDefault("OPRCODE", ""))) op = e.getAsJsonObject();
        double amount;
        try {
            amount = Double.parseDouble(f.getOrDefault("AMT", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        double bal = u.get("balance").getAsDouble();
        if (op == null) return err("Invalid operator");
        if (amount <= 0) return err("Invalid amount");
        if (amount > bal) return err("Insufficient balance. Your balance is Rs " + money(bal));
        u.addProperty("balance", bal - amount);
        JsonObject row = new JsonObject();
        row.addProperty("TRNNO", String.valueOf(++trnNo));
        row.addProperty("SERNAME", s(op, "SERVICENAME"));
        row.addProperty("CUSTNO", f.get("CUSTMOBNO"));
        row.addProperty("AMT", money(amount));
        row.addProperty("STATUS", "Success");
        row.addProperty("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
        row.addProperty("OPRID", String.valueOf(100000000 + random.nextInt(900000000)));
        row.addProperty("STATUSMSG", "Recharge successful");
        row.addProperty("SERID", s(op, "SERVICEID"));
        row.addProperty("SERTYPE", s(op, "SERVICETYPE"));
        if (!u.has("recharges")) u.add("recharges", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(row);
        list.addAll(u.getAsJsonArray("recharges"));
        u.add("recharges", list);
        return balance(ok("Recharge of Rs " + money(amount) + " to " + f.get("CUSTMOBNO") + " is successful. Transaction no "
                + trnNo), u);
    }

    private JsonObject redeem(Map<String, String> f, JsonObject u) {
        double discount = num(u, "discount");
        if (discount <= 0) return err("No commission to redeem");
        u.addProperty("balance", u.get("balance").getAsDouble() + discount);
        u.addProperty("discount", 0);
        return balance(ok("Rs " + money(discount) + " commission redeemed to your wallet"), u);
    }

    JsonObject balance(JsonObject r, JsonObject u) {
        r.addProperty("BALANCE", money(u.get("balance").getAsDouble()));
        r.addProperty("DISCOUNT", money(num(u, "discount")));
        return r;
    }

    JsonObject userByPin(String mobile, String pin) {
        for (JsonObject u : users.values())
            if (s(u, "mobile").equals(mobile) && s(u, "smsPin").equals(pin)) return u;
        return null;
    }

    static JsonObject list(JsonArray rows, String none) {
        if (rows == null || rows.isEmpty()) return err(none);
        JsonObject r = new JsonObject();
        r.addProperty("STCODE", "0");
        r.add("STMSG", rows.deepCopy());
        return r;
    }

    static JsonObject ok(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("STCODE", "0");
        r.addProperty("STMSG", msg);
        return r;
    }

    static JsonObject err(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("STCODE", "1");
        r.addProperty("STMSG", msg);
        return r;
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    // Read by tests (through BackendServer).
    public synchronized double balanceOf(String userId) { return users.get(userId).get("balance").getAsDouble(); }
    public synchronized String lastOtpFor(String mobile) { return lastOtp.get(mobile); }
    public synchronized List<Call> calls() { return new ArrayList<>(calls); }
    public synchronized List<Map<String, String>> errorReports() { return new ArrayList<>(errorReports); }

    public synchronized List<Map<String, String>> rechargesOf(String userId) {
        return rowsOf(userId, "recharges");
    }

    public synchronized List<Map<String, String>> rowsOf(String userId, String key) {
        List<Map<String, String>> out = new ArrayList<>();
        JsonArray rows = users.get(userId).getAsJsonArray(key);
        if (rows != null) for (JsonElement e : rows) {
            Map<String, String> row = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> row.put(x.getKey(), x.getValue().getAsString()));
            out.add(row);
        }
        return out;
    }
}
