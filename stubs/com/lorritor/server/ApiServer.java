// Stand-in for the Lorritor app's backend server, which cannot be had.
// A small in-memory HTTP server speaking the app's protocol, loaded from seed.json.
package com.lorritor.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final int PAGE = 50;
    private static final Set<String> ENDPOINTS = Set.of("checkAppVersion", "getMessages", "login", "forgotPassword",
            "signUp", "updateProfile", "getLocationList", "getRediusList", "getJobList", "applyJob", "unApplyJob",
            "getCustomerApplyJobList", "GetAllNotifications", "ManageNotificationStatus", "deleteNotification",
            "applyContectV1");

    private final JsonObject db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, JsonObject> last = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();

    /** An error whose message the app shows. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String msg) { super(msg); }
    }

    public ApiServer(int port) {
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/com/lorritor/server/seed.json"),
                StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/api/", this::handle);
        http.setExecutor(pool);
    }

    public void start() { http.start(); }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public JsonObject settings() { return db.getAsJsonObject("settings"); }

    public JsonObject lastRequest(String endpoint) {
        synchronized (db) { return last.get(endpoint); }
    }

    public JsonObject account(String email) {
        synchronized (db) {
            JsonObject a = accountByEmail(email);
            return a == null ? null : a.deepCopy();
        }
    }

    public List<JsonObject> contactMessages() {
        synchronized (db) { return new ArrayList<>(contacts); }
    }

    public static void main(String[] args) {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        s.start();
        System.out.println("Lorritor stand-in server at " + s.baseUrl());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String name = ex.getRequestURI().getPath().substring("/api/".length());
            String method = ex.getRequestMethod();
            if (name.equals("terms") && method.equals("GET")) {
                StringBuilder html = new StringBuilder("<html><body><h2>Terms and Conditions</h2>");
                for (String p : db.get("terms").getAsString().split("\n\n")) html.append("<p>").append(p).append("</p>");
                send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
                return;
            }
            if (name.matches("badge/\\d+") && method.equals("GET")) {
                byte[] photo;
                synchronized (db) {
                    JsonObject a = find("accounts", "customerId", Integer.parseInt(name.substring("badge/".length())));
                    photo = a == null ? new byte[0] : Base64.getMimeDecoder().decode(a.get("image").getAsString());
                }
                if (photo.length > 0) send(ex, 200, "image/jpeg", photo);
                else send(ex, 404, "text/plain", "Not found");
                return;
            }
            if (!method.equals("POST") || !ENDPOINTS.contains(name)) {
                send(ex, 404, "text/plain", "Not found");
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply = new JsonObject();
            synchronized (db) {
                try {
                    JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    last.put(name, body);
                    if (!settings().get("authCode").getAsString().equals(ex.getRequestHeaders().getFirst("authenticate")))
                        throw new Fail("Unauthorized");
                    reply.addProperty("status", 1);
                    reply.addProperty("message", "Success");
                    reply.add("data", dispatch(name, body, reply));
                } catch (RuntimeException e) {
                    reply = new JsonObject();
                    reply.addProperty("status", 0);
                    reply.addProperty("message", e instanceof Fail ? e.getMessage() : "Invalid request.");
                    reply.add("data", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString());
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---- endpoints ----

    private JsonElement dispatch(String name, JsonObject b, JsonObject reply) {
        switch (name) {
            case "checkAppVersion": {
                JsonObject s = settings();
                int v = num(b, "appVersion");
                int type = s.get("underMaintenance").getAsBoolean() ? 0
                        : v < s.get("minimumVersion").getAsInt() ? 3
                        : v < s.get("currentVersion").getAsInt() ? 2 : 1;
                int customer = num(b, "customerId");
                int unread = 0;
                for (JsonObject n : list("notifications"))
                    if (n.get("customerId").getAsInt() == customer && !n.get("isRead").getAsBoolean()) unread++;
                JsonObject d = new JsonObject();
                d.addProperty("isUpdateType", type);
                d.addProperty("isMessageUpdateAvailiable", messagesAfter(str(b, "messageUpdateDate")).size());
                d.addProperty("maintenanceMsg", s.get("maintenanceMsg").getAsString());
                d.addProperty("updateMessage", s.get("updateMessage").getAsString());
                d.addProperty("url", s.get("url").getAsString());
                d.addProperty("totalUnread", unread);
                return d;
            }
            case "getMessages":
                return messagesAfter(str(b, "messageUpdateDate"));
            case "login": {
                JsonObject a = accountByEmail(str(b, "username"));
                if (a == null || !a.get("password").getAsString().equals(str(b, "password")))
                    throw new Fail("Invalid email or password.");
                a.addProperty("deviceToken", str(b, "deviceToken"));
                reply.addProperty("message", "Login successful");
                return user(a);
            }
            case "forgotPassword":
                if (accountByEmail(str(b, "username")) == null) throw new Fail("This email address is not registered.");
                reply.addProperty("message", "Password sent to your email address");
                return null;
            case "signUp": {
                if (accountByEmail(str(b, "email")) != null) throw new Fail("This email address is already registered.");
                location(num(b, "locationId"));
                int id = 0;
                for (JsonObject a : list("accounts")) id = Math.max(id, a.get("customerId").getAsInt());
                JsonObject a = new JsonObject();
                a.addProperty("customerId", id + 1);
                copyProfile(b, a);
                for (String k : new String[] {"password", "image", "deviceToken", "deviceType", "deviceDetails"})
                    a.addProperty(k, str(b, k));
                db.getAsJsonArray("accounts").add(a);
                reply.addProperty("message", "Registration successful");
                return user(a);
            }
            case "updateProfile": {
                JsonObject a = find("accounts", "customerId", num(b, "customerId"));
                if (a == null) throw new Fail("Customer not found.");
                JsonObject other = accountByEmail(str(b, "email"));
                if (other != null && other != a) throw new Fail("This email address is already registered.");
                location(num(b, "locationId"));
                copyProfile(b, a);
                reply.addProperty("message", "Profile updated");
                return user(a);
            }
            case "getLocationList": {
                JsonArray out = new JsonArray();
                for (JsonObject l : list("locations")) {
                    JsonObject o = new JsonObject();
                    o.add("locationId", l.get("locationId"));
                    o.add("locationName", l.get("locationName"));
                    out.add(o);
                }
                return out;
            }
            case "getRediusList":
                return db.getAsJsonArray("radii").deepCopy();
            case "getJobList": {
                String text = str(b, "name").trim().toLowerCase(Locale.ROOT);
                int loc = num(b, "locationId");
                double miles = -1;
                if (num(b, "radius") > 0) {
                    JsonObject r = find("radii", "id", num(b, "radius"));
                    if (r == null) throw new Fail("Please select a valid radius.");
                    miles = r.get("value").getAsDouble();
                }
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject j : list("jobs")) {
                    JsonObject l = location(j.get("locationId").getAsInt());
                    if (!text.isEmpty() && !j.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text)) continue;
                    if (loc > 0 && j.get("locationId").getAsInt() != loc) continue;
                    if (miles >= 0 && distance(dbl(b, "latitude"), dbl(b, "longitude"),
                            l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()) > miles) continue;
                    hits.add(j);
                }
                hits.sort(Comparator.comparingInt(j -> j.get("id").getAsInt()));
                JsonArray out = new JsonArray();
                for (JsonObject j : page(hits, num(b, "pageNo"))) out.add(job(j, num(b, "applicantId")));
                return out;
            }
            case "applyJob": {
                JsonObject j = job(num(b, "jobId"));
                if (application(num(b, "applicantId"), j) != null) throw new Fail("You have already applied for this job.");
                int count = j.get("applicantCount").getAsInt();
                if (count >= j.get("availableApplications").getAsInt()) throw new Fail("This job has no places left.");
                JsonObject a = new JsonObject();
                a.addProperty("applicantId", num(b, "applicantId"));
                a.add("jobId", j.get("id"));
                a.addProperty("status", 0);
                db.getAsJsonArray("applications").add(a);
                j.addProperty("applicantCount", count + 1);
                reply.addProperty("message", "Applied");
                return null;
            }
            case "unApplyJob": {
                JsonObject j = job(num(b, "jobId"));
                JsonObject a = application(num(b, "applicantId"), j);
                if (a == null) throw new Fail("You have not applied for this job.");
                if (a.get("status").getAsInt() == 2) throw new Fail("A declined application cannot be withdrawn.");
                db.getAsJsonArray("applications").remove(a);
                j.addProperty("applicantCount", j.get("applicantCount").getAsInt() - 1);
                reply.addProperty("message", "Application withdrawn");
                return null;
            }
            case "getCustomerApplyJobList": {
                JsonArray approved = new JsonArray(), pending = new JsonArray();
                for (JsonObject j : list("jobs")) {
                    JsonObject a = application(num(b, "applicantId"), j);
                    if (a != null) (a.get("status").getAsInt() == 1 ? approved : pending).add(job(j, num(b, "applicantId")));
                }
                JsonObject d = new JsonObject();
                d.add("approvedJobs", approved);
                d.add("pendingJobs", pending);
                return d;
            }
            case "GetAllNotifications": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject n : list("notifications"))
                    if (n.get("customerId").getAsInt() == num(b, "applicantId")) mine.add(n);
                mine.sort(Comparator.comparingInt((JsonObject n) -> n.get("id").getAsInt()).reversed());
                JsonArray out = new JsonArray();
                for (JsonObject n : page(mine, num(b, "pageNumber"))) {
                    JsonObject o = n.deepCopy();
                    o.remove("customerId");
                    out.add(o);
                }
                return out;
            }
            case "ManageNotificationStatus":
                notification(num(b, "Id")).addProperty("isRead", true);
                reply.addProperty("message", "Notification marked as read");
                return null;
            case "deleteNotification":
                db.getAsJsonArray("notifications").remove(notification(num(b, "id")));
                reply.addProperty("message", "Notification deleted");
                return null;
            default: { // applyContectV1
                if (str(b, "subject").isBlank()) throw new Fail("Please enter a subject.");
                if (str(b, "message").isBlank()) throw new Fail("Please enter a message.");
                JsonObject m = new JsonObject();
                m.addProperty("subject", str(b, "subject"));
                m.addProperty("message", str(b, "message"));
                m.addProperty("applicantId", num(b, "applicantId"));
                contacts.add(m);
                reply.addProperty("message", "Your message has been sent");
                return null;
            }
        }
    }

    // ---- data helpers (called with the db lock held) ----

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String idField, int id) {
        for (JsonObject o : list(key)) if (o.get(idField).getAsInt() == id) return o;
        return null;
    }

    private JsonObject accountByEmail(String email) {
        for (JsonObject a : list("accounts"))
            if (a.get("email").getAsString().trim().equalsIgnoreCase(email == null ? "" : email.trim())) return a;
        return null;
    }

    private JsonObject location(int id) {
        JsonObject l = find("locations", "locationId", id);
        if (l == null) throw new Fail("Please select a valid location.");
        return l;
    }

    private JsonObject job(int id) {
        JsonObject j = find("jobs", "id", id);
        if (j == null) throw new Fail("Job not found.");
        return j;
    }

    private JsonObject notification(int id) {
        JsonObject n = find("notifications", "id", id);
        if (n == null) throw new Fail("Notification not found.");
        return n;
    }

    private JsonObject application(int applicant, JsonObject job) {
        for (JsonObject a : list("applications"))
            if (a.get("applicantId").getAsInt() == applicant && a.get("jobId").getAsInt() == job.get("id").getAsInt()) return a;
        return null;
    }

    private JsonArray messagesAfter(String date) {
        JsonArray out = new JsonArray();
        for (JsonObject m : list("messages"))
            if (date.isBlank() || m.get("message_update_date").getAsString().compareTo(date) > 0) out.add(m.deepCopy());
        return out;
    }

    private static void copyProfile(JsonObject from, JsonObject to) {
        for (String k : new String[] {"firstName", "lastName", "phone", "email", "SIA_Badge_Number"})
            to.addProperty(k, str(from, k).trim());
        to.addProperty("locationId", num(from, "locationId"));
    }

    private JsonObject user(JsonObject a) {
        JsonObject l = location(a.get("locationId").getAsInt());
        JsonObject u = new JsonObject();
        u.add("customerId", a.get("customerId"));
        for (String k : new String[] {"firstName", "lastName", "phone", "email"}) u.add(k, a.get(k));
        u.add("locationname", l.get("locationName"));
        u.add("SIA_Badge_Number", a.get("SIA_Badge_Number"));
        // The uploaded Base64 photo is served by GET at badge/<customerId>.
        u.addProperty("image", a.get("image").getAsString().isEmpty() ? "" : baseUrl() + "badge/" + a.get("customerId"));
        u.addProperty("latitude", l.get("latitude").getAsString());
        u.addProperty("longitude", l.get("longitude").getAsString());
        return u;
    }

    private JsonObject job(JsonObject j, int applicant) {
        JsonObject o = new JsonObject();
        o.add("id", j.get("id"));
        o.add("title", j.get("title"));
        o.add("location", location(j.get("locationId").getAsInt()).get("locationName"));
        for (String k : new String[] {"salary", "displayjobDate", "availableApplications", "applicantCount", "jobDescription"})
            o.add(k, j.get(k));
        JsonObject a = application(applicant, j);
        o.addProperty("apply", a == null ? 0 : 1);
        o.addProperty("jobStatus", a == null ? 0 : a.get("status").getAsInt());
        return o;
    }

    private static <T> List<T> page(List<T> all, int pageNo) {
        int from = (Math.max(pageNo, 1) - 1) * PAGE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(from + PAGE, all.size()));
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) { return (int) dbl(o, key); }

    private static double dbl(JsonObject o, String key) {
        String s = str(o, key).trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }
}
