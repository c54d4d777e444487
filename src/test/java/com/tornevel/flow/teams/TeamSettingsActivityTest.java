package com.tornevel.flow.teams;

import static com.tornevel.flow.teams.Loopback.await;
import static com.tornevel.flow.teams.Loopback.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevel.R;
import com.tornevel.api.request.InvitationRequest;
import com.tornevel.data.model.House;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.add_houses.AddHousesActivity;
import com.tornevel.flow.amenities.AddAmenitiesActivity;
import com.tornevel.flow.teams.invites.InviteActivity;
import com.tornevel.flow.teams.team_settings.buyers_settings.BuyersTeamSettingsActivity;
import com.tornevel.flow.teams.team_settings.sellers_settings.SellersTeamSettingsActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Team settings: a team's switches, houses and members shown from the server, changed, and saved back. */
@RunWith(RobolectricTestRunner.class)
public class TeamSettingsActivityTest {
    private Loopback loopback;

    @Before
    public void setUp() throws Exception {
        loopback = new Loopback();
    }

    @After
    public void tearDown() {
        loopback.stop();
    }

    /** A team of the agent's with two homes and a member who accepted the invitation. */
    private long teamWithMember(String name, String type) {
        long teamId = loopback.agentTeam(name, type);
        InvitationRepository invitations = new InvitationRepository(loopback.context);
        await(invitations.createInvitation(new InvitationRequest(teamId, Collections.singletonList("hal@example.com"), Collections.emptyList())));
        AuthRepository auth = new AuthRepository(loopback.context);
        await(auth.signUp("5125550166", "4321", "hal@example.com", "Hal", "1990-01-31", null));
        await(auth.login("hal@example.com", "4321"));
        await(invitations.acceptInvitation(await(invitations.getInvitations()).get(0).getId()));
        await(auth.login(Loopback.AGENT, "1234"));
        return teamId;
    }

    private static boolean checked(View root, int include, int id) {
        return ((CompoundButton) root.findViewById(include).findViewById(id)).isChecked();
    }

    @Test
    public void buyersSettingsSaveTheTeamsHousesMembersAndSwitches() {
        long teamId = teamWithMember("Ortiz family", "Buyers");
        long otherHouse = await(new com.tornevel.data.source.houses.HouseRepository(loopback.context).getHouses(-1L, "", 0)).get(1).getId();
        await(new TeamRepository(loopback.context).addHouses(teamId, Collections.singletonList(otherHouse)));
        BuyersTeamSettingsActivity activity = Robolectric.buildActivity(BuyersTeamSettingsActivity.class,
                BuyersTeamSettingsActivity.Companion.createIntent(loopback.context, teamId)).setup().get();
        RecyclerView houses = activity.findViewById(R.id.housesList);
        idleUntil(() -> houses.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        assertTrue(checked(root, R.id.review_notifications, R.id.primarySwitch));
        assertFalse(checked(root, R.id.review_notifications, R.id.secondarySwitch));
        root.findViewById(R.id.upcoming_notify_settings).findViewById(R.id.tertiarySwitch).performClick();

        Loopback.swipeLeft(houses, Loopback.row(houses, 0));
        assertEquals(1, houses.getAdapter().getItemCount());
        Loopback.shown(root, activity.getString(R.string.undo)).performClick();
        assertEquals(2, houses.getAdapter().getItemCount());
        Loopback.swipeLeft(houses, Loopback.row(houses, 0));

        RecyclerView members = activity.findViewById(R.id.membersList);
        View hal = Loopback.row(members, 0);
        assertTrue(Loopback.shown(hal, "Hal") != null);
        hal.findViewById(R.id.call).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        hal.findViewById(R.id.call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().endsWith("5125550166"));
        hal.findViewById(R.id.email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getScheme());
        assertEquals("hal@example.com", mail.getData().getSchemeSpecificPart());
        activity.findViewById(R.id.inviteButton).performClick();
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(teamId, invite.getLongExtra("team_id_key", 0));
        activity.findViewById(R.id.addHousesButton).performClick();
        assertEquals(teamId, shadowOf(activity).getNextStartedActivity().getLongExtra("TEAM_ID", 0));

        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);
        JsonObject team = loopback.server.team("Ortiz family");
        assertEquals(otherHouse, team.getAsJsonArray("houses_ids").get(0).getAsLong());
        assertEquals(1, team.getAsJsonArray("houses_ids").size());
        assertEquals(2, team.getAsJsonArray("members_ids").size());
        JsonObject settings = team.getAsJsonObject("settings");
        assertTrue(settings.getAsJsonObject("new_assesment").get("push").getAsBoolean());
        assertFalse(settings.getAsJsonObject("new_assesment").get("email").getAsBoolean());
        assertTrue(settings.getAsJsonObject("new_homes").get("sms").getAsBoolean());
    }

    @Test
    public void sellersSettingsShowTheHouseEditItsAmenitiesAndSaveTheFeedbackSwitches() {
        long teamId = teamWithMember("Vale home", "Sellers");
        SellersTeamSettingsActivity activity = Robolectric.buildActivity(SellersTeamSettingsActivity.class,
                SellersTeamSettingsActivity.Companion.newIntent(loopback.context, teamId)).setup().get();
        RecyclerView members = activity.findViewById(R.id.membersList);
        idleUntil(() -> members.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        House house = await(new TeamRepository(loopback.context).getTeam(teamId)).getHouses().get(0);
        String address = house.getAddress();
        assertTrue(Loopback.shown(root.findViewById(R.id.upcoming_tour), address) != null);
        root.findViewById(R.id.upcoming_notify_settings).findViewById(R.id.secondarySwitch).performClick();

        activity.findViewById(R.id.editAmenities).performClick();
        Intent amenities = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAmenitiesActivity.class.getName(), amenities.getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);

        JsonObject team = loopback.server.team("Vale home");
        assertEquals(amenities.getLongExtra("id", 0), team.getAsJsonArray("houses_ids").get(0).getAsLong());
        assertEquals(2, team.getAsJsonArray("members_ids").size());
        assertEquals(house.getAmenities().size(), team.getAsJsonArray("amenities_ids").size());
        assertEquals(house.getAmenities().get(0).getId(), team.getAsJsonArray("amenities_ids").get(0).getAsLong());
        JsonObject feedback = team.getAsJsonObject("settings").getAsJsonObject("new_feedback");
        assertTrue(feedback.get("push").getAsBoolean());
        assertFalse(feedback.get("email").getAsBoolean());
    }
}
