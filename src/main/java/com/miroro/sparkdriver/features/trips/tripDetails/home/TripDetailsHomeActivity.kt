/*
 * Shows one trip's details and routes driver actions and server events to TripDetailsPresenter.
 * setupView attaches the presenter, then registers a local broadcast receiver and fragment result
 * listeners. Each broadcast action and each bottom-sheet result is unpacked here and passed to a
 * presenter call, and the presenter calls back into the show/hide methods below. onResume and
 * onPause set the presenter's paused flag, and onDestroy unregisters the receiver that setupView
 * registered. The companion builds launch intents in three shapes: a full trip with its driver, a
 * chaining trip id, or a trip id with a view-only flag.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.view.Menu
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isAtLeastStarted
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet
import com.miroro.sparkdriver.features.help.DriverPinAlreadyEnteredBottomSheet
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet
import com.miroro.sparkdriver.features.trips.tripDetails.BaseTripDetailsActivity
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.TaskViewUtil

/**
 * Adds to the base details screen the cancel-trip button, cancellation and amend handling, and the
 * help menu.
 */
class TripDetailsHomeActivity : BaseTripDetailsActivity<TripDetailsPresenter>() {
    /**
     * A lateinit property is filled by inject() through the application component; any read before
     * that throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: TripDetailsPresenter

    /**
     * Kept from onCreateOptionsMenu so hideHelpMenu can reach the help item; it stays null until
     * the menu is inflated.
     */
    private var menu: Menu? = null

