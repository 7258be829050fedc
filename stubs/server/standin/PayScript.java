/*
 * Stand-in backend, money transfer 2 (DMRService.asmx PS_* and PYU_* methods): one store of senders and their
 * recipients (seeded from seed.json "dmtSenders"), OTPs sent by the SMS stand-in, transfers paid from the agent's balance.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PayScript {
    static final double IMPS_MAX = 1000, NEFT_MAX = 2000, MIN = 100, LIMIT = 25000, VERIFY_CHARGE = 3;

    private static final Map<String, JsonObject> senders = new LinkedHashMap<>();
    private static final Map<String, String> otps = new HashMap<>();
    private static final Map<String, JsonObject> charges = new HashMap<>();
    private static State st;
    private static int rno = 500;

    private PayScript() {}

    static void register(State state) {
        st = state;
        senders.clear();
        for (JsonElement e : st.seed.getAsJsonArray("dmtSenders")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray recp = new JsonArray();
            for (JsonElement r : c.getAsJsonArray("recipients")) recp.add(recipient(r.getAsJsonObject()));
            c.add("recipients", recp);
            c.addProperty("used", 0);
            senders.put(State.s(c, "CMNO"), c);
        }
        Map<String, State.Method> m = st.methods;
        m.put("PS_DMTBankGatewayList", (f, u) -> State.list(st.seed.getAsJsonArray("dmtGateways"), "No gateway found"));
        m.put("PS_FetchCustomer", (f, u) -> fetch(f.getOrDefault("CM", "")));
        m.put("PS_ResendCOTP", (f, u) -> {
            JsonObject c = senders.get(f.getOrDefault("CM", ""));
            if (c == null || !"otp".equals(State.s(c, "status"))) return State.err("No OTP pending for this sender");
            JsonObject r = State.ok("OTP sent to " + State.s(c, "CMNO"));
            r.addProperty("OTP", sms(State.s(c, "CMNO"), "C"));
            return r;
        });
        m.put("PS_VerifyCustomer", (f, u) -> {
            JsonObject c = senders.get(f.getOrDefault("CM", ""));
            if (c == null || !"otp".equals(State.s(c, "status"))) return State.err("No OTP pending for this sender");
            if (!checkOtp(State.s(c, "CMNO"), "C", f.get("OTP"))) return State.err("Invalid OTP");
            c.addProperty("status", "active");
            return State.ok("Sender verified successfully");
        });
        m.put("PS_AddCustomer", (f, u) -> addCustomer(f));
        m.put("PS_CustomerEKYC", (f, u) -> ekyc(f));
        m.put("PS_DeleteBeneficiary", (f, u) -> {
            JsonObject r = findRecipient(f);
            if (r == null) return State.err("Beneficiary not found");
            JsonObject out = State.err(sms(f.get("CM"), "D" + f.get("RNO")));
            return out;
        });
        m.put("PS_ResendDBOTP", (f, u) -> {
            if (findRecipient(f) == null) return State.err("Beneficiary not found");
            JsonObject r = State.ok("OTP sent to " + f.get("CM"));
            r.addProperty("OTP", sms(f.get("CM"), "D" + f.get("RNO")));
            return r;
        });
        m.put("PS_SubmitDBOTP", (f, u) -> {
            JsonObject r = findRecipient(f);
            if (r == null) return State.err("Beneficiary not found");
            if (!checkOtp(f.get("CM"), "D" + f.get("RNO"), f.get("OTP"))) return State.err("Invalid OTP");
            senders.get(f.get("CM")).getAsJsonArray("recipients").remove(r);
            return recipients(senders.get(f.get("CM")), "Beneficiary deleted, none left");
        });
        m.put("PS_GetTransactionCharge", (f, u) -> charge(f));
        m.put("PS_TransactionRequest", PayScript::transfer);
        m.put("PYU_GetBankList", (f, u) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("banks")) {
                JsonObject b = e.getAsJsonObject(), row = new JsonObject();
                row.addProperty("BANKID", b.get("BANKID").getAsInt());
                row.addProperty("BANKNAME", State.s(b, "BANKNAME"));
                row.addProperty("MASTERIFSC", State.s(b, "IFSC"));
                row.addProperty("ACCVERIFY", 1);
                rows.add(row);
            }
            return State.list(rows, "No bank found");
        });
        m.put("PYU_VerifyBeneficiary", (f, u) -> {
            JsonObject c = senders.get(f.getOrDefault("CM", ""));
            if (c == null || !"active".equals(State.s(c, "status"))) return State.err("Sender not found");
            if (bank(f.get("BANKID")) == null || f.getOrDefault("ACNO", "").isEmpty()) return State.err("Invalid bank or account");
            double bal = u.get("balance").getAsDouble();
            if (bal < VERIFY_CHARGE) return State.err("Insufficient balance");
            u.addProperty("balance", bal - VERIFY_CHARGE);
            String acno = f.get("ACNO");
            String name = f.getOrDefault("RNAME", "").isEmpty() ? "A/C HOLDER " + acno.substring(Math.max(0, acno.length() - 4))
                    : f.get("RNAME").toUpperCase();
            c.getAsJsonObject().addProperty("verified:" + acno, name);
            JsonObject r = State.ok("Account verified: " + name);
            r.addProperty("RNM", name);
            return r;
        });
        m.put("PYU_AddBeneficiary", (f, u) -> {
            JsonObject c = senders.get(f.getOrDefault("CM", ""));
            if (c == null || !"active".equals(State.s(c, "status"))) return State.err("Sender not found");
            JsonObject b = bank(f.get("BANKID"));
            if (b == null) return State.err("Invalid bank");
            for (JsonElement e : c.getAsJsonArray("recipients"))
                if (State.s(e.getAsJsonObject(), "RACNO").equals(f.get("ACNO"))) return State.err("Beneficiary already added");
            JsonObject r = new JsonObject();
            r.addProperty("RNM", f.get("RNAME"));
            r.addProperty("RMNO", f.get("RMOB"));
            r.addProperty("RBNM", State.s(b, "BANKNAME"));
            r.addProperty("RIFSC", f.get("IFSC"));
            r.addProperty("RACNO", f.get("ACNO"));
            r = recipient(r);
            r.addProperty("ASTATUS", c.has("verified:" + f.get("ACNO")) ? 1 : 0);
            r.addProperty("pending", true);
            c.getAsJsonArray("recipients").add(r);
            JsonObject out = State.ok("OTP sent to " + State.s(c, "CMNO"));
            out.addProperty("OTPREQ", 1);
            out.addProperty("RNO", State.s(r, "RNO"));
            out.addProperty("OTP", sms(State.s(c, "CMNO"), "A" + State.s(r, "RNO")));
            return out;
        });
        m.put("PYU_SubmitABOTP", (f, u) -> {
            JsonObject r = findRecipient(f, true);
            if (r == null) return State.err("Beneficiary not found");
            if (!checkOtp(f.get("CM"), "A" + f.get("RNO"), f.get("OTP"))) return State.err("Invalid OTP");
            r.remove("pending");
            return recipients(senders.get(f.get("CM")), "");
        });
        m.put("PYU_ResendROTP", (f, u) -> {
            if (findRecipient(f, true) == null) return State.err("Beneficiary not found");
            sms(f.get("CM"), "A" + f.get("RNO"));
            return State.ok("OTP sent to " + f.get("CM"));
        });
    }

    private static JsonObject fetch(String cm) {
        JsonObject c = senders.get(cm);
        if (cm.length() != 10) return State.err("Invalid sender mobile number");
        String status = c == null ? "" : State.s(c, "status");
        if (status.equals("active")) {
            JsonObject d = new JsonObject();
            d.addProperty("CNO", c.get("CNO").getAsInt());
            d.addProperty("CMNO", cm);
            d.addProperty("CNM", State.s(c, "CNM"));
            d.addProperty("LIMIT", State.money(LIMIT - State.num(c, "used")));
            d.addProperty("RVC", State.money(VERIFY_CHARGE));
            d.addProperty("IMPS", 1);
            d.addProperty("NEFT", 1);
            d.addProperty("IMAXAMT", IMPS_MAX);
            d.addProperty("IMIXAMT", MIN);
            d.addProperty("NMAXAMT", NEFT_MAX);
            d.addProperty("NMIXAMT", MIN);
            d.addProperty("SPLITAMT", IMPS_MAX);
            JsonObject rows = recipients(c, "");
            if (rows.get("STMSG").isJsonArray()) d.add("RECP", rows.get("STMSG"));
            JsonObject r = new JsonObject();
            r.addProperty("STCODE", "0");
            r.add("STMSG", d);
            return r;
        }
        if (status.equals("otp")) return code("3", "Sender OTP verification pending");
        if (status.equals("kyc")) return code("4", "Sender eKYC required");
        JsonObject r = code("2", "Sender not registered, kindly register");
        r.addProperty("STATERESP", status.equals("kycdone") ? State.s(c, "kycRef") : "");
        r.addProperty("KYCID", status.equals("kycdone") ? State.s(c, "KYCID") : "0");
        if (status.equals("kycdone")) sms(cm, "R");
        return r;
    }

    private static JsonObject addCustomer(Map<String, String> f) {
        String cm = f.getOrDefault("CM", "");
        JsonObject c = senders.get(cm);
        String ref = f.getOrDefault("STATERESP", "");
        if (c != null && !ref.isEmpty()) {
            if (!ref.equals(State.s(c, "kycRef"))) return State.err("Invalid reference");
            if (!checkOtp(cm, "R", f.get("OTP"))) return State.err("Invalid OTP");
        } else if (c != null) {
            return State.err("Sender already registered");
        } else {
            c = new JsonObject();
            c.add("recipients", new JsonArray());
            c.addProperty("used", 0);
            senders.put(cm, c);
        }
        c.addProperty("CNO", 1000 + senders.size());
        c.addProperty("CMNO", cm);
        c.addProperty("CNM", (f.getOrDefault("FNAME", "") + " " + f.getOrDefault("LNAME", "")).trim());
        for (String k : new String[]{"ADD1", "ADD2", "ADD3", "PINCODE", "CITY", "STATEID", "DOB"}) c.addProperty(k, f.getOrDefault(k, ""));
        if (!ref.isEmpty()) {
            c.addProperty("status", "active");
            return State.ok("Sender registered successfully");
        }
        c.addProperty("status", "otp");
        JsonObject r = State.ok("OTP sent to " + cm);
        r.addProperty("OTPREQ", 1);
        sms(cm, "C");
        return r;
    }

    private static JsonObject ekyc(Map<String, String> f) {
        JsonObject c = senders.get(f.getOrDefault("CUSTOMERNO", ""));
        if (c == null || !"kyc".equals(State.s(c, "status"))) return State.err("eKYC not required for this sender");
        if (!f.getOrDefault("ADRNO", "").matches("\\d{12}")) return State.err("Invalid Aadhaar number");
        String pid;
        try {
            pid = new String(Base64.getDecoder().decode(f.getOrDefault("PID", "")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            pid = "";
        }
        if (!pid.contains("<PidData") || !pid.contains("errCode=\"0\"")) return State.err("Biometric data not valid");
        String ref = "KYC" + (10000000 + st.random.nextInt(90000000));
        c.addProperty("status", "kycdone");
        c.addProperty("kycRef", ref);
        c.addProperty("KYCID", f.getOrDefault("KYCTYP", ""));
        sms(State.s(c, "CMNO"), "R");
        JsonObject r = State.ok("eKYC successful, complete the registration");
        r.addProperty("STATERESP", ref);
        r.addProperty("KYCID", f.getOrDefault("KYCTYP", ""));
        return r;
    }

    private static JsonObject charge(Map<String, String> f) {
        JsonObject r = findRecipient(f);
        double amt = amount(f.get("AMT"));
        double max = "2".equals(f.get("MODE")) ? IMPS_MAX : NEFT_MAX;
        if (r == null) return State.err("Beneficiary not found");
        if (amt <= 0 || amt > max) return State.err("Amount must be up to Rs " + State.money(max));
        JsonObject c = new JsonObject();
        c.addProperty("CM", f.get("CM"));
        c.addProperty("RNO", f.get("RNO"));
        c.addProperty("AMT", amt);
        c.addProperty("CHARGE", Math.max(10, amt / 100));
        String ref = "PS" + (10000000 + st.random.nextInt(90000000));
        charges.put(ref, c);
        sms(f.get("CM"), ref);
        JsonObject out = State.ok(State.money(State.num(c, "CHARGE")));
        out.addProperty("STATERESP", ref);
        return out;
    }

    private static JsonObject transfer(Map<String, String> f, JsonObject u) {
        String ref = f.getOrDefault("STATERESP", "");
        JsonObject c = charges.get(ref), s = senders.get(f.getOrDefault("CM", ""));
        JsonObject r = findRecipient(f);
        if (c == null || r == null || !State.s(c, "CM").equals(f.get("CM")) || !State.s(c, "RNO").equals(f.get("RNO"))
                || State.num(c, "AMT") != amount(f.get("AMT"))) return State.err("Invalid transaction reference");
        if (!checkOtp(f.get("CM"), ref, f.get("OTP"))) return State.err("Invalid OTP");
        double amt = State.num(c, "AMT"), total = amt + State.num(c, "CHARGE"), bal = u.get("balance").getAsDouble();
        if (amt > LIMIT - State.num(s, "used")) return State.err("Sender monthly limit exceeded");
        if (total > bal) return State.err("Insufficient balance. Your balance is Rs " + State.money(bal));
        charges.remove(ref);
        u.addProperty("balance", bal - total);
        s.addProperty("used", State.num(s, "used") + amt);
        String batch = "0".equals(f.getOrDefault("BATCHNO", "0")) ? "B" + (st.trnNo + 1) : f.get("BATCHNO");
        JsonObject out = st.balance(State.ok("Rs " + State.money(amt) + " sent to " + State.s(r, "RNM") + ", A/c "
                + State.s(r, "RACNO") + ". Transaction no " + (++st.trnNo)), u);
        out.addProperty("OS", State.money(State.num(u, "outstanding")));
        out.addProperty("LIMIT", State.money(LIMIT - State.num(s, "used")));
        out.addProperty("BATCHNO", batch);
        return out;
    }

    private static JsonObject recipient(JsonObject r) {
        r.addProperty("RNO", String.valueOf(++rno));
        r.addProperty("RID", "R" + rno);
        if (!r.has("ASTATUS")) r.addProperty("ASTATUS", 1);
        return r;
    }

    private static JsonObject recipients(JsonObject c, String none) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("recipients")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.has("pending")) rows.add(r.deepCopy());
        }
        return rows.isEmpty() ? State.ok(none) : State.list(rows, none);
    }

    private static JsonObject findRecipient(Map<String, String> f) {
        return findRecipient(f, false);
    }

    private static JsonObject findRecipient(Map<String, String> f, boolean pending) {
        JsonObject c = senders.get(f.getOrDefault("CM", ""));
        if (c != null) for (JsonElement e : c.getAsJsonArray("recipients")) {
            JsonObject r = e.getAsJsonObject();
            if (State.s(r, "RNO").equals(f.get("RNO")) && r.has("pending") == pending) return r;
        }
        return null;
    }

    private static JsonObject bank(String id) {
        for (JsonElement e : st.seed.getAsJsonArray("banks"))
            if (State.s(e.getAsJsonObject(), "BANKID").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject code(String code, String msg) {
        JsonObject r = State.ok(msg);
        r.addProperty("STCODE", code);
        return r;
    }

    private static double amount(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A new OTP for this sender and purpose, sent by the SMS stand-in. */
    private static String sms(String mobile, String purpose) {
        String otp = String.format("%06d", st.random.nextInt(1_000_000));
        otps.put(mobile + "/" + purpose, otp);
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": OTP " + otp);
        return otp;
    }

    private static boolean checkOtp(String mobile, String purpose, String otp) {
        String want = otps.get(mobile + "/" + purpose);
        if (want == null || !want.equals(otp)) return false;
        otps.remove(mobile + "/" + purpose);
        return true;
    }

    // Read by tests: the last OTP sent to a sender, and a sender's stored details.
    public static synchronized String otpFor(String mobile) { return otps.get(mobile); }

    public static synchronized Map<String, String> sender(String mobile) {
        Map<String, String> out = new LinkedHashMap<>();
        JsonObject c = senders.get(mobile);
        if (c != null) c.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString()); });
        return out;
    }
}
