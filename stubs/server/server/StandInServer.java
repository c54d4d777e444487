/*
 * Stand-in for the app's REST server (not served anywhere): an in-memory HTTP server on 127.0.0.1,
 * built on the JDK's com.sun.net.httpserver, that answers every endpoint the app calls from real
 * state (accounts and tokens, teams, houses, rooms, amenities, tours, feedback, notes, photos,
 * invitations, profile, counters). Answers carry the {"data": …} envelope; validation errors come
 * in the app's error format. Seed data is made by Seed at start.
 *
 * Start: StandInServer.start(0) (a free port) then baseUrl(); or run main([port]).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    static final String API_PATH = "/api/";

    private final HttpServer http;
    final Store store = new Store();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + API_PATH;
        Seed.plant(store);
    }

    /** Starts a server on the given port (0 for a free one). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    /** The base URL to give the app (the setting tornevel.api.baseUrl). */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The PIN last sent by mail to this address (a reset), or null. */
    public synchronized String mailedPin(String email) {
        return store.outbox.get(email);
    }

    /** The push token last registered for the account with this email, or null. */
    public synchronized String pushToken(String email) {
        Long id = store.userIdByEmail(email);
        return id == null ? null : store.pushTokens.get(id);
    }

    /** The account with this email as the server holds it (without its PIN), or null. */
    public synchronized JsonObject account(String email) {
        Long id = store.userIdByEmail(email);
        return id == null ? null : store.user(id);
    }

    /** The team with this name as the server holds it (its members, houses and amenities ids, its settings), or null. */
    public synchronized JsonObject team(String name) {
        for (JsonObject team : store.teams.values()) {
            if (name.equals(team.get("name").getAsString())) {
                return team.deepCopy();
            }
        }
        return null;
    }

    /** The feedback with this id as the server gives it (its room feedbacks with their photos and notes). */
    public synchronized JsonObject feedback(long id) {
        return store.feedback(id);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server: " + server.baseUrl());
        System.out.println("Run the app with -Dtornevel.api.baseUrl=" + server.baseUrl());
    }

    // ---- HTTP ----

    static final class Request {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        String contentType;
        byte[] body;
        Long userId;
        JsonObject json;
        Map<String, Multipart.Part> parts;

        String q(String key) {
            return query.get(key);
        }

        int qInt(String key, int fallback) {
            String v = query.get(key);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Reply {
        final int code;
        final JsonElement body;
        final byte[] bytes;
        final String type;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
            this.bytes = null;
            this.type = "application/json; charset=utf-8";
        }

        Reply(byte[] bytes, String type) {
            this.code = 200;
            this.body = null;
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** Thrown by a route to answer with an error in the app's format. */
    static final class Failure extends RuntimeException {
        final int code;
        final JsonObject errors;

        Failure(int code, JsonObject errors) {
            super(errors.toString());
            this.code = code;
            this.errors = errors;
        }

        /** {"errors":{"attributes":{field:[{"message":message}]}}} */
        static Failure invalid(String field, String message) {
            JsonObject item = new JsonObject();
            item.addProperty("message", message);
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject attributes = new JsonObject();
            attributes.add(field, list);
            JsonObject errors = new JsonObject();
            errors.add("attributes", attributes);
            return new Failure(422, errors);
        }

        /** {"errors":{"base":[{"message":message,"code":code}]}} */
        static Failure base(int status, String message, String code) {
            JsonObject item = new JsonObject();
            item.addProperty("message", message);
            item.addProperty("code", code);
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject errors = new JsonObject();
            errors.add("base", list);
            return new Failure(status, errors);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            synchronized (this) {
                reply = new Routes(store).route(request);
            }
        } catch (Failure failure) {
            JsonObject body = new JsonObject();
            body.add("errors", failure.errors);
            reply = new Reply(failure.code, body);
        } catch (RuntimeException e) {
            reply = new Reply(500, Failure.base(500, "Internal server error", "internal_error").errors);
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String raw = exchange.getRequestURI().getRawPath();
        if (!raw.startsWith(API_PATH)) {
            throw Failure.base(404, "Not found", "not_found");
        }
        request.path = URLDecoder.decode(raw.substring(API_PATH.length()), "UTF-8");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                request.query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        request.body = readAll(exchange.getRequestBody());
        if (request.contentType != null && request.contentType.startsWith("multipart/")) {
            request.parts = Multipart.parse(request.contentType, request.body);
        } else if (request.body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(request.body, StandardCharsets.UTF_8));
            request.json = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } else {
            request.json = new JsonObject();
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Token token=")) {
            request.userId = store.tokens.get(auth.substring("Token token=".length()));
        }
        return request;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- Multipart bodies (okhttp's MultipartBody as Retrofit sends it) ----

    static final class Multipart {
        static final class Part {
            String fileName;
            byte[] data;

            String text() {
                return new String(data, StandardCharsets.UTF_8);
            }
        }

        private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
        private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> parts = new LinkedHashMap<>();
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                if (headersStart > body.length || body[start + delimiter.length] == '-') {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersEnd);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                Part part = new Part();
                int dataStart = headersEnd + 4;
                int dataEnd = next - 2;
                part.data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, part.data, 0, part.data.length);
                Matcher file = FILE.matcher(headers);
                part.fileName = file.find() ? file.group(1) : null;
                Matcher name = NAME.matcher(headers);
                if (name.find()) {
                    parts.put(name.group(1), part);
                }
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ---- State ----

    static final class Store {
        String baseUrl;
        long nextId = 1;
        final Map<Long, JsonObject> users = new LinkedHashMap<>();
        final Map<Long, String> pins = new HashMap<>();
        final Map<Long, String> pushTokens = new HashMap<>();
        final Map<String, Long> tokens = new HashMap<>();
        final Map<String, String> outbox = new HashMap<>();
        final Map<Long, JsonObject> amenities = new LinkedHashMap<>();
        final Map<Long, JsonObject> rooms = new LinkedHashMap<>();
        final Map<Long, JsonObject> houses = new LinkedHashMap<>();
        final Map<Long, JsonObject> teams = new LinkedHashMap<>();
        final Map<Long, JsonObject> tours = new LinkedHashMap<>();
        final Map<Long, JsonObject> feedbacks = new LinkedHashMap<>();
        final Map<Long, JsonObject> invitations = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        /** Houses each user has taken out of "my houses". */
        final Map<Long, Set<Long>> archivedHouses = new HashMap<>();
        /** Feedback ids each user has not read yet. */
        final Map<Long, Set<Long>> unread = new HashMap<>();

        long id() {
            return nextId++;
        }

        String now() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(new Date());
        }

        Long userIdByEmail(String email) {
            for (JsonObject user : users.values()) {
                if (email != null && email.equalsIgnoreCase(str(user, "email"))) {
                    return user.get("id").getAsLong();
                }
            }
            return null;
        }

        String saveFile(byte[] data, String name) {
            String key = UUID.randomUUID().toString().replace("-", "") + "-" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", ""));
            files.put(key, data);
            return baseUrl + "files/" + key;
        }

        // Rendering: the JSON the app reads.

        JsonObject user(long id) {
            JsonObject stored = users.get(id);
            if (stored == null) {
                return null;
            }
            JsonObject user = stored.deepCopy();
            user.add("top_priorities", amenityList(user.remove("top_priority_ids")));
            user.add("nice_to_have", amenityList(user.remove("nice_to_have_ids")));
            return user;
        }

        JsonArray users(JsonArray ids) {
            JsonArray list = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject user = user(id.getAsLong());
                if (user != null) {
                    list.add(user);
                }
            }
            return list;
        }

        JsonArray amenityList(JsonElement ids) {
            JsonArray list = new JsonArray();
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject amenity = amenities.get(id.getAsLong());
                    if (amenity != null) {
                        list.add(amenity.deepCopy());
                    }
                }
            }
            return list;
        }

        JsonObject house(long id) {
            JsonObject house = houses.get(id).deepCopy();
            house.add("amenities", amenityList(house.remove("amenity_ids")));
            house.remove("owner_id");
            // editable: the house is already a sellers team's home
            boolean home = false;
            for (JsonObject team : teams.values()) {
                home |= "Sellers".equals(str(team, "type")) && contains(team.getAsJsonArray("houses_ids"), id);
            }
            house.addProperty("editable", home);
            return house;
        }

        JsonArray houses(JsonArray ids) {
            JsonArray list = new JsonArray();
            for (JsonElement id : ids) {
                if (houses.containsKey(id.getAsLong())) {
                    list.add(house(id.getAsLong()));
                }
            }
            return list;
        }

        boolean inTeam(JsonObject team, long userId) {
            return team.get("agent_id").getAsLong() == userId || contains(team.getAsJsonArray("members_ids"), userId);
        }

        List<JsonObject> toursOf(long teamId) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tour : tours.values()) {
                if (tour.get("team_id").getAsLong() == teamId) {
                    list.add(tour);
                }
            }
            return list;
        }

        boolean hasUnread(long teamId, long userId) {
            Set<Long> mine = unread.get(userId);
            if (mine != null) {
                for (JsonObject tour : toursOf(teamId)) {
                    for (JsonElement feedbackId : tour.getAsJsonArray("feedback_ids")) {
                        if (mine.contains(feedbackId.getAsLong())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        JsonObject team(long id, long viewerId) {
            JsonObject stored = teams.get(id);
            JsonObject team = new JsonObject();
            team.addProperty("id", id);
            team.add("name", stored.get("name"));
            team.add("type", stored.get("type"));
            team.add("agent", user(stored.get("agent_id").getAsLong()));
            team.add("members", users(stored.getAsJsonArray("members_ids")));
            team.add("houses", houses(stored.getAsJsonArray("houses_ids")));
            team.addProperty("houses_count", stored.getAsJsonArray("houses_ids").size());
            team.addProperty("tours_count", toursOf(id).size());
            team.add("archived", stored.get("archived"));
            team.addProperty("has_unread_feedbacks", hasUnread(id, viewerId));
            JsonObject settings = new JsonObject();
            for (Map.Entry<String, JsonElement> group : stored.getAsJsonObject("settings").entrySet()) {
                settings.add(group.getKey() + "_attributes", group.getValue().deepCopy());
            }
            team.add("settings_attributes", settings);
            return team;
        }

        JsonObject teamDetails(long id, long viewerId) {
            JsonObject stored = teams.get(id);
            JsonObject team = new JsonObject();
            team.addProperty("id", id);
            team.add("name", stored.get("name"));
            team.add("type", stored.get("type"));
            team.add("created_at", stored.get("created_at"));
            team.add("archived", stored.get("archived"));
            team.addProperty("has_unread_feedbacks", hasUnread(id, viewerId));
            team.add("settings", stored.getAsJsonObject("settings").deepCopy());
            team.add("members", users(stored.getAsJsonArray("members_ids")));
            JsonArray homes = houses(stored.getAsJsonArray("houses_ids"));
            team.add("houses", homes);
            // the cover: the photo of its (first) home
            team.add("background_url", homes.size() == 0 ? JsonNull.INSTANCE
                    : homes.get(0).getAsJsonObject().getAsJsonArray("photos").get(0).getAsJsonObject().get("url"));
            JsonArray tourList = new JsonArray();
            for (JsonObject tour : toursOf(id)) {
                tourList.add(tour(tour.get("id").getAsLong()));
            }
            team.add("tours", tourList);
            team.addProperty("tours_count", tourList.size());
            team.add("counters", counters(feedbacksOf(id, null, null)));
            long agentId = stored.get("agent_id").getAsLong();
            team.add("owner", user(agentId));
            team.add("agent", agentInfo(agentId));
            return team;
        }

        JsonObject agentInfo(long userId) {
            JsonObject user = users.get(userId);
            JsonObject info = new JsonObject();
            info.addProperty("id", String.valueOf(userId));
            info.add("mlsAgentID", user.has("mls_agent_id") ? user.get("mls_agent_id") : JsonNull.INSTANCE);
            info.add("fullName", user.get("full_name"));
            info.add("company_name", user.get("company_name"));
            info.add("phone_number", user.get("phone_number"));
            info.add("cellPhone", user.get("phone_number"));
            return info;
        }

        JsonObject tour(long id) {
            JsonObject stored = tours.get(id);
            JsonObject tour = new JsonObject();
            tour.addProperty("id", id);
            tour.add("house", house(stored.get("house_id").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonElement feedbackId : stored.getAsJsonArray("feedback_ids")) {
                list.add(feedback(feedbackId.getAsLong()));
            }
            tour.add("feedbacks", list);
            tour.add("scheduled_time", stored.get("scheduled_time"));
            tour.add("time_presents", stored.get("time_presents"));
            return tour;
        }

        JsonObject feedback(long id) {
            JsonObject stored = feedbacks.get(id);
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", id);
            feedback.add("status", stored.get("status"));
            feedback.add("created_at", stored.get("created_at"));
            feedback.add("reporter", user(stored.get("reporter_id").getAsLong()));
            JsonArray rooms = new JsonArray();
            for (Map.Entry<String, JsonElement> room : stored.getAsJsonObject("rooms").entrySet()) {
                rooms.add(room.getValue().deepCopy());
            }
            feedback.add("room_feedbacks", rooms);
            return feedback;
        }

        List<JsonObject> feedbacksOf(long teamId, Date after, Date before) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject tour : toursOf(teamId)) {
                for (JsonElement feedbackId : tour.getAsJsonArray("feedback_ids")) {
                    JsonObject feedback = feedbacks.get(feedbackId.getAsLong());
                    Date created = new Date(feedback.get("created_millis").getAsLong());
                    if ((after == null || !created.before(after)) && (before == null || created.before(before))) {
                        list.add(feedback);
                    }
                }
            }
            return list;
        }

        static JsonObject counters(List<JsonObject> feedbacks) {
            int like = 0;
            int dislike = 0;
            int maybe = 0;
            for (JsonObject feedback : feedbacks) {
                String status = str(feedback, "status");
                if ("like".equals(status)) {
                    like++;
                } else if ("dislike".equals(status)) {
                    dislike++;
                } else if ("maybe".equals(status)) {
                    maybe++;
                }
            }
            JsonObject counters = new JsonObject();
            counters.addProperty("total", feedbacks.size());
            counters.addProperty("like", like);
            counters.addProperty("dislike", dislike);
            counters.addProperty("maybe", maybe);
            return counters;
        }

        JsonObject invitation(long id) {
            JsonObject stored = invitations.get(id);
            JsonObject invitation = new JsonObject();
            invitation.addProperty("id", id);
            invitation.add("invitation_type", stored.get("invitation_type"));
            invitation.add("destination", stored.get("destination"));
            long teamId = stored.get("team_id").getAsLong();
            invitation.add("team", team(teamId, teams.get(teamId).get("agent_id").getAsLong()));
            return invitation;
        }
    }

    // ---- helpers ----

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean contains(JsonArray array, long id) {
        for (JsonElement element : array) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    static JsonArray ids(JsonElement element) {
        JsonArray list = new JsonArray();
        if (element != null && element.isJsonArray()) {
            Set<Long> seen = new LinkedHashSet<>();
            for (JsonElement id : element.getAsJsonArray()) {
                if (!id.isJsonNull() && seen.add(id.getAsLong())) {
                    list.add(id.getAsLong());
                }
            }
        }
        return list;
    }

    static Date day(String value, boolean endOfDay) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("MM/dd/yy", Locale.US).parse(value);
            return endOfDay ? new Date(date.getTime() + 24L * 3600 * 1000) : date;
        } catch (ParseException e) {
            throw Failure.invalid("date", "is invalid");
        }
    }
}
