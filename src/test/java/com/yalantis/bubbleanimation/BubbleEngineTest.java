package com.yalantis.bubbleanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.data.model.Amenity;
import com.yalantis.bubbleanimation.gl.BubbleRenderer;
import com.yalantis.bubbleanimation.gl.BubbleView;
import com.yalantis.bubbleanimation.listener.BubbleAnimationListener;
import com.yalantis.bubbleanimation.model.BubbleItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bubble field on a 1000 x 800 view: two bubbles sit in one row at x 400 and 600 (y 400),
 * one bubble alone at the centre; a bubble's radius is 85 px.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleEngineTest {
    private BubbleView view;
    private BubbleRenderer renderer;
    private final Amenity pool = new Amenity(1, "Pool", 0);
    private final Amenity garage = new Amenity(2, "Garage", 1);

    @Before
    public void setUp() {
        view = new BubbleView(RuntimeEnvironment.getApplication());
        view.setMeasuredHeight(800);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 800);
        renderer = new BubbleRenderer();
        renderer.init(view);
    }

    @Test
    public void pickFindsTheBubbleUnderThePointAndSelectionMarksOrReturnsIt() {
        renderer.setBubbles(Arrays.<BubbleItem>asList(pool, garage));
        assertEquals("Garage", renderer.pickBubbleId(600, 400));
        assertNull(renderer.pickBubbleId(500, 100));
        assertEquals("Pool", renderer.pickBubbleId(400, 400));
        renderer.setSelection(true);
        assertTrue(pool.isSelected());
        assertFalse(garage.isSelected());
        // Dropped back on the field: the caller takes the picked bubble out, the drop returns it.
        renderer.pickBubbleId(400, 400);
        renderer.removeBubble(pool);
        renderer.setSelection(false);
        assertFalse(pool.isSelected());
        assertEquals("Pool", renderer.pickBubbleId(400, 400));
    }

    @Test
    public void addSkipsATextAlreadyThereAndRemoveTakesTheBubbleOut() {
        renderer.setBubbles(Arrays.<BubbleItem>asList(pool));
        renderer.addBubble(garage);
        renderer.addBubble(new Amenity(3, "Pool", 2));
        assertEquals("Garage", renderer.pickBubbleId(600, 400));
        assertNull(renderer.pickBubbleId(700, 400));
        renderer.removeBubble(pool);
        assertNull(renderer.pickBubbleId(500, 400));
        assertEquals("Garage", renderer.pickBubbleId(600, 400));
    }

    @Test
    public void dragMovesTheFieldAndIdlePullsItBack() {
        renderer.setBubbles(Arrays.<BubbleItem>asList(pool));
        renderer.drag(-100, -50);
        assertEquals("Pool", renderer.pickBubbleId(600, 450));
        assertNull(renderer.pickBubbleId(500, 400));
        renderer.step(1 / 60f);
        assertEquals("Pool", renderer.pickBubbleId(600, 450));
        renderer.setIdle(true);
        for (int i = 0; i < 240; i++) renderer.step(1 / 60f);
        assertEquals("Pool", renderer.pickBubbleId(500, 400));
    }

    @Test
    public void longPressDragsTheBubbleUnderTheFingerIntoTheSelection() {
        List<String> calls = new ArrayList<>();
        view.setListener(new BubbleAnimationListener() {
            @Override public void onOffsetXChanged(float offset) { }
            @Override public void onOffsetYChanged(float offset) { calls.add("offsetY " + offset); }
            @Override public void onDragStarted(BubbleItem model, float x, float y) {
                calls.add("start " + model.getName() + " " + x + "," + y);
            }
            @Override public void onDragged(float x, float y) { calls.add("drag " + x + "," + y); }
            @Override public boolean onDragFinished() { calls.add("end"); return true; }
        });
        view.setBubbles(Arrays.<BubbleItem>asList(pool, garage));
        // A move over 20 px on both axes drags the field and cancels the long press.
        touch(MotionEvent.ACTION_DOWN, 400, 400);
        touch(MotionEvent.ACTION_MOVE, 430, 440);
        idle();
        touch(MotionEvent.ACTION_UP, 430, 440);
        assertTrue(calls.isEmpty());

        touch(MotionEvent.ACTION_DOWN, 630, 440);
        idle();
        touch(MotionEvent.ACTION_MOVE, 700, 100);
        touch(MotionEvent.ACTION_UP, 700, 100);
        assertEquals(Arrays.asList("offsetY 0.0", "start Garage 630.0,440.0", "drag 700.0,100.0", "end"), calls);
        assertTrue(garage.isSelected());
        assertFalse(pool.isSelected());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
}
