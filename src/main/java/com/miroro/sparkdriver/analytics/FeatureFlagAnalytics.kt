/*
 * Turns feature-flag configuration into nested string-keyed maps and sends them as analytics
 * events at three points: when flags are requested, when a result arrives, and when fetching
 * fails. Each public log method builds its event from the injected Analytics, attaches the map
 * from setupParams under a payload key, and passes it to track. setupParams is the hub: it
 * replaces a null market or driver type with an empty string, strips onboarding card details, and
 * sends each sub-config of the response to its matching toMap overload. The class keeps no state
 * between calls beyond the Analytics reference, so the methods can be called in any order.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.featureflag.CcmFlags
import com.miroro.sparkdriver.data.model.featureflag.ChatSupport
import com.miroro.sparkdriver.data.model.featureflag.ColdChainConfig
import com.miroro.sparkdriver.data.model.featureflag.FeatureFlagResponse
import com.miroro.sparkdriver.data.model.featureflag.Features
import com.miroro.sparkdriver.data.model.featureflag.LocationConfig
import com.miroro.sparkdriver.data.model.featureflag.MenuFlags
import com.miroro.sparkdriver.data.model.featureflag.OnboardingConfig
import com.miroro.sparkdriver.data.model.featureflag.OrderLineSupport
import com.miroro.sparkdriver.data.model.featureflag.SupportChatConfig
import com.lanletra.anivia.Event as c

import java.util.Collections

class FeatureFlagAnalytics(private val analytics: Analytics) {

    companion object {
        /**
         * Read only in setupParams, where it names the top-level driver type entry.
         */
        private const val KEY_DRIVER_TYPE = "driverType"
    }

    /**
     * Keys are renamed, so onTripLocationFreqInSeconds is logged as onTripInSeconds. A null
     * frequency stays in the map as a null value rather than dropping the key, which keeps the
     * logged shape fixed.
     */
    private fun toMap(locationConfig: LocationConfig): Map<String, Long?> {
        return mapOf(
            "onTripInSeconds" to locationConfig.onTripLocationFreqInSeconds,
            "offTripInSeconds" to locationConfig.offTripLocationFreqInSeconds
        )
    }

    /**
     * Each menu entry keeps its property name as the key. mapOf retains null values, so an unset
     * menu flag is logged as null rather than false.
     */
    private fun toMap(menu: MenuFlags): Map<String, Boolean?> {
        return mapOf(
            "about" to menu.about,
            "account" to menu.account,
            "earnings" to menu.earnings,
            "incentives" to menu.incentives,
            "notificationCenter" to menu.notificationCenter,
            "pushDiagnostics" to menu.pushDiagnostics,
            "trainingAndCertifications" to menu.trainingAndCertifications,
            "trips" to menu.trips,
            "videoCenter" to menu.videoCenter
        )
    }

    /**
     * Many keys differ from the property names, often taking an "is...Enabled" form, so anyone
     * searching the logs must look for the key, not the property. Two values are nested maps:
     * orderlineFlags and chatFlags go through their own overloads and become null when the
     * sub-object is absent. The value type is Any? because those nested maps sit beside the flag
     * values.
     */
    private fun toMap(features: Features): Map<String, Any?> {
        return mapOf(
            "annualEvent" to features.annualEvent,
            "isVehicleInfoEnabled" to features.vehicleInfoEnabled,
            "isZoneMigrationEnabled" to features.zoneMigration,
            "isResourcesHubEnabled" to features.resourcesHub,
            "isBillableWeightEnabled" to features.isBillableWeightEnabled,
            "isHeavyOrderEnabled" to features.isHeavyOrderEnabled,
            "onDemandEnabled" to features.onDemand,
            "orderlineFlags" to features.orderLineSupport?.let { toMap(it) },
            "isStoreDOBOnAlcoholValidationEnabled" to features.isToStoreDOBOnAlcoholValidation,
            "isManualCertificationEnabled" to features.manualCertificationEnable,
            "isIdVerificationEnabled" to features.idVerificationEnabled,
            "isHealthCareSubsidyEnabled" to features.isHealthCareSubsidyEnabled,
            "isCertificateIdMandatory" to features.isCertIdMandatory,
            "isSMSConversationEnabled" to features.driverSMSConversationEnabled,
            "isCertificationEnabled" to features.isCertificationEnabled,
            "isEasyReturnsEnabled" to features.easyReturns,
            "manualCertificateValidation" to features.manualCertificateValidation,
            "isDaasOnboarding" to features.daasOnboarding,
            "isFeedbackLoopEnabled" to features.isFeedbackLoopEnabled,
            "proofOfDelivery" to features.proofOfDelivery,
            "isDynamicBatchingEnabled" to features.dynamicBatching,
            "isOzarkEnabled" to features.ozark,
            "chatFlags" to features.chatSupport?.let { toMap(it) },
            "isQuantumMetricEnabled" to features.isQuantumMetricEnabled,
            "isExpiryDateMandatory" to features.isExpiryDateMandatory,
            "isBusyHoursEnabled" to features.busyHours,
            "isProp22Enabled" to features.prop22Enabled,
            "isHeatMapEnabled" to features.heatMap,
            "referral" to features.referral,
            "digitalDelivery" to features.digitalDelivery,
            "isStoreNameOnAlcoholValidationEnabled" to features.isToStoreNameOnAlcoholValidation,
            "isReferralIncentiveEnabled" to features.isReferralIncentiveEnabled,
            "isColdChainAwarenessEnabled" to features.isColdChainAwarenessEnabled,
            "isAptTagEnabled" to features.isAptTagEnabled,
            "pickingStatusEnabled" to features.pickingStatusEnabled,
            "isDriverSignatureForAlcoholDeliveryEnabled" to features.isDriverSignatureForAlcoholDeliveryEnabled,
            "isToStoreDocumentIdOnAlcoholValidation" to features.isToStoreDocumentIdOnAlcoholValidation,
            "aosDispatcherEarningAPIMerge" to features.aosDispatcherEarningAPIMerge,
            "isMockLocationDetectionEnabled" to features.mockLocationDetectionEnabled,
            "isReverseGeoCodeEnabled" to features.reverseGeocodeEnabled,
            "isContextAwareEnabled" to features.isContextAwareHelpEnabled,
            "isFlexibleTemplateEnabled" to features.isFlexibleTemplateEnabled,
            "isDropDriverValidationEnabled" to features.isDropdriverValidationEnabled,
            "isAgreementAcceptanceWithDriverDetails" to features.isAgreementAcceptanceWithDriverDetails,
            "isManualOfferRefreshEnabled" to features.isManualOfferRefreshEnabled,
            "isPostTippingEnabled" to features.isPostTippingEnabled,
            "isHomeRedesignEnabled" to features.isHomeRedesignEnabled,
            "isShopperBatchingEnabled" to features.isShopperBatchingEnabled,
            "isPickupDropAbuseEnabled" to features.isPickupDropAbuseEnabled,
            "isThirdPartyCommsEnabled" to features.isThirdPartyCommsEnabled,
            "isDynamicGeofenceEnabledForDropOff" to features.isDynamicGeofenceEnabledForDropOff,
            "isDynamicGeofenceEnabledForPickup" to features.isDynamicGeofenceEnabledForPickup,
            "isETARecalibrationEnabled" to features.isETARecalibrationEnabled,
            "isDriverPauseOfferEnabled" to features.isDriverPauseOfferEnabled,
            "isOfferRedesignEnabled" to features.isOfferRedesignEnabled,
            "disableAcceptInOfferCard" to features.disableAcceptInOfferCard,
            "isHomeBusyHourEnabled" to features.isHomeBusyHourEnabled,
            "isAdjustmentCreditEarningsEnabled" to features.isAdjustmentCreditEarningsEnabled
        )
    }

    /**
     * Reached only through the orderlineFlags entry of the Features map, so these values appear
     * one level below featureFlags in the container.
     */
    private fun toMap(orderLineSupport: OrderLineSupport): Map<String, Boolean?> {
        return mapOf(
            "postDeliveryStart" to orderLineSupport.postDeliveryStart,
            "preTripStart" to orderLineSupport.preTripStart,
            "availableOffers" to orderLineSupport.availableOffers,
            "preDeliveryStart" to orderLineSupport.preDeliveryStart
        )
    }

    /**
     * Reached only through chatFlags. chatbotAgent and chatbotCustomer are logged under the
     * shorter keys isAgent and isCustomer.
     */
    private fun toMap(chatSupport: ChatSupport): Map<String, Boolean?> {
        return mapOf(
            "isAgent" to chatSupport.chatbotAgent,
            "isCustomer" to chatSupport.chatbotCustomer,
            "chatBotEnabled" to chatSupport.chatBotEnabled
        )
    }

    /**
     * Hours and minutes are logged as four separate Long? entries. For example, a start time of
     * 9:30 gives startHour 9 and startMinute 30.
     */
    private fun toMap(supportChatConfig: SupportChatConfig): Map<String, Long?> {
        return mapOf(
            "startHour" to supportChatConfig.startTimeHour,
            "endHour" to supportChatConfig.endTimeHour,
            "startMinute" to supportChatConfig.startTimeMinutes,
            "endMinute" to supportChatConfig.endTimeMinutes
        )
    }

    /**
     * cardDetails is logged under featureDetails, but on the setupParams path it has already been
     * replaced with an empty list, so this key shows an empty list whenever onboarding is present.
     */
    private fun toMap(onboardingConfig: OnboardingConfig): Map<String, Any?> {
        return mapOf(
            "version" to onboardingConfig.version,
            "featureDetails" to onboardingConfig.cardDetails
        )
    }

    private fun toMap(coldChainConfig: ColdChainConfig): Map<String, Any?> {
        // Collections.singletonMap accepts a null value, so a missing alert window is logged as
        // null under the single key.
        return Collections.singletonMap(
            "alertBeforeExpiryTimeInMinutes",
            coldChainConfig.alertBeforeExpiryTimeInMinutes
        )
    }

    private fun toMap(ccmFlags: CcmFlags): Map<String, Any?> {
        return Collections.singletonMap("isUnsafeDeviceCheckEnabled", ccmFlags.isUnsafeDeviceCheckEnabled)
    }

    /**
     * Used only for the "requested" event. No response is passed, so every container entry comes
     * out null. The payload goes under "featureFlags", the same key the result event uses.
     */
    private fun buildRequest(config: String, market: String? = null, driverType: String? = null): c {
        val event = analytics.buildEvent("featureFlag", "requested")
        event.putValue(setupParams(config, market, driverType), "featureFlags")
        return event
    }

    /**
     * Builds a map with three levels: market, driverType and config at the top, then a container
     * with one entry per sub-config of the response. Example: config "prod", market null,
     * driverType "full" and no response give market "", driverType "full", config "prod", and a
     * container whose seven keys all map to null.
     */
    private fun setupParams(config: String, market: String? = null, driverType: String? = null, featureFlagResponse: FeatureFlagResponse? = null): Map<String, Any?> {
        // set market and driver type to be empty if null
        val marketSafe = market ?: ""
        val driverTypeSafe = driverType ?: ""

        // card details are left out of the logged onboarding config
        val tmpResponse = if (featureFlagResponse?.onboarding != null) {
            val onboardingVersionSafe = if (featureFlagResponse.onboarding != null) featureFlagResponse.onboarding?.version else -1
            // The version is carried over while cardDetails becomes an empty list, and the
            // response copy takes this onboarding. The container entries below read from
            // tmpResponse, never from featureFlagResponse.
            val tmpOnboarding = featureFlagResponse.onboarding?.copy(version = onboardingVersionSafe, cardDetails = listOf())
            featureFlagResponse.copy(onboarding = tmpOnboarding)
        } else
            featureFlagResponse

        // Every container key is always present. A missing sub-config maps to null instead of
        // being left out.
        return mapOf(
            "market" to marketSafe,
            KEY_DRIVER_TYPE to driverTypeSafe,
            "config" to config,
            "container" to mapOf(
                "ccmFlags" to tmpResponse?.ccmFlags?.let { toMap(it) },
                "chatConfig" to tmpResponse?.supportChatConfig?.let { toMap(it) },
                "coldChainConfig" to tmpResponse?.coldChainConfig?.let { toMap(it) },
                "featureFlags" to tmpResponse?.features?.let { toMap(it) },
                "locationConfig" to tmpResponse?.locationConfig?.let { toMap(it) },
                "menuFeatureFlags" to tmpResponse?.menu?.let { toMap(it) },
                "onboardingFeatures" to tmpResponse?.onboarding?.let { toMap(it) }

            )
        )
    }

    /**
     * All three public log methods send their events through this single call.
     */
    private fun track(event: c) {
        analytics.track(event)
    }

    /**
     * The error event carries no driver type and no response, so its payload has driverType "" and
     * a container of nulls. Unlike the other two methods, it stores the map under "data".
     */
    fun logFeatureFlagError(exception: Throwable, config: String, market: String? = null) {
        val event = analytics.buildErrorEvent(exception, "featureFlag", "Error getting feature flags")
        event.putValue(setupParams(config, market), "data")
        track(event)
    }

    fun logFeatureFlagRequest(config: String, market: String? = null, driverType: String? = null) {
        track(buildRequest(config, market, driverType))
    }

    /**
     * The only method that passes a response, so it is the only event whose container can hold
     * real flag values.
     */
    fun logFeatureFlagResult(config: String, market: String? = null, driverType: String? = null, featureFlagResponse: FeatureFlagResponse? = null) {
        val event = analytics.buildEvent("featureFlag", "result")
        event.putValue(setupParams(config, market, driverType, featureFlagResponse), "featureFlags")
        track(event)
    }
}
