/*
 * Drives a buyers team from its details screen to the rating screen and then through finishing the
 * tour, and finally reads the tour back from the remote source to check what was stored.
 * TeamsDashboardTest.agentTeam supplies the team and the Loop supplies the context. The ids
 * carried on the rating intent are reused to build the finish intent, which ties both screens to
 * the same tour and feedback.
 */
package com.tornevel.flow.rating;

import static com.tornevel.flow.auth.Loop.await;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static com.tornevel.flow.auth.Loop.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tornevel.R;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.HouseTour;
import com.tornevel.data.source.tours.ToursRemoteDataSource;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.teams.dashboard.TeamsDashboardTest;
import com.tornevel.flow.teams.details.buyers.BuyersTeamDetailsActivity;
import com.tornevel.flow.tours.FinishTourActivity;
import com.tornevel.flow.tours.FinishTourIntentFactory;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A buyers team's "begin tour" opens the rating screen for a new feedback; finishing the tour with "like" reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class TourFeedbackTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so each test runs with its own loop.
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

    /**
     * Scans the tour's feedbacks for the matching id. When none matches, it fails the test with an
     * AssertionError instead of returning null.
     */
    private static Feedback feedbackOf(HouseTour tour, long feedbackId) {
        for (Feedback feedback : tour.getFeedbacks()) if (feedback.getId() == feedbackId) return feedback;
        throw new AssertionError("no feedback " + feedbackId);
    }

    @Test
    public void beginTourOpensTheRatingAndFinishingSendsTheStatus() {
        long teamId = TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        BuyersTeamDetailsActivity details = Robolectric.buildActivity(BuyersTeamDetailsActivity.class,
                BuyersTeamDetailsActivity.Companion.createIntent(loop.context, teamId)).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // The test goes on only once the adapter exists and holds three items, because the row at
        // position 1 is used next.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Ortiz family", ((android.support.v7.widget.Toolbar) details.findViewById(R.id.toolbar)).getTitle().toString());
        reach(list);
        // reach is applied to the list before the view holder at position 1 is looked up and its
        // begin-tour button clicked.
        reach(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnBeginTour)).performClick();
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent rate = shadowOf(details).getNextStartedActivity();
        assertEquals(RatingsActivity.class.getName(), rate.getComponent().getClassName());
        // -1 is the default returned when an extra is missing. The ids read here feed the finish
        // intent below.
        long tourId = rate.getLongExtra("tour_id", -1);
        long feedbackId = rate.getLongExtra("feedback_id", -1);
        assertEquals(teamId, rate.getLongExtra("team_id", -1));

        // The finish screen is built directly from the rating intent's ids, not launched from the
        // rating screen.
        Intent finish = FinishTourIntentFactory.INSTANCE.buildIntent(loop.context, tourId, teamId, feedbackId);
        FinishTourActivity finishing = Robolectric.buildActivity(FinishTourActivity.class, finish).setup().get();
        // The like button is clicked only once it reports itself enabled.
        idleUntil(() -> finishing.findViewById(R.id.likeButton).isEnabled());
        finishing.findViewById(R.id.likeButton).performClick();
        idleUntil(() -> shadowOf(finishing).peekNextStartedActivity() != null);
        Intent back = shadowOf(finishing).getNextStartedActivity();
        assertEquals(BuyersTeamDetailsActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP on the return intent means the details screen is returned to by
        // clearing the screens above it, not started again on top.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A separate ToursRemoteDataSource, initialized with the loop's context, reads the tour,
        // so the check covers what the server kept rather than what the screen shows.
        ToursRemoteDataSource server = new ToursRemoteDataSource();
        server.initialize(loop.context);
        Feedback sent = feedbackOf(await(server.getTour(tourId)), feedbackId);
        assertEquals("like", sent.getStatus());
    }
}
