package com.fendedex.espaceclient.app.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.dispatch.EnumMatchers
import app.messaging.LoggedUserCheck
import app.messaging.PushTypes
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import logging.Logger
import messaging.MessagingService
import notification.NotificationTokenRepository
import app.repository.profil.ProfileRepository
import com.google.firebase.messaging.RemoteMessage

/**
 * Push messages become notifications only when notifications are enabled, title, body, type and
 * site are present, and the idAssure passes LoggedUserCheck.
 */
class AppFirebaseMessagingService : MessagingService() {

    @Inject
    lateinit var notificationTokenRepository: NotificationTokenRepository

    @Inject
    lateinit var settingsRepository: ProfileRepository

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d("---- onMessageReceived FROM: %s", remoteMessage.from)

        // check notifications enable
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Logger.d("---- onMessageReceived : Disabled")
            return
        }

        // get data notification
        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["body"]
        val typeRemote = remoteMessage.data["type"]
        val site = remoteMessage.data["site"]
        val typeIdAssure = remoteMessage.data["idAssure"]

        // site is only checked for presence; it is not used later.
        if (body==null || title==null || typeRemote==null || site==null) return

        // check the insured person id before notifying
        val isRemboursementsIRP  = if (typeIdAssure != null && !typeIdAssure.isBlank()) runBlocking(EmptyCoroutineContext, LoggedUserCheck(this, typeIdAssure)) else false
        // A missing or blank idAssure drops the message. runBlocking holds the messaging thread
        // until LoggedUserCheck returns.
        if(!isRemboursementsIRP) return

        // map type notif to enum, the last type when no code matches
        var notificationType = 0
        // notificationType stays 0 when no code matches. The when below then uses 6 instead, and
        // any ordinal outside 0..4 drops the message.
        for (type in EnumMatchers.ordinals(6)) {
            if (PushTypes.code(type) == typeRemote) {
                notificationType = type
                break
            }
        }

        // build url to redirect
        val deeplink = when ((if (notificationType != 0) notificationType else 6) - 1) {
            // Each branch returns with no notification when its own extra fields are missing.
            0 -> {
                val demandeId = remoteMessage.data["demandeId"]
                val demandeType = remoteMessage.data["demandeType"]
                if (demandeId == null || demandeType == null) return
                "app-mh-prod://espaceclient/message/$demandeId/$demandeType"
            }
            1, 2 -> {
                val dateRemboursement = remoteMessage.data["dateRemboursement"]
                val noDossier = remoteMessage.data["noDossier"]
                if (dateRemboursement == null || noDossier == null) return
                "app-mh-prod://espaceclient/remboursement/$noDossier/$dateRemboursement/true"
            }
            3 -> "app-mh-prod://espaceclient/pdd"
            4 -> "app-mh-prod://espaceclient/carteTp/0"
            else -> return
        }

        showNotification(
            title = title,
            message = body,
            deeplink = deeplink
        )
    }

    override fun onNewToken(token: String) {
        Logger.d("---- onNewToken : %s", token)
        notificationTokenRepository.init(token)
    }

    @SuppressLint("MissingPermission")
    fun showNotification(title: String, message: String, deeplink: String) {

        val codeRequest = HomeActivity.DEFAULT_CODE

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only on API 26+. Creating an existing channel again is allowed, so this
        // runs for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "MH_NOTIFICATION_CHANNEL_ID",
                    "MH_NOTIFICATION_CHANNEL_NAME",
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        // One above the highest shown id serves as both request code and notification id, so a
        // new notification never replaces one still shown.
        val requestCode = notificationManager.activeNotifications.maxOfOrNull { it.id }?.plus(1) ?: 0
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // build event to push
        val deepLinkIntent = Intent(this, HomeActivity::class.java)
        deepLinkIntent.data = Uri.parse(deeplink)

        // NEW_TASK is needed to start an activity from a service context.
        deepLinkIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

        val intent = PendingIntent.getActivity(
            this, requestCode, deepLinkIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, "MH_NOTIFICATION_CHANNEL_ID")
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.setContentIntent(intent)
        builder.setAutoCancel(true)

        // On API 26+ the channel decides sound; the sound (default stream, sonification for a
        // notification) matters on older versions. DEFAULT_ALL also shows the lights.
        builder.setSound(defaultSoundUri)
        builder.setSmallIcon(R.drawable.ic_bulle_dialogue)
        builder.setDefaults(Notification.DEFAULT_ALL)

        notificationManager.notify(requestCode, builder.build())
    }
}
