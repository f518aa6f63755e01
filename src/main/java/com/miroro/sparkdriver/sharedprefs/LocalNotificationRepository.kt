/*
 * Stores notifications as Gson JSON strings in SharedPreferences, under a caller-given key or a
 * key built by NotificationType.amendKey. It reads trip-amend data back by scanning every stored
 * entry. The Completable and Single wrappers do their work only when subscribed, whereas
 * saveAmendNotification writes as soon as it is called. fetchAmendNotification picks entries by
 * their key text, so it finds any entry from either save method whose key contains the TRIP_AMEND
 * name. clearAll wipes every key in the preferences file, not just the ones written here.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import io.reactivex.Completable
import io.reactivex.Single

class LocalNotificationRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val LOCAL_NOTIFICATION_SHARED_PREFS = "LocalNotificationSharedPreferences"
    }

    private fun save(key: String, notification: Notification) {
        sharedPreferences.edit().putString(key, gson.toJson(notification)).apply()
    }

    /**
     * Unlike saveNotification, this writes the JSON immediately, with no Completable.
     */
    fun saveAmendNotification(keyId: String, notification: Notification) {
        save(NotificationType.amendKey(keyId), notification)
    }

    fun saveNotification(
        key: String,
        notification: Notification
    ): Completable {
        return Completable.create { emitter ->
            save(
                key,
                notification
            )
            emitter.onComplete()
        }
    }

    fun fetchAmendNotification(): Single<AmendNotificationData> {
        return Single.create { emitter ->
            // The last matching TRIP_AMEND entry with trip id and delta wins
            var amendNotificationData: AmendNotificationData? = null
            // The value of every key containing the TRIP_AMEND name is cast to String and parsed
            // as a Notification. If the cast or the parse throws, Single.create passes the
            // exception to the subscriber as an error.
            for (amend in sharedPreferences.all.entries) {
                if (amend.key.contains(NotificationType.TRIP_AMEND.name)) {
                    val notification = gson.fromJson(
                        amend.value as String,
                        Notification::class.java
                    )
                    val tripId = notification.tripId
                    val tripDelta = notification.tripDelta
                    if (tripId != null && tripDelta != null) {
                        amendNotificationData =
                            AmendNotificationData(tripId, tripDelta.price, tripDelta.duration?.updated)
                    }
                }
            }

            // Reports an error when no entry had both a trip id and a delta. It also reports one
            // when the chosen entry has neither a price nor an updated duration. A delta with a
            // price but no duration still succeeds, with newTripDuration null.
            amendNotificationData?.let { data ->
                if (data.amendPrice == null && data.newTripDuration == null) {
                    emitter.onError(Throwable("Amend Price and Duration info is not available in TripAmend Notification"))
                } else {
                    emitter.onSuccess(data)
                }
            } ?: emitter.onError(Throwable("notification object of type TRIP_AMEND not available"))
        }
    }

    fun removeAmendNotification(keyId: String) =
        Completable.fromAction {
            sharedPreferences.edit()
                .remove(NotificationType.amendKey(keyId)).apply()
        }

    private fun clearNotification(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clear(key: String): Completable {
        return Completable.create { emitter ->
            clearNotification(
                key
            )
            emitter.onComplete()
        }
    }

    private fun clearAllNotifications() {
        sharedPreferences.edit().clear().apply()
    }

    fun clearAll(): Completable {
        return Completable.create { emitter ->
            clearAllNotifications()
            emitter.onComplete()
        }
    }
}
