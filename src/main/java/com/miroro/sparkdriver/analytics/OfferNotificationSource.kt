package com.miroro.sparkdriver.analytics

/**
 * OfferNotificationSource to track the source of incoming offers like manual refresh, refresh via notification, new offer notification.
 */
enum class OfferNotificationSource(val source: String) {
    /**
     * Each entry carries its reported label in source, separate from the entry name.
     */
    NEW_OFFER_NOTIFICATION("newOffersNotification"),
    REFRESH_OFFER_NOTIFICATION("refreshOffersNotification"),
    MANUAL_OFFER("manual")
}
