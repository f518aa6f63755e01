/*
 * Decides whether an incoming notification should trigger an app-rating prompt, stores that
 * decision in a settings flag and sends NOTIFICATION_APP_REVIEW_EVENT as a local broadcast. The
 * flag stays true until disableAppReviewNeeded clears it, which the presenter does once feedback
 * has been submitted. To submit feedback, it reads the current driver and passes that driver's
 * driverUserId to AppRatingRepository.
 */
package com.miroro.sparkdriver.features.appRating

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.AppRatingUserInteraction
import com.miroro.sparkdriver.data.model.OSType
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Completable

class AppRatingInteractor(private val settingsRepository: SettingsRepository,
                          private val authenticationRepository: IAuthenticationRepository,
                          private val localBroadcastManager: LocalBroadcastManager,
                          private val driverInteractor: DriverInteractor,
                          private val appRatingRepository: AppRatingRepository) {

    companion object {
        /**
         * Action of the local broadcast sent when a rating prompt becomes due; receivers must
         * register for this exact string.
         */
        const val NOTIFICATION_APP_REVIEW_EVENT = "NOTIFICATION_APP_REVIEW_EVENT"
    }

    /**
     * Nothing is queued until the returned Completable is subscribed; the driver is read first,
     * then its driverUserId goes to the repository with the interaction.
     */
    fun submitRatingFeedback(interaction: AppRatingUserInteraction): Completable =
            driverInteractor.driver
                    .flatMapCompletable { appRatingRepository.submitRatingFeedback(it.driverUserId, interaction) }

    // A rating is requested when none was requested before, the OS is unknown, or the last request was for an older version
    private fun needToRequestRating(notification: Notification): Boolean =
            with(notification) {
                val lastRequestedAppVersion = lastRequestedAppVersion
                // Numeric comparison, part by part: a lastRequestedAppVersion of
                // "4.17.1" gives a positive result, so a rating is requested; "4.17.2" gives zero,
                // so it is not.
                lastRequestedAppVersion == null || OSType.getByValue(os) == OSType.OTHER || compareVersions("4.17.2", lastRequestedAppVersion) > 0
            }

    private fun compareVersions(a: String, b: String): Int {
        // Each dot-separated part keeps only its leading digits, so "2-beta" reads as 2 and an
        // empty or non-numeric part reads as 0.
        val pa = a.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val pb = b.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // Missing parts count as 0. "4.17.2" against "4.17" compares 2 with 0 at the third part
        // and returns a positive value; against "4.18" it stops at 17 versus 18 and returns a
        // negative one.
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Returns the saved flag, which is set when a qualifying notification arrives and cleared
     * after feedback is submitted.
     */
    fun isAppReviewNeeded(): Boolean = settingsRepository.appRatingRequested

    fun disableAppReviewNeeded() {
        settingsRepository.appRatingRequested = false
    }

    fun onAppRatingNotificationReceived(notification: Notification) {
        // For signed-out users nothing happens: the flag is not set and no broadcast is sent,
        // whatever the notification holds.
        if (authenticationRepository.isSignedIn() && needToRequestRating(notification)) {
            settingsRepository.appRatingRequested = true
            localBroadcastManager.sendBroadcast(Intent(NOTIFICATION_APP_REVIEW_EVENT))
        }
    }

}
