/*
 * Turns each incoming FCM data message that has a "message" key into a system notification. The
 * tap target depends on whether PrefsManager holds a session token: the teams dashboard if so,
 * otherwise the auth screen. The chosen Intent is wrapped in a PendingIntent. The notification
 * uses the app name as its title, the default notification sound and the launcher icon as the
 * large icon. The message text comes from the data payload. For a message without that key, the
 * intent, PendingIntent and bitmap are still built, but nothing is shown.
 */
package com.tornevel.flow.notifications

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tornevel.R
import com.tornevel.flow.auth.AuthIntents
import com.tornevel.flow.teams.dashboard.TeamsDashboardIntentFactory
import com.tornevel.session.PrefsManager

class FcmMessageListenerService : FirebaseMessagingService() {

    companion object {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Only the data payload is read; a notification payload's own title or body is ignored.
        val bundle = remoteMessage.data
        val prefs = PrefsManager.getInstance(this)
        var intent: Intent? = null

        // With a stored token open the dashboard, otherwise the start screen
        if (prefs.token != null) {
            // createIntent can return null, and the elvis operator then falls back to the auth
            // screen.
            intent = TeamsDashboardIntentFactory.createIntent(this)
                    ?: AuthIntents.intentFor(this)
        } else {
            intent = AuthIntents.intentFor(this)
        }

        // With request code 0 and no flags, Android returns an existing matching PendingIntent as
        // is, so its extras are not replaced.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        var defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        bundle.keys.let {
            if (it.contains("message")) {
                val notifManager = NotificationManagerCompat.from(this)
                val builder = NotificationCompat.Builder(this)
                        .setContentTitle(getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setLargeIcon(icon)
                        .setContentText(remoteMessage.data["message"])
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentIntent(pendingIntent)

                // The fixed id 1 makes each new notification replace the previous one from this
                // service instead of stacking.
                notifManager.notify(1, builder.build())
            }
        }


    }
}
