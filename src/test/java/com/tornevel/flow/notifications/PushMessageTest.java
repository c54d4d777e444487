/*
 * Drives FcmMessageListenerService directly with hand-built RemoteMessage data. It reads the
 * result back through Robolectric's shadow of NotificationManager, always under notification id 1.
 * The session token in PrefsManager is changed between messages, so one test checks both the
 * signed-out and the signed-in tap target. Each later message reposts under the same id and
 * replaces the earlier notification.
 */
package com.tornevel.flow.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.tornevel.flow.auth.StartActivity;
import com.tornevel.flow.teams.dashboard.TeamsDashboardActivity;
import com.tornevel.session.PrefsManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A data message with "message" posts notification 1, whose tap opens the dashboard when signed in, else the start screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Unwraps the notification's content PendingIntent through its shadow to get the Intent it
     * would fire when tapped.
     */
    private static Intent tapOf(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageIsShownAndItsTapFollowsTheSession() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        FcmMessageListenerService service = Robolectric.buildService(FcmMessageListenerService.class).create().get();

        // A data map without the "message" key must post nothing under id 1.
        service.onMessageReceived(new RemoteMessage(Map.of("other", "x")));
        assertNull(shadowOf(manager).getNotification(1));

        // A null token stands for signed out, so the tap must lead to StartActivity.
        PrefsManager.getInstance(context).setToken(null);
        service.onMessageReceived(new RemoteMessage(Map.of("message", "New feedback on your home")));
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("New feedback on your home", shadowOf(shown).getContentText());
        assertEquals(StartActivity.class.getName(), tapOf(shown).getComponent().getClassName());

        // Any non-null token counts as signed in here; the new message reposts id 1, now aimed at
        // TeamsDashboardActivity.
        PrefsManager.getInstance(context).setToken("token");
        service.onMessageReceived(new RemoteMessage(Map.of("message", "A new home")));
        assertEquals(TeamsDashboardActivity.class.getName(), tapOf(shadowOf(manager).getNotification(1)).getComponent().getClassName());
    }
}
