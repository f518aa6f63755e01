/*
 * Builds, posts and cancels the app's status-bar notifications, registering one channel id whose
 * importance is set again before each post. Push messages go through showNotification: it copies
 * the notification's fields into a launch intent, styles the builder, gives it a group by type and
 * posts it. onPostNotification then logs analytics, marks the receipt as received through the
 * repository and broadcasts an unread-count refresh. The location-tracking path returns a
 * configured builder to the caller instead of posting it. Cancelling works by fixed id, by a trip
 * id's hash, or by scanning active notifications for the group name set when they were posted.
 */
package com.miroro.sparkdriver.features.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager
import com.miroro.sparkdriver.common.LifecycleDisposable
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.inapp.ReceiptStatus
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.extensions.getImportanceAsString
import com.miroro.sparkdriver.extensions.getInterruptionAsEnum
import com.miroro.sparkdriver.extensions.getSparkChannel
import com.miroro.sparkdriver.extensions.hasColdChainExpiryTime
import com.miroro.sparkdriver.extensions.hasExpirationDate
import com.miroro.sparkdriver.extensions.hasImageToLoad
import com.miroro.sparkdriver.extensions.notificationId
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.wrapper.AppNotificationWrapper
import com.miroro.sparkdriver.wrapper.BuildWrapper
import io.reactivex.disposables.CompositeDisposable

/**
 * As a LifecycleDisposable it owns compositeDisposable and gets applySchedulers and clear() from
 * that interface; receipt updates are added to the disposable and clear() is called when each one
 * ends.
 */
