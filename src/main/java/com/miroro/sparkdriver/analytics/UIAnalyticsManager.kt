/*
 * Turns driver-facing UI actions such as taps, screen opens, bottom sheets, help menus and banners
 * into analytics events. Each public method builds an event with analytics.buildEvent or
 * analytics.buildErrorEvent, either directly or through the private builders for button taps,
 * screen opens and bottom sheets. It may then add fields with putString, putBoolean or putValue
 * inside an apply block and passes the event to the private track funnel. The class holds no state
 * besides the Analytics reference, so its methods can be called in any order.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.ContextAwareHelpMenuItem
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.lanletra.anivia.Event as AniviaEvent

class UIAnalyticsManager(private val analytics: Analytics) {

    /**
     * Track a generic event of type tapped.
     */
    fun actionHomeBannerTapped(action: String) {
        track(buildEventForButtonTap(action, SourceScreen.HOME))
    }

    /**
     * The offer count is wrapped in a one-entry map stored under "data". putValue takes the value
     * first and the key second, unlike putString. actionRefreshOfferDisplayed uses the same
     * payload shape.
     */
    fun actionRefreshButtonClicked(numberOfOffers: Int) {
        track(
            analytics.buildEvent("incomingOffers", "refreshButtonClicked").apply {
                putValue(mapOf("offerOnScreen" to numberOfOffers), "data")
            }
        )
    }

    fun actionRefreshOfferDisplayed(numberOfOffers: Int) {
        track(
            analytics.buildEvent("incomingOffers", "refreshOfferDisplayed").apply {
                putValue(mapOf("offerOnScreen" to numberOfOffers), "data")
            }
        )
    }

    fun actionResourceCenterTapped() {
        track(buildEventForButtonTap("resourceCenter", SourceScreen.HELP))
    }

    /**
     * The caller chooses the source screen, and the category is stored as its name string.
     * actionShowHelpTapped instead puts the category object itself into its map.
     */
    fun actionShowHelpFromEarningsTapped(contextAwareCategory: ContextAwareCategory, sourceScreen: SourceScreen) {
        track(buildEventForButtonTap("showHelp", sourceScreen).apply {
            putValue(mapOf("contextAwareCategory" to contextAwareCategory.name), "data")
        })
    }

    /**
     * Always tagged with SourceScreen.TRIP. All six trip-state values are flattened into one map
     * by the six-argument setupHelpTappedDataMap and stored under "data".
     */
    fun actionShowHelpTapped(
        tripId: String,
        rejectActionType: RejectActionType,
        orderNotReadyEnabled: Boolean,
        orderNotReadyConfirmationTimer: Int,
        shouldShowCancelTripCard: Boolean,
        contextAwareCategory: ContextAwareCategory
    ) {
        track(buildEventForButtonTap("showHelp", SourceScreen.TRIP).apply {
            putValue(
                setupHelpTappedDataMap(
                    tripId,
                    rejectActionType,
                    orderNotReadyEnabled,
                    orderNotReadyConfirmationTimer,
                    shouldShowCancelTripCard,
                    contextAwareCategory
                ), "data"
            )
        })
    }

    fun addOnOrdersTapped() {
        track(buildEventForButtonTap("addOnOrders", SourceScreen.SETTINGS))
    }

    fun batteryOptimizationTapped() {
        track(buildEventForButtonTap("batteryOptimization", SourceScreen.SETTINGS))
    }

    /**
     * Each optional identifier is added only when it is non-null, so a call with every ID null
     * yields an event carrying just the tag. The field handling matches the six-argument
     * showBottomSheet, and only the action name differs.
     */
    fun bottomSheetAlreadyAdded(
        tag: String?,
        tripId: String?,
        stopId: String?,
        activityId: String?,
        orderId: String?,
        message: String?
    ) {
        track(
            buildBottomSheetEvent(tag, "loadingProcessBottomSheetAlreadyAdded").apply {
                tripId?.let { putString("tripId", it) }
                stopId?.let { putString("stopId", it) }
                activityId?.let { putString("activityId", it) }
                orderId?.let { putString("orderId", it) }
                message?.let { putString("message", it) }
            }
        )
    }

    fun chatHubOpen() {
        track(buildEventForOpenScreen("chatHub"))
    }

    /**
     * The help screen is named explicitly through OpenScreen.HELP_SCREEN, and the item's url,
     * title and type are nested under "data".
     */
    fun contextAwareMenuItemTapped(contextAwareHelpMenuItem: ContextAwareHelpMenuItem) {
        track(analytics.buildEvent("contextHelpCategory", "tapped").apply {
            putString("screen", OpenScreen.HELP_SCREEN.screenName)
            putValue(
                setupHelpTappedDataMap(contextAwareHelpMenuItem),
                "data"
            )
        })
    }

    fun customerChatIconClick() {
        track(buildEventForButtonTap("customerChat", SourceScreen.TRIP))
    }

    fun driverBusyHourTapped() {
        // Calls buildEvent directly with "offerForecastDetails" as the first argument and "tapped"
        // as the second. This is the reverse order of buildEventForButtonTap.
        track(analytics.buildEvent("offerForecastDetails", "tapped", SourceScreen.HOME))
    }

    fun driverBusyHourTappedFromHeatMap() {
        track(
            analytics.buildEvent(
                "offerForecastDetailsFromHeatMap",
                "tapped",
                SourceScreen.HOME
            )
        )
    }

    fun forgotPasswordTapped() {
        track(buildEventForButtonTap("forgotPassword", SourceScreen.LOGIN))
    }

    fun homeWithHeatmapOpen() {
        track(buildEventForOpenScreen("homeWithHeatmap"))
    }

    fun idVerificationOnboardingOpen(sourceScreen: SourceScreen) {
        track(buildEventForOpenScreen("consentScreenLaunch").apply {
            putString("sourceScreen", sourceScreen.name)
        })
    }

    fun idVerificationStartTapped() {
        track(analytics.buildEvent("startOnTripIdVerification", "tapped"))
    }

    fun incentiveListTapped() {
        track(buildEventForButtonTap("incentiveList", SourceScreen.HOME))
    }

    fun inviteAndEarnTapped() {
        track(buildEventForButtonTap("inviteAndEarn", SourceScreen.HOME))
    }

    fun keepOnSparkNowTapped() {
        track(analytics.buildEvent("keepOnSparkNow", "tapped"))
    }

    fun legendHeatMapTapped() {
        track(analytics.buildEvent("heatMapLegend", "tapped", SourceScreen.HOME))
    }

    fun logErrorSnackbarDisplayed(exception: Throwable) {
        track(analytics.buildErrorEvent(exception, "sparkNowClicked", "Error snackbar displayed"))
    }

    fun logIdVerificationAcceptButtonClick() {
        track(analytics.buildEvent("idVerification", "consentAcceptClick"))
    }

    fun logoutMenuTapped() {
        track(analytics.buildEvent("logout", "tapped"))
    }

    fun manageAccountTapped() {
        track(buildEventForButtonTap("manageAccount", SourceScreen.SETTINGS))
    }

    fun myLocationTapped() {
        track(analytics.buildEvent("locateMe", "tapped", SourceScreen.HOME))
    }

    fun myMetricsTapped() {
        track(buildEventForButtonTap("myMetrics", SourceScreen.HOME))
    }

    /**
     * These settings entries go through trackTappedEvent and OpenScreen.SETTING_SCREEN. Other
     * settings taps, such as manageAccountTapped, use buildEventForButtonTap with
     * SourceScreen.SETTINGS, which gives a differently shaped event.
     */
    fun ndaTapped() {
        trackTappedEvent("nda", OpenScreen.SETTING_SCREEN)
    }

    fun notNowSettingsTapped() {
        trackTappedEvent("notNowSettings", OpenScreen.SETTING_SCREEN)
    }

    fun notificationDiagnosticsTapped() {
        trackTappedEvent("notificationDiagnostics", OpenScreen.SETTING_SCREEN)
    }

    /**
     * Sends button "settings" with the BATTERY_OPTIMIZATION source screen. settingsTapped sends
     * the same button name with HOME.
     */
    fun notificationOpenSettingsTapped() {
        track(
            buildEventForButtonTap(
                "settings",
                SourceScreen.BATTERY_OPTIMIZATION
            )
        )
    }

    fun notificationSettingsTapped() {
        trackTappedEvent("notificationSettings", OpenScreen.SETTING_SCREEN)
    }

    fun onPauseOfferAlertDisplayed() {
        track(analytics.buildEvent("pauseOfferEligibilityAlert", "displayed"))
    }

    /**
     * This is the only caller of the one-argument buildEventForButtonTap, so this event carries no
     * source screen.
     */
    fun openNavigationTapped() {
        track(buildEventForButtonTap("map"))
    }

    fun privacyPolicyTapped() {
        track(buildEventForButtonTap("privacyPolicy", SourceScreen.SETTINGS))
    }

    fun refreshButtonTappedForEtaCalibration() {
        track(analytics.buildEvent("etaRecalibrationRefresh", "tapped"))
    }

    /**
     * The screen field here is a literal string, not an OpenScreen screenName; resetPasswordTapped
     * does the same with "LOGIN".
     */
    fun resetPasswordAlertCrossTapped() {
        track(
            analytics.buildEvent("resetPasswordAlertClosed", "tapped").apply {
                putString("screen", "MULTI_LOGIN_ALERT")
            }
        )
    }

    fun resetPasswordTapped() {
        track(
            analytics.buildEvent("resetPassword", "tapped").apply {
                putString("screen", "LOGIN")
            }
        )
    }

    fun runTestsTapped() {
        track(
            buildEventForButtonTap(
                "runTests",
                SourceScreen.NOTIFICATION_DIAGNOSTICS
            )
        )
    }

    fun settingsTapped() {
        track(buildEventForButtonTap("settings", SourceScreen.HOME))
    }

    /**
     * The tag is passed to putString whether or not it is null. fragmentResumed is false when the
     * caller omits it.
     */
    fun showBottomSheetException(exception: Exception, tag: String?, isFragmentResumed: Boolean = false) {
        track(
            analytics.buildErrorEvent(exception, "bottomSheet", "Error on trying to show bottom sheet").apply {
                putString("tag", tag)
                putBoolean("fragmentResumed", isFragmentResumed)
            }
        )
    }

    fun signUpButtonTapped() {
        track(buildEventForButtonTap("signUp", SourceScreen.LOGIN))
    }

    /**
     * The event action is "sparkNow", and the origin is stored under "source" from
     * SparkNowOpenSourceScreen.screenName.
     */
    fun sparkNowOpen(sourceScreen: SparkNowOpenSourceScreen) {
        track(buildEventForOpenScreen("sparkNow").apply {
            putString("source", sourceScreen.screenName)
        })
    }

    fun sparkNowTappedForPauseOffer() {
        track(analytics.buildEvent("pauseOffer", "tapped", SourceScreen.HOME))
    }

    /**
     * Latitude and longitude are attached as Double values through putValue. The source is the
     * SourceScreen name rather than an OpenScreen screenName.
     */
    fun storeNavigationTapped(launchType: String, latitude: Double, longitude: Double, sourceScreen: SourceScreen) {
        track(analytics.buildEvent("zoneStoreNavigation", "tapped").apply {
            putString("launchType", launchType)
            putString("source", sourceScreen.name)
            putValue(latitude, "latitude")
            putValue(longitude, "longitude")
        })
    }

    fun termsAndConditionsTapped() {
        track(buildEventForButtonTap("termsAndConditions", SourceScreen.SETTINGS))
    }

    /**
     * The caller supplies the first buildEvent argument. The banner name is nested as a one-entry
     * map, so bannerName "promo" gives data = {banner=promo}.
     */
    fun trackBannerTappedEvent(event: String, bannerName: String, screen: OpenScreen) {
        track(analytics.buildEvent(event, "tapped").apply {
            putString("screen", screen.screenName)
            putValue(mapOf("banner" to bannerName), "data")
        })
    }

    /**
     * Every screen open sent through here shares the action "navigation" and differs only in the
     * screen field.
     */
    fun trackScreenOpen(openScreen: OpenScreen) {
        track(buildEventForOpenScreen("navigation").apply {
            putString("screen", openScreen.screenName)
        })
    }

    /**
     * Puts eventType first and "tapped" second, the reverse of buildEventForButtonTap. The
     * settings taps in this class also call it.
     */
    fun trackTappedEvent(eventType: String, screen: OpenScreen) {
        track(analytics.buildEvent(eventType, "tapped").apply {
            putString("screen", screen.screenName)
        })
    }

    fun tripEarningsDetailsOpen() {
        track(buildEventForOpenScreen("tripEarningDetails"))
    }

    fun turnOffSparkNowTapped() {
        track(analytics.buildEvent("turnOffSparkNow", "tapped"))
    }

    fun vehicleDetailsTapped() {
        track(buildEventForButtonTap("vehicleDetails", SourceScreen.HOME))
    }

    /**
     * Used by both showBottomSheet overloads and by bottomSheetAlreadyAdded, so each of those
     * events has "bottomSheet" as its first argument and a tag field.
     */
    private fun buildBottomSheetEvent(tag: String?, action: String): AniviaEvent =
        analytics.buildEvent("bottomSheet", action).apply {
            putString("tag", tag)
        }

    private fun buildEventForButtonTap(button: String): AniviaEvent =
        analytics.buildEvent("tapped", button)

    private fun buildEventForButtonTap(button: String, sourceScreen: SourceScreen): AniviaEvent =
        analytics.buildEvent("tapped", button, sourceScreen)

    /**
     * Screen opens share "openScreen" as the first argument, and the action names the screen.
     */
    private fun buildEventForOpenScreen(action: String): AniviaEvent =
        analytics.buildEvent("openScreen", action)

    fun showBottomSheet(tag: String?) {
        track(buildBottomSheetEvent(tag, "showBottomSheet"))
    }

    fun showBottomSheet(
        tag: String?,
        tripId: String?,
        stopId: String?,
        activityId: String?,
        orderId: String?,
        message: String?
    ) {
        track(
            buildBottomSheetEvent(tag, "showBottomSheet")
                .apply {
                    tripId?.let { putString("tripId", it) }
                    stopId?.let { putString("stopId", it) }
                    activityId?.let { putString("activityId", it) }
                    orderId?.let { putString("orderId", it) }
                    message?.let { putString("message", it) }
                })
    }

    /**
     * Values are typed String?, and mapOf keeps null values as entries rather than dropping them.
     */
    private fun setupHelpTappedDataMap(contextAwareHelpMenuItem: ContextAwareHelpMenuItem): Map<String, String?> =
        mapOf(
            "url" to contextAwareHelpMenuItem.url,
            "title" to contextAwareHelpMenuItem.title,
            "type" to contextAwareHelpMenuItem.type
        )

    /**
     * The reject action is converted with toString(), while the booleans, the timer Int and the
     * category object are kept as they are. The mixed value types are why the map is typed
     * Map<String, Any?>.
     */
    private fun setupHelpTappedDataMap(
        tripId: String,
        actionType: RejectActionType,
        isOrderNotReadyEnabled: Boolean,
        orderNotReadyTimer: Int,
        shouldShowCancelTripCard: Boolean,
        contextAwareCategory: ContextAwareCategory
    ): Map<String, Any?> =
        mapOf(
            "tripId" to tripId,
            "rejectActionType" to actionType.toString(),
            "orderNotReadyEnabled" to isOrderNotReadyEnabled,
            "orderNotReadyConfirmationTimer" to orderNotReadyTimer,
            "shouldShowCancelTripCard" to shouldShowCancelTripCard,
            "contextAwareCategory" to contextAwareCategory
        )

    /**
     * Every public method in this class ends here, handing its event to analytics.track.
     */
    private fun track(event: AniviaEvent) {
        analytics.track(event)
    }
}
