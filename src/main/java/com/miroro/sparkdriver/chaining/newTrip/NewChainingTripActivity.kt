/*
 * Hosts a chained trip from pickup to drop-off. The presenter decides each trip step and calls
 * back through INewChainingTripView, and the activity then swaps the fragment in the trip content
 * frame or shows a bottom sheet. setupView attaches the presenter and registers a local broadcast
 * receiver, which onDestroy unregisters. The receiver turns chat counts, trip amendments and trip,
 * task or post-pickup cancellations into presenter calls. The options menu is kept once created,
 * so badge and visibility updates before then change nothing. Fragment results for canceled trips
 * or orders, and the shopper installer result, go back to the presenter as acknowledgement or
 * next-step calls.
 */
package com.miroro.sparkdriver.chaining.newTrip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.OnNextChainedTripStepListener
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment
import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.databinding.ActivityNewTripBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.chat.ChatErrorScreenFragment
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationReviewCancelBottomSheet
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet
import com.miroro.sparkdriver.features.trips.trip_canceled.TripCanceledDialogFragment
import com.miroro.sparkdriver.modules.AppModuleRouter
import com.miroro.sparkdriver.modules.ShopperInstallerActivity
import com.miroro.sparkdriver.ui.CheckTripLocationActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.util.regex.Pattern
import javax.inject.Inject

private const val TAG = "NewChainedTripActivity"

/**
 * This activity is responsible for
 * setting up all listeners and on change trip status
 * changes content in ui with appropriate fragment
 *
 */