class AppNotificationManager(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val notificationSoundManager: NotificationSoundManager,
    private val notificationAnalyticsManager: NotificationAnalyticsManager,
    private val notificationsRepository: NotificationsRepository,
    override var schedulers: Schedulers,
    private val buildWrapper: BuildWrapper,
    private val appNotificationWrapper: AppNotificationWrapper,
    private val bitmapUtils: BitmapUtils,
    private val featureFlagProvider: FeatureFlagProvider,
    private val locationUtils: LocationUtils,
    private val deviceUtil: DeviceUtil
) : LifecycleDisposable {

    /**
     * Nullable, and it is used through a safe call, so while it is null
     * updateNotificationReceiptForReceived never subscribes and no receipt update is sent.
     */
    override var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    companion object {
        const val EXPIRATION_DATE_TIME_EXTRA = "offerExpirationDate"

        const val FETCH_UNREAD_NOTIFICATION_COUNT_EVENT = "FETCH_UNREAD_NOTIFICATION_COUNT_EVENT"

        // Fixed ids for service notifications; cancelNewTripNotification cancels id 1, and
        // cancelTrackingErrorNotification uses a local id 3.
        const val UPDATE_TRIP_LOCATION_NOTIFICATION_ID = 1
        const val UPDATE_DRIVER_LOCATION_NOTIFICATION_ID = 2
        // Extra keys that showNotification writes into the launch intent; whatever reads that
        // intent must use the same strings.
        const val NOTIFICATION_REASON_CODE = "notificationReasonCode"
        const val NOTIFICATION_ORDER_IDS = "notificationOrderIds"
        const val NOTIFICATION_ORDER_ID = "notificationOrderId"
        const val NOTIFICATION_TRAINING_EXTERNAL_ID = "notificationTrainingExternalId"
        const val NOTIFICATION_TASK_CANCEL_DATA = "notificationTaskCancelData"
        const val NOTIFICATION_NEW_PICKUP_STOP = "notificationNewPickupStop"
        const val NOTIFICATION_REMOVED_ACTIVITIES = "notificationRemovedActivities"
        const val NOTIFICATION_TRIP_SUMMARY = "notificationTripSummary"
        const val NOTIFICATION_TRIP_ID = "notificationTripId"
        // The one channel id createChannel registers and the location builder posts to; creating
        // it again with the same id does not add a second channel.
        const val NOTIFICATION_SPARK_DRIVER_CHANNEL_ID = "SPARK_DRIVER_WALMART"

        // isNotificationIntent treats an intent as coming from a notification only when its extras
        // hold this key.
        const val NOTIFICATION_EXTRA = "notification"
        const val NOTIFICATION_TYPE_EXTRA = "notificationType"
        const val NOTIFICATION_COLD_CHAIN_EXPIRY_TIME = "coldChainExpiryTime"
    }

    private fun cancelNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    // This is used for showing notication for Tracking Location Updates
    fun createNotificationBuilderForLocationUpdate(
        stackBuilder: TaskStackBuilder,
        importance: Int,
        notificationString: String,
        isChainingEnabled: Boolean
    ): NotificationCompat.Builder {
        // The channel is created or updated with the caller's importance before the builder is
        // built, so the builder's channel id refers to an existing channel.
        setNotificationChannel(importance)
        val builder = NotificationCompat.Builder(context, NOTIFICATION_SPARK_DRIVER_CHANNEL_ID)
        setSpecificBuilderProperties(builder, importance)
        return populateBuilder(stackBuilder, builder, notificationString, isChainingEnabled)
    }

    private fun populateBuilder(
        stackBuilder: TaskStackBuilder,
        builder: NotificationCompat.Builder,
        notificationString: String,
        isChainingEnabled: Boolean
    ): NotificationCompat.Builder {
        // Custom small layout that shows the same string as the title; it is attached as the
        // content view below.
        val notificationLayout = RemoteViews(
            context.packageName,
            R.layout.notification_view_small
        )

        notificationLayout.setTextViewText(R.id.notification_description, notificationString)
        builder.setStyle(NotificationCompat.BigTextStyle())

        builder.setSmallIcon(R.drawable.walmart_logo_notification)

        // alert only once when the app push notification first present in the status bar to avoid extra sounds
        builder.setOnlyAlertOnce(true)
        builder.setContentTitle(notificationString)
        // Combined with setColorized(true), the background takes this blue where the system allows
        // colorized notifications.
        builder.setColor(ContextCompat.getColor(context, R.color.sw_blue_100))
        builder.setContent(notificationLayout)
        builder.setColorized(true)

        // Compared against the localized resource text, so only the trip-location-service string
        // gets a tap action; any other string leaves the notification with no content intent.
        if (notificationString == context.getString(R.string.trip_location_service)) {
            builder.setContentIntent(getContentIntent(stackBuilder, isChainingEnabled))
        }
        return builder
    }

    private fun setSpecificBuilderProperties(
        builder: NotificationCompat.Builder,
        importance: Int
    ) {
        // Only IMPORTANCE_MIN lowers the builder priority, which is what devices without channels
        // go by; every other importance keeps the default priority.
        if (importance == NotificationManager.IMPORTANCE_MIN) {
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
        }
        builder.setStyle(androidx.media.app.NotificationCompat.MediaStyle())
    }

    private fun getContentIntent(
        stackBuilder: TaskStackBuilder,
        isChainingEnabled: Boolean
    ): PendingIntent {
        // The flag only chooses which wrapper method builds the pending intent from the same stack
        // builder.
        return if (isChainingEnabled) {
            appNotificationWrapper.getChainingContentIntent(stackBuilder)
        } else {
            appNotificationWrapper.getContentIntent(stackBuilder)
        }
    }

    /**
     * Posts right away under the caller's id, so calling again with the same id replaces the
     * earlier notification; tapping it goes through the trip-continuation pending intent with a
     * plain launch intent.
     */
    fun showLaunchAppNotification(importance: Int, notificationStringResId: Int, notificationId: Int) {
        val launchIntent = appNotificationWrapper.createIntentForLaunch()
        val builder = appNotificationWrapper.createNotificationBuilder()
        builder.setStyle(NotificationCompat.BigTextStyle())
        builder.setContentText(context.getString(notificationStringResId))
        val pendingIntent = appNotificationWrapper.getTripContinuationPendingIntent(launchIntent)
        builder.setContentIntent(pendingIntent)
        setNotificationChannel(importance)
        notificationManager.notify(notificationId, builder.build())
    }

    fun cancelNewTripNotification() {
        cancelNotification(UPDATE_TRIP_LOCATION_NOTIFICATION_ID)
    }

    fun cancelTrackingErrorNotification() {
        // Id 3 is only cancelled on API 31 (VERSION_CODES.S) and newer; on older versions this
        // call does nothing.
        if (buildWrapper.osVersionSdk >= Build.VERSION_CODES.S) {
            val UPDATE_TRACKING_ERROR = 3
            cancelNotification(UPDATE_TRACKING_ERROR)
        }
    }

    @SuppressLint("InlinedApi")
    fun showNotification(notification: Notification) {
        val launchIntent = appNotificationWrapper.createIntentForLaunch()
        // The whole Notification object is attached under NOTIFICATION_EXTRA next to its type name
        // and trip id, so the opened screen can read either the object or the single fields.
        launchIntent.putExtra(NOTIFICATION_TYPE_EXTRA, notification.type.name)
        launchIntent.putExtra(NOTIFICATION_EXTRA, notification)
        launchIntent.putExtra(NOTIFICATION_TRIP_ID, notification.tripId)
        // putStringArrayListExtra needs an ArrayList, so the list is copied first; a null orderIds
        // leaves the extra out.
        notification.orderIds?.let { ArrayList(it) }
            ?.let { launchIntent.putStringArrayListExtra(NOTIFICATION_ORDER_IDS, it) }
        launchIntent.putExtra(NOTIFICATION_REASON_CODE, notification.reasonCode)
        // Optional fields are written only when non-null, so a missing field means a missing key
        // rather than a stored null.
        notification.trainingExternalId?.let {
            launchIntent.putExtra(NOTIFICATION_TRAINING_EXTERNAL_ID, it)
        }
        notification.orderId?.let {
            launchIntent.putExtra(NOTIFICATION_ORDER_ID, it)
        }
        notification.taskData?.let {
            launchIntent.putExtra(NOTIFICATION_TASK_CANCEL_DATA, it)
        }

        notification.newPickupStop?.let {
            launchIntent.putExtra(NOTIFICATION_NEW_PICKUP_STOP, it)
        }

        notification.removedActivities?.let {
            launchIntent.putExtra(NOTIFICATION_REMOVED_ACTIVITIES, it)
        }

        notification.tripSummary?.let {
            launchIntent.putExtra(NOTIFICATION_TRIP_SUMMARY, it)
        }
        // Both time extras are gated by extension checks; the same hasExpirationDate check also
        // sets the timeout further down.
        if (notification.hasColdChainExpiryTime()) {
            launchIntent.putExtra(NOTIFICATION_COLD_CHAIN_EXPIRY_TIME, notification.coldChainExpiryTime)
        }
        if (notification.hasExpirationDate()) {
            launchIntent.putExtra(EXPIRATION_DATE_TIME_EXTRA, notification.expirationDate)
        }

        val builder = appNotificationWrapper.createNotificationBuilder()
        builder.setStyle(getStyle(notification))
        builder.setContentTitle(notification.title)
        builder.setContentText(notification.text)
        // Tapping opens the launch intent built above; ID_VERIFICATION notifications clear this
        // again before posting, so tapping those opens nothing.
        builder.setContentIntent(appNotificationWrapper.getTripContinuationPendingIntent(launchIntent))
        builder.setTicker(notification.text)
        builder.setAutoCancel(true)

        // The image at notification.url is used as the large icon here and is fetched again by
        // getStyle for the expanded picture.
        if (notification.hasImageToLoad()) {
            builder.setLargeIcon(bitmapUtils.getBitmap(notification.url.orEmpty(), context))
        }

        // Every push post registers the channel again with IMPORTANCE_HIGH before notify.
        setNotificationChannel(notificationImportance = NotificationManager.IMPORTANCE_HIGH)

        if (notification.hasExpirationDate()) {
            // setTimeoutAfter has the system remove the notification once the number of
            // milliseconds that DateUtils.getMillisecondsDiff derives from expirationDate has
            // passed.
            builder.setTimeoutAfter(DateUtils.getMillisecondsDiff(notification.expirationDate))
        }

        val notificationId = notification.notificationId()

        // When shouldSkipNotification is true, an offer returns before notify and before
        // onPostNotification, so no analytics, receipt update or unread-count broadcast happens
        // for it; otherwise the NEW_OFFER group lets cancelOffersNotification find it.
        if (notification.type == NotificationType.NEW_OFFERS) {
            if (shouldSkipNotification()) return else builder.setGroup("NEW_OFFER")
        }

        if (notification.type == NotificationType.CHAT_NOTIFICATION) {
            builder.setGroup("CHAT_NOTIFICATION_GROUP")
        }

        // Only the IDLE_DRIVER subtype of SPARK_NOW_NUDGE gets this group, so
        // cancelInactiveDriverNotification leaves other nudges in place.
        if ((notification.type == NotificationType.SPARK_NOW_NUDGE)
            && (notification.subType == NotificationSubType.IDLE_DRIVER)) {
            builder.setGroup("SPARK_NOW_NUDGE_IDLE_GROUP")
        }

        if (notification.type == NotificationType.ID_VERIFICATION) {
            builder.setGroup("ID_VERIFICATION_GROUP")
            builder.setContentIntent(null)
        }

        // Posting with an id that is already shown replaces that notification instead of adding
        // another one.
        notificationManager.notify(notificationId, builder.build())
        onPostNotification(notification)
    }

    private fun shouldSkipNotification(): Boolean {
        // Both conditions must hold: with the flag off, offers are always shown whatever the
        // device checks return.
        return featureFlagProvider.isToBlockNotificationOnFraud && isDeviceUnsafe()
    }

    private fun isDeviceUnsafe(): Boolean {
        // Both helpers are compared with the exact text "true"; any other value, including null,
        // counts as not unsafe.
        return (locationUtils.isLastKnownLocationSourceNonValid() == "true") || (deviceUtil.isLastKnownDeviceRootedInfo() == "true")
    }

    /**
     * With an image, the expanded view shows the picture with the text as summary and the title as
     * expanded title; without one, BigTextStyle shows the full text, which the collapsed line may
     * truncate.
     */
    fun getStyle(notification: Notification): NotificationCompat.Style {
        return if (notification.hasImageToLoad()) {
            return NotificationCompat.BigPictureStyle().bigPicture(
                bitmapUtils.getBitmap(notification.url.orEmpty(), context)
            ).setSummaryText(notification.text).setBigContentTitle(notification.title)
        } else {
            NotificationCompat.BigTextStyle().bigText(
                notification.text
            )
        }
    }

    /**
     * Runs in order: log, then a receipt update only when the notification's own notificationId
     * field is non-null, then the unread-count broadcast, which is sent even when there was no id.
     */
    fun onPostNotification(notification: Notification) {
        logNotificationCreated(notification)
        notification.notificationId?.let { updateNotificationReceiptForReceived(it) }
        appNotificationWrapper.broadCastFetchUnReadNotificationCountEvent()
    }

    private fun logNotificationCreated(notification: Notification) {
        // The importance is null when getSparkChannel finds no channel, and it is passed to
        // analytics as null.
        val importance = notificationManager.getSparkChannel()?.getImportanceAsString()
        val interruption = notificationManager.getInterruptionAsEnum()
        val ringerMode = notificationSoundManager.ringerMode()
        val notificationVolume = notificationSoundManager.getNotificationVolume()
        val maxNotificationVolume = notificationSoundManager.getMaxNotificationVolume()

        notificationAnalyticsManager.notificationCreated(
            importance,
            interruption,
            ringerMode,
            notificationVolume,
            maxNotificationVolume,
            notification
        )
    }

    private fun updateNotificationReceiptForReceived(notificationId: String) {
        // The update runs on the schedulers from applySchedulers with no result handling;
        // doFinally calls clear() once it ends.
        compositeDisposable?.add(applySchedulers(notificationsRepository.updateNotificationReceiptStatus(
            notificationId, ReceiptStatus.RECEIVED
        ))
            .doFinally { clear() }
            .subscribe())
    }

    fun cancelOfferNotification(tripId: String) {
        // Cancels the notification whose id is tripId.hashCode(); Kotlin strings hash like Java
        // ones, so the same trip id always gives the same int, for example "a" gives 97.
        cancelNotification(tripId.hashCode())
    }

    /**
     * Collects the matches first and cancels them in a second pass; a match is any active
     * notification of this app whose system group key contains "NEW_OFFER" as a case-sensitive
     * substring, which includes the name given to setGroup.
     */
    fun cancelOffersNotification() {
        val manager = notificationManager
        val activeNotifications: MutableList<StatusBarNotification> = ArrayList()
        for (sbn in manager.activeNotifications) {
            if (sbn.groupKey.contains("NEW_OFFER", false)) {
                activeNotifications.add(sbn)
            }
        }
        for (sbn in activeNotifications) {
            manager.cancel(sbn.id)
        }
    }

    /**
     * Same two-pass scan, matching the group used for idle-driver nudges.
     */
    fun cancelInactiveDriverNotification() {
        val manager = notificationManager
        val activeIdleNotifications: MutableList<StatusBarNotification> = ArrayList()
        for (sbn in manager.activeNotifications) {
            if (sbn.groupKey.contains("SPARK_NOW_NUDGE_IDLE_GROUP", false)) {
                activeIdleNotifications.add(sbn)
            }
        }
        for (sbn in activeIdleNotifications) {
            manager.cancel(sbn.id)
        }
    }

    /**
     * Same two-pass scan, matching the chat notification group.
     */
    fun cancelChatChatNotification() {
        val manager = notificationManager
        val activeNotifications: MutableList<StatusBarNotification> = ArrayList()
        for (sbn in manager.activeNotifications) {
            if (sbn.groupKey.contains("CHAT_NOTIFICATION_GROUP", false)) {
                activeNotifications.add(sbn)
            }
        }
        for (sbn in activeNotifications) {
            manager.cancel(sbn.id)
        }
    }

    /**
     * Same two-pass scan, matching the ID verification group.
     */
    fun cancelIdVerificationNotifications() {
        val manager = notificationManager
        val activeNotifications: MutableList<StatusBarNotification> = ArrayList()
        for (sbn in manager.activeNotifications) {
            if (sbn.groupKey.contains("ID_VERIFICATION_GROUP", false)) {
                activeNotifications.add(sbn)
            }
        }
        for (sbn in activeNotifications) {
            manager.cancel(sbn.id)
        }
    }

    /**
     * A null intent or null extras gives false, and any exception thrown while reading the extras
     * is logged and also gives false.
     */
    fun isNotificationIntent(intent: Intent?): Boolean {
        try {
            return intent?.extras?.containsKey(NOTIFICATION_EXTRA) ?: false
        } catch (e: Exception) {
            LogMessagesUtil.printErrorLog("AppNotificationManager", e)
        }
        return false
    }

    /**
     * Public so that callers outside this class can re-register the channel at a new importance;
     * each call builds a fresh channel object.
     */
    fun setNotificationChannel(notificationImportance: Int) {
        val channel: NotificationChannel = createChannel(notificationImportance)
        notificationManager.createNotificationChannel(channel)
    }

    private fun createChannel(importance: Int): NotificationChannel {
        // These audio attributes go with the channel sound set below.
        val attributes = appNotificationWrapper.createAudioAttributes()
        val channel = NotificationChannel(
            NOTIFICATION_SPARK_DRIVER_CHANNEL_ID,
            context.getString(R.string.app_name),
            importance
        )
        channel.vibrationPattern = vibrationPattern
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.canBypassDnd()
        channel.setSound(defaultSoundUri, attributes)

        return channel
    }
}
