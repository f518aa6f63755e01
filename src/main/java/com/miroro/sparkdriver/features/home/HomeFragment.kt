/*
 * Runs the driver home screen: it shows the trip list, status banners, alerts, a card carousel and
 * cancellation sheets, and sends user actions and incoming broadcasts to HomeTripsPresenter, which
 * calls back through the IHomeTripsView methods. The companion factories pack a Driver and
 * optional notification details into the arguments. setState unpacks them in onCreate into
 * one-shot flag fields, and showDialogFromNotification consumes the first raised flag and clears
 * it. Broadcast receivers live from onStart to onStop. Launcher callbacks and fragment-result
 * listeners carry answers from child screens and sheets back to the presenter. The host must
 * implement HomeFragmentListener and BoosterOfferUpdateListener, and onAttach throws if it does
 * not.
 */
package com.miroro.sparkdriver.features.home

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.CompanyAlertAnalyticsManager
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.UpdateAnalyticsManager
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.version.ConfigVersionInfo
import com.miroro.sparkdriver.databinding.DeactivatedAccountContainerBinding
import com.miroro.sparkdriver.databinding.FragmentHomeBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity
import com.miroro.sparkdriver.features.home.ui.CarouselCardData
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.myZone.MyZoneActivity
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.ui.CheckTripLocationFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.GoogleApiUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import java.util.ArrayList
import javax.inject.Inject

/**
 * Gets its view binding through the inflateBinding and setupView overrides below. The
 * IHomeTripsView overrides are the presenter's only way to change the screen, and each one either
 * updates a view, shows a sheet, or starts another screen.
 */
class HomeFragment : CheckTripLocationFragment<FragmentHomeBinding>(), IHomeTripsView {

    /* Inject */
    @Inject
    lateinit var presenter: HomeTripsPresenter
    @Inject
    lateinit var appModuleRouter: AppModuleRouter
    @Inject
    lateinit var appNotificationManager: AppNotificationManager
    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager
    @Inject
    internal lateinit var companyAlertAnalyticsManager: CompanyAlertAnalyticsManager
    @Inject
    internal lateinit var tripAnalyticsManager: TripAnalyticsManager
    @Inject
    internal lateinit var updateAnalyticsManager: UpdateAnalyticsManager

    /* UI */
    private lateinit var activity: HomeActivity
    /**
     * Bound in onCreateView to the same root view as the main binding, and set back to null in
     * onDestroyView.
     */
    private var _deactivatedAccountContainerBinding: DeactivatedAccountContainerBinding? = null
    /**
     * The !! makes any use outside the view's lifetime throw. setupUi, showDeactivationView and
     * hideDeactivationView all read it, so they must only run while the view exists.
     */
    private val deactivatedAccountContainerBinding: DeactivatedAccountContainerBinding
        get() = _deactivatedAccountContainerBinding!! // valid between onCreateView and onDestroyView

    /* Listeners */
    private lateinit var homeFragmentListener: HomeFragmentListener
    private lateinit var boosterOfferUpdateListener: BoosterOfferUpdateListener

    /* Post Pickup Notification */
    private var postPickupCancelNotification: Boolean = false
    /**
     * Assigned whenever arguments exist, falling back to an empty value when the key is missing.
     * showTripAmendBottomSheet also reads it.
     */
    private lateinit var tripId: String
    private lateinit var type: String
    /**
     * Assigned only in the POST_PICKUP_CANCEL_ORDER, POST_PICKUP_CANCEL_TRIP,
     * POST_PICKUP_TASK_CANCEL and POST_PICKUP_TRIP_CANCEL branches of setState.
     * showDialogFromNotification reads it only under the two flags that those same branches raise,
     * so it is never read before it is set.
     */
    private lateinit var reasonCode: String
    /**
     * Replaced by the argument list only for POST_PICKUP_CANCEL_ORDER and CANCEL_TASK; for every
     * other type it stays empty. It is converted to an array when handed to
     * showTripOrOrderCancelBottomSheetForChaining.
     */
    private var orderIds = arrayListOf<String>()
    private var coldChainExpiryAlertNotification: Boolean = false
    /**
     * Stays null when the coldChainExpiryTime argument is missing, because setState reads it with
     * a -1 default and skips that value.
     */
    private var coldChainExpiryTime: Long? = null
    private var orderId: String? = null
    private var postPickupCancelNotificationForChaining: Boolean = false
    private var coldChainExpiryAlertNotificationChaining: Boolean = false
    private var prePickupOrderCancelNotificationForChaining: Boolean = false
    /**
     * Filled from the notificationTaskCancelData argument for the POST_PICKUP_TASK_CANCEL,
     * COLD_CHAIN_NUDGE and PRE_PICKUP_TASK_CANCEL types; otherwise it stays empty.
     */
    private var taskDataList: ArrayList<TaskData> = arrayListOf()
    /**
     * These three are read only in the PRE_PICKUP_TASK_CANCEL branch and stay null for all other
     * types.
     */
    private var newPickupStop: NewPickupStop? = null
    private var removedActivities: RemovedActivities? = null
    private var tripSummary: TripSummary? = null

