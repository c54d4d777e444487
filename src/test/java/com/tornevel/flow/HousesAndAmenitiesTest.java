/*
 * Drives house screens under Robolectric against a local HTTP server. Each test logs in as an
 * agent, starts an activity from the Intent its own factory builds, and checks what the screen
 * shows, which Intents it starts and what result it returns. Answers arrive asynchronously, so
 * idleUntil idles the main looper and sleeps in a loop until a condition holds or ten seconds
 * pass, and await turns an Rx Single into its value the same way. Search screens are driven by
 * typing and advancing the looper clock. List rows are forced to lay out before their checkboxes
 * are clicked, and amenity pickers are driven by synthetic touches on the bubble view.
 */
package com.tornevel.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.AppConstants;
import com.tornevel.R;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.model.House;
import com.tornevel.data.model.Team;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.databinding.ActivityHomeDetailsBinding;
import com.tornevel.flow.add_houses.AddHousesActivity;
import com.tornevel.flow.add_houses.AddHousesIntents;
import com.tornevel.flow.amenities.AddAmenitiesActivity;
import com.tornevel.flow.homes.HomeDetailsActivity;
import com.tornevel.flow.properties.top_priorities.TopPrioritiesActivity;
import com.tornevel.session.PrefsManager;
import com.yalantis.bubbleanimation.gl.BubbleView;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.Single;
import server.StandInServer;

