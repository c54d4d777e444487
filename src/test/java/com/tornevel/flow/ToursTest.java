/*
 * Drives the tour screens under Robolectric against a local server that setUp seeds through the
 * app's own repositories. The buyer signs up, the agent account builds a team holding that buyer
 * and the agent's first house, and then the buyer rates the team's first tour with a photo, a note
 * and one liked room feature. Each test starts a screen from the Intent its factory builds and
 * waits on the main looper with idleUntil, settle or start. It clicks views and popup menus, then
 * checks the next started Intent or the server's JSON read back with get. The token stored in
 * PrefsManager is shared state, so a test that must act as the agent logs in again first.
 */
package com.tornevel.flow;

import static com.tornevel.flow.auth.Loop.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornevel.R;
import com.tornevel.api.request.RoomFeedbackRequest;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.HouseTour;
import com.tornevel.data.model.Note;
import com.tornevel.data.model.Photo;
import com.tornevel.data.model.Room;
import com.tornevel.data.model.RoomFeedback;
import com.tornevel.data.model.Team;
import com.tornevel.data.model.TeamCounters;
import com.tornevel.data.model.Timestamp;
import com.tornevel.data.source.feedback.FeedbackRepository;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.review.photos.ReviewPhotosActivity;
import com.tornevel.flow.review.photos.ReviewPhotosIntents;
import com.tornevel.flow.review.notes.ReviewNotesListActivity;
import com.tornevel.flow.tours.TourDetailsActivity;
import com.tornevel.flow.tours.TourDetailsIntentFactory;
import com.tornevel.flow.tours.tour_date.AddTourDateActivity;
import com.tornevel.flow.tours.tour_history.ToursHistoryActivity;
import com.tornevel.session.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.Single;
import server.StandInServer;

/**
 * Tour history, tour details, tour date and the review lists, each from the Intent the app builds, with a buyer who
 * toured a house of an agent's team and liked it: a room with a liked feature, a photo and a note.
 */
