/*
 * Stand-in backend: offline (utility) bill payment — field lists, master lists, bill verification, bill payment.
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

final class Bills {
    private Bills() {}

    static void register(State st) {
        st.methods.put("UB_GetFieldList", (f, u) -> {
            JsonObject service = service(st, f);
            if (service == null) return err("Invalid service");
            JsonObject r = list(service.getAsJsonArray("fields"), "No field found");
            r.addProperty("ISVBE", service.get("verify").getAsInt());
            return r;
        });
        st.methods.put("UB_GetMasterList", (f, u) ->
                list(st.seed.getAsJsonObject("billMasters").getAsJsonArray(f.getOrDefault("FLDID", "")), "No record found"));
        st.methods.put("UB_VerifyBill", (f, u) -> {
            JsonObject service = service(st, f);
            if (service == null) return err("Invalid service");
            JsonObject primary = field(service, "ISPF");
            String number = fieldData(f).getOrDefault(s(primary, "FLDID"), "");
            for (JsonElement e : st.seed.getAsJsonArray("bills")) {
                JsonObject bill = e.getAsJsonObject();
                if (s(bill, "SERVICEID").equals(f.get("SERVICEID")) && s(bill, "NUMBER").equals(number)) {
                    JsonObject detail = bill.deepCopy();
                    detail.remove("SERVICEID");
                    detail.remove("NUMBER");
                    JsonObject r = new JsonObject();
                    r.addProperty("STCODE", "0");
                    r.add("STMSG", detail);
                    r.addProperty("BAMT", s(bill, "Bill-Amount"));
                    return r;
                }
            }
            return err("No bill due for " + s(primary, "FLDNAME") + " " + number);
        });
        st.methods.put("UB_BillPayment", (f, u) -> {
            JsonObject service = service(st, f);
            if (service == null) return err("Invalid service");
            Map<String, String> data = fieldData(f);
            for (JsonElement e : service.getAsJsonArray("fields")) {
                JsonObject fld = e.getAsJsonObject();
                if (fld.get("ISMND").getAsInt() == 1 && data.getOrDefault(s(fld, "FLDID"), "").isEmpty())
                    return err("Enter " + s(fld, "FLDNAME"));
            }
            double amount;
            try {
                amount = Double.parseDouble(data.getOrDefault(s(field(service, "ISAF"), "FLDID"), ""));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            double bal = u.get("balance").getAsDouble();
            if (amount <= 0) return err("Invalid amount");
            if (amount > bal) return err("Insufficient balance. Your balance is Rs " + money(bal));
            u.addProperty("balance", bal - amount);
            String number = data.get(s(field(service, "ISPF"), "FLDID"));
            JsonObject row = new JsonObject();
            row.addProperty("TRNNO", String.valueOf(++st.trnNo));
            row.addProperty("SERNAME", s(service, "name"));
            row.addProperty("CUSTNO", number);
            row.addProperty("AMT", money(amount));
            row.addProperty("STATUS", "Success");
            row.addProperty("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
            row.addProperty("OPRID", String.valueOf(100000000 + st.random.nextInt(900000000)));
            row.addProperty("STATUSMSG", "Bill payment successful");
            row.addProperty("SERID", f.get("SERVICEID"));
            row.addProperty("SERTYPE", "Offline");
            JsonArray rows = new JsonArray();
            rows.add(row);
            if (u.has("recharges")) rows.addAll(u.getAsJsonArray("recharges"));
            u.add("recharges", rows);
            return ok("Bill payment of Rs " + money(amount) + " for " + s(service, "name") + " " + number
                    + " is successful. Transaction no " + st.trnNo);
        });
    }

    private static JsonObject service(State st, Map<String, String> f) {
        return st.seed.getAsJsonObject("billServices").getAsJsonObject(f.getOrDefault("SERVICEID", ""));
    }

    /** The service's first field with the given flag (ISPF primary, ISAF amount) set. */
    private static JsonObject field(JsonObject service, String flag) {
        for (JsonElement e : service.getAsJsonArray("fields"))
            if (e.getAsJsonObject().get(flag).getAsInt() == 1) return e.getAsJsonObject();
        return new JsonObject();
    }

    /** FIELDDATA "id|value$id|value" by field id. */
    private static Map<String, String> fieldData(Map<String, String> f) {
        Map<String, String> data = new HashMap<>();
        for (String pair : f.getOrDefault("FIELDDATA", "").split("\\$")) {
            int bar = pair.indexOf('|');
            if (bar > 0) data.put(pair.substring(0, bar), pair.substring(bar + 1).trim());
        }
        return data;
    }
}