    /* Lists */
    private val adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())

    companion object {
        // Action that makes appSettingsReceiver ask the presenter to check for an app update.
        const val NEW_APP_VERSION_EVENT = "HomeFragment.NEW_APP_VERSION_EVENT"

        // Only the driver is stored. The notification type then resolves to an empty value in
        // setState, no flag is raised, and showDialogFromNotification does nothing.
        fun getFragment(driver: Driver): HomeFragment {
            return HomeFragment().withArgs {
                putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
            }
        }

        // The keys written here must match the keys setState reads. notificationReasonCode and
        // notificationTaskCancelData are read together only for POST_PICKUP_TASK_CANCEL. For
        // POST_PICKUP_TRIP_CANCEL only the reason code is read.
        fun getFragmentForChaining(driver: Driver,
                                   notificationType: NotificationType,
                                   tripId: String,
                                   reasonCode: String,
                                   taskData: ArrayList<TaskData>?): HomeFragment {
            return HomeFragment().withArgs {
                putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
                putString("notificationType", notificationType.name)
                putString("notificationTripId", tripId)
                putString("notificationReasonCode", reasonCode)
                // taskData may be null. setState's tasksData?.also then leaves taskDataList empty.
                putParcelableArrayList("notificationTaskCancelData", taskData)
            }
        }

        // The list is copied into an ArrayList because the Bundle only stores string lists in that
        // type; a null list is stored as null. setState reads it back only for
        // POST_PICKUP_CANCEL_ORDER and CANCEL_TASK.
        fun getFragmentForChaining(driver: Driver,
                                   notificationType: NotificationType,
                                   tripId: String,
                                   orderIds: List<String>? = null): HomeFragment {
            return HomeFragment().withArgs {
                putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
                putString("notificationType", notificationType.name)
                putString("notificationTripId", tripId)
                putStringArrayList("notificationOrderIds", orderIds?.let { ArrayList(it) })
            }
        }

        // setState reads the expiry time with a -1 default and treats -1 as absent. Passing 1700
        // stores 1700, while passing -1 leaves coldChainExpiryTime null. The task list is read for
        // COLD_CHAIN_NUDGE.
        fun getFragmentForChaining(driver: Driver, notificationType: NotificationType, tripId: String, coldChainExpiryTime: Long, taskDataList: ArrayList<TaskData>): HomeFragment {
            return HomeFragment().withArgs {
                putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
                putString("notificationType", notificationType.name)
                putString("notificationTripId", tripId)
                putLong("coldChainExpiryTime", coldChainExpiryTime)
                putParcelableArrayList("notificationTaskCancelData", taskDataList)
            }
        }

        // Used for the post-pickup order or trip types. setState raises
        // postPickupCancelNotification and copies the reason code and, for
        // POST_PICKUP_CANCEL_ORDER, the order ids.
        fun getFragment(driver: Driver, notificationType: NotificationType, tripId: String, reasonCode: String, orderIds: List<String>? = null): HomeFragment {
            return HomeFragment().withArgs {
                putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
                putString("notificationType", notificationType.name)
                putString("notificationTripId", tripId)
                putString("notificationReasonCode", reasonCode)
                putStringArrayList("notificationOrderIds", orderIds?.let { ArrayList(it) })
            }
        }

        // The single order id and the expiry time are read for both COLD_CHAIN_EXPIRY_ALERT and
        // COLD_CHAIN_NUDGE.
        fun getFragment(driver: Driver, notificationType: NotificationType, tripId: String, coldChainExpiryTime: Long, orderId: String): HomeFragment {
            return HomeFragment().withArgs {
                putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
                putString("notificationType", notificationType.name)
                putString("notificationTripId", tripId)
                putLong("coldChainExpiryTime", coldChainExpiryTime)
                putString("notificationOrderId", orderId)
            }
        }

        // setState reads the new pickup stop, removed activities and trip summary only when the
        // type is PRE_PICKUP_TASK_CANCEL. For any other type they are stored but ignored.
        fun getFragmentForChaining(driver: Driver,
                                   notificationType: NotificationType,
                                   tripId: String,
                                   taskData: ArrayList<TaskData>,
                                   newPickupStop: NewPickupStop,
                                   removedActivities: RemovedActivities,
                                   tripSummary: TripSummary): HomeFragment {
            return HomeFragment().withArgs {
                putSerializable("HomeFragment.ARGUMENT_DRIVER", driver)
                putString("notificationType", notificationType.name)
                putString("notificationTripId", tripId)
                putParcelable("notificationNewPickupStop", newPickupStop)
                putParcelable("notificationRemovedActivities", removedActivities)
                putParcelable("notificationTripSummary", tripSummary)
                putParcelableArrayList("notificationTaskCancelData", taskData)
            }
        }
    }

    /**
     * The host must implement this or onAttach throws. notifyBoosterOfferInfoUpdated forwards the
     * presenter's result to it.
     */
    interface BoosterOfferUpdateListener {
        fun onBoosterOfferUpdatedInfoReceived(success: Boolean)
    }

    /**
     * Registered in registerBroadcastReceivers with a filter listing exactly the fourteen actions
     * handled here. An action added to one place must be added to the other, or it is either never
     * delivered or silently ignored.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The when has no else branch, so an action without a matching branch does nothing.
            when (intent.action!!) {
                "NotificationType.NOTIFICATION_NEW_TRIP_EVENT",
                "NotificationType.NOTIFICATION_TASK_REASSIGNED_EVENT",
                "NotificationType.NOTIFICATION_CHANGE_DRIVER_EVENT" -> {
                    // New trips, reassigned tasks and driver changes all reload the trip data
                    // instead of patching the list.
                    presenter.forceRefreshTripData()
                }
                "NotificationType.NOTIFICATION_REFRESH_HOME_EVENT" -> presenter.onRefreshHomeNotificationReceived()
                "NotificationType.NOTIFICATION_CANCELLED_TRIP_EVENT" -> this@HomeFragment.handleTripCancellation(intent)
                "NotificationType.NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT" -> this@HomeFragment.handleTripPostPickupCancellation(
                    intent
                )
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT" -> this@HomeFragment.handleChainTripCancellation(
                    intent
                )
                "NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT" -> this@HomeFragment.handleTaskCancellation(
                    intent
                )
                "NotificationType.NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT" -> this@HomeFragment.handleTaskPostPickupCancellation(
                    intent
                )
                "NotificationType.NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT" -> this@HomeFragment.handleChainingTaskPostPickupCancellation(
                    intent
                )

                "NotificationType.NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT" -> this@HomeFragment.handleChainingTripPostPickupCancellation(
                    intent
                )

                "NotificationType.NOTIFICATION_DYNAMIC_BATCHING" -> {
                    // getStringExtra returns null when the extra is missing, and the null is
                    // passed on unchanged.
                    presenter.onDynamicBatchingNotificationReceived(intent.getStringExtra("DISPLAY_TRIP_ID"))
                }
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT" -> this@HomeFragment.handleChainTaskCancellation(intent)
                "NOTIFICATION_TRIP_AMEND_EVENT" -> this@HomeFragment.handleAmendNotification()
            }
        }
    }

    /**
     * Runs only on an OK result. The trip list changes only when the returned status string maps
     * to TripStatus.COMPLETED; any other status, or no data at all, leaves the list as it is.
     */
    private val newTripActivityResultLauncher =
        onActivityOkResult {
            val tripStatus =
                it.data?.getStringExtra("NewTripActivity.INTENT_TRIP_STATUS")
                    ?.let { value -> TripStatus.getFromValue(value) }
            if (tripStatus == TripStatus.COMPLETED) {
                it.data?.getStringExtra("NewTripActivity.INTENT_TRIP_ID")?.let { completedTripId ->
                    presenter.removeItemFromTripList(completedTripId)
                }
                // Runs for every completed trip, even when no trip id came back, so the
                // empty-state check always sees the adapter's current count.
                presenter.checkIfNeedsToShowNoOfferView(adapter.itemCount)
            }
        }

    /**
     * When the chaining trip screen returns a cancelled trip id, a snackbar on the swipe layout
     * shows that id; otherwise nothing happens.
     */
    private val newChainingTripActivityResultLauncher =
        onActivityOkResult {
            it.data?.getStringExtra("cancelledTripId")?.let { cancelledTripId ->
                binding.swipeRefreshLayout.showSnackBar(
                    getString(R.string.trip_cancelled_with_id, cancelledTripId)
                )
            }
        }

    /**
     * Registered through the injected localBroadcastManager for NOTIFICATION_APP_REVIEW_EVENT. The
     * intent's contents are ignored and each broadcast just notifies the presenter.
     */
    private val appRatingNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onAppReviewNotificationReceived()
        }
    }

    /**
     * Shared by openChainingTripDetails and openTripDetailsNonAssociate, so both detail screens
     * report a cancelled trip the same way.
     */
    private val openNonAssociateTripDetailsForResults =
        onActivityOkResult {
            it.data?.getStringExtra("cancelledTripId")?.let { cancelledTripId ->
                binding.swipeRefreshLayout.showSnackBar(
                    getString(R.string.trip_cancelled_with_id, cancelledTripId)
                )
            }
        }

    /**
     * Started by onHeatMapCardClicked. Any OK result counts as a successful zone migration, and
     * the result data is not read.
     */
    private val myZoneRequestLauncher =
        onActivityOkResult {
            presenter.onZoneMigrationSuccessEventReceived()
        }

    /**
     * Handles the app-version event and the two offer events, registered together in
     * registerBroadcastReceivers.
     */
    private val appSettingsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action!!) {
                NEW_APP_VERSION_EVENT -> {
                    presenter.checkAppUpdate()
                }

                "NotificationType.NOTIFICATION_NEW_OFFERS_EVENT" -> {
                    // A missing extra counts as zero offers.
                    val numOfOffers = intent.getIntExtra("NEW_OFFERS_NUMBER_OF_OFFERS", 0)
                    presenter.handleOfferNotification(numOfOffers)
                }

                "NotificationType.NOTIFICATION_REFRESH_OFFERS_EVENT" -> {
                    presenter.onRefreshOfferEventReceived()
                }
            }
        }
    }

    /**
     * activity is assigned only when the host is a HomeActivity, and setupUi, navigation and the
     * launchers all use it. The two listener checks run in order, and each throws a
     * RuntimeException that names the context if the interface is missing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HomeActivity) {
            activity = context
            activity.title = ""
        }

        if (context is HomeFragmentListener) {
            homeFragmentListener = context
        } else {
            throw RuntimeException("$context must implement HomeFragmentListener")
        }

        if (context is BoosterOfferUpdateListener) {
            boosterOfferUpdateListener = context
        } else {
            throw RuntimeException("$context must implement BoosterOfferUpdateListener")
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // setState runs here, before any view exists, so the notification flags and
        // presenter.driver are ready before the presenter is attached in setupView.
        super.onCreate(savedInstanceState)

        setState(savedInstanceState)
        // Registered in onCreate rather than setupUi, so this listener is set once for the
        // fragment's lifetime. The cancel listeners are instead set again for each view.
        setColdChainExpiryAlertAckListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The deactivated-account container is bound from the root inflated by the base class, so
        // the layout must contain its views; view binding's bind throws when a required id is
        // missing.
        super.onCreateView(inflater, container, savedInstanceState)
        _deactivatedAccountContainerBinding = DeactivatedAccountContainerBinding.bind(binding.root)
        return binding.root
    }

    /**
     * Every resume tells the presenter and then forces a full refresh with the progress bar,
     * including when returning from child screens.
     */
    override fun onResume() {
        super.onResume()

        presenter.onFragmentResumed()
        refreshHomeData()
    }

    /**
     * Only a selected trip is saved; setState puts it back into the presenter on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (presenter.hasSelectedTrip) {
            outState.putSerializable("HomeFragment.STATE_SELECTED_TRIP", presenter.selectedTrip)
        }
    }

    /**
     * Receivers are active only between onStart and onStop, so broadcasts sent while the fragment
     * is stopped are missed and onResume's refresh catches up.
     */
    override fun onStart() {
        super.onStart()
        registerBroadcastReceivers()
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart.
        unregisterBroadcastReceivers()
        super.onStop()
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter lets the old RecyclerView go. Clearing the container
        // binding makes any later use fail fast through its !! accessor.
        binding.tripList.adapter = null
        _deactivatedAccountContainerBinding = null
        super.onDestroyView()
    }

    override fun inject() {
        // Fills every @Inject field above from the application's component.
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
        // attachToParent is ignored and false is always passed, so the base class decides when the
        // view is attached.
        return FragmentHomeBinding.inflate(inflater, parent, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // setupUi runs before attachView, so the adapter, click handlers and result listeners are
        // in place before the presenter is attached. The view lifecycle is passed, so the
        // presenter's attachment follows the view rather than the fragment.
        setupUi()
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun showProgressBar() {
        binding.progressBarInclude.loadingProgressBar.visible()
    }

    /**
     * Also stops the pull-to-refresh spinner, which closes both refresh paths: with the progress
     * bar and from a swipe.
     */
    override fun hideProgressBar() {
        binding.progressBarInclude.loadingProgressBar.gone()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun setupAvailabilityText(availabilityText: String?, driver: Driver) {
        binding.availabilityTextView.setupView(availabilityText, driver)
    }

    override fun hideAvailabilityText() {
        binding.availabilityTextView.gone()
    }

    /**
     * The click handler is set again on each call and captures the latest config info. When there
     * is no button URI, a tap only logs the analytics event.
     */
    override fun setupCompanyAlertView(driver: Driver, configInfoVersionInfo: ConfigVersionInfo?) {
        binding.companyAlertView.apply {
            setupView(driver, configInfoVersionInfo)

            binding.actionButton.clickWithDebounce {
                companyAlertAnalyticsManager.companyAlertButtonTapped()
                configInfoVersionInfo?.buttonActionUri?.let { openUri(it) }
            }
        }
    }

    override fun clearTripList() {
        // Empties the shared adapter and hides the list; showTripList makes it visible again.
        adapter.clear()
        binding.tripList.gone()
    }

    override fun setupOffersNotification(offersSize: Int, driver: Driver, hasNewAppVersion: Boolean) {
        binding.offersNotificationView.setupLayout(offersSize, driver, hasNewAppVersion)
    }

    override fun setupFeatureButtonsView(tripSize: Int, driver: Driver) {
        binding.homeContainerButtons.setupView(tripSize, driver)
    }

    override fun showTripList(tripListItems: List<IFlexible<*>>) {
        binding.tripList.visible()

        // updateDataSet replaces the adapter's whole data set with the presenter's list.
        adapter.updateDataSet(tripListItems)
    }

    override fun setWelcomeText(displayName: String?) {
        binding.welcomeTitle.text = getString(R.string.welcome_text, displayName)
    }

    override fun setEarningsVisibility(shouldShow: Boolean) {
        // Toggles between VISIBLE and GONE, so a hidden button takes no space in the button row.
        binding.homeContainerButtons.binding.earningsButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun setAvailabilityVisibility(shouldShow: Boolean) {
        binding.homeContainerButtons.binding.availabilityButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun showAddOnsAddedToTripSnackBar(displayTripId: String) {
        binding.swipeRefreshLayout.showSnackBar(
            getString(R.string.new_order_add_to_trip, displayTripId)
        )
    }

    override fun showDeactivationView() {
        // showDeactivationView and hideDeactivationView toggle the card and the trip list in
        // opposite directions, so only one of them is visible at a time.
        deactivatedAccountContainerBinding.deactivatedUserCard.visible()
        binding.tripList.gone()
    }

    override fun hideDeactivationView() {
        deactivatedAccountContainerBinding.deactivatedUserCard.gone()
        binding.tripList.visible()
    }

    override fun setupNoOfferView(
        tripSize: Int,
        driver: Driver,
        hasAvailabilityToday: Boolean,
        driverBoosterOfferStatus: DriverBoosterOfferStatus,
        isBoosterOptionEnabled: Boolean,
        isOfferAvailable: Boolean,
    ) {
        // Shows the layout before filling it. Nothing in this class hides it again.
        binding.noOrderLayout.visible()
        binding.noOrderLayout.setupView(
            tripSize,
            driver,
            hasAvailabilityToday,
            driverBoosterOfferStatus,
            isBoosterOptionEnabled,
            isOfferAvailable
        )
    }

    override fun onHeatMapCardClicked() {
        // Started for a result so that an OK return reaches myZoneRequestLauncher. The slide
        // animation is applied right after each launch, as it is for the other pushed screens
        // below.
        myZoneRequestLauncher.launch(MyZoneActivity.createInstance(activity, MyZoneActivity.LaunchType.HOMEPAGE))
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun navigateToDriverVehicles() {
        startActivity(DriverVehicleListActivity.createInstance(requireContext()))
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun onHealthCareInsuranceCardClick() {
        startActivity(HealthCareSubsidyActivity.createInstance(activity))
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun showMyZoneButton() {
        binding.homeContainerButtons.binding.myZoneButton.visible()
    }

    override fun showGenericErrorSnackBar() {
        binding.swipeRefreshLayout.showSnackBar(R.string.unknown_error_try_again)
    }

    override fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel, tripId: String?) {
        // When the fragment is not resumed the request is dropped, not queued. The same check
        // guards the other cancel sheets.
        if (isResumed) {
            val orderCanceledDialogFragment =
                OrderCanceledDialogFragment.createInstance(
                    prePickupOrderCancelUIModel = prePickupOrderCancelUIModel,
                    tripId = tripId
                )
            showBottomSheet(orderCanceledDialogFragment)
        }
    }

    override fun onStartTripClicked(trip: Trip) {
        // Without Google Play services nothing happens. Otherwise the last known location is
        // fetched for this trip, and the presenter decides whether to start or resume.
        if (GoogleApiUtils.isGooglePlayServicesAvailable(activity)) {
            retrieveLastLocation({ location ->
                presenter.startOrResumeTrip(location)
            }, trip)
        }
    }

    override fun openTooEarlyDialog(estimatedArrivalTime: EstimatedArrivalTimeResponse, trip: Trip) {
        // The shift start's time value is passed along with the ETA, and the trip also goes to
        // showBottomSheet for analytics.
        val bottomSheetDialog = HomeTooEarlyBottomSheet.createInstance(
            estimatedArrivalTime,
            trip.displayShiftStart.time
        )
        showBottomSheet(bottomSheetDialog, tripAnalyticsManager, trip)
    }

    override fun navigateToTripFlow() {
        // Cancels the new-trip system notification first, so it does not remain after the driver
        // has opened the trip.
        appNotificationManager.cancelNewTripNotification()
        newTripActivityResultLauncher.launch(NewTripActivity.createInstance(activity))
    }

    override fun showTripCanceledBottomSheetPostPickup(trip: Trip) {
        if (isResumed) {
            val headerText = getString(R.string.post_pickup_trip_cancel_header, trip.displayTripId)
            // Only the first delivery task's cold-chain return instructions are used; with no
            // tasks, task is null and the plain body is chosen.
            val task = trip.deliveryTasks.firstOrNull()
            val coldChainReturnInstructions = task?.coldChainReturnInstructions
            val bodyText = if (coldChainReturnInstructions.isNotNullOrEmpty()) {
                getString(R.string.post_pickup_trip_cancel_body_with_instructions, coldChainReturnInstructions)
            } else {
                getString(R.string.post_pickup_trip_cancel_body)
            }

            val canceledBottomSheetTripFragment = TripCanceledPostPickupBottomSheet.createInstance(headerText, bodyText)
            showBottomSheet(canceledBottomSheetTripFragment, tripAnalyticsManager, trip)
        }
    }

    /**
     * The body names the order and, when the first task has return instructions, includes them
     * too.
     */
    override fun showOrderCanceledBottomSheetPostPickup(trip: Trip, orderIdToDisplay: String) {
        if (isResumed) {
            val headerText = getString(R.string.post_pickup_order_cancel_header)
            val task = trip.deliveryTasks.firstOrNull()
            val coldChainReturnInstructions = task?.coldChainReturnInstructions
            val bodyText = if (coldChainReturnInstructions.isNotNullOrEmpty()) {
                getString(R.string.post_pickup_order_cancel_body_with_instructions, orderIdToDisplay, coldChainReturnInstructions)
            } else {
                getString(R.string.post_pickup_order_cancel_body, orderIdToDisplay)
            }
            // Bolding the Order ID in the body text
            val formattedBodyText = bodyText.replace(orderIdToDisplay, "<b> $orderIdToDisplay </b>")

            val canceledBottomSheetTripFragment = TripCanceledPostPickupBottomSheet.createInstance(headerText, formattedBodyText)
            showBottomSheet(canceledBottomSheetTripFragment, tripAnalyticsManager, trip)
        }
    }

    override fun openPlayStore() {
        val appPackageName = requireActivity().packageName // package name of the app

        openUri(String.format("market://details?id=%s", appPackageName))
    }

    override fun notifyBoosterOfferInfoUpdated(success: Boolean) {
        boosterOfferUpdateListener.onBoosterOfferUpdatedInfoReceived(success)
    }

    override fun startReviewFlow() {
        showBottomSheet(AppRatingBottomSheet.createInstance())
    }

    /**
     * Overload without a Trip, so showBottomSheet gets only the analytics manager and no trip.
     */
    override fun openTooEarlyDialog(estimatedArrivalTime: EstimatedArrivalTimeResponse, startTime: Long) {
        val bottomSheetDialog = HomeTooEarlyBottomSheet.createInstance(
            estimatedArrivalTime,
            startTime
        )
        showBottomSheet(bottomSheetDialog, tripAnalyticsManager)
    }

    override fun updateUnreadNotificationCount() {
        this.fetchUnReadNotificationsCount()
    }

    /**
     * Unlike the Trip overload, no trip is passed to retrieveLastLocation; only the location
     * reaches startOrResumeTrip.
     */
    override fun onStartTripClicked(tripId: String) {
        if (GoogleApiUtils.isGooglePlayServicesAvailable(activity)) {
            retrieveLastLocation({ location ->
                presenter.startOrResumeTrip(location)
            })
        }
    }

    override fun navigateToChainingTripFlow() {
        // Same order as navigateToTripFlow: the new-trip notification is cancelled before the
        // chaining trip screen is started for a result.
        appNotificationManager.cancelNewTripNotification()
        newChainingTripActivityResultLauncher.launch(NewChainingTripActivity.createInstance(activity))
    }

    override fun openChainingTripDetails(tripId: String, anyTripInProgress: Boolean, canStartTrip: Boolean) {
        // The intent comes from appModuleRouter, and the result goes to
        // openNonAssociateTripDetailsForResults.
        openNonAssociateTripDetailsForResults.launch(
            appModuleRouter.getChainTripDetailsHomeActivity(
                activity,
                tripId,
                anyTripInProgress,
                canStartTrip
            )
        )
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun hideActionRequiredBanner() {
        binding.actionRequiredView.gone()
    }

    override fun setupAppUpdateView(exception: VersionException?) {
        // The handler is set again on each call. A null exception, or one without a button URI,
        // makes a tap log analytics only.
        binding.appUpdateView.apply {
            setupLayout(exception)

            binding.updateButton.clickWithDebounce {
                updateAnalyticsManager.updateButtonTapped()
                exception?.configVersionInfo?.buttonActionUri?.let { openUri(it) }
            }
        }
    }

    override fun navigateToDocumentValidationWebPage() {
        homeFragmentListener.navigateToWeb(getString(R.string.document_validation_url))
    }

    override fun setupActionRequiredBanner(messageText: String, titleText: String?, canNavigate: Boolean) {
        // The title falls back to the default string when null. The banner is made visible only
        // after its text, navigation mode and click handler are set.
        binding.actionRequiredView.apply {
            setMessageText(messageText)
            setTitleText(titleText ?: getString(R.string.action_required_title))
            setupNavigation(canNavigate)

            // canNavigate picks the target: the action the driver's status asks for when true,
            // otherwise the document validation web page.
            clickWithDebounce {
                if (canNavigate) {
                    presenter.onActionRequiredBannerClicked()
                } else {
                    navigateToDocumentValidationWebPage()
                }
            }

            visible()
        }
    }

    override fun navigateToTrainingCertification() {
        homeFragmentListener.navigateToTrainingCertification()
    }

    override fun changeHomepage() {
        homeFragmentListener.changeHomeScreenAndUpdateMenuOptions()
    }

    /**
     * Public, so it can be called from outside as well as from onResume. It always refreshes with
     * the progress bar, while a swipe uses forceRefreshHomeDataNoProgressBar.
     */
    fun refreshHomeData() {
        presenter.forceRefreshHomeDataProgressBar()
    }

    /**
     * Missing keys read as false. With only orderCancelAcknowledged=true in the bundle, the
     * presenter gets acknowledged=true and isCanceledAckFromNotification=false. Adding
     * orderCancelledNavigateToTripDetails=true flips the second flag.
     */
    private fun onOrderCancelledFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        var isCanceledAckFromNotification = false
        val tripId = bundle.getString("tripId")
        if (bundle.getBoolean("orderCancelledNavigateToTripDetails", false)) {
            isCanceledAckFromNotification = true
        }
        val acknowledging = bundle.getBoolean("orderCancelAcknowledged", false)
        presenter.onCancelAcknowledged(
            acknowledged = acknowledging,
            isCanceledAckFromNotification = isCanceledAckFromNotification,
            tripId = tripId
        )
    }

    private fun onTripCancelledFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // Trip cancel results never count as coming from a notification, and a missing tripId
        // arrives as null.
        val acknowledging = bundle.getBoolean("tripCancelAcknowledged", false)
        val tripId = bundle.getString("tripId")
        presenter.onCancelAcknowledged(
            acknowledged = acknowledging,
            isCanceledAckFromNotification = false,
            tripId = tripId
        )
    }

    /**
     * Two receivers use LocalBroadcastManager.getInstance(activity), while the app rating one uses
     * the injected manager. unregisterBroadcastReceivers mirrors this, so each receiver is removed
     * from the manager it was added to.
     */
    private fun registerBroadcastReceivers() {
        IntentFilter(NEW_APP_VERSION_EVENT).apply {
            addAction("NotificationType.NOTIFICATION_NEW_OFFERS_EVENT")
            addAction("NotificationType.NOTIFICATION_REFRESH_OFFERS_EVENT")

            // Registered inside apply after all actions are added, because the filter is read at
            // registration time.
            LocalBroadcastManager.getInstance(activity).registerReceiver(appSettingsReceiver, this)
        }

        IntentFilter("NotificationType.NOTIFICATION_NEW_TRIP_EVENT").apply {
            addAction("NotificationType.NOTIFICATION_TASK_REASSIGNED_EVENT")
            addAction("NotificationType.NOTIFICATION_CHANGE_DRIVER_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_TRIP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT")
            addAction("NotificationType.NOTIFICATION_DYNAMIC_BATCHING")
            addAction("NotificationType.NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_REFRESH_HOME_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT")
            addAction("NOTIFICATION_TRIP_AMEND_EVENT")

            LocalBroadcastManager.getInstance(activity).registerReceiver(notificationReceiver, this)
        }

        registerAppRatingReceiver()
    }

    private fun unregisterBroadcastReceivers() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(appSettingsReceiver)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(notificationReceiver)
        unRegisterAppRatingReceiver()
    }

    private fun setupUi() {
        // The booster offer view starts disabled here and is turned on only by enableBoosterView.
        activity.apply {
            setupToolbarBackgroundColor(R.color.sw_blue_100)
            setBoosterOfferEnabled(false)
        }

        binding.apply {
            tripList.adapter = adapter

            // A swipe refreshes the unread count and the home data without the progress bar. The
            // spinner stops in hideProgressBar.
            swipeRefreshLayout.setOnRefreshListener {
                fetchUnReadNotificationsCount()
                presenter.forceRefreshHomeDataNoProgressBar()
            }
            // The colour array is spread into the vararg parameter.
            swipeRefreshLayout.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
            // Both the offers banner and the offers button lead to the same host navigation.
            offersNotificationView.clickWithDebounce {
                homeFragmentListener.navigateToOffers()
            }
            homeContainerButtons.binding.apply {
                myZoneButton.clickWithDebounce {
                    homeFragmentListener.navigateToMyZone()
                }
                availabilityButton.clickWithDebounce {
                    homeFragmentListener.navigateToAvailability()
                }
                offersButton.clickWithDebounce {
                    homeFragmentListener.navigateToOffers()
                }
                earningsButton.clickWithDebounce {
                    homeFragmentListener.navigateToEarnings()
                }
            }
            // Uses the container binding, so this needs onCreateView to have run.
            deactivatedAccountContainerBinding.gotToFaqBtn.clickWithDebounce {
                openUri(getString(R.string.faq_deactivated_driver_url))
            }
            cardCarousel.visible()
        }

        // setFragmentResultListener replaces any listener already set for the same key, so calling
        // this again for a new view does not stack listeners. Results are delivered only while
        // this fragment is at least started.
        setFragmentResultListeners()
    }

    override fun showTripCanceledBottomSheet(canceledTripMessage: String, tripId: String?) {
        // Dropped unless resumed. tripId may be null.
        if (isResumed) {
            val bottomSheetChild = TripCanceledDialogFragment.createInstance(canceledTripMessage, tripId = tripId)
            showBottomSheet(bottomSheetChild)
        }
    }

    /**
     * Retrieves the passed args and calls the corresponding functions.
     *
     * @param savedInstanceState The state to be used to restore the View
     */
    private fun setState(savedInstanceState: Bundle?) {
        arguments?.also {
            // A missing driver argument throws. If the arguments themselves are null, the whole
            // block is skipped and presenter.driver is never set here.
            val driver = it.getSerializable("HomeFragment.ARGUMENT_DRIVER") ?: throw IllegalStateException("Driver must be initialized before using it")
            tripId = it.getString("notificationTripId") ?: ""
            type = it.getString("notificationType") ?: ""
            // The type is compared with enum names written by the factories. Only one branch can
            // match, and an unknown or empty type raises no flag.
            if (type == NotificationType.POST_PICKUP_CANCEL_ORDER.name) {
                postPickupCancelNotification = true
                reasonCode = it.getString("notificationReasonCode") ?: ""
                it.getStringArrayList("notificationOrderIds")?.also { ids ->
                    orderIds = ids
                }
            } else if (type == NotificationType.POST_PICKUP_CANCEL_TRIP.name) {
                postPickupCancelNotification = true
                reasonCode = it.getString("notificationReasonCode") ?: ""
            } else if (type == NotificationType.COLD_CHAIN_EXPIRY_ALERT.name) {
                coldChainExpiryAlertNotification = true
                it.getString("notificationOrderId")?.also { orderId ->
                    this.orderId = orderId
                }
                // -1 is the sentinel for a missing value. 900 is stored, while -1 leaves the field
                // null.
                val coldChainExpiryTime = it.getLong("coldChainExpiryTime", -1)
                if (coldChainExpiryTime != -1L) {
                    this.coldChainExpiryTime = coldChainExpiryTime
                }
            } else if (type == NotificationType.POST_PICKUP_TASK_CANCEL.name) {
                postPickupCancelNotificationForChaining = true
                reasonCode = it.getString("notificationReasonCode") ?: ""
                // From TIRAMISU on, the typed getter is used; older versions use the deprecated
                // untyped one. Either returns null when the key is absent, which leaves
                // taskDataList empty.
                val tasksData: ArrayList<TaskData>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList<TaskData>("notificationTaskCancelData",
                        TaskData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<TaskData>("notificationTaskCancelData")
                }
                tasksData?.also { cancelledTaskList ->
                    taskDataList = cancelledTaskList
                }
            } else if (type == NotificationType.POST_PICKUP_TRIP_CANCEL.name) {
                postPickupCancelNotificationForChaining = true
                reasonCode = it.getString("notificationReasonCode") ?: ""
            } else if(type == NotificationType.COLD_CHAIN_NUDGE.name) {
                // Same reading as COLD_CHAIN_EXPIRY_ALERT, but it raises the chaining flag and
                // also loads the task list.
                coldChainExpiryAlertNotificationChaining = true
                it.getString("notificationOrderId")?.also { orderId ->
                    this.orderId = orderId
                }
                val coldChainExpiryTime = it.getLong("coldChainExpiryTime", -1)
                if (coldChainExpiryTime != -1L) {
                    this.coldChainExpiryTime = coldChainExpiryTime
                }

                val tasksData: ArrayList<TaskData>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList<TaskData>("notificationTaskCancelData",
                        TaskData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<TaskData>("notificationTaskCancelData")
                }
                tasksData?.also { cancelledTaskList ->
                    taskDataList = cancelledTaskList
                }
            } else if (type == NotificationType.PRE_PICKUP_TASK_CANCEL.name) {
                // This is the only branch that reads the three extra parcelables; the others leave
                // them null.
                prePickupOrderCancelNotificationForChaining = true
                val tasksData: ArrayList<TaskData>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList<TaskData>("notificationTaskCancelData",
                        TaskData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<TaskData>("notificationTaskCancelData")
                }
                tasksData?.also { cancelledTaskList ->
                    taskDataList = cancelledTaskList
                }

                newPickupStop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("notificationNewPickupStop", NewPickupStop::class.java)
                } else {
                    // On older versions the value is fetched untyped and cast with as?, so a wrong
                    // type becomes null instead of throwing.
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("notificationNewPickupStop") as? NewPickupStop
                }
                removedActivities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("notificationRemovedActivities", RemovedActivities::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("notificationRemovedActivities") as? RemovedActivities
                }
                tripSummary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("notificationTripSummary", TripSummary::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("notificationTripSummary") as? TripSummary
                }

            } else if (type == NotificationType.CANCEL_TASK.name) {
                // CANCEL_TASK shares the pre-pickup flag but brings order ids instead of task
                // data.
                prePickupOrderCancelNotificationForChaining = true
                it.getStringArrayList("notificationOrderIds")?.also { ids ->
                    orderIds = ids
                }
            } else if (type == NotificationType.PRE_PICKUP_TRIP_CANCEL.name || type == NotificationType.CANCEL_TRIP.name) {
                // These two types raise the flag only; the presenter receives empty lists and null
                // extras.
                prePickupOrderCancelNotificationForChaining = true
            }
            // Unchecked cast: the getSerializable result is assumed to be a Driver.
            presenter.driver = driver as Driver
        }

        // The saved selected trip is restored after the arguments are processed, so it overrides
        // any default that setting presenter.driver may produce.
        savedInstanceState?.apply {
            getSerializable("HomeFragment.STATE_SELECTED_TRIP")?.let { selectedTrip ->
                presenter.selectedTrip = selectedTrip as Trip
            }
        }
    }

    /**
     * Checks the flags in a fixed order, handles at most one per call and lowers it, so a repeated
     * call does not show the same dialog twice. setState raises at most one flag, so the order
     * only matters if flags are set some other way.
     */
    override fun showDialogFromNotification() {
        if (postPickupCancelNotification) {
            presenter.showEnrouteToReturnBottomSheet(type, tripId, orderIds, reasonCode)
            postPickupCancelNotification = false
        } else if (coldChainExpiryAlertNotification) {
            coldChainExpiryAlertNotification = false
            // The non-chaining cold-chain path passes the single order id; the chaining path below
            // passes the task list instead.
            presenter.determineColdChainExpiryAlertNotification(type, tripId, orderId, coldChainExpiryTime)
        } else if (postPickupCancelNotificationForChaining) {
            presenter.showEnrouteToReturnBottomSheetForChaining(type, tripId, taskDataList, reasonCode)
            postPickupCancelNotificationForChaining = false
        } else if (coldChainExpiryAlertNotificationChaining) {
            coldChainExpiryAlertNotificationChaining = false
            presenter.determineColdChainExpiryAlertNotification(type, tripId, taskDataList, coldChainExpiryTime)
        } else if (prePickupOrderCancelNotificationForChaining) {
            prePickupOrderCancelNotificationForChaining = false
            // Passes whatever setState collected; fields that were not loaded for this type arrive
            // empty or null.
            presenter.showTripOrOrderCancelBottomSheetForChaining(type, tripId,
                taskDataList,
                newPickupStop,
                removedActivities,
                tripSummary,
                orderIds.toTypedArray())
        }
    }

    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance(), tripAnalyticsManager)
    }

    override fun askForLocation(e: Throwable) {
        // Passes the error to the base class's location error handling.
        onRetrieveLocationError(e)
    }

    override fun askForLocationForCancelledTrip(trip: Trip) {
        // The trip is given to retrieveLastLocation, and only the location reaches the presenter.
        retrieveLastLocation({
            presenter.onCancelledTripLocationReceived(it)
        }, trip)
    }

    override fun askForLocationForCancelledTasks(trip: Trip, cancelledTasks: List<Task>) {
        retrieveLastLocation({
            presenter.onCancelledTaskLocationReceived(it, cancelledTasks)
        }, trip)
    }

    /**
     * Only the location reaches the presenter. The cancelled trip and reason code go no further
     * than this method.
     */
    override fun askForLocationForCancelledChainTrip(cancelledTrip: ChainTrip, rejectReasonCode: String) {
        retrieveLastLocation({
            presenter.onCancelledChainTripLocationReceived(it)
        })
    }

    override fun askForLocationForCancelledChainTasks(
        tripId: String,
        cancelledTasks: List<TaskData>,
        reasonCode: String,
    ) {
        // Only the location and the cancelled task list are forwarded; tripId and reasonCode stay
        // here.
        retrieveLastLocation({ location ->
            presenter.onCancelledChainTaskLocationReceived(location, cancelledTasks)
        })
    }

    override fun startChainingTrip(tripId: String) {
        // Same Play-services guard as onStartTripClicked. The presenter decides whether this is a
        // start or a resume.
        if (GoogleApiUtils.isGooglePlayServicesAvailable(activity)) {
            retrieveLastLocation({ location ->
                presenter.startOrResumeTrip(location)
            })
        }
    }

    override fun showOrderCanceledBottomSheetPostPickupChaining(
        orderIdsToDisplay: String,
        defaultReturnInstructions: String?,
    ) {
        // Only a null check chooses the plain body here, while the non-chaining version also
        // treats empty instructions as missing.
        if (isResumed) {
            val headerText = getString(R.string.post_pickup_order_cancel_header)
            val bodyText = defaultReturnInstructions?.let {
                getString(
                    R.string.post_pickup_order_cancel_body_with_instructions,
                    orderIdsToDisplay, it
                )
            } ?: getString(R.string.post_pickup_order_cancel_body, orderIdsToDisplay)
            // Bolding the Order ID in the body text
            val formattedBodyText = bodyText.replace(orderIdsToDisplay, "<b> $orderIdsToDisplay </b>")

            val canceledBottomSheetTripFragment =
                TripCanceledPostPickupBottomSheet.createInstance(headerText, formattedBodyText)
            // The displayed order ids go to showBottomSheetForChaining as the order id.
            showBottomSheetForChaining(canceledBottomSheetTripFragment, orderId = orderIdsToDisplay)
        }
    }

    override fun showTripCanceledBottomSheetPostPickupChaining(
        tripId: String,
        reasonCode: String,
        defaultReturnInstructions: String?,
    ) {
        // Unlike the order version, this method does not check isResumed. The reason code is
        // passed to the sheet helper as the message.
        val headerText = getString(R.string.post_pickup_trip_cancel_header, tripId)
        val bodyText = defaultReturnInstructions?.let {
            getString(
                R.string.post_pickup_trip_cancel_body_with_instructions,
                it
            )
        } ?: getString(R.string.post_pickup_trip_cancel_body)
        val canceledBottomSheetTripFragment =
            TripCanceledPostPickupBottomSheet.createInstance(headerText, bodyText)
        showBottomSheetForChaining(canceledBottomSheetTripFragment, tripId = tripId, message = reasonCode)
    }

    override fun navigateToIdOnboardingScreen(driver: Driver) {
        homeFragmentListener.navigateToIdOnboardingScreen(driver)
    }

    override fun navigateToIdVerification(driverInquiryData: DriverInquiryData) {
        homeFragmentListener.navigateToIdVerification(driverInquiryData)
    }

    override fun showChainingEtaValidationErrorBottomSheet() {
        showBottomSheet(StartTripEtaValidationErrorBottomSheet())
    }

    override fun showEtaValidationErrorBottomSheet(trip: Trip) {
        // The Trip overload also hands analytics and the trip to showBottomSheet; the chaining
        // variant above passes neither.
        showBottomSheet(StartTripEtaValidationErrorBottomSheet(),
            tripAnalyticsManager, trip)
    }

    override fun showColdChainExpiryAlertBottomSheet(time: String) {
        // The time string is placed in the title. The description is wrapped in a SpannableString
        // with no spans added, and the acknowledgement comes back through
        // setColdChainExpiryAlertAckListener.
        val title = getString(R.string.cold_chain_expiry_alert_notification_title, time)
        val description = SpannableString(getString(R.string.cold_chain_expiry_alert_notification_desc))
        val tripExpiryBottomSheet = ColdChainExpiryAlertBottomSheet.createInstance(title, description, true)
        showBottomSheet(tripExpiryBottomSheet)
    }

    override fun showSparkNowSnackbar() {
        // The OK action triggers the activity's booster offer view as if the driver had tapped it.
        showSnackBar(
            binding.swipeRefreshLayout,
            getString(R.string.spark_now_go_online_message),
            R.string.ok,
            listener = {
                activity.callClickOnBoosterOfferView()
            }, duration = Snackbar.LENGTH_LONG)
    }

    override fun showTripAmendBottomSheet(amendNotificationData: AmendNotificationData) {
        val bottomSheet = TripAmendBottomSheet.createInstance(amendNotificationData)

        // The trip id comes from this fragment's arguments, not from amendNotificationData.
        showBottomSheetForChaining(bottomSheet, tripId = tripId)
    }

    override fun showMandatoryRestBottomSheet(timeUntil: String) {
        // OK in the sheet is reported straight to the presenter.
        val bottomSheet = MandatoryRestTimeBottomSheet.createInstance(timeUntil) {
            presenter.onMandatoryRestOkClicked()
        }
        showBottomSheet(bottomSheet)
    }

    override fun enableBoosterView() {
        // Reverses the setBoosterOfferEnabled(false) done in setupUi.
        activity.setBoosterOfferEnabled(true)
    }

    override fun updateCarouselCards(
        carouselCards: List<CarouselCardType>,
        carouselCardClickObserver: io.reactivex.subjects.PublishSubject<Int>,
    ) {
        // The when over the enum is an expression, so it must cover every CarouselCardType. A new
        // card type will not compile until it gets a message and icon here. The list order is kept
        // as given.
        val carouselCardDataList: List<CarouselCardData> = carouselCards.map { cardType ->
            return@map when (cardType) {
                CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE -> CarouselCardData(
                    type = cardType,
                    message = R.string.text_healthcare_submission_eligibility_notification,
                    iconId = R.drawable.ic_healthcard
                )
                CarouselCardType.CARD_TYPE_HEATMAP_NOTIFICATION -> {
                    CarouselCardData(
                        type = cardType,
                        message = R.string.text_heatmap_proximity_description,
                        iconId = R.drawable.ic_car
                    )
                }
                CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE -> CarouselCardData(cardType, R.string.text_add_your_vehicle_message, R.drawable.ic_car)
                CarouselCardType.CARD_TYPE_APP_UPDATE -> CarouselCardData(cardType, R.string.redesign_carousel_title_app_update, R.drawable.ic_download)
            }
        }
        // The result is copied into an ArrayList before being handed to the carousel together with
        // the click subject.
        binding.cardCarousel.handleCarouselVisibility(ArrayList(carouselCardDataList), carouselCardClickObserver)
    }

    override fun navigateToTripDetailsScreen() {
        // Same launcher as navigateToTripFlow, but the new-trip notification is left in place.
        newTripActivityResultLauncher.launch(NewTripActivity.createInstance(activity))
    }

    override fun openTripDetailsNonAssociate(trip: Trip, anyTripInProgress: Boolean, canStartTrip: Boolean, driver: Driver) {
        // The result returns through openNonAssociateTripDetailsForResults, the same path as the
        // chaining details.
        openNonAssociateTripDetailsForResults.launch(
            appModuleRouter.getTripDetailsHomeActivity(
                activity,
                trip,
                anyTripInProgress,
                canStartTrip,
                driver
            )
        )
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }


    // Custom Functions
    private fun setOrderCancelledFragmentResultListener() {
        // Tied to this fragment's lifecycle and keyed by orderCancelledDataRequestKey, which the
        // sending sheet must use.
        childFragmentManager.setFragmentResultListener(
            "orderCancelledDataRequestKey", this
        ) { requestKey: String, bundle: Bundle ->
            onOrderCancelledFragmentResult(requestKey, bundle)
        }
    }

    private fun handleTripCancellation(intent: Intent) {
        // No check is made here; a missing TRIP_ID reaches the presenter as null.
        val tripId = intent.getStringExtra("TRIP_ID")
        presenter.handleTripCancellation(tripId)
    }

    private fun handleTripPostPickupCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")
        val reasonCode = intent.getStringExtra("REASON_CODE")
        // Both extras must be present and not blank, otherwise the broadcast is dropped.
        if (!tripId.isNullOrBlank() && !reasonCode.isNullOrBlank()) {
            presenter.determineCurrentTripMatchesCanceledTrip(tripId, reasonCode)
        }
    }

    private fun handleChainingTripPostPickupCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")
        val reasonCode = intent.getStringExtra("REASON_CODE")
        // Same check as the non-chaining trip version, routed to the chaining matcher.
        if (!tripId.isNullOrBlank() && !reasonCode.isNullOrBlank()) {
            presenter.determineCurrentTripMatchesCanceledChainingTrip(tripId, reasonCode)
        }
    }

    private fun handleAmendNotification() {
        presenter.onAmendNotificationReceived()
    }

    private fun handleChainTripCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")
        // Uses the single-argument form of the same presenter method that
        // handleChainTaskCancellation calls with task details.
        presenter.handlePrePickupTripOrTaskCancellation(tripId)
    }

    private fun handleChainingTaskPostPickupCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")
        // The list is read with the version-appropriate getter, as in setState.
        val tasksData: ArrayList<TaskData>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("TASK_DATA",
                TaskData::class.java
                )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("TASK_DATA")
        }

        val reasonCode = intent.getStringExtra("REASON_CODE")

        // The trip id, a non-empty task list and a reason code are all required; otherwise nothing
        // happens.
        if (!tripId.isNullOrBlank() && !tasksData.isNullOrEmpty() && !reasonCode.isNullOrBlank()) {
            presenter.determineCurrentTripMatchesCanceledChainingTask(tripId, tasksData, reasonCode)
        }
    }

    private fun handleTaskCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")
        // ORDERS_IDS is read here as a String array, but handleTaskPostPickupCancellation reads it
        // as an ArrayList. A Bundle getter returns null when the stored type differs, so each
        // sender must use the matching type.
        val orderIds = intent.getStringArrayExtra("ORDERS_IDS")
        presenter.handleOrderCancellation(tripId, orderIds)
    }

    private fun handleTaskPostPickupCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")
        val orderIds = intent.getStringArrayListExtra("ORDERS_IDS")
        val reasonCode = intent.getStringExtra("REASON_CODE")
        // An empty order list passes this check; only null is rejected.
        if (!tripId.isNullOrBlank() && orderIds != null && !reasonCode.isNullOrBlank()) {
            presenter.determineCurrentTripMatchesCanceledOrder(tripId, orderIds, reasonCode)
        }
    }

    private fun handleChainTaskCancellation(intent: Intent) {
        // No validation: every value may be null, including all three parcelables when the intent
        // has no extras.
        val tripId = intent.getStringExtra("TRIP_ID")
        val tasksData: ArrayList<TaskData>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getParcelableArrayListExtra("TASK_DATA",
            TaskData::class.java
          )
        } else {
          @Suppress("DEPRECATION")
          intent.getParcelableArrayListExtra("TASK_DATA")
        }

        val extras = intent.extras
        // run on the extras makes each lookup null when extras is null.
        val newPickupStop = extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("NEW_PICKUP_STOP", NewPickupStop::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("NEW_PICKUP_STOP") as? NewPickupStop
            }
        }
        val removedActivities = extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("REMOVED_ACTIVITIES", RemovedActivities::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("REMOVED_ACTIVITIES") as? RemovedActivities
            }
        }
        val tripSummary = extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("TRIP_SUMMARY", TripSummary::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("TRIP_SUMMARY") as? TripSummary
            }
        }

        presenter.handlePrePickupTripOrTaskCancellation(
            tripId,
            tasksData,
            newPickupStop,
            removedActivities,
            tripSummary)
    }

    private fun unRegisterAppRatingReceiver() {
        // Uses the injected manager, the same one registerAppRatingReceiver uses.
        localBroadcastManager.unregisterReceiver(appRatingNotificationReceiver)
    }

    private fun registerAppRatingReceiver() {
        localBroadcastManager.registerReceiver(
            appRatingNotificationReceiver,
            IntentFilter("NOTIFICATION_APP_REVIEW_EVENT")
        )
    }

    private fun setFragmentResultListeners() {
        // Both listeners are tied to this fragment and replace earlier ones with the same key.
        setTripCancelledFragmentResultListener()
        setOrderCancelledFragmentResultListener()
    }

    private fun setTripCancelledFragmentResultListener() {
        // Keyed by tripCancelledDataRequestKey; results for that key go to
        // onTripCancelledFragmentResult.
        childFragmentManager.setFragmentResultListener("tripCancelledDataRequestKey", this
        ) { requestKey: String, bundle: Bundle ->
            onTripCancelledFragmentResult(requestKey, bundle)
        }
    }

    private fun setColdChainExpiryAlertAckListener() {
        // Set once in onCreate and kept for the fragment's lifetime.
        childFragmentManager.setFragmentResultListener("coldChainExpiryAlertRequestKey", this) { requestKey, bundle ->
            onColdChainExpiryAlertAcknowledged(requestKey, bundle)
        }
    }
    private fun onColdChainExpiryAlertAcknowledged(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, so only an explicit acknowledgement reaches the presenter.
        if (bundle.getBoolean("isAcknowledged")) {
            presenter.onColdChainExpiryAlertAcknowledged()
        }
    }

    private fun fetchUnReadNotificationsCount() {
        // Forwards to the host with false on every call, whether it comes from the swipe refresh
        // or from the presenter.
        homeFragmentListener.fetchUnReadNotificationsCount(false)
    }

}
