/*
 * Stand-in backend: the EKO money-transfer methods (EKO_*, DMR_SearchBeneficiary, GetProofList); part of the
 * backend stand-in (see BackendServer). Senders live on their retailer as "senders" (sender mobile -> sender,
 * its "recipients" and limits), a store the other money-transfer methods can share; transfers as "dmtTransfers".
 * Every OTP goes to the sender's mobile (printed as an SMS) and is readable through lastOtp.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Eko {

    private static final double VERIFY_CHARGE = 3, OTP_ABOVE = 500;
    private static final String[] STATUS = {"Pending", "Success", "Failed", "Refunded", "Hold"};
    private static State st;
    private static final Map<String, String> otps = new HashMap<>(), lastOtp = new HashMap<>();
    private static final Map<String, Map<String, String>> pending = new HashMap<>();

    private Eko() {}

    static void register(State state) {
        st = state;
        JsonObject seeded = st.seed.has("senders") ? st.seed.getAsJsonObject("senders") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seeded.entrySet()) st.users.get(e.getKey()).add("senders", e.getValue().deepCopy());
        JsonObject transfers = st.seed.has("dmtTransfers") ? st.seed.getAsJsonObject("dmtTransfers") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : transfers.entrySet()) st.users.get(e.getKey()).add("dmtTransfers", e.getValue().deepCopy());

        st.methods.put("EKO_GetBankList", (f, u) -> State.list(st.seed.getAsJsonArray("ekoBanks"), "No bank found"));
        st.methods.put("EKO_GetIDTypeList", (f, u) -> State.list(st.seed.getAsJsonArray("idTypes"), "No ID type found"));
        st.methods.put("GetProofList", st.methods.get("EKO_GetIDTypeList"));
        st.methods.put("EKO_CustomerLogin", Eko::login);
        st.methods.put("EKO_CustomerEnroll", Eko::enroll);
        st.methods.put("EKO_SubmitCOTP", Eko::submitSenderOtp);
        st.methods.put("EKO_ResendCOTP", (f, u) -> {
            JsonObject s = sender(u, f);
            return s == null ? State.err("Sender not registered") : withRef(sendOtp("C" + f.get("CM"), f.get("CM")));
        });
        st.methods.put("EKO_KYCUpload", Eko::kyc);
        st.methods.put("EKO_VerifyRecipient", Eko::verify);
        st.methods.put("EKO_AddRecipient", Eko::addRecipient);
        st.methods.put("EKO_ResendAROTP", (f, u) -> recipientOtp(f, u, "A"));
        st.methods.put("EKO_ResendDROTP", (f, u) -> recipientOtp(f, u, "D"));
        st.methods.put("EKO_SubmitAROTP", (f, u) -> submitRecipientOtp(f, u, "A"));
        st.methods.put("EKO_SubmitDROTP", (f, u) -> submitRecipientOtp(f, u, "D"));
        st.methods.put("DMR_SearchBeneficiary", Eko::searchBeneficiary);
        st.methods.put("EKO_GetTransactionCharge", (f, u) -> {
            JsonObject bad = checkTransfer(f, u);
            return bad != null ? bad : State.ok(State.money(fee(amount(f))));
        });
        st.methods.put("EKO_TransactionRequest", Eko::transfer);
        st.methods.put("EKO_TrnOTPSubmit", Eko::transferOtp);
        st.methods.put("EKO_TrnOTPResend", (f, u) -> pending.containsKey(f.get("MID"))
                ? State.ok(sendOtp("T" + f.get("MID"), f.get("CM"))) : State.err("Transaction not found"));
        st.methods.put("EKO_TrnCancel", (f, u) -> pending.remove(f.get("MID")) != null
                ? State.ok("Transaction cancelled") : State.err("Transaction not found"));
        st.methods.put("EKO_TransactionReport", Eko::report);
        st.methods.put("EKO_TransactionInquiry", (f, u) -> {
            JsonObject t = transferOf(u, f.get("TRNID"));
            return t == null ? State.err("Transaction not found") : State.ok("TRN " + State.s(t, "TRNID") + ": " + State.s(t, "STATUS")
                    + ", Rs " + State.s(t, "AMT") + " to " + State.s(t, "RNAME") + " (" + State.s(t, "BANK") + " " + State.s(t, "ACNO")
                    + ") on " + State.s(t, "TRNDATE"));
        });
        st.methods.put("EKO_ResendRefundOTP", (f, u) -> {
            JsonObject t = transferOf(u, f.get("TRNID"));
            if (t == null || t.get("STATUSCODE").getAsInt() != 2) return State.err("No refundable transaction " + f.get("TRNID"));
            return State.ok(sendOtp("R" + f.get("TRNID"), State.s(t, "CM")));
        });
        st.methods.put("EKO_TransactionRefund", Eko::refund);
    }

    /** The latest OTP sent to a sender's mobile (tests read it here). */
    public static String lastOtp(String mobile) {
        synchronized (st) {
            return lastOtp.get(mobile);
        }
    }

    /** What a retailer's sender has used of the limit. */
    public static double used(String userId, String senderMobile) {
        synchronized (st) {
            return State.num(st.users.get(userId).getAsJsonObject("senders").getAsJsonObject(senderMobile), "used");
        }
    }

    static JsonObject senders(JsonObject u) {
        if (!u.has("senders")) u.add("senders", new JsonObject());
        return u.getAsJsonObject("senders");
    }

    private static JsonObject sender(JsonObject u, Map<String, String> f) {
        JsonElement s = senders(u).get(f.getOrDefault("CM", ""));
        return s == null ? null : s.getAsJsonObject();
    }

    private static JsonArray recipients(JsonObject sender) {
        if (!sender.has("recipients")) sender.add("recipients", new JsonArray());
        return sender.getAsJsonArray("recipients");
    }

    private static JsonObject recipient(JsonObject sender, String rno) {
        for (JsonElement r : recipients(sender)) if (State.s(r.getAsJsonObject(), "RNO").equals(rno)) return r.getAsJsonObject();
        return null;
    }

    private static String sendOtp(String key, String mobile) {
        String code = String.format("%06d", st.random.nextInt(1_000_000));
        otps.put(key, code);
        lastOtp.put(mobile, code);
        System.out.println("SMS to " + mobile + ": OTP " + code);
        return "OTP sent to " + mobile;
    }

    private static boolean checkOtp(String key, Map<String, String> f) {
        String code = otps.get(key);
        if (code == null || !code.equals(f.get("OTP"))) return false;
        otps.remove(key);
        return true;
    }

    private static JsonObject withRef(String msg) {
        JsonObject r = State.ok(msg);
        r.addProperty("REF", String.valueOf(100000 + st.random.nextInt(900000)));
        return r;
    }

    private static JsonObject login(Map<String, String> f, JsonObject u) {
        String cm = f.getOrDefault("CM", "");
        if (!cm.matches("\\d{10}")) return State.err("Invalid sender mobile number");
        JsonObject s = sender(u, f);
        if (s == null) {
            JsonObject r = State.err("Sender " + cm + " is not registered. Please enroll the sender.");
            r.addProperty("STCODE", "2");
            return r;
        }
        JsonObject m = new JsonObject();
        m.addProperty("CNO", s.get("cno").getAsInt());
        m.addProperty("CMNO", cm);
        m.addProperty("CNM", State.s(s, "name"));
        m.addProperty("LIMIT", State.money(State.num(s, "limit") - State.num(s, "used")));
        m.addProperty("USED", State.money(State.num(s, "used")));
        m.addProperty("CURRENCY", "INR");
        m.addProperty("STATUS", State.s(s, "status"));
        m.addProperty("STATUSDESC", "1".equals(State.s(s, "status")) ? "OTP verification pending"
                : "1".equals(State.s(s, "kyc")) ? "Verified (KYC)" : "Verified (non-KYC)");
        m.addProperty("RVC", State.money(VERIFY_CHARGE));
        m.addProperty("LOGID", String.valueOf(++st.trnNo));
        m.addProperty("IMPS", 1);
        m.addProperty("NEFT", 1);
        m.add("RECP", recipients(s).deepCopy());
        JsonObject r = new JsonObject();
        r.addProperty("STCODE", "0");
        r.add("STMSG", m);
        return r;
    }

    private static JsonObject enroll(Map<String, String> f, JsonObject u) {
        String cm = f.getOrDefault("CM", "");
        if (!cm.matches("\\d{10}")) return State.err("Invalid sender mobile number");
        if (f.getOrDefault("NAME", "").isEmpty()) return State.err("Please enter the sender name");
        JsonObject s = sender(u, f);
        if (s != null && "0".equals(State.s(s, "status"))) return State.err("Sender " + cm + " is already registered");
        s = new JsonObject();
        s.addProperty("cno", senders(u).size() + 1);
        s.addProperty("name", f.get("NAME"));
        s.addProperty("limit", 25000);
        s.addProperty("used", 0);
        s.addProperty("status", "1");
        s.addProperty("kyc", "1".equals(f.get("KYC")) ? "1" : "0");
        for (String k : new String[]{"ADDRESS", "PINCODE", "CITY", "DISTRICT", "AREA", "STATE", "DOB"})
            s.addProperty(k.toLowerCase(), f.getOrDefault(k, ""));
        senders(u).add(cm, s);
        return withRef("Sender " + f.get("NAME") + " enrolled. " + sendOtp("C" + cm, cm));
    }

    private static JsonObject submitSenderOtp(Map<String, String> f, JsonObject u) {
        JsonObject s = sender(u, f);
        if (s == null) return State.err("Sender not registered");
        if (!checkOtp("C" + f.get("CM"), f)) return State.err("Invalid OTP");
        s.addProperty("status", "0");
        return State.ok("Sender verified successfully");
    }

    private static JsonObject kyc(Map<String, String> f, JsonObject u) {
        JsonObject s = sender(u, f);
        if (s == null) return State.err("Sender " + f.get("CM") + " is not registered");
        if (f.getOrDefault("PHOTO", "").isEmpty() || f.getOrDefault("PROOFVALUE", "").isEmpty())
            return State.err("KYC documents are incomplete");
        s.addProperty("kyc", "1");
        s.addProperty("proofType", f.get("PROOFTYPE"));
        s.addProperty("proofValue", f.get("PROOFVALUE"));
        return State.ok("KYC documents of " + f.get("CM") + " uploaded successfully");
    }

    private static JsonObject bank(String bankId) {
        for (JsonElement b : st.seed.getAsJsonArray("ekoBanks"))
            if (State.s(b.getAsJsonObject(), "BANKID").equals(bankId)) return b.getAsJsonObject();
        return null;
    }

    private static String holder(String bankId, String acNo) {
        for (JsonElement a : st.seed.getAsJsonArray("bankAccounts"))
            if (State.s(a.getAsJsonObject(), "BANKID").equals(bankId) && State.s(a.getAsJsonObject(), "ACNO").equals(acNo))
                return State.s(a.getAsJsonObject(), "NAME");
        return null;
    }

    private static JsonObject verify(Map<String, String> f, JsonObject u) {
        JsonObject b = bank(f.get("BANKID"));
        if (sender(u, f) == null) return State.err("Sender not registered");
        if (b == null) return State.err("Please select bank");
        if (b.get("IFSCSTATUS").getAsInt() == 4 && f.getOrDefault("IFSC", "").isEmpty()) return State.err("IFSC code is required for this bank");
        String name = holder(f.get("BANKID"), f.get("ACNO"));
        if (name == null) return State.err("Account " + f.get("ACNO") + " not found at " + State.s(b, "BANKNAME"));
        double bal = u.get("balance").getAsDouble();
        if (bal < VERIFY_CHARGE) return State.err("Insufficient balance");
        u.addProperty("balance", bal - VERIFY_CHARGE);
        JsonObject r = st.balance(State.ok("Account verified"), u);
        r.addProperty("RNM", name);
        r.addProperty("IFSC", f.getOrDefault("IFSC", "").isEmpty() ? State.s(b, "MASTERIFSC") : f.get("IFSC"));
        return r;
    }

    private static JsonObject addRecipient(Map<String, String> f, JsonObject u) {
        JsonObject s = sender(u, f), b = bank(f.get("BANKID"));
        if (s == null || !"0".equals(State.s(s, "status"))) return State.err("Sender not registered or not verified");
        if (b == null) return State.err("Please select bank");
        String acNo = f.getOrDefault("ACNO", ""), ifsc = f.getOrDefault("IFSC", "");
        if (acNo.isEmpty()) return State.err("Please enter account number");
        if (b.get("IFSCSTATUS").getAsInt() == 4 && ifsc.isEmpty()) return State.err("IFSC code is required for this bank");
        for (JsonElement r : recipients(s))
            if (State.s(r.getAsJsonObject(), "RACNO").equals(acNo) && State.s(r.getAsJsonObject(), "RBID").equals(f.get("BANKID")))
                return State.err("Recipient with account " + acNo + " already exists");
        String name = f.getOrDefault("RNAME", "");
        if (name.isEmpty()) name = holder(f.get("BANKID"), acNo);
        if (name == null) return State.err("Please verify the account or enter the recipient name");
        int rno = s.has("nextRno") ? s.get("nextRno").getAsInt() : recipients(s).size() + 1;
        s.addProperty("nextRno", rno + 1);
        JsonObject r = new JsonObject();
        r.addProperty("RNO", String.valueOf(rno));
        r.addProperty("RID", "EKO" + f.get("CM").substring(6) + rno);
        r.addProperty("RNM", name);
        r.addProperty("RMNO", f.getOrDefault("RMOB", ""));
        r.addProperty("RBID", f.get("BANKID"));
        r.addProperty("RBNM", State.s(b, "BANKNAME"));
        r.addProperty("RIFSC", ifsc.isEmpty() ? State.s(b, "MASTERIFSC") : ifsc);
        r.addProperty("RACNO", acNo);
        r.addProperty("OVS", "0");
        r.addProperty("IIS", b.get("CHANNELS").getAsInt() == 2 ? 1 : 0);
        JsonArray list = new JsonArray();
        list.add(r);
        list.addAll(recipients(s));
        s.add("recipients", list);
        JsonObject out = State.ok("1".equals(f.get("HVT")) ? "Recipient " + name + " added. " + sendOtp("A" + f.get("CM") + ":" + rno, f.get("CM"))
                : "Recipient " + name + " added successfully");
        out.add("RECP", list.deepCopy());
        return out;
    }

    private static JsonObject recipientOtp(Map<String, String> f, JsonObject u, String kind) {
        JsonObject s = sender(u, f);
        if (s == null || recipient(s, f.get("RNO")) == null) return State.err("Recipient not found");
        return withRef(sendOtp(kind + f.get("CM") + ":" + f.get("RNO"), f.get("CM")));
    }

    private static JsonObject submitRecipientOtp(Map<String, String> f, JsonObject u, String kind) {
        JsonObject s = sender(u, f);
        JsonObject rec = s == null ? null : recipient(s, f.get("RNO"));
        if (rec == null) return State.err("Recipient not found");
        if (!checkOtp(kind + f.get("CM") + ":" + f.get("RNO"), f)) return State.err("Invalid OTP");
        if (kind.equals("A")) rec.addProperty("OVS", "1");
        else recipients(s).remove(rec);
        JsonObject r = new JsonObject();
        r.addProperty("STCODE", "0");
        r.add("STMSG", recipients(s).deepCopy());
        return r;
    }

    private static JsonObject searchBeneficiary(Map<String, String> f, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> e : senders(u).entrySet())
            for (JsonElement x : recipients(e.getValue().getAsJsonObject())) {
                JsonObject rec = x.getAsJsonObject();
                if (!State.s(rec, "RACNO").equals(f.get("AN"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("BN", State.s(rec, "RNM"));
                row.addProperty("BKN", State.s(rec, "RBNM"));
                row.addProperty("IFS", State.s(rec, "RIFSC"));
                row.addProperty("ACN", State.s(rec, "RACNO"));
                row.addProperty("VER", "1".equals(State.s(rec, "OVS")) ? "Verified" : "Not verified");
                String last = "";
                for (JsonElement t : transfers(u))
                    if (State.s(t.getAsJsonObject(), "ACNO").equals(f.get("AN"))) last = State.s(t.getAsJsonObject(), "TRNDATE");
                row.addProperty("LTD", last);
                rows.add(row);
            }
        return State.list(rows, "No beneficiary found with account " + f.get("AN"));
    }

    private static double amount(Map<String, String> f) {
        try {
            return Double.parseDouble(f.getOrDefault("AMT", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double fee(double amount) {
        return Math.max(10, Math.round(amount) / 100.0);
    }

    /** An error reply when the transfer in f can't be made, else null. */
    private static JsonObject checkTransfer(Map<String, String> f, JsonObject u) {
        JsonObject s = sender(u, f);
        double amount = amount(f);
        if (s == null || recipient(s, f.get("RNO")) == null) return State.err("Sender or recipient not found");
        if (amount <= 0) return State.err("Invalid amount");
        if (amount > State.num(s, "limit") - State.num(s, "used"))
            return State.err("Amount exceeds the sender's remaining limit of Rs " + State.money(State.num(s, "limit") - State.num(s, "used")));
        if (amount + fee(amount) > u.get("balance").getAsDouble())
            return State.err("Insufficient balance. Your balance is Rs " + State.money(u.get("balance").getAsDouble()));
        return null;
    }

    private static JsonObject transfer(Map<String, String> f, JsonObject u) {
        JsonObject bad = checkTransfer(f, u);
        if (bad != null) return bad;
        if (amount(f) > OTP_ABOVE && !"1".equals(State.s(recipient(sender(u, f), f.get("RNO")), "OVS"))) {
            String mid = "M" + (++st.trnNo);
            pending.put(mid, new HashMap<>(f));
            JsonObject r = State.err(sendOtp("T" + mid, f.get("CM")) + ", please submit it to complete the transfer$" + State.money(amount(f)) + "$" + mid);
            r.addProperty("STCODE", "5");
            return r;
        }
        return complete(f, u);
    }

    private static JsonObject transferOtp(Map<String, String> f, JsonObject u) {
        Map<String, String> p = pending.get(f.get("MID"));
        if (p == null) return State.err("Transaction not found");
        if (!checkOtp("T" + f.get("MID"), f)) return State.err("Invalid OTP");
        pending.remove(f.get("MID"));
        JsonObject bad = checkTransfer(p, u);
        return bad != null ? bad : complete(p, u);
    }

    private static JsonArray transfers(JsonObject u) {
        if (!u.has("dmtTransfers")) u.add("dmtTransfers", new JsonArray());
        return u.getAsJsonArray("dmtTransfers");
    }

    private static JsonObject transferOf(JsonObject u, String trnId) {
        for (JsonElement t : transfers(u)) if (State.s(t.getAsJsonObject(), "TRNID").equals(trnId)) return t.getAsJsonObject();
        return null;
    }

    private static JsonObject complete(Map<String, String> f, JsonObject u) {
        JsonObject s = sender(u, f), rec = recipient(s, f.get("RNO"));
        double amount = amount(f), fee = fee(amount);
        u.addProperty("balance", u.get("balance").getAsDouble() - amount - fee);
        s.addProperty("used", State.num(s, "used") + amount);
        JsonObject t = new JsonObject();
        t.addProperty("TRNID", String.valueOf(++st.trnNo));
        t.addProperty("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
        t.addProperty("CM", f.get("CM"));
        t.addProperty("CNAME", State.s(s, "name"));
        t.addProperty("RNAME", State.s(rec, "RNM"));
        t.addProperty("RMOB", State.s(rec, "RMNO"));
        t.addProperty("BANK", State.s(rec, "RBNM"));
        t.addProperty("ACNO", State.s(rec, "RACNO"));
        t.addProperty("FEE", State.money(fee));
        t.addProperty("CHANNEL", "1".equals(f.get("MODE")) ? "NEFT" : "IMPS");
        t.addProperty("STATUSCODE", 1);
        t.addProperty("STATUS", STATUS[1]);
        t.addProperty("REMARKS", "1".equals(f.get("IIS")) ? "Scheduled IMPS" : "Transferred");
        t.addProperty("AMT", State.money(amount));
        transfers(u).add(t);
        JsonObject r = st.balance(State.ok("Rs " + State.money(amount) + " sent to " + State.s(rec, "RNM") + ". TRN ID " + st.trnNo), u);
        r.addProperty("OS", State.money(State.num(u, "outstanding")));
        r.addProperty("REMAINING", State.money(State.num(s, "limit") - State.num(s, "used")));
        r.addProperty("USED", State.money(State.num(s, "used")));
        r.addProperty("TRNID", State.s(t, "TRNID"));
        r.addProperty("TRNDATE", State.s(t, "TRNDATE"));
        return r;
    }

    private static JsonObject report(Map<String, String> f, JsonObject u) {
        SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy");
        Date from, to;
        try {
            from = day.parse(f.getOrDefault("FROMDATE", ""));
            to = day.parse(f.getOrDefault("TODATE", ""));
        } catch (ParseException e) {
            return State.err("Invalid date");
        }
        int status = f.getOrDefault("STATUS", "-1").isEmpty() ? -1 : Integer.parseInt(f.get("STATUS"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : transfers(u)) {
            JsonObject t = e.getAsJsonObject();
            Date d;
            try {
                d = day.parse(State.s(t, "TRNDATE").substring(0, 10));
            } catch (ParseException ex) {
                continue;
            }
            boolean byTrnId = !f.getOrDefault("TRNID", "").isEmpty();
            if ((!byTrnId && (d.before(from) || d.after(to))) || (status >= 0 && t.get("STATUSCODE").getAsInt() != status)
                    || !matches(f, "CM", t, "CM") || !matches(f, "RMOB", t, "RMOB") || !matches(f, "TRNID", t, "TRNID")) continue;
            rows.add(t);
        }
        return State.list(rows, "No record found");
    }

    private static boolean matches(Map<String, String> f, String key, JsonObject t, String field) {
        String want = f.getOrDefault(key, "");
        return want.isEmpty() || want.equals(State.s(t, field));
    }

    private static JsonObject refund(Map<String, String> f, JsonObject u) {
        JsonObject t = transferOf(u, f.get("TRNID"));
        if (t == null || t.get("STATUSCODE").getAsInt() != 2) return State.err("No refundable transaction " + f.get("TRNID"));
        if (!checkOtp("R" + f.get("TRNID"), f)) return State.err("Invalid OTP");
        double amount = Double.parseDouble(State.s(t, "AMT")) + Double.parseDouble(State.s(t, "FEE"));
        u.addProperty("balance", u.get("balance").getAsDouble() + amount);
        JsonElement s = senders(u).get(State.s(t, "CM"));
        if (s != null) s.getAsJsonObject().addProperty("used", State.num(s.getAsJsonObject(), "used") - Double.parseDouble(State.s(t, "AMT")));
        t.addProperty("STATUSCODE", 3);
        t.addProperty("STATUS", STATUS[3]);
        t.addProperty("REMARKS", "Refunded to wallet");
        return st.balance(State.ok("Rs " + State.money(amount) + " of TRN " + f.get("TRNID") + " refunded to your wallet"), u);
    }
}
