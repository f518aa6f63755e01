/*
 * Fetches feature flags and config values from the unauthenticated API and copies each field of
 * the response into FeatureFlagProvider, either as an on/off flag or as a numeric config value.
 * There are two entry points. The parameterless retrieveFeatureFlags stores only user, menu and
 * CCM flags and completes without data. The market/driver-type overload stores the full set of
 * sections and hands the response back to its caller. Both log the request, the result and any
 * error through FeatureFlagAnalytics. Every nullable section is skipped when absent, so the flags
 * it would set are not written on that call.
 */
package com.miroro.sparkdriver.common.featureflag

import com.miroro.sparkdriver.analytics.FeatureFlagAnalytics
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper
import com.miroro.sparkdriver.data.model.DriverType
import com.miroro.sparkdriver.data.model.featureflag.CcmFlags
import com.miroro.sparkdriver.data.model.featureflag.ChatSupport
import com.miroro.sparkdriver.data.model.featureflag.ColdChainConfig
import com.miroro.sparkdriver.data.model.featureflag.Configs
import com.miroro.sparkdriver.data.model.featureflag.FeatureFlagResponse
import com.miroro.sparkdriver.data.model.featureflag.Features
import com.miroro.sparkdriver.data.model.featureflag.MenuFlags
import com.miroro.sparkdriver.data.model.featureflag.OffersFlags
import com.miroro.sparkdriver.data.model.featureflag.OrderLineSupport
import com.miroro.sparkdriver.data.model.featureflag.SupportChatConfig
import com.miroro.sparkdriver.data.model.featureflag.UserFlags
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds no state of its own beyond its constructor dependencies; featureFlagQuery is the same
 * string sent with every request and attached to every analytics event, whichever overload is
 * used.
 */
