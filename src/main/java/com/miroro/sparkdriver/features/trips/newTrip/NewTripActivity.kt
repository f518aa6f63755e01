/*
 * Hosts the trip flow: the presenter decides which step the driver is on and calls the NewTripView
 * methods here, which swap step fragments into one content frame or show sheets and dialogs. Push
 * events about cancelled trips or orders, reassigned tasks and chat counts arrive as local
 * broadcasts. Each handler checks the extras and hands the ids to the presenter, which decides
 * whether they concern the current trip and calls back. Sheets requested while the activity is
 * paused are kept in fields and flags and shown again from onPostResume. Steps that need a
 * position first fetch the last location and pass it to the presenter.
 */
package com.miroro.sparkdriver.features.trips.newTrip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ActivityNewTripBinding
import com.miroro.sparkdriver.databinding.ScanPickupItemsFragmentBinding
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.chat.ChatErrorScreenFragment
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryFragment
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompleteFragment
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OnNextTripStepListener
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureFragment
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsFragment
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleBottomSheet
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderFragment
import com.miroro.sparkdriver.features.trips.signature.UserSignatureFragment
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnFragment
import com.miroro.sparkdriver.features.trips.thanks.UserThanksFragment
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.modules.ShopperInstallerActivity
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import com.miroro.sparkdriver.ui.CheckTripLocationActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Callback type for code that needs the device position for the trip before it continues.
 */
typealias OnCurrentTripLocationReceived = (Location) -> Unit

/**
 * onNextTripStep is the entry point for OnNextTripStepListener. It is also reached from the
 * shopper result, the reassigned sheet and the reschedule sheet. It always goes back to the
 * presenter with a fresh location, so the presenter chooses the next screen.
 */