/** House details, adding houses, amenities and priorities, each from the Intent the app builds, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HousesAndAmenitiesTest {
    /**
     * Started on a free port (0) in each setUp and stopped in tearDown.
     */
    private StandInServer server;
    private Context context;
    private HouseRepository houses;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Set before any repository below is created and cleared in tearDown, so later test
        // classes do not inherit this server's address.
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        context = RuntimeEnvironment.getApplication();
        // Clearing the stored token makes the login below start from a signed-out state.
        PrefsManager.getInstance(context).setToken(null);
        // Every test runs as this agent account; await fails setUp if the login errors.
        await(new AuthRepository(context).login("agent@tornevel.test", "1234").toSingle());
        houses = new HouseRepository(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("tornevel.api.baseUrl");
        server.stop();
    }

    /** Lets the answers to the requests a screen makes as it starts come in. */
    private static void settle() {
        // Half a second of wall time; idleUntil's closing assertion then always passes, since the
        // deadline is ten seconds.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        // Each pass runs the main-looper tasks that are due, then sleeps 10 ms of real time so
        // work on other threads can progress.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        // Checks once more after the loop, so a timeout fails with this message instead of
        // returning quietly.
        assertTrue("not done in time", done.getAsBoolean());
    }

    private static <T> T await(Single<T> single) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        // A one-element array marks success and a two-element array carries the error, so a null
        // value is still told apart from no result yet.
        single.subscribe(value -> result.set(new Object[] {value}), error -> result.set(new Object[] {null, error}));
        idleUntil(() -> result.get() != null);
        // Fails the test when the Single errored, because the array then has length 2.
        assertEquals(1, result.get().length);
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    /** The agent's own house at this address, stored as theirs (GET my_houses). */
    private House myHouse(String address) {
        // Takes the first result on page 1; an empty result throws IndexOutOfBoundsException.
        return await(houses.getMyHouses(address, 1)).get(0);
    }

    private static RecyclerView typeSearch(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(text);
        // Advancing the looper clock by a second lets tasks posted with up to that delay run, such
        // as a search started by the text change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.findViewById(R.id.rv);
    }

    private static CheckBox checkbox(RecyclerView list, int position) {
        // Scrolling, then measuring and laying out at a fixed 480 by 2000, binds a holder for the
        // position; without this, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox);
    }

    /** Long-presses across the bubble field until a bubble is picked, then drags it up into the selection. */
    private static String dragABubbleIntoTheSelection(Activity activity) {
        BubbleView field = activity.findViewById(R.id.bubble_view);
        View title = activity.findViewById(R.id.bubbleTitle);
        // Scans a 20-pixel grid starting at 10 and presses each point for 250 ms of looper time; a
        // non-empty title means the press picked a bubble.
        for (int y = 10; y < field.getHeight(); y += 20) {
            for (int x = 10; x < field.getWidth(); x += 20) {
                touch(field, MotionEvent.ACTION_DOWN, x, y);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                String name = ((TextView) title).getText().toString();
                if (!name.isEmpty()) {
                    // In the field's own coordinates, y = -getY() is the top edge of its parent,
                    // so the move and release happen above the field.
                    touch(field, MotionEvent.ACTION_MOVE, x, -field.getY());
                    touch(field, MotionEvent.ACTION_UP, x, -field.getY());
                    return name;
                }
                // Releases a press that picked nothing before the next point is tried.
                touch(field, MotionEvent.ACTION_UP, x, y);
            }
        }
        throw new AssertionError("no bubble under any point");
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // onTouchEvent is called directly, skipping dispatch, with the down time and the event
        // time both set to now and meta state 0.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void houseDetailsShowTheHouseAndLetItsAgentCallAndAddAmenities() {
        // Relies on the server holding a house of the agent's whose address matches "Elm".
        House house = myHouse("Elm");
        HomeDetailsActivity activity = Robolectric.buildActivity(HomeDetailsActivity.class,
                HomeDetailsActivity.Companion.intentFor(context, house.getId())).setup().get();

        // The binding is taken from the first child of the content view, which is the root the
        // activity inflated.
        ActivityHomeDetailsBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("12 Elm Street", binding.mboundView3.getText().toString());
        assertEquals("$325,000", binding.mboundView2.getText().toString());
        assertEquals("Built in 1998", ((TextView) activity.findViewById(R.id.yearBuiltText)).getText().toString());
        assertEquals(1, binding.viewPager.getAdapter().getCount());
        assertEquals(1, binding.pageIndicator.getCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.leftAmenities)).getChildCount());

        // The test grants CALL_PHONE first and then expects the click to start an ACTION_CALL
        // Intent with a tel Uri.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.detailText).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());

        View addAmenities = activity.findViewById(R.id.editAmenities);
        assertEquals(View.VISIBLE, addAmenities.getVisibility());
        addAmenities.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAmenitiesActivity.class.getName(), next.getComponent().getClassName());
        // The house id travels as a long extra under "id"; 0 is what comes back when the extra is
        // missing.
        assertEquals((long) house.getId(), next.getLongExtra("id", 0));
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkedHousesAreAddedToTheTeamAndThoseAlreadyInItAreDisabled() {
        // The first Oak match is put into the new team, so it should show as already added on the
        // screen.
        House oak = await(houses.getHouses(-1L, "Oak", 1)).get(0);
        Team team = new Team();
        team.setName("Lee family");
        team.setType("Buyers");
        team.setMembersIds(new Long[0]);
        team.setHousesIds(new long[] {oak.getId()});
        TeamRepository teams = new TeamRepository(context);
        // createTeam answers with the stored team, whose id the screen is then opened with.
        long teamId = await(teams.createTeam(team)).getTeamId();

        AddHousesActivity activity = Robolectric.buildActivity(AddHousesActivity.class,
                AddHousesIntents.INSTANCE.buildIntent(context, teamId, false)).setup().get();
        // Lets the screen's start-up requests be answered before the search is typed.
        settle();
        // Two matches are expected: the first is already in the team and must have a disabled
        // checkbox, and the second is the one checked.
        RecyclerView list = typeSearch(activity, "ak");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        assertFalse(checkbox(list, 0).isEnabled());
        checkbox(list, 1).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_add_houses);
        // Adding to a team finishes the screen only after the request completes, so the test waits
        // for that.
        idleUntil(activity::isFinishing);

        List<String> addresses = new ArrayList<>();
        for (House inTeam : await(teams.getTeam(teamId).toSingle()).getHouses()) {
            addresses.add(inTeam.getAddress());
        }
        // The team ends with its original house plus the checked one.
        assertEquals(2, addresses.size());
        assertTrue(addresses.contains("7 Lake View Drive"));
    }

    @Test
    public void withoutATeamTheCheckedHousesComeBackAsIds() {
        // With -1 as the team id, the screen returns the checked ids as its result instead of
        // changing a team.
        AddHousesActivity activity = Robolectric.buildActivity(AddHousesActivity.class,
                AddHousesIntents.INSTANCE.buildIntent(context, -1L, false)).setup().get();
        RecyclerView list = typeSearch(activity, "River");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        checkbox(list, 0).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_add_houses);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The ids come back as a long array under this extra key; the one id is then resolved
        // through the server.
        long[] ids = shadowOf(activity).getResultIntent().getLongArrayExtra("HOUSES_IDS_KEY");
        assertEquals(1, ids.length);
        assertEquals("5 River Road", await(houses.getHouse(ids[0])).getAddress());
    }

    @Test
    public void singleChoiceRefusesAHouseThatIsAlreadyASellersHome() {
        // Creating a Sellers team that owns the Maple house sets up the refusal checked below.
        Team team = new Team();
        team.setName("Vale home");
        team.setType("Sellers");
        team.setHousesIds(new long[] {await(houses.getHouses(-1L, "Maple", 1)).get(0).getId()});
        await(new TeamRepository(context).createTeam(team));
        AddHousesActivity activity = Robolectric.buildActivity(AddHousesActivity.class,
                AddHousesIntents.INSTANCE.buildIntent(context, -1L, true)).setup().get();
        RecyclerView list = typeSearch(activity, "Maple");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        checkbox(list, 0).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_add_houses);

        // The screen stays open and shows a dialog whose message is this string resource.
        assertFalse(activity.isFinishing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.this_house_already_exist_in_team), message.getText().toString());
    }

    @Test
    public void aOneLetterSearchDoesNotQuery() {
        AddHousesActivity activity = Robolectric.buildActivity(AddHousesActivity.class,
                AddHousesIntents.INSTANCE.buildIntent(context, -1L, false)).setup().get();
        // After one letter and settle the list stays empty; extending the text to "Oak" then finds
        // one house.
        RecyclerView list = typeSearch(activity, "O");
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        typeSearch(activity, "Oak");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void pickedAmenitiesAreSavedOnTheHouseAndReturned() {
        House house = myHouse("Oak");
        AddAmenitiesActivity activity = Robolectric.buildActivity(AddAmenitiesActivity.class,
                AddAmenitiesActivity.Companion.getBuilder().createIntent(context, house.getId())).setup().get();
        // The picker is ready once its bubble view holds ten bubbles.
        idleUntil(() -> ((BubbleView) activity.findViewById(R.id.bubble_view)).getBubbles().size() == 10);
        // The house's first existing amenity is expected to come back first, followed by the
        // picked one.
        String own = house.getAmenities().get(0).getName();
        String picked = dragABubbleIntoTheSelection(activity);

        // The invite item acts as the picker's confirm action; with a house it finishes only after
        // saving.
        shadowOf(activity).clickMenuItem(R.id.action_invite);
        idleUntil(activity::isFinishing);

        List<Amenity> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("amenities");
        assertEquals(2, returned.size());
        assertEquals(own, returned.get(0).getName());
        assertEquals(picked, returned.get(1).getName());
        // Reading back through both the agent's houses and the single-house call confirms the
        // server stored both amenities.
        List<Amenity> saved = await(houses.getMyHouses("Oak", 1)).get(0).getAmenities();
        assertEquals(2, saved.size());
        assertEquals(picked, saved.get(1).getName());
        assertEquals(2, await(houses.getHouse(house.getId())).getAmenities().size());
    }

    @Test
    public void withoutAHouseThePickedAmenitiesAreOnlyReturned() {
        AddAmenitiesActivity activity = Robolectric.buildActivity(AddAmenitiesActivity.class,
                AddAmenitiesActivity.Companion.getBuilder().createIntent(context, AppConstants.INSTANCE.defaultId())).setup().get();
        idleUntil(() -> ((BubbleView) activity.findViewById(R.id.bubble_view)).getBubbles().size() == 10);
        String picked = dragABubbleIntoTheSelection(activity);
        shadowOf(activity).clickMenuItem(R.id.action_invite);

        // No request is made, so the screen is already finishing right after the click, without
        // waiting.
        assertTrue(activity.isFinishing());
        List<Amenity> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("amenities");
        assertEquals(1, returned.size());
        assertEquals(picked, returned.get(0).getName());
    }

    @Test
    public void topPrioritiesReturnThePickedAmenities() {
        // Empty id arrays for both lists, plus the title resource that the screen is asserted to
        // show as its title.
        Intent intent = TopPrioritiesActivity.Companion.createIntent(context, new long[0], new long[0],
                R.string.str_add_top_priorities);
        TopPrioritiesActivity activity = Robolectric.buildActivity(TopPrioritiesActivity.class, intent).setup().get();
        idleUntil(() -> ((BubbleView) activity.findViewById(R.id.bubble_view)).getBubbles().size() == 10);
        assertEquals(context.getString(R.string.str_add_top_priorities), activity.getTitle().toString());
        String picked = dragABubbleIntoTheSelection(activity);

        // The confirm item's title counts the picks, so one drag gives "Add (1)".
        assertEquals("Add (1)", ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_invite).getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.action_invite);

        List<Amenity> returned = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("amenities");
        assertEquals(1, returned.size());
        assertEquals(picked, returned.get(0).getName());
    }
}
