/*
 * Posts a lives reminder notification when WorkManager runs this worker. The notification reopens
 * MainActivity in a fresh task, uses the channel whose id comes from resources, and carries sound,
 * vibration and auto-cancel.
 */
package top.fenvolin.quiz.utils

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import top.fenvolin.engeography.R
import top.fenvolin.quiz.ui.MainActivity

class NotificationLiveWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    private fun showNotification() {
        val intent = Intent(context, MainActivity::class.java)
        // These flags clear any existing task, so tapping the notification starts MainActivity
        // from a clean back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The stack builder adds MainActivity's declared parents below it. Request code 1 with
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras.
        val pendingIntent = TaskStackBuilder.create(context)
            .run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        // On API 26 and later the notification is shown only if a channel with this id exists.
        val builder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
        builder.setContentIntent(pendingIntent)
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_launcher_round
            )
        )
        builder.setContentTitle(context.getString(R.string.notifications_lifes_title))
        builder.setContentText(context.getString(R.string.notifications_lifes_message))
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setCategory(Notification.CATEGORY_REMINDER)
            .setSmallIcon(R.drawable.ic_lives).setAutoCancel(true)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // The first value is a delay of 0 ms. The rest alternate on and off: vibrate 100 ms, pause
        // 200 ms, vibrate 300 ms.
        builder.setVibrate(longArrayOf(0, 100, 200, 300))
        // Id 1 is also used by NotificationRetWorker, so posting either notification replaces the
        // other one if it is still showing.
        NotificationManagerCompat.from(context).notify(1, builder.build())
    }

    override fun doWork(): Result {
        showNotification()
        // Success is returned unconditionally, so WorkManager never retries this work.
        return Result.success()
    }
}
