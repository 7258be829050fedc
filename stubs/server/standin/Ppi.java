/*
 * Stand-in for the PPI wallet: the backend's PSPPI_* SOAP methods (merchant onboarding, partner parameters) and the
 * partner's REST API that it.services.pspwdmt's ApiInterface calls (token, remitter, banks, beneficiaries, transfer
 * OTP and transfer). Part of the backend stand-in (see BackendServer); seed data under "ppi" in seed.json.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Ppi {

    private static final String[] ONBOARDING = {"MID", "MNAME", "MFIRMNAME", "MPHON", "MEMAIL", "MADD", "MPCODE", "MPAN", "MSTATE"};
    private static final Map<String, String> tokens = new HashMap<>(), otps = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> pending = new HashMap<>();

    private Ppi() {}

    static void register(State st) {
        tokens.clear();
        otps.clear();
        pending.clear();
        st.methods.put("PSPPI_MonBoarding", (f, u) -> {
            JsonObject m = merchant(st, u).deepCopy(), r = State.ok("");
            m.addProperty("TFAS", m.remove("onboarded") != null ? 1 : 0);
            if (!m.has("MSTATENAME")) m.addProperty("MSTATENAME", stateName(st, State.s(u, "stateId")));
            for (String[] k : new String[][]{{"MID", "memberCode"}, {"MFIRMNAME", "firm"}, {"MPHON", "mobile"},
                    {"MEMAIL", "email"}, {"MADD", "address"}, {"MPCODE", "pincode"}})
                if (!m.has(k[0])) m.addProperty(k[0], State.s(u, k[1]));
            r.add("STMSG", m);
            return r;
        });
        st.methods.put("PSPPI_MonBoardingUpdate", (f, u) -> {
            for (String k : ONBOARDING) if (f.getOrDefault(k, "").isEmpty()) return State.err(k + " is required");
            if (!stateName(st, f.get("MSTATEID")).equalsIgnoreCase(f.get("MSTATE"))) return State.err("Invalid state");
            JsonObject m = merchant(st, u);
            for (String k : ONBOARDING) m.addProperty(k, f.get(k));
            m.addProperty("MSTATENAME", f.get("MSTATE"));
            m.addProperty("onboarded", true);
            return State.ok("Merchant onboarded for PPI wallet");
        });
        st.methods.put("PSPPI_GetParameter", (f, u) -> {
            if (!merchant(st, u).has("onboarded")) return State.err("Please complete PPI wallet onboarding first");
            JsonObject p = new JsonObject(), r = State.ok("");
            p.addProperty("PID", State.s(ppi(st), "partnerId"));
            p.addProperty("PKEY", State.s(ppi(st), "partnerApiKey"));
            r.add("STMSG", p);
            return r;
        });
    }

    /** The partner REST API: path after /api/ppi/, the request headers and the form body; the JSON reply. */
    static String rest(State st, String path, Map<String, ? extends java.util.List<String>> headers, String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        for (String h : new String[]{"Token", "Partner-Id", "Api-Key"})
            f.put(h, headers.containsKey(h) ? headers.get(h).get(0) : "");
        synchronized (st) {
            return new Gson().toJson(restCall(st, path, f));
        }
    }

    private static JsonObject restCall(State st, String path, Map<String, String> f) {
        JsonObject p = ppi(st);
        String mc = f.getOrDefault("merchant_code", "");
        if (!State.s(p, "partnerId").equals(f.get("Partner-Id")) || !State.s(p, "partnerApiKey").equals(f.get("Api-Key")))
            return fail("Invalid partner credentials");
        if (path.equals("token")) {
            if (st.users.values().stream().noneMatch(u -> State.s(u, "memberCode").equals(mc))) return fail("Invalid merchant code");
            // Tokens here never expire and are not tied to a session; each one stays valid for its
            // merchant code until register clears the map.
            String token = Long.toHexString(st.random.nextLong());
            tokens.put(token, mc);
            JsonObject r = done("Token generated");
            r.addProperty("token", token);
            return r;
        }
        if (!mc.equals(tokens.get(f.get("Token")))) return fail("Invalid token");
        if (path.equals("banks")) {
            JsonArray banks = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("banks")) {
                JsonObject b = new JsonObject();
                b.addProperty("id", State.s(e.getAsJsonObject(), "BANKID"));
                b.addProperty("bankname", State.s(e.getAsJsonObject(), "BANKNAME"));
                b.addProperty("ifsc", State.s(e.getAsJsonObject(), "IFSC"));
                banks.add(b);
            }
            return data(done("Bank list"), banks);
        }
        String mobile = f.getOrDefault("mobile", "");
        JsonObject rem = null;
        for (JsonElement e : p.getAsJsonArray("remitters"))
            if (State.s(e.getAsJsonObject(), "mobile").equals(mobile)) rem = e.getAsJsonObject();
        if (rem == null) return fail("Remitter " + mobile + " is not registered");
        JsonArray benes = rem.getAsJsonArray("beneficiaries");
        switch (path) {
            case "remitter/query": {
                JsonObject d = rem.deepCopy();
                d.remove("beneficiaries");
                return data(done("Remitter found"), d);
            }
            case "beneficiary/list":
                return benes.isEmpty() ? fail("No beneficiary added") : data(done("Beneficiary list"), benes.deepCopy());
            case "beneficiary/add": {
                JsonObject bank = null;
                for (JsonElement e : st.seed.getAsJsonArray("banks"))
                    if (State.s(e.getAsJsonObject(), "BANKID").equals(f.get("bank_id"))) bank = e.getAsJsonObject();
                String acc = f.getOrDefault("account_no", ""), ifsc = f.getOrDefault("ifsc", "").toUpperCase();
                String name = f.getOrDefault("name", "");
                if (bank == null) return fail("Please select a bank");
                if (!acc.matches("\\d{9,18}")) return fail("Invalid account number");
                if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return fail("Invalid IFSC");
                if (name.isEmpty()) return fail("Beneficiary name is required");
                for (JsonElement e : benes)
                    if (State.s(e.getAsJsonObject(), "account_no").equals(acc)) return fail("Beneficiary already added");
                JsonObject b = new JsonObject();
                b.addProperty("bene_id", String.valueOf(++st.trnNo));
                b.addProperty("name", name);
                b.addProperty("bank_name", State.s(bank, "BANKNAME"));
                b.addProperty("account_no", acc);
                b.addProperty("ifsc", ifsc);
                benes.add(b);
                return done("Beneficiary " + name + " added");
            }
        }
        JsonObject bene = null;
        for (JsonElement e : benes)
            if (State.s(e.getAsJsonObject(), "bene_id").equals(f.get("bene_id"))) bene = e.getAsJsonObject();
        double amount;
        try {
            amount = Double.parseDouble(f.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (bene == null) return fail("Invalid beneficiary");
        if (amount <= 0) return fail("Invalid amount");
        boolean loadPay = path.startsWith("loadpay");
        JsonObject user = null;
        for (JsonObject u : st.users.values()) if (State.s(u, "memberCode").equals(mc)) user = u;
        double from = loadPay ? user.get("balance").getAsDouble() : State.num(rem, "wallet_balance");
        if (amount > from) return fail("Insufficient " + (loadPay ? "balance" : "wallet balance") + ": Rs " + State.money(from));
        if (path.endsWith("otp")) {
            String otp = String.format("%06d", st.random.nextInt(1_000_000)), stateResp = Long.toHexString(st.random.nextLong());
            JsonObject t = new JsonObject();
            t.addProperty("stateresp", stateResp);
            t.addProperty("otp", otp);
            t.addProperty("key", path + "|" + f.get("bene_id") + "|" + amount);
            pending.put(mobile, t);
            otps.put(mobile, otp);
            System.out.println("SMS to " + mobile + ": OTP " + otp);
            JsonObject r = done("OTP sent to " + mobile);
            r.addProperty("stateresp", stateResp);
            return r;
        }
        JsonObject t = pending.get(mobile);
        if (t == null || !State.s(t, "stateresp").equals(f.get("stateresp"))
                || !State.s(t, "key").equals(path + "/otp|" + f.get("bene_id") + "|" + amount)) return fail("Transaction expired, please resend OTP");
        if (!State.s(t, "otp").equals(f.get("otp"))) return fail("Invalid OTP");
        pending.remove(mobile);
        if (loadPay) user.addProperty("balance", from - amount);
        else rem.addProperty("wallet_balance", State.money(from - amount));
        rem.addProperty("can_deposite", "1");
        rem.remove("deposite_amount");
        JsonObject d = new JsonObject();
        d.addProperty("txn_id", String.valueOf(++st.trnNo));
        d.addProperty("status", "Success");
        d.addProperty("amount", State.money(amount));
        d.addProperty("bene_name", State.s(bene, "name"));
        d.addProperty("account_no", State.s(bene, "account_no"));
        return data(done("Rs " + State.money(amount) + " transferred to " + State.s(bene, "name") + ". Txn id " + st.trnNo), d);
    }

    private static JsonObject ppi(State st) {
        return st.seed.getAsJsonObject("ppi");
    }

    private static JsonObject merchant(State st, JsonObject u) {
        JsonObject all = ppi(st).getAsJsonObject("merchants");
        String mc = State.s(u, "memberCode");
        if (!all.has(mc)) all.add(mc, new JsonObject());
        return all.getAsJsonObject(mc);
    }

    private static String stateName(State st, String id) {
        for (JsonElement e : st.seed.getAsJsonArray("states"))
            if (State.s(e.getAsJsonObject(), "STID").equals(id)) return State.s(e.getAsJsonObject(), "STNM");
        return "";
    }

    private static JsonObject done(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("response_code", "1");
        r.addProperty("message", msg);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("response_code", "0");
        r.addProperty("message", msg);
        return r;
    }

    private static JsonObject data(JsonObject r, JsonElement d) {
        r.add("data", d);
        return r;
    }

    // Read by tests.
    public static String otpFor(String mobile) { return otps.get(mobile); }
}
