/*
 * Tests the sellers team details screen against a fresh Loop per test, with
 * TeamsDashboardTest.agentTeam first signing in the agent and creating a "Sellers" team. open
 * builds the activity from the navigator's intent and keeps its controller so a test can later
 * drive the lifecycle. tab finds a tab's root view by fragment class. The feedback test builds its
 * server state by switching sign-ins: invite and sign up a second user, accept and give feedback
 * as that user, then sign back in as the agent before opening the screen.
 */
package com.tornevel.flow.teams.details;

import static com.tornevel.flow.auth.Loop.await;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static com.tornevel.flow.auth.Loop.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.api.request.InvitationRequest;
import com.tornevel.api.request.RoomFeedbackRequest;
import com.tornevel.data.model.House;
import com.tornevel.data.source.feedback.FeedbackRepository;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.teams.dashboard.TeamsDashboardTest;
import com.tornevel.flow.teams.details.sellers.SellersTeamDetailsActivity;
import com.tornevel.flow.teams.details.sellers.our_home.OurHomeFragment;
import com.tornevel.flow.teams.details.sellers.tours.ToursFragment;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A sellers team opens on its two tabs, "our home" and the tours, built from the team the server sends. */
@RunWith(RobolectricTestRunner.class)
public class SellersTeamDetailsTest {
    private Loop loop;

    @Before
    public void setUp() throws Exception {
        loop = new Loop();
    }

    @After
    public void tearDown() {
        loop.stop();
    }

    /**
     * Holds the controller of the last activity built by open; the feedback test uses it to close
     * the screen.
     */
    private ActivityController<SellersTeamDetailsActivity> controller;

    private SellersTeamDetailsActivity open(long teamId) {
        controller = Robolectric.buildActivity(SellersTeamDetailsActivity.class,
                SellersTeamDetailsActivity.Companion.getNavigator().createIntent(loop.context, teamId)).setup();
        SellersTeamDetailsActivity activity = controller.get();
        ViewPager pages = activity.findViewById(R.id.viewPager);
        // The pager is ready once it has an adapter and more than one child page, that is, both
        // tabs exist.
        idleUntil(() -> pages.getAdapter() != null && pages.getChildCount() > 1);
        return activity;
    }

    private static View tab(SellersTeamDetailsActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the requested class wins; its view can be null if it has not
            // been created yet.
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void theTeamOpensOnOurHomeAndTours() {
        long teamId = TeamsDashboardTest.agentTeam(loop, "Lee home", "Sellers");
        // The first house of the same query agentTeam used, so it is the team's house.
        House house = await(new HouseRepository(loop.context).getHouses(-1L, "", 0)).get(0);
        SellersTeamDetailsActivity activity = open(teamId);
        View card = tab(activity, OurHomeFragment.class).findViewById(R.id.house_item);
        // The card fills in asynchronously; the house address appearing on it marks it as loaded.
        idleUntil(() -> Loop.shown(card, house.getAddress()) != null);
        // The begin-tour button on this card stays hidden.
        assertFalse(card.findViewById(R.id.btnBeginTour).isShown());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_our_home), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_tours), tabs.getTabAt(1).getText().toString());
        // The toolbar title is the team's name as given to agentTeam.
        assertEquals("Lee home", ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        reach(card);
        reach(tab(activity, OurHomeFragment.class).findViewById(R.id.inviteButton));
    }

    @Test
    public void theToursTabShowsTheUnreadFeedbackThenMarksItRead() {
        long teamId = TeamsDashboardTest.agentTeam(loop, "Lee home", "Sellers");
        // Feedback below is given on the first tour in the team's history.
        long tourId = await(new TeamRepository(loop.context).getTourHistory(teamId)).get(0).getId();
        InvitationRepository invitations = new InvitationRepository(loop.context);
        // Invites one address, with the second list empty.
        await(invitations.createInvitation(new InvitationRequest(teamId, List.of("hal@example.com"), List.of())));
        AuthRepository auth = new AuthRepository(loop.context);
        // The new account uses the invited address, so the invitation belongs to it once it signs
        // in.
        await(auth.signUp("5125550166", "4321", "hal@example.com", "Hal", "1990-01-31", null));
        await(auth.login("hal@example.com", "4321"));
        // Signed in as the new user, the first invitation listed is accepted.
        await(invitations.acceptInvitation(await(invitations.getInvitations()).get(0).getId()));
        FeedbackRepository feedbacks = new FeedbackRepository(loop.context);
        // beginFeedback returns the feedback whose id the update then fills with a "like" and an
        // empty list.
        await(feedbacks.updateFeedback(await(feedbacks.beginFeedback(tourId)).getId(), new RoomFeedbackRequest("like", List.of())));
        // Back to the agent, so the screen below opens as the team's agent.
        await(auth.login(Loop.AGENT, "1234"));

        View tours = tab(open(teamId), ToursFragment.class);
        View banner = tours.findViewById(R.id.included_notification);
        idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        // One feedback was given, so the banner counts one.
        assertEquals("1", ((TextView) banner.findViewById(R.id.totalView)).getText().toString());
        // Opening the tab marks the feedback read; a null flag keeps the wait going, as only FALSE
        // passes.
        idleUntil(() -> Boolean.FALSE.equals(await(new TeamRepository(loop.context).getTeam(teamId)).getHasUnreadFeedbacks()));
        // one label a range that ToursPresenter queries: all, the last day, week, month, 3 and 6 months
        assertEquals(6, ((Spinner) tours.findViewById(R.id.filter_reviews)).getAdapter().getCount());

        // closing the screen lets the tab's presenter go
        ToursFragment fragment = (ToursFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(ToursFragment.class::isInstance).findFirst().get();
        // The lifecycle is wound down in Android's order; the fragment was taken out beforehand so
        // its presenter can be checked afterwards.
        controller.pause().stop().destroy();
        assertNull(fragment.getPresenter().getView());
    }

    @Test
    public void ourHomeLoadsItsCoverFromTheHomesPhoto() {
        ImageView cover = tab(open(TeamsDashboardTest.agentTeam(loop, "Lee home", "Sellers")), OurHomeFragment.class)
                .findViewById(R.id.backgroundImage);
        // Each round of the wait advances the looper another 100 ms until the cover has a
        // drawable.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso delivers its batch after a delay
            return cover.getDrawable() != null;
        });
    }
}
