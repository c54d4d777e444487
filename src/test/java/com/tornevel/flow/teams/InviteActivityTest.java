package com.tornevel.flow.teams;

import static com.tornevel.flow.teams.Loopback.await;
import static com.tornevel.flow.teams.Loopback.idleUntil;
import static com.tornevel.flow.teams.Loopback.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.R;
import com.tornevel.api.request.InvitationRequest;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.teams.invites.BaseInviteFragment;
import com.tornevel.flow.teams.invites.InviteActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite members: entries checked and added with the field's "+", swiped away and back, then sent or handed back. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    private Loopback loopback;

    @Before
    public void setUp() throws Exception {
        loopback = new Loopback();
    }

    @After
    public void tearDown() {
        loopback.stop();
    }

    static InviteActivity start(long teamId) {
        return Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.InviteIntentFactory.createIntent(Loopback.context(), teamId, true)).setup().get();
    }

    static BaseInviteFragment<?> tab(InviteActivity activity, int index) {
        return (BaseInviteFragment<?>) activity.getSupportFragmentManager().getFragments().get(index);
    }

    /** Types the text and releases a touch over the field's trailing "+". */
    static void add(BaseInviteFragment<?> tab, String text) {
        View input = tab.getView().findViewById(R.id.input);
        ((android.widget.EditText) input).setText(text);
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 5, 0));
        idleUntil(() -> true);
    }

    @Test
    public void invitesForAnExistingTeamReachTheServerAndClose() throws Exception {
        InviteActivity activity = start(loopback.agentTeam("Ortiz family", "Buyers"));
        BaseInviteFragment<?> emails = tab(activity, 0);
        BaseInviteFragment<?> phones = tab(activity, 1);
        add(emails, "dee@");
        assertTrue(shows(activity, R.string.str_email_error));
        add(emails, "dee@example.com");
        add(emails, "eve@example.com");
        add(phones, "12");
        assertTrue(shows(activity, R.string.invalid_phone));
        add(phones, "5125550188");
        assertEquals(1, phones.getAdapter().getItems().size());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Invite (3)", toolbar.getMenu().findItem(R.id.action_invite).getTitle().toString());

        RecyclerView list = emails.getView().findViewById(R.id.invites_recycler);
        Loopback.swipeLeft(list, Loopback.row(list, 0));
        assertEquals(List.of("eve@example.com"), emails.getAdapter().getItems());
        Loopback.shown(activity.getWindow().getDecorView(), activity.getString(R.string.undo)).performClick();
        assertEquals(List.of("dee@example.com", "eve@example.com"), emails.getAdapter().getItems());
        Loopback.swipeLeft(list, Loopback.row(list, 0));

        shadowOf(activity).clickMenuItem(R.id.action_invite);
        idleUntil(activity::isFinishing);
        await(new AuthRepository(Loopback.context()).signUp("5125550199", "4321", "eve@example.com", "Eve", "1990-01-31", null));
        await(new AuthRepository(Loopback.context()).login("eve@example.com", "4321"));
        assertEquals("Ortiz family", await(new InvitationRepository(Loopback.context()).getInvitations()).get(0).getTeam().getName());
    }

    @Test
    public void withoutATeamTheInvitationGoesBackToTheCaller() {
        InviteActivity activity = start(-1L);
        shadowOf(activity).clickMenuItem(R.id.action_invite);
        assertFalse(activity.isFinishing());
        add(tab(activity, 0), "fay@example.com");
        shadowOf(activity).clickMenuItem(R.id.action_invite);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        InvitationRequest request = shadowOf(activity).getResultIntent().getParcelableExtra("invitation");
        assertEquals(List.of("fay@example.com"), request.getEmails());
    }
}
