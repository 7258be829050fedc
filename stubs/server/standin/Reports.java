/*
 * Stand-in backend: the report methods (member outstanding, Aadhaar Pay transaction report); part of the backend stand-in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class Reports {
    private static final String[] STATUS = {"", "Success", "Pending", "Failure"};

    static void register(State st) {
        // Seeded Aadhaar Pay rows give DAYSAGO instead of TRNDATE, so a run's default range (today) finds some.
        for (JsonObject u : st.users.values())
            if (u.has("aepsTransactions")) for (JsonElement e : u.getAsJsonArray("aepsTransactions")) {
                JsonObject row = e.getAsJsonObject();
                if (!row.has("DAYSAGO")) continue;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -row.remove("DAYSAGO").getAsInt());
                row.addProperty("TRNDATE", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(c.getTime()));
            }
        st.methods.put("GetMemberOutstanding", (f, u) -> {
            JsonArray rows = new JsonArray();
            if (u.has("memberOutstanding")) for (JsonElement e : u.getAsJsonArray("memberOutstanding")) {
                JsonObject o = e.getAsJsonObject();
                if (!State.s(o, "WALLETTYPE").equals(f.get("WALLETTYPE"))) continue;
                if (!f.getOrDefault("MEMBERID", "").isEmpty() && !State.s(o, "MEMBERID").equals(f.get("MEMBERID"))) continue;
                JsonObject r = new JsonObject();
                for (String k : new String[]{"MEMBERID", "MEMBERCODE", "FIRMNAME"}) r.addProperty(k, State.s(o, k));
                for (String k : new String[]{"REFILL", "RECEIVED", "DEBIT"}) r.addProperty(k, State.money(State.num(o, k)));
                r.addProperty("OUTSTANDING", State.money(State.num(o, "REFILL") - State.num(o, "RECEIVED") - State.num(o, "DEBIT")));
                rows.add(r);
            }
            return State.list(rows, "No outstanding found");
        });
        st.methods.put("CommonTrnReport", (f, u) -> {
            SimpleDateFormat day = new SimpleDateFormat("d/M/yyyy");
            day.setLenient(false);
            Date from, to;
            try {
                from = day.parse(f.getOrDefault("FDT", ""));
                to = day.parse(f.getOrDefault("TDT", ""));
            } catch (ParseException e) {
                return State.err("Invalid date");
            }
            int status;
            try {
                status = Integer.parseInt(f.getOrDefault("STATUS", "0"));
            } catch (NumberFormatException e) {
                status = 0;
            }
            JsonArray rows = new JsonArray();
            if (u.has("aepsTransactions")) for (JsonElement e : u.getAsJsonArray("aepsTransactions")) {
                JsonObject r = e.getAsJsonObject();
                Date d;
                try {
                    d = day.parse(State.s(r, "TRNDATE").split(" ")[0]);
                } catch (ParseException x) {
                    continue;
                }
                if (State.s(r, "SERTYP").equals(f.get("SERTYP")) && !d.before(from) && !d.after(to)
                        && (status <= 0 || status >= STATUS.length || STATUS[status].equalsIgnoreCase(State.s(r, "STATUSTEXT"))))
                    rows.add(r);
            }
            return State.list(rows, "No record found");
        });
    }
}
