/*
 * Records zone-change analytics by building events through the injected Analytics object, adding
 * context values and handing each one to Analytics.track. Success events for the zone list and for
 * migration come from the private builders. Those builders use the same "zonesAvailableToChange"
 * and "zoneMigration" strings that the matching error events pass to buildErrorEvent. Eligible
 * zones are reduced to name and store-count maps before they are attached. The class holds no
 * state besides the Analytics reference.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.zonechange.EligibleZonesResponse
import com.miroro.sparkdriver.data.model.zonechange.Zone
import com.lanletra.anivia.Event as c

class ZoneChangeAnalyticsManager(
    private val analytics: Analytics
) {

    fun logAvailableZoneResponse(currentZoneName: String? = null, zipCode: String? = null, eligibleZonesResponse: EligibleZonesResponse) {
        // Each eligible zone becomes a two-key map, so only names and store counts are sent. An
        // empty eligibleZones list yields an empty zoneList.
        val zoneList = eligibleZonesResponse.eligibleZones.map { setUpZoneNameMap(it) }
        track(buildAvailableZoneResponseSuccess().apply {
            putValue(zoneList, "zoneList")
            // Both values default to null, and each is passed to putValue whether or not the
            // caller supplied it.
            putValue(currentZoneName, "currentZoneName")
            putValue(zipCode, "zipCode")
        })
    }

    /**
     * Null arguments are interpolated as the text "null". For example, zipCode "12345" with no
     * zone gives "...for zone: null or zipCode: 12345".
     */
    fun logAvailableZoneAPIError(exception: Throwable, currentZoneName: String? = null, zipCode: String? = null) {
        track(
            analytics.buildErrorEvent(
                exception,
                "zonesAvailableToChange",
                "Error in fetching zones list for zone: $currentZoneName or zipCode: $zipCode"
            )
        )
    }

    fun logMigrationZoneSuccess(currentZone: String?, zoneToMigrate: Zone) {
        track(
            buildMigrateZoneResponseSuccess().apply {
                putValue(currentZone, "currentZoneName")
                putValue(zoneToMigrate.zoneName, "migrationZoneName")
            }
        )
    }

    fun logMigrateZoneAPIError(exception: Throwable, currentZone: String?, zoneToMigrate: Zone) {
        track(
            analytics.buildErrorEvent(
                exception,
                "zoneMigration",
                "Error in migrating zone from $currentZone to ${zoneToMigrate.zoneName}"
            )
        )
    }

    private fun buildAvailableZoneResponseSuccess(): c =
        analytics.buildEvent(
            "zonesAvailableToChange",
            "success"
        )

    private fun buildMigrateZoneResponseSuccess(): c =
        analytics.buildEvent(
            "zoneMigration",
            "success"
        )

    /**
     * The declared Map<String, String?> type requires zone.storeCount to be a String? value.
     */
    private fun setUpZoneNameMap(
        zone: Zone
    ): Map<String, String?> =
        mapOf(
            "zoneName" to zone.zoneName,
            "storeCount" to zone.storeCount
        )

    private fun track(event: c) {
        analytics.track(event)
    }
}
