/*
 * Shared helpers for the auth screen tests. Constructing a Loop starts a server, points the
 * tornevel.api.baseUrl property at it, deletes the default Realm and clears the stored token; stop
 * clears the property and stops the server, so tests create one in @Before and stop it in @After.
 * The static methods build the launcher Intent, wait on the main looper with a 10 s bound, take
 * results out of Rx types, search view trees for text and check that a view is reachable on a
 * phone-sized layout.
 */
package com.tornevel.flow.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.session.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Single;
import server.StandInServer;

/** The stand-in server on loopback for the screens' tests, a bounded wait on the main looper and a look-up of shown text. */
public final class Loop {
    /**
     * Email of the agent account the tests sign in with; each test pairs it with the PIN it needs.
     */
    public static final String AGENT = "agent@tornevel.test";
    public final StandInServer server;
    public final Context context = RuntimeEnvironment.getApplication();

    /**
     * The property is set before any repository is made; the Realm and token resets make each test
     * begin signed out with nothing cached.
     */
    public Loop() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefsManager.getInstance(context).setToken(null);
    }

    public void stop() {
        System.clearProperty("tornevel.api.baseUrl");
        server.stop();
    }

    /** The Intent Android sends to the manifest's launcher activity. */
    public static Intent launcher(Context context) {
        // Asks the package manager for activities in this package that handle MAIN with the
        // LAUNCHER category; with none found the bare Intent is returned, otherwise it is pointed
        // at the first match's class.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        return context.getPackageManager().queryIntentActivities(main, 0).isEmpty()
                ? main : main.setClassName(context, context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
    }

    /**
     * With a condition that is already true, this just idles the main looper once more; tests use
     * that to let posted work run.
     */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the loop, so work posted just before the last check still runs
        // before the final assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /**
     * Waits for the last item the Observable emits; an Observable that completes empty makes
     * last() fail, which await rethrows as an AssertionError.
     */
    public static <T> T await(Observable<T> observable) {
        return await(observable.last().toSingle());
    }

    /**
     * A one-element array is a value and a two-element array is null plus the error, so a null
     * value still counts as an answer.
     */
    public static <T> T await(Single<T> single) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        single.subscribe(value -> result.set(new Object[] {value}), error -> result.set(new Object[] {null, error}));
        idleUntil(() -> result.get() != null);
        if (result.get().length > 1) throw new AssertionError((Throwable) result.get()[1]);
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    /** The text view under root whose text contains this part, or null. */
    public static View shownContaining(View root, String part) {
        // Depth-first, so the first match in child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownContaining(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view under root that shows exactly this text, or null. */
    public static View shown(View root, String text) {
        // contentEquals compares against the CharSequence as it is, so styled text matches by its
        // characters alone.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view, once its screen is laid out at a phone's size (720x1280) and scrolled to it, if a user sees it there with a size. */
    public static View reach(View view) {
        View screen = view.getRootView();
        // The whole window is measured and laid out at exactly 720x1280 before any position is
        // read.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        // Asks scrolling parents to bring the view's whole rect into view at once, without
        // animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Walks up to the root, moving the visible rect into each parent's coordinates, less the
        // parent's scroll, and clipping it to the parent's bounds. For example, a 100x50 view at
        // top 1300 in an unscrolled 1280-high parent clips to an empty rect, and the walk stops.
        for (View child = view; child != screen && !seen.isEmpty(); child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            seen.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (!seen.intersect(0, 0, parent.getWidth(), parent.getHeight())) seen.setEmpty();
        }
        // Passes only when the view and its ancestors are shown and part of it is left after
        // clipping.
        assertTrue(view + " is out of a user's reach", view.isShown() && !seen.isEmpty());
        return view;
    }
}
