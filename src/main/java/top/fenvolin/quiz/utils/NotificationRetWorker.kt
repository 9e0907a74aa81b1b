/*
 * Posts a return reminder notification when WorkManager runs this worker. Apart from its title and
 * message strings, it builds the same notification as NotificationLiveWorker, with the same
 * channel, icons, sound, vibration and tap target.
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

class NotificationRetWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    companion object

    private fun showNotification() {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = TaskStackBuilder.create(context)
            .run {
                addNextIntentWithParentStack(intent)
                // This has the same request code as the lives worker, so both notifications share
                // one PendingIntent, which is updated in place.
                getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        val builder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
        builder.setContentIntent(pendingIntent)
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_launcher_round
            )
        )
        // These two strings are the only content that differs from the lives reminder.
        builder.setContentTitle(context.getString(R.string.notifications_ret_title))
        builder.setContentText(context.getString(R.string.notifications_ret_message))
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setCategory(Notification.CATEGORY_REMINDER)
            .setSmallIcon(R.drawable.ic_lives).setAutoCancel(true)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setVibrate(longArrayOf(0, 100, 200, 300))
        // Reusing id 1 means only one of the two reminders can be on screen at a time.
        NotificationManagerCompat.from(context).notify(1, builder.build())
    }

    override fun doWork(): Result {
        showNotification()
        // Each run posts the notification once and reports success, so no retry or backoff
        // applies.
        return Result.success()
    }
}
