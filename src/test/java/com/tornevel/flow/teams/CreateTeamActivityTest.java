package com.tornevel.flow.teams;

import static com.tornevel.flow.teams.Loopback.await;
import static com.tornevel.flow.teams.Loopback.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornevel.R;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.model.House;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.add_houses.AddHousesActivity;
import com.tornevel.flow.amenities.AddAmenitiesActivity;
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
import com.tornevel.flow.teams.invites.InviteActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Create a team: each page through its own views, the pages' screens through their intents, then the server's team. */
@RunWith(RobolectricTestRunner.class)
public class CreateTeamActivityTest {
    private Loopback loopback;
    private long houseId;

    @Before
    public void setUp() throws Exception {
        loopback = new Loopback();
        loopback.agentTeam("Lee family", "Buyers");
        houseId = loopback.firstHouseId();
    }

    @After
    public void tearDown() {
        loopback.stop();
    }

    private ActivityController<CreateTeamActivity> start() {
        return Robolectric.buildActivity(CreateTeamActivity.class,
                CreateTeamIntentFactory.INSTANCE.createIntent(loopback.context)).setup();
    }

    private static View page(CreateTeamActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static void click(View view) {
        view.performClick();
        idleUntil(() -> true);
    }

    private static int currentPage(CreateTeamActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    private static String title(CreateTeamActivity activity) {
        return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
    }

    /** Types a name, waits for the server's answer, and says whether Next may be used. */
    private static boolean typeName(CreateTeamActivity activity, String name) {
        View page = page(activity, EnterTeamNameFragment.class);
        View next = page.findViewById(R.id.btnNext);
        TextInputLayout layout = page.findViewById(R.id.ilTeamName);
        next.setClickable(false);
        layout.setErrorEnabled(false);
        ((EditText) page.findViewById(R.id.etTeamName)).setText(name);
        idleUntil(() -> next.isClickable() || layout.isErrorEnabled());
        return next.isClickable();
    }

    /** The screen goes to the background while the other one runs, and gets its result on the way back. */
    private static void answer(ActivityController<CreateTeamActivity> controller, IntentForResult request, Intent result) {
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, result);
        controller.restart().resume();
        idleUntil(() -> true);
    }

    private static void save(CreateTeamActivity activity) {
        click(page(activity, CreationTeamSettingsFragment.class).findViewById(R.id.btnSave));
        idleUntil(activity::isFinishing);
    }

    @Test
    public void aBuyersTeamIsCreatedWithItsHomesSettingsAndInvitations() {
        ActivityController<CreateTeamActivity> controller = start();
        CreateTeamActivity activity = controller.get();
        click(page(activity, RoleChoiceFragment.class).findViewById(R.id.buyersButton));
        assertEquals("Team name", title(activity));

        assertFalse(typeName(activity, "Lee family"));
        assertTrue(typeName(activity, "Kim family"));
        click(page(activity, EnterTeamNameFragment.class).findViewById(R.id.btnNext));

        click(page(activity, InviteMembersFragment.class).findViewById(R.id.invite_members));
        IntentForResult invite = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(-1L, invite.intent.getLongExtra("team_id_key", 0));
        InviteActivity inviteScreen = Robolectric.buildActivity(InviteActivity.class, invite.intent).setup().get();
        InviteActivityTest.add(InviteActivityTest.tab(inviteScreen, 0), "gil@example.com");
        shadowOf(inviteScreen).clickMenuItem(R.id.action_invite);
        answer(controller, invite, shadowOf(inviteScreen).getResultIntent());
        assertEquals("Add homes", title(activity));

        click(page(activity, AddHomesFragment.class).findViewById(R.id.continueButton));
        IntentForResult homes = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddHousesActivity.class.getName(), homes.intent.getComponent().getClassName());
        assertFalse(homes.intent.getBooleanExtra("IS_SINGLE_CHOICE", true));
        answer(controller, homes, new Intent().putExtra("HOUSES_IDS_KEY", new long[] {houseId}));
        assertEquals("Team settings", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.submitButton).getVisibility());

