/*
 * Turns Firebase Cloud Messaging data messages into app notifications. Jackson writes the data map
 * to JSON and reads it back as a NotificationData, which is then stamped with the sender and
 * routed by processMessage. In the foreground, the data goes out as a local broadcast. In the
 * background, it becomes a tray notification that opens SplashActivity, unless the
 * NOTIFICATION_IS_ENABLE preference is 0. New tokens are stored in preferences and then used to
 * subscribe to two topics.
 */
package com.meldatro.apps.charactergenerator.services.fcm

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.NotificationData
import com.meldatro.apps.charactergenerator.ui.splash.SplashActivity
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import common.utils.AppUtils
import app.logging.Logger
import app.util.NotificationPoster
import app.util.ValueChecks.isEmptyValue

class FireBaseMessagingService : FirebaseMessagingService() {

    /**
     * Replaced by a new NotificationPoster on every show call.
     */
    var notificationHelper: NotificationPoster? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.instance.log("From: ${remoteMessage.from}")

        if (isEmptyValue(remoteMessage)) {
            Logger.instance.log("remoteMessage == null")
            return
        }

        // 데이터 수신
        if (remoteMessage.data.isNotEmpty()) {
            // Only the data map is read, so a message with an empty map does nothing. Any
            // exception in the conversion or in processMessage is caught and logged here and does
            // not propagate.
            try {
                val objectMapper = ObjectMapper()
                objectMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true)

                // Every map value is a string, so for example {"title":"Hi"} must fit
                // NotificationData's fields. By Jackson's default, an unknown key throws and lands
                // in the catch.
                val msgData = objectMapper.writeValueAsString(remoteMessage.data) // Map -> String
                Logger.instance.log("Message Data " + msgData)

                @Suppress("DEPRECATION")
                val notificationData = objectMapper.readValue(
                    msgData,
                    NotificationData::class.java
                ) // String -> Object

                // 널이 아닌경우 처리
                if (notificationData != null) {
                    // The sender is not part of the data map, so it is copied in after parsing.
                    notificationData.from = remoteMessage.from
                    processMessage(remoteMessage, notificationData)
                }
            } catch (e: Exception) {
                Logger.instance.logError(e, "notification data json parsing")
            }
        }
    }


    override fun onNewToken(token: String) {
        Logger.instance.log("Refreshed token received")

        saveToken(token)
        sendTokenToServer(token)

        FirebaseMessaging.getInstance().subscribeToTopic("notice")
        FirebaseMessaging.getInstance().subscribeToTopic("notice_android")
    }

    /**
     * Notification Tray에 채널  + 상태바에 표시해주는 부분
     * 개별적인 알림에 대한 추가 처리를 할 수 있다.
     */
    fun processMessage(remoteMessage: RemoteMessage, notificationData: NotificationData) {

        // 만약 타이틀 데이타가 없으면: 리소스 타이틀을 사용하도록
        var title = applicationContext.getString(R.string.app_name)
        // The app name stays the title when the payload has no usable title.
        if (!isEmptyValue(notificationData.title)) {
            title = notificationData.title!!
            Logger.instance.log("타이틀 : $title")
        }

        val intent = Intent(applicationContext, SplashActivity::class.java)

        // 앱이 포그라운드인 경우,
        if (!NotificationPoster.isAppBackground(applicationContext)) {
            Logger.instance.log("app is in foreground")

            // The foreground path forces default priority, skips the preference check, and shows
            // no tray notification.
            notificationData.priority = Notification.PRIORITY_DEFAULT
            broadcastNotification(notificationData)
        } else {  // If the app is running in the background
            Logger.instance.log("app is in background")

            // A missing preference reads as 1 (enabled), so only a stored 0 suppresses the
            // notification.
            val notificationSetting = AppUtils.getIntPref(applicationContext, "NOTIFICATION_IS_ENABLE", 1)
            if (notificationSetting == 0) {
                Logger.instance.log("설정에 알림 설정에 따라 알람 유무 : " + AppUtils.getIntPref(applicationContext, "NOTIFICATION_IS_ENABLE", 1))
                return
            }

            // Both show methods read this extra back for its priority, so it must be set before
            // they run.
            intent.putExtra("notification", notificationData as Parcelable)

            // TextUtils.isEmpty is true for both null and "", and either case gives a text-only
            // notification.
            if (TextUtils.isEmpty(notificationData.photoUrl)) {
                showNotification(applicationContext, title, notificationData.message, notificationData.timeStamp.toString(), intent)
            } else {
                showImageNotification(applicationContext, title, notificationData.message, notificationData.timeStamp.toString(), intent, notificationData.photoUrl)
            }

            Logger.instance.log("\n[FCM JSON DATA START]\n${notificationData}\n[FCM JSON DATA END]\n")

        }// 앱이 백그라운드인 경우,
    }

    //Showing normal text FCM notification
    fun showNotification(context: Context, title: String, message: String?, timeStamp: String, intent: Intent) {
        // The notification!! below relies on processMessage having put the "notification" extra on
        // this intent.
        notificationHelper = NotificationPoster(context)

        val notification = intent.getParcelableExtra<NotificationData>("notification")
        // These flags start SplashActivity in a fresh task, clearing any existing one, when the
        // notification is tapped.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationHelper!!.showTextNotification(title, message, timeStamp, intent, notification!!.priority, notification)
    }

    //Showing image FCM notification
    fun showImageNotification(context: Context, title: String, message: String?, timeStamp: String, intent: Intent, imageUrl: String?) {
        notificationHelper = NotificationPoster(context)
        val notification = intent.getParcelableExtra<NotificationData>("notification")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationHelper!!.showNotificationInternal(title, message, timeStamp, intent, notification!!.priority, notification, imageUrl)
    }

    // while the app is in the foreground, this sends the notification data as a local broadcast
    fun broadcastNotification(notificationData: NotificationData) {
        // Receivers must register for this exact action string to get foreground messages.
        val intent = Intent("com.meldatro.apps.charactergenerator.NOTIFICATION_RECEIVER")
        intent.putExtra("notification", notificationData as Parcelable)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    fun saveToken(regid: String) {
        // Each new token overwrites the previous PUSH_TOKEN value.
        AppUtils.saveStringPref(applicationContext, "PUSH_TOKEN", regid)
    }

    // Only logs; the token is not sent anywhere
    fun sendTokenToServer(regid: String?) {
        Logger.instance.log("sendRegistrationToServer")
    }
}
