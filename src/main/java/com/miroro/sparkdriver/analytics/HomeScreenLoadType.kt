/*
 * Three kinds of home screen content: offers, trips, or neither.
 */
package com.miroro.sparkdriver.analytics

enum class HomeScreenLoadType {
    HOME_WITH_OFFERS,
    HOME_WITH_TRIPS,
    HOME_WITH_NO_OFFER_NO_TRIP
}
