/*
 * A fragment that shows the home bottom sheet list and serves as the view for
 * HomeBottomSheetPresenter. The presenter decides what to show and calls back into the
 * IHomeBottomSheetView methods here, which fill the list, show snackbars and bottom sheets, and
 * start activities. Events reach the presenter from four sources: fragment results posted through
 * the parent manager (sheet state, home state, notification payloads), results from child bottom
 * sheets, local broadcasts received between onStart and onStop, and activity-result launchers.
 * Values for the parent go out through parentFragmentManager.setFragmentResult under the constant
 * keys declared below. Each sheet state change or ratio change recomputes the root's maximum
 * height from where it sits on screen.
 */
package com.miroro.sparkdriver.chaining.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.chaining.home.ui.MarginDecorator
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.shared.model.NotificationData
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.databinding.FragmentHomeBottomSheetBinding
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.extensions.overridePendingTransition
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet
import com.miroro.sparkdriver.features.boosterOffers.errorView.BoosterOfferErrorBottomSheet
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet
import com.miroro.sparkdriver.features.home.HomeFragmentListener
import com.miroro.sparkdriver.features.home.HomeTooEarlyBottomSheet
import com.miroro.sparkdriver.features.home.StartTripEtaValidationErrorBottomSheet
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationReviewCancelBottomSheet
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.XLOrderBottomSheet
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.available.RejectOfferBottomSheet
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet
import com.miroro.sparkdriver.features.training.TrainingCertificationActivity
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet
import com.miroro.sparkdriver.features.trips.expressDelivery.ExpressDeliveryBottomSheet
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.ui.CheckTripLocationFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.GoogleApiUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Date
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

private const val HEIGHT_INDEX = 1
private const val TAG = "HomeBottomSheetFragment"

/**
 * Result key sent to the parent for location problems. BOTTOMSHEET_LOCATION_VALUE carries either
 * BOTTOMSHEET_LOCATION_OFF or BOTTOMSHEET_LOCATION_PERMISSION, so the parent can tell which dialog
 * to show.
 */
const val BOTTOMSHEET_LOCATION_REQUEST_KEY = "bottomSheetLocationKey"
const val BOTTOMSHEET_LOCATION_OFF = "bottomSheetLocationOff"
const val BOTTOMSHEET_LOCATION_PERMISSION = "bottomSheetLocationPermission"
const val BOTTOMSHEET_LOCATION_VALUE = "bottomSheetLocationValue"
/**
 * Key pair used by setBottomSheetExpandRatio to pass a Float ratio to the parent.
 */
const val BOTTOMSHEET_HALF_EXPAND_RATIO_REQUEST_KEY = "bottomSheetHalfExpandRatioKey"
const val BOTTOMSHEET_HALF_EXPAND_RATIO_VALUE = "bottomSheetHalfExpandRatioValue"

/**
 * Key pair used by setBusinessClosedBannerVisibility to pass a Boolean visibility to the parent.
 */
const val TIER_ZERO_BANNER_BUSINESS_CLOSED_KEY = "bannerBusinessClosedKey"
const val TIER_ZERO_BANNER_BUSINESS_CLOSED_VALUE = "bannerBusinessCloseValue"

/**
 * Posted by notifySparkNowStatusChange with an empty bundle, so the key itself is the whole
 * message.
 */
const val SPARK_NOW_UPDATE_REQUEST_KEY = "sparkNowUpdateRequestKey"

/**
 * Holds the same string as the literal tag that showInactiveDriverBottomSheet uses to look up and
 * show the inactive-driver sheet.
 */
const val INACTIVE_BOTTOM_SHEET_TAG = "DriverInactiveBottomSheet"

/**
 * Extends CheckTripLocationFragment with this fragment's view binding and implements every view
 * callback the presenter uses. Most methods are thin: they either show a sheet or snackbar, or
 * forward a result to the presenter.
 */
class HomeBottomSheetFragment : CheckTripLocationFragment<FragmentHomeBottomSheetBinding>(), IHomeBottomSheetView {

    /**
     * Only COLLAPSED, HALF_EXPANDED and EXPANDED are ever sent to the presenter from this class,
     * each mapped from a BottomSheetBehavior constant. NONE is never produced here.
     */
    enum class BottomSheetState { NONE, COLLAPSED, HALF_EXPANDED, EXPANDED }

    /**
     * The injected fields are lateinit and are filled by inject() through the application
     * component. Reading one before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appLocationManager: AppLocationManager

    @Inject
    lateinit var appModuleRouter: AppModuleRouter

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Receives the events gathered in this fragment and calls back into it through
     * IHomeBottomSheetView. The view is attached in setupView.
     */
    @Inject
    internal lateinit var presenter: HomeBottomSheetPresenter

    @Inject
    lateinit var sparkLinkManager: SparkLinkManager

    /**
     * Created in setupRecyclerView. showList and cleanAdapter depend on it, so they can only run
     * after setupView.
     */
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    /**
     * A single dialog instance is reused for every show and hide. The isAdded checks in
     * showProgressBar and hideProgressBar keep it from being added twice or dismissed when it
     * isn't showing.
     */
    private val progressLoaderInstance: SparkProgressDialog by lazy { SparkProgressDialog() }

    /**
     * Set in onAttach from the host context. onAttach throws when the host lacks the interface, so
     * this is set whenever the fragment is attached.
     */
    private lateinit var homeFragmentListener: HomeFragmentListener

