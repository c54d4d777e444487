package com.tornevel.flow.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.session.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** FcmInstanceIdListener, built from the manifest, sends a refreshed push token for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    private static final String AGENT = "agent@tornevel.test";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).setToken(null);
    }

    @After
    public void tearDown() {
        System.clearProperty("tornevel.api.baseUrl");
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    @Test
    public void signedInUsersTokenReachesTheServer() throws Exception {
        new AuthRepository(RuntimeEnvironment.getApplication()).login(AGENT, "1234").subscribe();
        waitFor(() -> PrefsManager.getInstance(RuntimeEnvironment.getApplication()).getToken() != null);

        Robolectric.buildService(FcmInstanceIdListener.class).create().get().onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> token.equals(server.pushToken(AGENT)));
    }

    @Test
    public void refusedRegistrationIsOnlyLogged() throws Exception {
        int logged = Crashlytics.getLogs().size();
        Robolectric.buildService(FcmInstanceIdListener.class).create().get().onTokenRefresh();

        waitFor(() -> Crashlytics.getLogs().stream().skip(logged).anyMatch(line -> line.contains("sign in or sign up")));
        assertEquals(null, server.pushToken(AGENT));
    }
}
