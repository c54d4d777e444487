package com.tornevel.flow.teams;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.data.model.Team;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.session.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Single;
import server.StandInServer;

/** The stand-in server for the teams screens' tests, a wait on the main looper and a look-up of shown text. */
final class Loopback {
    static final String AGENT = "agent@tornevel.test";
    final StandInServer server;
    final Context context = context();

    Loopback() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefsManager.getInstance(context).setToken(null);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    void stop() {
        System.clearProperty("tornevel.api.baseUrl");
        server.stop();
    }

    static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    static <T> T await(Observable<T> observable) {
        return await(observable.last().toSingle());
    }

    static <T> T await(Single<T> single) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        single.subscribe(value -> result.set(new Object[] {value}), error -> result.set(new Object[] {null, error}));
        idleUntil(() -> result.get() != null);
        if (result.get().length > 1) throw new AssertionError((Throwable) result.get()[1]);
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    /** Signs the seeded agent in and creates a team of the given type with the first of the agent's houses. */
    long agentTeam(String name, String type) {
        await(new AuthRepository(context).login(AGENT, "1234"));
        Team team = new Team();
        team.setName(name);
        team.setType(type);
        team.setHousesIds(new long[] {firstHouseId()});
        return await(new TeamRepository(context).createTeam(team)).getTeamId();
    }

    long firstHouseId() {
        return await(new com.tornevel.data.source.houses.HouseRepository(context).getHouses(-1L, "", 0)).get(0).getId();
    }

    /** Lays the list out tall enough for its rows and gives the row at this position. */
    static View row(RecyclerView list, int position) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            if (pass == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list.getChildAt(position);
    }

    /** Drags the row to the left across the list's width, as a finger swiping it away. */
    static void swipeLeft(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 470, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 470 - i * 48, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, -10, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view under root that shows exactly this text, or null. */
    static View shown(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(android.app.Activity activity, int text) {
        return shown(activity.getWindow().getDecorView(), activity.getString(text)) != null;
    }
}
