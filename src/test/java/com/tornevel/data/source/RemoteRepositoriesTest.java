/*
 * Runs the app's repositories end to end against StandInServer on loopback. The base URL comes
 * from tornevel.api.baseUrl, and each test starts with a fresh default Realm and no saved token.
 * Repository calls return Rx Observables, Singles or Completables, and await turns each into a
 * plain value or an AssertionError. Tests build state step by step: signUpAndIn creates and logs
 * in a customer, and createTeam makes a team through TeamRepository. errorOf runs a failing call
 * and maps its error with wrapError. Each test then checks results against the server's records or
 * against what the repositories stored in Realm.
 */
package com.tornevel.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.tornevel.api.request.AmenityRequest;
import com.tornevel.api.request.BuyerProfileRequest;
import com.tornevel.api.request.InvitationRequest;
import com.tornevel.api.request.PushTokenRequest;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.House;
import com.tornevel.data.model.HouseTour;
import com.tornevel.data.model.Invitation;
import com.tornevel.data.model.Note;
import com.tornevel.data.model.Photo;
import com.tornevel.data.model.Room;
import com.tornevel.data.model.Team;
import com.tornevel.data.model.TeamDetails;
import com.tornevel.data.model.TeamSummary;
import com.tornevel.data.model.User;
import com.tornevel.data.source.copy.ProfileRepository;
import com.tornevel.data.source.feedback.FeedbackRepository;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.data.source.tours.ToursRepository;
import com.tornevel.image.Pref;
import com.tornevel.session.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Single;
import server.StandInServer;

