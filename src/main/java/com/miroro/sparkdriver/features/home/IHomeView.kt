/*
 * Declares the contract of the home host screen, adding trip and driver tracking start/stop,
 * sidebar menu visibility, snackbars and many navigation targets to six inherited roles: tracking,
 * booster, booster button, chaining tracking, trip menu visibility and ID verification. Entry into
 * the home screen from notifications is spread over four navigateToSparkHome overloads and three
 * suffixed variants that differ in the payload they carry. A caller chooses the one that matches
 * its data, and Kotlin overload resolution uses the static argument types. Optional parameters
 * here default to null or false, so callers may omit them.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.chaining.home.IChainingTrackingView
import com.miroro.sparkdriver.chaining.home.IiDVerification
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.featureflag.CardDetails
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.features.boosterOffers.IBoosterView
import java.util.ArrayList

interface IHomeView : ITrackingView, IBoosterView, IBoosterButtonView, IChainingTrackingView, ITripMenuVisibility, IiDVerification {
    fun startTripTracking()
    fun stopTripTracking()
    fun stopDriverTracking()
    fun startTrackingDriver()
    fun stopTrackingDriver()
    fun showBonusMenu()
    fun showResourcesMenu()
    fun hideResourcesMenu()
    fun setDriverDisplayName(name: String?)
    fun hideEarnings()
    fun showEarnings()
    fun goToSparkEarnings(driver: Driver)
    fun showGenericErrorSnackbar()
    fun signOut()
    fun onLoadingDriverError()
    fun showLoadingProgressBar(showLoading: Boolean)
    fun navigateToSparkHome(driver: Driver)
    /**
     * This overload carries a reason code and order ids, and orderIds itself may be null.
     */
    fun navigateToSparkHome(driver: Driver, notificationType: NotificationType, tripId: String, reasonCode: String, orderIds: List<String>?)
    fun navigateToSparkHomeForPrePickupCancellation(driver: Driver, notificationType: NotificationType, tripId: String, orderIds: List<String>? = null)
    /**
     * taskData is typed ArrayList rather than List, so a caller holding a read-only List must
     * convert it before calling.
     */
    fun navigateToSparkHomeForChaining(driver: Driver, notificationType: NotificationType, tripId: String, reasonCode: String, taskData: ArrayList<TaskData>?)
    /**
     * Beyond the ids, only taskData is required. The new pickup stop, removed activities and trip
     * summary each default to null, and implementations must handle any of them being absent.
     */
    fun navigateToSparkHomeForChainingPrePickupCancellation(driver: Driver, notificationType: NotificationType, tripId: String, taskData: ArrayList<TaskData>, newPickupStop: NewPickupStop? = null, removedActivities: RemovedActivities? = null, tripSummary: TripSummary? = null)
    /**
     * This overload and the next both take coldChainExpiryTime. Passing a String orderId selects
     * this one, and passing an ArrayList<TaskData> selects the next.
     */
    fun navigateToSparkHome(driver: Driver, notificationType: NotificationType, tripId: String, coldChainExpiryTime: Long, orderId: String)
    fun navigateToSparkHome(driver: Driver, type: NotificationType, tripId: String, coldChainExpiryTime: Long, taskData: ArrayList<TaskData>)
    fun notifyToRefreshData()
    fun setupNavigationAndNotification()
    fun setupMenuForContractedFleet()
    fun showVehicleMenu()
    fun hideVehicleMenu()
    fun navigateToDriverPerformance()
    fun navigateToDriverVehicles()
    fun navigateToTrainingCertification()
    fun referralMenuVisibility(shouldBeVisible: Boolean)
    fun showOngoingTripItemOnSidebar()
    fun hideOngoingTripItemOnSidebar()
    fun navigateToReportBug()
    fun navigateToWeb(url: String?)
    /**
     * Both arguments default to null, so navigateToResourcesHub() is valid and implementations
     * must cope with either or both missing.
     */
    fun navigateToResourcesHub(toTrainingCard: String? = null, toTrainingCategory: String? = null)
    fun navigateToOnBoardingScreen(cardDetailList: List<CardDetails>)
    fun navigateToReferAndEarnActivity()
    fun turnOnLocationSettings()
    fun setAvailabilityVisibility(shouldBeVisible: Boolean)
    fun renderNotificationBadgeCount(count: Int)
    fun hideShowMyMetricMenu()
    fun showMyMetricMenu()
    fun showTrainingsMenu()
    fun hideTrainingsMenu()
    fun showMyZone()
    fun hideMyZone()
    fun fetchUnReadNotificationsCount(isClear: Boolean)
    fun showNotificationCenterMenu()
    fun hideNotificationCenterMenu()
    fun changeNotificationsBadgeCountVisibility(show: Boolean)
    /**
     * Only incentiveExternalId is required; incentiveExecutionId may be null.
     */
    fun navigateToIncentiveDetailsFromDeepLink(incentiveExternalId: String, incentiveExecutionId: String?)
    fun navigateToNotificationDetails(notificationId: String?, message: Message?)
    /**
     * pageAddress is nullable and the other two default to null, so every argument may be absent.
     */
    fun navigateToDeepLink(pageAddress: String?, notificationId: String? = null, message: Message? = null)
    fun showEngagedHoursMenu()
    fun hideEngagedHoursMenu()
    fun navigateToHomeWithMapFragment(notificationData: Notification?)
    fun navigateToHomeWithHeatMap()
    fun hideBonusMenu()
    fun showRestTimeSnackbar(timeUntilString: String)
    fun onBoosterOfferUpdatedInfoReceived(isBoosterEnabled: Boolean)
    /**
     * isNDA defaults to false when left out.
     */
    fun navigateToTermsAndConditions(driver: Driver, isNDA: Boolean = false)
    /**
     * fromPush has a default but offerIndex after it does not. A Kotlin caller wanting the default
     * must name the index, for example navigateToOffers(offerIndex = 2); navigateToOffers(2) would
     * bind 2 to the Boolean and fail to compile.
     */
    fun navigateToOffers(fromPush: Boolean = false, offerIndex: Int)
    fun launchEnableLocationBottomSheet()
    fun changeInternetTextForFreelancer()
    fun sendLocationPermissionChangedEvent()
    fun changeConnectivityErrorViewVisibility(isConnectionAvailable: Boolean)
    fun sendConnectivityChangedFragmentResult(bundle: Boolean)
    fun broadcastChatLaunchSuccess()
    fun checkLastFragmentOpened()
    fun setupFragmentListenersForHomeRedesign()
    fun showMandatoryCourseSnackbar()
    fun showIdVerificationRequiredSnackbar()
    fun showIdVerificationInProgressSnackbar()
    fun showDriverDocumentExpiredSnackbar()
    fun showDriverPaymentExpiredSnackbar()
    fun showIdVerificationError()
    fun showAllowAllTimeLocationText()
    fun showUpdatingZoneSnackbar()
}
