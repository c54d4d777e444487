/*
 * Sets up a buyers team with a begun and submitted feedback for its first tour, then opens
 * RatingsActivity for it. The tests step the paused main looper until the UI and repository work
 * has landed. The first test places two room features as bubbles on the first room's RatingView,
 * one on each half, and presses Done. It then follows FinishTourActivity back to the team details
 * and checks the liked and disliked features both locally and on the server. The second test
 * answers the camera intent by writing a JPEG where the FileProvider Uri points, then checks that
 * the server's feedback for the shown room and the on-screen counter each hold one photo.
 */
package com.tornevel.flow.rating;

import static com.tornevel.flow.auth.Loop.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.Bubble;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.HouseTour;
import com.tornevel.data.model.RoomFeature;
import com.tornevel.data.model.Room;
import com.tornevel.data.model.RoomFeedback;
import com.tornevel.data.source.feedback.FeedbackRepository;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.tours.ToursRepository;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.teams.dashboard.TeamsDashboardTest;
import com.tornevel.flow.teams.details.buyers.BuyersTeamDetailsActivity;
import com.tornevel.flow.tours.FinishTourActivity;
import com.tornevel.ui.widget.SnapRecyclerView;
import com.tornevel.ui.widget.bubbles.ratings.RatingView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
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
import org.robolectric.shadows.ShadowChoreographer;

/** Rating a room: the bubbles on the like half go to the feedback as liked, the others as disliked; Done opens the finish screen, whose "like" is accepted and leads back to the team. */
@RunWith(RobolectricTestRunner.class)
public class RatingsTest {
    private Loop loop;

    @Before
    public void setUp() throws Exception {
        loop = new Loop();
        // The rating page re-lays itself out on every layout pass: frames are stepped, not run until idle.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The cache is cleared before the test too, in case an earlier test left roots pointing at
        // its own folder.
        forgetFileProviderRoots();
    }

