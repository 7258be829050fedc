/*
 * Stand-in backend: the home grid tiles' methods (CMS link, AEPS 2FA status, Eko AEPS parameters, top-up request list).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Base64;

final class Tiles {
    static void register(State st) {
        st.methods.put("PS_AirtelCMS", (f, u) -> State.ok("https://www.service-host.example/AirtelCMS/Login.aspx?agent="
                + State.s(u, "memberCode") + "&session=" + Long.toHexString(st.random.nextLong() >>> 1)));
        st.methods.put("PS_Get2FAStatus", (f, u) -> {
            JsonObject r = State.ok("2FA status fetched successfully");
            r.addProperty("TFAS", u.has("tfas") ? State.s(u, "tfas") : "1");
            r.addProperty("AANO", State.s(u, "aadhaar"));
            return r;
        });
        st.methods.put("AEPSParameter", (f, u) -> {
            if (!u.has("ekoUserCode")) return State.err("AEPS is not activated for your account");
            JsonObject eko = st.seed.getAsJsonObject("eko"), p = new JsonObject();
            byte[] key = new byte[32];
            st.random.nextBytes(key);
            p.addProperty("SKT", String.valueOf(System.currentTimeMillis()));
            p.addProperty("SK", Base64.getEncoder().encodeToString(key));
            p.addProperty("DK", State.s(eko, "developerKey"));
            p.addProperty("IID", State.s(eko, "initiatorId"));
            p.addProperty("ACBU", State.s(eko, "callbackUrl"));
            p.addProperty("UC", State.s(u, "ekoUserCode"));
            p.addProperty("ILU", State.s(eko, "logoUrl"));
            p.addProperty("SN", State.s(u, "firm"));
            p.addProperty("LNG", "en");
            JsonObject r = State.ok("");
            r.add("STMSG", p);
            return r;
        });
        st.methods.put("GetTopupRequestList", (f, u) -> State.list(u.getAsJsonArray("topupRequests"), "No top-up request found"));
    }
}
