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
        // The trust managers come from the same PKCS12 file as the key managers, so the context
        // trusts only the certificates held in that file.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        signIn = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 0);
        signIn.setHttpsConfigurator(new HttpsConfigurator(tls));
        signIn.createContext("/", this::handle);
        signIn.start();
        // This replaces the JVM-wide default for every later HttpsURLConnection, including
        // connections to other hosts. A device trusts the system's certificate authorities, but
        // this JVM then accepts only the certificate in keyStore.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        return this;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json");
        start(port, seed);
        System.out.println("backend stub on http://127.0.0.1:" + port + "/");
    }

    /** Ends the access tokens handed out so far, as their hour does; the refresh tokens stay good. */
    public synchronized void expireAccessTokens() {
        // Access tokens do not lapse on their own after the expires_in of 3600 seconds they are
        // issued with; they stay valid until this call. Codes and refresh tokens keep their
        // entries, so a refresh grant still works afterwards.
        members.keySet().removeIf(key -> key.startsWith("Bearer "));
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
                } else if (path.startsWith("/mis/transverse/geocodage/")) {
                    api(exchange, method, path.substring(1), query, body);
                } else if (path.startsWith("/demandes/")) { // DemandeApi's base (demandeBaseUrl)
                    api(exchange, method, path.substring("/demandes/".length()), query, body);
                } else if (path.startsWith("/pieces-jointes/")) { // AttachmentApi's base (attachmentBaseUrl)
                    api(exchange, method, path.substring("/pieces-jointes/".length()), query, body);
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
        // start routes begin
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
        // start routes end
        // home routes begin
        if (homeRoute(exchange, route, query, body)) return;
        // home routes end
        // account routes begin
        if (accountRoute(exchange, route, query, body)) return;
        // account routes end
        // tracking routes begin
        if (trackingRoute(exchange, route, query, body)) return;
        // tracking routes end
        // request and scan routes begin
        switch (route) {
            case "GET v1/arborescence/remboursement":
                send(exchange, 200, state.get("request_arborescenceRemboursement"));
                return;
            case "GET v1/arborescence/devis":
                send(exchange, 200, state.get("request_arborescenceDevis"));
                return;
            case "GET v1/professionnelsSante":
                if (!query.containsKey("nom")) break;
                send(exchange, 200, requestPraticiensParNom(query));
                return;
            case "POST v1/pieces-jointes/prediction":
                send(exchange, 200, requestPrediction(JsonParser.parseString(body).getAsJsonArray()));
                return;
            case "POST v1/preSaisie":
                send(exchange, 200, requestPreSaisie(JsonParser.parseString(body).getAsJsonObject()));
                return;
            case "POST v1/demandes":
                send(exchange, 200, requestDemande(query.get("site"), JsonParser.parseString(body).getAsJsonObject()));
                return;
            case "POST v1/pieces-jointes":
                list("request_piecesJointes").addAll(JsonParser.parseString(body).getAsJsonArray());
                send(exchange, 200, null);
                return;
            default:
        }
        // request and scan routes end
        // simulator routes begin
        if (simulatorRoute(exchange, route, query)) return;
        // simulator routes end
        // pdd routes begin
        if (route.equals("GET v1/notifications") && state.has("pdd_notifications")) {
            // The seeded rights-ending notice joins the member's notifications at the first read.
            list("notifications").addAll(state.remove("pdd_notifications").getAsJsonArray());
        }
        switch (route) {
            case "GET v1/arborescence/pdd":
                send(exchange, 200, state.get("arborescencePdd"));
                return;
            case "POST v1/demandes/radiation":
                pddRequest("pdd_radiations", body);
                send(exchange, 200, null);
                return;
            case "POST v1/demandes/maintient":
                pddRequest("pdd_maintiens", body);
                send(exchange, 200, null);
                return;
        }
        // pdd routes end
        // care access routes begin
        // Care access: specialities, the professionals' search (computed from the request), their detail and
        // the address nearest a position (the account block answers the geocoding of a typed text, the SMS code and the SSO token).
        if (route.equals("GET mis/transverse/geocodage/v1/adresses")) {
            send(exchange, 200, careGeocode(query));
            return;
        }
        if (route.equals("GET v1/specialites")) {
            String type = query.getOrDefault("type", "");
            JsonArray result = new JsonArray();
            for (JsonElement e : list("care_specialites")) {
                JsonObject s = e.getAsJsonObject();
                if (!type.equals("SUGGESTION") && !type.equals("TC") || s.get(type.equals("TC") ? "tc" : "suggestion").getAsBoolean()) result.add(s);
            }
            send(exchange, 200, result);
            return;
        }
        if (route.equals("GET v1/professionnelsDeSanteSpecialites/recherche")) {
            String text = careFold(query.getOrDefault("texte", ""));
            JsonArray specialities = new JsonArray();
            for (JsonElement e : list("care_specialites")) {
                if (careFold(e.getAsJsonObject().get("nom").getAsString()).contains(text)) specialities.add(e);
            }
            JsonArray professionals = new JsonArray();
            for (JsonElement e : list("care_professionnels")) {
                JsonObject p = e.getAsJsonObject();
                if (careFold(p.get("prenom").getAsString() + " " + p.get("nom").getAsString()).contains(text)) professionals.add(careProfessional(p, null, null));
            }
            JsonObject result = new JsonObject();
            result.add("specialites", specialities);
            result.add("professionels", professionals);
            send(exchange, 200, result);
            return;
        }
        if (route.equals("GET v1/professionnelsSante")) {
            send(exchange, 200, careSearch(query));
            return;
        }
        if (route.startsWith("GET v1/professionnelsSante/") && route.endsWith("/detail")) {
            String[] parts = path.split("/");
            for (JsonElement e : list("care_professionnels")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsString().equals(parts[2]) && p.get("idAdresse").getAsString().equals(parts[4])) {
                    send(exchange, 200, careProfessional(p, query.get("latitude"), query.get("longitude")));
                    return;
                }
            }
            send(exchange, 404, error("E404", route));
            return;
        }
        // care access routes end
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
        // Without withSignIn, the issuer and every endpoint are plain http, although OpenID
        // Connect Discovery requires an https issuer.
        String issuer = (signIn != null ? "https://127.0.0.1:" + signIn.getAddress().getPort() : "http://127.0.0.1:" + port()) + "/oidc";
        if (path.equals(".well-known/openid-configuration")) {
            JsonObject doc = new JsonObject();
            doc.addProperty("issuer", issuer);
            doc.addProperty("authorization_endpoint", issuer + "/authorize");
            doc.addProperty("token_endpoint", issuer + "/token");
            doc.addProperty("end_session_endpoint", issuer + "/logout");
            // The jwks and logout addresses advertised here fall through to the final 404 branch,
            // whereas a provider serves its key set and ends the session at them.
            doc.addProperty("jwks_uri", issuer + "/jwks");
            doc.add("response_types_supported", gson.toJsonTree(new String[] {"code"}));
            doc.add("subject_types_supported", gson.toJsonTree(new String[] {"public"}));
            // Only "none" is listed, while OpenID Connect Discovery requires RS256 to be listed;
            // the id tokens built in tokens carry no signature.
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
            // Codes have no lifetime here and stay usable until exchanged, whereas OAuth 2.0
            // recommends that authorization codes expire a few minutes after they are issued.
            codes.put(code, form.getOrDefault("nonce", ""));
            members.put(code, form.get("identifiant"));
            // The code goes to whatever redirect_uri came back with the form; OAuth 2.0 requires
            // it to match one registered for the client, and nothing here checks that.
            String location = form.get("redirect_uri") + "?code=" + code
                + (form.containsKey("state") ? "&state=" + form.get("state") : "");
            exchange.getResponseHeaders().add("Location", location);
            send(exchange, 302, null);
        } else if (path.equals("token") && "POST".equals(method)) {
            Map<String, String> form = form(body);
            String nonce;
            String member = members.get(form.getOrDefault("code", "")); // a refresh grant has no code
            // Neither client authentication, a redirect_uri match nor a PKCE code_verifier is
            // checked. A code is still single-use, as OAuth 2.0 requires, because codes.remove
            // drops it at its first exchange.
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
        // The header names alg none and the signature part is empty, so the token ends in a dot;
        // it is unsigned, unlike an id token that a provider signs with the key set at its
        // jwks_uri.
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

    // start helpers begin
    // start helpers end

    // home helpers begin
    /** Home's routes: the profile of a member with an appointment dashboard, semesters, spending synthesis, e-mail validation link. */
    private boolean homeRoute(HttpExchange exchange, String route, Map<String, String> query, String body) throws IOException {
        switch (route) {
            case "GET v1/profil": {
                // A member of "home_membres" has the seeded profile with its own fields (the appointment habilitation).
                JsonObject own = state.getAsJsonObject("home_membres").getAsJsonObject(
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
                for (JsonElement e : list("home_semestres")) {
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
                    semester.addProperty("depenses", !homeCares(debut, fin, null).isEmpty());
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
                for (JsonObject care : homeCares(query.get("dateDebut"), query.get("dateFin"), query.get("idRcuBeneficiaire"))) {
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
            case "POST v1/adressesMails/validation": {
                // A link's token validates its e-mail address once, until the token expires.
                String token = JsonParser.parseString(body).getAsJsonObject().get("validationToken").getAsString();
                JsonArray pending = list("home_validationsMail");
                for (int i = 0; i < pending.size(); i++) {
                    JsonObject link = pending.get(i).getAsJsonObject();
                    if (link.get("jeton").getAsString().equals(token)
                            && link.get("expiration").getAsString().compareTo(java.time.LocalDate.now().toString()) >= 0) {
                        pending.remove(i);
                        list("home_mailsValides").add(link.get("email"));
                        send(exchange, 200, null);
                        return true;
                    }
                }
                send(exchange, 400, JsonParser.parseString("{\"status\":{\"messages\":[{\"code\":\"E400\",\"message\":\"Lien de validation inconnu ou expiré\"}]}}"));
                return true;
            }
            default:
                return false;
        }
    }

    /** The seeded cares dated between debut and fin (ISO dates, inclusive), of one beneficiary or, with null, of all. */
    private java.util.List<JsonObject> homeCares(String debut, String fin, String idRcu) {
        java.util.List<JsonObject> cares = new java.util.ArrayList<>();
        for (JsonElement e : list("home_prestations")) {
            JsonObject care = e.getAsJsonObject();
            String date = care.get("date").getAsString();
            if (date.compareTo(debut) >= 0 && date.compareTo(fin) <= 0
                    && (idRcu == null || idRcu.equals(care.get("idRcu").getAsString()))) cares.add(care);
        }
        return cares;
    }
    // home helpers end

    // account helpers begin
    /** The account, card and coverage routes; false when the route is not one of them. */
    private boolean accountRoute(HttpExchange exchange, String route, Map<String, String> query, String body) throws IOException {
        JsonObject profil = state.getAsJsonObject("profil");
        String id = query.getOrDefault("idRcuBeneficiaire", "");
        switch (route) {
            case "GET v1/informationsAssure": {
                // The main member's e-mail is the last one whose link came back (home's validation route).
                JsonArray validated = state.has("home_mailsValides") ? list("home_mailsValides") : new JsonArray();
                if (id.isEmpty() && validated.size() > 0) accountInfos(id).add("email", validated.get(validated.size() - 1));
                send(exchange, 200, accountInfos(id));
                return true;
            }
            case "POST v1/ribs": {
                // The new account replaces the person's, awaiting the insurer's check.
                JsonObject rib = accountBody(body);
                rib.addProperty("type", "PRESTATIONS_COTISATIONS");
                rib.addProperty("statut", "EN_COURS");
                rib.add("beneficiairesSansRIB", new JsonArray());
                JsonArray ribs = new JsonArray();
                ribs.add(rib);
                accountInfos(id).add("ribs", ribs);
                send(exchange, 200, null);
                return true;
            }
            case "POST v1/adresses": {
                JsonObject sent = accountBody(body);
                JsonObject config = state.getAsJsonObject("account_configurations");
                StringBuilder value = new StringBuilder();
                if ("FR".equals(accountText(sent, "pays"))) {
                    for (String part : new String[] {accountText(sent, "numero"), accountLabel(config, "COMPLEMENT_NUMERO_VOIE", sent, "complementNumero").toLowerCase(),
                            accountLabel(config, "TYPE_VOIE", sent, "typeVoie"), accountText(sent, "voie")}) {
                        if (!part.isEmpty()) value.append(value.length() == 0 ? "" : " ").append(part);
                    }
                    value.append(", ").append(accountText(sent, "codePostal")).append(" ").append(accountText(sent, "commune"));
                } else {
                    for (String key : new String[] {"adresseEtranger1", "adresseEtranger2", "adresseEtranger3"}) {
                        if (!accountText(sent, key).isEmpty()) value.append(accountText(sent, key)).append(", ");
                    }
                    value.append(accountLabel(config, "PAYS", sent, "pays"));
                }
                JsonObject address = new JsonObject();
                address.addProperty("valeur", value.toString());
                address.addProperty("statut", "EN_COURS");
                address.add("details", sent);
                accountInfos(id).add("detailsAdresse", address);
                send(exchange, 200, null);
                return true;
            }
            case "GET v1/configurations/PAYS":
            case "GET v1/configurations/TYPE_VOIE":
            case "GET v1/configurations/COMPLEMENT_NUMERO_VOIE":
                send(exchange, 200, state.getAsJsonObject("account_configurations").get(route.substring(route.lastIndexOf('/') + 1)));
                return true;
            case "GET mis/transverse/geocodage/v1/adresses": {
                if (!query.containsKey("texte")) return false; // a position to name: not the account's search
                // Every word typed must be in the address, accents and case aside; the closer the length, the likelier.
                String typed = accountPlain(query.getOrDefault("texte", ""));
                JsonArray found = new JsonArray();
                for (JsonElement e : list("account_adresses")) {
                    String address = accountPlain(e.getAsJsonObject().get("adresse").getAsString());
                    boolean all = !typed.isBlank();
                    for (String word : typed.split("[ ,]+")) all &= address.contains(word);
                    if (!all) continue;
                    JsonObject result = e.getAsJsonObject().deepCopy();
                    result.addProperty("probabilite", (float) typed.length() / address.length());
                    found.add(result);
                }
                send(exchange, 200, found);
                return true;
            }
            case "POST v1/adressesMails": {
                // The validation link goes out by mail, valid a week; home's validation route takes it back.
                JsonObject link = new JsonObject();
                link.addProperty("jeton", UUID.randomUUID().toString());
                link.add("email", accountBody(body).get("email"));
                link.addProperty("expiration", java.time.LocalDate.now().plusDays(7).toString());
                list("home_validationsMail").add(link);
                send(exchange, 200, null);
                return true;
            }
            case "POST v1/telephones": {
                // The SMS: a six-digit code for this number, kept until it is sent back.
                JsonObject sent = accountBody(body);
                JsonObject sms = sent.getAsJsonObject("mobile");
                sms.add("idCiam", sent.get("idCiam"));
                sms.addProperty("code", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
                list("account_sms").add(sms);
                send(exchange, 200, null);
                return true;
            }
            case "POST v1/telephones/validation": {
                JsonObject sent = accountBody(body);
                for (JsonElement e : list("account_sms")) {
                    JsonObject sms = e.getAsJsonObject();
                    if (sms.get("code").equals(sent.get("codeValidation")) && sms.get("numero").equals(sent.getAsJsonObject("mobile").get("numero"))
                            && sms.get("idCiam").equals(sent.get("idCiam"))) {
                        JsonObject mobile = sent.getAsJsonObject("mobile").deepCopy();
                        accountInfos(id).add("telephone", mobile.deepCopy());
                        mobile.addProperty("certifie", true);
                        profil.add("mobile", mobile);
                        list("account_sms").remove(e);
                        send(exchange, 200, null);
                        return true;
                    }
                }
                send(exchange, 400, accountError("E400"));
                return true;
            }
            case "GET v1/contrats":
                send(exchange, 200, state.get("account_contrats"));
                return true;
            case "GET v1/cartesTP/status": {
                JsonObject status = state.getAsJsonObject("account_carteTp").deepCopy();
                status.addProperty("active", accountPerson(id).get("carteTp").getAsBoolean());
                status.addProperty("nbBeneficiaires", accountCovered(id).size());
                JsonArray statuses = new JsonArray();
                statuses.add(status);
                send(exchange, 200, statuses);
                return true;
            }
            case "GET v1/cartesTP": {
                // The card: its year and dates, the member, and each person it covers.
                JsonObject card = state.getAsJsonObject("account_carteTp");
                java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of(
                    "Carte de tiers payant " + card.get("annee").getAsString(),
                    "Valable du " + card.get("dateDebutEffet").getAsString() + " au " + card.get("dateFinEffet").getAsString(),
                    "Adherent : " + profil.get("prenom").getAsString() + " " + profil.get("nom").getAsString() + " (" + profil.get("idAssure").getAsString() + ")",
                    "Organisme : " + card.get("organisme").getAsString()));
                for (JsonObject b : accountCovered(id)) lines.add(b.get("prenom").getAsString() + " " + b.get("nom").getAsString() + " - rang " + b.get("rang").getAsString());
                accountPdf(exchange, lines);
                return true;
            }
            case "GET v1/carteTp/googlePay": {
                // The wallet's save address for the member's card: the pass is the card's data.
                JsonObject pass = new JsonObject();
                pass.add("idAssure", profil.get("idAssure"));
                pass.addProperty("titulaire", profil.get("prenom").getAsString() + " " + profil.get("nom").getAsString());
                pass.add("annee", state.getAsJsonObject("account_carteTp").get("annee"));
                pass.addProperty("beneficiaires", accountCovered("").size());
                JsonObject wallet = new JsonObject();
                // The path holds plain base64url JSON, not the signed JWT that Google Wallet save
                // links carry.
                wallet.addProperty("valeur", "https://pay.google.com/gp/v/save/" + Base64.getUrlEncoder().withoutPadding().encodeToString(pass.toString().getBytes(StandardCharsets.UTF_8)));
                list("account_passesWallet").add(pass);
                send(exchange, 200, wallet);
                return true;
            }
            case "GET v1/simulation-remboursemets/tableau-garanties/check":
                send(exchange, 200, gson.toJsonTree(list("account_garanties").size() > 0));
                return true;
            case "GET v1/simulation-remboursemets/tableau-garanties": {
                java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of("Tableau de garanties",
                    profil.get("prenom").getAsString() + " " + profil.get("nom").getAsString()));
                for (JsonElement g : list("account_garanties")) lines.add(g.getAsJsonObject().get("poste").getAsString() + " : " + g.getAsJsonObject().get("garantie").getAsString());
                accountPdf(exchange, lines);
                return true;
            }
            case "POST v1/jetonAuthentificationCiam": {
                // A one-time token for the web customer area, handed out for the session whose tokens the app sent.
                JsonObject token = new JsonObject();
                token.addProperty("jetonSsoMobile", UUID.randomUUID().toString());
                JsonObject issued = token.deepCopy();
                issued.add("access_token", accountBody(body).get("access_token"));
                list("account_jetonsSso").add(issued);
                send(exchange, 200, token);
                return true;
            }
            default:
                return false;
        }
    }

    /** The personal details of the person the app names, the main member's when it names none. */
    private JsonObject accountInfos(String id) {
        return state.getAsJsonObject("account_informationsAssure").getAsJsonObject(accountPerson(id).get("idRcu").getAsString());
    }

    private static JsonObject accountBody(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private JsonObject accountPerson(String id) {
        for (JsonElement b : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
            JsonObject o = b.getAsJsonObject();
            if (id.isEmpty() ? o.get("assurePrincipal").getAsBoolean() : id.equals(o.get("idRcu").getAsString())) return o;
        }
        throw new IllegalArgumentException("no beneficiary " + id);
    }

    /** Whom a card covers: everyone with a card on the main member's, only that person on another's. */
    private java.util.List<JsonObject> accountCovered(String id) {
        java.util.List<JsonObject> covered = new java.util.ArrayList<>();
        for (JsonElement b : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
            JsonObject o = b.getAsJsonObject();
            if (o.get("carteTp").getAsBoolean() && (id.isEmpty() || id.equals(o.get("idRcu").getAsString()))) covered.add(o);
        }
        return covered;
    }

    private static String accountText(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The label of the code sent under key, from the configuration list of that name (the code itself if unknown). */
    private static String accountLabel(JsonObject config, String list, JsonObject sent, String key) {
        JsonElement label = config.getAsJsonObject(list).get(accountText(sent, key));
        return label == null ? accountText(sent, key) : label.getAsString();
    }

    private static String accountPlain(String text) {
        return java.text.Normalizer.normalize(text.toLowerCase(), java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim();
    }

    private static JsonObject accountError(String code) {
        return JsonParser.parseString("{\"status\":{\"messages\":[{\"code\":\"" + code + "\"}]}}").getAsJsonObject();
    }

    /** Answers a one-page PDF showing the lines. */
    private static void accountPdf(HttpExchange exchange, java.util.List<String> lines) throws IOException {
        byte[] bytes = onePagePdf(lines.toArray(new String[0]));
        exchange.getResponseHeaders().add("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
    // account helpers end

    // tracking helpers begin
    /**
     * Tracking: the refunds, quotes and requests lists a page at a time (index is the offset of
     * the page's first item, limite its size), grouped by month; a refund's and a quote's details, the
     * quote's PDF, a request's details and its attachments; a reply to a request (its message and pages
     * are added to the request, which is then in progress again). Amounts and totals are summed from
     * the acts; an item's beneficiaries are the profile's, found by idRcu.
     */
    private boolean trackingRoute(HttpExchange exchange, String route, Map<String, String> query, String body) throws IOException {
        String[] part = route.split("/");
        if (route.equals("GET v1/notifications/remboursements")) {
            send(exchange, 200, trackingPage("tracking_remboursements", "remboursements", "dateAcquittement", query));
        } else if (route.equals("GET v1/notifications/devis")) {
            send(exchange, 200, trackingPage("tracking_devis", "devis", "date", query));
        } else if (route.equals("GET v1/notifications/demandes")) {
            send(exchange, 200, trackingPage("tracking_demandes", "demandesRemboursements", "dateDemande", query));
        } else if (route.equals("GET v1/remboursements")) {
            JsonObject refund = trackingFind("tracking_remboursements", "noDossier", query.get("numeroDossier"));
            if (refund == null) return trackingNotFound(exchange, route);
            JsonObject details = new JsonObject();
            JsonObject totals = new JsonObject();
            JsonObject who = trackingBeneficiary(refund);
            details.add("actes", trackingActes(refund, totals, who.get("prenom").getAsString() + " " + who.get("nom").getAsString()));
            details.add("totaux", totals);
            details.add("typeDestinataire", refund.get("typeDestinataire"));
            details.add("professionnelsDeSante", refund.has("professionnelsDeSante") ? refund.get("professionnelsDeSante") : new JsonArray());
            send(exchange, 200, details);
        } else if (route.startsWith("GET v1/devis/") && part.length == 4) {
            JsonObject quote = trackingFind("tracking_devis", "noDossier", part[2]);
            if (quote == null) return trackingNotFound(exchange, route);
            JsonObject totals = new JsonObject();
            JsonArray actes = trackingActes(quote, totals, null);
            if (part[3].equals("pdf")) {
                trackingSendFile(exchange, onePagePdf("Devis " + quote.get("titre").getAsString(), "Dossier n\u00b0 " + part[2],
                    "Total des d\u00e9penses : " + trackingAmount(totals, "depense", ',') + " \u20ac",
                    "Reste \u00e0 charge : " + trackingAmount(totals, "resteAPayer", ',') + " \u20ac"), "application/pdf", null);
                return true;
            }
            JsonObject who = trackingBeneficiary(quote);
            JsonObject beneficiary = new JsonObject();
            for (String key : new String[] {"idRcu", "nom", "prenom"}) beneficiary.add(key.equals("idRcu") ? "id" : key, who.get(key));
            JsonObject folder = new JsonObject();
            folder.add("familleDossier", quote.getAsJsonObject("familleSoin").get("code"));
            folder.add("libellefamilleDossier", quote.getAsJsonObject("familleSoin").get("libelle"));
            folder.add("dateDemandeDevisPEC", quote.get("date"));
            folder.add("origineDevisPEC", quote.get("origineDevisPEC"));
            folder.add("libelleOrigineDevisPEC", quote.get("libelleOrigineDevisPEC"));
            JsonObject share = new JsonObject();
            share.add("numContrat", state.getAsJsonArray("univers").get(0).getAsJsonObject().getAsJsonArray("contrats").get(0).getAsJsonObject().get("numContrat"));
            share.add("montant", totals.get("fendeDex"));
            JsonArray shares = new JsonArray();
            shares.add(share);
            JsonObject details = new JsonObject();
            details.add("titre", quote.get("titre"));
            details.add("dateValidite", quote.get("dateValidite"));
            details.add("beneficiaires", new JsonArray());
            details.getAsJsonArray("beneficiaires").add(beneficiary);
            details.add("dossier", folder);
            details.add("actes", actes);
            details.add("ventilationRemboursementParContrat", shares);
            details.add("totaux", totals);
            details.add("raisonSocialePSs", quote.get("raisonSocialePSs"));
            details.addProperty("documentDisponible", true);
            send(exchange, 200, details);
        } else if (route.startsWith("GET v1/demandes/") && part.length == 4 && part[3].equals("details")) {
            // A request is known by its link "<type>/<id>": the type asked must be the request's own.
            JsonObject request = trackingFind("tracking_demandes", "lienDrupal", query.get("typeDemande") + "/" + part[2]);
            if (request == null) return trackingNotFound(exchange, route);
            JsonObject who = trackingBeneficiary(request);
            JsonObject data = new JsonObject();
            data.add("typeSoin", request.getAsJsonObject("familleSoin").get("code"));
            data.add("beneficiaire", who.deepCopy());
            JsonObject details = new JsonObject();
            details.addProperty("status", trackingStatus(request.get("codeStatut").getAsString()));
            details.add("codeStatut", request.get("codeStatut"));
            details.add("objet", request.get("objet"));
            details.add("dateTraitement", request.get("dateTraitement"));
            details.addProperty("dateDemande", request.get("dateDemande").getAsString() + "T09:00:00Z");
            details.add("delaiTraitement", request.get("delaiTraitement"));
            details.add("idJoachim", request.get("numJoachim"));
            details.add("typeSoin", request.get("familleSoin"));
            details.add("messages", request.get("messages"));
            details.add("pieceJointes", request.get("pieceJointes"));
            details.add("data", data);
            send(exchange, 200, details);
        } else if (route.equals("GET v1/pieces-jointes")) {
            JsonObject file = state.getAsJsonObject("tracking_piecesJointes").getAsJsonObject(query.get("pjId"));
            if (file == null) return trackingNotFound(exchange, route);
            trackingSendFile(exchange, Base64.getDecoder().decode(file.get("fichier").getAsString()), file.get("mimeType").getAsString(), file.get("nom").getAsString());
        } else if (route.equals("POST v1/demandes/completer")) {
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            JsonObject request = null;
            for (JsonElement e : list("tracking_demandes")) {
                if (e.getAsJsonObject().get("lienDrupal").getAsString().endsWith("/" + reply.get("idDemande").getAsString())) request = e.getAsJsonObject();
            }
            if (request == null) return trackingNotFound(exchange, route);
            JsonObject files = state.getAsJsonObject("tracking_piecesJointes");
            JsonArray attachments = new JsonArray();
            for (JsonElement e : reply.getAsJsonArray("piecesJointes")) {
                JsonObject page = e.getAsJsonObject();
                String id = "PJ-" + (files.size() + 1);
                files.add(id, page.deepCopy());
                JsonObject attachment = new JsonObject();
                attachment.addProperty("id", id);
                attachment.add("nom", page.get("nom"));
                attachments.add(attachment);
            }
            JsonObject message = new JsonObject();
            message.add("message", reply.get("message"));
            message.addProperty("date", java.time.LocalDateTime.now().withNano(0).toString());
            message.addProperty("emmeteur", "ASSURE");
            message.add("piecesJointes", attachments);
            request.getAsJsonArray("messages").add(message);
            request.addProperty("codeStatut", "EN_COURS");
            send(exchange, 200, null);
        } else {
            return false;
        }
        return true;
    }

    private boolean trackingNotFound(HttpExchange exchange, String route) throws IOException {
        send(exchange, 404, error("E404", route));
        return true;
    }

    private JsonObject trackingFind(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject trackingBeneficiary(JsonObject item) {
        for (JsonElement e : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
            if (e.getAsJsonObject().get("idRcu").equals(item.get("idRcu"))) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no beneficiary " + item.get("idRcu"));
    }

    /** The status text of a request's code, as the app's RefundStatus reads it. */
    private static String trackingStatus(String code) {
        switch (code) {
            case "RECUE": return "Demande re\u00e7ue";
            case "EN_COURS_RETARD": return "En cours de traitement (retard)";
            case "EN_ATTENTE": return "En attente de votre r\u00e9ponse";
            case "TRAITEE": return "Trait\u00e9e";
            case "CLOTUREE": return "Cl\u00f4tur\u00e9e";
            default: return "Traitement en cours";
        }
    }

    /** One page of a tracking list: the items from index, at most limite, under a heading per month. */
    private JsonObject trackingPage(String key, String kind, String dateKey, Map<String, String> query) {
        JsonArray items = list(key);
        int index = Integer.parseInt(query.getOrDefault("index", "0"));
        int end = Math.min(items.size(), index + Integer.parseInt(query.getOrDefault("limite", "10")));
        JsonArray notifications = new JsonArray();
        JsonObject month = null;
        for (int i = index; i < end; i++) {
            JsonObject seeded = items.get(i).getAsJsonObject();
            JsonObject item = seeded.deepCopy();
            String date = seeded.get(dateKey).getAsString();
            item.remove("actes");
            item.remove("messages");
            item.addProperty("position", i + 1);
            item.add("beneficiaires", new JsonArray());
            item.getAsJsonArray("beneficiaires").add(trackingBeneficiary(seeded).deepCopy());
            if (seeded.has("actes")) {
                JsonObject totals = new JsonObject();
                trackingActes(seeded, totals, null);
                item.addProperty("montant", trackingAmount(totals, "fendeDex", ','));
                item.addProperty("montantTotal", trackingAmount(totals, "depense", '.'));
                item.addProperty("montantRAC", trackingAmount(totals, "resteAPayer", '.'));
            } else {
                item.addProperty("statut", trackingStatus(seeded.get("codeStatut").getAsString()));
            }
            if (month == null || !month.get("date").getAsString().startsWith(date.substring(0, 7))) {
                java.time.LocalDate day = java.time.LocalDate.parse(date);
                String label = day.getMonth().getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, java.util.Locale.FRENCH);
                month = new JsonObject();
                month.addProperty("libelleDate", Character.toUpperCase(label.charAt(0)) + label.substring(1) + " " + day.getYear());
                month.addProperty("date", date);
                JsonObject detail = new JsonObject();
                for (String k : new String[] {"demandesRemboursements", "remboursements", "devis", "procedures"}) detail.add(k, new JsonArray());
                month.add("detail", detail);
                notifications.add(month);
            }
            month.getAsJsonObject("detail").getAsJsonArray(kind).add(item);
        }
        JsonObject page = new JsonObject();
        page.add("notifications", notifications);
        page.addProperty("curseur", String.valueOf(end));
        page.addProperty("dernierRemboursement", items.size());
        return page;
    }

    /**
     * The acts of a refund or quote, each with its rest to pay (spending less what each payer pays), the
     * lists the app reads and, for a quote, its own totals; totals gets their sums.
     */
    private JsonArray trackingActes(JsonObject item, JsonObject totals, String beneficiary) {
        String[] amounts = {"depense", "securiteSociale", "fendeDex", "autreMutuelle", "resteAPayer"};
        for (String key : amounts) totals.addProperty(key, 0f);
        JsonArray actes = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("actes")) {
            JsonObject acte = e.getAsJsonObject().deepCopy();
            if (!acte.has("autreMutuelle")) acte.addProperty("autreMutuelle", 0f);
            acte.addProperty("resteAPayer", acte.get("depense").getAsFloat() - acte.get("securiteSociale").getAsFloat()
                - acte.get("fendeDex").getAsFloat() - acte.get("autreMutuelle").getAsFloat());
            JsonObject own = new JsonObject();
            for (String key : amounts) {
                own.add(key, acte.get(key));
                totals.addProperty(key, totals.get(key).getAsFloat() + acte.get(key).getAsFloat());
            }
            acte.addProperty("date", item.has("dateAcquittement") ? item.get("dateAcquittement").getAsString() : item.get("date").getAsString());
            acte.add("familleSoinCode", item.getAsJsonObject("familleSoin").get("code"));
            acte.add("familleSoinLibelle", item.getAsJsonObject("familleSoin").get("libelle"));
            acte.addProperty("presenceMessageRejet", false);
            for (String key : new String[] {"messagesRejet", "codesRejet", "commentaires", "ventilationRemboursementParContrat"}) acte.add(key, new JsonArray());
            if (beneficiary != null) acte.addProperty("beneficiaire", beneficiary);
            else acte.add("totaux", own);
            actes.add(acte);
        }
        return actes;
    }

    private static String trackingAmount(JsonObject totals, String key, char decimal) {
        return String.format(java.util.Locale.ROOT, "%.2f", totals.get(key).getAsFloat()).replace('.', decimal);
    }

    private static void trackingSendFile(HttpExchange exchange, byte[] bytes, String mimeType, String name) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", mimeType);
        if (name != null) exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // tracking helpers end

    // request and scan helpers begin
    /** The text of a document sent as base64, bare or as a data URI. */
    private static String requestTexte(String base64) {
        String data = base64 == null ? "" : base64.substring(base64.indexOf(',') + 1);
        return new String(Base64.getMimeDecoder().decode(data), StandardCharsets.ISO_8859_1);
    }

    /** The document type whose key word most of the documents hold (seeded key words), "autre" when none does. */
    private JsonObject requestPrediction(JsonArray documents) {
        String name = "autre";
        int best = 0;
        for (Map.Entry<String, JsonElement> type : state.getAsJsonObject("request_motsClesTypes").entrySet()) {
            int count = 0;
            for (JsonElement document : documents) {
                if (requestTexte(document.getAsJsonObject().get("fichier").getAsString()).toLowerCase().contains(type.getValue().getAsString())) count++;
            }
            if (count > best) {
                best = count;
                name = type.getKey();
            }
        }
        JsonObject prediction = new JsonObject();
        prediction.addProperty("name", name);
        prediction.addProperty("probability", documents.size() == 0 ? 0f : (float) best / documents.size());
        list("request_predictions").add(prediction);
        return prediction;
    }

    /** Reads the documents sent: the seeded practitioner whose ADELI/RPPS number they hold, each session "date dd/MM/yyyy montant x,yy". */
    private JsonObject requestPreSaisie(JsonObject body) {
        JsonObject answer = new JsonObject();
        JsonArray seances = new JsonArray();
        java.util.regex.Pattern seance = java.util.regex.Pattern.compile("(\\d{2})/(\\d{2})/(\\d{4})\\s+(\\d+),(\\d{2})");
        for (JsonElement document : body.getAsJsonArray("documents")) {
            String text = requestTexte(document.getAsJsonObject().get("contenu").getAsString());
            for (JsonElement pro : state.getAsJsonArray("request_professionnelsSante")) {
                JsonObject p = pro.getAsJsonObject();
                if (text.contains(p.get("numeroAdeli").getAsString())) {
                    JsonObject professionnel = new JsonObject();
                    professionnel.addProperty("identite", p.get("prenom").getAsString() + " " + p.get("nom").getAsString());
                    professionnel.addProperty("codePostal", p.get("codePostal").getAsString());
                    professionnel.addProperty("codeAdeliOuRpps", p.get("numeroAdeli").getAsString());
                    answer.add("professionnel", professionnel);
                }
            }
            java.util.regex.Matcher m = seance.matcher(text);
            while (m.find()) {
                JsonObject s = new JsonObject();
                s.addProperty("date", m.group(3) + "-" + m.group(2) + "-" + m.group(1));
                s.addProperty("montant", Double.parseDouble(m.group(4) + "." + m.group(5)));
                seances.add(s);
            }
        }
        answer.add("seances", seances);
        return answer;
    }

    /** The seeded practitioners whose name starts with the typed text, in the asked post code's department when one is given. */
    private JsonObject requestPraticiensParNom(Map<String, String> query) {
        String nom = query.get("nom").toLowerCase();
        String departement = query.getOrDefault("codePostal", "");
        JsonArray contenu = new JsonArray();
        for (JsonElement pro : state.getAsJsonArray("request_professionnelsSante")) {
            JsonObject p = pro.getAsJsonObject();
            if (p.get("nom").getAsString().toLowerCase().startsWith(nom)
                && (departement.length() < 2 || p.get("codePostal").getAsString().startsWith(departement.substring(0, 2)))) contenu.add(p);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("premierePage", true);
        pagination.addProperty("dernierePage", true);
        pagination.addProperty("numeroPage", 0);
        pagination.addProperty("nombrePages", 1);
        pagination.addProperty("nombreElements", contenu.size());
        pagination.addProperty("nombreTotalElements", contenu.size());
        pagination.addProperty("taille", contenu.size());
        JsonObject result = new JsonObject();
        result.add("pagination", pagination);
        result.add("contenu", contenu);
        return result;
    }

    /**
     * Records the request with its tracking fields; its beneficiary now has a request in progress.
     * Processing time: the seeded days of its kind, plus one a document and one a session.
     */
    private JsonObject requestDemande(String site, JsonObject demande) {
        String type = demande.get("typeDemande").getAsString();
        int delai = state.getAsJsonObject("request_delaisTraitement").get(type).getAsInt()
            + demande.getAsJsonArray("piecesJointes").size()
            + (demande.has("seances") ? demande.getAsJsonArray("seances").size() : 0);
        JsonArray demandes = list("request_demandes");
        int id = 1000 + demandes.size();
        demande.addProperty("id", "D" + id);
        demande.addProperty("site", site);
        demande.addProperty("codeStatut", "RECUE");
        demande.addProperty("dateDemande", java.time.LocalDate.now().toString());
        demande.addProperty("delaiTraitement", delai);
        demandes.add(demande);
        String numero = demande.getAsJsonObject("beneficiaire").get("noPersonneGarantie").getAsString();
        JsonObject suivi = new JsonObject();
        for (JsonElement b : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
            if (!numero.equals(b.getAsJsonObject().get("noPersonneGarantie").getAsString())) continue;
            list("demandesEnCours").add(b);
            suivi.add("idRcu", b.getAsJsonObject().get("idRcu"));
        }
        // The request's row in the member's tracking of requests (the tracking routes' list), newest first.
        String code = demande.get("codeSoin").getAsString();
        JsonObject famille = new JsonObject();
        famille.addProperty("code", code);
        famille.addProperty("libelle", code);
        for (String arbre : new String[] {"request_arborescenceRemboursement", "request_arborescenceDevis"}) {
            for (JsonElement soin : state.getAsJsonArray(arbre)) {
                if (code.equals(soin.getAsJsonObject().get("code").getAsString())) famille.add("libelle", soin.getAsJsonObject().get("libelle"));
            }
        }
        suivi.addProperty("id", id);
        suivi.addProperty("nouveau", true);
        suivi.addProperty("objet", ("DEVIS".equals(type) ? "Devis " : "Remboursement ") + famille.get("libelle").getAsString());
        suivi.addProperty("codeStatut", "RECUE");
        suivi.addProperty("delaiTraitement", delai);
        suivi.addProperty("lienDrupal", "DEMANDE/" + demande.get("id").getAsString());
        suivi.add("dateTraitement", null);
        suivi.addProperty("dateDemande", demande.get("dateDemande").getAsString());
        suivi.add("familleSoin", famille);
        suivi.add("messages", new JsonArray());
        suivi.add("pieceJointes", new JsonArray());
        JsonArray suivis = new JsonArray();
        suivis.add(suivi);
        suivis.addAll(list("tracking_demandes"));
        state.add("tracking_demandes", suivis);
        JsonObject response = new JsonObject();
        response.addProperty("delaiTraitement", delai);
        return response;
    }
    // request and scan helpers end

    // simulator helpers begin
    /**
     * The refund simulator and its network pages, from the seed's "simulateur": the contract's members, their
     * care tree (by age), the weightings of an act group, the run computed from the request (spend,
     * social-security share, the mutual's share by weighting up to its cap, what remains), the
     * guarantees table and the simulator's content. Each run is kept in "simulations".
     */
    private boolean simulatorRoute(HttpExchange exchange, String route, Map<String, String> query) throws IOException {
        JsonObject sim = state.getAsJsonObject("simulateur");
        switch (route) {
            case "GET v1/simulation-remboursemets/beneficiaires": {
                JsonArray members = new JsonArray();
                for (JsonElement b : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
                    JsonObject member = b.getAsJsonObject(), dto = simulatorMember(member.get("idRcu").getAsString()).deepCopy();
                    for (String k : new String[] {"noPersonneGarantie", "idRcu", "nom", "prenom", "assurePrincipal"}) dto.add(k, member.get(k));
                    members.add(dto);
                }
                send(exchange, 200, members);
                return true;
            }
            case "GET v1/simulation-remboursemets/beneficiaires/arbre-simulation":
                send(exchange, 200, simulatorTree(query.get("idRcuBeneficiaire")));
                return true;
            case "GET v1/simulation-remboursemets/beneficiaires/ponderations": {
                JsonArray weightings = new JsonArray();
                JsonObject group = simulatorGroup(query, query.get("idGroupeActe"));
                if (group != null && group.has("ponderations")) {
                    for (JsonElement w : group.getAsJsonArray("ponderations")) {
                        JsonObject dto = new JsonObject();
                        dto.add("id", w.getAsJsonObject().get("id"));
                        dto.add("libelle", w.getAsJsonObject().get("libelle"));
                        weightings.add(dto);
                    }
                }
                send(exchange, 200, weightings);
                return true;
            }
            case "GET v1/simulation-remboursements/run":
                simulatorRun(exchange, query);
                return true;
            case "GET v1/simulation-remboursemets/tableau-garanties/check":
                send(exchange, 200, new com.google.gson.JsonPrimitive(sim.get("tableauGaranties").getAsBoolean()));
                return true;
            case "GET v1/simulation-remboursemets/tableau-garanties": {
                if (!sim.get("tableauGaranties").getAsBoolean()) {
                    send(exchange, 404, error("E404", "tableau-garanties"));
                    return true;
                }
                // One line per weighting of the main member's tree: the act group, the weighting, the mutual's cap.
                StringBuilder lines = new StringBuilder("Tableau de garanties - " + state.getAsJsonObject("profil").get("nom").getAsString());
                for (JsonElement poste : sim.getAsJsonArray("arbre")) for (JsonElement cat : poste.getAsJsonObject().getAsJsonArray("categories"))
                    for (JsonElement scat : cat.getAsJsonObject().getAsJsonArray("sousCategories")) for (JsonElement g : scat.getAsJsonObject().getAsJsonArray("groupesActes"))
                        if (g.getAsJsonObject().has("ponderations")) for (JsonElement w : g.getAsJsonObject().getAsJsonArray("ponderations"))
                            lines.append("\n").append(g.getAsJsonObject().get("libelleGroupeActe").getAsString()).append(" - ").append(w.getAsJsonObject().get("libelle").getAsString())
                                .append(" : ").append(simulatorCents(w.getAsJsonObject().has("plafond") ? w.getAsJsonObject().get("plafond").getAsDouble()
                                    : w.getAsJsonObject().get("plafondVerres").getAsDouble() + w.getAsJsonObject().get("plafondMonture").getAsDouble())).append(" EUR");
                byte[] pdf = onePagePdf(lines.toString().split("\n"));
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, pdf.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(pdf);
                }
                return true;
            }
            case "GET v1/configurations/CONTENU":
                send(exchange, 200, sim.get("contenu"));
                return true;
            default:
                return false;
        }
    }

    private JsonObject simulatorMember(String idRcu) {
        return state.getAsJsonObject("simulateur").getAsJsonObject("beneficiaires").getAsJsonObject(idRcu);
    }

    /** The member's care tree: the categories and sub-categories whose ages (ageMin, ageMax) take in the member's. */
    private JsonArray simulatorTree(String idRcu) {
        int age = simulatorMember(idRcu).get("age").getAsInt();
        JsonArray tree = state.getAsJsonObject("simulateur").getAsJsonArray("arbre").deepCopy();
        for (JsonElement poste : tree) {
            JsonArray categories = poste.getAsJsonObject().getAsJsonArray("categories");
            for (int c = categories.size() - 1; c >= 0; c--) {
                JsonArray sousCategories = categories.get(c).getAsJsonObject().getAsJsonArray("sousCategories");
                for (int s = sousCategories.size() - 1; s >= 0; s--) {
                    if (!simulatorFits(sousCategories.get(s).getAsJsonObject(), age)) sousCategories.remove(s);
                }
                if (!simulatorFits(categories.get(c).getAsJsonObject(), age) || sousCategories.size() == 0) categories.remove(c);
            }
        }
        return tree;
    }

    private static boolean simulatorFits(JsonObject node, int age) {
        return (!node.has("ageMin") || age >= node.get("ageMin").getAsInt()) && (!node.has("ageMax") || age <= node.get("ageMax").getAsInt());
    }

    /** The sub-category asked in the member's tree, or null. */
    private JsonObject simulatorSousCategorie(Map<String, String> query) {
        for (JsonElement poste : simulatorTree(query.get("idRcuBeneficiaire"))) {
            if (!poste.getAsJsonObject().get("idPoste").getAsString().equals(query.get("idPoste"))) continue;
            for (JsonElement cat : poste.getAsJsonObject().getAsJsonArray("categories")) {
                if (!cat.getAsJsonObject().get("idCategorie").getAsString().equals(query.get("idCategorie"))) continue;
                for (JsonElement scat : cat.getAsJsonObject().getAsJsonArray("sousCategories")) {
                    if (scat.getAsJsonObject().get("idSousCategorie").getAsString().equals(query.get("idSousCategorie"))) return scat.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The act group [id] of the sub-category asked, or its default group (flag "defaut", else the first) when [id] is null. */
    private JsonObject simulatorGroup(Map<String, String> query, String id) {
        JsonObject scat = simulatorSousCategorie(query);
        if (scat == null) return null;
        JsonArray groups = scat.getAsJsonArray("groupesActes");
        for (JsonElement g : groups) {
            JsonObject group = g.getAsJsonObject();
            if (id == null ? group.has("defaut") : id.equals(group.get("idGroupeActe").getAsString())) return group;
        }
        return id == null && groups.size() > 0 ? groups.get(0).getAsJsonObject() : null;
    }

    /**
     * The run. Errors: S002 a care outside the member's tree or with neither a spend sent nor an average price,
     * S003 an act group the contract doesn't cover (no weighting), S006 a weighting the act group hasn't, S005 a
     * spend that isn't above zero.
     */
    private void simulatorRun(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject run = new JsonObject();
        query.forEach(run::addProperty);
        list("simulations").add(run);
        JsonObject group = simulatorGroup(query, query.get("idGroupeActe"));
        JsonObject weighting = null;
        String code = group == null ? "S002" : !group.has("ponderations") ? "S003" : null;
        if (code == null) {
            for (JsonElement w : group.getAsJsonArray("ponderations")) {
                JsonObject candidate = w.getAsJsonObject();
                String id = candidate.get("id").getAsString();
                if (query.containsKey("ponderation") ? id.equals(query.get("ponderation")) : weighting == null || candidate.has("defaut")) weighting = candidate;
            }
            if (weighting == null) code = "S006";
            // No spend sent and no average price known for the care: nothing to simulate.
            else if (!query.containsKey("depense") && !weighting.has(group.has("baseVerres") ? "prixVerres" : "prixMoyen")) code = "S002";
        }
        for (String k : new String[] {"depense", "depenseVerres", "depenseMonture"}) {
            if (code == null && query.containsKey(k) && !(Double.parseDouble(query.get(k)) > 0)) code = "S005";
        }
        if (code != null) {
            run.addProperty("erreur", code);
            JsonObject message = new JsonObject(), status = new JsonObject(), body = new JsonObject();
            message.addProperty("code", code);
            status.add("messages", new JsonArray());
            status.getAsJsonArray("messages").add(message);
            body.add("status", status);
            send(exchange, 400, body);
            return;
        }
        JsonObject result = new JsonObject();
        result.add("ponderationSimulation", weighting.get("id"));
        result.add("idGroupeActe", group.get("idGroupeActe"));
        JsonArray details = new JsonArray();
        result.add("simulationDetails", details);
        JsonObject page = simulatorPage(group, weighting, query, group.has("reseau") ? group.get("reseau").getAsString() : "HORS_KALIXIA", false);
        if (group.has("reseauPartenaire")) {
            // The network's page first: what the member saves there is what is left to pay out of it, less in it.
            JsonObject network = simulatorPage(group, weighting, query, group.get("reseauPartenaire").getAsString(), true);
            network.addProperty("economie", simulatorCents(page.get("resteACharge").getAsDouble() - network.get("resteACharge").getAsDouble()));
            if (group.has("avantage")) network.add("avantage", group.get("avantage"));
            details.add(network);
        }
        details.add(page);
        run.add("resultat", result);
        send(exchange, 200, result);
    }

    /**
     * One page of the run, named [reseau]. In the network ([inNetwork]) each price is at most the network's
     * (the weighting's price key followed by "Reseau": negotiated prices, or the fee caps of OPTAM doctors).
     */
    private static JsonObject simulatorPage(JsonObject group, JsonObject weighting, Map<String, String> query, String reseau, boolean inNetwork) {
        double rate = group.get("tauxSecu").getAsDouble();
        JsonArray items = new JsonArray();
        double total, secu, mutual;
        if (group.has("baseVerres")) {
            // Optics: lenses plus frame, each the spend sent or the weighting's average price; a whole spend is shared as the averages are.
            double lenses = query.containsKey("depenseVerres") ? Double.parseDouble(query.get("depenseVerres")) : weighting.get("prixVerres").getAsDouble();
            double frame = query.containsKey("depenseMonture") ? Double.parseDouble(query.get("depenseMonture")) : weighting.get("prixMonture").getAsDouble();
            if (query.containsKey("depense")) {
                double spend = Double.parseDouble(query.get("depense"));
                lenses = simulatorCents(spend * lenses / (lenses + frame));
                frame = spend - lenses;
            }
            lenses = simulatorInNetwork(weighting, "prixVerres", lenses, inNetwork);
            frame = simulatorInNetwork(weighting, "prixMonture", frame, inNetwork);
            double[] l = simulatorShares(lenses, group.get("baseVerres").getAsDouble() * rate, weighting.get("plafondVerres").getAsDouble());
            double[] f = simulatorShares(frame, group.get("baseMonture").getAsDouble() * rate, weighting.get("plafondMonture").getAsDouble());
            items.add(simulatorItem("MONTURE", f[1], frame));
            items.add(simulatorItem("VERRES", l[1], lenses));
            total = lenses + frame;
            secu = l[0] + f[0];
            mutual = l[1] + f[1];
        } else {
            total = simulatorInNetwork(weighting, "prixMoyen", query.containsKey("depense") ? Double.parseDouble(query.get("depense")) : weighting.get("prixMoyen").getAsDouble(), inNetwork);
            double[] shares = simulatorShares(total, group.get("baseSecu").getAsDouble() * rate, weighting.get("plafond").getAsDouble());
            secu = shares[0];
            mutual = shares[1];
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("reseau", reseau);
        detail.addProperty("coutTotal", simulatorCents(total));
        detail.addProperty("coutSecu", simulatorCents(secu));
        detail.addProperty("coutMH", simulatorCents(mutual));
        detail.addProperty("resteACharge", simulatorCents(total - secu - mutual));
        detail.addProperty("economie", 0);
        detail.add("detailMH", items);
        detail.addProperty("forfaitaire", group.has("forfaitaire") && group.get("forfaitaire").getAsBoolean());
        detail.addProperty("opposable", group.has("opposable") && group.get("opposable").getAsBoolean());
        return detail;
    }

    private static double simulatorInNetwork(JsonObject weighting, String price, double amount, boolean inNetwork) {
        return inNetwork && weighting.has(price + "Reseau") ? Math.min(amount, weighting.get(price + "Reseau").getAsDouble()) : amount;
    }

    /** The social-security share (its refund, up to the spend) and the mutual's (up to its cap and to what is left). */
    private static double[] simulatorShares(double spend, double secuRefund, double cap) {
        double secu = Math.min(spend, simulatorCents(secuRefund));
        return new double[] {secu, Math.max(0, Math.min(cap, spend - secu))};
    }

    private static double simulatorCents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static JsonObject simulatorItem(String type, double mutual, double spend) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("montant", simulatorCents(mutual));
        item.addProperty("coutTotal", simulatorCents(spend));
        return item;
    }

    // simulator helpers end

    // pdd helpers begin
    /** Keeps a rights-continuation request; its beneficiary then has a request in progress (GET v1/demandes/encours). */
    private void pddRequest(String key, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        list(key).add(request);
        for (JsonElement beneficiaire : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
            if (beneficiaire.getAsJsonObject().get("noPersonneGarantie").equals(request.get("idBeneficiaire"))
                && !list("demandesEnCours").contains(beneficiaire)) list("demandesEnCours").add(beneficiaire.deepCopy());
        }
    }
    // pdd helpers end

    // care access helpers begin
    /** Lower case without accents, for the text searches. */
    private static String careFold(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(java.util.Locale.ROOT);
    }

    /** Kilometres between two positions (haversine). */
    private static double careDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The seeded address nearest the position (latitude, longitude). */
    private JsonArray careGeocode(Map<String, String> query) {
        JsonArray result = new JsonArray();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : list("care_adresses")) {
            JsonObject a = e.getAsJsonObject();
            double d = careDistance(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
                a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble());
            if (d < best) {
                best = d;
                nearest = a;
            }
        }
        if (nearest != null) result.add(nearest);
        return result;
    }

    /** Days until the professional's first slot, or MAX_VALUE without one. */
    private static int careFirstSlot(JsonObject p) {
        int first = Integer.MAX_VALUE;
        for (JsonElement c : p.getAsJsonArray("creneaux")) first = Math.min(first, c.getAsInt());
        return first;
    }

    /** The professional as the app reads it: slots as dates from today, distance from the given position. */
    private JsonObject careProfessional(JsonObject p, String latitude, String longitude) {
        JsonObject dto = p.deepCopy();
        JsonArray dates = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("creneaux")) dates.add(java.time.LocalDate.now().plusDays(c.getAsInt()) + "T09:00");
        dto.add("disponibilites", dates);
        if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
            double d = careDistance(Double.parseDouble(latitude), Double.parseDouble(longitude), p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            dto.addProperty("distance", Math.round(d * 10) / 10.0);
        }
        for (JsonElement e : list("care_specialites")) {
            if (e.getAsJsonObject().get("cle").equals(p.get("specialite"))) dto.add("detailsSpecialite", e);
        }
        if (p.has("plateformeRdvEnLigne")) dto.addProperty("lienRdv", "https://rdv.example.fr/" + p.get("id").getAsString());
        JsonObject address = new JsonObject();
        address.add("id", p.get("idAdresse"));
        address.add("lienRdv", dto.get("lienRdv"));
        address.add("secteur", p.get("secteur"));
        address.add("disponibilites", dates);
        address.add("adresse", p.get("rue"));
        address.add("telephone", p.get("telephone"));
        address.add("distance", dto.get("distance"));
        address.add("plateformeRdvEnLigne", p.get("plateformeRdvEnLigne"));
        address.add("caracteristiques", JsonParser.parseString("[{\"libelle\":\"Accepte les nouveaux patients\",\"active\":"
            + p.get("nouveauxPatients") + "},{\"libelle\":\"Téléconsultation\",\"active\":" + p.get("teleconsultation") + "}]"));
        dto.add("adresse", address);
        return dto;
    }

    /**
     * The professionals' search. Form (a): a speciality around latitude/longitude (within distanceMax km, 50 by
     * default), the filters sent, sorted by tri (none: the seed's order, DISPONIBILITE: first slot, PROXIMITE:
     * distance), then the page: index is the offset of its first element (0 for the first page), limite its size;
     * numeroPage counts from 1. Form (b): nom (the start of the name), specialite and codePostal when sent.
     */
    private JsonObject careSearch(Map<String, String> query) {
        String latitude = query.get("latitude"), longitude = query.get("longitude");
        String name = query.get("nom");
        double distanceMax = Double.parseDouble(query.getOrDefault("distanceMax", "50"));
        int days = "MONTH".equals(query.get("disponibilites")) ? 30 : "THREE_MONTHS".equals(query.get("disponibilites")) ? 90 : Integer.MAX_VALUE;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : list("care_professionnels")) {
            JsonObject p = e.getAsJsonObject();
            if (query.get("specialite") != null && !p.get("specialite").getAsString().equals(query.get("specialite"))) continue;
            JsonObject dto = careProfessional(p, latitude, longitude);
            if (name != null) {
                if (!careFold(p.get("nom").getAsString()).startsWith(careFold(name))) continue;
                if (query.get("codePostal") != null && !p.get("rue").getAsString().contains(query.get("codePostal"))) continue;
            } else if ("OBRINIA".equals(query.get("sourceDonnees")) && !p.has("sourceDonnees")
                || dto.has("distance") && dto.get("distance").getAsDouble() > distanceMax
                || careFirstSlot(p) > days
                || "true".equals(query.get("sansDepassement")) && !p.get("secteur").getAsString().equals("SECTEUR_1")
                || "true".equals(query.get("accepteNouveauxClients")) && !p.get("nouveauxPatients").getAsBoolean()
                || "true".equals(query.get("teleconsulation")) && !p.get("teleconsultation").getAsBoolean()
                || "true".equals(query.get("rdvEnLigne")) && !p.has("plateformeRdvEnLigne")) continue;
            found.add(dto);
        }
        if ("DISPONIBILITE".equals(query.get("tri"))) {
            found.sort(java.util.Comparator.comparingInt(BackendStub::careFirstSlot));
        } else if ("PROXIMITE".equals(query.get("tri"))) {
            found.sort(java.util.Comparator.comparingDouble(d -> d.has("distance") ? d.get("distance").getAsDouble() : Double.MAX_VALUE));
        }
        int index = Integer.parseInt(query.getOrDefault("index", "0"));
        int size = Integer.parseInt(query.getOrDefault("limite", String.valueOf(Math.max(1, found.size()))));
        JsonArray content = new JsonArray();
        found.subList(Math.min(index, found.size()), Math.min(index + size, found.size())).forEach(content::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("numeroPage", index / size + 1);
        pagination.addProperty("nombrePages", Math.max(1, (found.size() + size - 1) / size));
        pagination.addProperty("nombreElements", content.size());
        pagination.addProperty("nombreTotalElements", found.size());
        pagination.addProperty("taille", size);
        pagination.addProperty("premierePage", index == 0);
        pagination.addProperty("dernierePage", index + size >= found.size());
        JsonObject result = new JsonObject();
        result.add("pagination", pagination);
        result.add("contenu", content);
        return result;
    }
    // care access helpers end

    /** A one-page PDF showing the given lines (Helvetica, Latin-1): the documents the backend makes. */
    static byte[] onePagePdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        java.nio.charset.Charset ansi = java.nio.charset.Charset.forName("windows-1252");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.toString().getBytes(ansi).length + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        pdf.writeBytes("%PDF-1.4\n".getBytes(ansi));
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.writeBytes(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(ansi));
        }
        int start = pdf.size();
        pdf.writeBytes((xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n").getBytes(ansi));
        return pdf.toByteArray();
    }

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