class FeatureFlagManager(
    private val service: UnauthenticatedApiService,
    private val featureFlagProvider: FeatureFlagProvider,
    private val featureFlagQuery: String,
    private val featureFlagAnalytics: FeatureFlagAnalytics,
    private val resourceWrapper: AppConfigResourceWrapper
) {

    /**
     * Writes the stored flags as a side effect of the returned Completable. Nothing is stored
     * until a caller subscribes, and a failure in the request or in any store step ends the
     * Completable with an error. A successful result is logged before storing starts, because
     * doOnSuccess sits ahead of flatMapCompletable.
     */
    fun retrieveFeatureFlags(): Completable {
        // Runs when the method is called, not when the Completable is subscribed, so a request is
        // logged even if the caller never subscribes.
        featureFlagAnalytics.logFeatureFlagRequest(featureFlagQuery)

        // This request carries no market or driver type, which is why the result is logged with
        // null for both.
        return service.getFeatureFlags(featureFlagQuery)
            .doOnSuccess { featureFlagAnalytics.logFeatureFlagResult(featureFlagQuery, null, null, it) }
            .flatMapCompletable {
                // user and menu are passed straight through with no null check, since
                // storeUserFlags and storeMenuFlags take non-null parameters; only the CCM section
                // is optional here.
                storeUserFlags(it.user)
                storeMenuFlags(it.menu)
                storeCcmFlags(it.ccmFlags)
                // The store calls run synchronously inside the lambda, so an already-finished
                // Completable is enough to signal that they are done.
                Completable.complete()
            }
            .doOnError { featureFlagAnalytics.logFeatureFlagError(it, featureFlagQuery) }
    }

    /**
     * Scopes the request by market and driver type, stores every section present in the response,
     * and re-emits that response unchanged. Storing happens only on subscription and only after
     * the success log. An exception thrown by any store step turns the Single into an error, and
     * doOnError then logs it like a network failure.
     */
    fun retrieveFeatureFlags(market: String, driverType: DriverType): Single<FeatureFlagResponse> {
        // driverType.name is the enum constant's name, and that same string goes to the request
        // and to both log calls.
        featureFlagAnalytics.logFeatureFlagRequest(featureFlagQuery, market, driverType.name)

        return service.getFeatureFlags(featureFlagQuery, market, driverType.name)
            .doOnSuccess {
                featureFlagAnalytics.logFeatureFlagResult(
                    featureFlagQuery,
                    market,
                    driverType.name,
                    it
                )
            }
            .flatMap {
                // storeFeatures also writes the chat support and order line flags nested inside
                // the features section, so those are set only by this overload.
                storeFeatures(it.features)
                storeOffersFlags(it.offers)
                storeMenuFlags(it.menu)
                storeSupportChatConfig(it.supportChatConfig)
                storeConfigs(it.configs)
                storeColdChainConfig(it.coldChainConfig)
                storeCcmFlags(it.ccmFlags)
                // Returns the same response object after the side effects, letting callers read
                // fields that are not mirrored into the provider.
                Single.just(it)
            }
            .doOnError { featureFlagAnalytics.logFeatureFlagError(it, featureFlagQuery) }
            .doFinally {
                // doFinally fires after success, error or disposal, so these two flags are set
                // from local app config on every completed or cancelled call, even when the
                // network request fails. Kotlin's toBoolean yields true only for the text "true"
                // in any letter case; any other value, such as "1" or "yes", yields false.
                featureFlagProvider.setFeatureEnabled(
                    FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED,
                    resourceWrapper.isChainingEnabled().toBoolean()
                )

                featureFlagProvider.setFeatureEnabled(
                    FeatureFlag.IS_ACCOUNT_DELETION_ENABLED,
                    resourceWrapper.isAccountDeletionEnabled().toBoolean()
                )
            }
    }

    /**
     * A missing CCM section writes nothing, leaving IS_UNSAFE_DEVICE_CHECK_ENABLED untouched on
     * this call; both entry points use this helper.
     */
    private fun storeCcmFlags(ccmFlags: CcmFlags?) {
        ccmFlags?.let {
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_UNSAFE_DEVICE_CHECK_ENABLED,
                it.isUnsafeDeviceCheckEnabled
            )
        }
    }

    /**
     * Called only from storeFeatures, with the nested chatSupport section; when that section is
     * null none of the three chatbot flags are written.
     */
    private fun storeChatSupport(chatSupport: ChatSupport?) {
        chatSupport?.let {
            featureFlagProvider.setFeatureEnabled(FeatureFlag.CHATBOT_CUSTOMER, it.chatbotCustomer)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.CHATBOT_AGENT, it.chatbotAgent)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.CHATBOT_ENABLED, it.chatBotEnabled)
        }
    }

    /**
     * Stores a number of minutes as a config value rather than a flag; a null section skips the
     * write.
     */
    private fun storeColdChainConfig(coldChainConfig: ColdChainConfig?) {
        coldChainConfig?.let {
            featureFlagProvider.setFeatureConfigValue(
                FeatureConfig.COLD_CHAIN_ALERT_BEFORE_EXPIRY_TIME_IN_MINUTES,
                it.alertBeforeExpiryTimeInMinutes
            )
        }
    }

    /**
     * Bails out early on a null section; otherwise the pick delay threshold is widened with toLong
     * before storing, so a threshold of 15 is stored as 15L.
     */
    private fun storeConfigs(configs: Configs?) {
        val pickDelayConfig = configs ?: return
        featureFlagProvider.setFeatureConfigValue(
            FeatureConfig.PICK_DELAY_THRESHOLD,
            pickDelayConfig.pickDelayThreshold.toLong()
        )
    }

    /**
     * Uses apply so the bare property names below resolve against the Features receiver. When
     * features is null, nothing in this method runs, including the nested chat support and order
     * line helpers. Each call overwrites the stored value for every key listed, using whatever the
     * response holds.
     */
    private fun storeFeatures(features: Features?) {

        features?.apply {
            featureFlagProvider.setFeatureEnabled(FeatureFlag.ANNUAL_EVENT, annualEvent)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.OZARK, ozark)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.ON_DEMAND_OFFERS, onDemand)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.DRIVER_SMS_CONVERSATION_ENABLED,
                driverSMSConversationEnabled
            )
            featureFlagProvider.setFeatureEnabled(FeatureFlag.BUSY_HOURS, busyHours)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.DIGITAL_DELIVERY, digitalDelivery)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.DAAS_ONBOARDING, daasOnboarding)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.ZONE_MIGRATION, zoneMigration)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.HEAT_MAP, heatMap)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.REFERRAL, referral)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_DRIVER_FEEDBACK_ENABLED, isFeedbackLoopEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_CERTIFICATION_ENABLED, isCertificationEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_TO_STORE_NAME_ON_ALCOHOL_VALIDATION, isToStoreNameOnAlcoholValidation
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_TO_STORE_DOB_ON_ALCOHOL_VALIDATION, isToStoreDOBOnAlcoholValidation
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.MANUAL_CERTIFICATE_VALIDATION, manualCertificateValidation
            )
            featureFlagProvider.setFeatureEnabled(FeatureFlag.PROP_22_ENABLED, prop22Enabled)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.PROOF_OF_DELIVERY,
                proofOfDelivery
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.DYNAMIC_BATCHING,
                dynamicBatching
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.MENU_RESOURCES_HUB, resourcesHub
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.EASY_RETURNS, easyReturns
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_HEALTHCARE_SUBSIDY_ENABLED, isHealthCareSubsidyEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.ID_VERIFICATION_ENABLED, idVerificationEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_BILLABLE_WEIGHT_ENABLED, isBillableWeightEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_HEAVY_ORDER_ENABLED, isHeavyOrderEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.VEHICLE_INFO_ENABLED, vehicleInfoEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.MANUAL_CERTIFICATION_ENABLED, manualCertificationEnable
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_CERT_ID_MANDATORY, isCertIdMandatory
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_EXPIRY_DATE_MANDATORY, isExpiryDateMandatory
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_REFERRAL_INCENTIVE_ENABLED, isReferralIncentiveEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_COLD_CHAIN_AWARENESS_ENABLED, isColdChainAwarenessEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_APT_TAG_ENABLED, isAptTagEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_PICKING_ENABLED, pickingStatusEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_DRIVER_SIGNATURE_FOR_ALCOHOL_DELIVERY_ENABLED, isDriverSignatureForAlcoholDeliveryEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_TO_STORE_DOCUMENT_ID_ON_ALCOHOL_VALIDATION, isToStoreDocumentIdOnAlcoholValidation
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.AOS_DISPATCHER_EARNING_API_MERGE, aosDispatcherEarningAPIMerge
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.MOCK_LOCATION_DETECTION_ENABLED, mockLocationDetectionEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_FLEXIBLE_TEMPLATE_ENABLED, isFlexibleTemplateEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_POST_TIPPING_ENABLED, isPostTippingEnabled
            )
            // Both nested sections are nullable on their own. Each helper checks its own section,
            // so a missing chatSupport does not stop the order line flags or the remaining feature
            // flags from being stored.
            storeChatSupport(chatSupport)
            storeOrderLineFlags(orderLineSupport)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_REVERSE_GEO_CODE_ENABLED,
                reverseGeocodeEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_CONTEXT_AWARE_ENABLED,
                isContextAwareHelpEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_DROP_DRIVER_VALIDATION_ENABLED,
                isDropdriverValidationEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_HOME_REDESIGN_ENABLED,
                isHomeRedesignEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_DRIVER_PAUSE_OFFER_ENABLED,
                isDriverPauseOfferEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_AGREEMENT_ACCEPTANCE_WTH_DRIVER_DETAILS,
                isAgreementAcceptanceWithDriverDetails
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_MANUAL_OFFER_REFRESH_ENABLED,
                isManualOfferRefreshEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_SHOPPER_BATCHING_ENABLED,
                isShopperBatchingEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_DISCLAIMER_ENABLED,
                isDisclaimerEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                    FeatureFlag.IS_PICKUP_DROP_ABUSE_ENABLED,
                    isPickupDropAbuseEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                    FeatureFlag.IS_THIRD_PARTY_COMMS_ENABLED,
                    isThirdPartyCommsEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_ETA_RECALIBRATION_ENABLED,
                isETARecalibrationEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_OFFER_REDESIGN_ENABLED,
                isOfferRedesignEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.DISABLE_ACCEPT_IN_OFFER_CARD,
                disableAcceptInOfferCard
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_DYNAMIC_GEOFENCE_ENABLED_FOR_DROPOFF,
                isDynamicGeofenceEnabledForDropOff
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_DYNAMIC_GEOFENCE_ENABLED_FOR_PICKUP,
                isDynamicGeofenceEnabledForPickup
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_ADJUSTMENT_CREDIT_EARNINGS_ENABLED,
                isAdjustmentCreditEarningsEnabled
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.IS_HOME_BUSY_HOUR_ENABLED,
                isHomeBusyHourEnabled
            )
        }
    }

    /**
     * Takes a non-null section and is shared by both entry points, so every successful call of
     * either overload rewrites all eight menu flags.
     */
    private fun storeMenuFlags(menuFlags: MenuFlags) {
        with(menuFlags) {
            featureFlagProvider.setFeatureEnabled(FeatureFlag.MENU_ABOUT, about)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.MENU_EARNINGS, earnings)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.MENU_TRIPS, trips)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.MENU_NOTIFICATION_CENTER,
                notificationCenter
            )
            featureFlagProvider.setFeatureEnabled(FeatureFlag.MENU_INCENTIVES, incentives)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.MENU_ACCOUNT, account)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.PUSH_DIAGNOSTICS, pushDiagnostics)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.MENU_TRAINING_AND_CERTIFICATIONS,
                trainingAndCertifications
            )
        }
    }

    /**
     * Called only by the market/driver-type overload; a null offers section leaves all offer flags
     * as the provider already holds them.
     */
    private fun storeOffersFlags(offersFlags: OffersFlags?) {
        offersFlags?.apply {
            featureFlagProvider.setFeatureEnabled(FeatureFlag.OFFERS_AVAILABLE, available)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.OFFERS_COMPLETED, completed)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.OFFERS_ARRIVAL_INSTRUCTIONS,
                arrivalInstructions
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.OFFERS_CALL_ASSOCIATE,
                callAssociate
            )
            featureFlagProvider.setFeatureEnabled(FeatureFlag.OFFERS_CANCEL, cancelOffer)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.OFFERS_RANDOM_START, sortedStart)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.OFFERS_PRICE, price)
            featureFlagProvider.setFeatureEnabled(FeatureFlag.OFFERS_RESCHEDULE, reschedule)
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.OFFERS_CALL_CUSTOMER_ALERT,
                callCustomerAlert
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.OFFERS_COMPLETED_PRICE,
                completedPrice
            )
        }
    }

    /**
     * Reached only through storeFeatures, and sets four support flags, one for each stage of an
     * order: available offers, pre-trip start, pre-delivery start and post-delivery start.
     */
    private fun storeOrderLineFlags(orderLine: OrderLineSupport?) {
        orderLine?.apply {
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.ORDER_LINE_AVAILABLE_OFFERS_SUPPORT,
                availableOffers
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.ORDER_LINE_PRETRIP_START_SUPPORT,
                preTripStart
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.ORDER_LINE_PREDELIVERY_START_SUPPORT,
                preDeliveryStart
            )
            featureFlagProvider.setFeatureEnabled(
                FeatureFlag.ORDER_LINE_POSTDELIVERY_START_SUPPORT,
                postDeliveryStart
            )
        }
    }

    /**
     * Start and end times are stored as four separate config values, hour and minutes apart,
     * exactly as the response gives them. No range check is made here, and the start time is not
     * compared with the end time.
     */
    private fun storeSupportChatConfig(supportChatConfig: SupportChatConfig?) {
        supportChatConfig?.apply {
            featureFlagProvider.setFeatureConfigValue(
                FeatureConfig.SUPPORT_CHAT_CONFIG_START_TIME_HOUR,
                startTimeHour
            )
            featureFlagProvider.setFeatureConfigValue(
                FeatureConfig.SUPPORT_CHAT_CONFIG_START_TIME_MINUTES,
                startTimeMinutes
            )
            featureFlagProvider.setFeatureConfigValue(
                FeatureConfig.SUPPORT_CHAT_CONFIG_END_TIME_HOUR,
                endTimeHour
            )
            featureFlagProvider.setFeatureConfigValue(
                FeatureConfig.SUPPORT_CHAT_CONFIG_END_TIME_MINUTES,
                endTimeMinutes
            )
        }
    }

    /**
     * Uses run on the provider so the bare setFeatureEnabled calls go to it. Only the
     * parameterless entry point calls this, so the sign-up and forgot-password flags are refreshed
     * by that path alone.
     */
    private fun storeUserFlags(userFlags: UserFlags) {
        featureFlagProvider.run {
            setFeatureEnabled(FeatureFlag.USER_SIGN_UP, userFlags.signUp)
            setFeatureEnabled(FeatureFlag.USER_FORGOT_PASSWORD, userFlags.forgotPassword)
        }
    }

}
