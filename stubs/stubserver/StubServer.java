/*
 * Stand-in for the company's backend, loopback only (127.0.0.1): keeps its data in memory, seeded from
 * stubs/server-data.json, and answers the app's calls: the settings document read the
 * Firebase REST way, design, labels, accounts, products, leads and notes, network, sharing, contact, chat, wallet
 * and the XTRM gift cards. Its WebSocket is StubSocket. Port: system property stub.server.port (default 8585,
 * 0 = a free port).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The replacement server: start(), stop() and the HTTP answers. */
public class StubServer {

    private static HttpServer http;
    private static StubSocket socket;
    private static JsonObject db;
    private static String host;
    private static final Random random = new Random();

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server listening on http://127.0.0.1:" + start());
    }

    /** Starts a freshly seeded server on the port of stub.server.port and returns the bound port. */
    public static int start() throws IOException {
        return start(Integer.getInteger("stub.server.port", 8585));
    }

    /** Starts a freshly seeded server on the given port (0 = a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        socket = new StubSocket(loopback, Integer.getInteger("stub.server.wsport", 0));
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.server.data", "stubs/server-data.json"))), StandardCharsets.UTF_8);
        db = JsonParser.parseString(seed.replace("{host}", host).replace("{ws}", "ws://127.0.0.1:" + socket.port())).getAsJsonObject();
        http.createContext("/", StubServer::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            socket.close();
            http = null;
        }
    }

    /** The live store (users, leads with notes, groups, contact_messages, codes, tokens, ...) for tests to read. */
    public static synchronized JsonObject store() {
        return db;
    }

    /** The text messages the WebSocket has received, oldest first. */
    public static List<String> received() {
        return socket.received();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            if (!body.trim().startsWith("{")) form(body, p);
            String[] s = (ex.getRequestURI().getPath().substring(1) + "////").split("/", -1);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (StubServer.class) {
                if (auth != null && !auth.isEmpty() && !db.getAsJsonObject("tokens").has(auth)) {
                    send(ex, 401, "application/json", env("0", "Invalid token", null).toString());
                } else if (ex.getRequestURI().getPath().endsWith(".json")) {
                    // Every HTTP method on a path ending in .json is answered as a read of the
                    // settings tree. In Firebase Realtime Database REST, PUT, PATCH and POST write
                    // data and DELETE removes it, but this stub never changes the tree that way.
                    send(ex, 200, "application/json", firebase(ex.getRequestURI().getPath()));
                } else if (s[0].equals("api") || s[0].equals("chat")) {
                    JsonObject reply = api(s[1], s[2], s[3], p);
                    if (reply != null) send(ex, 200, "application/json", reply.toString());
                    else if (s[1].equals("wallet")) wallet(ex, s[2]);
                    else send(ex, 404, "application/json", env("0", "Not found", null).toString());
                } else if (s[0].equals("xtrm") && s[1].equals("GetGiftCards")) {
                    send(ex, 200, "application/json", giftCards(body).toString());
                } else if (s[0].equals("img") && s[1].matches("[0-9A-Fa-f]{6}\\.png")) {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    byte[] png = png(Integer.parseInt(s[1].substring(0, 6), 16));
                    ex.sendResponseHeaders(200, png.length);
                    try (OutputStream os = ex.getResponseBody()) { os.write(png); }
                } else if (s[0].equals("privacy_policy")) {
                    send(ex, 200, "text/html", str(db, "privacy_policy_page"));
                } else if ((s[0].equals("r") || s[0].equals("a")) && find("users", "ref_code", s[1]) != null) {
                    JsonObject u = find("users", "ref_code", s[1]);
                    send(ex, 200, "text/html", "<html><body><h2>" + (s[0].equals("r") ? "Referred by " : "Become an advocate with ") + name(u) + "</h2></body></html>");
                } else {
                    send(ex, 404, "application/json", env("0", "Not found", null).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", env("0", String.valueOf(e), null).toString());
        } finally {
            ex.close();
        }
    }

    /** The settings document: GET /path/to/node.json walks the tree; a missing node is null. */
    private static String firebase(String path) {
        // Only the path is used here, so query parameters such as print, shallow or orderBy have
        // no effect. Firebase's REST API honours these parameters.
        JsonElement node = db.get("firebase");
        for (String k : path.substring(0, path.length() - 5).split("/")) {
            if (k.isEmpty()) continue;
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(k) : null;
        }
        return node == null ? "null" : node.toString();
    }

    private static JsonObject api(String call, String a1, String a2, Map<String, String> p) {
        JsonObject c, u;
        switch (call) {
            case "design":
                if ((c = find("companies", "company_code", a1)) == null) return env("0", "Invalid company code", null);
                JsonObject design = c.getAsJsonObject("design").deepCopy();
                design.addProperty("company_code", str(c, "company_code"));
                design.addProperty("company_id", str(c, "company_id"));
                return env("1", "", design);
            case "labels":
                if ((c = find("companies", "company_code", a1)) == null) return env("0", "Invalid company code", null);
                JsonElement labels = c.getAsJsonObject("labels").get(a2);
                return labels == null ? env("0", "No labels for " + a2, null) : env("1", "", labels);
            case "login":
                return login(p);
            case "create_account":
                return createAccount(p);
            case "email_verification":
                if ((c = find("companies", "company_code", p(p, "company_code"))) == null) return env("0", "Invalid company code", null);
                if (!p(p, "email").contains("@")) return env("0", "Please enter a valid email address", null);
                if (userByEmail(str(c, "company_id"), p(p, "email")) != null) return env("0", "Email already exists", null);
                String code = issueCode("verify|" + str(c, "company_code") + "|" + p(p, "email").toLowerCase());
                return env("1", "Verification code sent", obj("email", p(p, "email"), "verification_code", code));
            case "forgot_password":
                c = find("companies", "company_code", p(p, "company_code"));
                if (c == null || userByEmail(str(c, "company_id"), p(p, "email")) == null) return env("0", "No account found for this email", null);
                issueCode("reset|" + str(c, "company_code") + "|" + p(p, "email").toLowerCase());
                return env("1", "A reset code has been sent to " + p(p, "email"), null);
            case "reset_password":
                c = find("companies", "company_code", p(p, "company_code"));
                String key = "reset|" + p(p, "company_code") + "|" + p(p, "email").toLowerCase();
                if (c == null || !p(p, "code").equals(str(db.getAsJsonObject("codes"), key))) return env("0", "Invalid code", null);
                if (p(p, "password").isEmpty()) return env("0", "Please enter a password", null);
                userByEmail(str(c, "company_id"), p(p, "email")).addProperty("password", p(p, "password"));
                db.getAsJsonObject("codes").remove(key);
                return env("1", "Password changed successfully", null);
            case "sales_reps":
                if ((c = find("companies", "company_code", a1)) == null) return env("0", "Invalid company code", null);
                JsonArray reps = new JsonArray();
                for (JsonObject r : all("users", "company_id", str(c, "company_id")))
                    if (str(r, "role_id").equals("2")) reps.add(obj("user_id", str(r, "user_id"), "firstname", str(r, "firstname"), "lastname", str(r, "lastname"), "email", str(r, "email"), "image", str(r, "icon")));
                return env("1", "", reps);
            case "field_settings":
                if ((c = find("companies", "company_code", a1)) == null) return env("0", "Invalid company code", null);
                JsonElement fields = c.getAsJsonObject("field_settings").get(a2);
                if (fields == null) return env("0", "Unknown form", null);
                JsonObject reply = env("1", "", null);
                reply.add("mandatory_field_settings", fields);
                return reply;
            case "products":
                if ((c = find("companies", "company_id", p(p, "company_id"))) == null) return env("0", "Company not found", null);
                JsonArray products = new JsonArray();
                for (JsonObject o : all("products", "company_id", str(c, "company_id"))) products.add(o);
                return env("1", "", products);
            case "add_lead":
                return addLead(p);
            case "lead_history":
                if (find("users", "user_id", p(p, "user_id")) == null) return env("0", "User not found", null);
                JsonArray leads = new JsonArray();
                for (JsonObject l : all("leads", "user_id", p(p, "user_id"))) {
                    JsonObject copy = l.deepCopy();
                    copy.remove("notes");
                    copy.remove("user_id");
                    leads.add(copy);
                }
                return env("1", "", leads);
            case "notes":
                JsonObject lead = find("leads", "lead_id", p(p, "lead_id"));
                if (lead == null || !str(lead, "user_id").equals(p(p, "affiliate_id"))) return env("0", "Referral not found", null);
                return env("1", "", lead.get("notes"));
            case "affiliate_tier":
                if ((u = find("users", "user_id", a1)) == null) {
                    JsonObject refusal = env("0", "", null);
                    JsonArray message = new JsonArray();
                    message.add("User not found");
                    refusal.add("message", message);
                    return refusal;
                }
                JsonArray tiers = tiers(u);
                double total = 0;
                for (JsonElement t : tiers) total += Double.parseDouble(str(t.getAsJsonObject(), "amount"));
                JsonObject network = new JsonObject();
                network.add("data", tiers);
                network.addProperty("total", money(total));
                return env("1", "", network);
            case "down_tiers":
                return (u = find("users", "user_id", a1)) == null ? env("0", "User not found", null) : env("1", "", tiers(u));
            case "affiliate_user":
                return affiliateUsers(p);
            case "sharing_permission":
                return sharing(p);
            case "share_url":
                if ((u = find("users", "user_id", p(p, "user_id"))) == null) return env("0", "User not found", null);
                if (!p(p, "type").equals("referral") && !p(p, "type").equals("advocate")) return env("0", "Unknown share type", null);
                return env("1", "", obj("url", host + (p(p, "type").equals("referral") ? "/r/" : "/a/") + str(u, "ref_code")));
            case "contact_phone":
                if ((c = find("companies", "company_id", a1)) == null) return env("0", "Company not found", null);
                return env("1", "", c.get("contact"));
            case "contact_us":
                if (find("users", "user_id", p(p, "user_id")) == null) return env("0", "User not found", null);
                if (p(p, "subject").trim().isEmpty()) return env("0", "Please enter a subject", null);
                if (p(p, "comment").trim().isEmpty()) return env("0", "Please enter a message", null);
                db.getAsJsonArray("contact_messages").add(obj("user_id", p(p, "user_id"), "company_id", p(p, "company_id"),
                        "subject", p(p, "subject"), "comment", p(p, "comment"), "created_at", LocalDate.now().toString()));
                return env("1", "Your message has been sent", null);
            case "users":
                if ((u = find("users", "user_id", p(p, "user_id"))) == null) return env("0", "User not found", null);
                JsonObject group = find("groups", "grp_id", p(p, "conv_id"));
                JsonArray users = new JsonArray();
                for (JsonObject o : all("users", "company_id", str(u, "company_id")))
                    if (o != u && (group == null || !group.getAsJsonArray("members").contains(o.get("user_id"))))
                        users.add(obj("user_id", str(o, "user_id"), "user_name", name(o), "image", str(o, "icon")));
                return env("1", "", users);
            case "inbox":
                if (find("users", "user_id", p(p, "user_id")) == null) return env("0", "User not found", null);
                JsonArray groups = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("groups")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.getAsJsonArray("members").contains(new JsonPrimitive(p(p, "user_id"))))
                        groups.add(obj("grp_id", str(g, "grp_id"), "grp_name", str(g, "grp_name"), "grp_type", str(g, "grp_type"), "last_message", str(g, "last_message")));
                }
                return env("1", "", groups);
            case "add_user_group":
                JsonObject g = find("groups", "grp_id", p(p, "c_id"));
                if (g == null) return env("0", "Group not found", null);
                List<String> ids = new ArrayList<>();
                for (String id : p(p, "user_id").split(",")) {
                    JsonObject m = find("users", "user_id", id.trim());
                    if (m == null || !str(m, "company_id").equals(str(g, "company_id"))) return env("0", "User not found: " + id, null);
                    ids.add(id.trim());
                }
                for (String id : ids) if (!g.getAsJsonArray("members").contains(new JsonPrimitive(id))) g.getAsJsonArray("members").add(id);
                return env("1", "Members added", null);
            default:
                return null;
        }
    }

    private static JsonObject login(Map<String, String> p) {
        JsonObject c = find("companies", "company_code", p(p, "company_code"));
        if (c == null) return env("0", "Invalid company code", null);
        String provider = p(p, "provider"), password = p(p, "password");
        JsonObject u = userByEmail(str(c, "company_id"), p(p, "email"));
        if (!provider.isEmpty() && !p(p, "provide_id").isEmpty())
            for (JsonObject o : all("users", "company_id", str(c, "company_id")))
                if (provider.equals(str(o, "provider")) && p(p, "provide_id").equals(str(o, "provide_id"))) u = o;
        if (p(p, "type").equals("wallet") || provider.isEmpty()) {
            if (u == null || password.isEmpty() || !password.equals(str(u, "password"))) return env("0", "Invalid email or password", null);
            if (!p(p, "type").equals("wallet")) return env("1", "Login successful", userResult(u));
            String token = UUID.randomUUID().toString().replace("-", "");
            db.getAsJsonObject("wallet_tokens").addProperty(token, str(u, "user_id"));
            return env("1", "Login successful", obj("wallet_access_token", token));
        }
        return u == null ? env("2", "Please complete your registration", null) : env("1", "Login successful", userResult(u));
    }

    private static JsonObject createAccount(Map<String, String> p) {
        JsonObject rep = find("users", "user_id", p(p, "salesRepId"));
        if (rep == null || !str(rep, "role_id").equals("2")) return env("0", "Please select a sales rep", null);
        JsonObject c = find("companies", "company_id", str(rep, "company_id"));
        String email = p(p, "email"), provider = p(p, "provider");
        if (p(p, "firstName").trim().isEmpty()) return env("0", "Please enter your first name", null);
        if (!email.contains("@")) return env("0", "Please enter a valid email address", null);
        if (provider.isEmpty() && p(p, "password").isEmpty()) return env("0", "Please enter a password", null);
        if (userByEmail(str(c, "company_id"), email) != null) return env("0", "Email already exists", null);
        if (str(c, "email_verification").equals("1") && !db.getAsJsonObject("codes").has("verify|" + str(c, "company_code") + "|" + email.toLowerCase()))
            return env("0", "Please verify your email address", null);
        JsonObject parent = p(p, "ref_code").isEmpty() ? null : find("users", "ref_code", p(p, "ref_code"));
        String id = nextId("users", "user_id");
        JsonObject u = obj("user_id", id, "company_id", str(c, "company_id"), "role_id", "3", "firstname", p(p, "firstName").trim(),
                "lastname", p(p, "lastName").trim(), "email", email, "password", p(p, "password"), "phone", p(p, "phoneNumber"),
                "street1", p(p, "street1"), "street2", p(p, "street2"), "city", p(p, "city"), "state", p(p, "state"), "zip", p(p, "zip"),
                "icon", host + "/img/9E9E9E.png", "mlm", "0", "ref_code", p(p, "firstName").trim().toUpperCase(Locale.US).replaceAll("[^A-Z]", "") + id,
                "parent_id", parent != null && str(parent, "company_id").equals(str(c, "company_id")) ? str(parent, "user_id") : "",
                "sales_rep_id", str(rep, "user_id"), "revenue", "0", "wallet_balance", "0.00", "provider", provider, "provide_id", p(p, "provide_id"));
        db.getAsJsonArray("users").add(u);
        return env("1", "Account created successfully", userResult(u));
    }

    private static JsonObject addLead(Map<String, String> p) {
        JsonObject u = find("users", "user_id", p(p, "user_id"));
        if (u == null) return env("0", "User not found", null);
        JsonObject product = find("products", "product_id", p(p, "productId"));
        if (product == null || !str(product, "company_id").equals(str(u, "company_id"))) return env("0", "Please select a product", null);
        if (p(p, "firstName").trim().isEmpty()) return env("0", "Please enter the first name", null);
        if (p(p, "email").trim().isEmpty() && p(p, "phoneNumber").trim().isEmpty()) return env("0", "Please enter an email or a phone number", null);
        JsonObject lead;
        boolean edit = !p(p, "lead_id").isEmpty();
        if (edit) {
            lead = find("leads", "lead_id", p(p, "lead_id"));
            if (lead == null || !str(lead, "user_id").equals(str(u, "user_id"))) return env("0", "Referral not found", null);
        } else {
            lead = obj("lead_id", nextId("leads", "lead_id"), "user_id", str(u, "user_id"), "status", "unverified", "created_at", LocalDate.now().toString());
            lead.add("notes", new JsonArray());
            db.getAsJsonArray("leads").add(lead);
        }
        for (String k : new String[]{"firstName", "lastName", "email", "phoneNumber", "street1", "street2", "city", "state", "zip", "time_to_contact"})
            lead.addProperty(k, p(p, k));
        lead.addProperty("product_id", str(product, "product_id"));
        lead.addProperty("product_name", str(product, "product_name"));
        if (!p(p, "note").trim().isEmpty()) {
            int max = 0;
            for (JsonElement l : db.getAsJsonArray("leads"))
                for (JsonElement n : l.getAsJsonObject().getAsJsonArray("notes")) max = Math.max(max, Integer.parseInt(str(n.getAsJsonObject(), "note_id")));
            lead.getAsJsonArray("notes").add(obj("note_id", String.valueOf(max + 1), "note", p(p, "note").trim(), "created_by", name(u), "created_at", LocalDate.now().toString()));
        }
        return env("1", edit ? "Referral updated successfully" : "Referral added successfully", obj("lead_id", str(lead, "lead_id")));
    }

    /** The user's network by level: level 1 = users whose parent is the user, level 2 their children, ... */
    private static List<List<JsonObject>> levels(JsonObject u) {
        List<List<JsonObject>> levels = new ArrayList<>();
        List<JsonObject> current = List.of(u);
        while (levels.size() < db.getAsJsonArray("users").size()) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject parent : current) next.addAll(all("users", "parent_id", str(parent, "user_id")));
            if (next.isEmpty()) break;
            levels.add(next);
            current = next;
        }
        return levels;
    }

    private static JsonArray tiers(JsonObject u) {
        JsonArray tiers = new JsonArray();
        List<List<JsonObject>> levels = levels(u);
        for (int i = 0; i < levels.size(); i++) {
            double amount = 0;
            for (JsonObject m : levels.get(i)) amount += Double.parseDouble(str(m, "revenue"));
            tiers.add(obj("tier", String.valueOf(i + 1), "childcode", str(u, "ref_code") + "-" + (i + 1),
                    "count", String.valueOf(levels.get(i).size()), "amount", money(amount)));
        }
        return tiers;
    }

    private static JsonObject affiliateUsers(Map<String, String> p) {
        JsonObject u = find("users", "user_id", p(p, "user_id"));
        if (u == null) return env("0", "User not found", null);
        String prefix = str(u, "ref_code") + "-";
        if (!p(p, "code").startsWith(prefix) || !p(p, "code").substring(prefix.length()).matches("[1-9][0-9]*")) return env("0", "Tier not found", null);
        int tier = Integer.parseInt(p(p, "code").substring(prefix.length()));
        List<List<JsonObject>> levels = levels(u);
        JsonArray data = new JsonArray();
        if (tier <= levels.size())
            for (JsonObject m : levels.get(tier - 1))
                data.add(obj("user_id", str(m, "user_id"), "name", name(m), "code", str(m, "ref_code"), "amount", money(Double.parseDouble(str(m, "revenue")))));
        JsonObject result = new JsonObject();
        result.add("data", data);
        return env("1", "", result);
    }

    private static JsonObject sharing(Map<String, String> p) {
        JsonObject c = find("companies", "company_id", p(p, "company_id"));
        if (c == null) return env("0", "Company not found", null);
        JsonObject u = find("users", "user_id", p(p, "user_id"));
        if (u == null || !str(u, "company_id").equals(str(c, "company_id"))) return env("0", "User not found", null);
        JsonObject result = c.getAsJsonObject("sharing").deepCopy();
        String link = host + "/r/" + str(u, "ref_code");
        JsonObject links = new JsonObject();
        for (String channel : new String[]{"facebook", "twitter", "email", "whatsapp", "sms", "nextdoor"})
            links.addProperty(channel + "_link", link + "?via=" + channel);
        result.add("sharing_links", links);
        result.addProperty("is_enable_mlm", str(u, "mlm"));
        result.addProperty("addadvocator", host + "/a/" + str(u, "ref_code"));
        // the share screen offers only the referral message to a user with this code (MLM)
        result.addProperty("refer_your_code", str(u, "mlm").equals("1") ? str(u, "ref_code") : "");
        return env("1", "", result);
    }

    private static void wallet(HttpExchange ex, String token) throws IOException {
        JsonObject u = find("users", "user_id", str(db.getAsJsonObject("wallet_tokens"), token));
        if (u == null) send(ex, 401, "text/html", "<html><body><h2>Wallet session expired</h2><p>Please sign in to the wallet again.</p></body></html>");
        else send(ex, 200, "text/html", "<html><body><h2>Wallet</h2><p>Owner: " + name(u) + "</p><p>Balance: $" + str(u, "wallet_balance") + "</p></body></html>");
    }

    private static JsonObject giftCards(String body) {
        JsonArray cards = new JsonArray();
        String account = "";
        try {
            account = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("GetGiftCards").getAsJsonObject("Request").get("IssuerAccountNumber").getAsString();
        } catch (RuntimeException ignored) {
            // a body without an issuer account is refused below
        }
        JsonElement issued = db.getAsJsonObject("gift_cards").get(account);
        if (issued != null) cards = issued.getAsJsonArray();
        JsonObject result = new JsonObject();
        result.add("OperationStatus", obj("Success", issued != null ? "true" : "false", "Errors", issued != null ? "" : "Unknown issuer account"));
        result.add("GiftCard", cards);
        JsonObject response = new JsonObject();
        response.add("GetGiftCardResult", result);
        JsonObject reply = new JsonObject();
        reply.add("GetGiftCardResponse", response);
        return reply;
    }

    private static JsonObject userResult(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.getAsJsonObject("tokens").addProperty("Bearer " + token, str(u, "user_id"));
        JsonObject r = new JsonObject();
        for (String k : new String[]{"user_id", "role_id", "company_id", "firstname", "lastname", "email", "phone", "icon", "mlm"})
            r.addProperty(k, str(u, k));
        r.addProperty("access_token", token);
        r.addProperty("token_type", "Bearer");
        r.addProperty("Authorization", "Bearer " + token);
        r.addProperty("referenceRefink", host + "/r/" + str(u, "ref_code"));
        // the company's share messages: the share screen reads them on opening, before its own request
        JsonObject sharing = find("companies", "company_id", str(u, "company_id")).getAsJsonObject("sharing");
        for (String k : new String[]{"ref_share_msg", "becomeadvocate"}) r.addProperty(k, str(sharing, k));
        return r;
    }

    private static String issueCode(String key) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        db.getAsJsonObject("codes").addProperty(key, code);
        return code;
    }

    private static JsonObject userByEmail(String companyId, String email) {
        for (JsonObject o : all("users", "company_id", companyId)) if (!email.isEmpty() && str(o, "email").equalsIgnoreCase(email)) return o;
        return null;
    }

    private static List<JsonObject> all(String array, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(array)) if (str(e.getAsJsonObject(), key).equals(value)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject find(String array, String key, String value) {
        List<JsonObject> list = all(array, key, value);
        return value == null || value.isEmpty() || list.isEmpty() ? null : list.get(0);
    }

    private static String nextId(String array, String key) {
        int max = 0;
        for (JsonElement e : db.getAsJsonArray(array)) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), key)));
        return String.valueOf(max + 1);
    }

    private static String name(JsonObject u) {
        return (str(u, "firstname") + " " + str(u, "lastname")).trim();
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String p(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static JsonObject env(String success, String message, JsonElement result) {
        JsonObject o = obj("success", success, "message", message);
        if (result != null) o.add("result", result);
        return o;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** A 64x64 PNG of one solid colour (placeholder art). */
    private static byte[] png(int rgb) throws IOException {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + size * 3);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
