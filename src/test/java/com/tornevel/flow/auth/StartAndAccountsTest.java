/*
 * Drives the entry screens under Robolectric, each test on a fresh Loop. It covers the splash
 * routed by whether a token is stored, the start and user-type screens passing the sign-in flag
 * on, sign in with input checks and server errors, the PIN reset dialog, and sign up with its PIN
 * match and a duplicate email. Each screen is built from the Intent the previous one started and
 * read with next. Server-side effects are checked through the server's account and mailedPin
 * lookups.
 */
package com.tornevel.flow.auth;

import static com.tornevel.flow.auth.Loop.AGENT;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static com.tornevel.flow.auth.Loop.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.properties.PropertiesActivity;
import com.tornevel.flow.registration.RegistrationActivity;
import com.tornevel.flow.registration.RegistrationIntents;
import com.tornevel.flow.splash.SplashActivity;
import com.tornevel.flow.teams.dashboard.TeamsDashboardActivity;
import com.tornevel.session.PrefsManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher, the start screen, choosing the user type, sign in, the PIN reset and sign up, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountsTest {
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
     * Pops the next started Intent and returns its class name, or null when none was started; each
     * call consumes one Intent.
     */
    static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Clicks the first clickable span in the text, for links set inside a TextView rather than as
     * separate views; it throws when the text has no span.
     */
    static void clickLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    /**
     * Message of the latest shown dialog, or null when no dialog was shown or it has no standard
     * message view.
     */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void splashOpensTheStartScreenWithoutAUserAndTheDashboardWithOne() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, Loop.launcher(loop.context)).setup().get();
        // The condition is already true, so this only idles the looper once.
        idleUntil(() -> true);
        assertNull(next(splash));
        // Nothing is started at first; only after 1.5 s of looper time does the start screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(StartActivity.class.getName(), next(splash));
        // Back from the start screen must not return to a splash that never moves on.
        ActivityInfo info = loop.context.getPackageManager().getActivityInfo(splash.getComponentName(), 0);
        assertTrue((info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0);

        // With a token stored, the next splash opens the dashboard without the clock being moved
        // on.
        Loop.await(new AuthRepository(loop.context).login(AGENT, "1234"));
        splash = Robolectric.buildActivity(SplashActivity.class, Loop.launcher(loop.context)).setup().get();
        idleUntil(() -> true);
        assertEquals(TeamsDashboardActivity.class.getName(), next(splash));
    }

    @Test
    public void startAndUserTypeLeadToSignUpSignInOrTheAgentsHandOff() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, AuthIntents.INSTANCE.intentFor(loop.context)).setup().get();
        start.findViewById(R.id.getStartedButton).performClick();
        // Each default is the opposite of the expected flag, so a missing extra fails.
        Intent signUp = shadowOf(start).getNextStartedActivity();
        assertFalse(signUp.getBooleanExtra("is_sign_in", true));
        clickLink(start.findViewById(R.id.alreadyHaveText));
        Intent signIn = shadowOf(start).getNextStartedActivity();
        assertTrue(signIn.getBooleanExtra("is_sign_in", false));

        ChooseUserTypeActivity chooser = Robolectric.buildActivity(ChooseUserTypeActivity.class, signUp).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each cell must be laid out with a height below the toolbar and be the direct parent of
        // its label.
        for (int[] cellAndLabel : new int[][] {{R.id.buyers_cell, R.id.buyersLabel}, {R.id.agents_cell, R.id.agentsLabel}}) {
            View cell = chooser.findViewById(cellAndLabel[0]);
            assertTrue(cell.getHeight() > 0 && cell.getTop() >= chooser.findViewById(R.id.toolbar).getBottom());
            assertEquals(cell, chooser.findViewById(cellAndLabel[1]).getParent());
        }
        chooser.findViewById(R.id.buyers_cell).performClick();
        assertEquals(RegistrationActivity.class.getName(), next(chooser));
        // The same buyer cell leads to sign in when the Intent carries the sign-in flag.
        chooser = Robolectric.buildActivity(ChooseUserTypeActivity.class, signIn).setup().get();
        chooser.findViewById(R.id.buyers_cell).performClick();
        assertEquals(SignInActivity.class.getName(), next(chooser));

        // The agent cell needs no form: it ends on the dashboard with a token stored.
        chooser.findViewById(R.id.agents_cell).performClick();
        ChooseUserTypeActivity agent = chooser;
        idleUntil(() -> shadowOf(agent).peekNextStartedActivity() != null);
        assertEquals(TeamsDashboardActivity.class.getName(), next(chooser));
        assertNotNull(PrefsManager.getInstance(loop.context).getToken());
    }

    @Test
    public void signInWithEmailAndPinOrShowTheServersMessage() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, SignInActivity.SignInIntentFactory.createIntent(loop.context)).setup().get();
        Button signIn = activity.findViewById(R.id.signInButton);
        ((EditText) activity.findViewById(R.id.emailInput)).setText("agent@tornevel");
        ((EditText) activity.findViewById(R.id.pinInput)).setText("1234");
        // An email without a top-level domain keeps the button off, as does a three-digit PIN; a
        // full email with four digits turns it on, even for a wrong PIN.
        assertFalse(signIn.isEnabled());
        ((EditText) activity.findViewById(R.id.emailInput)).setText(AGENT);
        ((EditText) activity.findViewById(R.id.pinInput)).setText("123");
        assertFalse(signIn.isEnabled());
        ((EditText) activity.findViewById(R.id.pinInput)).setText("9999");
        assertTrue(signIn.isEnabled());

        // With the wrong PIN, the server's message shows in a dialog and no screen is started.
        signIn.performClick();
        idleUntil(() -> dialogText() != null && dialogText().contains("Invalid email or PIN"));
        assertNull(next(activity));

        ((EditText) activity.findViewById(R.id.pinInput)).setText("1234");
        // The right PIN opens the dashboard and leaves a token stored.
        signIn.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TeamsDashboardActivity.class.getName(), next(activity));
        assertNotNull(PrefsManager.getInstance(loop.context).getToken());
    }

    @Test
    public void resetPinAsksTheServerAndSaysSoOnce() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, SignInActivity.SignInIntentFactory.createIntent(loop.context)).setup().get();
        // The forgot link opens a dialog with an email field whose send button is enabled once an
        // email is entered.
        clickLink(activity.findViewById(R.id.forgotText));
        idleUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEmail)).setText(AGENT);
        Button send = ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE);
        assertTrue(send.isEnabled());
        send.performClick();
        String expected = activity.getString(R.string.str_please_check_your_email_for_pin);
        idleUntil(() -> expected.equals(dialogText()));
        // The server must have recorded a PIN mailed to that account.
        assertNotNull(loop.server.mailedPin(AGENT));
        // After dismissing, exactly one shown dialog ever carried the confirmation, so it was not
        // shown twice.
        ShadowDialog.getLatestDialog().dismiss();
        idleUntil(() -> true);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(android.R.id.message) != null
                && expected.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())).count());
    }

    /**
     * Opens sign up and fills every field with valid values and matching PINs; it returns the
     * activity without submitting.
     */
    static RegistrationActivity fillSignUp(Loop loop, String email) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, RegistrationIntents.INSTANCE.createIntent(loop.context)).setup().get();
        ((EditText) activity.findViewById(R.id.nameE)).setText("Dee Ortiz");
        ((EditText) activity.findViewById(R.id.phoneE)).setText("5125550101");
        ((EditText) activity.findViewById(R.id.birthE)).setText("01/31/1990");
        ((EditText) activity.findViewById(R.id.emailE)).setText(email);
        ((EditText) activity.findViewById(R.id.pin1E)).setText("4321");
        ((EditText) activity.findViewById(R.id.pin2E)).setText("4321");
        return activity;
    }

    @Test
    public void signUpMakesTheAccountAndOpensThePreferences() {
        RegistrationActivity activity = fillSignUp(loop, "dee@example.com");
        // The avatar must be reachable on screen; its dialog's remove button is pressed.
        reach(activity.findViewById(R.id.imageView)).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_remove).performClick();
        ((EditText) activity.findViewById(R.id.pin2E)).setText("4322");
        // PINs that differ keep the next button off; once they match again it turns on.
        idleUntil(() -> true);
        assertFalse(activity.findViewById(R.id.nextFloatingButton).isEnabled());
        ((EditText) activity.findViewById(R.id.pin2E)).setText("4321");
        idleUntil(() -> true);
        assertTrue(activity.findViewById(R.id.nextFloatingButton).isEnabled());
        activity.findViewById(R.id.nextFloatingButton).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // After the account is made the preferences screen opens and the server holds the full
        // name.
        assertEquals(PropertiesActivity.class.getName(), next(activity));
        assertEquals("Dee Ortiz", loop.server.account("dee@example.com").get("full_name").getAsString());

        // A second sign up with the agent's email gets the server's already-taken message and
        // starts no screen.
        RegistrationActivity taken = fillSignUp(loop, AGENT);
        taken.findViewById(R.id.nextFloatingButton).performClick();
        idleUntil(() -> dialogText() != null && dialogText().contains("already been taken"));
        assertNull(next(taken));
    }
}
