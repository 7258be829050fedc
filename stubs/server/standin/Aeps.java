/*
 * Stand-in backend: credit-card bill payment (PSCC_*), AEPS (PSAadharpay_*, PS_LocationUpdate) and micro-ATM (PSMATM_*).
 * Customers' bank accounts are seed.json "aepsAccounts" (Aadhaar number + bank IIN); AEPS rows go to the user's "aepsTransactions".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static standin.State.err;
import static standin.State.list;
import static standin.State.money;
import static standin.State.ok;
import static standin.State.s;

public final class Aeps {
    private static final Map<String, String> lastOtp = new HashMap<>();
    private final State st;
    private final Map<String, Map<String, String>> ccPending = new HashMap<>(), matmPending = new HashMap<>();

    private Aeps(State st) {
        this.st = st;
    }

    static void register(State st) {
        Aeps a = new Aeps(st);
        st.methods.put("PSCC_Transaction", a::ccTransaction);
        st.methods.put("PSCC_TransactionUpdate", a::ccUpdate);
        st.methods.put("PSAadharpay_GetBankList", (f, u) -> list(st.seed.getAsJsonArray("aepsBanks"), "No bank found"));
        st.methods.put("PSAadharpay_Checkout", a::checkout);
        st.methods.put("PS_LocationUpdate", (f, u) -> {
            if (f.getOrDefault("LT", "").isEmpty() || f.getOrDefault("LONG", "").isEmpty()) return err("Invalid location");
            u.addProperty("latitude", f.get("LT"));
            u.addProperty("longitude", f.get("LONG"));
            return ok("Location updated successfully");
        });
        st.methods.put("PSAadharpay_MemberOnboard", (f, u) -> {
            JsonObject m = new JsonObject();
            m.addProperty("REFNO", "OB" + (++st.trnNo));
            m.addProperty("PID", "PS" + s(u, "memberCode"));
            m.addProperty("JWTKEY", a.key());
            JsonObject r = ok("");
            r.add("STMSG", m);
            u.addProperty("onboardRef", s(m, "REFNO"));
            return r;
        });
        st.methods.put("PSAadharpay_MemberOnboardUpdate", (f, u) -> {
            if (!s(u, "onboardRef").equals(f.get("REFNO"))) return err("Invalid onboarding reference");
            u.addProperty("onboarded", "true".equals(f.get("STATUS")));
            return "true".equals(f.get("STATUS")) ? ok("Onboarding completed successfully")
                    : err("Onboarding not completed: " + f.getOrDefault("MSG", ""));
        });
        st.methods.put("PSMATM_Parameters", a::matmParameters);
        st.methods.put("PSMATM_TransactionUpdate", a::matmUpdate);
    }

    /** The OTP last sent by SMS to this mobile (read by tests). */
    public static synchronized String lastOtpFor(String mobile) {
        return lastOtp.get(mobile);
    }

    /** A customer's bank account balance held here (read by tests). */
    public static double accountBalance(State st, String uid) {
        synchronized (st) {
            for (JsonElement e : st.seed.getAsJsonArray("aepsAccounts"))
                if (s(e.getAsJsonObject(), "uid").equals(uid)) return e.getAsJsonObject().get("balance").getAsDouble();
        }
        return Double.NaN;
    }

    private String key() {
        return Long.toHexString(st.random.nextLong()) + Long.toHexString(st.random.nextLong());
    }

    private static double amount(Map<String, String> f) {
        try {
            return Double.parseDouble(f.getOrDefault("AMT", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    private JsonObject ccTransaction(Map<String, String> f, JsonObject u) {
        double amt = amount(f);
        if (!f.getOrDefault("CCN", "").matches("\\d{12,19}")) return err("Invalid credit card number");
        if (!f.getOrDefault("CUMOB", "").matches("\\d{10}")) return err("Invalid mobile number");
        if (amt <= 0) return err("Invalid amount");
        if (amt > u.get("balance").getAsDouble()) return err("Insufficient balance. Your balance is Rs " + money(u.get("balance").getAsDouble()));
        String reqId = "CC" + (++st.trnNo), otp = String.format("%06d", st.random.nextInt(1_000_000));
        Map<String, String> p = new HashMap<>(f);
        p.put("OTP", otp);
        p.put("USER", s(u, "userId"));
        ccPending.put(reqId, p);
        synchronized (Aeps.class) {
            lastOtp.put(f.get("CUMOB"), otp);
        }
        System.out.println("SMS to " + f.get("CUMOB") + ": OTP " + otp);
        JsonObject r = ok("OTP sent to " + f.get("CUMOB"));
        r.addProperty("REQID", reqId);
        return r;
    }

    private JsonObject ccUpdate(Map<String, String> f, JsonObject u) {
        Map<String, String> p = ccPending.get(f.getOrDefault("REQID", ""));
        if (p == null || !p.get("USER").equals(s(u, "userId"))) return err("Invalid request id");
        if (!p.get("OTP").equals(f.get("OTP"))) return err("Invalid OTP");
        double amt = amount(p), bal = u.get("balance").getAsDouble();
        if (amt > bal) return err("Insufficient balance. Your balance is Rs " + money(bal));
        ccPending.remove(f.get("REQID"));
        u.addProperty("balance", bal - amt);
        String ccn = p.get("CCN");
        return ok("Credit card bill of Rs " + money(amt) + " paid to card XXXX" + ccn.substring(ccn.length() - 4)
                + ". Transaction no " + (++st.trnNo));
    }

    private JsonObject account(Map<String, String> f) {
        for (JsonElement e : st.seed.getAsJsonArray("aepsAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "uid").equals(f.get("UID")) && s(a, "iin").equals(f.get("BIIN"))) return a;
        }
        return null;
    }

    private JsonObject checkout(Map<String, String> f, JsonObject u) {
        String mt = f.getOrDefault("MT", ""), pid = f.getOrDefault("RDCI", "");
        if (!mt.matches("9|10|11")) return err("Invalid transaction type");
        if (!pid.contains("<PidData") || !pid.contains("errCode=\"0\"")) return err("Invalid biometric data");
        JsonObject acct = account(f);
        if (acct == null) return err("Aadhaar number is not linked with " + f.getOrDefault("BNM", "the bank"));
        double amt = "9".equals(mt) ? amount(f) : 0, bal = acct.get("balance").getAsDouble();
        if ("9".equals(mt) && amt <= 0) return err("Invalid amount");
        if (amt > bal) return err("Insufficient funds in customer account");
        String trid = String.valueOf(++st.trnNo), date = now(), rrn = String.valueOf(100000000000L + st.random.nextInt(900000000));
        if (amt > 0) {
            acct.addProperty("balance", bal - amt);
            u.addProperty("balance", u.get("balance").getAsDouble() + amt);
            JsonObject row = new JsonObject();
            row.addProperty("DATE", date.substring(0, 10));
            row.addProperty("TXNTYP", "D");
            row.addProperty("AMT", money(amt));
            row.addProperty("NAR", "AEPS CW " + s(u, "firm"));
            acct.getAsJsonArray("mini").add(row);
        }
        JsonObject m = new JsonObject();
        m.addProperty("MSG", "9".equals(mt) ? "Cash withdrawal successful" : "10".equals(mt) ? "Balance enquiry successful" : "Mini statement fetched");
        m.addProperty("TRID", trid);
        m.addProperty("TRDATE", date);
        m.addProperty("RRN", rrn);
        m.addProperty("AAB", money(acct.get("balance").getAsDouble()));
        if ("11".equals(mt)) {
            JsonArray rows = acct.getAsJsonArray("mini"), last = new JsonArray();
            for (int i = Math.max(0, rows.size() - 5); i < rows.size(); i++) last.add(rows.get(i).deepCopy());
            m.add("MINI", last);
        }
        JsonObject t = new JsonObject();
        String uid = f.get("UID");
        t.addProperty("TRNNO", trid);
        t.addProperty("TRNDATE", date);
        t.addProperty("CMN", f.getOrDefault("CUMOBILENO", ""));
        t.addProperty("RRN", rrn);
        t.addProperty("BKNM", f.getOrDefault("BNM", ""));
        t.addProperty("UDF2", "XXXXXXXX" + uid.substring(Math.max(0, uid.length() - 4)));
        t.addProperty("AMT", money(amt));
        t.addProperty("UDF4", s(m, "AAB"));
        t.addProperty("DP", "0.00");
        t.addProperty("DR", "0.00");
        t.addProperty("UDF1", "9".equals(mt) ? "CW" : "10".equals(mt) ? "BE" : "MS");
        t.addProperty("STATUSTEXT", "Success");
        t.addProperty("SERTYP", "25");
        if (!u.has("aepsTransactions")) u.add("aepsTransactions", new JsonArray());
        u.getAsJsonArray("aepsTransactions").add(t);
        JsonObject r = ok("");
        r.add("STMSG", m);
        return r;
    }

    private JsonObject matmParameters(Map<String, String> f, JsonObject u) {
        String mt = f.getOrDefault("MT", "");
        if (!mt.matches("13|14")) return err("Invalid transaction type");
        if (!f.getOrDefault("CUMOBNO", "").matches("\\d{10}")) return err("Invalid customer mobile number");
        if ("14".equals(mt) && amount(f) <= 0) return err("Invalid amount");
        String reqId = "MA" + (++st.trnNo);
        Map<String, String> p = new HashMap<>(f);
        p.put("USER", s(u, "userId"));
        matmPending.put(reqId, p);
        JsonObject m = new JsonObject();
        m.addProperty("REQID", reqId);
        m.addProperty("PID", "PS" + s(u, "memberCode"));
        m.addProperty("JWTKEY", key());
        JsonObject r = ok("");
        r.add("STMSG", m);
        return r;
    }

    private JsonObject matmUpdate(Map<String, String> f, JsonObject u) {
        Map<String, String> p = matmPending.get(f.getOrDefault("REFNO", ""));
        if (p == null || !p.get("USER").equals(s(u, "userId"))) return err("Invalid reference number");
        matmPending.remove(f.get("REFNO"));
        JsonObject res;
        try {
            res = com.google.gson.JsonParser.parseString(f.getOrDefault("RES", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            res = new JsonObject();
        }
        if (!res.has("status") || !res.get("status").getAsBoolean()) {
            return err("Micro ATM transaction failed: " + (res.has("message") ? s(res, "message") : "no response from device"));
        }
        double amt = "14".equals(p.get("MT")) ? amount(p) : 0;
        if (amt > 0) u.addProperty("balance", u.get("balance").getAsDouble() + amt);
        JsonObject m = new JsonObject();
        m.addProperty("MSG", "14".equals(p.get("MT")) ? "Cash withdrawal successful" : "Balance enquiry successful");
        m.addProperty("TRDATE", now());
        m.addProperty("RRN", String.valueOf(100000000000L + st.random.nextInt(900000000)));
        m.addProperty("AAB", res.has("JSONDATA") ? s(res, "JSONDATA") : "");
        JsonObject r = ok("");
        r.add("STMSG", m);
        return r;
    }
}