@RunWith(RobolectricTestRunner.class)
public class ToursTest {
    /**
     * A new server is started for each test in setUp and stopped in tearDown, so seeded data is
     * rebuilt every time.
     */
    private StandInServer server;
    private Context context;
    /**
     * The buyer's user id from the login answer; the team is created with it as its member, and
     * the review screens receive it in their Intents.
     */
    private long buyerId;
    /**
     * Team id from the createTeam answer, used for the history and details Intents and for reading
     * the team back from the server.
     */
    private long teamId;
    /**
     * Seeded in setUp and compared by id with what the screens put in Intents or what the server
     * returns.
     */
    private HouseTour tour;
    private Room room;
    private Feedback feedback;
    private Photo photo;
    private Note note;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Set before any repository is built below; tearDown clears it again.
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        // Deletes the default Realm files so records cached by an earlier test cannot show up in
        // this one.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        context = RuntimeEnvironment.getApplication();
        // Clearing the token makes each test begin signed out; the logins below set it again.
        PrefsManager.getInstance(context).setToken(null);
        AuthRepository auth = new AuthRepository(context);
        // The buyer signs up and then logs in so its id can be read; each call's result is turned
        // into a Single for await.
        await(auth.signUp("5125550123", "4321", "di@example.com", "Di Ito", "1990-01-31", null).toSingle());
        buyerId = await(auth.login("di@example.com", "4321").toSingle()).getUser().getId();
        // Switches to the agent account for the house and team calls; the team gets the buyer as
        // its member and the first of the agent's houses.
        await(auth.login("agent@tornevel.test", "1234").toSingle());
        Team team = new Team();
        team.setName("Ito family");
        team.setType("Buyers");
        team.setMembersIds(new Long[] {buyerId});
        team.setHousesIds(new long[] {await(new HouseRepository(context).getMyHouses("", 1)).get(0).getId()});
        teamId = await(new TeamRepository(context).createTeam(team)).getTeamId();
        // Back to the buyer, so the tour and feedback below are read and written as the team
        // member.
        await(auth.login("di@example.com", "4321").toSingle());
        // The first room and the first tour are used; the like below reads the room's first
        // feature, so the room must have at least one.
        room = await(new HouseRepository(context).getRooms()).get(0);
        tour = await(new TeamRepository(context).getTourHistory(teamId)).get(0);
        FeedbackRepository feedbacks = new FeedbackRepository(context);
        // Feedback is begun on the tour before any photo, note or rating, because each later call
        // takes its id.
        feedback = await(feedbacks.beginFeedback(tour.getId()));
        // The upload reads these bytes from a temporary file with a .jpg suffix.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        photo = await(feedbacks.uploadPhoto(feedback.getId(), room.getIdValue(), file));
        // The note text is what the notes screen test later looks for in its row.
        note = await(feedbacks.addNote(feedback.getId(), new Note(0, room.getIdValue(), null, null, "Bright")));
        // One liked entry, the room's first feature, and three empty lists, so the history row
        // later shows one liked feature and no disliked one.
        RealmList<Timestamp> liked = new RealmList<>();
        liked.add(new Timestamp(room.getFeaturesValue().get(0).getIdValue()));
        // The overall rating like is the verdict the history row must show as the liked string.
        await(feedbacks.updateFeedback(feedback.getId(), new RoomFeedbackRequest("like", Collections.singletonList(
                new RoomFeedback(room.getIdValue(), liked, new RealmList<>(), new RealmList<>(), new RealmList<>())))));
    }

    @After
    public void tearDown() {
        // Cleared before stopping, so nothing built later is pointed at this stopped server.
        System.clearProperty("tornevel.api.baseUrl");
        server.stop();
    }

    /**
     * Polls done, running the main looper's queued work and sleeping 10 ms between checks, for up
     * to 10 s. If done is still false then, the test fails with not done in time. Unlike
     * Loop.idleUntil, it does not idle the looper once more after the loop ends.
     */
    private static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    /**
     * Runs the main looper 50 times with a 10 ms sleep each, about half a second, for work that
     * has no condition to wait on, such as the action of a clicked popup item.
     */
    private static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    /**
     * Subscribes, then waits on the main looper until the Single calls back. A one-element array
     * holds a value and a two-element array holds null plus the error, so a null value still
     * differs from no answer yet. An error is rethrown as an AssertionError with it as the cause.
     */
    private static <T> T await(Single<T> single) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        single.subscribe(value -> result.set(new Object[] {value}), error -> result.set(new Object[] {null, error}));
        idleUntil(() -> result.get() != null);
        if (result.get().length > 1) {
            throw new AssertionError((Throwable) result.get()[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    /** What the server holds, read the way the app asks for it, with the signed-in user's token. */
    private JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // The token is read at call time, so the answer depends on whichever account logged in
        // last.
        connection.setRequestProperty("Authorization", "Token token=" + PrefsManager.getInstance(context).getToken());
        JsonObject body = new JsonParser().parse(new InputStreamReader(connection.getInputStream())).getAsJsonObject();
        // Answers wrapped in a data object are unwrapped; any other body is returned whole.
        return body.has("data") ? body.getAsJsonObject("data") : body;
    }

    /** Starts the screen and lets it load until the view with this id shows up (a list: once it has its adapter). */
    private static <T extends Activity> T start(Class<T> type, Intent intent, int loadedId) {
        // setup() takes the activity through create, start, resume and visible; loading from the
        // server then continues on the looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleUntil(() -> {
            View view = activity.findViewById(loadedId);
            // A RecyclerView counts as loaded only once an adapter is set; any other view counts
            // as soon as findViewById finds it.
            return view != null && (!(view instanceof RecyclerView) || ((RecyclerView) view).getAdapter() != null);
        });
        return activity;
    }

    /**
     * Scrolls to the position and lays the list out at 480x4000 pixels so the holder for that
     * position is bound. For a position that is not laid out, the holder lookup returns null and
     * reading itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the item with this title in the popup menu that is showing (a window of its own). */
    private static void clickPopupItem(int titleRes) {
        String title = RuntimeEnvironment.getApplication().getString(titleRes);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Every root registered with WindowManagerGlobal is searched, because a popup menu's list
        // sits in its own window, not under the activity's views.
        for (String name : windows.getViewRootNames()) {
            ListView list = findList(windows.getRootView(name));
            for (int p = 0; list != null && p < list.getAdapter().getCount(); p++) {
                // Each adapter item is read as a MenuItem and matched by its title text.
                if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(p)).getTitle()))) {
                    // Clicks with a null view and the position as id; settle then lets the menu's
                    // action run before returning.
                    list.performItemClick(null, p, p);
                    settle();
                    return;
                }
            }
        }
        // Reached only when no window holds a list with an item of that title.
        throw new AssertionError("no popup item " + title);
    }

    /**
     * Depth-first search returning the first ListView under the view, the view itself included, or
     * null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tourHistoryShowsTheBuyersVerdictAndOpensTheTour() {
        // The counters are passed to the screen's Intent as given; the header row must show the
        // total-tours text with 1.
        TeamCounters counters = new TeamCounters(teamId, 1, 1, 0, 0);
        ToursHistoryActivity activity = start(ToursHistoryActivity.class,
                ToursHistoryActivity.Companion.createIntent(context, teamId, counters), R.id.tours_list);

        // Row 0 is the header with the tour count, and row 1 is the one seeded tour.
        assertEquals(context.getString(R.string.total_tours, 1),
                ((TextView) row(activity.findViewById(R.id.tours_list), 0).findViewById(R.id.toursCountText)).getText().toString());
        View tourRow = row(activity.findViewById(R.id.tours_list), 1);
        // The row shows the liked verdict, one liked feature and no disliked ones, matching the
        // feedback built in setUp.
        assertEquals(context.getString(R.string.liked), ((TextView) tourRow.findViewById(R.id.rateText)).getText().toString());
        assertEquals(1, ((RecyclerView) tourRow.findViewById(R.id.liked_features).findViewById(R.id.featuresList)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) tourRow.findViewById(R.id.disliked_features).findViewById(R.id.featuresList)).getAdapter().getItemCount());
        // Clicking the row must start the details screen with both ids as extras; the -1 defaults
        // make a missing extra fail.
        tourRow.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TourDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tour.getId(), next.getLongExtra("TOUR_ID", -1));
        assertEquals(teamId, next.getLongExtra("TEAM_ID", -1));
    }
    @Test
    public void tourDetailsShowTheMembersRoomsAndOpenTheirPhotosThenArchiveTheHome() throws Exception {
        // Counted as loaded once the photos count text exists.
        TourDetailsActivity activity = start(TourDetailsActivity.class,
                TourDetailsIntentFactory.INSTANCE.buildIntent(context, tour.getId(), teamId), R.id.photosText);

        assertEquals(tour.getHouse().getAddress(), ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        // reach lays out the screen and asserts the pager is visible with a size before its
        // contents are checked.
        reach(activity.findViewById(R.id.vp));
        // Two toured users are expected for the seeded tour.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvTouredUsers)).getAdapter().getItemCount());
        // One photo and one note are counted, the ones setUp added.
        assertEquals(context.getString(R.string.str_photos_format, 1), ((TextView) activity.findViewById(R.id.photosText)).getText().toString());
        assertEquals(context.getString(R.string.str_notes_format, 1), ((TextView) activity.findViewById(R.id.notesText)).getText().toString());
        // The photos label must be reachable on screen; clicking it passes the seeded photo and
        // the buyer's id to the photo review screen.
        reach(activity.findViewById(R.id.photosText)).performClick();
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewPhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(photo.getIdValue(), photos.<Photo>getParcelableArrayListExtra("photos").get(0).getIdValue());
        assertEquals(buyerId, photos.getLongExtra("user_id", -1));

        // The token is switched to the agent who created the team while the screen stays open, so
        // the archive request is made as the agent.
        await(new AuthRepository(context).login("agent@tornevel.test", "1234").toSingle());
        activity.findViewById(R.id.ivOptions).performClick();
        // After archiving, the screen finishes and the team on the server then holds no houses.
        clickPopupItem(R.string.menu_archive_home);
        idleUntil(activity::isFinishing);

        assertEquals(0, get("teams/" + teamId).getAsJsonArray("houses").size());
    }

    @Test
    public void touringAgainGivesTheTeamANewTourOfTheHouse() throws Exception {
        TourDetailsActivity activity = start(TourDetailsActivity.class,
                TourDetailsIntentFactory.INSTANCE.buildIntent(context, tour.getId(), teamId), R.id.photosText);
        // The options icon opens a popup; tour again then asks for confirmation in an AlertDialog
        // whose positive button is pressed.
        activity.findViewById(R.id.ivOptions).performClick();
        clickPopupItem(R.string.menu_tour_again);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The screen finishing is taken as the sign that the request was answered.
        idleUntil(activity::isFinishing);

        // The team must now have two tours; the second is for the same house as the seeded tour
        // and has no feedback yet.
        JsonArray tours = get("teams/" + teamId).getAsJsonArray("tours");
        assertEquals(2, tours.size());
        JsonObject again = tours.get(1).getAsJsonObject();
        assertEquals(tour.getHouse().getId().longValue(), again.getAsJsonObject("house").get("id").getAsLong());
        assertEquals(0, again.getAsJsonArray("feedbacks").size());
    }

    @Test
    public void aTourDateWithATimePickedAsTheSwitchStartsIsSavedOnTheServer() throws Exception {
        // The screen is set up and then recreated, so values must survive the activity being
        // rebuilt.
        ActivityController<AddTourDateActivity> screen = Robolectric.buildActivity(AddTourDateActivity.class,
                AddTourDateActivity.Companion.createIntent(context, tour.getId())).setup();
        // the screen turns before the date is picked
        AddTourDateActivity activity = screen.recreate().get();
        // The recreated activity is polled until its date picker exists. DatePicker months count
        // from zero, so month 11 below is the twelfth month, which the stored scheduled_time
        // string must show, together with 14:30.
        idleUntil(() -> activity.findViewById(R.id.date_picker) != null);
        ((DatePicker) activity.findViewById(R.id.date_picker)).updateDate(2026, 11, 20);
        TimePicker time = activity.findViewById(R.id.time_picker);
        time.setHour(14);
        time.setMinute(30);

        // Done is clicked through the options menu; the screen finishing marks the save as
        // answered.
        shadowOf(activity).clickMenuItem(R.id.action_done);
        idleUntil(activity::isFinishing);

        JsonObject stored = get("tours/" + tour.getId());
        assertTrue(stored.get("scheduled_time").getAsString(), stored.get("scheduled_time").getAsString().startsWith("2026-12-20T14:30"));
        // time_presents must be true when only the time picker was set and no switch was touched.
        assertTrue(stored.get("time_presents").getAsBoolean());
    }

    @Test
    public void theOwnerDeletesAPhotoAfterConfirming() throws Exception {
        // The screen is opened with the seeded photo, the feedback id, one room label, true and
        // the buyer's id, for the buyer who uploaded the photo.
        ReviewPhotosActivity activity = start(ReviewPhotosActivity.class, ReviewPhotosIntents.INSTANCE.createIntent(context,
                new ArrayList<>(Collections.singletonList(photo)), feedback.getId(), new ArrayList<>(Collections.singletonList("Living room")), true, buyerId), R.id.recyclerView);

        // The row's options view must be reachable; clicking it opens a confirm dialog whose
        // positive button deletes.
        reach(row(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.options)).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion counts as done once row 0 shows no options view; the server's first room
        // feedback must then hold no photos.
        idleUntil(() -> row(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.options) == null);

        assertEquals(0, get("tours/" + tour.getId()).getAsJsonArray("feedbacks").get(0).getAsJsonObject()
                .getAsJsonArray("room_feedbacks").get(0).getAsJsonObject().getAsJsonArray("photos").size());
    }

    @Test
    public void someoneElsesNoteIsNotOfferedForDeletionButReportedByEmail() throws Exception {
        // before any team is loaded, no member profile is stored: the note shows without its writer
        ReviewNotesListActivity unknown = start(ReviewNotesListActivity.class, ReviewNotesListActivity.Companion.createIntent(context,
                new ArrayList<>(Collections.singletonList(note)), feedback.getId(), new ArrayList<>(Collections.singletonList("Living room")), true, buyerId), R.id.recyclerView);
        // The note text shows even though the writer is not known yet.
        assertEquals("Bright", ((TextView) row(unknown.findViewById(R.id.recyclerView), 0).findViewById(R.id.message)).getText().toString());
        // Now signed in as the agent, for whom the buyer's note belongs to someone else; loading
        // the team first stores the member data the second screen uses.
        await(new AuthRepository(context).login("agent@tornevel.test", "1234").toSingle());
        await(new TeamRepository(context).getTeam(teamId).toSingle());
        ReviewNotesListActivity activity = start(ReviewNotesListActivity.class, ReviewNotesListActivity.Companion.createIntent(context,
                new ArrayList<>(Collections.singletonList(note)), feedback.getId(), new ArrayList<>(Collections.singletonList("Living room")), true, buyerId), R.id.recyclerView);

        // The latest dialog is kept so assertSame can show that clicking options opened no new
        // dialog, such as a delete confirmation, only the popup menu.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Bright", ((TextView) row(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.message)).getText().toString());
        reach(row(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.options)).performClick();
        assertSame(progress, ShadowDialog.getLatestDialog());
        clickPopupItem(R.string.menu_report);

        // Report starts a chooser whose wrapped Intent is a SENDTO with a mailto address, and the
        // server must still hold the one note.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals(1, get("tours/" + tour.getId()).getAsJsonArray("feedbacks").get(0).getAsJsonObject()
                .getAsJsonArray("room_feedbacks").get(0).getAsJsonObject().getAsJsonArray("notes").size());
    }
}
