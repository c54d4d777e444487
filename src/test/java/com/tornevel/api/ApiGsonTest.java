/*
 * Checks the JSON mapping of the app's Retrofit services by pointing BaseRemoteDataSource at a
 * MockWebServer on loopback through the tornevel.api.baseUrl system property. Each test queues one
 * canned JSON reply and makes one service call. It then asserts on the parsed model objects and on
 * the recorded request's path, method or body. The property is set before the data source is
 * initialized and cleared after each test, so no later test picks up a shut-down server's URL.
 */
package com.tornevel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevel.api.request.BuyerProfileRequest;
import com.tornevel.api.response2.SessionResponse;
import com.tornevel.api.service.AuthService;
import com.tornevel.api.service.TeamService;
import com.tornevel.data.model.Label;
import com.tornevel.data.model.Team;
import com.tornevel.data.model.User;
import com.tornevel.data.source.base.BaseRemoteDataSource;

import io.realm.RealmList;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's Retrofit and Gson setup (BaseRemoteDataSource) against JSON as the server sends it. */
@RunWith(RobolectricTestRunner.class)
public class ApiGsonTest {
    private MockWebServer server;
    private Remote remote;

    /**
     * This subclass only widens access to the service getters so the tests can call them. It adds
     * no behaviour of its own.
     */
    static class Remote extends BaseRemoteDataSource {
        AuthService auth() {
            return getAuthService();
        }

        TeamService teams() {
            return getTeamService();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system choose a free port, and server.url on the next line reports that
        // chosen port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // This is set before remote is created and initialized, so the data source can see the
        // mock server's URL when it builds its services.
        System.setProperty("tornevel.api.baseUrl", server.url("/api/").toString());
        remote = new Remote();
        remote.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("tornevel.api.baseUrl");
        server.shutdown();
    }

    private void answer(String body) {
        // Each call queues one reply, and MockWebServer serves queued replies in order, one per
        // request. Each test therefore queues exactly one reply for its single call.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(body));
    }

    @Test
    public void readsUserWithAvatarAndPreferences() throws Exception {
        answer("{\"data\":{\"token\":\"t-1\",\"user\":{\"id\":7,\"full_name\":\"Ann Lee\",\"email\":\"ann@example.com\","
                + "\"user_type\":\"Customer\",\"avatar\":{\"url\":\"http://img/a.png\",\"thumb_min\":\"http://img/a_min.png\","
                + "\"thumb_middle\":null},\"top_priorities\":[{\"id\":3,\"name\":\"Pool\",\"position\":1}],"
                + "\"primary_market_areas\":[\"Austin\",\"Dallas\"],\"pro_buyer\":true,\"city\":{\"name\":\"Austin\"},"
                + "\"min_budget_cents\":25000000}}}");

        // The login Observable is blocked on for its first item, and getData unwraps the data
        // envelope that the JSON nests everything in.
        SessionResponse session = remote.auth().login(new com.tornevel.api.request.LoginRequest("ann@example.com", "1234"))
                .toBlocking().first().getData();

        assertEquals("t-1", session.getToken());
        User user = session.getUser();
        assertEquals(7L, user.getId());
        assertEquals("Ann Lee", user.getFullName());
        assertEquals("http://img/a_min.png", user.getAvatar().getThumbMin());
        assertEquals("Pool", user.getTopPriorities().get(0).getName());
        // primary_market_areas arrives as a plain string array. Index 1 shows that each string
        // becomes an element whose getValue holds that string.
        assertEquals("Dallas", user.getPrimaryMarketAreas().get(1).getValue());
        assertEquals(Boolean.TRUE, user.getProBuyer());
        assertEquals(Long.valueOf(25000000L), user.getMinBudgetCents());
        // a String field that the server sends as an object keeps the object's JSON text
        assertEquals("{\"name\":\"Austin\"}", user.getCity());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // takeRequest waits up to one second and gives null if nothing arrived. A call that never
        // reached the server fails here rather than hanging.
        assertEquals("/api/users/sessions", request.getPath());
    }

    @Test
    public void readsTeamWithMembersAndHouses() throws Exception {
        answer("{\"data\":[{\"id\":11,\"name\":\"Lee family\",\"type\":\"Buyers\",\"archived\":false,"
                + "\"members\":[{\"id\":7,\"full_name\":\"Ann Lee\"},{\"id\":8,\"full_name\":\"Bo Lee\"}],"
                + "\"houses\":[{\"id\":21,\"address\":\"1 Elm St\"}],\"has_unread_feedbacks\":true}]}");

        // getTeams gives a Single. Its arguments appear in the query string checked below: false
        // as archieved, "" as an empty query, 0 as page and 15 as per_page. The null argument adds
        // no parameter.
        List<Team> teams = remote.teams().getTeams(false, null, "", 0, 15).toBlocking().value().getData();

        Team team = teams.get(0);
        assertEquals(11L, team.getTeamId());
        assertEquals("Lee family", team.getName());
        assertEquals(2, team.getMembers().size());
        assertEquals("Bo Lee", team.getMembers().get(1).getFullName());
        assertEquals("1 Elm St", team.getHouses().get(0).getAddress());
        // The expected path spells the parameter archieved, exactly as the service sends it, so a
        // change of that spelling fails this check.
        assertEquals("/api/teams?archieved=false&query=&page=0&per_page=15",
                server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void writesBuyerProfileRequestWithTheServersKeys() throws Exception {
        answer("{\"data\":{\"id\":7}}");
        RealmList<Label> areas = new RealmList<>();
        areas.add(new Label("Austin"));
        BuyerProfileRequest request = new BuyerProfileRequest();
        request.setFullName("Ann Lee");
        request.setProBuyer(false);
        request.setMaxBudgetCents(30000000L);
        request.setTopPriorityIds(new Long[] {3L, 4L});
        request.setPrimaryMarketAreas(areas);

        // Only completion of the call matters here. The reply body is not checked, only the
        // request the client wrote.
        remote.auth().updateProfileDetails(request).toBlocking().value();

        RecordedRequest sent = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("PUT", sent.getMethod());
        // The recorded body is parsed back into a JsonObject so the keys can be checked one by
        // one, whatever their order.
        JsonObject json = new JsonParser().parse(sent.getBody().readUtf8()).getAsJsonObject();
        assertEquals("Ann Lee", json.get("full_name").getAsString());
        assertFalse(json.get("pro_buyer").getAsBoolean());
        assertEquals(30000000L, json.get("max_budget_cents").getAsLong());
        // min_budget_cents was never set, yet it must be present as an explicit JSON null. email,
        // also never set, must be missing entirely.
        assertTrue(json.get("min_budget_cents").isJsonNull());
        // The Long array {3, 4} is written as a JSON number array, so index 1 reads back as 4.
        assertEquals(4L, json.getAsJsonArray("top_priority_ids").get(1).getAsLong());
        // Label elements are written as bare strings, the same shape in which the server sends
        // primary_market_areas when reading.
        assertEquals("Austin", json.getAsJsonArray("primary_market_areas").get(0).getAsString());
        assertFalse(json.has("email"));
    }
}