class NewTripActivity : CheckTripLocationActivity<ActivityNewTripBinding>(), NewTripView,
    OnNextTripStepListener {
    /**
     * Bound to this activity and its lifecycle by attachView in setupView. From then on it drives
     * navigation through the NewTripView callbacks.
     */
    @Inject
    lateinit var presenter: NewTripPresenter

    @Inject
    lateinit var appModuleRouter: AppModuleRouter

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    /**
     * Manages two services, one for trip tracking and one for driver tracking. The methods below
     * start one and stop the other, depending on the step.
     */
    @Inject
    lateinit var trackingServiceManager: TrackingServiceManager

    /**
     * Keeps the Bundle given to onCreate so that setupView can restore the presenter from it.
     * Without it, setupView initializes the presenter from scratch.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Last cancelled trip id seen by either cancellation sheet. It is also passed back into
     * showTripCanceledBottomSheet when that sheet is replayed.
     */
    private var cancelledTripId: String? = null
    /**
     * Read only after one of the two post-pickup flags has been set. Both show methods assign it
     * before raising their flag, so onPostResume never reads it uninitialized.
     */
    private lateinit var cancelledTrip: Trip
    private var cancelledTripMessageToDisplay: String? = null
    /**
     * True while a trip cancelled sheet still has to be shown. It is cleared only once the sheet
     * has been shown with a non-null message.
     */
    private var shouldShowTripCancelledDialog: Boolean = false
    private var shouldShowOrderReassignedDialog: Boolean = false
    /**
     * Trip id and model of an order cancel dialog that could not be shown because the activity was
     * paused. It is null once the dialog has been shown.
     */
    private var pendingOrderCancel: Pair<String, PrePickupOrderCancelUIModel>? = null
    /**
     * Assigned together with orderId in showReassignedTaskBottomSheet, before
     * shouldShowOrderReassignedDialog is set. That flag guards their only other read.
     */
    private lateinit var taskId: String
    private lateinit var orderId: String
    private var shouldShowPostPickupTripCancellation: Boolean = false
    private var shouldShowPostPickupOrderCancellation: Boolean = false
    /**
     * Start and end times stored only so that a held-back trip cancelled sheet can be requested
     * again with the same arguments.
     */
    private var cancelledTripStartTime: Long = 0
    private var cancelledTripEndTime: Long = 0
    /**
     * Starts false, is set in onPause and is cleared in onResume. The sheet methods check it so
     * they do not show fragments while the activity is in the background.
     */
    private var isPaused = false
    /**
     * Null until onCreateOptionsMenu runs. Until then, every badge and visibility update on menu
     * items does nothing.
     */
    private var menu: Menu? = null

    /**
     * Each action matches one of the filter actions added in registerEventReceiver. The handlers
     * only read extras and delegate to the presenter.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action, or with an action not listed, is ignored.
            intent.action?.let { action ->
                when (action) {
                    "NotificationType.NOTIFICATION_CANCELLED_TRIP_EVENT" -> handleCanceledTripEvent(
                        intent
                    )

                    "NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT" -> handleTaskCanceledEvent(
                        intent
                    )

                    "NotificationType.NOTIFICATION_TASK_REASSIGNED_EVENT" -> handleReassignedOrderEvent(
                        intent
                    )

                    "NotificationType.NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT" -> handleTaskPostPickupCancellation(
                        intent
                    )

                    "NotificationType.NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT" -> handleTripPostPickupCancellation(
                        intent
                    )

                    "NotificationType.NOTIFICATION_CHAT_COUNT_EVENT" -> presenter.showUnReadNotification()
                }
            }
        }
    }

    /**
     * Order ids text for a held-back post-pickup order cancel sheet. It is passed again from
     * onPostResume.
     */
    private var cancelledOrderIds: String = ""

    /**
     * When the shopper installer activity returns, whatever its result, the flow re-evaluates the
     * trip through onNextTripStep.
     */
    private val shopperInstallerActivityResultLauncher = onActivityResult {
        onNextTripStep()
    }

    override fun inflateBinding() = ActivityNewTripBinding.inflate(layoutInflater)

    /**
     * Fills the injected fields from the application component.
     */
    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Result listeners are registered with this activity as lifecycle owner. Results set by
     * fragments are delivered only while it is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListeners()
        this.savedInstanceState = savedInstanceState
    }

    /**
     * The presenter writes its own state into the same Bundle that onCreate later receives.
     * setupView hands that Bundle back to onRestoreInstanceState.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        presenter.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Order matters here: the presenter is attached and given its router before it restores or
     * initializes. Its first callbacks may then navigate or show sheets at once.
     */
    override fun setupView() {
        presenter.apply {
            attachView(this@NewTripActivity, lifecycle)
            setupRouter(this@NewTripActivity)
            // A restored activity resumes from the saved presenter state. A fresh start calls
            // initialize instead.
            savedInstanceState?.let { presenter.onRestoreInstanceState(it) } ?: presenter.initialize()
        }
        showBackButton()
        setToolbarTitle(R.string.title_trip)
        // The toolbar back arrow follows the same path as the system back button.
        getToolbar()?.setNavigationOnClickListener { onToolbarNavigationClick(it) }
        registerEventReceiver()
    }

    /**
     * This runs after onResume has cleared isPaused, so each show method called here actually
     * displays its sheet and clears its own pending flag. A sheet whose conditions still fail
     * stays pending for the next resume.
     */
    override fun onPostResume() {
        super.onPostResume()
        // Show the sheets that were held back while the activity was paused
        if (shouldShowTripCancelledDialog) {
            showTripCanceledBottomSheet(
                cancelledTripId,
                cancelledTripMessageToDisplay,
                cancelledTripStartTime,
                cancelledTripEndTime
            )

        }
        // Destructures the held-back pair. showOrderCanceledBottomSheet stores the pair again and
        // then clears it once the dialog is shown.
        pendingOrderCancel?.let { (tripId, model) -> showOrderCanceledBottomSheet(tripId, model) }
        if (shouldShowOrderReassignedDialog) {
            showReassignedTaskBottomSheet(taskId, orderId)
        }
        if (shouldShowPostPickupTripCancellation) {
            showTripCanceledBottomSheetPostPickup(cancelledTrip)
        }
        if (shouldShowPostPickupOrderCancellation) {
            showOrderCanceledBottomSheetPostPickup(cancelledTrip, cancelledOrderIds)
        }
    }

    /**
     * Marks the activity as paused so later sheet requests are only stored, not shown.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onStart() {
        super.onStart()
        // Each time the activity becomes visible, any tracking error notification is removed.
        appNotificationManager.cancelTrackingErrorNotification()
    }

    /**
     * The receiver is unregistered before super.onDestroy. Broadcasts then no longer reach
     * handlers that use the presenter or the fragment manager.
     */
    override fun onDestroy() {
        unregisterEventReceiver()
        super.onDestroy()
    }

    /**
     * The clicked view is not used; the click behaves exactly like a back press.
     */
    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * Shows the help sheet built without a cancel-trip card model.
     */
    override fun showHelpBottomSheetWithoutCancelTripCard() {
        HelpDialogFragment.newInstance().let {
            it.show(supportFragmentManager, it.tag)
        }
    }

    /**
     * Packs the trip id, task ids and order-not-ready settings into the models the help sheet
     * needs. It can then offer the cancel-trip card and order-not-ready options.
     */
    override fun showHelpBottomSheetWithCancelTripCard(
        tripId: String,
        rejectActionType: RejectActionType,
        orderNotReadyEnabled: Boolean,
        orderNotReadyConfirmationTimer: Int,
        shouldShowCancelTripCard: Boolean,
        taskIds: ArrayList<String>,
        pickReadyStatusEnabled: Boolean
    ) {
        // If the driver cancels the trip from this sheet, the activity simply finishes.
        HelpDialogFragment.newInstance(
            helpScreenUIModel = HelpScreenUIModel(
                shouldShowCancelTripCard = shouldShowCancelTripCard,
                rejectActionType = rejectActionType,
                orderNotReadyEnabled = orderNotReadyEnabled,
                orderNotReadyWaitTimer = orderNotReadyConfirmationTimer,
                helpTripMetaData = HelpTripMetaData(
                    tripId = tripId,
                    taskIds = taskIds,
                    pickReadyStatusEnabled = pickReadyStatusEnabled
                )
            ),
            cancelTripListener = { finish() }
        ).let {
            it.show(supportFragmentManager, it.tag)
        }
    }

    /**
     * Every step screen goes through here. It replaces whatever is in trip_content_frame, so only
     * one step fragment is shown at a time. Pass addToBackStack for screens that back should undo,
     * and animated for the slide-up entry.
     */
    private fun changeMainContent(
        fragment: BaseTripFlowFragment<*>,
        addToBackStack: Boolean = false,
        animated: Boolean = false
    ) {
        // Skips the transaction once the fragment manager is destroyed, for example when a late
        // callback arrives after the activity is gone.
        if (!supportFragmentManager.isDestroyed) {
            supportFragmentManager.beginTransaction().apply {
                if (addToBackStack) {
                    addToBackStack(fragment.tag)
                }
                // A resource id of 0 means no animation. Only an animated entry uses push_up_in,
                // and the exit is never animated.
                setCustomAnimations(if (animated) R.anim.push_up_in else 0, 0)
                replace(R.id.trip_content_frame, fragment)
                commit()
            }
        }
    }

    /**
     * Does nothing until the menu has been created.
     */
    private fun hideChatMenuItem() {
        menu?.findItem(R.id.chatMenuItem)?.isVisible = false
    }

    /**
     * An event without a TRIP_ID extra is ignored. Otherwise the presenter checks whether the
     * current trip is the cancelled one.
     */
    private fun handleCanceledTripEvent(intent: Intent) {
        intent.getStringExtra("TRIP_ID")?.let {
            presenter.determineCurrentTripMatchesCanceledTrip(it)
        }
    }

    /**
     * Here ORDERS_IDS is read as a String array. A missing or empty trip id or order list stops
     * the event from reaching the presenter.
     */
    private fun handleTaskCanceledEvent(intent: Intent) {
        val tripId: String? = intent.getStringExtra("TRIP_ID")
        val orderIds: Array<String>? = intent.getStringArrayExtra("ORDERS_IDS")

        if (!tripId.isNullOrEmpty()
            && !orderIds.isNullOrEmpty()
        ) {
            presenter.cancelTasks(tripId, orderIds)
        }
    }

    /**
     * Here ORDERS_IDS is read as an ArrayList, unlike the pre-pickup event. An empty list is still
     * forwarded, but a blank trip id or reason code drops the event.
     */
    private fun handleTaskPostPickupCancellation(intent: Intent) {
        val tripId: String? = intent.getStringExtra("TRIP_ID")
        val orderIds: ArrayList<String>? =
            intent.getStringArrayListExtra("ORDERS_IDS")
        val reasonCode: String? = intent.getStringExtra("REASON_CODE")

        if (!tripId.isNullOrBlank()
            && orderIds != null
            && !reasonCode.isNullOrBlank()
        ) {
            presenter.determineCurrentTripMatchesPostPickupCancelledOrder(
                canceledTripId = tripId,
                orderIds = orderIds,
                reasonCode = reasonCode
            )
        }
    }

    /**
     * Both the trip id and the reason code must be non-blank. Whitespace-only values are rejected
     * as well.
     */
    private fun handleTripPostPickupCancellation(intent: Intent) {
        val tripId: String? = intent.getStringExtra("TRIP_ID")
        val reasonCode: String? = intent.getStringExtra("REASON_CODE")

        if (!tripId.isNullOrBlank()
            && !reasonCode.isNullOrBlank()
        ) {
            presenter.determineCurrentTripMatchesPostPickupCancelledTrip(
                canceledTripId = tripId,
                reasonCode = reasonCode
            )
        }
    }

    private fun handleReassignedOrderEvent(intent: Intent) {
        // The push puts the ids as String arrays; the sheet shows one task, the first.
        val taskIds: String? = intent.getStringArrayExtra("TASK_IDS")?.firstOrNull()
        val orderIds: String? = intent.getStringArrayExtra("ORDERS_IDS")?.firstOrNull()
        val tripId: String? = intent.getStringExtra("TRIP_ID")
        // Each of the three must be non-null and non-empty.
        if (tripId != null && tripId.isNotEmpty() && taskIds != null && taskIds.isNotEmpty() && orderIds != null && orderIds.isNotEmpty()) {
            // The presenter decides whether the reassigned task belongs to the current trip before
            // any sheet is shown.
            presenter.determineCurrentTripMatchesReassignedTaskFromTrip(
                tripId,
                taskIds,
                orderIds
            )
        }
    }

    /**
     * Fetches the last location for the trip and passes it to the presenter's cancelled-trip
     * handling.
     */
    override fun askForLocationForCancelledTrip(trip: Trip) {
        retrieveLastLocation(trip) {
            presenter.onCancelledTripLocationReceived(it)
        }
    }

    /**
     * Fetches the last location and hands it to the presenter together with the cancelled tasks.
     */
    override fun askForLocationForCancelledTasks(trip: Trip, cancelledTasks: List<Task>) {
        retrieveLastLocation(trip) {
            presenter.onCancelledTaskLocationReceived(it, cancelledTasks)
        }
    }

    /**
     * Same location step as onNextTripStep, but for a trip the presenter passes in explicitly.
     */
    override fun getLocationAndHandleCurrentTripStatus(trip: Trip) {
        retrieveLastLocation(trip) {
            presenter.analyseTripStatus(it)
        }
    }

    /**
     * Opens trip details with anyTripInProgress and canStartTrip set to true. This activity
     * finishes after starting it, so back does not return here.
     */
    override fun openTripDetailsNonAssociate(trip: Trip, driver: Driver) {
        startActivity(
            appModuleRouter.getTripDetailsHomeActivity(
                context = this,
                trip = trip,
                anyTripInProgress = true,
                canStartTrip = true,
                driver = driver
            )
        )
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        finish()
    }

    /**
     * Starts home and finishes this activity, then applies the right-slide transition.
     */
    override fun navigateToHome() {
        startActivity(HomeActivity.createInstance(this))
        finish()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    /**
     * A null status is logged as an empty string in analytics.
     */
    override fun navigateToNewTripFragment(tripStatus: String?, taskStatusType: String?) {
        tripAnalyticsManager.confirmArrivalStatuses(
            tripStatus = tripStatus.orEmpty(),
            taskStatusType = taskStatusType.orEmpty()
        )
        changeMainContent(ConfirmArrivalFragment())
    }

    override fun navigateToOrdersToPickup() {
        changeMainContent(OrdersToPickupFragment())
    }

    override fun navigateToDeliveryChecklistFragment(driver: Driver, trip: Trip, task: Task) {
        changeMainContent(DeliveryChecklistFragment.createInstance(driver, trip, task))
    }

    override fun navigateToDeliveryDetailsFragment(
        driver: Driver,
        trip: Trip,
        task: Task,
        deliveryTaskValidated: Boolean
    ) {
        changeMainContent(
            DeliveryDetailsFragment.createInstance(
                driver,
                trip,
                task,
                deliveryTaskValidated
            )
        )
    }

    /**
     * The signature screen goes on the back stack above the screen it came from. If nothing else
     * applies, no navigation happens.
     */
    override fun navigateToUserSignatureFragment(driver: Driver, trip: Trip, task: Task) {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        val nextFragment = UserSignatureFragment.createInstance(trip, task)

        when {
            // With no fragments yet, for example on a fresh start straight to signature, the
            // delivery details screen is placed first without validation. The signature screen is
            // pushed on top of it, so back returns to details.
            supportFragmentManager.fragments.isEmpty() -> {
                navigateToDeliveryDetailsFragment(driver = driver, trip = trip, task = task, deliveryTaskValidated = false)
                changeMainContent(nextFragment, true)
            }

            // The signature screen opens only over details, drop-off scan or the picture chooser,
            // or for any trip in the picker flow.
            currentFragment is DeliveryDetailsFragment ||
            currentFragment is ScanDropOffItemsFragment ||
            currentFragment is ChooseTakePictureFragment ||
            trip.isPickerFlow() -> {
                changeMainContent(nextFragment, true)
            }
        }
    }

    override fun navigateToEndTripFragment() {
        changeMainContent(EndTripFragment())
    }

    /**
     * Pops the top back-stack entry synchronously first, so a pushed step such as signature is
     * gone before the main content is replaced.
     */
    override fun navigateToDeliveryProgress() {
        supportFragmentManager.popBackStackImmediate()
        changeMainContent(DeliveryProgressFragment.getInstance())
    }

    override fun navigateToFeedbackFragment(feedbackUIModel: FeedbackUIModel) {
        supportFragmentManager.popBackStackImmediate()
        changeMainContent(FeedbackFragment.createInstance(feedbackUIModel))
    }

    override fun navigateToDeliveryNextTask() {
        supportFragmentManager.popBackStackImmediate()
        changeMainContent(DeliveryNextTaskFragment())
    }

    override fun navigateToProofOfDelivery(driver: Driver, trip: Trip, task: Task) {
        changeMainContent(ProofOfDeliveryFragment.createInstance(driver, trip, task))
    }

    override fun navigateToChooseTakePictureFragment(trip: Trip, task: Task, driver: Driver) {
        changeMainContent(ChooseTakePictureFragment.createInstance(trip, task, driver))
    }

    /**
     * The customer chat item is hidden before the thanks screen replaces the current step.
     */
    override fun navigateToUserThanksFragment() {
        hideChatMenuItem()
        supportFragmentManager.popBackStackImmediate()
        changeMainContent(UserThanksFragment())
    }

    override fun navigateToCompleteTripFragment() {
        changeMainContent(TripCompleteFragment())
    }

    /**
     * The scan fragment is cast to the base flow type changeMainContent accepts. It is pushed on
     * the back stack, so back returns to the previous step.
     */
    override fun navigateToScanDropOffItemsFragment(trip: Trip, task: Task) {
        changeMainContent(
            ScanDropOffItemsFragment.createInstance(trip.tripId, task.id) as BaseTripFlowFragment<ScanPickupItemsFragmentBinding>,
            true
        )
    }

    override fun navigateToScanPickupItemsFragment(trip: Trip) {
        changeMainContent(
            ScanPickupItemsFragment.createInstance(trip.tripId) as BaseTripFlowFragment<ScanPickupItemsFragmentBinding>
        )
    }

    override fun navigateToReturnToStore() {
        supportFragmentManager.popBackStackImmediate()
        changeMainContent(StoreReturnFragment())
    }

    override fun navigateToDropOffNonAssociateReturnItemsFragment() {
        changeMainContent(ReturnItemsFragment())
    }

    override fun navigateToTripToReturn() {
        changeMainContent(TripToReturnFragment())
    }

    /**
     * Pushed on the back stack, so back returns to the previous return screen.
     */
    override fun navigateToReturnItemsChecklistFragment() {
        changeMainContent(ReturnItemsCheckListFragment.getInstance(), true)
    }

    /**
     * The only step here that uses the animated slide-up entry, and it is not added to the back
     * stack.
     */
    override fun navigateToReturnOrderItems() {
        changeMainContent(ReturnOrderItemsFragment.createInstance(), false, true)
    }

    /**
     * The shuffle screen needs the current position, so it is only created once the location for
     * the trip has been received.
     */
    override fun navigateToShuffleOrderFragment(trip: Trip) {
        retrieveLastLocation(trip) {
            changeMainContent(ShuffleOrderFragment.getInstance(it), true)
        }
    }

    /**
     * The pair is stored first. If the activity is paused it stays set and onPostResume calls this
     * again. Otherwise the dialog is shown and the pending pair is cleared.
     */
    override fun showOrderCanceledBottomSheet(
        tripId: String,
        prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel
    ) {
        pendingOrderCancel = tripId to prePickupOrderCancelUIModel
        cancelledTripId = tripId
        if (!isPaused) {
            showDialog(
                OrderCanceledDialogFragment.createInstance(
                    prePickupOrderCancelUIModel = prePickupOrderCancelUIModel
                )
            )
            pendingOrderCancel = null
        }
    }

    /**
     * All arguments are stored before the pause check so that onPostResume can repeat this call
     * with the same values.
     */
    override fun showTripCanceledBottomSheet(
        tripId: String?,
        cancelledTripMessage: String?,
        tripStartTime: Long,
        tripEndTime: Long

    ) {
        shouldShowTripCancelledDialog = true
        cancelledTripId = tripId
        cancelledTripMessageToDisplay = cancelledTripMessage
        cancelledTripStartTime = tripStartTime
        cancelledTripEndTime = tripEndTime
        if (!isPaused) {
            // With a null message nothing is shown and shouldShowTripCancelledDialog stays true.
            if (cancelledTripMessage != null) {
                showBottomSheet(
                    TripCanceledDialogFragment.createInstance(
                        cancelledTripMessage
                    )
                )
                shouldShowTripCancelledDialog = false
            }
        }
    }

    /**
     * Unlike the other sheets, this one checks isDestroyed rather than isPaused before showing.
     * The trip and the flag are stored so that onPostResume can request it again.
     */
    override fun showTripCanceledBottomSheetPostPickup(trip: Trip) {
        cancelledTrip = trip
        shouldShowPostPickupTripCancellation = true
        if (!isDestroyed) {
            val title = getString(
                R.string.post_pickup_trip_cancel_header,
                trip.getDisplayTripId()
            )
            // Only the first delivery task's cold chain return instructions are used. When they
            // are present, the body text includes them; otherwise the plain body is used.
            val coldChainReturnInstructions =
                trip.deliveryTasks.firstOrNull()?.coldChainReturnInstructions
            val body = if (coldChainReturnInstructions.isNotNullOrEmpty()) {
                getString(R.string.post_pickup_trip_cancel_body_with_instructions, coldChainReturnInstructions)
            } else {
                getString(R.string.post_pickup_trip_cancel_body)
            }
            showBottomSheet(
                TripCanceledPostPickupBottomSheet.createInstance(
                    title = title,
                    description = body,
                    onConfirmCancellation = {
                        presenter.confirmTripOrOrderCancellation()
                    }
                ),
                tripAnalyticsManager,
                trip
            )
            shouldShowPostPickupTripCancellation = false
        }
    }

    /**
     * Stores the trip and the order ids text before the pause check so that onPostResume can
     * rebuild the same sheet.
     */
    override fun showOrderCanceledBottomSheetPostPickup(trip: Trip, orderIdsToDisplay: String) {
        cancelledTrip = trip
        cancelledOrderIds = orderIdsToDisplay
        shouldShowPostPickupOrderCancellation = true
        if (!isPaused) {
            val title = getString(R.string.post_pickup_order_cancel_header)
            val coldChainReturnInstructions =
                trip.deliveryTasks.firstOrNull()?.coldChainReturnInstructions
            val bodyText = if (coldChainReturnInstructions.isNotNullOrEmpty()) {
                getString(
                    R.string.post_pickup_order_cancel_body_with_instructions,
                    orderIdsToDisplay,
                    coldChainReturnInstructions
                )
            } else {
                getString(R.string.post_pickup_order_cancel_body, orderIdsToDisplay)
            }
            // The order ids text is compiled as a pattern. Every match in the body is replaced
            // with the same text wrapped in bold tags, with a space on each side, before it goes
            // to the sheet as its description.
            val outerTag = Pattern.compile(orderIdsToDisplay).matcher(bodyText)
                .replaceAll("<b> $orderIdsToDisplay </b>")
            showBottomSheet(
                TripCanceledPostPickupBottomSheet.createInstance(
                    title = title,
                    description = outerTag,
                    onConfirmCancellation = {
                        presenter.confirmTripOrOrderCancellation()
                    },
                ),
                tripAnalyticsManager,
                trip
            )
            shouldShowPostPickupOrderCancellation = false
        }
    }

    /**
     * Ids and flag are stored first; the sheet is only built and shown when the activity is not
     * paused.
     */
    override fun showReassignedTaskBottomSheet(taskId: String, orderId: String) {
        this.taskId = taskId
        this.orderId = orderId
        shouldShowOrderReassignedDialog = true
        if (!isPaused) {
            val orderReassignedBottomSheet =
                OrderReassignedBottomSheet.createInstance(taskId, orderId)
            // Each listener action is logged. Ending the trip goes to the end-trip step, and the
            // other two actions re-evaluate the trip through onNextTripStep.
            orderReassignedBottomSheet.listener = object :
                OrderReassignedBottomSheet.Listener {
                override fun endTrip() {
                    navigateToEndTripFragment()
                    logger.printLog(
                        NewTripActivity::class.java.simpleName,
                        "Stopping current trip"
                    )
                }

                override fun endTripOrNavigateToNext() {
                    logger.printLog(
                        NewTripActivity::class.java.simpleName,
                        "Current task has been reassigned, and trip or go to next task"
                    )
                    onNextTripStep()
                }

                override fun refreshCurrentState() {
                    logger.printLog(
                        NewTripActivity::class.java.simpleName,
                        "One of the tasks from current trip has been reassigned to another driver, refreshing the current screen"
                    )
                    onNextTripStep()
                }
            }
            orderReassignedBottomSheet.show(supportFragmentManager, orderReassignedBottomSheet.tag)
            shouldShowOrderReassignedDialog = false

        }
    }

    /**
     * Rescheduling leaves this trip through selectAnotherTrip, which also stops trip tracking.
     * Postponing only re-evaluates the current trip.
     */
    override fun showRescheduleBottomSheet(trip: Trip, task: Task, location: Location) {
        val secondHalf = RescheduleBottomSheet.createInstance(
            trip = trip,
            task = task,
            location = location
        ).apply {
            rescheduleTripHandler = {
                selectAnotherTrip()
            }
            postponeTripHandler = {
                onNextTripStep()
            }
        }
        showBottomSheet(secondHalf)
    }

    /**
     * Shows or hides the badge inside the chat item's action view. This only works after the menu
     * exists and the action view has been inflated.
     */
    override fun showCustomerChatUnReadNotificationDot(isCustomerChatUnread: Boolean) {
        menu?.findItem(R.id.chatMenuItem)?.actionView?.findViewById<TextView>(R.id.chatNotificationBadge)?.visibility =
            if (isCustomerChatUnread) View.VISIBLE else View.GONE
    }

    override fun showAgentChatUnReadNotificationDot(isSupportChatUnread: Boolean) {
        menu?.findItem(R.id.helpMenuItem)?.actionView?.findViewById<TextView>(R.id.helpNotificationBadge)?.visibility =
            if (isSupportChatUnread) View.VISIBLE else View.GONE
    }

    /**
     * A custom action view handles its own clicks, so the click is routed to
     * onOptionsItemSelected. The debounce limits repeated taps. Each call installs the listener
     * again before setting visibility.
     */
    override fun setChatMenuItemVisibility(isVisible: Boolean) {
        val chatMenuItem = menu?.findItem(R.id.chatMenuItem)

        chatMenuItem?.actionView?.let {
            it.clickWithDebounce {
                onOptionsItemSelected(chatMenuItem)
            }
        }
        chatMenuItem?.isVisible = isVisible
    }

    override fun setHelpMenuVisibility(isVisible: Boolean) {
        val helpMenuItem = menu?.findItem(R.id.helpMenuItem)

        helpMenuItem?.actionView?.let {
            it.clickWithDebounce {
                onOptionsItemSelected(helpMenuItem)
            }
        }
        helpMenuItem?.isVisible = isVisible
    }

    /**
     * Toggles the shared loading indicator included in the activity layout.
     */
    override fun progressBarVisibility(show: Boolean) {
        binding.includedProgressBar.loadingProgressBar.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * One local receiver covers all six event actions. It is registered from setupView and removed
     * in onDestroy.
     */
    private fun registerEventReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(
            messageReceiver, IntentFilter("NotificationType.NOTIFICATION_CANCELLED_TRIP_EVENT").apply {
                addAction("NotificationType.NOTIFICATION_TASK_REASSIGNED_EVENT")
                addAction("NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT")
                addAction("NotificationType.NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT")
                addAction("NotificationType.NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT")
                addAction("NotificationType.NOTIFICATION_CHAT_COUNT_EVENT")
            }
        )
    }

    private fun unregisterEventReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    /**
     * Clears the pause flag before onPostResume replays held-back sheets.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * The menu is stored before the presenter is told it exists. The presenter's visibility and
     * badge callbacks can then find the items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.trip_menu, menu)
        this.menu = menu
        presenter.onCreateMenuOption()
        return true
    }

    /**
     * Chat and help clicks go to the presenter and are consumed. Other items, such as home, fall
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.chatMenuItem -> {
                presenter.onCustomerChatActionClick()
                true
            }
            R.id.helpMenuItem -> {
                presenter.onHelpBtnClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The presenter handles the trip choice before trip tracking is stopped.
     */
    private fun selectAnotherTrip() {
        presenter.selectAnotherTrip()
        trackingServiceManager.stopTripTrackingService()
    }

    override fun closeApplication() {
        finish()
    }

    /**
     * Pops one pushed step if there is one. Otherwise it returns RESULT_OK with the current trip
     * status name, or an empty string when there is no trip or status, and finishes.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            val intent = Intent()
            intent.putExtra(INTENT_TRIP_STATUS_EXTRA, presenter.currentTrip?.status?.name ?: "")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun startDriverTacking() {
        trackingServiceManager.startDriverTrackingService()
    }

    /**
     * Stops only the trip tracking service; driver tracking is left as it is.
     */
    override fun stopTripTracking() = trackingServiceManager.stopTripTrackingService()

    /**
     * Pushed on the back stack so that back returns to the step that was showing.
     */
    override fun showDisabledChatScreen() {
        changeMainContent(fragment = ChatErrorScreenFragment.instance, addToBackStack = true)
    }

    /**
     * Switches from driver tracking to trip tracking: trip tracking starts first, then driver
     * tracking stops.
     */
    override fun startTrackingLocationService() {
        trackingServiceManager.startTripTrackingService()
        trackingServiceManager.stopDriverTrackingService()
    }

    /**
     * Launched through the result launcher so that the trip flow resumes at the next step when the
     * driver comes back.
     */
    override fun startShopping() {
        shopperInstallerActivityResultLauncher.launch(
            Intent(
                this,
                ShopperInstallerActivity::class.java
            )
        )
    }

    /**
     * Registers the three request keys that fragments use to report back: cold chain data, trip
     * cancellation and order cancellation.
     */
    private fun setFragmentResultListeners() {
        setColdChainDataResultListener()
        setTripCancelledFragmentResultListener()
        setOrderCancelledFragmentResultListener()
    }

    private fun setColdChainDataResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "coldChainDataRequestKey",
            this
        ) { requestKey, result ->
            handleColdChainResult(requestKey, result)
        }
    }

    private fun setTripCancelledFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "tripCancelledDataRequestKey",
            this
        ) { requestKey, result ->
            handleTripCancelledResult(requestKey, result)
        }
    }

    /**
     * A missing flag counts as not acknowledged. Trip cancellation never asks for navigation to
     * trip details.
     */
    private fun handleTripCancelledResult(
        requestKey: String, result: Bundle
    ) {
        val isTripCancelAcknowledged =
            result.getBoolean("tripCancelAcknowledged", false)
        presenter.handleCancelAcknowledged(
            tripOrOrderCanceledAck = isTripCancelAcknowledged,
            navigateToTripDetails = false
        )
    }

    private fun setOrderCancelledFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "orderCancelledDataRequestKey",
            this
        ) { requestKey, result ->
            handleOrderCancelledResult(requestKey, result)
        }
    }

    /**
     * Both flags default to false when the fragment does not set them.
     */
    private fun handleOrderCancelledResult(
        requestKey: String, result: Bundle
    ) {
        val isOrderCancelAcknowledged =
            result.getBoolean("orderCancelAcknowledged", false)
        val navigateToTripDetails = result.getBoolean("orderCancelledNavigateToTripDetails", false)
        presenter.handleCancelAcknowledged(
            tripOrOrderCanceledAck = isOrderCancelAcknowledged,
            navigateToTripDetails = navigateToTripDetails
        )
    }

    /**
     * Missing keys read as false, 0 or null by the Bundle getter defaults. Those values go to the
     * presenter unchanged.
     */
    private fun handleColdChainResult(
        requestKey: String, result: Bundle
    ) {
        handleColdChainDataReceived(
            isTaskAvailable = result.getBoolean("isTaskAvailable"),
            tripId = result.getString("tripId"),
            taskIds = result.getStringArray("orderIds"),
            timeUntil = result.getLong("timeUntil"),
            reasonCode = result.getString("reasonCode"),
        )
    }

    private fun handleColdChainDataReceived(
        isTaskAvailable: Boolean,
        tripId: String?,
        taskIds: Array<String>?,
        timeUntil: Long,
        reasonCode: String?
    ) {
        presenter.onColdChainDataReceived(
            isTaskAvailable = isTaskAvailable,
            tripId = tripId,
            orderIds = taskIds,
            reasonCode = reasonCode,
            timeUntil = timeUntil
        )
    }

    /**
     * Does nothing when the presenter has no current trip. Otherwise the presenter picks the next
     * screen from the trip status and the fresh location.
     */
    override fun onNextTripStep() {
        presenter.currentTrip?.let { trip ->
            retrieveLastLocation(trip) {
                presenter.analyseTripStatus(it)
            }
        }
    }

    /**
     * Keys for extras and saved state. INTENT_TRIP_STATUS_EXTRA carries the trip status back in
     * the result set by onBackPressed.
     */
    companion object {
        const val CURRENT_TRIP = "NewTripActivity.CURRENT_TRIP"
        const val DRIVER = "NewTripActivity.DRIVER"
        const val INTENT_TRIP_ID_EXTRA = "NewTripActivity.INTENT_TRIP_ID"
        const val INTENT_TRIP_STATUS_EXTRA =
            "NewTripActivity.INTENT_TRIP_STATUS"

        /**
         * Returns a plain launch intent with no extras.
         */
        fun createInstance(context: Context) =
            Intent(context, NewTripActivity::class.java)
    }
}
