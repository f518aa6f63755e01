/*
 * Builds the pre-trip details screen for either a chained trip or a regular trip, choosing the
 * model at each branch from isChainingEnabled. The caller must set isChainingEnabled and
 * initialise the matching lateinit model (chainTripDetailLite or trip, plus driver for regular
 * drop-offs) before most methods run, or Kotlin throws UninitializedPropertyAccessException.
 * prepareTripDetailsItemList turns stops or tasks into flexible-adapter items through the two
 * mappers. The items push clicks into presenter-owned PublishSubjects. Bottom-sheet state, the
 * help dialog, the reject action and the cancellation text are all derived from the same flags and
 * model.
 */
package com.miroro.sparkdriver.features.trips.tripDetails

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsDropOffViewUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsShopperViewUIModel
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.StopLite
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.ShoppingTask
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.extensions.hasStoreAlcoholLicense
import com.miroro.sparkdriver.extensions.isCustomerPickUp
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isPickup
import com.miroro.sparkdriver.extensions.isStoreShopper
import com.miroro.sparkdriver.extensions.storeAlcoholLicense
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor
import com.miroro.sparkdriver.features.trips.orderToPickup.view.PickReadyStatusListItem
import com.miroro.sparkdriver.features.trips.tripDetails.home.ITripDetailsBaseView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsDropOffView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.features.trips.ui.TripDetailsPickUpView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsShoppingView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Open and generic over the view type so subclasses can reuse this list building and button logic;
 * every view call is null-safe, so calls made while no view is attached do nothing.
 */
