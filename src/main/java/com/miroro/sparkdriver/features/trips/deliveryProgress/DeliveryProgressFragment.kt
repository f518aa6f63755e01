/*
 * Renders the delivery progress list with a FlexibleAdapter and carries out what
 * DeliveryProgressPresenter asks of it through IDeliveryProgressView. The presenter adds headers,
 * the order in progress and the other orders, and later replaces single rows in place, while
 * clearItems empties the list. User actions go back out: arrival and reschedule first fetch the
 * last location, navigation opens the map, and moving on goes through the trip flow listener.
 * Bottom sheets cover fraud, mock location, cold chain expiry, the alcohol license and customer
 * contact, and the cold chain timer data leaves as a fragment result.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.uiModel.OrderInProgressUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemBaseUIModel
import com.miroro.sparkdriver.data.trip.uiModel.OrderItemUIModel
import com.miroro.sparkdriver.databinding.FragmentDeliveryProgressBinding
import com.miroro.sparkdriver.extensions.dropOffEtaFormatted
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.earning.ui.ToolTipHeaderItem
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.OrderInProgressListItem
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.OrderListItem
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.TaskListHeader
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet
import com.miroro.sparkdriver.features.trips.tripDetails.AlcoholLicenseBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject

/**
 * The trip screen while the driver drives to the customers: the order in progress with its
 * navigation, arrival, contact, reschedule and shuffle actions, and the trip's other orders below.
 */
class DeliveryProgressFragment : BaseTripFlowFragment<FragmentDeliveryProgressBinding>(), IDeliveryProgressView {

    /**
     * Set through the component in inject(), and it must be set before setupView attaches it.
     */
    lateinit var presenter: DeliveryProgressPresenter

    /**
     * Also handed to the driver-not-at-location and mock location sheets.
     */
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    /**
     * Created in setupView; touching it before then throws, since the field is lateinit.
     */
    private lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        FragmentDeliveryProgressBinding.inflate(inflater, container, attachToParent)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView(savedInstance: Bundle?) {
        showToolbar()
        // Starts empty; the presenter fills it through the add calls once it is attached.
        adapter = FlexibleAdapter(ArrayList())
        // Headers are displayed from the first layout onward.
        adapter.setDisplayHeadersAtStartUp(true)
        binding.taskList.adapter = adapter
        binding.taskList.layoutManager = LinearLayoutManager(context)
        // Attached last: loading the trip fills the list through this view.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun addOrderInProgressItem(
        task: Task,
        offerRescheduleEnabled: Boolean,
        shuffleEligible: Boolean,
        reporter: OrderInProgressListItem.ItemOrderInProgressReporter,
        orderItemBaseUIModel: OrderItemBaseUIModel
    ) {
        // Appended after whatever the list already holds, so the presenter sets row order by the
        // order of its calls.
        adapter.addItem(OrderInProgressListItem(task, offerRescheduleEnabled, shuffleEligible, reporter, orderItemBaseUIModel))
    }

    /**
     * Rebuilds the row from the UI model's fields and swaps it in through replaceItem.
     */
    override fun updateOrderInProgressItem(orderItemInProgressUIModel: OrderInProgressUIModel) = with(orderItemInProgressUIModel) {
        replaceItem(OrderInProgressListItem(task, offerRescheduleEnabled, shuffleEligible, reporter, orderItemBaseUIModel))
    }

    override fun updateOrderItem(orderItemUIModel: OrderItemUIModel) = with(orderItemUIModel) {
        replaceItem(
            OrderListItem(
                task, header, itemsLabelClickObserver, alcoholLicenseInfoObserver, orderItemBaseUIModel,
                coldChainExpiryInfoIconClickObserver
            )
        )
    }

    /**
     * Items are equal when they show the same task, so the row of that task is redrawn in place;
     * a task not shown yet is added at the end.
     */
    private fun replaceItem(item: AbstractFlexibleItem<*>) {
        val position = adapter.getGlobalPositionOf(item)
        // For example, a task found at global position 2 is redrawn there, while -1 (not found)
        // falls through to addItem. The null payload asks for a full rebind of the row.
        if (position >= 0) adapter.updateItem(position, item, null) else adapter.addItem(item)
    }

    override fun addOrderItem(
        task: Task,
        header: TaskListHeader,
        itemsLabelClickObserver: PublishSubject<Task>,
        alcoholLicenseInfoObserver: PublishSubject<Unit>?,
        orderItemBaseUIModel: OrderItemBaseUIModel,
        coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel>?
    ) {
        // Both nullable observers are passed to the row as they come.
        adapter.addItem(
            OrderListItem(
                task, header, itemsLabelClickObserver, alcoholLicenseInfoObserver, orderItemBaseUIModel,
                coldChainExpiryInfoIconClickObserver
            )
        )
    }

    override fun goToDeliveryDetails() {
        // The listener picks the next screen; nothing happens when no listener is set.
        listener?.onNextTripStep()
    }

    override fun hideToolbarBackButton() {
        removeToolBarIndicator()
    }

    override fun showToolbarBackButton() {
        enableBackButton()
    }

    override fun addTaskListHeader(isRandomStart: Boolean) {
        // With random start every order can be started, so the list is headed as the next order.
        adapter.addItem(TaskListHeader(if (isRandomStart) R.string.next_order else R.string.orders_in_progress))
    }

