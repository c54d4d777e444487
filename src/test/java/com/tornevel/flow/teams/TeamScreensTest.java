/*
 * Exercises the team screens (invitations, the multi-page team creation, and the buyers and
 * sellers settings) by building each activity from the intent the app itself builds and driving
 * its views. Each test then reads the outcome from the server object held by the loop. setUp signs
 * in the agent and loads the house list once. team and teamWithMember create teams through the
 * repositories, and invitedTo switches the signed-in account to the invitee, so any check after it
 * runs as that user. Screens started for a result are answered by hand through answer, which stops
 * the creation screen, delivers the result and restarts it.
 */
package com.tornevel.flow.teams;

import static com.tornevel.flow.auth.Loop.await;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static com.tornevel.flow.auth.Loop.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornevel.R;
import com.tornevel.api.request.InvitationRequest;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.model.House;
import com.tornevel.data.model.Team;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.add_houses.AddHousesActivity;
import com.tornevel.flow.amenities.AddAmenitiesActivity;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.teams.creation.AddAmenitiesFragment;
import com.tornevel.flow.teams.creation.AddHomesFragment;
import com.tornevel.flow.teams.creation.ConfirmPropertyFragment;
import com.tornevel.flow.teams.creation.CreateTeamActivity;
import com.tornevel.flow.teams.creation.CreateTeamIntentFactory;
import com.tornevel.flow.teams.creation.CreationTeamSettingsFragment;
import com.tornevel.flow.teams.creation.EnterTeamNameFragment;
import com.tornevel.flow.teams.creation.InviteMembersFragment;
import com.tornevel.flow.teams.creation.RoleChoiceFragment;
import com.tornevel.flow.teams.creation.success.CreationTeamSuccessActivity;
import com.tornevel.flow.teams.invites.BaseInviteFragment;
import com.tornevel.flow.teams.invites.InviteActivity;
import com.tornevel.flow.teams.team_settings.buyers_settings.BuyersTeamSettingsActivity;
import com.tornevel.flow.teams.team_settings.sellers_settings.SellersTeamSettingsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The teams screens from the intents the app builds, through their views, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest {
    /**
     * Created in setUp and stopped in tearDown. server is taken from it, so each test reads the
     * server belonging to this loop.
     */
    private Loop loop;
    private StandInServer server;
    /**
     * The Robolectric application context, passed to every repository and intent factory in this
     * class.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so invitedTo and teamWithMember can switch the signed-in account and sign the agent
     * back in.
     */
    private AuthRepository auth;
    /**
     * Loaded once in setUp. Tests index it at 0 and 1, so they need at least two houses to come
     * back.
     */
    private List<House> houses;

    @Before
    public void setUp() throws Exception {
        loop = new Loop();
        server = loop.server;
        auth = new AuthRepository(context);
        // The login is awaited before the houses are requested, so the house request follows the
        // sign-in.
        await(auth.login("agent@tornevel.test", "1234"));
        houses = await(new HouseRepository(context).getHouses(-1L, "", 0));
    }

    @After
    public void tearDown() {
        loop.stop();
    }

    private long team(String name, String type) {
        // Each team gets the first loaded house as its only house. The returned team id is what
        // the screens' intents take.
        Team team = new Team();
        team.setName(name);
        team.setType(type);
        team.setHousesIds(new long[] {houses.get(0).getId()});
        return await(new TeamRepository(context).createTeam(team)).getTeamId();
    }

    /** Signs up the invitee and gives the name of the team that invited them. */
    private String invitedTo(String email) {
        // Signing up and then logging in leaves the invitee signed in for the rest of the test.
        // Only the first invitation returned is read.
        await(auth.signUp("5125550166", "4321", email, "Hal", "1990-01-31", null));
        await(auth.login(email, "4321"));
        return await(new InvitationRepository(context).getInvitations()).get(0).getTeam().getName();
    }

    /** The view under root that shows exactly this text, or null. */
    private static View shown(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence still matches the plain
        // string. A match on the root itself is returned before any child is searched.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // The loop condition checks for ViewGroup, so a plain view ends the search without
        // visiting children. The search is depth-first and returns the first hit in child order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View shown(Activity activity, int text) {
        // The string resource is resolved first and the whole decor view is searched. Views in
        // other windows, such as a dialog's, are not reached.
        return shown(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static void click(View view) {
        // reach is applied before the click, and an idleUntil whose condition already holds
        // follows it, so every click here goes through the same steps.
        reach(view).performClick();
        idleUntil(() -> true);
    }

    /** Lays the list out tall enough for its rows and gives the row at this position. */
    private static View row(RecyclerView list, int position) {
        // The first of the two passes lays the list out at 480 by 4000 pixels and then advances
        // the main looper 100 ms for posted work. The second pass lays the list out again with
        // whatever rows that work produced.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            if (pass == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // getChildAt indexes the laid-out children. This matches the adapter position only while
        // the list is unscrolled and every row fits in the 4000 pixels.
        return list.getChildAt(position);
    }

    /** On a phone-sized screen the list shows all its rows and scrolls only with the page around it. */
    private static void scrollsWithPage(RecyclerView list) {
        reach(list);
        // Both directions are checked, since a list able to scroll either way would be keeping
        // some rows out of view.
        assertFalse(list.canScrollVertically(1) || list.canScrollVertically(-1));
    }

    /** Drags the first row to the left across the list, as a finger swiping it away. */
    private static void swipeFirstRow(RecyclerView list) {
        // The touch sits at half the first row's height, so it lands inside that row.
        float y = row(list, 0).getHeight() / 2f;
        // The drag starts at x 470, near the right edge of the 480-pixel width that row lays out.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 470, y, 0));
        // Ten moves of 48 pixels each, 10 ms apart, carry the finger from 470 to 470 - 480 = -10,
        // a full list width. That is where the up event lands at 110 ms.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 470 - i * 48, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, -10, y, 0));
        // Advances the main looper one second before callers check the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static BaseInviteFragment<?> tab(InviteActivity activity, int index) {
        // Fragments are taken by their index in the fragment manager: the tests use 0 for the
        // email tab and 1 for the phone tab.
        return (BaseInviteFragment<?>) activity.getSupportFragmentManager().getFragments().get(index);
    }

    /** Types the text and releases a touch over the field's trailing "+". */
    private static void add(BaseInviteFragment<?> tab, String text) {
        View input = tab.getView().findViewById(R.id.input);
        ((EditText) input).setText(text);
        // Only an ACTION_UP is sent, at x 10000, which is beyond the right edge of the field at
        // any width here, so the release falls on the trailing end. y is 5.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 5, 0));
        idleUntil(() -> true);
    }

    @Test
    public void invitesForAnExistingTeamAreCheckedSwipedAwayOrBackAndSent() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.InviteIntentFactory.createIntent(context, team("Ortiz family", "Buyers"), true)).setup().get();
        BaseInviteFragment<?> emails = tab(activity, 0);
        // An address with nothing after the @ must show the email error before any valid entries
        // are added.
        add(emails, "dee@");
        assertNotNull(shown(activity, R.string.str_email_error));
        add(emails, "dee@example.com");
        add(emails, "hal@example.com");
        // Tab 1 takes phone numbers, and a two-digit number must show the invalid-phone message.
        add(tab(activity, 1), "12");
        assertNotNull(shown(activity, R.string.invalid_phone));
        add(tab(activity, 1), "5125550188");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu title counts only accepted entries: two emails plus one phone number gives 3,
        // and the rejected ones are left out.
        assertEquals("Invite (3)", toolbar.getMenu().findItem(R.id.action_invite).getTitle().toString());

        RecyclerView list = emails.getView().findViewById(R.id.invites_recycler);
        // Swiping removes the first address. Undo must restore it in its old place, and the second
        // swipe removes it for good, so only one address is sent.
        swipeFirstRow(list);
        assertEquals(List.of("hal@example.com"), emails.getAdapter().getItems());
        shown(activity, R.string.undo).performClick();
        assertEquals(List.of("dee@example.com", "hal@example.com"), emails.getAdapter().getItems());
        swipeFirstRow(list);

        shadowOf(activity).clickMenuItem(R.id.action_invite);
        // Finishing marks the send as done. invitedTo then signs in as the invitee to check which
        // team the invitation names.
        idleUntil(activity::isFinishing);
        assertEquals("Ortiz family", invitedTo("hal@example.com"));
    }

    @Test
    public void withoutATeamTheInvitationGoesBackToTheCaller() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.InviteIntentFactory.createIntent(context, -1L, true)).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_invite);
        // With no entries yet, the invite action must not finish the screen.
        assertFalse(activity.isFinishing());
        add(tab(activity, 0), "fay@example.com");
        shadowOf(activity).clickMenuItem(R.id.action_invite);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The entries come back as an InvitationRequest parcel under the invitation extra.
        InvitationRequest request = shadowOf(activity).getResultIntent().getParcelableExtra("invitation");
        assertEquals(List.of("fay@example.com"), request.getEmails());
    }

    private ActivityController<CreateTeamActivity> createTeam(String type, String name) {
        // Opens creation from the app's intent and presses the role button; any type other than
        // Buyers picks sellers. It then enters a name that must be accepted and presses Next.
        ActivityController<CreateTeamActivity> controller = Robolectric.buildActivity(CreateTeamActivity.class,
                CreateTeamIntentFactory.INSTANCE.createIntent(context)).setup();
        click(page(controller.get(), RoleChoiceFragment.class).findViewById(type.equals("Buyers") ? R.id.buyersButton : R.id.sellersButton));
        assertTrue(typeName(controller.get(), name));
        click(page(controller.get(), EnterTeamNameFragment.class).findViewById(R.id.btnNext));
        return controller;
    }

    private static View page(CreateTeamActivity activity, Class<? extends Fragment> type) {
        // Several pager pages can be attached at once. Only a fragment of the type with a created
        // view counts, and the first one in manager order wins; if there is none, the test fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static String title(CreateTeamActivity activity) {
        return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
    }

    /** Types a name, waits for the server's answer, and says whether Next may be used. */
    private static boolean typeName(CreateTeamActivity activity, String name) {
        View page = page(activity, EnterTeamNameFragment.class);
        View next = page.findViewById(R.id.btnNext);
        TextInputLayout layout = page.findViewById(R.id.ilTeamName);
        // Clickability and the error flag are reset first, so the wait below ends on this name's
        // answer and not on a state left by an earlier name.
        next.setClickable(false);
        layout.setErrorEnabled(false);
        ((EditText) page.findViewById(R.id.etTeamName)).setText(name);
        // Waits for either outcome, and the returned value tells which one it was.
        idleUntil(() -> next.isClickable() || layout.isErrorEnabled());
        return next.isClickable();
    }

    /** The screen goes to the background while the other one runs, and gets its result on the way back. */
    private static void answer(ActivityController<CreateTeamActivity> controller, IntentForResult request, Intent result) {
        // Pausing and stopping before receiveResult, then restarting and resuming, mirrors the
        // order in which a screen returns from one it started.
        controller.pause().stop();
        // The request's own intent is passed back, so the result is matched to the request the
        // screen made.
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, result);
        controller.restart().resume();
        idleUntil(() -> true);
    }

    private static IntentForResult clickForResult(CreateTeamActivity activity, Class<? extends Fragment> page, int button) {
        // Clicks the button on the named page and returns the start-for-result it caused, or null
        // if nothing was started.
        click(page(activity, page).findViewById(button));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void aBuyersTeamIsCreatedWithItsHomesSettingsAndInvitations() {
        // A team with this name is made first, so the name check below has a taken name to reject.
        team("Lee family", "Buyers");
        ActivityController<CreateTeamActivity> controller = Robolectric.buildActivity(CreateTeamActivity.class,
                CreateTeamIntentFactory.INSTANCE.createIntent(context)).setup();
        CreateTeamActivity activity = controller.get();
        click(page(activity, RoleChoiceFragment.class).findViewById(R.id.buyersButton));
        assertEquals("Team name", title(activity));
        // The taken name must leave Next unusable, and a fresh one must make it usable.
        assertFalse(typeName(activity, "Lee family"));
        assertTrue(typeName(activity, "Kim family"));
        click(page(activity, EnterTeamNameFragment.class).findViewById(R.id.btnNext));

        IntentForResult invite = clickForResult(activity, InviteMembersFragment.class, R.id.invite_members);
        // -1 under team_id_key means the invite screen opens without a team. The 0 default makes a
        // missing extra fail.
        assertEquals(-1L, invite.intent.getLongExtra("team_id_key", 0));
        InviteActivity inviteScreen = Robolectric.buildActivity(InviteActivity.class, invite.intent).setup().get();
        add(tab(inviteScreen, 0), "hal@example.com");
        shadowOf(inviteScreen).clickMenuItem(R.id.action_invite);
        // The invite screen's result intent is handed back to creation as its answer.
        answer(controller, invite, shadowOf(inviteScreen).getResultIntent());
        assertEquals("Add homes", title(activity));

        IntentForResult homes = clickForResult(activity, AddHomesFragment.class, R.id.continueButton);
        assertEquals(AddHousesActivity.class.getName(), homes.intent.getComponent().getClassName());
        // Buyers get multiple choice. The default here is true, so a missing extra fails.
        assertFalse(homes.intent.getBooleanExtra("IS_SINGLE_CHOICE", true));
        // The picker screen is not run; creation is answered directly with only the second house's
        // id.
        answer(controller, homes, new Intent().putExtra("HOUSES_IDS_KEY", new long[] {houses.get(1).getId()}));
        assertEquals("Team settings", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submitButton).getVisibility());
        ArrayList<View> sms = new ArrayList<>();
        // The row labelled SMS notifications is found by its text, and its switch is reached
        // through the label's parent.
        page(activity, CreationTeamSettingsFragment.class).findViewsWithText(sms, "SMS notifications", View.FIND_VIEWS_WITH_TEXT);
        click(((View) sms.get(0).getParent()).findViewById(R.id.switchView));
        click(page(activity, CreationTeamSettingsFragment.class).findViewById(R.id.btnSave));
        idleUntil(activity::isFinishing);

        // Reads the team as the server stored it: the chosen house, the sms flag under the
        // new_assesment key as spelled there, and the team name seen by the invitee.
        JsonObject team = server.team("Kim family");
        assertEquals(houses.get(1).getId().longValue(), team.getAsJsonArray("houses_ids").get(0).getAsLong());
        assertTrue(team.getAsJsonObject("settings").getAsJsonObject("new_assesment").get("sms").getAsBoolean());
        assertEquals("Kim family", invitedTo("hal@example.com"));
        // The success screen is built twice from the same intent. The first build checks that
        // add-another finishes it and starts creation again; the second checks that close finishes
        // it.
        Intent success = shadowOf(activity).getNextStartedActivity();
        CreationTeamSuccessActivity done = Robolectric.buildActivity(CreationTeamSuccessActivity.class, success).setup().get();
        done.findViewById(R.id.addAnotherButton).performClick();
        assertTrue(done.isFinishing());
        assertEquals(CreateTeamActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        CreationTeamSuccessActivity closed = Robolectric.buildActivity(CreationTeamSuccessActivity.class, success).setup().get();
        closed.findViewById(R.id.closeButton).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void aSellersTeamTakesOneHomeItsPropertyAndAmenities() {
        House house = houses.get(0);
        team("Ortiz family", "Buyers"); // a buyers team's house is still free to be a sellers team's home
        // Two amenities from the full list are copied into an ArrayList, the type that
        // putParcelableArrayListExtra takes.
        ArrayList<Amenity> amenities = new ArrayList<>(await(new HouseRepository(context).getAmenities()).subList(0, 2));
        ActivityController<CreateTeamActivity> controller = createTeam("Sellers", "Vale home");
        CreateTeamActivity activity = controller.get();
        // btnAction on the invite page moves on without inviting anyone.
        click(page(activity, InviteMembersFragment.class).findViewById(R.id.btnAction));

        IntentForResult homes = clickForResult(activity, AddHomesFragment.class, R.id.continueButton);
        // Sellers get single choice. The default here is false, so a missing extra fails.
        assertTrue(homes.intent.getBooleanExtra("IS_SINGLE_CHOICE", false));
        AddHousesActivity picker = Robolectric.buildActivity(AddHousesActivity.class, homes.intent).setup().get();
        ((EditText) picker.findViewById(R.id.etSearch)).setText("Elm");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView found = picker.findViewById(R.id.rv);
        // The search must narrow the list to exactly one house. Its checkbox is ticked, and the
        // confirm page is then expected to show the first loaded house.
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        row(found, 0).findViewById(R.id.checkbox).performClick();
        shadowOf(picker).clickMenuItem(R.id.action_add_houses);
        assertTrue(picker.isFinishing());
        answer(controller, homes, shadowOf(picker).getResultIntent());
        assertEquals("Confirm the home", title(activity));
        View property = page(activity, ConfirmPropertyFragment.class);
        // The confirm page shows the address upper-cased and the price with a dollar sign and US
        // grouping, so 450000 would read $450,000.
        assertNotNull(shown(property, house.getAddress().toUpperCase()));
        assertNotNull(shown(property, String.format(Locale.US, "$%,d", house.getPrice())));
        click(shown(property, "OK"));

        IntentForResult pick = clickForResult(activity, AddAmenitiesFragment.class, R.id.addButton);
        assertEquals(AddAmenitiesActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The amenities picker is answered directly with the two amenities under the amenities
        // extra.
        answer(controller, pick, new Intent().putParcelableArrayListExtra("amenities", amenities));
        assertEquals("Team settings", title(activity));
        click(activity.findViewById(R.id.submitButton));
        idleUntil(activity::isFinishing);

        JsonObject team = server.team("Vale home");
        assertEquals("Sellers", team.get("type").getAsString());
        assertEquals(house.getId().longValue(), team.getAsJsonArray("houses_ids").get(0).getAsLong());
        // The second amenity's id is checked at index 1, so the order in which they were picked
        // must be kept.
        assertEquals(amenities.get(1).getId(), team.getAsJsonArray("amenities_ids").get(1).getAsLong());
    }

    @Test
    public void backStepsOnePageKeepsItsStateOnRecreateAndAsksOnTheFirstPage() {
        ActivityController<CreateTeamActivity> controller = createTeam("Buyers", "Kim family");
        CreateTeamActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // After the role and name pages, the pager stands on page 2, and back moves it one page
        // without leaving the screen.
        assertEquals(2, pager.getCurrentItem());
        activity.onBackPressed();
        idleUntil(() -> true);
        assertEquals(1, pager.getCurrentItem());

        // recreate rebuilds the activity, so the pager is looked up again. The page, the title and
        // the presenter's team name must all survive.
        activity = controller.recreate().get();
        idleUntil(() -> true);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Team name", title(activity));
        assertEquals("Kim family", activity.getCreationPresenter().getTeam().getName());
        // The first of these backs reaches page 0. The second, on the first page, must show a
        // confirm dialog instead of finishing.
        activity.onBackPressed();
        idleUntil(() -> true);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Only the positive button finishes the screen.
        click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    /** A team of the agent's whose member accepted the invitation, the agent signed in again. */
    private long teamWithMember(String name, String type) {
        long teamId = team(name, type);
        InvitationRepository invitations = new InvitationRepository(context);
        // The invitation names one email and no phone numbers.
        await(invitations.createInvitation(new InvitationRequest(teamId, List.of("hal@example.com"), List.of())));
        invitedTo("hal@example.com");
        // The invitee accepts the first pending invitation, and the agent then signs in again so
        // the settings screens run as the agent.
        await(invitations.acceptInvitation(await(invitations.getInvitations()).get(0).getId()));
        await(auth.login("agent@tornevel.test", "1234"));
        return teamId;
    }

    private static boolean checked(View root, int include, int id) {
        // include is the id of an included layout, and the switch is looked up inside it, so
        // switches with the same id in different includes are told apart.
        return ((CompoundButton) root.findViewById(include).findViewById(id)).isChecked();
    }

    @Test
    public void buyersSettingsSaveTheTeamsHousesMembersAndSwitches() {
        long teamId = teamWithMember("Ortiz family", "Buyers");
        long otherHouse = houses.get(1).getId();
        // A second house is added so the list holds two rows and a swipe can leave one.
        await(new TeamRepository(context).addHouses(teamId, Collections.singletonList(otherHouse)));
        BuyersTeamSettingsActivity activity = Robolectric.buildActivity(BuyersTeamSettingsActivity.class,
                BuyersTeamSettingsActivity.Companion.createIntent(context, teamId)).setup().get();
        RecyclerView list = activity.findViewById(R.id.housesList);
        idleUntil(() -> list.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        // The review switches start with the primary on and the secondary off, which matches the
        // push true and email false read after saving.
        assertTrue(checked(root, R.id.review_notifications, R.id.primarySwitch));
        assertFalse(checked(root, R.id.review_notifications, R.id.secondarySwitch));
        // Turning on this tertiary switch is what the sms true under new_homes checks at the end.
        click(root.findViewById(R.id.upcoming_notify_settings).findViewById(R.id.tertiarySwitch));
        scrollsWithPage(list);
        scrollsWithPage(activity.findViewById(R.id.membersList));
        // The price must appear formatted with a dollar sign and grouping, and never as the raw
        // number.
        assertNotNull(shown(row(list, 0), String.format(Locale.US, "$%,d", houses.get(0).getPrice())));
        assertNull(shown(row(list, 0), String.valueOf(houses.get(0).getPrice())));

        swipeFirstRow(list);
        assertEquals(1, list.getAdapter().getItemCount());
        shown(activity, R.string.undo).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        // The second swipe removes the first house for good, leaving the added house as the only
        // one saved.
        swipeFirstRow(list);

        View hal = row(activity.findViewById(R.id.membersList), 0);
        assertNotNull(shown(hal, "Hal"));
        // Without CALL_PHONE granted, the call button starts nothing. Once it is granted, the
        // button starts ACTION_CALL with the member's number.
        hal.findViewById(R.id.call).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        hal.findViewById(R.id.call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().endsWith("5125550166"));
        hal.findViewById(R.id.email).performClick();
        // The email button starts a chooser, and the mail intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hal@example.com", mail.getData().getSchemeSpecificPart());
        click(activity.findViewById(R.id.inviteButton));
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(teamId, invite.getLongExtra("team_id_key", 0));
        click(activity.findViewById(R.id.addHousesButton));
        // Add houses starts a screen that is given the team id under TEAM_ID.
        assertEquals(teamId, shadowOf(activity).getNextStartedActivity().getLongExtra("TEAM_ID", 0));

        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);
        JsonObject team = server.team("Ortiz family");
        assertEquals(otherHouse, team.getAsJsonArray("houses_ids").get(0).getAsLong());
        assertEquals(1, team.getAsJsonArray("houses_ids").size());
        // The tour history read after the save is expected to hold one entry.
        assertEquals(1, await(new TeamRepository(context).getTourHistory(teamId)).size());
        // Two member ids are expected, since the invitee accepted on top of the agent's own
        // membership.
        assertEquals(2, team.getAsJsonArray("members_ids").size());
        JsonObject settings = team.getAsJsonObject("settings");
        assertTrue(settings.getAsJsonObject("new_assesment").get("push").getAsBoolean());
        assertFalse(settings.getAsJsonObject("new_assesment").get("email").getAsBoolean());
        assertTrue(settings.getAsJsonObject("new_homes").get("sms").getAsBoolean());
    }

    @Test
    public void sellersSettingsOpenForATeamWithoutAHouse() {
        Team team = new Team();
        team.setName("Bare home");
        team.setType("Sellers");
        // An empty houses array: the screen must still load its members and stay open.
        team.setHousesIds(new long[0]);
        long teamId = await(new TeamRepository(context).createTeam(team)).getTeamId();
        SellersTeamSettingsActivity activity = Robolectric.buildActivity(SellersTeamSettingsActivity.class,
                SellersTeamSettingsActivity.Companion.newIntent(context, teamId)).setup().get();
        RecyclerView members = activity.findViewById(R.id.membersList);
        idleUntil(() -> members.getAdapter() != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sellersSettingsShowTheHouseEditItsAmenitiesAndSaveTheFeedbackSwitches() {
        long teamId = teamWithMember("Vale home", "Sellers");
        SellersTeamSettingsActivity activity = Robolectric.buildActivity(SellersTeamSettingsActivity.class,
                SellersTeamSettingsActivity.Companion.newIntent(context, teamId)).setup().get();
        RecyclerView members = activity.findViewById(R.id.membersList);
        idleUntil(() -> members.getAdapter() != null);
        House house = await(new TeamRepository(context).getTeam(teamId)).getHouses().get(0);
        assertNotNull(shown(activity.findViewById(R.id.upcoming_tour), house.getAddress()));
        assertNotNull(shown(activity.findViewById(R.id.upcoming_tour), "6500 sq ft lot"));
        assertNotNull(shown(activity.findViewById(R.id.upcoming_tour), "1850 sq ft"));
        scrollsWithPage(members);
        click(activity.findViewById(R.id.upcoming_notify_settings).findViewById(R.id.secondarySwitch));

        click(activity.findViewById(R.id.editAmenities));
        Intent amenities = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAmenitiesActivity.class.getName(), amenities.getComponent().getClassName());
        // Edit amenities opens the amenities screen with the team's house id under id.
        assertEquals(house.getId().longValue(), amenities.getLongExtra("id", 0));
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);

        JsonObject team = server.team("Vale home");
        assertEquals(house.getId().longValue(), team.getAsJsonArray("houses_ids").get(0).getAsLong());
        assertEquals(2, team.getAsJsonArray("members_ids").size());
        // The saved amenities must match the house's own list in size and in first id.
        assertEquals(house.getAmenities().size(), team.getAsJsonArray("amenities_ids").size());
        assertEquals(house.getAmenities().get(0).getId(), team.getAsJsonArray("amenities_ids").get(0).getAsLong());
        JsonObject feedback = team.getAsJsonObject("settings").getAsJsonObject("new_feedback");
        assertTrue(feedback.get("push").getAsBoolean());
        assertFalse(feedback.get("email").getAsBoolean());
    }
}
