/*
 * Starts a fresh Loop for each test, whose server records push tokens per user. Each test then
 * creates FcmInstanceIdListener through Robolectric and calls onTokenRefresh. One test signs in
 * first and waits until the token FirebaseInstanceId reports is stored for that user. The other
 * skips sign-in and expects only a Crashlytics log line, with no stored token.
 */
package com.tornevel.flow.notifications;

import static com.tornevel.flow.auth.Loop.idleUntil;
import static org.junit.Assert.assertEquals;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.auth.Loop;
import com.tornevel.session.PrefsManager;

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
    private static final String AGENT = Loop.AGENT;
    private Loop loop;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        loop = new Loop();
        server = loop.server;
    }

    /**
     * Stops the loop so each test's server ends with its test.
     */
    @After
    public void tearDown() {
        loop.stop();
    }

    @Test
    public void signedInUsersTokenReachesTheServer() throws Exception {
        new AuthRepository(RuntimeEnvironment.getApplication()).login(AGENT, "1234").subscribe();
        // The refresh is triggered only after login has stored a session token, so it runs as the
        // signed-in user.
        idleUntil(() -> PrefsManager.getInstance(RuntimeEnvironment.getApplication()).getToken() != null);

        Robolectric.buildService(FcmInstanceIdListener.class).create().get().onTokenRefresh();

        String token = FirebaseInstanceId.getInstance().getToken();
        idleUntil(() -> token.equals(server.pushToken(AGENT)));
    }

    @Test
    public void refusedRegistrationIsOnlyLogged() throws Exception {
        // Counts the earlier log lines so only lines written after this refresh are searched.
        int logged = Crashlytics.getLogs().size();
        Robolectric.buildService(FcmInstanceIdListener.class).create().get().onTokenRefresh();

        idleUntil(() -> Crashlytics.getLogs().stream().skip(logged).anyMatch(line -> line.contains("sign in or sign up")));
        assertEquals(null, server.pushToken(AGENT));
    }
}
