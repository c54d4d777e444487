/*
 * Checks what the dashboard does when its rows, menus and drawer items are used, and what a buyers
 * team's tour-row menu does, by driving the activities and then reading the server held by the
 * loop. dashboard builds the screen and waits for an expected row count, and row lays the list out
 * and returns a row's view. pick selects an item from the latest popup menu, and started takes and
 * checks the next screen started. Tests chain these around each click.
 */
package com.tornevel.flow.teams.dashboard;

import static com.tornevel.flow.auth.Loop.await;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static com.tornevel.flow.auth.Loop.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.tornevel.R;
import com.tornevel.api.request.InvitationRequest;
import com.tornevel.data.model.House;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.teams.details.buyers.BuyersTeamDetailsActivity;
import com.tornevel.flow.tours.tour_date.AddTourDateActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the dashboard's rows, menus and drawer do, and a buyers team's tour menu, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActionsTest {
    /**
     * Created fresh in setUp and stopped in tearDown for each test.
     */
    private Loop loop;

    @Before
    public void setUp() throws Exception {
        loop = new Loop();
    }

    @After
    public void tearDown() {
        loop.stop();
    }

    private TeamsDashboardActivity dashboard(int rows) {
        TeamsDashboardActivity activity = Robolectric.buildActivity(TeamsDashboardActivity.class,
                TeamsDashboardIntentFactory.INSTANCE.createIntent(loop.context)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter holds exactly this many items, so a test starts only once the
        // list has loaded to the size it set up.
        idleUntil(() -> list.getAdapter().getItemCount() == rows);
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> {
            // The scroll and the 480 by 4000 layout are repeated on each check, since the holder
            // may exist only after both a scroll and a layout pass.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder is looked up again after the wait, and its item view is returned.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the item with this id in the popup menu shown last, as a tap on its row. */
    private static void pick(int itemId) {
        // Waits for a popup window to exist, then searches its content for the ListView of menu
        // items.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView items = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // The adapter's items are MenuItems. The matching one is clicked by position, with a
            // null view and the item id as the row id; if none matches, the test fails.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, itemId);
                idleUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no such item");
    }

    private static ListView listIn(View view) {
        // Depth-first search that returns the first ListView found, or null if there is none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        // Waits for a start and then consumes it, so a later call sees only later starts. The
        // class name must match the given screen.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void anAcceptedInvitationJoinsTheListAndADeclinedOneGoesAway() {
        long ortiz = TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        long kim = TeamsDashboardTest.agentTeam(loop, "Kim family", "Buyers");
        InvitationRepository invitations = new InvitationRepository(loop.context);
        // Both teams invite the same address, so the invitee sees two invitation rows.
        for (long team : new long[] {ortiz, kim}) {
            await(invitations.createInvitation(new InvitationRequest(team, Collections.singletonList("hal@example.com"), Collections.emptyList())));
        }
        AuthRepository auth = new AuthRepository(loop.context);
        // Signing up and logging in switch the account to the invitee before the dashboard opens.
        await(auth.signUp("5125550166", "4321", "hal@example.com", "Hal", "1990-01-31", null));
        await(auth.login("hal@example.com", "4321"));
        TeamsDashboardActivity activity = dashboard(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        row(activity, 0);
        InvitationViewHolder first = (InvitationViewHolder) list.findViewHolderForAdapterPosition(0);
        String accepted = first.getBinding().getItem().getTeam().getName();
        // The order of the two rows is not fixed, so the accepted team is whichever the first row
        // shows, and the other one becomes the declined team.
        String declined = accepted.equals("Ortiz family") ? "Kim family" : "Ortiz family";

        first.itemView.findViewById(R.id.acceptButton).performClick();
        // After accepting, the count stays at 2, because the accepted team's row now shows at
        // position 1 beside the remaining invitation.
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && Loop.shown(row(activity, 1), accepted) != null);
        // The invitee's server id is compared as a JsonElement against the team's members_ids
        // array.
        JsonElement hal = loop.server.account("hal@example.com").get("id");
        assertTrue(loop.server.team(accepted).getAsJsonArray("members_ids").contains(hal));

        row(activity, 0).findViewById(R.id.declineButton).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Declining must leave no pending invitations and must not add the invitee to the declined
        // team.
        assertEquals(0, await(invitations.getInvitations()).size());
        assertFalse(loop.server.team(declined).getAsJsonArray("members_ids").contains(hal));
    }

    @Test
    public void theTeamMenusOpenSettingsInviteAddHomesEditTheHomeAndArchive() {
        long buyers = TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        TeamsDashboardTest.agentTeam(loop, "Lee home", "Sellers");
        TeamsDashboardActivity activity = dashboard(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row order between the two teams is not fixed, so the buyers row is found by its name,
        // and 1 - buyersRow is the sellers row.
        int buyersRow = Loop.shown(row(activity, 0), "Ortiz family") != null ? 0 : 1;

        row(activity, buyersRow).findViewById(R.id.optionsButton).performClick();
        pick(R.id.action_team_settings);
        // Each menu item starts its screen with the team id. The -1 default makes a missing extra
        // fail.
        assertEquals(buyers, started(activity, com.tornevel.flow.teams.team_settings.buyers_settings.BuyersTeamSettingsActivity.class).getLongExtra("team_id", -1));
        row(activity, buyersRow).findViewById(R.id.optionsButton).performClick();
        pick(R.id.action_invite_members);
        assertEquals(buyers, started(activity, com.tornevel.flow.teams.invites.InviteActivity.class).getLongExtra("team_id_key", -1));
        row(activity, buyersRow).findViewById(R.id.optionsButton).performClick();
        pick(R.id.action_add_homes);
        assertEquals(buyers, started(activity, com.tornevel.flow.add_houses.AddHousesActivity.class).getLongExtra("TEAM_ID", -1));

        row(activity, 1 - buyersRow).findViewById(R.id.optionsButton).performClick();
        pick(R.id.action_edit_home);
        // Edit home on the sellers row opens amenities for the team's first house, as read back
        // from the server.
        long house = loop.server.team("Lee home").getAsJsonArray("houses_ids").get(0).getAsLong();
        assertEquals(house, started(activity, com.tornevel.flow.amenities.AddAmenitiesActivity.class).getLongExtra("id", -1));

        row(activity, buyersRow).findViewById(R.id.optionsButton).performClick();
        pick(R.id.action_archive_team);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Archiving goes through the confirm dialog's archive button. The list then drops to the
        // sellers team alone, and the server marks the buyers team archived.
        confirm.findViewById(R.id.archive_team).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Loop.shown(row(activity, 0), "Lee home") != null);
        assertTrue(loop.server.team("Ortiz family").get("archived").getAsBoolean());
    }

    @Test
    public void theHousesOpenEditAmenitiesShowTheListingAndArchive() {
        TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        TeamsDashboardActivity activity = dashboard(1);
        activity.findViewById(R.id.houses_item).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the adapter has been swapped for a HouseListAdapter holding five houses.
        idleUntil(() -> list.getAdapter() instanceof HouseListAdapter && list.getAdapter().getItemCount() == 5);
        House house = ((HouseListAdapter) list.getAdapter()).getHouses().get(0);
        assertTrue(Loop.shown(row(activity, 0), house.getAddress()) != null);

        row(activity, 0).performClick();
        // A tap opens home details with the house id under ID, and the long presses below open the
        // house menu.
        assertEquals(house.getId().longValue(), started(activity, com.tornevel.flow.homes.HomeDetailsActivity.class).getLongExtra("ID", -1));
        row(activity, 0).performLongClick();
        pick(R.id.action_edit_home_details);
        assertEquals(house.getId().longValue(), started(activity, com.tornevel.flow.amenities.AddAmenitiesActivity.class).getLongExtra("id", -1));
        row(activity, 0).performLongClick();
        pick(R.id.action_view_web_listing);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The web listing opens an ACTION_VIEW intent whose data is the listing base followed by
        // the house id.
        assertEquals("https://listings.example/" + house.getId(), web.getDataString());

        row(activity, 0).performLongClick();
        pick(R.id.action_archive_home);
        // Archiving drops the list to four, and the agent's house list from the server must agree.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(4, await(new HouseRepository(loop.context).getMyHouses("", 1)).size());

        // houses added to an emptied list take the placeholder's place
        HouseListAdapter adapter = (HouseListAdapter) list.getAdapter();
        java.util.List<House> left = new java.util.ArrayList<>(adapter.getHouses());
        // Clearing the adapter and laying it out once lets the empty list show its placeholder.
        // After the houses are added back, the fourth one must show at position 3.
        adapter.clearHouses();
        row(activity, 0);
        adapter.addHouses(left);
        assertTrue(Loop.shown(row(activity, 3), left.get(3).getAddress()) != null);
    }

    @Test
    public void contactUsMailsSupportWithTheChosenSubject() {
        TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        TeamsDashboardActivity activity = dashboard(1);
        activity.findViewById(R.id.contact_us_item).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        String subject = activity.getResources().getStringArray(R.array.contact_us_items)[0];
        // The first dialog item is clicked, and its subject must equal the first string in
        // contact_us_items.
        dialog.getListView().performItemClick(null, 0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail intent is wrapped in a chooser's EXTRA_INTENT. It must be a mailto
        // ACTION_SENDTO to the support address, carrying that subject.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@tourhub.example", mail.getData().getSchemeSpecificPart());
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aTourMenuAddsATourDateShownOnItsRowAndArchivesTheHouse() {
        long teamId = TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        ActivityController<BuyersTeamDetailsActivity> screen = Robolectric.buildActivity(BuyersTeamDetailsActivity.class,
                BuyersTeamDetailsActivity.Companion.createIntent(loop.context, teamId)).setup();
        BuyersTeamDetailsActivity details = screen.get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // The details list holds three items. Row 1 is the tour row, which shows the add-tour-date
        // text before any date is set, with its drag bar hidden.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        idleUntil(() -> Loop.shown(row(details, 1), details.getString(R.string.add_tour_Date)) != null);
        assertEquals(View.GONE, row(details, 1).findViewById(R.id.leftDragBarImage).getVisibility());

        reach(row(details, 1).findViewById(R.id.ivOptions)).performClick();
        pick(R.id.action_add_tour_date);
        AddTourDateActivity date = Robolectric.buildActivity(AddTourDateActivity.class, started(details, AddTourDateActivity.class)).setup().get();
        idleUntil(() -> date.findViewById(R.id.date_picker) != null);
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2026, 11, 20);
        shadowOf(date).clickMenuItem(R.id.action_done);
        idleUntil(date::isFinishing);
        // Pausing and resuming the details screen after the date screen finishes lets the row pick
        // up the new date.
        screen.pause().resume();
        idleUntil(() -> Loop.shownContaining(row(details, 1), "Dec 20, 2026") != null);

        row(details, 1).findViewById(R.id.ivOptions).performClick();
        pick(R.id.action_archive_home);
        // Once the house is archived, the row no longer has an options button, and the team's
        // houses_ids on the server is empty.
        idleUntil(() -> row(details, 1).findViewById(R.id.ivOptions) == null);
        assertEquals(0, loop.server.team("Ortiz family").getAsJsonArray("houses_ids").size());
    }
}