/** Each repository call goes over loopback to the stand-in server, and its result lands in the local store. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoriesTest {
    /**
     * No test creates this account, yet several log in with it using PIN 1234. The server must
     * therefore already know this account when it starts.
     */
    private static final String AGENT = "agent@tornevel.test";
    private StandInServer server;
    private Context context;
    private AuthRepository auth;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        context = RuntimeEnvironment.getApplication();
        // The token is cleared so that a token left by an earlier test is not sent with this
        // test's first requests.
        PrefsManager.getInstance(context).setToken(null);
        auth = new AuthRepository(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("tornevel.api.baseUrl");
        server.stop();
    }

    /** Waits for the Rx work that ends on the main looper, and gives its value or throws its error. */
    private static <T> T await(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        // last() keeps only the final item. A value is wrapped in a one-element array so that a
        // null result differs from "nothing yet", while an error is stored as the bare Throwable.
        observable.last().subscribe(value -> result.set(new Object[] {value}), result::set);
        // This gives a ten-second limit in wall time, not looper time, because the answer comes
        // from real network threads.
        long deadline = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            // Each pass runs the main-looper tasks queued so far, then sleeps 10 ms so that
            // background threads can deliver the next step.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The original error becomes the cause of the AssertionError, and errorOf relies on this
        // to recover it.
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        assertNotNull("no answer in time", result.get());
        @SuppressWarnings("unchecked") T value = (T) ((Object[]) result.get())[0];
        return value;
    }

    private static <T> T await(Single<T> single) {
        // A Single is turned into an Observable so that it shares the same loop and the same error
        // wrapping.
        return await(single.toObservable());
    }

    /** The message that the repository's error mapping gives for a failed call. */
    private static String errorOf(Observable<?> call, AuthRepository repository) {
        Throwable error = null;
        try {
            await(call);
        } catch (AssertionError e) {
            error = e.getCause();
        }
        AtomicReference<String> message = new AtomicReference<>();
        // wrapError takes a callback for the mapped API error and returns a function, which is
        // applied straight away to the caught throwable. The callback only records the message.
        repository.wrapError(apiError -> {
            message.set(apiError.getMessage());
            return Unit.INSTANCE;
        }).invoke(error);
        return message.get();
    }

    private File photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // A temp file holding a few fixed bytes serves as the upload payload for the avatar and
        // feedback photo calls.
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return file;
    }

    private User signUpAndIn(String email) throws Exception {
        // The PIN given at sign-up, 4321, is the one the login next uses, and the method returns
        // the logged-in user.
        await(auth.signUp("5125550123", "4321", email, "Ann Lee", "1990-01-31", null));
        return await(auth.login(email, "4321")).getUser();
    }

    private long createTeam(String name, Long memberId, long houseId) {
        Team team = new Team();
        team.setName(name);
        team.setType("Buyers");
        // A null memberId gives an empty member array, so the team is created with no member ids.
        team.setMembersIds(memberId == null ? new Long[0] : new Long[] {memberId});
        // Houses are passed as a primitive long array while members use boxed Longs, matching the
        // two setters.
        team.setHousesIds(new long[] {houseId});
        return await(new TeamRepository(context).createTeam(team)).getTeamId();
    }

    @Test
    public void signUpThenSignInStoresTheTokenAndTheUser() throws Exception {
        User created = await(auth.signUp("5125550123", "4321", "ann@example.com", "Ann Lee", "1990-01-31", photo()));
        // A non-null avatar URL shows that the photo passed at sign-up was uploaded with the
        // account.
        assertNotNull(created.getAvatar().getUrl());

        String token = await(auth.login("ann@example.com", "4321")).getToken();

        // Login stores the token it received in PrefsManager, where later requests take it from.
        assertEquals(token, PrefsManager.getInstance(context).getToken());
        assertEquals("ann@example.com", await(auth.getUser()).getEmail());
        assertEquals("Customer", server.account("ann@example.com").get("user_type").getAsString());
        await(auth.signOut());
        assertNull(PrefsManager.getInstance(context).getToken());
        // After signOut the stored user is gone, so getUser gives null just as it does on a fresh
        // store.
        assertNull(await(auth.getUser()));
        // the stored token is gone too, so a restart, reading it afresh, finds nobody signed in
        assertNull(new Pref<String>("token", String.class).getValue());
    }

    @Test
    public void wrongPinTakenEmailAndAnUnreachableServerGiveMessages() throws Exception {
        signUpAndIn("bo@example.com");
        // Each message comes from the server's error body and passes through the repository's
        // wrapError mapping.
        assertEquals("Invalid email or PIN", errorOf(auth.login("bo@example.com", "0000"), auth));
        assertEquals("email has already been taken",
                errorOf(auth.signUp("1", "1111", "bo@example.com", "Bo", "", null), auth));
        // updatePassword returns a Single, so it is turned into an Observable for errorOf. A
        // two-digit PIN is rejected.
        assertEquals("password must be 4 digits", errorOf(auth.updatePassword("12").toObservable(), auth));
        // With the server stopped the login cannot connect, and the mapping gives the app's own
        // internal_server_error string instead of a server message.
        server.stop();
        assertEquals(context.getString(com.tornevel.R.string.internal_server_error), errorOf(auth.login("bo@example.com", "4321"), auth));
    }

    @Test
    public void agentSignsInAtTheMlsThenCreatesAndListsATeam() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // retslyAuth needs an Activity to start from. The account it signs in is checked on the
        // next line to be AGENT.
        User agent = await(auth.retslyAuth(activity)).getUser();
        assertEquals(AGENT, await(auth.getUser()).getEmail());
        TeamRepository teams = new TeamRepository(context);
        // The first house whose search matches "Elm" is used. Its address, 12 Elm Street, is
        // checked through the team details below.
        long houseId = await(new HouseRepository(context).getHouses(-1L, "Elm", 0)).get(0).getId();

        long teamId = createTeam("Lee family", null, houseId);

        List<Team> listed = await(teams.searchTeams("Lee", 1));
        assertEquals(teamId, listed.get(0).getTeamId());
        TeamDetails details = await(teams.getTeam(teamId));
        assertEquals("12 Elm Street", details.getHouses().get(0).getAddress());
        // getMember answers without await, so the agent's record must already be in place after
        // the calls above.
        assertEquals(agent.getFullName(), teams.getMember(agent.getId()).getFullName());
        // The name "Lee family" was just taken by the new team, so the uniqueness check reports
        // FALSE.
        assertEquals(Boolean.FALSE, await(teams.checkNameUnique("Lee family")).getValidity());
    }

    @Test
    public void anAcceptedInvitationJoinsTheTeam() throws Exception {
        // The agent logs in first, because creating the team and inviting cy by email are done on
        // the agent's side.
        await(auth.login(AGENT, "1234"));
        long teamId = createTeam("Park family", null, await(new HouseRepository(context).getHouses(-1L, "", 0)).get(0).getId());
        InvitationRepository invitations = new InvitationRepository(context);
        await(invitations.createInvitation(new InvitationRequest(teamId, Collections.singletonList("cy@example.com"),
                Collections.emptyList())));

        // This switches accounts: the following calls carry cy's token, so getInvitations lists
        // cy's invitations.
        signUpAndIn("cy@example.com");
        List<Invitation> mine = await(invitations.getInvitations());
        assertEquals("Park family", mine.get(0).getTeam().getName());
        await(invitations.acceptInvitation(mine.get(0).getId()));

        // Accepting removes the invitation from cy's list, and the team then appears in cy's own
        // team search.
        assertTrue(await(invitations.getInvitations()).isEmpty());
        assertEquals(teamId, await(new TeamRepository(context).searchTeams("", 1)).get(0).getTeamId());
    }

    @Test
    public void feedbackIsBegunWithANoteAndAPhoto() throws Exception {
        // The buyer is created first to get an id for the team. The agent then creates the team
        // with that buyer as a member, and the buyer logs back in to read the tour.
        long buyerId = signUpAndIn("di@example.com").getId();
        await(auth.login(AGENT, "1234"));
        long houseId = await(new HouseRepository(context).getMyHouses("", 1)).get(0).getId();
        long teamId = createTeam("Ito family", buyerId, houseId);
        await(auth.login("di@example.com", "4321"));
        HouseTour tour = await(new TeamRepository(context).getTourHistory(teamId)).get(0);
        Room room = await(new HouseRepository(context).getRooms()).get(0);
        FeedbackRepository feedbacks = new FeedbackRepository(context);

        Feedback feedback = await(feedbacks.beginFeedback(tour.getId()));
        // The returned note's id, not the 0 passed in, is the one used for the Realm lookup below.
        Note note = await(feedbacks.addNote(feedback.getId(), new Note(0, room.getIdValue(), null, null, "Bright")));
        Photo photo = await(feedbacks.uploadPhoto(feedback.getId(), room.getIdValue(), photo()));

        assertEquals("Bright", note.getText());
        assertNotNull(photo.getUrlValue());
        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm.where(Feedback.class).equalTo("id", feedback.getId()).findFirst());
        assertEquals("Bright", realm.where(Note.class).equalTo("id", note.getId()).findFirst().getText());
        // the feedback as the server now holds it, with its photo, is what the app submits after rating
        Feedback current = await(new TeamRepository(context).getTourHistory(teamId)).get(0).getFeedbacks().get(0);
        // submitFeedback gives a Completable, so toSingleDefault(tour) turns its completion into a
        // value that await can return.
        await(new ToursRepository(context).submitFeedback(tour.getId(), tour, current).toSingleDefault(tour));
        HouseTour stored = realm.where(HouseTour.class).equalTo("id", tour.getId()).findFirst();
        // The photo uploaded above is in the stored tour's first room feedback, so submitting
        // wrote the server's current feedback into Realm.
        assertEquals(1, stored.getFeedbacks().get(0).getRoomFeedbacks().get(0).getPhotosValue().size());
    }

    @Test
    public void countersAndMembersLandInTheStore() {
        await(auth.login(AGENT, "1234"));
        List<House> houses = await(new HouseRepository(context).getMyHouses("", 1));
        createTeam("Ng family", null, houses.get(0).getId());
        ProfileRepository profiles = new ProfileRepository(context);

        TeamSummary counters = await(profiles.getCounters());

        // Comparing with one page of houses only holds while all of the agent's houses fit on page
        // 1.
        assertEquals(houses.size(), counters.getHouses());
        assertEquals(1, counters.getTeams());
        assertEquals(1, Realm.getDefaultInstance().where(TeamSummary.class).findFirst().getTeams());
        long agentId = await(auth.getUser()).getId();
        // Dana Agent is the full name that the server holds for the AGENT account.
        assertEquals("Dana Agent", await(profiles.getMember(agentId)).getFullName());
    }

    @Test
    public void profilePinAndPhotoChangesReachTheServerAndTheStore() throws Exception {
        signUpAndIn("eve@example.com");
        BuyerProfileRequest request = new BuyerProfileRequest();
        request.setFullName("Eve Stone");
        // Priority id 1 reads back below as Pool, so the stored user holds the server's resolved
        // priorities and not just their ids.
        request.setTopPriorityIds(new Long[] {1L});

        await(auth.updateUser(request));
        assertNotNull(await(auth.uploadPhoto(photo())).getAvatar());
        // Uploading null clears the avatar, so the returned user has none.
        assertNull(await(auth.uploadPhoto(null)).getAvatar());
        await(auth.updatePassword("5678"));
        // registerPushToken gives a Completable, so it is turned into a Single of true to be
        // awaited.
        await(auth.registerPushToken(new PushTokenRequest("push-1", "android")).toSingleDefault(true));

        User stored = await(auth.getUser());
        assertEquals("Eve Stone", stored.getFullName());
        assertEquals("Pool", stored.getTopPriorities().get(0).getName());
        assertEquals("push-1", server.pushToken("eve@example.com"));
        // Logging in with 5678 shows that the PIN change reached the server.
        await(auth.login("eve@example.com", "5678"));
        await(auth.resetPassword("eve@example.com"));
        // resetPassword makes the server issue a new PIN, which mailedPin reads back for this
        // login.
        await(auth.login("eve@example.com", server.mailedPin("eve@example.com")));
    }

    @Test
    public void aTeamIsRenamedItsTourScheduledAndItIsArchived() {
        await(auth.login(AGENT, "1234"));
        long teamId = createTeam("Roe family", null, await(new HouseRepository(context).getHouses(-1L, "Oak", 0)).get(0).getId());
        TeamRepository teams = new TeamRepository(context);
        TeamDetails details = await(teams.getTeam(teamId));
        details.setName("Roe household");

        // The renamed details are sent as a whole, and the search below finds the team under its
        // new name.
        await(teams.updateTeam(details));
        HouseTour tour = details.getTours().get(0);
        ToursRepository tours = new ToursRepository(context);
        // The tour is put in the local store before its date is added, and getTour below reads the
        // scheduled time back.
        tours.saveTour(tour);
        await(tours.addTourDate(tour.getId(), "12/20/26 10:00", true));

        assertEquals("Roe household", await(teams.searchTeams("Roe", 1)).get(0).getName());
        assertEquals("12/20/26 10:00", await(tours.getTour(tour.getId())).getScheduledTime());
        // After deleteTeam, the empty search shows the agent has no teams left.
        await(teams.deleteTeam(teamId));
        assertTrue(await(teams.searchTeams("", 1)).isEmpty());
    }

    @Test
    public void aHousesAmenitiesAreSetAndItIsArchived() {
        await(auth.login(AGENT, "1234"));
        HouseRepository houses = new HouseRepository(context);
        long houseId = await(houses.getMyHouses("Maple", 1)).get(0).getId();

        // Amenity id 2 reads back as Garage on the house, so the server resolved the id to a named
        // amenity.
        await(houses.updateAmenities(houseId, new AmenityRequest(new long[] {2L})));
        assertEquals("Garage", await(houses.getHouse(houseId)).getAmenities().get(0).getName());
        // archive gives a Completable and is awaited through toSingleDefault.
        await(houses.archive(houseId).toSingleDefault(true));

        // The archived house no longer matches "Maple" among the agent's houses, so the list is
        // empty.
        assertTrue(await(houses.getMyHouses("Maple", 1)).isEmpty());
    }
}
