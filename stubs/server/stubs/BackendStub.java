package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the insurer's backend (the BFF behind ClientApi, DemandeApi, AttachmentApi and
 * GeocodingApi) and for its OpenID Connect sign-in provider, on 127.0.0.1. Its state is held in
 * memory, seeded from a JSON data file (stubs/server/seed.json); it answers from that state and
 * from the request, and what is sent is stored and read back later. Only the endpoints the app
 * calls are served. Run alone with: java -cp ... stubs.BackendStub [port] [seed.json]
 */
public final class BackendStub {
    private static final String API = "/ppa/application/mobile/";
    private static final String OIDC = "/oidc/";

    private final HttpServer server;
    private final JsonObject state;
    private final Gson gson = new Gson();
    /** Authorization codes handed out by the sign-in page, with the nonce to put in the id token. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The member identifier behind each authorization code, refresh token and "Bearer <access token>". */
    private final Map<String, String> members = new ConcurrentHashMap<>();
    /** The sign-in provider over HTTPS (AppAuth opens https addresses only), once withSignIn has started it. */
    private HttpsServer signIn;

    private BackendStub(HttpServer server, JsonObject state) {
        this.server = server;
        this.state = state;
    }

    public static BackendStub start(int port, Path seed) throws IOException {
        JsonObject state = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendStub stub = new BackendStub(server, state);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    /**
     * Serves the sign-in provider over HTTPS as well, on tlsPort with the key pair of keyStore (PKCS12,
     * password "changeit", certificate for 127.0.0.1), and has this JVM (the device) trust that
     * certificate, as a device trusts its provider's. The discovery document then names https addresses.
     */
    public BackendStub withSignIn(int tlsPort, Path keyStore) throws IOException, GeneralSecurityException {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        signIn = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 0);
        signIn.setHttpsConfigurator(new HttpsConfigurator(tls));
        signIn.createContext("/", this::handle);
        signIn.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return this;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json");
        start(port, seed);
        System.out.println("backend stub on http://127.0.0.1:" + port + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        if (signIn != null) signIn.stop(0);
    }

    /** The current state, for a test that checks what the app sent. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (path.startsWith(OIDC)) {
                    oidc(exchange, method, path.substring(OIDC.length()), query, body);
                } else if (path.startsWith(API) && exchange.getRequestHeaders().containsKey("Authorization")
                    && !members.containsKey(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    send(exchange, 401, error("E401", "session expired")); // a token this provider did not hand out
                } else if (path.startsWith(API)) {
                    api(exchange, method, path.substring(API.length()), query, body);
                } else if (path.startsWith("/demandes/")) { // DemandeApi's base (demandeBaseUrl)
                    api(exchange, method, path.substring("/demandes/".length()), query, body);
                } else {
                    send(exchange, 404, null);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("E500", String.valueOf(e.getMessage())));
        }
    }

    private void api(HttpExchange exchange, String method, String path, Map<String, String> query, String body) throws IOException {
        String route = method + " " + path;
        // A01 routes begin
        if (route.equals("GET v1/assure/univers")) {
            // Another member than the seeded one answers from "membres": its universes, or the error the backend gives it.
            JsonObject other = state.getAsJsonObject("membres").getAsJsonObject(
                String.valueOf(members.get(exchange.getRequestHeaders().getFirst("Authorization"))));
            if (other != null && other.has("erreur")) {
                JsonObject status = new JsonObject();
                status.add("messages", gson.toJsonTree(new JsonObject[] {error(other.get("erreur").getAsString(), "")}));
                JsonObject answer = new JsonObject();
                answer.add("status", status);
                send(exchange, 400, answer);
                return;
            }
            send(exchange, 200, other != null ? other.get("univers") : state.get("univers"));
            return;
        }
        // A01 routes end
        // A02 routes begin
        if (a02Route(exchange, route, query, body)) return;
        // A02 routes end
        // A03A04 routes begin
        // A03A04 routes end
        // A05 routes begin
        // A05 routes end
        // A06A07 routes begin
        // A06A07 routes end
        // A08A09 routes begin
        // A08A09 routes end
        // A10 routes begin
        if (route.equals("GET v1/notifications") && state.has("a10_notifications")) {
            // The seeded rights-ending notice joins the member's notifications at the first read.
            list("notifications").addAll(state.remove("a10_notifications").getAsJsonArray());
        }
        switch (route) {
            case "GET v1/arborescence/pdd":
                send(exchange, 200, state.get("a10_arborescencePdd"));
                return;
            case "POST v1/demandes/radiation":
                a10Request("a10_radiations", body);
                send(exchange, 200, null);
                return;
            case "POST v1/demandes/maintient":
                a10Request("a10_maintiens", body);
                send(exchange, 200, null);
                return;
        }
        // A10 routes end
        // A11 routes begin
        // A11 routes end
        switch (route) {
            case "GET v1/profil":
                send(exchange, 200, state.get("profil"));
                return;
            case "GET v1/beneficiaires":
                send(exchange, 200, state.getAsJsonObject("profil").get("beneficiaires"));
                return;
            case "GET v1/demandes/encours":
                send(exchange, 200, state.get("demandesEnCours"));
                return;
            case "GET v1/notifications":
                send(exchange, 200, state.get("notifications"));
                return;
            case "POST v1/assure/jetonNotification":
                list("jetonsNotification").add(JsonParser.parseString(body));
                send(exchange, 200, gson.toJsonTree(true));
                return;
            case "POST v1/assure/jetonNotification/suppression": {
                // The device's registration goes: the app names its device, not its token.
                JsonElement device = JsonParser.parseString(body).getAsJsonObject().get("idDevice");
                JsonArray tokens = list("jetonsNotification");
                for (int i = tokens.size() - 1; i >= 0; i--) {
                    if (device.equals(tokens.get(i).getAsJsonObject().get("idDevice"))) tokens.remove(i);
                }
                send(exchange, 200, null);
                return;
            }
            case "POST v1/actions":
                list("actions").addAll(JsonParser.parseString(body).getAsJsonArray());
                send(exchange, 200, null);
                return;
            case "POST v1/consentements/documents":
                list("consentements").add(JsonParser.parseString(body));
                send(exchange, 200, null);
                return;
            default:
                send(exchange, 404, error("E404", route));
        }
    }

    private void oidc(HttpExchange exchange, String method, String path, Map<String, String> query, String body) throws IOException {
        String issuer = (signIn != null ? "https://127.0.0.1:" + signIn.getAddress().getPort() : "http://127.0.0.1:" + port()) + "/oidc";
        if (path.equals(".well-known/openid-configuration")) {
            JsonObject doc = new JsonObject();
            doc.addProperty("issuer", issuer);
            doc.addProperty("authorization_endpoint", issuer + "/authorize");
            doc.addProperty("token_endpoint", issuer + "/token");
            doc.addProperty("end_session_endpoint", issuer + "/logout");
            doc.addProperty("jwks_uri", issuer + "/jwks");
            doc.add("response_types_supported", gson.toJsonTree(new String[] {"code"}));
            doc.add("subject_types_supported", gson.toJsonTree(new String[] {"public"}));
            doc.add("id_token_signing_alg_values_supported", gson.toJsonTree(new String[] {"none"}));
            send(exchange, 200, doc);
        } else if (path.equals("authorize") && "GET".equals(method)) {
            // The sign-in page: the member types an identifier, which the form sends back with the request's fields.
            StringBuilder page = new StringBuilder("<html><body><form method=\"post\" action=\"authorize\">"
                + "<input name=\"identifiant\"/>");
            for (String key : new String[] {"redirect_uri", "state", "nonce"}) {
                if (query.containsKey(key)) page.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"")
                    .append(query.get(key)).append("\"/>");
            }
            sendPage(exchange, page.append("<button>Se connecter</button></form></body></html>").toString());
        } else if (path.equals("authorize") && "POST".equals(method)) {
            // The member is signed in and the browser sent back to the app with a code for that member.
            Map<String, String> form = form(body);
            String code = UUID.randomUUID().toString();
            codes.put(code, form.getOrDefault("nonce", ""));
            members.put(code, form.get("identifiant"));
            String location = form.get("redirect_uri") + "?code=" + code
                + (form.containsKey("state") ? "&state=" + form.get("state") : "");
            exchange.getResponseHeaders().add("Location", location);
            send(exchange, 302, null);
        } else if (path.equals("token") && "POST".equals(method)) {
            Map<String, String> form = form(body);
            String nonce;
            String member = members.get(form.get("code"));
            if ("authorization_code".equals(form.get("grant_type"))) {
                nonce = codes.remove(form.get("code"));
                if (nonce == null) {
                    send(exchange, 400, oauthError("invalid_grant"));
                    return;
                }
            } else if ("refresh_token".equals(form.get("grant_type")) && refreshTokens().contains(form.get("refresh_token"))) {
                nonce = null;
                member = members.get(form.get("refresh_token"));
            } else {
                send(exchange, 400, oauthError("invalid_grant"));
                return;
            }
            send(exchange, 200, tokens(issuer, form.get("client_id"), nonce, member));
        } else {
            send(exchange, 404, null);
        }
    }

    private JsonObject tokens(String issuer, String clientId, String nonce, String member) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", member);
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        if (nonce != null && !nonce.isEmpty()) claims.addProperty("nonce", nonce);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
            + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        String refresh = UUID.randomUUID().toString();
        String access = UUID.randomUUID().toString();
        list("refreshTokens").add(refresh);
        members.put(refresh, member);
        members.put("Bearer " + access, member);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", access);
        response.addProperty("token_type", "Bearer");
        response.addProperty("expires_in", 3600);
        response.addProperty("refresh_token", refresh);
        response.addProperty("id_token", idToken);
        return response;
    }

    private java.util.List<String> refreshTokens() {
        java.util.List<String> result = new java.util.ArrayList<>();
        list("refreshTokens").forEach(e -> result.add(e.getAsString()));
        return result;
    }

    private JsonArray list(String key) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    private static JsonObject error(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        return e;
    }

    private static JsonObject oauthError(String code) {
        JsonObject e = new JsonObject();
        e.addProperty("error", code);
        return e;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            result.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    // A01 helpers begin
    // A01 helpers end

    // A02 helpers begin
    /** Home's routes: the profile of a member with an appointment dashboard, semesters, spending synthesis. */
    private boolean a02Route(HttpExchange exchange, String route, Map<String, String> query, String body) throws IOException {
        switch (route) {
            case "GET v1/profil": {
                // A member of "a02_membres" has the seeded profile with its own fields (the appointment habilitation).
                JsonObject own = state.getAsJsonObject("a02_membres").getAsJsonObject(
                    String.valueOf(members.get(exchange.getRequestHeaders().getFirst("Authorization"))));
                if (own == null) return false;
                JsonObject profil = state.getAsJsonObject("profil").deepCopy();
                own.entrySet().forEach(e -> profil.add(e.getKey(), e.getValue()));
                send(exchange, 200, profil);
                return true;
            }
            case "GET v1/prestation-sante/semestres": {
                // A semester is the member's when a contract covers part of it; it has spending when a care falls in it.
                JsonArray semesters = new JsonArray();
                for (JsonElement e : list("a02_semestres")) {
                    JsonObject semester = e.getAsJsonObject().deepCopy();
                    String debut = semester.get("debut").getAsString(), fin = semester.get("fin").getAsString();
                    boolean client = false;
                    for (JsonElement u : state.getAsJsonArray("univers")) {
                        for (JsonElement c : u.getAsJsonObject().getAsJsonArray("contrats")) {
                            JsonObject contract = c.getAsJsonObject();
                            client |= contract.get("debutValidite").getAsString().compareTo(fin) <= 0
                                && (contract.get("finValidite").isJsonNull() || contract.get("finValidite").getAsString().compareTo(debut) >= 0);
                        }
                    }
                    semester.addProperty("client", client);
                    semester.addProperty("depenses", !a02Cares(debut, fin, null).isEmpty());
                    semesters.add(semester);
                }
                send(exchange, 200, semesters);
                return true;
            }
            case "GET v1/prestation-sante/synthese": {
                // Totals of the cares between the asked dates, for the asked beneficiary or for all.
                Map<String, Float> paid = new LinkedHashMap<>();
                Map<String, JsonObject> spent = new LinkedHashMap<>();
                java.util.Set<String> who = new java.util.HashSet<>();
                float total = 0f;
                for (JsonObject care : a02Cares(query.get("dateDebut"), query.get("dateFin"), query.get("idRcuBeneficiaire"))) {
                    float amount = care.get("depense").getAsFloat();
                    total += amount;
                    who.add(care.get("idRcu").getAsString());
                    care.getAsJsonObject("remboursements").entrySet().forEach(r -> paid.merge(r.getKey(), r.getValue().getAsFloat(), Float::sum));
                    JsonObject line = spent.computeIfAbsent(care.get("codeActe").getAsString(), code -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("codeActe", code);
                        o.add("libelleActe", care.get("libelleActe"));
                        o.addProperty("montant", 0f);
                        return o;
                    });
                    line.addProperty("montant", line.get("montant").getAsFloat() + amount);
                }
                JsonObject synthesis = new JsonObject();
                synthesis.addProperty("depensesTotal", total);
                JsonArray refunds = new JsonArray();
                paid.forEach((type, amount) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", type);
                    o.addProperty("montant", amount);
                    refunds.add(o);
                });
                synthesis.add("remboursements", refunds);
                synthesis.add("depenses", gson.toJsonTree(spent.values()));
                JsonArray beneficiaries = new JsonArray();
                for (JsonElement b : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
                    if (!who.contains(b.getAsJsonObject().get("idRcu").getAsString())) continue;
                    JsonObject o = new JsonObject();
                    o.add("idRcu", b.getAsJsonObject().get("idRcu"));
                    o.add("prenom", b.getAsJsonObject().get("prenom"));
                    beneficiaries.add(o);
                }
                synthesis.add("beneficiaires", beneficiaries);
                send(exchange, 200, synthesis);
                return true;
            }
            default:
                return false;
        }
    }

    /** The seeded cares dated between debut and fin (ISO dates, inclusive), of one beneficiary or, with null, of all. */
    private java.util.List<JsonObject> a02Cares(String debut, String fin, String idRcu) {
        java.util.List<JsonObject> cares = new java.util.ArrayList<>();
        for (JsonElement e : list("a02_prestations")) {
            JsonObject care = e.getAsJsonObject();
            String date = care.get("date").getAsString();
            if (date.compareTo(debut) >= 0 && date.compareTo(fin) <= 0
                    && (idRcu == null || idRcu.equals(care.get("idRcu").getAsString()))) cares.add(care);
        }
        return cares;
    }
    // A02 helpers end

    // A03A04 helpers begin
    // A03A04 helpers end

    // A05 helpers begin
    // A05 helpers end

    // A06A07 helpers begin
    // A06A07 helpers end

    // A08A09 helpers begin
    // A08A09 helpers end

    // A10 helpers begin
    /** Keeps a rights-continuation request; its beneficiary then has a request in progress (GET v1/demandes/encours). */
    private void a10Request(String key, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        list(key).add(request);
        for (JsonElement beneficiaire : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
            if (beneficiaire.getAsJsonObject().get("noPersonneGarantie").equals(request.get("idBeneficiaire"))
                && !list("demandesEnCours").contains(beneficiaire)) list("demandesEnCours").add(beneficiaire.deepCopy());
        }
    }
    // A10 helpers end

    // A11 helpers begin
    // A11 helpers end

    private static void sendPage(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        if (body != null) exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
