package com.tornevel.flow.teams;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.data.model.Team;
import com.tornevel.data.source.realm.TeamRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.session.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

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
    final Context context = RuntimeEnvironment.getApplication();

    Loopback() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefsManager.getInstance(context).setToken(null);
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