open class BaseTripDetailsPresenter<T : ITripDetailsBaseView>(
    val featureFlagProvider: FeatureFlagProvider,
    val tripAnalyticsManager: TripAnalyticsManager,
    val tripDetailsListMapper: TripDetailsListMapper,
    val tripDetailsChainingMapper: TripDetailsChainingMapper,
    val resourceWrapper: TripDetailsResourceWrapper,
    val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    open val pushNotificationInteractor: PushNotificationInteractor,
    val commsManager: CommsManager
) : BasePresenter<T>(pushNotificationInteractor) {

    /**
     * Only read when isChainingEnabled is false; driver is read only while building regular
     * drop-off items.
     */
    lateinit var trip: Trip
    lateinit var driver: Driver
    /**
     * Only read when isChainingEnabled is true; stops are expected in display order, because the
     * last one drives both isLastItem and the customer-pickup check.
     */
    lateinit var chainTripDetailLite: ChainTripDetailLite

    var isChainingEnabled = false
    var anyTripInProgress = false
    var isViewOnly = false
    var canStartTrip = false

    /**
     * Handed to each PickReadyStatusListItem, so item clicks arrive here as Int values for
     * subscribers to handle.
     */
    val itemClickObserver: Subject<Int> = PublishSubject.create<Int>()
    /**
     * One subject shared by every drop-off item in both modes, so all label clicks arrive on a
     * single stream.
     */
    val itemsLabelClickObserver: PublishSubject<ItemClickData> = PublishSubject.create<ItemClickData>()

    /**
     * Each read of this getter creates and subscribes a fresh subject, so callers read it once and
     * share the result. It is always null for chained trips, and the check short-circuits before
     * touching trip.
     */
    val alcoholLicenseInfoObserver: PublishSubject<Unit>?
        get() = if (!isChainingEnabled && trip.hasStoreAlcoholLicense) {
            setupAlcoholLicenseInfoObserver(trip.storeAlcoholLicense)
        } else null

    /**
     * Guards lateinit access for the current mode, e.g. chaining enabled with only trip set gives
     * false.
     */
    fun isSafeToUseTrip(): Boolean {
        return (isChainingEnabled && isChainTripLiteInitialized()) || (!isChainingEnabled && this::trip.isInitialized)
    }

    /**
     * Returns false when there are no stops.
     */
    private fun isCustomerPickupStop() = chainTripDetailLite.stops.lastOrNull()?.isCustomerPickUp() ?: false

    fun isChainTripLiteInitialized() = this::chainTripDetailLite.isInitialized

    /**
     * Chained trips always ask for the not-started variant; regular trips pass whether the trip
     * has started.
     */
    val cancelledTripMessage: String
        get() = if (isChainingEnabled) {
            prepPickupCancellationResourceWrapper.getTripCancelledMessage(false)
        } else {
            prepPickupCancellationResourceWrapper.getTripCancelledMessage(trip.hasStarted())
        }

    fun getCurrentTripId() = if (isChainingEnabled) {
        chainTripDetailLite.tripId
    } else {
        trip.tripId
    }

    /**
     * Regular trips have no offer price here, so they report 0.0.
     */
    private fun getTotalPriceValue(): Double = if (isChainingEnabled) chainTripDetailLite.offerPrice.totalPrice.value else 0.0

    fun onHelpClicked() {
        // Without an initialised model the dialog is shown without trip data, which avoids reading
        // an unset lateinit field.
        if (isSafeToUseTrip()) {
            view?.showHelpDialog(getCurrentTripId(), getRejectActionType(), getTotalPriceValue())
        } else {
            view?.showHelpDialog()
        }
    }

    /**
     * Only a chained trip whose last stop is a customer pickup gets the return variant; every
     * regular trip gets the plain drop variant.
     */
    fun getRejectActionType(): RejectActionType {
        return if (isChainingEnabled && isCustomerPickupStop()) {
            RejectActionType.BEFORE_TRIP_START_DROP_RETURN
        } else {
            RejectActionType.BEFORE_TRIP_START_DROP
        }
    }

    fun getCurrentTripDisplayTripId(): String {
        return if (isChainingEnabled) {
            chainTripDetailLite.tripMetaData.displayId
        } else {
            trip.displayTripId
        }
    }

    /**
     * Branch order sets priority: view-only beats everything, then an in-progress trip (Continue
     * if this trip may start, otherwise a warning), then a disabled or enabled start layout. The
     * parameter shadows the field of the same name, which is not read here.
     */
    fun setupStartTripButton(anyTripInProgress: Boolean) {
        when {
            isViewOnly -> {
                view?.hideTripDetailsBottomSheetView()
                view?.hideHelpMenu()
            }
            anyTripInProgress && canStartTrip -> {
                view?.showContinueTrip()
            }
            anyTripInProgress -> {
                view?.showAnotherTripInProgress()
            }
            !canStartTrip -> {
                view?.showStartTripLayout()
                view?.disableStartTripLayout()
            }
            else -> {
                view?.showStartTripLayout()
            }
        }
    }

    fun prepareTripDetailsItemList(): List<AbstractFlexibleItem<*>> {
        return if (isChainingEnabled) {
            getChainingTripDetailsItemList()
        } else {
            getRegularTripDetailsItemList()
        }
    }

    /**
     * No stops yields an empty list rather than a failure on the last-index calculation.
     */
    private fun getChainingTripDetailsItemList(): List<AbstractFlexibleItem<*>> {
        if (chainTripDetailLite.stops.isEmpty()) {
            return emptyList()
        }
        // With 3 stops lastIndex is 2, so only the third item gets isLastItem = true.
        val lastIndex = chainTripDetailLite.stops.size - 1
        return chainTripDetailLite.stops.mapIndexed { index, stop -> getChainingTripDetailsPickupView(stop, index == lastIndex) }
    }

    /**
     * Item order is pick status (optional), pickup, shopping tasks, then drop-offs.
     */
    private fun getRegularTripDetailsItemList(): List<AbstractFlexibleItem<*>> {
        return mutableListOf<AbstractFlexibleItem<*>>().apply {
            addPickStatus(this)
            add(TripDetailsPickUpView(tripDetailsListMapper.getTripDetailPickupUiModel(trip)))
            addShoppingTasks(this)
            addDeliveryTasks(this)
        }
    }

    private fun addPickStatus(items: MutableList<AbstractFlexibleItem<*>>) {
        // The pick status row appears only for non-picker trips with pick-ready status not
        // DISABLED, no shopping tasks and picking turned off.
        if (!trip.isPickerFlow() && trip.tripPickReadyStatus != TripPickReadyStatus.DISABLED &&
            trip.shoppingTasks.isEmpty() && !featureFlagProvider.isPickingEnabled) {
            // adding pick ready status view for trips without picker flow
            items.add(PickReadyStatusListItem(trip, itemClickObserver))
        }
    }

    private fun addShoppingTasks(items: MutableList<AbstractFlexibleItem<*>>) {
        trip.shoppingTasks?.forEach { shoppingTask ->
            items.add(TripDetailsShoppingView(getShoppingModel(shoppingTask)))
        }
    }

    private fun addDeliveryTasks(items: MutableList<AbstractFlexibleItem<*>>) {
        // Drop-offs are shown by ascending dropNumber, whatever order deliveryTasks holds.
        val sortedTasks = trip.deliveryTasks.sortedBy { it.dropNumber }
        // one shared observer for all drop-off items
        val alcoholLicenseInfoObserver = this.alcoholLicenseInfoObserver
        // The index into the sorted list, not dropNumber, decides the connecting line.
        sortedTasks.forEachIndexed { taskNumber, task ->
            val lineType = setVerticalLineType(task, taskNumber, sortedTasks.size)

            items.add(TripDetailsDropOffView(getDropOffModel(
                trip = trip,
                task = task,
                lineType = lineType,
                itemsLabelClickObserver = itemsLabelClickObserver,
                alcoholLicenseInfoClickObserver = alcoholLicenseInfoObserver,
                featureFlagModel = getFeatureFlagModel(featureFlagProvider),
                orderIdLabelEnabled = driver.isContractedFleet)))
        }
    }

    private fun getShoppingModel(shoppingTask: ShoppingTask): TripDetailsShopperViewUIModel {
        // Shopping rows always use a solid line and are anchored to the trip's deliveryStartPoint.
        return tripDetailsListMapper.getTripDetailsShoppingViewUIModel(shoppingTask, trip.deliveryStartPoint, TripDetailsLineType.SOLID)
    }

    private fun getDropOffModel(
        trip: Trip,
        task: Task,
        lineType: TripDetailsLineType,
        itemsLabelClickObserver: PublishSubject<ItemClickData>,
        alcoholLicenseInfoClickObserver: PublishSubject<Unit>? = null,
        featureFlagModel: FeatureFlagUIModel,
        orderIdLabelEnabled: Boolean
    ): TripDetailsDropOffViewUIModel {
        return tripDetailsListMapper.getTripDetailsDropOffViewUIModel(trip, task, lineType, orderIdLabelEnabled, itemsLabelClickObserver, alcoholLicenseInfoClickObserver, featureFlagModel)
    }

    /**
     * A stop shows as a shopper only if the trip metadata says it has a shopper; a store-shopper
     * stop without that flag falls through to the pickup and drop-off checks.
     */
    private fun getChainingTripDetailsPickupView(stop: StopLite, isLastItem: Boolean): AbstractFlexibleItem<*> {
        return when {
            chainTripDetailLite.tripMetaData.hasShopper && stop.isStoreShopper() -> getShopperView(stop, isLastItem)
            stop.isPickup() -> getStopPickupView(stop, isLastItem)
            else -> getDropOffView(stop, isLastItem)
        }
    }

    private fun getShopperView(stop: StopLite, isLastItem: Boolean): AbstractFlexibleItem<*> {
        return TripDetailsShoppingView(
            uiModel = tripDetailsChainingMapper.getShoppingModel(stop, isLastItem)
        )
    }

    private fun getStopPickupView(stop: StopLite, isLastItem: Boolean): AbstractFlexibleItem<*> {
        // The ASAP flag comes from the trip schedule, not from the stop.
        val pickupModel = tripDetailsChainingMapper.getPickupModel(
            stop = stop,
            isAsap = chainTripDetailLite.schedule.isASAP,
            shouldShowAptTag = featureFlagProvider.isAptTagEnabled,
            isLastItem = isLastItem
        )
        return TripDetailsPickUpView(pickupModel)
    }

    private fun getDropOffView(stop: StopLite, isLastItem: Boolean): AbstractFlexibleItem<*> {
        // Reuses the shared label subject; the alcohol observer is null here because chaining is
        // enabled.
        val dropOffModel = tripDetailsChainingMapper.getDropOffModel(
            tripId = getCurrentTripId(),
            stop = stop,
            itemsLabelClickObserver = itemsLabelClickObserver,
            alcoholLicenseInfoClickObserver = alcoholLicenseInfoObserver,
            featureFlagModel = getFeatureFlagModel(featureFlagProvider),
            isLastItem = isLastItem
        )
        return TripDetailsDropOffView(uiModel = dropOffModel)
    }

    /**
     * Built fresh for each call. The bulky-item tag follows the billable-weight flag, and the
     * order-line flag is read from the presenter's own provider, not the argument.
     */
    private fun getFeatureFlagModel(featureFlags: FeatureFlagProvider): FeatureFlagUIModel {
        return FeatureFlagUIModel(
            shouldShowHeavyOrderTags = featureFlags.isHeavyOrderEnabled,
            isColdChainTagEnabled = featureFlags.isColdChainAwarenessEnabled,
            isAptTagEnabled = featureFlags.isAptTagEnabled,
            isBulkyItemTagEnabled = featureFlags.isBillableWeightEnabled,
            isOrderLineEnabled = featureFlagProvider.isOrderLinePreTripStartEnabled
        )
    }

    /**
     * The last drop-off never draws a line below it, and neither does a single drop-off. With 3
     * tasks, indexes 0 and 1 get a styled line and index 2 gets NONE.
     */
    private fun setVerticalLineType(task: Task, taskNumber: Int, pointListSize: Int): TripDetailsLineType {
        return if (pointListSize > 1 && taskNumber != pointListSize - 1) {
            pickLineStyle(task)
        } else {
            TripDetailsLineType.NONE
        }
    }

    /**
     * deliveryStatus is a string, so it is compared with the enum's name; a NOT_SET status gives a
     * dashed line and any other status a solid one.
     */
    private fun pickLineStyle(task: Task) =
        if (task.deliveryStatus == TaskStatusType.NOT_SET.name)
            TripDetailsLineType.DASHED
        else
            TripDetailsLineType.SOLID

    private fun setupAlcoholLicenseInfoObserver(storeAlcoholLicense: String?): PublishSubject<Unit> {
        // The subscription is made immediately and registered with autoDispose. trip is read when
        // a click arrives, not when the subject is created.
        return PublishSubject.create<Unit>().also {
            it.subscribe({
                val deliveryStartPoint = this.trip.deliveryStartPoint
                // A null licence is shown as an empty string.
                view?.showAlcoholLicenseInfo(deliveryStartPoint.storeName, storeAlcoholLicense.orEmpty())
            }, {
                logger.printErrorLog("BaseTripDetailsPresenter", it, "Error on alcoholLicenceInfoClickObserver")
            }, {
                /* Do nothing */
            }).autoDispose()
        }
    }

    fun sendCommsEvent(event: CommsEvent) {
        // Events are silently dropped while the third-party comms flag is off.
        if (featureFlagProvider.isThirdPartyCommsEnabled) {
            commsManager.sendEvent(event)
        }
    }
}
