/*
 * Tests AmenitiesView and RatingView by attaching each to a bare Robolectric activity, drawing it
 * once, and feeding it made-up touch events. touch sends an event straight to one view's
 * onTouchEvent, while dispatch goes through dispatchTouchEvent so that parents such as the scroll
 * view see it first. idle advances the main looper 300 ms after each press and release, so delayed
 * pick-ups and animations can run before the next event.
 */
package com.tornevel.ui.widget.bubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.R;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.model.Bubble;
import com.tornevel.ui.widget.bubbles.amenities.AmenitiesView;
import com.tornevel.ui.widget.bubbles.ratings.RatingView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bubble views inflated from their layouts on a 400 x 800 px screen, driven by touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class BubbleViewsTest {
    /**
     * The plain application context, with no theme wrapper.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void amenityBubbleDroppedOnTheFieldStaysAndDraggedUpIsPlacedAndReported() {
        AmenitiesView view = new AmenitiesView(context);
        Amenity pool = new Amenity(1, "Pool", 0);
        List<Integer> reported = new ArrayList<>();
        // Every int the view reports is recorded in order.
        view.setListener(reported::add);
        view.setHighlightedAmenities(Collections.singletonList(pool));
        layout(view);

        // The one bubble sits at the centre of the bubble field; a long press picks it. Dropped
        // back on the field it stays there, unplaced; dragged up over the selected area it is placed.
        View field = view.findViewById(R.id.bubble_view);
        // Centre of the bubble field, where the single bubble sits.
        float x = field.getWidth() / 2f;
        float y = field.getHeight() / 2f;
        touch(field, MotionEvent.ACTION_DOWN, x, y);
        // The pause after the press gives the view time to pick the bubble before it moves.
        idle();
        touch(field, MotionEvent.ACTION_MOVE, x + 30, y + 30);
        touch(field, MotionEvent.ACTION_UP, x + 30, y + 30);
        idle();
        // After a drop back on the field nothing is placed.
        assertTrue(view.getPlacedAmenities().isEmpty());

        touch(field, MotionEvent.ACTION_DOWN, x, y);
        idle();
        // -field.getY() + 40 is 40 px below the top of the whole view, which puts the touch above
        // the field in the field's own coordinates.
        touch(field, MotionEvent.ACTION_MOVE, 100, -field.getY() + 40);
        touch(field, MotionEvent.ACTION_UP, 100, -field.getY() + 40);
        idle();

        // Two reports in all, 0 and then 1.
        assertEquals(Arrays.asList(0, 1), reported);
        assertEquals(Collections.singletonList(pool), view.getPlacedAmenities());
        // Placing the amenity also marks it selected.
        assertTrue(pool.isSelected());
    }

    @Test
    public void featureBubbleDraggedLeftUpIsLikedAndDraggedBackIsUnrated() {
        RatingView view = new RatingView(context);
        List<String> started = new ArrayList<>();
        view.setListener(() -> started.add("drag"));
        List<Bubble> features = new ArrayList<>();
        // Eight features, more than fit across a 400 px screen.
        for (String name : "Sink Oven Bath Deck Yard Roof Pool Attic".split(" ")) features.add(bubble(name));
        view.setBubbles(new ArrayList<>(features));
        layout(view);

        // Bubbles are laid out in name order at 100 px steps (Attic under x 50, Bath under x 150),
        // wider than the screen; the drag goes sideways through the list's scroll view first.
        float top = view.findViewById(R.id.scroll_view).getTop() + 60;
        // Presses Bath at x 150, 60 px into the scroll view.
        dispatch(view, MotionEvent.ACTION_DOWN, 150, top);
        idle();
        dispatch(view, MotionEvent.ACTION_MOVE, 50, top - 10);
        dispatch(view, MotionEvent.ACTION_MOVE, 100, 300);
        dispatch(view, MotionEvent.ACTION_UP, 100, 300);
        idle();

        // The listener fires once per drag that starts.
        assertEquals(Collections.singletonList("drag"), started);
        // The comparison is against a fresh Bath bubble, so it depends on Bubble's equals.
        assertEquals(Collections.singletonList(bubble("Bath")), view.getBottomBubbles());
        assertTrue(view.getTopBubbles().isEmpty());

        // From the like column back down onto the list.
        View likeRating = view.findViewById(R.id.likeRating);
        View liked = likeRating.findViewById(R.id.ratingView);
        Bubble bath = view.getBottomBubbles().get(0);
        // The press lands on the bubble's own stored position inside the like column's rating
        // view.
        touch(liked, MotionEvent.ACTION_DOWN, bath.getX(), bath.getY());
        idle();
        // 100 px below the bottom of the like column, back over the list.
        touch(liked, MotionEvent.ACTION_MOVE, 100, likeRating.getHeight() + 100);
        touch(liked, MotionEvent.ACTION_UP, 100, likeRating.getHeight() + 100);
        idle();

        // The drag back out of the column counts as a second drag start.
        assertEquals(Arrays.asList("drag", "drag"), started);
        assertTrue(view.getBottomBubbles().isEmpty());
    }

    private static Bubble bubble(String name) {
        // A bubble with only a name: zero coordinates, null fields and false.
        return new Bubble(name, 0f, 0f, null, null, false, 0L);
    }

    private static void layout(View view) {
        // A set-up bare activity hosts the view; idling lets its layout pass run.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        idle();
        // Draws once into an off-screen bitmap of the view's size, as a frame would; a view with
        // zero width or height would make createBitmap throw here.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and no meta keys are held.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void dispatch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Dispatching lets parent views intercept the event before the target gets it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void idle() {
        // 300 ms of main-looper time: posted and delayed callbacks due within it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
