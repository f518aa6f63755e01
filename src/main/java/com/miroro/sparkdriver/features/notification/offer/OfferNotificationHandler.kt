/*
 * Handles offer push notifications and tells in-app listeners through local broadcasts. A refresh
 * event cancels the offer notification, sets two refresh flags in settings, and broadcasts the
 * refresh action. A new-offers notification replaces any offer notification already shown. Only
 * when a user is signed in does it also broadcast the new-offers action, carrying the text, expiry
 * and offer count as extras. Receivers must use exactly these action strings and extra keys.
 */
package com.miroro.sparkdriver.features.notification.offer

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.sharedprefs.SettingsRepository

class OfferNotificationHandler(
        private val authenticationRepository: IAuthenticationRepository,
        private val settingsRepository: SettingsRepository,
        private val appNotificationManager: AppNotificationManager,
        private val localBroadcastManager: LocalBroadcastManager) {

    /**
     * The action names and extra keys that receivers filter and read by. Changing a value here
     * breaks any receiver that still uses the old string.
     */
    companion object {
        // Workflow message types:
        const val NOTIFICATION_NEW_OFFERS_EVENT = "NotificationType.NOTIFICATION_NEW_OFFERS_EVENT"

        // Offer Message Payload:
        const val NEW_OFFERS_NOTIFICATION_MESSAGE = "NEW_OFFERS_NOTIFICATION_MESSAGE"
        /**
         * Carries notification.expirationDate; the extra type follows the type of that field.
         */
        const val NEW_OFFERS_NOTIFICATION_EXPIRY = "NEW_OFFERS_NOTIFICATION_EXPIRY"
        const val NEW_OFFERS_NUMBER_OF_OFFERS = "NEW_OFFERS_NUMBER_OF_OFFERS"

        const val NOTIFICATION_REFRESH_OFFERS_EVENT = "NotificationType.NOTIFICATION_REFRESH_OFFERS_EVENT"
    }

    /**
     * Cancels the notification
     * Sets HomeScreenRefresh flag
     * Sends a local broadcast
     **/
    fun handleRefreshOfferNotification() {
        appNotificationManager.cancelOffersNotification()
        // The flags are stored in addition to the broadcast. A local broadcast reaches only
        // receivers registered at the moment it is sent.
        settingsRepository.setRefreshHomeScreen(true)
        settingsRepository.setRefreshOfferNotification(true)
        sendLocalBroadcast(Intent(NOTIFICATION_REFRESH_OFFERS_EVENT))
    }

    /**
     * Cancels Offer notification
     * Shows new offer notification
     * Refreshes offer screen if the user is already signed in
     **/
    fun showNewOffersNotification(notification: Notification) {
        appNotificationManager.cancelOffersNotification()
        appNotificationManager.showNotification(notification)
        // Signed-out users still see the system notification, but no broadcast is sent.
        if (authenticationRepository.isSignedIn()) {
            refreshOfferScreenAndUpdateNotification(notification)
        }
    }

    private fun refreshOfferScreenAndUpdateNotification(notification: Notification) {
        val intent = Intent(NOTIFICATION_NEW_OFFERS_EVENT)
        intent.putExtra(NEW_OFFERS_NOTIFICATION_MESSAGE, notification.text)
        intent.putExtra(NEW_OFFERS_NOTIFICATION_EXPIRY, notification.expirationDate)
        intent.putExtra(NEW_OFFERS_NUMBER_OF_OFFERS, notification.numberOfOffers)
        sendLocalBroadcast(intent)
    }

    /**
     * LocalBroadcastManager delivers only within this app's process.
     */
    private fun sendLocalBroadcast(intent: Intent) {
        localBroadcastManager.sendBroadcast(intent)
    }
}
