/*
 * Drives the teams dashboard through Robolectric against a fresh Loop, which each test gets in
 * setUp and stops in tearDown. The public helper agentTeam signs the agent in and creates a team
 * through the repositories before any screen is built, so the list has something to load;
 * SellersTeamDetailsTest calls it too. Each test builds the activity with setup(), waits with
 * idleUntil for asynchronous results, and reads the screens it launches from the shadow activity's
 * queue of started intents.
 */
package com.tornevel.flow.teams.dashboard;

import static com.tornevel.flow.auth.Loop.AGENT;
import static com.tornevel.flow.auth.Loop.await;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tornevel.R;
import com.tornevel.data.model.Team;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.auth.StartActivity;
import com.tornevel.flow.profile.UserProfileActivity;
import com.tornevel.flow.teams.details.buyers.BuyersTeamDetailsActivity;
import com.tornevel.session.PrefsManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard: the agent's teams, the push token, a team opening its details, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class TeamsDashboardTest {
    /**
     * Replaced before every test, so each test works against its own Loop and its context.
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

    /** Signs the agent in and makes a team of the given type around the agent's first house. */
    public static long agentTeam(Loop loop, String name, String type) {
        // Each call is awaited before the next starts, so the house query and team creation run
        // only after the agent is signed in.
        await(new AuthRepository(loop.context).login(AGENT, "1234"));
        Team team = new Team();
        team.setName(name);
        team.setType(type);
        // Only the first house from the query goes into the team; an empty result fails here with
        // an index error from get(0).
        team.setHousesIds(new long[] {await(new HouseRepository(loop.context).getHouses(-1L, "", 0)).get(0).getId()});
        // The id returned here is what the details intent must carry, as checked in the first
        // test.
        return await(new TeamRepository(loop.context).createTeam(team)).getTeamId();
    }

    @Test
    public void theAgentSeesTheTeamsOpensOneAndLogsOut() {
        long teamId = agentTeam(loop, "Ortiz family", "Buyers");
        // setup() runs the activity through create, start and resume, so the screen starts loading
        // as soon as it is built.
        TeamsDashboardActivity activity = Robolectric.buildActivity(TeamsDashboardActivity.class,
                TeamsDashboardIntentFactory.INSTANCE.createIntent(loop.context)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows arrive asynchronously, so the test waits for both a non-empty adapter and a visible
        // row with the team's name.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && Loop.shown(list, "Ortiz family") != null);
        // The dashboard must have sent this device's Firebase token, which the server holds under
        // the agent.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), loop.server.pushToken(AGENT));
        String noMin = loop.context.getString(R.string.no_min);
        // The row text only has to begin with the no_min string; more text may follow it.
        assertTrue(((TextView) Loop.shownContaining(list, noMin)).getText().toString().startsWith(noMin));
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_create).isVisible());

        // The team made above is expected at position 0, and the click goes to its container view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyersTeamDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the comparison.
        assertEquals(teamId, details.getLongExtra("team_id", -1));

        // Signing out first asks for confirmation; the positive button of the latest dialog
        // confirms it.
        activity.findViewById(R.id.btnSignOut).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in the queue, so the next line can still take it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After logout the saved session token is cleared.
        assertNull(PrefsManager.getInstance(loop.context).getToken());
    }

    @Test
    public void theDrawersPhotoOpensTheOwnProfileAndItsCloseControlClosesIt() {
        await(new AuthRepository(loop.context).login(AGENT, "1234"));
        TeamsDashboardActivity activity = Robolectric.buildActivity(TeamsDashboardActivity.class,
                TeamsDashboardIntentFactory.INSTANCE.createIntent(loop.context)).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Opening without animation leaves the drawer open at once, so its header views can be
        // clicked.
        drawer.openDrawer(GravityCompat.START, false);
        activity.findViewById(R.id.ivPhoto).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.closeDrawerButton).performClick();
        // Closing slides the drawer: each round advances the main looper 20 ms and scrolls as a
        // frame would, for at most 50 rounds (1 s).
        for (int frame = 0; frame < 50 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll(); // as each drawn frame does while the drawer slides
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }
}
