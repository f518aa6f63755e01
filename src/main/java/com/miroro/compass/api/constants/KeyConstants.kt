/*
 * Holds the string keys for site, country and site type as shared constants.
 */
package com.miroro.compass.api.constants

object KeyConstants {
    const val SITE_KEY = "site"
    const val COUNTRY_KEY = "country"
    const val SITE_TYPE_KEY = "siteType"
}