    /**
     * Handles the ID verification activity's result. On RESULT_OK the inquiry data, inquiry id and
     * start time are read from the returned intent and passed on, and each may be null. Any other
     * result code, cancel included, is reported to the presenter as an error.
     */
    private val idVerificationActivityResultLauncher =
        onActivityResult { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // API 33 added a typed getParcelableExtra. Older versions use the untyped call
                // with as?, which gives null instead of throwing when the extra has a different
                // type.
                val driverInquiryInformation: DriverInquiryData? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableExtra(
                            "PersonaActivity.INTENT_DATA_DRIVER_INQUIRY",
                            DriverInquiryData::class.java
                        )
                    } else {
                        result.data?.getParcelableExtra<Parcelable>(
                            "PersonaActivity.INTENT_DATA_DRIVER_INQUIRY"
                        ) as? DriverInquiryData
                    }
                val inquiryId: String? =
                    result.data?.getStringExtra("PersonaActivity.INTENT_DATA_INQUIRY_ID")
                val startTime: String? =
                    result.data?.getStringExtra("PersonaActivity.INTENT_DATA_INQUIRY_START_TIME_IN_UTC")
                presenter.onIdVerificationInquirySuccess(
                    driverInquiryInformation,
                    inquiryId,
                    startTime
                )
            } else {
                presenter.onIdVerificationInquiryError()
            }
        }

    /**
     * Only logs a cancelled trip id when the returned intent carries one. Nothing else in this
     * fragment reacts to this result.
     */
    private val newChainingTripActivityResultLauncher =
        onActivityOkResult { result ->
            result.data?.let { data ->
                val cancelledTripId = data.getStringExtra("cancelledTripId")
                cancelledTripId?.let {
                    logger.printLog("HomeBottomSheetFragment", "Trip $cancelledTripId is cancelled")
                }
            }
        }

    /**
     * Same handling as newChainingTripActivityResultLauncher, but for the trip-details screen
     * opened by openTripDetails.
     */
    private val openNonAssociateTripDetailsForResults =
        onActivityOkResult { result ->
            result.data?.let { data ->
                val cancelledTripId = data.getStringExtra("cancelledTripId")
                cancelledTripId?.let {
                    logger.printLog("HomeBottomSheetFragment", "Trip $cancelledTripId is cancelled")
                }
            }
        }

    /**
     * Result of the offer-details screen opened by openOfferDetails. The acceptance is forwarded
     * to the presenter only when the metadata, the start point and the batching flag are all
     * present.
     */
    private val availableOfferDetailsActivityResultLauncher =
        onActivityOkResult { result ->
            val metaData: TripMetaData? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // TripMetaData travels as a Serializable extra. Before API 33 a safe cast
                    // turns a missing or mistyped value into null.
                    result.data?.getSerializableExtra(
                        "TripDetailsActivity.INTENT_TRIP_METADATA",
                        TripMetaData::class.java
                    )
                } else {
                    result.data?.getSerializableExtra("TripDetailsActivity.INTENT_TRIP_METADATA") as? TripMetaData
                }
            val startPoint: StartPoint? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra("TripDetailsActivity.INTENT_TRIP_STARTPOINT", StartPoint::class.java)
                } else {
                    result.data?.let {
                        it.getParcelableExtra<Parcelable>("TripDetailsActivity.INTENT_TRIP_STARTPOINT") as? StartPoint
                    }
                }
            // Because getBooleanExtra defaults to false, this is null only when result.data itself
            // is null. Any returned intent yields true or false.
            val isShopperBatching =
                result.data?.getBooleanExtra("TripDetailsActivity.INTENT_IS_SHOPPER_BATCHING", false)
            // Set only when onOfferAcceptance is called. It stays false, and the log line below
            // runs, when the metadata, the start point or the flag is missing.
            var isShopperBatchChanged = false
            if (metaData != null && startPoint != null) {
                if (isShopperBatching != null) {
                    isShopperBatchChanged = true
                    presenter.onOfferAcceptance(metaData, startPoint, isShopperBatching)
                }
            }
            if (isShopperBatchChanged.not()) {
                logger.printLog("HomeBottomSheetFragment", "metadata or start point is null")
            }
        }

    /**
     * The presenter is attached to this view and its lifecycle first. The adapter is then created
     * before initialize, so a showList during initialization finds it. The result listeners are
     * registered last.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupRecyclerView()
        presenter.initialize()
        setBlockingBannerResultListener()
        setHomeBottomSheetBehaviorFragmentResultListener()
        setBoosterOfferResultListener()
        setOrderCancelledFragmentResultListener()
        setTripCancelledFragmentResultListener()
        setNotificationResultListener()
        setInactiveDriverResultListener()
    }

    /**
     * The display order ids are passed as the orderId of the chaining sheet. No trip id is given.
     */
    override fun showOrderCanceledBottomSheetPostPickupChaining(
        title: String,
        description: String,
        orderIdsToDisplay: String
    ) {
        showBottomSheetForChaining(
            TripCanceledPostPickupBottomSheet.createInstance(title, description),
            orderId = orderIdsToDisplay
        )
    }

    /**
     * The reason code travels in the orderId slot of showBottomSheetForChaining, next to the trip
     * id.
     */
    override fun showTripCanceledBottomSheetPostPickupChaining(
        title: String,
        description: String,
        tripId: String,
        reasonCode: String
    ) {
        showBottomSheetForChaining(
            TripCanceledPostPickupBottomSheet.createInstance(title, description),
            tripId = tripId,
            orderId = reasonCode
        )
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent. The inflater, parent and
     * attachToParent arguments are not passed on.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentHomeBottomSheetBinding.inflate(layoutInflater)

    /**
     * Shows a white-action snackbar. Its Refresh tap is handed to the presenter, which decides how
     * to reload offers.
     */
    override fun showOfferRefreshView(numberOfOffers: Int) {
        showSnackBar(
            binding.root,
            getString(R.string.offer_update),
            R.string.refresh,
            ContextCompat.getColor(requireContext(), R.color.white)
        ) { presenter.onOfferRefreshClicked() }
    }

    /**
     * Launched through the result launcher, so a cancelled trip id returned by the trip flow gets
     * logged.
     */
    override fun navigateToTripFlow() {
        newChainingTripActivityResultLauncher.launch(NewChainingTripActivity.createInstance(requireContext()))
    }

    /**
     * Starting a trip requires Google Play services. When they are missing, the caller's
     * hideProgressBar is run at once so its spinner does not stay up. Otherwise the presenter is
     * given the same callback to run when it finishes.
     */
    override fun startTrip(tripId: String, hideProgressBar: () -> Unit) {
        if (GoogleApiUtils.isGooglePlayServicesAvailable(activity)) {
            presenter.startOrResumeTrip(hideProgressBar)
        } else {
            hideProgressBar()
        }
    }

    /**
     * Shown through the chaining variant with the amended trip's id attached.
     */
    override fun showTripAmendBottomSheet(amendNotificationData: AmendNotificationData) {
        showBottomSheetForChaining(
            TripAmendBottomSheet.createInstance(amendNotificationData),
            tripId = amendNotificationData.tripId
        )
    }

    override fun updateCarouselCards(
        carouselCards: List<CarouselCardType>,
        carouselCardClickObserver: PublishSubject<Int>
    ) {
    }

    /**
     * Posts the ratio to the parent under the half-expand key, then recomputes this container's
     * maximum height from its current position on screen.
     */
    override fun setBottomSheetExpandRatio(ratio: Float) {
        parentFragmentManager.setFragmentResult(
            BOTTOMSHEET_HALF_EXPAND_RATIO_REQUEST_KEY,
            Bundle(1)
                .apply { putFloat(BOTTOMSHEET_HALF_EXPAND_RATIO_VALUE, ratio) }
        )
        updateContainerHeight()
    }

    /**
     * The child fragment tag acts as a duplicate guard. If a sheet with that tag is already in the
     * child manager, nothing new is shown, so repeated calls leave one sheet on screen.
     */
    override fun showInactiveDriverBottomSheet(
        alertTriggerTimeEpoch: Long?,
        alertExpiryTimeEpoch: Long?
    ) {
        val inactiveDriverBottomSheetFragment =
            childFragmentManager.findFragmentByTag("DriverInactiveBottomSheet")
        if (inactiveDriverBottomSheetFragment == null) {
            DriverInactiveBottomSheet.getFragmentInstance(alertTriggerTimeEpoch, alertExpiryTimeEpoch)
                .show(childFragmentManager, "DriverInactiveBottomSheet")
        }
    }

    override fun showShopperBatchingBottomSheet() {
        showBottomSheetForChaining(ShopperBatchingOfferAcceptanceAlertBottomSheet.createInstance())
    }

    override fun startReviewFlow() {
        showBottomSheet(AppRatingBottomSheet.createInstance())
    }

    override fun showBoosterSlots(timeRange: List<Date>) {
        showBottomSheet(BoosterOfferSlotsBottomSheet.createInstance(timeRange))
    }

    /**
     * Shown only while resumed. A call made while the fragment is in the background drops the
     * message rather than queuing it.
     */
    override fun showOfferExpiredOrAlreadyAcceptedByAnotherDriverSnackBar() {
        if (isResumed) {
            SnackBar.make(binding.root, getString(R.string.rr_offer_expiry_message), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showBoosterSlotError() {
        showBottomSheet(BoosterOfferErrorBottomSheet.createInstance())
    }

    override fun showEtaValidationErrorBottomSheet() {
        showBottomSheet(StartTripEtaValidationErrorBottomSheet())
    }

    /**
     * Opens trip details from the router through the result launcher, so a cancellation returned
     * from that screen is logged. The slide-in transition is applied to the host activity, if any,
     * after the launch.
     */
    override fun openTripDetails(tripId: String, anyTripInProgress: Boolean, canStartTrip: Boolean) {
        openNonAssociateTripDetailsForResults.launch(
            appModuleRouter.getChainTripDetailsHomeActivity(
                requireContext(),
                tripId,
                anyTripInProgress,
                canStartTrip
            )
        )
        this.activity?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun openPlayStore() {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierTwoBanner",
            "SOFT_UPDATE",
            OpenScreen.HOME_SCREEN
        )
        openUri(String.format("market://details?id=%s", requireActivity().packageName))
    }

    override fun openTripTooEarlyBottomSheet(response: EstimatedArrivalTimeResponse, startTime: Long) {
        showBottomSheet(HomeTooEarlyBottomSheet.createInstance(response, startTime))
    }

    override fun showAddOnsAddedToTripSnackBar(displayTripId: String) {
        SnackBar.make(
            binding.root,
            getString(R.string.new_order_add_to_trip, displayTripId),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Only forwards the visibility to the parent. This fragment does not draw the banner itself.
     */
    override fun setBusinessClosedBannerVisibility(visibility: Boolean) {
        parentFragmentManager.setFragmentResult(
            TIER_ZERO_BANNER_BUSINESS_CLOSED_KEY,
            Bundle(1).apply { putBoolean(TIER_ZERO_BANNER_BUSINESS_CLOSED_VALUE, visibility) }
        )

    }

    /**
     * Tracks the tap before navigating so it is recorded even if the navigation does nothing.
     */
    override fun navigateToTrainingCertification() {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierOneBanner",
            "MANDATORY_COURSE",
            OpenScreen.HOME_SCREEN
        )
        // Inside apply, startActivity is qualified with the fragment so that the fragment's method
        // runs rather than the activity's. When the fragment is detached, neither the start nor
        // the transition happens.
        this.activity?.apply {
            this@HomeBottomSheetFragment.startActivity(TrainingCertificationActivity.createInstance(requireContext()))
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    override fun navigateToIdVerification(driverInquiryData: DriverInquiryData) {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierOneBanner",
            "IDENTITY_VERIFICATION_REQUIRED",
            OpenScreen.HOME_SCREEN
        )
        // The verification result comes back in idVerificationActivityResultLauncher, which
        // reports success or error to the presenter.
        this.activity?.apply {
            PersonaActivity.createInstance(this, driverInquiryData).let {
                idVerificationActivityResultLauncher.launch(it)
            }
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    /**
     * Tracks the same banner event as navigateToIdVerification, but hands navigation to the host
     * through homeFragmentListener instead of launching an activity here.
     */
    override fun navigateToIdOnboardingScreen(driver: Driver) {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierOneBanner",
            "IDENTITY_VERIFICATION_REQUIRED",
            OpenScreen.HOME_SCREEN
        )
        homeFragmentListener.navigateToIdOnboardingScreen(driver)
    }

    /**
     * Unlike the sibling navigation methods, this applies no slide transition and does nothing
     * when the fragment has no context.
     */
    override fun navigateToOfferForecastActivity() {
        uiAnalyticsManager.driverBusyHourTapped()
        context?.apply {
            this@HomeBottomSheetFragment.startActivity(OfferForecastActivity.createInstance(this))
        }
    }

    override fun navigateToDriverVehicles() {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierTwoBanner",
            "VEHICLES",
            OpenScreen.HOME_SCREEN
        )
        // Same pattern as navigateToTrainingCertification: nothing starts while the fragment is
        // detached.
        this.activity?.apply {
            this@HomeBottomSheetFragment.startActivity(DriverVehicleListActivity.createInstance(this))
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    override fun onHealthCareInsuranceCardClick() {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierTwoBanner",
            "HEALTH_CARE_SUBSIDY",
            OpenScreen.HOME_SCREEN
        )
        this.activity?.apply {
            this@HomeBottomSheetFragment.startActivity(HealthCareSubsidyActivity.createInstance(this))
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }
    }

    /**
     * Offer details open through availableOfferDetailsActivityResultLauncher. That launcher may
     * forward an acceptance to the presenter when the screen returns RESULT_OK with full data.
     */
    override fun openOfferDetails(chainOfferModel: ChainOfferModel, driver: Driver) {
        trackTappedEvent("offerDetails", OpenScreen.HOME_SCREEN)
        availableOfferDetailsActivityResultLauncher.launch(
            appModuleRouter.getTripDetailsAvailableActivity(requireContext(), chainOfferModel, driver)
        )
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    /**
     * Shown only while resumed. This avoids showing a dialog fragment after state may already have
     * been saved.
     */
    override fun showTripCanceledBottomSheet(canceledTripMessage: String, tripId: String?, buttonText: String?) {
        if (isResumed) {
            showBottomSheet(TripCanceledDialogFragment.createInstance(canceledTripMessage, true, tripId, buttonText))
        }
    }

    /**
     * The time string is formatted into the title resource. The description is wrapped in a
     * SpannableString with no spans added.
     */
    override fun showColdChainExpiryAlertBottomSheet(time: String) {
        val basketLabel = getString(R.string.cold_chain_expiry_alert_notification_title, time)
        val basketDescription =
            getString(R.string.cold_chain_expiry_alert_notification_desc)
        val descriptionSpannable = SpannableString(basketDescription)
        showBottomSheet(
            ColdChainExpiryAlertBottomSheet.createInstance(basketLabel, descriptionSpannable, true)
        )
    }

    override fun showExpressDeliveryBottomSheet() {
        showBottomSheet(ExpressDeliveryBottomSheet.createInstance())
    }

    override fun showXLOrderBottomSheet() = showBottomSheet(XLOrderBottomSheet.createInstance())

    /**
     * Guarded by isResumed like showTripCanceledBottomSheet. A cancellation that arrives in the
     * background is not shown by this method.
     */
    override fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel, tripId: String?) {
        if (isResumed) {
            showBottomSheet(
                OrderCanceledDialogFragment.createInstance(
                    prePickupOrderCancelUIModel = prePickupOrderCancelUIModel,
                    tripId = tripId
                )
            )
        }
    }

    override fun showIdVerificationInReviewBottomSheet() {
        showBottomSheetForChaining(TripIdVerificationReviewCancelBottomSheet.createInstance())
    }

    override fun showShoppingAndDeliveryBottomSheet() {
        showBottomSheet(ShopperOfferAcceptanceAlertBottomSheet.createInstance())
    }

    override fun showEasyReturnOfferAcceptanceBottomSheet() {
        showBottomSheet(EasyReturnOfferAcceptanceAlertBottomSheet.createInstance())
    }

    /**
     * Registered on the child manager under a fixed key, with this fragment as lifecycle owner. A
     * later call replaces the earlier listener for that key, so only the latest tripId and
     * driverOfferId are rejected. The bundle's content is not read: any result on the key triggers
     * the rejection.
     */
    override fun listenForRejectedOfferResult(tripId: String, driverOfferId: String) {
        childFragmentManager.setFragmentResultListener("rejectOfferResultKey",
            this,
            { key, bundle -> HomeBottomSheetFragment.handleRejectedOfferResult(this, tripId, driverOfferId, key, bundle) }
        )
    }

    override fun showNewClientBottomSheet(newClientInstructions: String, tenantId: String) {
        showBottomSheet(NewClientOfferAcceptanceAlertBottomSheet.createInstance(newClientInstructions, tenantId))
    }

    /**
     * Passes the failure to onRetrieveLocationError, which deals with the missing location.
     */
    override fun askForLocation(throwable: Throwable) {
        onRetrieveLocationError(throwable)
    }

    /**
     * Fetches the last known location, then hands it back to the presenter together with the offer
     * and the accept or reject flag.
     */
    override fun askForCurrentLocationForOffer(chainOffer: ChainOffer, isAcceptOffer: Boolean) {
        retrieveLastLocation { location ->
            presenter.onCurrentLocationAccessForOffers(
                isAcceptOffer,
                location,
                chainOffer
            )
        }
    }

    override fun showOfferRejectionSuccess() {
        SnackBar.make(binding.root, getString(R.string.offer_rejected_success), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Records the tap as a pause-offer event before showing the attention sheet with the reason
     * and time.
     */
    override fun showPendingActionForSparkNow(reason: String, time: Long) {
        uiAnalyticsManager.sparkNowTappedForPauseOffer()
        showBottomSheet(
            SparkNowAttentionBottomSheet.createInstance(reason, time)
        )
    }

    override fun showRejectOfferBottomSheet() {
        showBottomSheet(RejectOfferBottomSheet())
    }

    /**
     * Returns the full display height in pixels from the system resources. It does not depend on
     * this fragment's own layout.
     */
    override fun getTotalHeight(): Float {
        return Resources.getSystem().displayMetrics.heightPixels.toFloat()
    }

    /**
     * Measured heights are only meaningful after the RecyclerView has laid out, and
     * setupRecyclerView reports that to the presenter via onLayoutCompleted. Only attached
     * children count, so asking for more items than are attached sums just those.
     */
    override fun getListItemsHeight(count: Int): Float {
        // Sum of the measured heights of the first `count` children
        val recyclerViewItemHeight = binding.homeBottomSheetRecyclerView.children
            .take(count)
            .sumOf { view -> view.measuredHeight }
        // Adds count + 1 gaps of margin_12dp, one per item plus one extra. For example, items of
        // 200 and 150 px with a 36 px margin and a 100 px peek height give 350 + 3 × 36 + 100 =
        // 558.
        val totalMarginInRecyclerView =
            (count + 1) * (resources.getDimensionPixelSize(R.dimen.margin_12dp))
        val totalHeight = recyclerViewItemHeight + totalMarginInRecyclerView
        return (totalHeight + resources.getDimensionPixelSize(R.dimen.default_other_options_bottom_sheet_peek_height))
            .toFloat()
    }

    override fun onHeatMapCardClicked() {
    }

    /**
     * Scrolls back to the first item before turning off nested scrolling. This keeps the list from
     * being left part-way down once it can no longer scroll with the sheet.
     */
    override fun disableRecyclerViewScroll() {
        binding.homeBottomSheetRecyclerView.scrollToPosition(0)
        binding.homeBottomSheetRecyclerView.isNestedScrollingEnabled = false
    }

    override fun enableRecyclerViewScroll() {
        binding.homeBottomSheetRecyclerView.isNestedScrollingEnabled = true
    }

    /**
     * Maps each UI model to its flexible item and replaces the adapter's whole data set with them.
     */
    override fun showList(modelList: List<BottomSheetBaseListItemUiModel>) {
        val listItems = modelList.map { viewModel -> viewModel.listItem }
        adapter.updateDataSet(listItems)
    }

    override fun cleanAdapter() {
        adapter.clear()
    }

    /**
     * Listens on the parent manager for sheet states. getInt defaults to 0, which matches no
     * BottomSheetBehavior state and so is only logged. Each handled state also recomputes the
     * maximum height, because the container's top moves with the sheet.
     */
    private fun setHomeBottomSheetBehaviorFragmentResultListener() {
        setFragmentResultListener(HOME_BOTTOM_SHEET_BEHAVIOR_REQUEST_KEY) { _, bundle ->
            bundle.getInt(HOME_BOTTOM_SHEET_BEHAVIOR_VALUE).let { newState ->
                logger.printLog(LOG_TAG, "BottomSheet behavior: $newState")
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        presenter.onBottomSheetStateChanged(BottomSheetState.EXPANDED)
                        updateContainerHeight()
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        presenter.onBottomSheetStateChanged(BottomSheetState.HALF_EXPANDED)
                        updateContainerHeight()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        presenter.onBottomSheetStateChanged(BottomSheetState.COLLAPSED)
                        updateContainerHeight()
                    }
                    else -> {
                        logger.printLog(LOG_TAG, "Unhandled Bottomsheet state")
                    }
                }

            }
        }
    }

    /**
     * HomeState arrives serialized in the bundle. Before API 33 a safe cast turns a wrong type
     * into null. A null state is logged but not passed to the presenter.
     */
    private fun setBlockingBannerResultListener() {
        setFragmentResultListener(HOME_BLOCKING_BANNER_STATE_REQUEST_KEY) { _, bundle ->
            val driverState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    HOME_BLOCKING_BANNER_STATE_VALUE,
                    HomeState::class.java
                )
            } else {
                bundle.getSerializable(
                    HOME_BLOCKING_BANNER_STATE_VALUE
                ) as? HomeState
            }
            logger.printLog(LOG_TAG, "Home State : $driverState")

            driverState?.let { presenter.onHomeScreenStateReceived(it) }
        }
    }

    /**
     * Listens on the child manager for results from sheets this fragment shows. With this fragment
     * as lifecycle owner, results are delivered only while it is started, and the listener is
     * removed when it is destroyed.
     */
    private fun setOrderCancelledFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "orderCancelledDataRequestKey",
            this,
            { key, bundle ->
                handleOrderCancelledResult(this, key, bundle)
            }
        )
    }

    /**
     * Same registration pattern as the order-cancel listener, for the trip-cancel sheet's result
     * key.
     */
    private fun setTripCancelledFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "tripCancelledDataRequestKey",
            this,
            { key, bundle ->
                handleTripCancelledResult(this, key, bundle)
            }
        )
    }

    /**
     * Any result from the inactive-driver sheet triggers a home refresh through the presenter.
     */
    private fun setInactiveDriverResultListener() {
        childFragmentManager.setFragmentResultListener(
            "driverInactiveRequestKey",
            this,
            { key, bundle ->
                handleInactiveDriverResult(this, key, bundle)
            }
        )
    }

    override fun showSparkNowTurnOffSnack() {
        binding.root.showErrorSnackBar(
            getString(R.string.driver_inactive_snackbar_text),
            R.color.black_38
        )
    }

    override fun showGenericErrorSnackbar() {
        binding.root.showSnackBar(R.string.something_wrong_try_again)
    }

    /**
     * The retry action asks the presenter to fetch available offers again.
     */
    override fun showErrorWithRetry() {
        showGenericErrorWithRetrySnackbar {
            presenter.onRetryAvailableOfferClicked()
        }
    }

    /**
     * The retry lambda captures tripId and location, so the same acceptance is resent with the
     * original location.
     */
    override fun showOfferAcceptanceError(tripId: String, location: Location) {
        showGenericErrorWithRetrySnackbar {
            presenter.onRetryOfferAcceptance(tripId, location)
        }
    }

    /**
     * The retry lambda captures both ids, so exactly the same rejection is retried.
     */
    override fun showOfferRejectionError(tripId: String, driverOfferId: String) {
        showGenericErrorWithRetrySnackbar {
            presenter.onRetryOfferRejection(tripId, driverOfferId)
        }
    }

    /**
     * Adding a DialogFragment instance that is already added would throw, so a second
     * showProgressBar only logs.
     */
    override fun showProgressBar() {
        if (progressLoaderInstance.isAdded.not()) {
            showDialog(progressLoaderInstance)
        } else {
            logger.printLog(LOG_TAG, "progressLoaderInstance already added")
        }
    }

    /**
     * dismissAllowingStateLoss lets the loader close even when called after the fragment's state
     * has been saved.
     */
    override fun hideProgressBar() {
        if (progressLoaderInstance.isAdded) {
            progressLoaderInstance.dismissAllowingStateLoss()
        } else {
            logger.printLog(LOG_TAG, "progressLoaderInstance already dismissed")
        }
    }

    /**
     * The adapter starts empty. The anonymous LinearLayoutManager reports each finished layout
     * pass to the presenter, at which point child heights for getListItemsHeight are available.
     */
    private fun setupRecyclerView() {
        adapter = FlexibleAdapter(arrayListOf())
        binding.homeBottomSheetRecyclerView.apply {
            // Qualified because inside apply, a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@HomeBottomSheetFragment.adapter
            layoutManager = object : LinearLayoutManager(activity) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    presenter.onLayoutCompleted()
                }
            }
        }
        // Uses the same margin_12dp dimension that getListItemsHeight multiplies by count + 1.
        binding.homeBottomSheetRecyclerView.addItemDecoration(
            MarginDecorator(
                resources.getDimensionPixelSize(
                    R.dimen.margin_12dp
                )
            )
        )
    }

    /**
     * Must run before any injected field is used.
     */
    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    /**
     * The receiver gets only the actions listed here. The matched action string becomes
     * NotificationData.event in notificationReceiver.
     */
    private fun registerBroadcastReceivers() {
        val intentFilter = IntentFilter("NotificationType.NOTIFICATION_NEW_TRIP_EVENT").apply {
            addAction("NotificationType.NOTIFICATION_TASK_REASSIGNED_EVENT")
            addAction("NotificationType.NOTIFICATION_CHANGE_DRIVER_EVENT")
            addAction("NotificationType.NOTIFICATION_DYNAMIC_BATCHING")
            addAction("NotificationType.NOTIFICATION_REFRESH_HOME_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_NEW_OFFERS_EVENT")
            addAction("NotificationType.NOTIFICATION_REFRESH_OFFERS_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT")
            addAction("NotificationType.NOTIFICATION_DROPPED_CHAIN_TRIP_EVENT")
            addAction("NotificationType.SPARK_NOW_NUDGE")
            addAction("NOTIFICATION_APP_REVIEW_EVENT")
            addAction("NOTIFICATION_TRIP_AMEND_EVENT")
        }
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // through it arrive.
        localBroadcastManager.registerReceiver(notificationReceiver, intentFilter)
    }

    private fun unregisterBroadcastReceivers() {
        localBroadcastManager.unregisterReceiver(notificationReceiver)
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the receiver active only while the
     * fragment is started, and never registered twice. Broadcasts sent while it is stopped are not
     * received here.
     */
    override fun onStart() {
        registerBroadcastReceivers()
        super.onStart()
    }

    override fun onStop() {
        unregisterBroadcastReceivers()
        super.onStop()
    }

    override fun isLocationPermissionGranted(): Boolean {
        return appLocationManager.hasRequiredPermissions()
    }

    override fun isLocationOn(): Boolean {
        return appLocationManager.isLocationSettingsAvailable()
    }

    /**
     * The parent shows the actual dialog. This fragment only tracks the tap and posts which
     * location problem applies.
     */
    override fun showLocationOffDialog() {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierOneBanner",
            "LOCATION_OFF",
            OpenScreen.HOME_SCREEN
        )
        parentFragmentManager.setFragmentResult(
            BOTTOMSHEET_LOCATION_REQUEST_KEY,
            bundleOf(BOTTOMSHEET_LOCATION_VALUE to BOTTOMSHEET_LOCATION_OFF)
        )
    }

    /**
     * Same key as showLocationOffDialog, with the permission value instead.
     */
    override fun showLocationPermissionRequiredDialog() {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierOneBanner",
            "LOCATION_PERMISSION",
            OpenScreen.HOME_SCREEN
        )
        parentFragmentManager.setFragmentResult(
            BOTTOMSHEET_LOCATION_REQUEST_KEY,
            bundleOf(BOTTOMSHEET_LOCATION_VALUE to BOTTOMSHEET_LOCATION_PERMISSION)
        )
    }

    /**
     * The presenter is told after the base resume has run.
     */
    override fun onResume() {
        super.onResume()
        presenter.onFragmentResumed()
    }

    /**
     * The presenter receives the location together with the cancelled trip and the reject reason
     * code.
     */
    override fun askForLocationForCancelledChainTrip(cancelledTrip: ChainTrip, rejectReasonCode: String) {
        retrieveLastLocation { location ->
            presenter.onCancelledChainTripLocationReceived(location, cancelledTrip, rejectReasonCode)
        }
    }

    /**
     * Same as askForLocationForCancelledChainTrip, but for individual tasks. The arguments reach
     * the presenter in a different order: location, tripId, reasonCode, tasks.
     */
    override fun askForLocationForCancelledChainTasks(
        tripId: String,
        cancelledTasks: List<TaskData>,
        reasonCode: String
    ) {
        retrieveLastLocation { location ->
            presenter.onCancelledChainTaskLocationReceived(
                location,
                tripId,
                reasonCode,
                cancelledTasks
            )
        }
    }

    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance())
    }

    override fun showUnsafeDeviceWarningBottomSheet() {
        showBottomSheet(UnsafeDeviceWarningBottomSheet.createInstance(
            screenSource = OpenScreen.HOME_SCREEN
        ))
    }

    /**
     * Tracks the banner tap, then opens the FAQ URL from string resources.
     */
    override fun openDeactivationFAQPage() {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierOneBanner",
            "ACCOUNT_DEACTIVATED",
            OpenScreen.HOME_SCREEN
        )
        openUri(
            getString(R.string.faq_deactivated_driver_url)
        )
    }

    /**
     * Opens the document validation URL in-app through SparkLinkManager, passing the same string
     * for both arguments.
     */
    override fun openDDIWebPage(type: String) {
        uiAnalyticsManager.trackBannerTappedEvent(
            "tierOneBanner",
            "DOCUMENT_OR_PAYMENT_EXPIRED",
            OpenScreen.HOME_SCREEN
        )
        sparkLinkManager.openInAppLink(
            getString(R.string.document_validation_url),
            getString(R.string.document_validation_url)
        )
    }

    /**
     * Caps the root's height so it spans from its current top to the bottom of the screen, plus
     * the peek height. For example, a 2000 px screen, a top at 1200 and a 150 px peek give 2000 −
     * (1200 − 150) = 950.
     */
    private fun updateContainerHeight() {
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val locationArray = IntArray(2)
        binding.root.getLocationOnScreen(locationArray)

        // Index 1 of getLocationOnScreen's output is the y coordinate, that is, the container's
        // top in screen pixels.
        val topOfContainer = locationArray[1]
        val peekHeight = resources.getDimensionPixelSize(
            R.dimen.default_other_options_bottom_sheet_peek_height
        )

        val newMaxHeight = screenHeight - (topOfContainer - peekHeight)
        binding.root.maxHeight = newMaxHeight
    }

    /**
     * A long-lasting snackbar with a white action. Tapping the action runs the given retry lambda.
     */
    private fun showGenericErrorWithRetrySnackbar(onRetry: () -> Unit) {
        showSnackBar(
            binding.root,
            getString(R.string.something_wrong_try_again),
            color = ContextCompat.getColor(requireContext(), R.color.white),
            duration = BaseTransientBottomBar.LENGTH_LONG
        ) {
            onRetry()
        }
    }

    /**
     * Only the key is meaningful; the parent reacts to receiving it.
     */
    override fun notifySparkNowStatusChange() {
        parentFragmentManager.setFragmentResult(SPARK_NOW_UPDATE_REQUEST_KEY, bundleOf())
    }

    /**
     * Fails fast with a RuntimeException when the host context does not implement
     * HomeFragmentListener, since navigateToIdOnboardingScreen depends on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeFragmentListener) {
            homeFragmentListener = context
        } else {
            throw RuntimeException("$context must implement HomeFragmentListener")
        }
    }

    /**
     * Turns each matched broadcast into NotificationData for the presenter. The action is non-null
     * here because the IntentFilter only matches intents carrying one of its actions. Missing or
     * mistyped parcelables become null, and offerCount falls back to 0.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onNotificationReceived(
                NotificationData(
                    event = intent.action!!,
                    tripId = intent.getStringExtra("TRIP_ID"),
                    taskData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableArrayListExtra("TASK_DATA", TaskData::class.java)
                    } else {
                        intent.getParcelableArrayListExtra("TASK_DATA")
                    },
                    newPickupStop = intent.extras?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("NEW_PICKUP_STOP", NewPickupStop::class.java)
                        } else {
                            it.getParcelable<Parcelable>("NEW_PICKUP_STOP") as? NewPickupStop
                        }
                    },
                    removedActivities = intent.extras?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("REMOVED_ACTIVITIES", RemovedActivities::class.java)
                        } else {
                            it.getParcelable<Parcelable>("REMOVED_ACTIVITIES") as? RemovedActivities
                        }
                    },
                    tripSummary = intent.extras?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("TRIP_SUMMARY", TripSummary::class.java)
                        } else {
                            (it.getParcelable<Parcelable>("TRIP_SUMMARY") as? TripSummary)
                        }
                    },
                    reasonCode = intent.getStringExtra("REASON_CODE"),
                    offerCount = intent.getIntExtra("NEW_OFFERS_NUMBER_OF_OFFERS", 0)
                )
            )
        }
    }

    /**
     * The handlers take the fragment as a parameter. Each reads the result bundle and forwards it
     * to the presenter.
     */
    companion object {
        private const val LOG_TAG = "HomeBottomSheetFragment"

        /**
         * Both flags default to false when absent, and tripId may be null. All three go to
         * onCancelAcknowledged together.
         */
        private fun handleOrderCancelledResult(
            fragment: HomeBottomSheetFragment,
            key: String,
            bundle: Bundle
        ) {
            val navigateToTripDetails = bundle.getBoolean(
                "orderCancelledNavigateToTripDetails",
                false
            )
            val tripId = bundle.getString("tripId")
            val orderCancelAcknowledged =
                bundle.getBoolean("orderCancelAcknowledged", false)

            fragment.presenter.onCancelAcknowledged(
                isCancelAcknowledged = orderCancelAcknowledged,
                navigateToTripDetails = navigateToTripDetails,
                canceledTripId = tripId
            )
        }

        /**
         * The key and bundle are ignored. Any result on this key refreshes the homepage.
         */
        private fun handleInactiveDriverResult(fragment: HomeBottomSheetFragment, key: String, bundle: Bundle) {
            fragment.presenter.inactiveDriverHomepageRefresh()
        }

        /**
         * Rejection uses the ids captured when the listener was registered, not values from the
         * bundle.
         */
        private fun handleRejectedOfferResult(
            fragment: HomeBottomSheetFragment,
            tripId: String,
            driverOfferId: String,
            key: String,
            bundle: Bundle
        ) {
            fragment.presenter.executeOfferRejection(tripId, driverOfferId)
        }

        /**
         * Unlike the order-cancel path, navigateToTripDetails is always false here. Only the
         * acknowledgement flag and trip id come from the bundle.
         */
        private fun handleTripCancelledResult(fragment: HomeBottomSheetFragment, key: String, bundle: Bundle) {
            val isTripCancelAcknowledged =
                bundle.getBoolean("tripCancelAcknowledged", false)
            val cancelledTripId = bundle.getString("tripId")

            fragment.presenter.onCancelAcknowledged(
                isCancelAcknowledged = isTripCancelAcknowledged,
                navigateToTripDetails = false,
                cancelledTripId
            )
        }

        /**
         * The start and stop flags are checked independently, so a bundle with both set to true
         * starts and then stops, in that order. The start time defaults to 0 when it is missing.
         */
        private fun handleBoosterOfferResult(fragment: HomeBottomSheetFragment, key: String, bundle: Bundle) {
            if (bundle.getBoolean("boosterOfferStartValue", false)) {
                fragment.logger.printLog(LOG_TAG, "Booster offer turned On")
                val startTimeUntil = bundle.getLong("boosterOfferStartTimeUntilValue")
                fragment.presenter.onStartBoosterOffers(startTimeUntil)
            }

            if (bundle.getBoolean("boosterOfferStopValue", false)) {
                fragment.logger.printLog(LOG_TAG, "Booster offer turned Off")
                fragment.presenter.onStopBoosterOffers()
            }
        }
    }

    /**
     * Child-manager listener for the booster sheets' results, tied to this fragment's lifecycle.
     */
    private fun setBoosterOfferResultListener() {
        childFragmentManager.setFragmentResultListener(
            "boosterOfferRequestKey",
            this,
            { key, bundle ->
                handleBoosterOfferResult(this, key, bundle)
            }
        )
    }

    /**
     * The parent posts a Notification parcelable. A null value or one of the wrong type is dropped
     * without logging; a valid one is logged and stored in the presenter.
     */
    private fun setNotificationResultListener() {
        setFragmentResultListener(HOME_NOTIFICATION_DATA_REQUEST_KEY) { _, bundle ->
            val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(HOME_NOTIFICATION_DATA_VALUE, Notification::class.java)
            } else {
                bundle.getParcelable<Parcelable>(HOME_NOTIFICATION_DATA_VALUE) as? Notification
            }

            notification?.let { notificationData ->
                logger.printLog(LOG_TAG, "Notification Payload : $notificationData")
                presenter.setNotificationData(notificationData)
            }
        }
    }
}