        ArrayList<View> switches = new ArrayList<>();
        page(activity, CreationTeamSettingsFragment.class).findViewsWithText(switches, "SMS notifications", View.FIND_VIEWS_WITH_TEXT);
        Switch sms = ((View) switches.get(0).getParent()).findViewById(R.id.switchView);
        assertFalse(sms.isChecked());
        click(sms);
        save(activity);

        JsonObject team = loopback.server.team("Kim family");
        assertEquals(houseId, team.getAsJsonArray("houses_ids").get(0).getAsLong());
        assertTrue(team.getAsJsonObject("settings").getAsJsonObject("new_assesment").get("sms").getAsBoolean());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationTeamSuccessActivity.class.getName(), success.getComponent().getClassName());
        await(new AuthRepository(loopback.context).signUp("5125550177", "4321", "gil@example.com", "Gil", "1990-01-31", null));
        await(new AuthRepository(loopback.context).login("gil@example.com", "4321"));
        assertEquals("Kim family", await(new InvitationRepository(loopback.context).getInvitations()).get(0).getTeam().getName());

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
        House house = await(new HouseRepository(loopback.context).getHouses(-1L, "", 0)).get(0);
        ArrayList<Amenity> amenities = new ArrayList<>(await(new HouseRepository(loopback.context).getAmenities()).subList(0, 2));
        ActivityController<CreateTeamActivity> controller = start();
        CreateTeamActivity activity = controller.get();
        click(page(activity, RoleChoiceFragment.class).findViewById(R.id.sellersButton));
        assertTrue(typeName(activity, "Vale home"));
        click(page(activity, EnterTeamNameFragment.class).findViewById(R.id.btnNext));
        click(page(activity, InviteMembersFragment.class).findViewById(R.id.btnAction));

        click(page(activity, AddHomesFragment.class).findViewById(R.id.continueButton));
        IntentForResult homes = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(homes.intent.getBooleanExtra("IS_SINGLE_CHOICE", false));
        answer(controller, homes, new Intent().putExtra("HOUSES_IDS_KEY", new long[] {house.getId()}));
        assertEquals("Confirm the home", title(activity));
        View property = page(activity, ConfirmPropertyFragment.class);
        assertNotNull(Loopback.shown(property, house.getAddress().toUpperCase()));
        click(Loopback.shown(property, "OK"));

        click(page(activity, AddAmenitiesFragment.class).findViewById(R.id.addButton));
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddAmenitiesActivity.class.getName(), pick.intent.getComponent().getClassName());
        answer(controller, pick, new Intent().putParcelableArrayListExtra("amenities", amenities));
        assertEquals("Team settings", title(activity));
        save(activity);

        JsonObject team = loopback.server.team("Vale home");
        assertEquals("Sellers", team.get("type").getAsString());
        assertEquals(house.getId().longValue(), team.getAsJsonArray("houses_ids").get(0).getAsLong());
        assertEquals(amenities.get(1).getId(), team.getAsJsonArray("amenities_ids").get(1).getAsLong());
    }

    @Test
    public void backStepsOnePageKeepsItsStateOnRecreateAndAsksOnTheFirstPage() {
        ActivityController<CreateTeamActivity> controller = start();
        CreateTeamActivity activity = controller.get();
        click(page(activity, RoleChoiceFragment.class).findViewById(R.id.buyersButton));
        typeName(activity, "Kim family");
        click(page(activity, EnterTeamNameFragment.class).findViewById(R.id.btnNext));
        assertEquals(2, currentPage(activity));

        activity.onBackPressed();
        idleUntil(() -> true);
        assertEquals(1, currentPage(activity));
        activity = controller.recreate().get();
        idleUntil(() -> true);
        assertEquals(1, currentPage(activity));
        assertEquals("Team name", title(activity));
        assertEquals("Kim family", activity.getCreationPresenter().getTeam().getName());

        activity.onBackPressed();
        idleUntil(() -> true);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
