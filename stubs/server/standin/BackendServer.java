/*
 * Stand-in for the app's SOAP backend (mRechargeWSA service.asmx, OtherService.asmx, DMRService.asmx):
 * HTTPS on 127.0.0.1, SOAP 1.2 envelopes in, JSON (MRRESP) inside SOAP out. The state and the methods are in State.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    private static final Pattern BODY_METHOD = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)", Pattern.DOTALL);
    private static final Pattern SREQUEST = Pattern.compile("<sRequest>(.*)</sRequest>", Pattern.DOTALL);
    private static final Pattern ELEMENT = Pattern.compile("<(\\w+)\\s*/>|<(\\w+)>(.*?)</\\2>", Pattern.DOTALL);

    private final HttpsServer server;
    private final ExecutorService pool;
    public final State state;

    private BackendServer(HttpsServer server, ExecutorService pool, State state) {
        this.server = server;
        this.pool = pool;
        this.state = state;
    }

    public static BackendServer start(int port, Path seedFile, Path keyStore, char[] password) throws Exception {
        State state = new State(Files.readString(seedFile));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        BackendServer backend = new BackendServer(server, pool, state);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        start(443, Path.of(args[0]), Path.of(args[1]), args[2].toCharArray());
        System.out.println("stand-in backend listening on 443");
    }

    // What tests read from the server's state.
    public double balanceOf(String userId) { return state.balanceOf(userId); }
    public String lastOtpFor(String mobile) { return state.lastOtpFor(mobile); }
    public List<State.Call> calls() { return state.calls(); }
    public List<Map<String, String>> errorReports() { return state.errorReports(); }
    public List<Map<String, String>> rechargesOf(String userId) { return state.rechargesOf(userId); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/api/ppi/")) {
                reply(ex, 200, "application/json; charset=utf-8", Ppi.rest(state, path.substring(9), ex.getRequestHeaders(), body));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/mrechargewsa/")) {
                reply(ex, 404, "text/plain", "Not found");
            } else if (path.endsWith("/dologout")) {
                String sRequest = formField(body, "sRequest");
                reply(ex, 200, "text/plain; charset=utf-8", state.logout(fields(sRequest)));
            } else if (path.endsWith(".asmx")) {
                Matcher m = BODY_METHOD.matcher(body);
                Matcher r = SREQUEST.matcher(body);
                String method = m.find() ? m.group(1) : "";
                String json = state.call(method, fields(r.find() ? unescape(r.group(1)) : ""));
                reply(ex, 200, "application/soap+xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                        + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(json)
                        + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>");
            } else {
                reply(ex, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", "Server error");
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
    }

    /** The children of MRREQ (or of whatever root the request has), by name; values unescaped. */
    static Map<String, String> fields(String mrreq) {
        Map<String, String> map = new LinkedHashMap<>();
        Matcher root = ELEMENT.matcher(mrreq.trim());
        String inner = root.find() && root.group(3) != null ? root.group(3) : "";
        Matcher m = ELEMENT.matcher(inner);
        while (m.find()) {
            if (m.group(1) != null) map.put(m.group(1), "");
            else map.put(m.group(2), unescape(m.group(3)).trim());
        }
        return map;
    }

    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name))
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