    @After
    public void tearDown() throws Exception {
        // Choreographer settings are static, so they are reset for whatever test runs next.
        ShadowChoreographer.setPaused(false);
        loop.stop();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots it has read in a static cache, but each Robolectric test has its own files folder. */
    private static void forgetFileProviderRoots() throws Exception {
        // The field is static, so get takes null. Its map is cleared so the next lookup reads the
        // roots again for the current files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs at most 500 rounds. Each round idles 20 ms of main-looper time and sleeps 10 ms of real
     * time so work on other threads can finish, which caps a wait at 10 s of looper time. When the
     * cap is hit it returns quietly and leaves the following assertion to fail.
     */
    private static void stepUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Builds a tour carrying only the id, which is all that submitFeedback is given about the tour
     * here.
     */
    private static HouseTour tourOf(long id) {
        HouseTour tour = new HouseTour();
        tour.setId(id);
        return tour;
    }

    @Test
    public void likedAndDislikedBubblesReachTheFeedbackAndDoneOpensTheFinish() {
        long teamId = TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        long tourId = await(new TeamRepository(loop.context).getTeam(teamId)).getTours().get(0).getId();
        Feedback begun = await(new FeedbackRepository(loop.context).beginFeedback(tourId));
        await(new ToursRepository(loop.context).submitFeedback(teamId, tourOf(tourId), begun).toObservable().defaultIfEmpty(null));

        RatingsActivity rating = Robolectric.buildActivity(RatingsActivity.class,
                RatingsIntentFactory.INSTANCE.createIntent(loop.context, tourId, teamId, begun.getId())).setup().get();
        ViewPager pages = rating.findViewById(R.id.viewPager);
        // The pager's first page is read only once the adapter is set and a child exists.
        stepUntil(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        RatingView room = (RatingView) pages.getChildAt(0);
        List<RoomFeature> roomFeatures = await(new HouseRepository(loop.context).getRooms()).get(0).getFeaturesValue();
        List<Bubble> features = new ArrayList<>();
        // Each bubble is built from a feature's title and id at position 0,0; only the first two
        // features of the first room are used.
        for (RoomFeature feature : roomFeatures.subList(0, 2)) features.add(new Bubble(feature.getTitleValue(), 0f, 0f, null, null, false, feature.getIdValue()));
        // The bottom half is the like half: the first feature must come back liked and the second
        // disliked.
        room.setBottomBubbles(features.subList(0, 1));
        room.setTopBubbles(features.subList(1, 2));

        shadowOf(rating).clickMenuItem(R.id.action_done);
        stepUntil(() -> shadowOf(rating).peekNextStartedActivity() != null);
        Intent finish = shadowOf(rating).getNextStartedActivity();
        assertEquals(FinishTourActivity.class.getName(), finish.getComponent().getClassName());
        // The -1 default makes a missing FEEDBACK_ID fail instead of matching.
        assertEquals(begun.getId(), finish.getLongExtra("FEEDBACK_ID", -1));

        RoomFeedback rated = null;
        // Picks, among the tour's feedbacks, the begun one that has room feedbacks. If none
        // qualifies, rated stays null and the next line throws.
        for (Feedback feedback : await(new ToursRepository(loop.context).getTour(tourId)).getFeedbacks()) {
            if (feedback.getId() == begun.getId() && !feedback.getRoomFeedbacks().isEmpty()) rated = feedback.getRoomFeedbacks().get(0);
        }
        // The feature id travels in the timestamp field of the liked and disliked entries.
        assertEquals(features.get(0).getId(), rated.getLikedFeaturesValue().get(0).getTimestamp());
        assertEquals(features.get(1).getId(), rated.getDislikedFeaturesValue().get(0).getTimestamp());

        FinishTourActivity finishing = Robolectric.buildActivity(FinishTourActivity.class, finish).setup().get();
        // Non-empty text on the notes button marks the finish screen as loaded before like is
        // clicked.
        stepUntil(() -> ((TextView) finishing.findViewById(R.id.btnNotes)).getText().length() > 0);
        finishing.findViewById(R.id.likeButton).performClick();
        stepUntil(() -> shadowOf(finishing).peekNextStartedActivity() != null);
        assertEquals(BuyersTeamDetailsActivity.class.getName(), shadowOf(finishing).getNextStartedActivity().getComponent().getClassName());

        // the server holds the room's liked and disliked features
        AtomicReference<List<HouseTour>> history = new AtomicReference<>();
        // The subscription may deliver on another thread, so the list is handed over through an
        // AtomicReference. An error is printed and leaves the reference null, so the wait runs
        // out.
        new TeamRepository(loop.context).getTourHistory(teamId).subscribe(history::set, Throwable::printStackTrace);
        stepUntil(() -> history.get() != null);
        RoomFeedback sent = history.get().get(0).getFeedbacks().get(0).getRoomFeedbacks().get(0);
        assertEquals(features.get(0).getId(), sent.getLikedFeaturesValue().get(0).getTimestamp());
        assertEquals(features.get(1).getId(), sent.getDislikedFeaturesValue().get(0).getTimestamp());
    }

    @Test
    public void aPhotoFromTheCameraReachesTheFeedbackOfTheShownRoom() throws Exception {
        long teamId = TeamsDashboardTest.agentTeam(loop, "Ortiz family", "Buyers");
        long tourId = await(new TeamRepository(loop.context).getTeam(teamId)).getTours().get(0).getId();
        Feedback begun = await(new FeedbackRepository(loop.context).beginFeedback(tourId));
        await(new ToursRepository(loop.context).submitFeedback(teamId, tourOf(tourId), begun).toObservable().defaultIfEmpty(null));
        RatingsActivity rating = Robolectric.buildActivity(RatingsActivity.class,
                RatingsIntentFactory.INSTANCE.createIntent(loop.context, tourId, teamId, begun.getId())).setup().get();
        SnapRecyclerView strip = rating.findViewById(R.id.recycler_view);
        stepUntil(() -> ((ViewPager) rating.findViewById(R.id.viewPager)).getChildCount() > 0 && strip.getSelectedText() != null);
        // Finds the repository room whose title matches the strip's selected text; the id stays -1
        // if none matches.
        long roomId = -1;
        for (Room room : await(new HouseRepository(loop.context).getRooms())) {
            if (room.getTitleValue().equals(strip.getSelectedText())) roomId = room.getIdValue();
        }

        // Storage permissions are granted before the tap, and the next started activity is then
        // expected to be the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rating.findViewById(R.id.counter_photos).findViewById(R.id.button).performClick();
        stepUntil(() -> shadowOf(rating).peekNextStartedActivity() != null);
        Intent camera = shadowOf(rating).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.tornevel.provider", output.getAuthority());
        // The test plays the camera's part: it writes a 40×30 JPEG at quality 90 into the app's
        // external Pictures folder. The file is named after the Uri's last path segment, the file
        // the provider Uri is expected to name.
        File shot = new File(loop.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data Intent is passed, as the photo is already at the EXTRA_OUTPUT location.
        shadowOf(rating).receiveResult(camera, Activity.RESULT_OK, null);

        // the photo is in the server's feedback for the shown room, and the room's photos counter shows it
        long shownRoom = roomId;
        JsonObject[] shown = new JsonObject[1];
        stepUntil(() -> {
            for (JsonElement room : loop.server.feedback(begun.getId()).getAsJsonArray("room_feedbacks")) {
                // Room feedback entries are matched to the shown room by their "id" field.
                if (room.getAsJsonObject().get("id").getAsLong() == shownRoom) shown[0] = room.getAsJsonObject();
            }
            return shown[0] != null && shown[0].getAsJsonArray("photos").size() > 0;
        });
        // Exactly one photo is stored, not more, once the wait has seen at least one.
        assertEquals(1, shown[0].getAsJsonArray("photos").size());
        TextView count = rating.findViewById(R.id.counter_photos).findViewById(R.id.countText);
        stepUntil(() -> "1".equals(count.getText().toString()));
        assertEquals("1", count.getText().toString());
    }
}
