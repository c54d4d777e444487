/*
 * Stand-in for the app's REST server: the seed data made at start (amenities, rooms with their
 * features and images, an agent with an MLS id, a few houses with their year and sizes), and the
 * account record.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import server.StandInServer.Store;

final class Seed {
    /** The seeded agent: email, PIN and MLS id (the MLS sign-in stand-in names this id). */
    static final String AGENT_EMAIL = "agent@tornevel.test";
    static final String AGENT_PIN = "1234";
    static final String AGENT_MLS_ID = "MLS-1001";

    private static final String[] AMENITIES = {"Pool", "Garage", "Garden", "Fireplace", "Big kitchen",
            "Hardwood floors", "Quiet street", "Near schools", "Home office", "Walk-in closet"};
    private static final String[][] ROOMS = {
            {"Kitchen", "Light", "Space", "Appliances", "Storage"},
            {"Living room", "Light", "Space", "View", "Floors"},
            {"Bedroom", "Light", "Space", "Closet", "Quiet"},
            {"Bathroom", "Space", "Shower", "Tiles"},
            {"Backyard", "Space", "View", "Privacy"}};
    private static final Object[][] HOUSES = {
            {"12 Elm Street", "Austin", "TX", 325000L, 3, 2, 1998, 1850, 6500},
            {"48 Oak Avenue", "Austin", "TX", 410000L, 4, 3, 2006, 2400, 8200},
            {"7 Lake View Drive", "Round Rock", "TX", 289000L, 2, 2, 1985, 1320, 5400},
            {"230 Maple Court", "Cedar Park", "TX", 515000L, 5, 4, 2015, 3100, 9600},
            {"5 River Road", "Austin", "TX", 199000L, 2, 1, 1972, 980, 4300}};

    private Seed() {
    }

    static void plant(Store store) {
        for (int i = 0; i < AMENITIES.length; i++) {
            JsonObject amenity = new JsonObject();
            long id = store.id();
            amenity.addProperty("id", id);
            amenity.addProperty("name", AMENITIES[i]);
            amenity.addProperty("position", i);
            store.amenities.put(id, amenity);
        }
        for (int r = 0; r < ROOMS.length; r++) {
            JsonObject room = new JsonObject();
            long id = store.id();
            room.addProperty("id", id);
            room.addProperty("title", ROOMS[r][0]);
            room.addProperty("position", r);
            JsonArray features = new JsonArray();
            for (int f = 1; f < ROOMS[r].length; f++) {
                JsonObject feature = new JsonObject();
                long featureId = store.id();
                feature.addProperty("id", featureId);
                feature.addProperty("title", ROOMS[r][f]);
                feature.addProperty("position", f - 1);
                feature.add("active_image", image(store, "feature-" + featureId + "-active.png", 0x2E7D32));
                feature.add("inactive_image", image(store, "feature-" + featureId + "-inactive.png", 0x9E9E9E));
                features.add(feature);
            }
            room.add("features", features);
            store.rooms.put(id, room);
        }
        JsonObject agent = user(store, "Dana Agent", AGENT_EMAIL, "Agent", "+1 512 555 0100");
        agent.addProperty("mls_agent_id", AGENT_MLS_ID);
        agent.addProperty("company_name", "Lone Star Realty");
        agent.addProperty("registration_complete", true);
        long agentId = agent.get("id").getAsLong();
        store.pins.put(agentId, AGENT_PIN);
        for (Object[] row : HOUSES) {
            JsonObject house = new JsonObject();
            long id = store.id();
            house.addProperty("id", id);
            house.addProperty("address", (String) row[0]);
            house.addProperty("city", (String) row[1]);
            house.addProperty("state", (String) row[2]);
            house.addProperty("price", (Long) row[3]);
            house.addProperty("bedrooms", (Integer) row[4]);
            house.addProperty("baths", (Integer) row[5]);
            house.addProperty("yearBuilt", (Integer) row[6]);
            // the app shows squareFootage as the living area and livingArea as the lot size
            house.addProperty("squareFootage", (Integer) row[7]);
            house.addProperty("livingArea", (Integer) row[8]);
            house.addProperty("status", "Active");
            house.addProperty("house_type", "Single family");
            house.addProperty("external_link", "https://listings.example/" + id);
            JsonArray photos = new JsonArray();
            photos.add(image(store, "house-" + id + ".png", 0x1565C0));
            house.add("photos", photos);
            JsonArray amenities = new JsonArray();
            amenities.add(1L + id % AMENITIES.length);
            house.add("amenity_ids", amenities);
            house.add("agent", store.agentInfo(agentId));
            house.addProperty("owner_id", agentId);
            store.houses.put(id, house);
        }
    }

    /** A new account record (without its PIN), stored under a new id. */
    static JsonObject user(Store store, String fullName, String email, String type, String phone) {
        JsonObject user = new JsonObject();
        long id = store.id();
        user.addProperty("id", id);
        user.addProperty("full_name", fullName);
        user.addProperty("email", email);
        user.addProperty("phone_number", phone);
        user.addProperty("user_type", type);
        user.add("avatar", JsonNull.INSTANCE);
        user.addProperty("registration_complete", false);
        JsonObject settings = new JsonObject();
        settings.add("new_feedback", channels(true, true, true));
        settings.add("new_homes", channels(true, true, false));
        settings.add("new_assesment", channels(true, false, false));
        user.add("settings", settings);
        user.add("top_priority_ids", new JsonArray());
        user.add("nice_to_have_ids", new JsonArray());
        user.add("primary_market_areas", new JsonArray());
        store.users.put(id, user);
        return user;
    }

    static JsonObject channels(boolean push, boolean email, boolean sms) {
        JsonObject channels = new JsonObject();
        channels.addProperty("push", push);
        channels.addProperty("email", email);
        channels.addProperty("sms", sms);
        return channels;
    }

    /** A Photo record for a solid 48×48 PNG of the given colour, served under files/. */
    private static JsonObject image(Store store, String name, int rgb) {
        store.files.put(name, png(48, rgb));
        JsonObject photo = new JsonObject();
        photo.addProperty("id", name);
        photo.addProperty("url", store.baseUrl + "files/" + name);
        photo.addProperty("width", 48);
        photo.addProperty("height", 48);
        return photo;
    }

    private static byte[] png(int size, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    deflate.write(0);
                    for (int x = 0; x < size; x++) {
                        deflate.write(rgb >> 16);
                        deflate.write(rgb >> 8);
                        deflate.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] name = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
