/*
 * Starts the app under Robolectric from the manifest's launcher intent and prints every screen it
 * reaches with its visible texts. A Loop is created before the test and stopped after it. start()
 * builds the launcher activity and prints it, then advances the main looper by the
 * splash_screen_duration resource so the splash's delayed start runs. It then builds whichever
 * activity the splash started, prints it and checks that it is StartActivity. texts walks the view
 * tree depth first and gathers the non-empty text of visible views.
 */
package com.tornevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.auth.StartActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): the stand-in server on loopback, the
 * manifest's launcher started as Android would, and each screen it leads to printed with its
 * visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private Loop loop;

    @Before
    public void setUp() throws Exception {
        loop = new Loop();
    }

    @After
    public void tearDown() {
        loop.stop();
    }

    private static void texts(View view, List<String> out) {
        // Returning here skips a hidden view's whole subtree, so no text inside a hidden or gone
        // group is printed, even from children marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void print(Activity activity) {
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : shown) System.out.println("  " + text);
    }

    @Test
    public void start() {
        System.out.println("Stand-in server: " + loop.server.baseUrl());
        Intent main = Loop.launcher(loop.context);
        Activity splash = Robolectric.buildActivity(launcherClass(main), main).setup().get();
        print(splash);
        // Only work due within exactly this duration runs. The splash must start its next activity
        // by then, or getNextStartedActivity below gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(loop.context.getResources().getInteger(R.integer.splash_screen_duration)));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity start = Robolectric.buildActivity(launcherClass(next), next).setup().get();
        print(start);
        assertEquals(StartActivity.class, start.getClass());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            // The intent must name an explicit component. A class name that does not load fails
            // the test as an AssertionError instead of a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
