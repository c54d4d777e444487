/*
 * Stand-in for the app's REST server: the endpoints (see StandInServer). Each route reads and
 * changes the Store and answers in the {"data": …} envelope.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import server.StandInServer.Failure;
import server.StandInServer.Multipart;
import server.StandInServer.Reply;
import server.StandInServer.Request;
import server.StandInServer.Store;

import static server.StandInServer.contains;
import static server.StandInServer.ids;
import static server.StandInServer.str;

final class Routes {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PIN = Pattern.compile("\\d{4}");
    private static final String[] STATUSES = {"like", "dislike", "maybe"};

    private final Store store;
    private Request request;
    private String[] path;

    Routes(Store store) {
        this.store = store;
    }

    Reply route(Request request) {
        this.request = request;
        this.path = request.path.split("/");
        String m = request.method;
        // open to everyone
        if (is("POST", "users")) return data(signUp());
        if (is("POST", "users/sessions")) return data(signIn());
        if (is("POST", "retsly/sessions")) return data(mlsSignIn());
        if (is("POST", "users/password_recover")) return new Reply(200, recover());
        if (is("GET", "files/*")) return file();
        // signed in
        long me = me();
        if (is("DELETE", "users/sessions")) return signOut();
        if (is("PUT", "users/devices")) return device(me);
        if (is("PUT", "profile")) return data(updateProfile(me));
        if (is("GET", "profile/counters")) return data(counters(me));
        if (is("GET", "users/*")) return data(found(store.user(id(1)), "User"));
        if (is("GET", "rooms")) return data(values(store.rooms));
        if (is("GET", "amenities")) return data(values(store.amenities));
        if (is("GET", "teams")) return data(teams(me));
        if (is("POST", "teams")) return data(createTeam(me));
        if (is("GET", "teams/name_validity")) return data(nameValidity(me));
        if (is("GET", "teams/*")) return data(store.teamDetails(myTeam(me, id(1)), me));
        if (is("PUT", "teams/*")) return data(updateTeam(me));
        if (is("DELETE", "teams/*")) return archiveTeam(me);
        if (is("GET", "teams/*/statistics")) return data(statistics(me));
        if (is("GET", "teams/*/history")) return data(history(me));
        if (is("DELETE", "teams/*/unread_feedback_counters")) return readAll(me);
        if (is("POST", "teams/*/houses")) return data(addHouses(me));
        if (is("DELETE", "teams/*/houses")) return data(removeHouses(me));
        if (is("GET", "teams/*/houses")) return data(teamHouses(me));
        if (is("GET", "retsly/houses")) return data(listings(me));
        if (is("GET", "my_houses")) return data(myHouses(me));
        if (is("PUT", "my_houses/*")) return data(setAmenities(me));
        if (is("DELETE", "my_houses/*")) return archiveHouse(me);
        if (is("GET", "tours/*")) return data(store.tour(myTour(me, id(1))));
        if (is("PUT", "tours/*")) return data(schedule(me));
        if (is("POST", "feedbacks")) return data(beginFeedback(me));
        if (is("PUT", "feedbacks/*")) return data(updateFeedback(me));
        if (is("POST", "feedbacks/*/notes")) return data(addNote(me));
        if (is("POST", "feedbacks/*/photos")) return data(addPhoto(me));
        if (is("DELETE", "feedbacks/*/notes/*")) return data(removeNote(me));
        if (is("DELETE", "feedbacks/*/photos/*")) return data(removePhoto(me));
        if (is("GET", "invitations")) return data(invitations(me));
        if (is("POST", "invitations")) return data(invite(me));
        if (is("PUT", "invitations/*/accept")) return data(accept(me));
        if (is("DELETE", "invitations/*/decline")) return decline(me);
        throw Failure.base(404, "No route for " + m + " " + request.path, "not_found");
    }

    // ---- routing helpers ----

    private boolean is(String method, String pattern) {
        if (!method.equals(request.method)) {
            return false;
        }
        String[] want = pattern.split("/");
        if (want.length != path.length) {
            return false;
        }
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) {
                if (!path[i].matches("-?\\d+") && !(path[0].equals("files") || (path[0].equals("feedbacks") && i == 3))) {
                    return false;
                }
            } else if (!want[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    private long id(int segment) {
        return Long.parseLong(path[segment]);
    }

    private long me() {
        if (request.userId == null || !store.users.containsKey(request.userId)) {
            throw Failure.base(401, "You need to sign in or sign up before continuing.", "unauthorized");
        }
        return request.userId;
    }

    private static Reply data(JsonElement value) {
        JsonObject body = new JsonObject();
        body.add("data", value);
        return new Reply(200, body);
    }

    private static Reply empty() {
        return new Reply(200, new JsonObject());
    }

    private static <T extends JsonElement> T found(T value, String what) {
        if (value == null) {
            throw Failure.base(404, what + " not found", "not_found");
        }
        return value;
    }

    private static JsonArray values(Map<Long, JsonObject> map) {
        JsonArray list = new JsonArray();
        for (JsonObject value : map.values()) {
            list.add(value.deepCopy());
        }
        return list;
    }

    /** One page of per_page items; pages count from 1, and page 0 is the first page too. */
    private JsonArray page(List<? extends JsonElement> all) {
        int perPage = Math.max(1, request.qInt("per_page", 15));
        int from = (Math.max(1, request.qInt("page", 1)) - 1) * perPage;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    private String field(String key) {
        if (request.parts != null) {
            Multipart.Part part = request.parts.get(key);
            return part == null || part.fileName != null ? null : part.text();
        }
        return str(request.json, key);
    }

    private static String required(String value, String field) {
        if (value == null || value.trim().isEmpty()) {
            throw Failure.invalid(field, "can't be blank");
        }
        return value.trim();
    }

    private static boolean matches(String value, String query) {
        return query == null || query.isEmpty() || (value != null && value.toLowerCase().contains(query.toLowerCase()));
    }

    // ---- accounts ----

    private JsonObject session(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, userId);
        JsonObject session = new JsonObject();
        session.add("user", store.user(userId));
        session.addProperty("token", token);
        return session;
    }

    private void checkEmail(String email, Long except) {
        if (!EMAIL.matcher(email).matches()) {
            throw Failure.invalid("email", "is invalid");
        }
        Long owner = store.userIdByEmail(email);
        if (owner != null && !owner.equals(except)) {
            throw Failure.invalid("email", "has already been taken");
        }
    }

    private static void checkPin(String pin) {
        if (pin == null || !PIN.matcher(pin).matches()) {
            throw Failure.invalid("password", "must be 4 digits");
        }
    }

    private JsonElement signUp() {
        String email = required(field("email"), "email");
        checkEmail(email, null);
        String pin = field("password");
        checkPin(pin);
        String type = field("type");
        JsonObject user = Seed.user(store, required(field("full_name"), "full_name"), email,
                type == null ? "Customer" : type, field("phone_number"));
        user.addProperty("birth_on", field("birth_on"));
        Multipart.Part avatar = request.parts == null ? null : request.parts.get("avatar");
        if (avatar != null && avatar.fileName != null && avatar.data.length > 0) {
            user.add("avatar", avatar(store.saveFile(avatar.data, avatar.fileName)));
        }
        store.pins.put(user.get("id").getAsLong(), pin);
        return store.user(user.get("id").getAsLong());
    }

    private JsonElement signIn() {
        Long id = store.userIdByEmail(str(request.json, "email"));
        if (id == null || !store.pins.get(id).equals(str(request.json, "password"))) {
            throw Failure.base(401, "Invalid email or PIN", "invalid_credentials");
        }
        return session(id);
    }

    /** The OAuth token of the MLS sign-in names the agent's MLS id: "oauth:<mls id>:<nonce>". */
    private JsonElement mlsSignIn() {
        String token = required(str(request.json, "oauth_token"), "oauth_token");
        String[] parts = token.split(":");
        if (parts.length == 3 && parts[0].equals("oauth")) {
            for (JsonObject user : store.users.values()) {
                if (parts[1].equals(str(user, "mls_agent_id"))) {
                    return session(user.get("id").getAsLong());
                }
            }
        }
        throw Failure.base(401, "The MLS sign-in was not accepted", "invalid_oauth_token");
    }

    private JsonObject recover() {
        String email = str(request.json, "email");
        Long id = store.userIdByEmail(email);
        if (id == null) {
            throw Failure.invalid("email", "not found");
        }
        String pin = String.format("%04d", (int) (Math.random() * 10000));
        store.pins.put(id, pin);
        store.outbox.put(str(store.users.get(id), "email"), pin);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "A new PIN has been sent to " + email);
        return answer;
    }

    private Reply signOut() {
        store.tokens.values().remove(request.userId);
        return data(JsonNull.INSTANCE);
    }

    private Reply device(long me) {
        store.pushTokens.put(me, required(str(request.json, "push_token"), "push_token"));
        return empty();
    }

    private JsonObject avatar(String url) {
        JsonObject avatar = new JsonObject();
        avatar.addProperty("url", url);
        avatar.addProperty("thumb_min", url);
        avatar.addProperty("thumb_middle", url);
        return avatar;
    }

    private JsonElement updateProfile(long me) {
        JsonObject user = store.users.get(me);
        if (request.parts != null) {
            Multipart.Part part = request.parts.get("avatar");
            boolean photo = part != null && part.fileName != null && part.data.length > 0;
            user.add("avatar", photo ? avatar(store.saveFile(part.data, part.fileName)) : JsonNull.INSTANCE);
            return store.user(me);
        }
        JsonObject json = request.json;
        if (json.has("password")) {
            String pin = str(json, "password");
            checkPin(pin);
            store.pins.put(me, pin);
            return store.user(me);
        }
        if (str(json, "email") != null) {
            checkEmail(str(json, "email"), me);
        }
        if (json.has("full_name")) {
            required(str(json, "full_name"), "full_name");
        }
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (key.equals("top_priority_ids") || key.equals("nice_to_have_ids")) {
                if (!value.isJsonNull()) {
                    for (JsonElement id : value.getAsJsonArray()) {
                        found(store.amenities.get(id.getAsLong()), "Amenity");
                    }
                    user.add(key, ids(value));
                }
            } else if (key.equals("settings_attributes")) {
                if (value.isJsonObject()) {
                    JsonObject settings = new JsonObject();
                    for (Map.Entry<String, JsonElement> group : value.getAsJsonObject().entrySet()) {
                        settings.add(group.getKey().replace("_attributes", ""), group.getValue());
                    }
                    user.add("settings", settings);
                }
            } else if (!key.equals("id") && !key.equals("avatar")) {
                user.add(key, value);
            }
        }
        user.addProperty("registration_complete", true);
        return store.user(me);
    }

    private JsonElement counters(long me) {
        int teams = 0;
        for (JsonObject team : store.teams.values()) {
            if (store.inTeam(team, me) && !team.get("archived").getAsBoolean()) {
                teams++;
            }
        }
        JsonObject counters = new JsonObject();
        counters.addProperty("houses", myHouseIds(me).size());
        counters.addProperty("teams", teams);
        return counters;
    }

    private Reply file() {
        byte[] data = store.files.get(path[1]);
        if (data == null) {
            throw Failure.base(404, "File not found", "not_found");
        }
        return new Reply(data, path[1].endsWith(".png") ? "image/png" : "image/jpeg");
    }

    // ---- teams ----

    private long myTeam(long me, long id) {
        JsonObject team = found(store.teams.get(id), "Team");
        if (!store.inTeam(team, me)) {
            throw Failure.base(403, "You are not a member of this team", "forbidden");
        }
        return id;
    }

    private JsonElement teams(long me) {
        boolean archived = "true".equals(request.q("archieved"));
        String type = request.q("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject team : store.teams.values()) {
            if (store.inTeam(team, me) && team.get("archived").getAsBoolean() == archived
                    && (type == null || type.equals(str(team, "type"))) && matches(str(team, "name"), request.q("query"))) {
                list.add(store.team(team.get("id").getAsLong(), me));
            }
        }
        return page(list);
    }

    private boolean nameTaken(long me, String name, long except) {
        for (JsonObject team : store.teams.values()) {
            if (team.get("agent_id").getAsLong() == me && team.get("id").getAsLong() != except
                    && !team.get("archived").getAsBoolean() && name.equalsIgnoreCase(str(team, "name"))) {
                return true;
            }
        }
        return false;
    }

    private JsonElement nameValidity(long me) {
        JsonObject validity = new JsonObject();
        String name = request.q("name");
        validity.addProperty("validity", name != null && !name.trim().isEmpty() && !nameTaken(me, name.trim(), -1));
        return validity;
    }

    private JsonElement createTeam(long me) {
        JsonObject json = request.json;
        String name = required(str(json, "name"), "name");
        if (nameTaken(me, name, -1)) {
            throw Failure.invalid("name", "has already been taken");
        }
        String type = str(json, "type");
        if (!"Buyers".equals(type) && !"Sellers".equals(type)) {
            throw Failure.invalid("type", "is not included in the list");
        }
        JsonObject team = new JsonObject();
        long id = store.id();
        team.addProperty("id", id);
        team.addProperty("name", name);
        team.addProperty("type", type);
        team.addProperty("agent_id", me);
        team.add("members_ids", new JsonArray());
        team.add("houses_ids", new JsonArray());
        team.add("amenities_ids", new JsonArray());
        team.addProperty("archived", false);
        team.addProperty("created_at", store.now());
        JsonObject settings = new JsonObject();
        settings.add("new_feedback", Seed.channels(true, true, true));
        settings.add("new_homes", Seed.channels(true, true, false));
        settings.add("new_assesment", Seed.channels(true, false, false));
        team.add("settings", settings);
        apply(team, json, me);
        store.teams.put(id, team);
        return store.team(id, me);
    }

    /** Sets what the body names: members, houses (with a tour each), amenities, settings. */
    private void apply(JsonObject team, JsonObject json, long me) {
        for (JsonElement id : ids(json.get("members_ids"))) {
            found(store.users.get(id.getAsLong()), "User");
        }
        for (JsonElement id : ids(json.get("houses_ids"))) {
            found(store.houses.get(id.getAsLong()), "House");
        }
        if (json.has("members_ids") && !json.get("members_ids").isJsonNull()) {
            team.add("members_ids", ids(json.get("members_ids")));
        }
        if (json.has("houses_ids") && !json.get("houses_ids").isJsonNull()) {
            // the houses kept keep their tours; a house that leaves the team takes its tour with it
            JsonArray listed = ids(json.get("houses_ids"));
            JsonArray current = team.getAsJsonArray("houses_ids");
            for (Iterator<JsonElement> houseId = current.iterator(); houseId.hasNext(); ) {
                if (!contains(listed, houseId.next().getAsLong())) houseId.remove();
            }
            store.tours.values().removeIf(tour -> tour.get("team_id").equals(team.get("id")) && !contains(current, tour.get("house_id").getAsLong()));
            addHouses(team, listed, false);
        }
        if (json.has("amenities_ids") && !json.get("amenities_ids").isJsonNull()) {
            team.add("amenities_ids", ids(json.get("amenities_ids")));
        }
        JsonElement settings = json.get("settings_attributes");
        if (settings != null && settings.isJsonObject()) {
            for (Map.Entry<String, JsonElement> group : settings.getAsJsonObject().entrySet()) {
                if (group.getValue().isJsonObject()) {
                    team.getAsJsonObject("settings").add(group.getKey().replace("_attributes", ""), group.getValue());
                }
            }
        }
    }

    /** Adds the houses, a tour each; with again, a house the team already has is toured again (a new tour). */
    private void addHouses(JsonObject team, JsonArray houseIds, boolean again) {
        JsonArray current = team.getAsJsonArray("houses_ids");
        for (JsonElement id : houseIds) {
            long houseId = id.getAsLong();
            boolean had = contains(current, houseId);
            if (had && !again) {
                continue;
            }
            if (!had) {
                current.add(houseId);
            }
            JsonObject tour = new JsonObject();
            long tourId = store.id();
            tour.addProperty("id", tourId);
            tour.add("team_id", team.get("id"));
            tour.addProperty("house_id", houseId);
            tour.add("scheduled_time", JsonNull.INSTANCE);
            tour.addProperty("time_presents", false);
            tour.add("feedback_ids", new JsonArray());
            store.tours.put(tourId, tour);
        }
    }

    private JsonElement updateTeam(long me) {
        long id = myTeam(me, id(1));
        JsonObject team = store.teams.get(id);
        String name = str(request.json, "name");
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw Failure.invalid("name", "can't be blank");
            }
            if (nameTaken(team.get("agent_id").getAsLong(), name.trim(), id)) {
                throw Failure.invalid("name", "has already been taken");
            }
            team.addProperty("name", name.trim());
        }
        apply(team, request.json, me);
        return store.team(id, me);
    }

    private Reply archiveTeam(long me) {
        JsonObject team = store.teams.get(myTeam(me, id(1)));
        if (team.get("agent_id").getAsLong() != me) {
            throw Failure.base(403, "Only the team's agent can archive it", "forbidden");
        }
        team.addProperty("archived", true);
        return empty();
    }

    private JsonElement statistics(long me) {
        long id = myTeam(me, id(1));
        List<JsonObject> all = store.feedbacksOf(id, StandInServer.day(request.q("after"), false),
                StandInServer.day(request.q("before"), true));
        JsonArray list = new JsonArray();
        List<JsonObject> unread = new ArrayList<>();
        for (JsonObject feedback : all) {
            list.add(store.feedback(feedback.get("id").getAsLong()));
            if (store.unread.getOrDefault(me, new HashSet<>()).contains(feedback.get("id").getAsLong())) {
                unread.add(feedback);
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.add("feedbacks", list);
        statistics.add("counters", Store.counters(all));
        statistics.add("unread_feedback_counters", Store.counters(unread));
        return statistics;
    }

    private JsonElement history(long me) {
        long id = myTeam(me, id(1));
        JsonArray list = new JsonArray();
        for (JsonObject tour : store.toursOf(id)) {
            list.add(store.tour(tour.get("id").getAsLong()));
        }
        return list;
    }

    private Reply readAll(long me) {
        long id = myTeam(me, id(1));
        for (JsonObject feedback : store.feedbacksOf(id, null, null)) {
            store.unread.getOrDefault(me, new HashSet<>()).remove(feedback.get("id").getAsLong());
        }
        return empty();
    }

    private JsonElement addHouses(long me) {
        long id = myTeam(me, id(1));
        JsonArray houseIds = ids(request.json.get("houses_ids"));
        for (JsonElement houseId : houseIds) {
            found(store.houses.get(houseId.getAsLong()), "House");
        }
        addHouses(store.teams.get(id), houseIds, true);
        return store.team(id, me);
    }

    private JsonElement removeHouses(long me) {
        long id = myTeam(me, id(1));
        JsonArray current = store.teams.get(id).getAsJsonArray("houses_ids");
        for (JsonElement houseId : ids(request.json.get("houses_ids"))) {
            current.remove(houseId);
        }
        // a house that leaves the team takes its tour with it
        store.tours.values().removeIf(tour -> tour.get("team_id").getAsLong() == id && !contains(current, tour.get("house_id").getAsLong()));
        return store.teamDetails(id, me);
    }

    // ---- houses ----

    private JsonElement teamHouses(long me) {
        myTeam(me, id(1));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject house : store.houses.values()) {
            if (matches(str(house, "address"), request.q("address"))) {
                list.add(store.house(house.get("id").getAsLong()));
            }
        }
        return page(list);
    }

    private JsonElement listings(long me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject house : store.houses.values()) {
            if (matches(str(house, "address"), request.q("address"))) {
                list.add(store.house(house.get("id").getAsLong()));
            }
        }
        return page(list);
    }

    /** Houses of the teams one is in (and one's own listings), less those one archived. */
    private List<Long> myHouseIds(long me) {
        List<Long> list = new ArrayList<>();
        for (JsonObject house : store.houses.values()) {
            JsonElement owner = house.get("owner_id");
            if (owner != null && owner.getAsLong() == me) {
                list.add(house.get("id").getAsLong());
            }
        }
        for (JsonObject team : store.teams.values()) {
            if (store.inTeam(team, me) && !team.get("archived").getAsBoolean()) {
                for (JsonElement id : team.getAsJsonArray("houses_ids")) {
                    if (!list.contains(id.getAsLong())) {
                        list.add(id.getAsLong());
                    }
                }
            }
        }
        list.removeAll(store.archivedHouses.getOrDefault(me, new HashSet<>()));
        return list;
    }

    private JsonElement myHouses(long me) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : myHouseIds(me)) {
            if (matches(str(store.houses.get(id), "address"), request.q("query"))) {
                list.add(store.house(id));
            }
        }
        return page(list);
    }

    private JsonElement setAmenities(long me) {
        long id = id(1);
        JsonObject house = found(store.houses.get(id), "House");
        if (!myHouseIds(me).contains(id)) {
            throw Failure.base(403, "This house is not yours", "forbidden");
        }
        JsonArray amenities = ids(request.json.get("amenity_ids"));
        for (JsonElement amenity : amenities) {
            found(store.amenities.get(amenity.getAsLong()), "Amenity");
        }
        house.add("amenity_ids", amenities);
        return store.house(id);
    }

    private Reply archiveHouse(long me) {
        long id = id(1);
        found(store.houses.get(id), "House");
        store.archivedHouses.computeIfAbsent(me, k -> new HashSet<>()).add(id);
        return empty();
    }

    // ---- tours and feedback ----

    private long myTour(long me, long id) {
        JsonObject tour = found(store.tours.get(id), "Tour");
        myTeam(me, tour.get("team_id").getAsLong());
        return id;
    }

    private JsonElement schedule(long me) {
        long id = myTour(me, id(1));
        JsonObject tour = store.tours.get(id);
        tour.addProperty("scheduled_time", required(str(request.json, "scheduled_time"), "scheduled_time"));
        tour.add("time_presents", request.json.get("time_presents"));
        return store.tour(id);
    }

    private JsonObject myFeedback(long me, long id) {
        JsonObject feedback = found(store.feedbacks.get(id), "Feedback");
        myTour(me, feedback.get("tour_id").getAsLong());
        return feedback;
    }

    private JsonElement beginFeedback(long me) {
        JsonElement tourId = request.json.get("tour_id");
        if (tourId == null || tourId.isJsonNull()) {
            throw Failure.invalid("tour_id", "can't be blank");
        }
        JsonObject tour = store.tours.get(myTour(me, tourId.getAsLong()));
        JsonObject feedback = new JsonObject();
        long id = store.id();
        feedback.addProperty("id", id);
        feedback.add("tour_id", tourId);
        feedback.add("status", JsonNull.INSTANCE);
        feedback.addProperty("reporter_id", me);
        feedback.addProperty("created_at", store.now());
        feedback.addProperty("created_millis", new Date().getTime());
        feedback.add("rooms", new JsonObject());
        store.feedbacks.put(id, feedback);
        tour.getAsJsonArray("feedback_ids").add(id);
        JsonObject team = store.teams.get(tour.get("team_id").getAsLong());
        List<Long> readers = new ArrayList<>();
        readers.add(team.get("agent_id").getAsLong());
        for (JsonElement member : team.getAsJsonArray("members_ids")) {
            readers.add(member.getAsLong());
        }
        for (long reader : readers) {
            if (reader != me) {
                store.unread.computeIfAbsent(reader, k -> new HashSet<>()).add(id);
            }
        }
        return store.feedback(id);
    }

    private JsonObject room(JsonObject feedback, long roomId) {
        found(store.rooms.get(roomId), "Room");
        JsonObject rooms = feedback.getAsJsonObject("rooms");
        JsonObject room = rooms.getAsJsonObject(String.valueOf(roomId));
        if (room == null) {
            room = new JsonObject();
            room.addProperty("id", roomId);
            room.add("liked_features", new JsonArray());
            room.add("disliked_features", new JsonArray());
            room.add("photos", new JsonArray());
            room.add("notes", new JsonArray());
            rooms.add(String.valueOf(roomId), room);
        }
        return room;
    }

    private JsonElement updateFeedback(long me) {
        JsonObject feedback = myFeedback(me, id(1));
        JsonElement status = request.json.get("status");
        if (status != null && !status.isJsonNull()) {
            if (!java.util.Arrays.asList(STATUSES).contains(status.getAsString())) {
                throw Failure.invalid("status", "is not included in the list");
            }
            feedback.add("status", status);
        }
        JsonElement rooms = request.json.get("rooms_feedback");
        if (rooms != null && rooms.isJsonArray()) {
            for (JsonElement element : rooms.getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject room = room(feedback, sent.get("id").getAsLong());
                room.add("liked_features", ids(sent.get("liked_features")));
                room.add("disliked_features", ids(sent.get("disliked_features")));
            }
        }
        return store.feedback(feedback.get("id").getAsLong());
    }

    private JsonElement addNote(long me) {
        JsonObject feedback = myFeedback(me, id(1));
        JsonElement roomId = request.json.get("room_id");
        if (roomId == null || roomId.isJsonNull()) {
            throw Failure.invalid("room_id", "can't be blank");
        }
        String text = required(str(request.json, "text"), "text");
        JsonObject note = new JsonObject();
        note.addProperty("id", store.id());
        note.add("room_id", roomId);
        note.addProperty("text", text);
        note.addProperty("created_at", store.now());
        note.addProperty("updated_at", store.now());
        room(feedback, roomId.getAsLong()).getAsJsonArray("notes").add(note);
        return note.deepCopy();
    }

    private JsonElement addPhoto(long me) {
        JsonObject feedback = myFeedback(me, id(1));
        if (request.parts == null) {
            throw Failure.invalid("photo", "can't be blank");
        }
        String roomId = required(field("room_id"), "room_id");
        Multipart.Part file = null;
        for (Multipart.Part part : request.parts.values()) {
            if (part.fileName != null) {
                file = part;
            }
        }
        if (file == null || file.data.length == 0) {
            throw Failure.invalid("photo", "can't be blank");
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("id", UUID.randomUUID().toString());
        photo.addProperty("url", store.saveFile(file.data, file.fileName));
        photo.addProperty("created_at", store.now());
        room(feedback, Long.parseLong(roomId.trim())).getAsJsonArray("photos").add(photo);
        return photo.deepCopy();
    }

    private JsonElement removeFrom(long me, String list, String id) {
        JsonObject feedback = myFeedback(me, id(1));
        for (Map.Entry<String, JsonElement> room : feedback.getAsJsonObject("rooms").entrySet()) {
            Iterator<JsonElement> items = room.getValue().getAsJsonObject().getAsJsonArray(list).iterator();
            while (items.hasNext()) {
                if (id.equals(str(items.next().getAsJsonObject(), "id"))) {
                    items.remove();
                    return store.feedback(feedback.get("id").getAsLong());
                }
            }
        }
        throw Failure.base(404, "Not found", "not_found");
    }

    private JsonElement removeNote(long me) {
        return removeFrom(me, "notes", path[3]);
    }

    private JsonElement removePhoto(long me) {
        return removeFrom(me, "photos", path[3]);
    }

    // ---- invitations ----

    private boolean invited(JsonObject invitation, long me) {
        JsonObject user = store.users.get(me);
        String destination = str(invitation, "destination");
        return destination != null && (destination.equalsIgnoreCase(str(user, "email"))
                || digits(destination).equals(digits(str(user, "phone_number"))));
    }

    private static String digits(String value) {
        return value == null ? "-" : value.replaceAll("\\D", "");
    }

    private JsonElement invitations(long me) {
        JsonArray list = new JsonArray();
        for (JsonObject invitation : store.invitations.values()) {
            if (invited(invitation, me)) {
                list.add(store.invitation(invitation.get("id").getAsLong()));
            }
        }
        return list;
    }

    private JsonElement invite(long me) {
        JsonElement teamId = request.json.get("team_id");
        if (teamId == null || teamId.isJsonNull()) {
            throw Failure.invalid("team_id", "can't be blank");
        }
        myTeam(me, teamId.getAsLong());
        List<String[]> destinations = new ArrayList<>();
        for (String kind : new String[] {"emails", "phones"}) {
            JsonElement list = request.json.get(kind);
            if (list != null && list.isJsonArray()) {
                for (JsonElement value : list.getAsJsonArray()) {
                    String destination = value.getAsString().trim();
                    if (kind.equals("emails") && !EMAIL.matcher(destination).matches()) {
                        throw Failure.invalid("emails", "is invalid");
                    }
                    if (kind.equals("phones") && digits(destination).length() < 7) {
                        throw Failure.invalid("phones", "is invalid");
                    }
                    destinations.add(new String[] {kind.equals("emails") ? "email" : "phone", destination});
                }
            }
        }
        if (destinations.isEmpty()) {
            throw Failure.invalid("emails", "can't be blank");
        }
        long last = -1;
        for (String[] destination : destinations) {
            JsonObject invitation = new JsonObject();
            last = store.id();
            invitation.addProperty("id", last);
            invitation.add("team_id", teamId);
            invitation.addProperty("invitation_type", destination[0]);
            invitation.addProperty("destination", destination[1]);
            invitation.addProperty("inviter_id", me);
            store.invitations.put(last, invitation);
        }
        return store.invitation(last);
    }

    private JsonObject myInvitation(long me) {
        JsonObject invitation = found(store.invitations.get(id(1)), "Invitation");
        if (!invited(invitation, me)) {
            throw Failure.base(403, "This invitation is not yours", "forbidden");
        }
        return invitation;
    }

    private JsonElement accept(long me) {
        JsonObject invitation = myInvitation(me);
        JsonObject team = store.teams.get(invitation.get("team_id").getAsLong());
        if (!store.inTeam(team, me)) {
            team.getAsJsonArray("members_ids").add(me);
        }
        JsonObject answer = store.invitation(invitation.get("id").getAsLong());
        store.invitations.remove(invitation.get("id").getAsLong());
        return answer;
    }

    private Reply decline(long me) {
        store.invitations.remove(myInvitation(me).get("id").getAsLong());
        return empty();
    }
}
