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
                } else if (path.startsWith(API)) {
                    api(exchange, method, path.substring(API.length()), query, body);
                } else if (path.startsWith("/demandes/") || path.startsWith("/pieces-jointes/")) {
                    // The request (DemandeApi) and attachment (AttachmentApi) bases: their routes start with the base's name.
                    api(exchange, method, path.substring(1), query, body);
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
        // A02 routes end
        // A03A04 routes begin
        // A03A04 routes end
        // A05 routes begin
        if (a05(exchange, route, query, body)) return;
        // A05 routes end
        // A06A07 routes begin
        // A06A07 routes end
        // A08A09 routes begin
        // A08A09 routes end
        // A10 routes begin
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
    // A02 helpers end

    // A03A04 helpers begin
    // A03A04 helpers end

    // A05 helpers begin
    /**
     * Tracking (A05): the refunds, quotes and requests lists a page at a time (index is the offset of
     * the page's first item, limite its size), grouped by month; a refund's and a quote's details, the
     * quote's PDF, a request's details and its attachments; a reply to a request (its message and pages
     * are added to the request, which is then in progress again). Amounts and totals are summed from
     * the acts; an item's beneficiaries are the profile's, found by idRcu.
     */
    private boolean a05(HttpExchange exchange, String route, Map<String, String> query, String body) throws IOException {
        String[] part = route.split("/");
        if (route.equals("GET v1/notifications/remboursements")) {
            send(exchange, 200, a05Page("a05_remboursements", "remboursements", "dateAcquittement", query));
        } else if (route.equals("GET v1/notifications/devis")) {
            send(exchange, 200, a05Page("a05_devis", "devis", "date", query));
        } else if (route.equals("GET v1/notifications/demandes")) {
            send(exchange, 200, a05Page("a05_demandes", "demandesRemboursements", "dateDemande", query));
        } else if (route.equals("GET v1/remboursements")) {
            JsonObject refund = a05Find("a05_remboursements", "noDossier", query.get("numeroDossier"));
            if (refund == null) return a05NotFound(exchange, route);
            JsonObject details = new JsonObject();
            JsonObject totals = new JsonObject();
            JsonObject who = a05Beneficiary(refund);
            details.add("actes", a05Actes(refund, totals, who.get("prenom").getAsString() + " " + who.get("nom").getAsString()));
            details.add("totaux", totals);
            details.add("typeDestinataire", refund.get("typeDestinataire"));
            details.add("professionnelsDeSante", refund.has("professionnelsDeSante") ? refund.get("professionnelsDeSante") : new JsonArray());
            send(exchange, 200, details);
        } else if (route.startsWith("GET v1/devis/") && part.length == 4) {
            JsonObject quote = a05Find("a05_devis", "noDossier", part[2]);
            if (quote == null) return a05NotFound(exchange, route);
            JsonObject totals = new JsonObject();
            JsonArray actes = a05Actes(quote, totals, null);
            if (part[3].equals("pdf")) {
                a05SendFile(exchange, a05Pdf("Devis " + quote.get("titre").getAsString(), "Dossier n\u00b0 " + part[2],
                    "Total des d\u00e9penses : " + a05Amount(totals, "depense", ',') + " \u20ac",
                    "Reste \u00e0 charge : " + a05Amount(totals, "resteAPayer", ',') + " \u20ac"), "application/pdf", null);
                return true;
            }
            JsonObject who = a05Beneficiary(quote);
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
            JsonObject request = a05Find("a05_demandes", "lienDrupal", query.get("typeDemande") + "/" + part[2]);
            if (request == null) return a05NotFound(exchange, route);
            JsonObject who = a05Beneficiary(request);
            JsonObject data = new JsonObject();
            data.add("typeSoin", request.getAsJsonObject("familleSoin").get("code"));
            data.add("beneficiaire", who.deepCopy());
            JsonObject details = new JsonObject();
            details.addProperty("status", a05Status(request.get("codeStatut").getAsString()));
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
        } else if (route.equals("GET pieces-jointes/v1/pieces-jointes")) {
            JsonObject file = state.getAsJsonObject("a05_piecesJointes").getAsJsonObject(query.get("pjId"));
            if (file == null) return a05NotFound(exchange, route);
            a05SendFile(exchange, Base64.getDecoder().decode(file.get("fichier").getAsString()), file.get("mimeType").getAsString(), file.get("nom").getAsString());
        } else if (route.equals("POST demandes/v1/demandes/completer")) {
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            JsonObject request = null;
            for (JsonElement e : list("a05_demandes")) {
                if (e.getAsJsonObject().get("lienDrupal").getAsString().endsWith("/" + reply.get("idDemande").getAsString())) request = e.getAsJsonObject();
            }
            if (request == null) return a05NotFound(exchange, route);
            JsonObject files = state.getAsJsonObject("a05_piecesJointes");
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

    private boolean a05NotFound(HttpExchange exchange, String route) throws IOException {
        send(exchange, 404, error("E404", route));
        return true;
    }

    private JsonObject a05Find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject a05Beneficiary(JsonObject item) {
        for (JsonElement e : state.getAsJsonObject("profil").getAsJsonArray("beneficiaires")) {
            if (e.getAsJsonObject().get("idRcu").equals(item.get("idRcu"))) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no beneficiary " + item.get("idRcu"));
    }

    /** The status text of a request's code, as the app's RefundStatus reads it. */
    private static String a05Status(String code) {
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
    private JsonObject a05Page(String key, String kind, String dateKey, Map<String, String> query) {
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
            item.getAsJsonArray("beneficiaires").add(a05Beneficiary(seeded).deepCopy());
            if (seeded.has("actes")) {
                JsonObject totals = new JsonObject();
                a05Actes(seeded, totals, null);
                item.addProperty("montant", a05Amount(totals, "fendeDex", ','));
                item.addProperty("montantTotal", a05Amount(totals, "depense", '.'));
                item.addProperty("montantRAC", a05Amount(totals, "resteAPayer", '.'));
            } else {
                item.addProperty("statut", a05Status(seeded.get("codeStatut").getAsString()));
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
    private JsonArray a05Actes(JsonObject item, JsonObject totals, String beneficiary) {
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

    private static String a05Amount(JsonObject totals, String key, char decimal) {
        return String.format(java.util.Locale.ROOT, "%.2f", totals.get(key).getAsFloat()).replace('.', decimal);
    }

    private static void a05SendFile(HttpExchange exchange, byte[] bytes, String mimeType, String name) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", mimeType);
        if (name != null) exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + name + "\"");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A one-page PDF showing the given lines. */
    static byte[] a05Pdf(String... lines) {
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
    // A05 helpers end

    // A06A07 helpers begin
    // A06A07 helpers end

    // A08A09 helpers begin
    // A08A09 helpers end

    // A10 helpers begin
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
