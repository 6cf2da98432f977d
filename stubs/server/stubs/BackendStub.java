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
    /** The geocoding API (GeocodingApi), served as the routes "geo/...". */
    private static final String GEO = "/mis/transverse/geocodage/v1/";

    private final HttpServer server;
    private final JsonObject state;
    private final Gson gson = new Gson();
    /** Authorization codes handed out by the sign-in page, with the nonce to put in the id token. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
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
                } else if (path.startsWith(API)) {
                    api(exchange, method, path.substring(API.length()), query, body);
                } else if (path.startsWith(GEO)) {
                    api(exchange, method, "geo/" + path.substring(GEO.length()), query, body);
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
        // A01 routes end
        // A02 routes begin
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
        // A10 routes end
        // A11 routes begin
        // Care access: specialities, the professionals' search (computed from the request), their detail,
        // geocoding, the partner SSO token and the SMS code that certifies the member's mobile.
        if (route.equals("GET geo/adresses")) {
            send(exchange, 200, a11Geocode(query));
            return;
        }
        if (route.equals("GET v1/specialites")) {
            String type = query.getOrDefault("type", "");
            JsonArray result = new JsonArray();
            for (JsonElement e : list("a11_specialites")) {
                JsonObject s = e.getAsJsonObject();
                if (!type.equals("SUGGESTION") && !type.equals("TC") || s.get(type.equals("TC") ? "tc" : "suggestion").getAsBoolean()) result.add(s);
            }
            send(exchange, 200, result);
            return;
        }
        if (route.equals("GET v1/professionnelsDeSanteSpecialites/recherche")) {
            String text = a11Fold(query.getOrDefault("texte", ""));
            JsonArray specialities = new JsonArray();
            for (JsonElement e : list("a11_specialites")) {
                if (a11Fold(e.getAsJsonObject().get("nom").getAsString()).contains(text)) specialities.add(e);
            }
            JsonArray professionals = new JsonArray();
            for (JsonElement e : list("a11_professionnels")) {
                JsonObject p = e.getAsJsonObject();
                if (a11Fold(p.get("prenom").getAsString() + " " + p.get("nom").getAsString()).contains(text)) professionals.add(a11Professional(p, null, null));
            }
            JsonObject result = new JsonObject();
            result.add("specialites", specialities);
            result.add("professionels", professionals);
            send(exchange, 200, result);
            return;
        }
        if (route.equals("GET v1/professionnelsSante")) {
            send(exchange, 200, a11Search(query));
            return;
        }
        if (route.startsWith("GET v1/professionnelsSante/") && route.endsWith("/detail")) {
            String[] parts = path.split("/");
            for (JsonElement e : list("a11_professionnels")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("id").getAsString().equals(parts[2]) && p.get("idAdresse").getAsString().equals(parts[4])) {
                    send(exchange, 200, a11Professional(p, query.get("latitude"), query.get("longitude")));
                    return;
                }
            }
            send(exchange, 404, error("E404", route));
            return;
        }
        if (route.equals("POST v1/jetonAuthentificationCiam")) {
            JsonObject token = new JsonObject();
            token.addProperty("jetonSsoMobile", UUID.randomUUID().toString());
            list("a11_jetonsSso").add(token.get("jetonSsoMobile"));
            send(exchange, 200, token);
            return;
        }
        if (route.equals("POST v1/telephones")) {
            // The SMS: a code for the number sent, kept until it is checked.
            JsonObject sms = new JsonObject();
            sms.add("mobile", JsonParser.parseString(body).getAsJsonObject().get("mobile"));
            sms.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1_000_000)));
            list("a11_sms").add(sms);
            send(exchange, 200, null);
            return;
        }
        if (route.equals("POST v1/telephones/validation")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonArray sent = list("a11_sms");
            JsonObject last = sent.isEmpty() ? null : sent.get(sent.size() - 1).getAsJsonObject();
            if (last == null || !last.get("mobile").equals(request.get("mobile"))
                || !request.has("codeValidation") || !last.get("code").getAsString().equals(request.get("codeValidation").getAsString())) {
                send(exchange, 400, JsonParser.parseString("{\"status\":{\"messages\":[{\"code\":\"E400\"}]}}"));
                return;
            }
            JsonObject mobile = request.getAsJsonObject("mobile").deepCopy();
            mobile.addProperty("certifie", true);
            state.getAsJsonObject("profil").add("mobile", mobile);
            sent.remove(sent.size() - 1);
            send(exchange, 200, null);
            return;
        }
        // A11 routes end
        switch (route) {
            case "GET v1/assure/univers":
                send(exchange, 200, state.get("univers"));
                return;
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
            // The sign-in page accepts the seeded member at once and sends the browser back to the app.
            String code = UUID.randomUUID().toString();
            codes.put(code, query.getOrDefault("nonce", ""));
            String location = query.get("redirect_uri") + "?code=" + code
                + (query.containsKey("state") ? "&state=" + query.get("state") : "");
            exchange.getResponseHeaders().add("Location", location);
            send(exchange, 302, null);
        } else if (path.equals("token") && "POST".equals(method)) {
            Map<String, String> form = form(body);
            String nonce;
            if ("authorization_code".equals(form.get("grant_type"))) {
                nonce = codes.remove(form.get("code"));
                if (nonce == null) {
                    send(exchange, 400, oauthError("invalid_grant"));
                    return;
                }
            } else if ("refresh_token".equals(form.get("grant_type")) && refreshTokens().contains(form.get("refresh_token"))) {
                nonce = null;
            } else {
                send(exchange, 400, oauthError("invalid_grant"));
                return;
            }
            send(exchange, 200, tokens(issuer, form.get("client_id"), nonce));
        } else {
            send(exchange, 404, null);
        }
    }

    private JsonObject tokens(String issuer, String clientId, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", state.getAsJsonObject("profil").get("idAssure").getAsString());
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        if (nonce != null && !nonce.isEmpty()) claims.addProperty("nonce", nonce);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
            + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        String refresh = UUID.randomUUID().toString();
        list("refreshTokens").add(refresh);
        JsonObject response = new JsonObject();
        response.addProperty("access_token", UUID.randomUUID().toString());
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
    // A10 helpers end

    // A11 helpers begin
    /** Lower case without accents, for the text searches. */
    private static String a11Fold(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(java.util.Locale.ROOT);
    }

    /** Kilometres between two positions (haversine). */
    private static double a11Distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Forward geocoding of texte (each word the start of a word of the address), else the address nearest the position. */
    private JsonArray a11Geocode(Map<String, String> query) {
        String text = query.get("texte");
        JsonArray result = new JsonArray();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : list("a11_adresses")) {
            JsonObject a = e.getAsJsonObject();
            if (text != null && !text.isBlank()) {
                java.util.List<String> words = java.util.Arrays.asList(a11Fold(a.get("adresse").getAsString()).split("[^a-z0-9]+"));
                if (java.util.Arrays.stream(a11Fold(text).split("[^a-z0-9]+")).filter(w -> !w.isEmpty())
                    .allMatch(w -> words.stream().anyMatch(x -> x.startsWith(w)))) result.add(a);
            } else if (query.containsKey("latitude") && query.containsKey("longitude")) {
                double d = a11Distance(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
                    a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble());
                if (d < best) {
                    best = d;
                    nearest = a;
                }
            }
        }
        if (nearest != null) result.add(nearest);
        return result;
    }

    /** Days until the professional's first slot, or MAX_VALUE without one. */
    private static int a11FirstSlot(JsonObject p) {
        int first = Integer.MAX_VALUE;
        for (JsonElement c : p.getAsJsonArray("creneaux")) first = Math.min(first, c.getAsInt());
        return first;
    }

    /** The professional as the app reads it: slots as dates from today, distance from the given position. */
    private JsonObject a11Professional(JsonObject p, String latitude, String longitude) {
        JsonObject dto = p.deepCopy();
        JsonArray dates = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("creneaux")) dates.add(java.time.LocalDate.now().plusDays(c.getAsInt()) + "T09:00");
        dto.add("disponibilites", dates);
        if (latitude != null && longitude != null && !latitude.isEmpty() && !longitude.isEmpty()) {
            double d = a11Distance(Double.parseDouble(latitude), Double.parseDouble(longitude), p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            dto.addProperty("distance", Math.round(d * 10) / 10.0);
        }
        for (JsonElement e : list("a11_specialites")) {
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
    private JsonObject a11Search(Map<String, String> query) {
        String latitude = query.get("latitude"), longitude = query.get("longitude");
        String name = query.get("nom");
        double distanceMax = Double.parseDouble(query.getOrDefault("distanceMax", "50"));
        int days = "MONTH".equals(query.get("disponibilites")) ? 30 : "THREE_MONTHS".equals(query.get("disponibilites")) ? 90 : Integer.MAX_VALUE;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : list("a11_professionnels")) {
            JsonObject p = e.getAsJsonObject();
            if (query.get("specialite") != null && !p.get("specialite").getAsString().equals(query.get("specialite"))) continue;
            JsonObject dto = a11Professional(p, latitude, longitude);
            if (name != null) {
                if (!a11Fold(p.get("nom").getAsString()).startsWith(a11Fold(name))) continue;
                if (query.get("codePostal") != null && !p.get("rue").getAsString().contains(query.get("codePostal"))) continue;
            } else if ("OBRINIA".equals(query.get("sourceDonnees")) && !p.has("sourceDonnees")
                || dto.has("distance") && dto.get("distance").getAsDouble() > distanceMax
                || a11FirstSlot(p) > days
                || "true".equals(query.get("sansDepassement")) && !p.get("secteur").getAsString().equals("SECTEUR_1")
                || "true".equals(query.get("accepteNouveauxClients")) && !p.get("nouveauxPatients").getAsBoolean()
                || "true".equals(query.get("teleconsulation")) && !p.get("teleconsultation").getAsBoolean()
                || "true".equals(query.get("rdvEnLigne")) && !p.has("plateformeRdvEnLigne")) continue;
            found.add(dto);
        }
        if ("DISPONIBILITE".equals(query.get("tri"))) {
            found.sort(java.util.Comparator.comparingInt(BackendStub::a11FirstSlot));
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
    // A11 helpers end

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        if (body != null) exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