    override fun clearItems() {
        // Removes every row, headers included, so a rebuild must add its header again.
        adapter.clear()
    }

    override fun onNavigationClicked(task: Task, isContractedFleet: Boolean) {
        openCustomerLocationOnMap(task.customerInfo, isContractedFleet)
    }

    override fun onAtDeliveryLocationButtonClicked(trip: Trip, task: Task) {
        // The location arrives later through the retrieveLastLocation callback, which also takes
        // the trip. The presenter then receives it together with the task.
        retrieveLastLocation({ location -> presenter.onLocationReceived(location, task) }, trip)
    }

    override fun onRescheduleClicked(trip: Trip, task: Task) {
        // Reschedule needs a location too, so the sheet opens only once one has arrived.
        retrieveLastLocation({ location -> listener?.showRescheduleBottomSheet(trip, task, location) }, trip)
    }

    override fun addTooltipHeader() {
        adapter.addItem(ToolTipHeaderItem())
    }

    override fun setToolBarTitle(id: String?) {
        // A null id puts an empty string into the title's placeholder.
        setTitle(getString(R.string.trip_in_progress_title, id.orEmpty()))
    }

    override fun showColdChainExpiryAlertBottomSheet(title: String, description: SpannableString) {
        showBottomSheet(ColdChainExpiryAlertBottomSheet.createInstance(title, description))
    }

    /**
     * Built here from string resources, unlike showColdChainExpiryAlertBottomSheet, and it passes
     * a third argument, true, that the other path leaves out.
     */
    override fun autoPopupColdChainExpiryAlertBottomSheet(time: String) {
        val title = getString(R.string.cold_chain_expiry_alert_notification_title, time)
        val description = SpannableString(getString(R.string.cold_chain_expiry_alert_notification_desc))
        showBottomSheet(ColdChainExpiryAlertBottomSheet.createInstance(title, description, true))
    }

    /**
     * The trip screen runs the expiry timer: the data goes to it under the cold chain request key.
     */
    override fun startColdChainTimer(
        isTaskAvailable: Boolean,
        tripId: String,
        orderIds: Array<String>,
        timeUntil: Long,
        reasonCode: String?
    ) {
        // The bundle keys must match whatever listens under COLD_CHAIN_DATA_REQUEST_KEY; orderIds
        // goes in as a string array, and reasonCode may be null.
        setFragmentResult(
            COLD_CHAIN_DATA_REQUEST_KEY,
            bundleOf(
                "isTaskAvailable" to isTaskAvailable,
                "tripId" to tripId,
                "orderIds" to orderIds,
                "timeUntil" to timeUntil,
                "reasonCode" to reasonCode
            )
        )
    }

    override fun driverAwayFromLocation(
        trip: Trip,
        location: Location,
        source: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task?
    ) {
        // Unlike the fraud warning sheet, this one also receives the analytics manager and the
        // trip.
        showBottomSheet(
            DriverNotAtLocationBottomSheet.createInstance(trip, task, location, source, validationSource),
            tripAnalyticsManager,
            trip
        )
    }

    override fun showFraudWarningConfirmationBottomSheet(
        trip: Trip,
        location: Location,
        source: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task?
    ) {
        showBottomSheet(FraudWarningBottomSheet.createInstance(trip, task, location, source, validationSource))
    }

    override fun progressBarVisibility(show: Boolean) {
        if (show) {
            binding.includedProgressBar.loadingProgressBar.visible()
        } else {
            binding.includedProgressBar.loadingProgressBar.gone()
        }
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    override fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType,
        sourceScreen: SourceScreen
    ) {
        showBottomSheet(ContactCustomerBottomSheet.createInstance(contactInfo, tripType, sourceScreen))
    }

    override fun showOrderLineDetails(task: Task, showOrderlineWarning: Boolean) {
        // Does nothing when the fragment has no activity. The order label falls back to the order
        // id when there is no package identifier, and no activity starts if createInstance returns
        // null.
        baseActivity?.let { baseActivity ->
            OrderLineHostActivity.createInstance(
                baseActivity,
                task.id,
                task.packageIdentifier ?: task.orderId,
                task.itemCount,
                task.dropOffEtaFormatted(baseActivity),
                showOrderlineWarning
            )?.let { intent -> startActivity(intent) }
        }
    }

    override fun navigateToShuffleOrdersScreen(trip: Trip) {
        // Handled by the trip flow listener, like goToDeliveryDetails; nothing happens without
        // one.
        listener?.navigateToShuffleOrderFragment(trip)
    }

    // The shuffle action sits on the order in progress, which shows it from its own flag.
    override fun setupShuffleButton() {}

    /**
     * Empty for the same reason: the order in progress row controls its own shuffle action.
     */
    override fun hideShuffleButton() {}

    override fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String) {
        showBottomSheet(AlcoholLicenseBottomSheet.createInstance(storeName, alcoholLicense))
    }

    override fun showMockLocationDetectedBottomSheet() {
        // Receives the analytics manager but no trip, unlike the not-at-location sheet.
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance(), tripAnalyticsManager)
    }

    companion object {
        /**
         * The request key for the cold chain fragment result; the listening side must use the same
         * string.
         */
        private const val COLD_CHAIN_DATA_REQUEST_KEY = "coldChainDataRequestKey"

        /**
         * No arguments are set; everything shown comes through the presenter once it is attached.
         */
        fun getInstance() = DeliveryProgressFragment()
    }
}