class NewChainingTripActivity :
    CheckTripLocationActivity<ActivityNewTripBinding>(),
    INewChainingTripView,
    OnNextChainedTripStepListener {

    /**
     * Builds the trip details intent started by onNavigateToTripDetails.
     */
    @Inject
    lateinit var appModuleRouter: AppModuleRouter

    /**
     * Controls the trip and driver tracking services; startTrackingLocationService and
     * startDriverTacking are the only callers here.
     */
    @Inject
    lateinit var chainingTrackingServiceManager: ChainingTrackingServiceManager

    /**
     * Attached with this activity as its view in setupView. Its currentTrip is read when leaving
     * the screen and before asking for location for canceled tasks.
     */
    @Inject
    lateinit var presenter: NewChainingTripPresenter

    /**
     * Used only in onStart, which cancels the tracking error notification each time the screen
     * becomes visible.
     */
    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager
    private var savedInstanceState: Bundle? = null
    /**
     * Set in onCreateOptionsMenu and null until then. Every menu lookup below uses safe calls, so
     * badge or visibility updates that arrive earlier are dropped rather than queued.
     */
    private var menu: Menu? = null

    /**
     * Each action maps to one handler. An action that is in the filter but has no branch here,
     * such as the task reassigned one, falls through the when and nothing happens.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "NotificationType.NOTIFICATION_CHAT_COUNT_EVENT" -> handleAgentChatNotificationEvent()
                "NotificationType.NOTIFICATION_CUSTOMER_CHAT_COUNT_EVENT" -> handleCustomerChatCountEvent()
                "NOTIFICATION_TRIP_AMEND_EVENT" -> handleAmendNotification()
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT" -> handleChainTaskCanceledEvent(intent)
                "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT" -> handleCanceledTripEvent(intent)
                "NotificationType.NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT" -> handleChainingTaskPostPickupCancellation(
                    intent
                )

                "NotificationType.NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT" -> {
                    handleChainingTripPostPickupCancellation(intent)
                }

                "NotificationType.NOTIFICATION_DROPPED_CHAIN_TRIP_EVENT" -> handleDroppedTripEvent(
                    intent
                )
            }
        }
    }

    companion object {
        const val CURRENT_TRIP: String = "NewTripActivity.CURRENT_TRIP"
        const val DRIVER: String = "NewTripActivity.DRIVER"
        const val INTENT_TRIP_STATUS_EXTRA: String = "NewTripActivity.INTENT_TRIP_STATUS"

        /**
         * Returns an explicit intent with no extras; the CURRENT_TRIP and DRIVER keys are not
         * written by anything in this class.
         */
        fun createInstance(context: Context): Intent {
            return Intent(context, NewChainingTripActivity::class.java)
        }
    }

    // region lifecycle methods

    private fun registerEventReceiver() {
        // The filter holds twelve actions: one passed to the constructor and eleven added. Being
        // local, it only receives broadcasts sent through LocalBroadcastManager inside this app
        // process.
        val intfilter = IntentFilter("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT").apply {
            addAction("NotificationType.NOTIFICATION_TASK_REASSIGNED_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_ORDER_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_TRIP_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_ORDER_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CHAT_COUNT_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAINING_TASK_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAINING_TRIP_POST_PICKUP_EVENT")
            addAction("NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT")
            addAction("NotificationType.NOTIFICATION_CUSTOMER_CHAT_COUNT_EVENT")
            addAction("NotificationType.NOTIFICATION_DROPPED_CHAIN_TRIP_EVENT")
            addAction("NOTIFICATION_TRIP_AMEND_EVENT")
        }
        // Paired with unregisterEventReceiver in onDestroy, which removes the same messageReceiver
        // instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intfilter)
    }

    override fun inject() {
        // Fills the @Inject fields from the application component; reading any of those lateinit
        // fields before this runs throws.
        SparkDriverApplication.instance.component.inject(this@NewChainingTripActivity)
    }

    override fun inflateBinding(): ActivityNewTripBinding {
        return ActivityNewTripBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners registered with this activity as lifecycle owner deliver results only while it
        // is at least started, and are removed when it is destroyed.
        setFragmentResultListeners()
        this.savedInstanceState = savedInstanceState
    }

    private fun setFragmentResultListeners() {
        setTripCancelledFragmentResultListener()
        setOrderCancelledFragmentResultListener()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // While finishing, it returns without inflating, so menu keeps its old value and the
        // presenter is not asked to set up menu items.
        if (isFinishing) return true

        menuInflater.inflate(R.menu.trip_menu, menu)
        this.menu = menu
        // Runs after menu is stored, so any visibility or badge call the presenter makes in
        // response can find the items.
        presenter.onCreateMenuOption()
        return true
    }

    override fun onStart() {
        super.onStart()
        appNotificationManager.cancelTrackingErrorNotification()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches the handlers, and through
        // them the presenter, once teardown has begun.
        unregisterEventReceiver()
        super.onDestroy()
    }

    override fun setupView() {
        // The order is: view attached with the lifecycle, presenter initialized, step listener
        // set, toolbar configured, and the receiver registered last.
        presenter.attachView(this, this.lifecycle)
        presenter.initialize()
        presenter.setOnNextChainedTripStepListener(this)
        showBackButton()
        setToolbarTitle(R.string.title_trip)
        // The toolbar arrow reuses onBackPressed, so it either pops a back stack entry or returns
        // the trip status result and finishes.
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
        registerEventReceiver()
    }

    private fun unregisterEventReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }
    // endregion

    // region event handlers

    private fun handleAgentChatNotificationEvent() {
        presenter.onAgentChatNotificationReceived()
    }

    private fun handleCustomerChatCountEvent() {
        presenter.onCustomerChatEventReceived()
    }

    private fun handleAmendNotification() {
        presenter.onAmendNotificationReceived()
    }

    /**
     * Checks whether the canceled trip is the current one
     */
    private fun handleCanceledTripEvent(intent: Intent) {
        // Events without a TRIP_ID extra are dropped before reaching the presenter.
        intent.getStringExtra("TRIP_ID")?.let {
            presenter.determineCurrentTripMatchesCanceledTrip(it)
        }
    }

    private fun handleChainTaskCanceledEvent(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")

        // On Android 13 (TIRAMISU) and later the typed getter is used; older versions fall back to
        // the untyped one, which newer SDKs deprecate.
        val taskData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("TASK_DATA", TaskData::class.java)
        } else {
            intent.getParcelableArrayListExtra("TASK_DATA")
        }

        val newPickupStop =
            if (intent.extras != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    "NEW_PICKUP_STOP",
                    NewPickupStop::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable("NEW_PICKUP_STOP") as? NewPickupStop
            }

        val removedActivities =
            if (intent.extras != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    "REMOVED_ACTIVITIES",
                    RemovedActivities::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable("REMOVED_ACTIVITIES") as? RemovedActivities
            }

        val tripSummary =
            if (intent.extras != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    "TRIP_SUMMARY",
                    TripSummary::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable("TRIP_SUMMARY") as? TripSummary
            }

        // All five values are passed even when null; unlike the post-pickup handlers, this method
        // does no presence checks.
        presenter.onChainTaskCanceledEventReceived(
            tripId,
            taskData,
            newPickupStop,
            removedActivities,
            tripSummary
        )
    }

    override fun onBackPressed() {
        // A fragment added with addToBackStack, such as the disabled chat screen, is popped first;
        // the activity only closes when the stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            // orEmpty means the status extra is always present, even when there is no current trip
            // or status.
            val returnIntent = Intent().apply {
                //Get trip status from current trip
                val tripStatus = presenter.currentTrip?.status.orEmpty()
                putExtra(INTENT_TRIP_STATUS_EXTRA, tripStatus)
            }
            // The result is set before finish so the calling activity receives the trip status.
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.chatMenuItem -> {
                presenter.onCustomerChatActionClick()
                uiAnalyticsManager.customerChatIconClick()
                true
            }

            R.id.helpMenuItem -> {
                presenter.onHelpBtnClicked()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * handle canceled trip or order post-pick up
     */
    private fun handleChainingTripPostPickupCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")
        val rejectReasonCode = intent.getStringExtra("REASON_CODE")

        // Both extras must be non-blank; an event missing either the trip ID or the reason code is
        // ignored.
        if (!tripId.isNullOrBlank() && !rejectReasonCode.isNullOrBlank()) {
            presenter.determineCurrentTripMatchesCanceledChainingTrip(tripId, rejectReasonCode)
        }
    }

    /**
     * handle canceled chaining task or order post-pick up
     */
    private fun handleChainingTaskPostPickupCancellation(intent: Intent) {
        val tripId = intent.getStringExtra("TRIP_ID")

        val taskData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("TASK_DATA", TaskData::class.java)
        } else {
            intent.getParcelableArrayListExtra("TASK_DATA")
        }

        val rejectReasonCode = intent.getStringExtra("REASON_CODE")

        // All three values are required, and an event whose TASK_DATA list is empty is ignored
        // just like one with no list.
        if (!tripId.isNullOrBlank() && !taskData.isNullOrEmpty() && !rejectReasonCode.isNullOrBlank()) {
            presenter.determineCurrentTripMatchesCanceledChainingTask(
                cancelledTripId = tripId,
                taskData = taskData,
                reasonCode = rejectReasonCode
            )
        }
    }

    /**
     * handle dropped trip
     */
    private fun handleDroppedTripEvent(intent: Intent) {
        // Unlike the other cancellation handlers, no TRIP_ID is read; only a non-null reason code
        // is passed on.
        intent.getStringExtra("REASON_CODE")
            ?.let {
                presenter.handleDropTripCancellation(it)
            }
    }

    // endregion

    // region INewChainingTripView Methods

    override fun navigateToStopArrivalFragment(tripId: String, displayTripId: String) {
        // Step fragments replace the content frame without a back stack entry, so back from any
        // step leaves the activity with the trip status rather than returning to the previous
        // step.
        changeMainContent(
            StopArrivalFragment.createInstance(tripId, displayTripId)
        )
    }

    override fun navigateToDropOffChecklist(stopId: String) {
        changeMainContent(ActivityCheckListFragment.createInstance(stopId))
    }

    override fun navigateToPickupChecklistFragment() {
        changeMainContent(ChainingPickupFragment.createInstance())
    }

    override fun navigateToStopListFragment() {
        changeMainContent(StopListFragment.createInstance())
    }

    override fun showCustomerChatHub(tripId: String) {
        startActivity(ChatHubActivity.createInstance(this, tripId))
    }

    override fun showOrderCanceledBottomSheet(prePickupOrderCancelUIModel: PrePickupOrderCancelUIModel) {
        showBottomSheet(
            OrderCanceledDialogFragment.createInstance(
                prePickupOrderCancelUIModel = prePickupOrderCancelUIModel
            )
        )
    }

    override fun showOrderCanceledBottomSheetPostPickupChaining(
        orderIdsToDisplay: String,
        defaultReturnInstructions: String?
    ) {
        // A null instructions value selects the string that takes only the order IDs; otherwise
        // both the IDs and the instructions are formatted in.
        val message = if (defaultReturnInstructions == null) {
            getString(
                R.string.post_pickup_order_cancel_body,
                orderIdsToDisplay
            )
        } else {
            getString(
                R.string.post_pickup_order_cancel_body_with_instructions,
                orderIdsToDisplay,
                defaultReturnInstructions
            )
        }

        // The order text is compiled as a pattern, and every match in the message is replaced with
        // that text padded by spaces and wrapped in bold tags. For example, "A1" in "Order A1 was
        // canceled" gives "Order <b> A1 </b> was canceled".
        val searchablePattern = Pattern.compile(orderIdsToDisplay)
        val searchableWord = " $orderIdsToDisplay "
        val highlightedBodyText = searchablePattern.matcher(message).replaceAll("<b>$searchableWord</b>")

        showBottomSheetForChaining(
            bottomSheet = TripCanceledPostPickupBottomSheet.createInstance(
                title = getString(R.string.post_pickup_order_cancel_header),
                description = highlightedBodyText
            ) {
                // The sheet's callback runs onNextTripStep, which makes the presenter re-analyse
                // the trip status once the callback fires.
                onNextTripStep()
            },
            orderId = orderIdsToDisplay
        )
    }

    override fun showTripCanceledBottomSheet(canceledTripMessage: String, buttonText: String?) {

        showBottomSheet(
            TripCanceledDialogFragment.createInstance(
                canceledTripMessage = canceledTripMessage,
                buttonText = buttonText
            )
        )
    }

    override fun showTripCanceledBottomSheetPostPickupChaining(
        tripId: String,
        rejectReasonCode: String,
        defaultReturnInstructions: String?
    ) {
        // The header carries the trip ID; the body takes the instructions only when they are
        // non-null.
        val message = if (defaultReturnInstructions == null) {
            getString(
                R.string.post_pickup_trip_cancel_body
            )
        } else {
            getString(
                R.string.post_pickup_trip_cancel_body_with_instructions,
                defaultReturnInstructions
            )
        }

        showBottomSheetForChaining(
            bottomSheet = TripCanceledPostPickupBottomSheet.createInstance(
                title = getString(
                    R.string.post_pickup_trip_cancel_header,
                    tripId
                ),
                description = message
            ) {
                // Same step callback as the order variant: the trip status is re-analysed once the
                // sheet invokes it.
                onNextTripStep()
            },
            tripId = tripId,
            message = rejectReasonCode
        )
    }

    override fun showTripAmendBottomSheet(amendNotificationData: AmendNotificationData) {
        // The amended trip's ID is taken from the notification data and passed along with the
        // sheet.
        showBottomSheetForChaining(
            bottomSheet = TripAmendBottomSheet.createInstance(amendNotificationData),
            tripId = amendNotificationData.tripId
        )
    }

    override fun showIdVerificationInReviewBottomSheet() {
        showBottomSheetForChaining(TripIdVerificationReviewCancelBottomSheet.createInstance())
    }

    override fun showHelpBottomSheetWithoutCancelTripCard(contextAwareCategory: ContextAwareCategory) {
        // No callback is passed here, whereas the cancel-card variant passes one that finishes
        // this activity.
        val helpScreenUIModel = HelpScreenUIModel(
            contextAwareCategory = contextAwareCategory
        )
        HelpDialogFragment.newInstance(helpScreenUIModel).also {
            it.show(supportFragmentManager, it.tag)
        }
    }

    override fun showHelpBottomSheetWithCancelTripCard(helpScreenUIModel: HelpScreenUIModel) {
        // The callback finishes this activity, so whatever the sheet invokes it for also closes
        // the trip screen.
        HelpDialogFragment.newInstance(helpScreenUIModel) {
            finish()
        }.also {
            it.show(supportFragmentManager, it.tag)
            // A null category is logged as USING_THE_APP, the same default the interface uses, and
            // a missing trip ID is logged as an empty value.
            uiAnalyticsManager.actionShowHelpTapped(
                helpScreenUIModel.helpTripMetaData?.tripId.orEmpty(),
                helpScreenUIModel.rejectActionType,
                helpScreenUIModel.orderNotReadyEnabled,
                helpScreenUIModel.orderNotReadyWaitTimer,
                helpScreenUIModel.shouldShowCancelTripCard,
                helpScreenUIModel.contextAwareCategory ?: ContextAwareCategory.USING_THE_APP
            )
        }
    }

    override fun showFeedbackScreen(model: FeedbackUIModel) {
        changeMainContent(FeedbackFragment.createInstance(model))
    }

    override fun showAgentChatUnReadNotificationDot(isSupportChatUnread: Boolean) {
        // The badge lives inside the menu item's custom action view. If the menu, the item or its
        // action view is missing, the badge is left untouched.
        val helpMenuItem = menu?.findItem(R.id.helpMenuItem)
        val drawableLayout = helpMenuItem?.actionView

        val badgeCount = drawableLayout?.findViewById<TextView>(R.id.helpNotificationBadge)
        badgeCount?.visibility = if (isSupportChatUnread) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    override fun showCustomerChatUnReadNotificationDot(unreadCount: String?) {
        val chatMenuItem = menu?.findItem(R.id.chatMenuItem)
        val drawableLayout = chatMenuItem?.actionView

        val badgeCount = drawableLayout?.findViewById<TextView>(R.id.chatNotificationBadge)

        // A null count hides the badge, and any non-null string is shown exactly as given, for
        // example "3".
        unreadCount?.let {
            badgeCount?.visible()
            badgeCount?.text = it
        } ?: run {
            badgeCount?.gone()
        }
    }

    override fun showDisabledChatScreen() {
        // Added to the back stack, so back returns to the trip step through the pop branch of
        // onBackPressed.
        changeMainContent(
            fragment = ChatErrorScreenFragment.instance,
            addToBackStack = true
        )
    }
    // endregion

    // region common methods
    override fun onTripOrOrderCancelAcknowledged() {
        // Finishes without setting a result, unlike onBackPressed, which returns the trip status.
        finish()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun setChatMenuItemVisibility(isVisible: Boolean) {
        val chatMenuItem = menu?.findItem(R.id.chatMenuItem)
        // A custom action view does not trigger onOptionsItemSelected on its own, so its clicks
        // are forwarded there with a debounce. The listener is reattached on every call.
        chatMenuItem?.actionView?.clickWithDebounce {
            onOptionsItemSelected(chatMenuItem)
        }
        // Only visibility changes; the item must already exist in the menu for either step to take
        // effect.
        chatMenuItem?.isVisible = isVisible
    }

    override fun setHelpMenuVisibility(isVisible: Boolean) {
        val helpMenuItem = menu?.findItem(R.id.helpMenuItem)
        helpMenuItem?.actionView?.clickWithDebounce {
            onOptionsItemSelected(helpMenuItem)
        }
        helpMenuItem?.isVisible = isVisible
    }

    override fun closeApplication() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the chat hub, the help flow or the shopper
        // installer.
        presenter.onActivityResumed()
    }

    //endregion

    // region onNextChainedTripStepListener method
    /**
     * Analyses the current trip status and notifies the presenter
     * that the trip status was updated
     */
    override fun onNextTripStep() {

        // analyseTripStatus runs before onTripStatusUpdate. The presenter's listener, the
        // post-pickup cancel sheets and the shopper installer result all come back through this
        // method.
        presenter.analyseTripStatus()
        presenter.onTripStatusUpdate()
    }

    override fun startTrackingLocationService() {
        // Trip tracking is started before driver tracking is stopped. startDriverTacking only
        // starts driver tracking and does not stop the trip service.
        chainingTrackingServiceManager.startTripTrackingService()
        chainingTrackingServiceManager.stopDriverTrackingService()
    }

    override fun startDriverTacking() {
        chainingTrackingServiceManager.startDriverTrackingService()
    }
    // endregion

    // region askForLocationForCancelledChainTripOrTask implementation
    override fun askForLocationForCancelledChainTrip(
        cancelledTrip: ChainTrip,
        rejectReasonCode: String
    ) {
        // Only a success callback is supplied; it hands the presenter the location together with
        // the canceled trip and the reason code.
        retrieveLastLocation(
            cancelledTrip,
            success = {
                presenter.onCancelledTripLocationReceived(it, cancelledTrip, rejectReasonCode)
            }
        )
    }

    override fun askForLocationForCancelledChainTasks(
        tripId: String,
        cancelledTasks: List<TaskData>,
        reasonCode: String
    ) {
        retrieveLastLocation(
            presenter.currentTrip ?: return,
            success = {
                presenter.onCancelledChainTaskLocationReceived(it, tripId, cancelledTasks, reasonCode)
            }
        )
    }
    //endregion

    private fun changeMainContent(
        fragment: BaseTripFlowFragment<*>,
        addToBackStack: Boolean = false,
        animated: Boolean = false,
    ) {
        // The transaction is skipped once the fragment manager is destroyed, since committing then
        // would throw.
        if (!supportFragmentManager.isDestroyed) {
            supportFragmentManager.beginTransaction()
                .apply {
                    if (addToBackStack) {
                        // The back stack name is the fragment's tag, which is null for a fragment
                        // that has not been added yet.
                        addToBackStack(fragment.tag)
                    }
                    // Only the enter animation can be set, to push_up_in when animated is true;
                    // exit and pop animations are always none.
                    setCustomAnimations(
                        if (animated) R.anim.push_up_in else 0,
                        0,
                        0,
                        0
                    )
                    // Replaces whatever fragment is in trip_content_frame, with no tag, so only
                    // one step fragment is shown at a time.
                    replace(
                        R.id.trip_content_frame, fragment,
                        null
                    )
                    commit()
                }
        }

    }

    private fun setOrderCancelledFragmentResultListener() {
        // Both listeners lead to handleTripOrOrderCancelAcknowledged. The order listener forwards
        // its navigate-to-details flag, while the trip listener always passes false for it.
        supportFragmentManager.setFragmentResultListener(
            "orderCancelledDataRequestKey",
            this
        ) { requestKey, bundle ->
            val orderCanceledNavigateToTripDetails =
                bundle.getBoolean("orderCancelledNavigateToTripDetails", false)
            // A missing key reads as false, so a result bundle without these entries counts as not
            // acknowledged and not navigating.
            val orderCancelAcknowledged =
                bundle.getBoolean("orderCancelAcknowledged", false)
            presenter.handleTripOrOrderCancelAcknowledged(
                orderCancelAcknowledged,
                orderCanceledNavigateToTripDetails
            )
        }
    }

    private fun setTripCancelledFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "tripCancelledDataRequestKey",
            this
        ) { requestKey, bundle ->
            val tripCancelAcknowledged = bundle.getBoolean("tripCancelAcknowledged", false)
            // Missing keys default to false here too, so an empty result is treated as not
            // acknowledged.
            presenter.handleTripOrOrderCancelAcknowledged(tripCancelAcknowledged, false)
        }
    }

    override fun showPostPickupCancellationBottomSheet(taskData: List<TaskData>) {
        // Delegates to the presenter, which decides what post-pickup sheet to show for these
        // tasks.
        presenter.showPostPickupCancelledBottomSheet(taskData)
    }

    override fun navigateToHome() {
        // finish is called first, and the transition override then makes the exit slide to the
        // right.
        finish()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun onNavigateToTripDetails(tripId: String) {
        // The two true flags are passed as they are. The activity finishes after starting trip
        // details, so back from details does not return to this screen.
        val tripDetailsIntent = appModuleRouter.getChainTripDetailsHomeActivity(
            this,
            tripId,
            true,
            true
        )
        startActivity(tripDetailsIntent)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        finish()
    }

    override fun startShopping() {
        // Launches the shopper installer through the launcher below; its result is handled there.
        shopperInstallerActivityResultLauncher.launch(Intent(this, ShopperInstallerActivity::class.java))
    }


    /**
     * Created as a property initializer, during construction of the activity.
     */
    private val shopperInstallerActivityResultLauncher =
        onActivityResult(this) {
            // Whatever result the installer returns, the trip step is re-analysed.
            onNextTripStep()
        }

}