    /**
     * Each action string here must also be added to the filter in registerEventReceiver, or this
     * branch never fires; actions with no branch are ignored.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NotificationType.NOTIFICATION_CANCELLED_TRIP_EVENT" -> handleTripCanceledEvent(intent)
                "NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT" -> handleTaskCanceledEvent(intent)
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT" -> handleChainTaskCancelledEvent(intent)
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT" -> handleChainTripCancelledEvent(intent)
                "NOTIFICATION_TRIP_AMEND_EVENT" -> handleTripAmendNotification()
            }
        }
    }

    /**
     * The presenter is attached before the receiver and the result listeners are registered, so
     * every event they forward reaches an attached presenter.
     */
    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.TRIP_DETAILS_SCREEN)
        presenter.attachView(this, lifecycle)
        registerEventReceiver()
        setFragmentResultListeners()
        setupDriverPinAlreadyEnteredListener()
    }

    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance(), tripAnalyticsManager)
        binding.homeTripDetailsBottomSheet.startTripButton.resetButtonState()
    }

    /**
     * The package identifier is used when present, otherwise the order id; for example, a task
     * with a null packageIdentifier and orderId "A1" opens with "A1".
     */
    override fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean) {
        startActivity(
            OrderLineHostActivity.createInstance(
                this,
                task.id,
                task.packageIdentifier ?: task.orderId,
                task.itemCount,
                TaskViewUtil.dropOffEtaFormatted(task, applicationContext),
                showOrderlineWarning
            )
        )
    }

    /**
     * Taps are debounced and are ignored unless the lifecycle is at least STARTED, so a late click
     * does not open the cancel flow on a stopped screen.
     */
    override fun setupView(driver: Driver, trip: Trip) {
        super.setupView(driver, trip)

        binding.homeTripDetailsBottomSheet.cancelTripButton.clickWithDebounce {
            if (isAtLeastStarted())
                presenter.onCancelTripButtonClicked(trip)
        }
    }

    /**
     * Opens order lines from a ready-made UI model rather than from a Task, after logging the tap
     * for this screen.
     */
    override fun showOrderLineDetails(model: OrderLinesUiModel) {
        tripAnalyticsManager.orderLineItemsTapped("", OpenScreen.TRIP_DETAILS_SCREEN)
        startActivity(OrderLineHostActivity.createInstance(this, model))
    }

    /**
     * Every value read here may be null, and all of them are passed to the presenter unchanged, so
     * the presenter decides how to treat a missing trip id, task list or summary.
     */
    private fun handleChainTaskCancelledEvent(intent: Intent) {
        val cancelledTripId  = intent.getStringExtra("TRIP_ID")
        // Typed parcelable getters are only available from API 33.
        val cancelledTasks = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("TASK_DATA", Task::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Task>("TASK_DATA")
        }
        // If the intent has no extras, newPickupStop, removedActivities and tripSummary are all
        // null.
        val extras = intent.extras
        val newPickupStop = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("NEW_PICKUP_STOP", NewPickupStop::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("NEW_PICKUP_STOP") as? NewPickupStop
            }
        }
        val removedActivities = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("REMOVED_ACTIVITIES", RemovedActivities::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("REMOVED_ACTIVITIES") as? RemovedActivities
            }
        }
        val tripSummary = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("TRIP_SUMMARY", TripSummary::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("TRIP_SUMMARY") as? TripSummary
            }
        }
        presenter.onChainTaskCancelledEventReceived(cancelledTripId, cancelledTasks, newPickupStop, removedActivities, tripSummary)
    }

    /**
     * With no TRIP_ID extra nothing is called and the expression evaluates to null.
     */
    private fun handleChainTripCancelledEvent(intent: Intent) =
        intent.getStringExtra("TRIP_ID")?.let {tripId ->
            presenter.onChainTripCancelledEventReceived(tripId)
        }

    private fun handleTaskCanceledEvent(intent: Intent) {
        val cancelledTripId = intent.getStringExtra("TRIP_ID")
        val cancelledOrderIds = intent.getStringArrayExtra("ORDERS_IDS")
        // The event is dropped unless both the trip id and at least one order id are present.
        if (cancelledTripId.isNullOrEmpty() || cancelledOrderIds.isNullOrEmpty())
            return

        presenter.handleTaskCanceledEvent(cancelledTripId, cancelledOrderIds)
    }

    private fun handleTripAmendNotification() {
        presenter.onAmendNotificationReceived()
    }

    private fun handleTripCanceledEvent(intent: Intent) =
        intent.getStringExtra("TRIP_ID")?.let { cancelledTripId ->
            presenter.handleCanceledTripEvent(cancelledTripId)
        }

    /**
     * The filter starts with one action and adds four more, which gives the five actions that
     * messageReceiver handles.
     */
    private fun registerEventReceiver() {
        IntentFilter("NotificationType.NOTIFICATION_CANCELLED_TRIP_EVENT").apply {
            addAction("NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT")
            addAction("NOTIFICATION_TRIP_AMEND_EVENT")
        }.also {
            // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's
            // process arrive.
            LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, it)
        }
    }

    /**
     * The driver-pin listener is registered separately in setupView, after these three.
     */
    private fun setFragmentResultListeners() {
        setTripCancelledFragmentResultListener()
        setOrderCancelledFragmentResultListener()
        setupShowCancelTripAlertListener()
    }

    private fun setOrderCancelledFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "orderCancelledDataRequestKey",
            this
        ) { _, bundle ->
            val navigateToTripDetails = bundle.getBoolean(
                "orderCancelledNavigateToTripDetails", false
            )
            val cancelAcknowledged = bundle.getBoolean(
                "orderCancelAcknowledged", false
            )
            presenter.onCancelOrderAcknowledged(cancelAcknowledged, navigateToTripDetails)
        }
    }

    private fun setTripCancelledFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "tripCancelledDataRequestKey",
            this
        ) { _, bundle ->
            val cancelAcknowledged = bundle.getBoolean(
                "tripCancelAcknowledged", false
            )

            // Only an explicit true closes the screen; a false or missing flag leaves it open.
            if (cancelAcknowledged)
                finish()
        }
    }

    private fun setupDriverPinAlreadyEnteredListener() {
        // The bundle is ignored; any result posted under this key is enough to notify the
        // presenter.
        supportFragmentManager.setFragmentResultListener(
            "driverPinAlreadyEnteredKey",
            this
        ) { _, _ ->
            presenter.onDriverPinAlreadyEntered()
        }
    }

    private fun setupShowCancelTripAlertListener() {
        supportFragmentManager.setFragmentResultListener(
            "showCancelBottomSheetRequestKey",
            this
        ) { _, _ ->
            presenter.onCancelBottomSheetRequest()
        }
    }

    private fun unregisterEventReceiver() {
        // This pairs with the registration in setupView; it runs in onDestroy before super.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    /**
     * Despite its name, message is stored under CANCELLED_TRIP_ID, and RESULT_OK lets the
     * launching screen read it.
     */
    override fun cancelTripSuccess(message: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(CANCELLED_TRIP_ID, message)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * In this state, as with showStartTripLayout and showAnotherTripInProgress, the base layout is
     * applied and the cancel button is shown as well.
     */
    override fun disableStartTripLayout() {
        super.disableStartTripLayout()
        binding.homeTripDetailsBottomSheet.cancelTripButton.visible()
    }

    override fun hideHelpMenu() {
        // Does nothing if the menu has not been created yet, for example when onCreateOptionsMenu
        // returned early.
        menu?.findItem(R.id.helpMenuItem)?.isVisible = false
    }

    override fun hideTripDetailsBottomSheetView() {
        binding.homeTripDetailsBottomSheet.root.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // While finishing, the call returns true without inflating, so menu stays null.
        if (isFinishing) return true
        menuInflater.inflate(R.menu.trip_menu, menu)
        this.menu = menu

        return true
    }

    override fun onDestroy() {
        unregisterEventReceiver()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The paused flag is set after super.onPause, and onResume clears it only after
        // onFragmentResumed has run.
        presenter.setPaused(true)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after onResume, once the activity and its fragments have finished resuming.
        presenter.handlePostResume()
    }

    override fun onResume() {
        super.onResume()
        presenter.onFragmentResumed()
        presenter.setPaused(false)
    }

    override fun showAnotherTripInProgress() {
        super.showAnotherTripInProgress()
        binding.homeTripDetailsBottomSheet.cancelTripButton.visible()
    }

    /**
     * A completed cancel in the sheet calls presenter.onCancelTripSuccess with the message, which
     * can lead back to cancelTripSuccess.
     */
    override fun showConfirmCancelTripBottomSheet(rejectActionType: RejectActionType, tripId: String, message: String, isReturn: Boolean, totalPriceValue: Double) {
        showDialog(CancelTripBottomSheet.createInstance(
					CancelTripUIModel(tripId, rejectActionType, totalPriceValue = totalPriceValue),
					onCancelTripListener = { presenter.onCancelTripSuccess(message) }
        ))
    }

    override fun showDriverPinAlreadyEnteredBottomSheet() {
        showBottomSheet(DriverPinAlreadyEnteredBottomSheet.createInstance())
    }

    override fun showPauseOfferBottomSheet() {
        // The analytics event is logged before the sheet is shown.
        uiAnalyticsManager.onPauseOfferAlertDisplayed()
        showDialog(CancelTripPauseOfferBottomSheet.createInstance())
    }

    override fun showOrderCanceledBottomSheet(
        prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel, navigateToHome: Boolean
    ) {
        showBottomSheet(OrderCanceledDialogFragment.createInstance(prePickupOrderCancelUIModel = prePickupOrderCancelUIModel))
    }

    override fun showStartTripLayout() {
        super.showStartTripLayout()
        binding.homeTripDetailsBottomSheet.cancelTripButton.visible()
    }

    override fun showTripAmendBottomSheet(amendNotificationData: AmendNotificationData) {
        // The trip id is passed together with the sheet to the chaining variant of
        // showBottomSheet.
        showBottomSheetForChaining(
            TripAmendBottomSheet.createInstance(amendNotificationData),
            amendNotificationData.tripId
        )
    }

    override fun showTripCanceledBottomSheet(cancelledTripMessage: String, navigateToHome: Boolean) {
        showBottomSheet(TripCanceledDialogFragment.createInstance(cancelledTripMessage))
    }

    companion object {
        /**
         * The extra key under which cancelTripSuccess returns its message to the caller.
         */
        const val CANCELLED_TRIP_ID = "cancelledTripId"

        /**
         * Passes the whole Trip and Driver as extras and sets no chaining flag.
         */
        fun createInstance(context: Context, trip: Trip, anyTripInProgress: Boolean, canStartTrip: Boolean, driver: Driver): Intent {
            val intent = Intent(context, TripDetailsHomeActivity::class.java)
            intent.putExtra("TripDetailsActivity.INTENT_TRIP_EXTRA", trip)
            intent.putExtra("TripDetailsActivity.INTENT_DRIVER_EXTRA", driver)
            intent.putExtra("TripDetailsActivity.INTENT_ANY_TRIP_IN_PROGRESS_EXTRA", anyTripInProgress)
            intent.putExtra("TripDetailsActivity.INTENT_CAN_START_TRIP_EXTRA", canStartTrip)
            return intent
        }

        /**
         * Creates an intent to open TripDetailsHomeActivity for the driver chaining feature.
         *
         * @param context used to build the intent.
         * @param tripId of the trip to fetch details.
         */
        fun createInstance(
            context: Context,
            tripId: String,
            anyTripInProgress: Boolean,
            canStartTrip: Boolean
        ): Intent {
            val intent = Intent(context, TripDetailsHomeActivity::class.java)
            // Sets the chaining flag and passes only the trip id, with no Trip or Driver objects.
            intent.putExtra("TripDetailsActivity.INTENT_IS_CHAINING_EXTRA", true)
            intent.putExtra("TripDetailsActivity.INTENT_CHAINING_TRIP_ID", tripId)
            intent.putExtra("TripDetailsActivity.INTENT_ANY_TRIP_IN_PROGRESS_EXTRA", anyTripInProgress)
            intent.putExtra("TripDetailsActivity.INTENT_CAN_START_TRIP_EXTRA", canStartTrip)
            return intent
        }

        /**
         * Passes only the trip id and the view-only flag, which defaults to false; the chaining,
         * in-progress and can-start extras are not set.
         */
        fun createInstance(context: Context, tripId: String, isViewOnly: Boolean = false) = Intent(context, TripDetailsHomeActivity::class.java)
            .putExtra("TripDetailsActivity.INTENT_CHAINING_TRIP_ID", tripId)
            .putExtra("TripDetailsActivity.INTENT_IS_VIEW_ONLY", isViewOnly)
    }
}
