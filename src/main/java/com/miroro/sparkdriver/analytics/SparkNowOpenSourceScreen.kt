/*
 * Pairs each source with the camelCase screenName string it carries.
 */
package com.miroro.sparkdriver.analytics

enum class SparkNowOpenSourceScreen(val screenName: String) {
    OFFER_PAGE("offerPage"),
    NOTIFICATION("notification"),
    HOME_PAGE("homePage")
}
