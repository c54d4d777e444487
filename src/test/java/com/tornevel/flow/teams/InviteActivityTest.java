package com.tornevel.flow.teams;

import static com.tornevel.flow.teams.Loopback.await;
import static com.tornevel.flow.teams.Loopback.idleUntil;
import static com.tornevel.flow.teams.Loopback.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.tornevel.R;
import com.tornevel.api.request.InvitationRequest;
import com.tornevel.data.model.Invitation;
import com.tornevel.data.source.invitation.InvitationRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.teams.invites.BaseInviteFragment;
import com.tornevel.flow.teams.invites.InviteActivity;
import com.tornevel.ui.widget.MaskedEditText;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    private static BaseInviteFragment<?> tab(InviteActivity activity, int index) {
        return (BaseInviteFragment<?>) activity.getSupportFragmentManager().getFragments().get(index);
    }

    /** Types the text and releases a touch over the field's trailing "+". */
    private static void add(BaseInviteFragment<?> tab, String text) {
        MaskedEditText input = tab.getView().findViewById(R.id.input);
        input.setText(text);
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 5, 0));
        idleUntil(() -> true);
    }

    private static void swipeLeft(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    @Test
    public void invitesForAnExistingTeamReachTheServerAndClose() throws Exception {
        long teamId = loopback.agentTeam("Ortiz family", "Buyers");
        ActivityController<InviteActivity> controller =
                Robolectric.buildActivity(InviteActivity.class, InviteActivity.InviteIntentFactory.createIntent(loopback.context, teamId, true)).setup();
        InviteActivity activity = controller.get();
        BaseInviteFragment<?> emails = tab(activity, 0);
        BaseInviteFragment<?> phones = tab(activity, 1);

        add(emails, "dee@");
        assertTrue(shows(activity, R.string.str_email_error));
        add(emails, "dee@example.com");
        add(emails, "eve@example.com");
        add(phones, "12");
        assertTrue(shows(activity, R.string.invalid_phone));
        add(phones, "5125550188");
        assertEquals(2, emails.getAdapter().getItems().size());
        assertEquals(1, phones.getAdapter().getItems().size());
        assertEquals("Invite (3)", ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_invite).getTitle().toString());

        RecyclerView list = emails.getView().findViewById(R.id.invites_recycler);
        swipeLeft(list, 0);
        assertEquals(List.of("eve@example.com"), emails.getAdapter().getItems());
        assertTrue(shows(activity, R.string.invitation_deleted));
        Loopback.shown(activity.getWindow().getDecorView(), activity.getString(R.string.undo)).performClick();
        assertEquals(List.of("dee@example.com", "eve@example.com"), emails.getAdapter().getItems());
        swipeLeft(list, 0);

        shadowOf(activity).clickMenuItem(R.id.action_invite);
        idleUntil(activity::isFinishing);

        await(new AuthRepository(loopback.context).signUp("5125550199", "4321", "eve@example.com", "Eve", "1990-01-31", null));
        await(new AuthRepository(loopback.context).login("eve@example.com", "4321"));
        List<Invitation> invitations = await(new InvitationRepository(loopback.context).getInvitations());
        assertEquals("Ortiz family", invitations.get(0).getTeam().getName());
    }

    @Test
    public void withoutATeamTheInvitationGoesBackToTheCaller() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class,
                InviteActivity.InviteIntentFactory.createIntent(loopback.context, -1L, true)).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_invite);
        assertFalse(activity.isFinishing());

        add(tab(activity, 0), "fay@example.com");
        shadowOf(activity).clickMenuItem(R.id.action_invite);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        InvitationRequest request = result.getParcelableExtra("invitation");
        assertEquals(List.of("fay@example.com"), request.getEmails());
    }
}
