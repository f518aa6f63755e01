/*
 * Turns a Driver model into analytics events. logDriverInformation flattens the driver, including
 * each accepted document, into a nested map under the "data" detail of a "driver"/"result" event.
 * logDriverInformationError builds an error event under the same "driver" sub-group. Both paths
 * end in the private track helper, which hands the event to the injected Analytics. setDriverInfo
 * passes the driver straight to Analytics without building any event, and the class holds no state
 * besides the Analytics reference.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.documents.Documents
import com.lanletra.anivia.Event as c

class DriverAnalyticsManager(
    private val analytics: Analytics,
) {

    /**
     * Builds the event first, then attaches the driver map, then tracks, so the tracked event
     * already carries the map.
     */
    fun logDriverInformation(driver: Driver) {
        val event = analytics.buildEvent(
            SUB_GROUP, DRIVER_INFORMATION_ACTION
        )
        event.putValue(setupDriveInfo(driver), DATA_DETAIL)
        track(event)
    }

    fun logDriverInformationError(exception: Throwable){
        val event = analytics.buildErrorEvent(
            exception,
            SUB_GROUP,
            "Error in logging driver information"
        )
        track(event)
    }

    /**
     * Nullable enums (contractType, appOnboardingStatus) go through ?.name, so a missing value
     * becomes a null entry instead of a failure, while driverType and batchingPreference use plain
     * .name. Every key is always present in the returned map, even when its value is null.
     */
    private fun setupDriveInfo(driver: Driver): Map<String, Any?> {
        return mutableMapOf(
            DRIVER_FIRST_NAME_KEY to driver.firstName,
            DRIVER_LAST_NAME_KEY to driver.lastName,
            PREFERRED_NAME_NAME_KEY to driver.preferredName,
            IS_ACTIVE_KEY to driver.active,
            AGREEMENT_CONTRACT_TYPE_KEY to driver.contractType?.name,
            DRIVER_TYPE_KEY to driver.driverType.name,
            MARKET_KEY to driver.market,
            ONBOARDING_STATUS_KEY to driver.appOnboardingStatus?.name,
            DOCUMENT_ACCEPTANCE_KEY to
                    driver.acceptedDocuments.map(::setupAcceptedDocumentsMap),
            IS_FEEDBACK_ENABLED_KEY to driver.shouldShowDriverFeedback,
            DRIVER_BATCHING_PREFERENCE_KEY to driver.batchingPreference.name,
            UUID_KEY to driver.driverUUID,
            IS_LOCATION_TRACKING_ENABLED_KEY to driver.isLocationTackingFeatureEnabled,
            IS_DRIVER_PERFORMANCE_ENABLED_KEY to driver.isDriverPerformanceFeatureEnabled,
            IS_DRIVER_BOOSTER_OFFER_ENABLED_KEY to driver.isDriverBoosterOfferFeatureEnabled,
            HAS_VEHICLE_CONFIGURED_KEY to driver.hasVehicleConfigured,
            ID_VERIFICATION_KEY to driver.onBoardingState
        )
    }


    /**
     * Forwards the driver unchanged; unlike logDriverInformation, no event is built or tracked
     * here.
     */
    fun setDriverInfo(driver: Driver) {
        analytics.setDriverInfo(driver)
    }

    private fun track(event: c) {
        analytics.track(event)
    }

    /**
     * Produces one map per accepted document, so an empty acceptedDocuments list gives an empty
     * list under documentAcceptance, not null.
     */
    private fun setupAcceptedDocumentsMap(document: Documents): Map<String, Any?> {
        return mutableMapOf(
            URL_KEY to document.url,
            CURRENT_VERSION_KEY to document.currentVersion,
            DRIVER_ACCEPTED_VERSION_KEY to document.driverAcceptedVersion,
            TYPE_KEY to document.docType,
            SHOW_UPDATED_DOC_KEY to document.showUpdatedDoc
        )
    }

    /**
     * The string values are the field names that appear in the logged maps, and several differ
     * from their constant names (HAS_VEHICLE_CONFIGURED_KEY is "hasVehicle"), so editing a value
     * renames the reported field.
     */
    private companion object {
        const val SUB_GROUP = "driver"
        const val DRIVER_INFORMATION_ACTION = "result"
        const val URL_KEY = "url"
        const val CURRENT_VERSION_KEY = "currentVersion"
        const val DRIVER_ACCEPTED_VERSION_KEY = "driverAcceptedVersion"
        const val TYPE_KEY = "type"
        const val SHOW_UPDATED_DOC_KEY = "showUpdatedDoc"
        const val IS_ACTIVE_KEY = "isActive"
        const val AGREEMENT_CONTRACT_TYPE_KEY = "contractType"
        const val DRIVER_TYPE_KEY = "driverType"
        const val MARKET_KEY = "market"
        const val ONBOARDING_STATUS_KEY = "onboardingStatus"
        const val DOCUMENT_ACCEPTANCE_KEY = "documentAcceptance"
        const val IS_FEEDBACK_ENABLED_KEY = "isFeedbackEnabled"
        const val DRIVER_BATCHING_PREFERENCE_KEY = "batchingPreference"
        const val UUID_KEY = "uuid"
        const val DRIVER_FIRST_NAME_KEY = "firstName"
        const val DRIVER_LAST_NAME_KEY = "lastName"
        const val PREFERRED_NAME_NAME_KEY = "preferredName"
        const val DATA_DETAIL = "data"
        const val ID_VERIFICATION_KEY = "idVerificationStatus"
        const val HAS_VEHICLE_CONFIGURED_KEY = "hasVehicle"
        const val IS_LOCATION_TRACKING_ENABLED_KEY = "locationTracking"
        const val IS_DRIVER_PERFORMANCE_ENABLED_KEY = "driverPerformance"
        const val IS_DRIVER_BOOSTER_OFFER_ENABLED_KEY = "boosterOffer"
    }

}
