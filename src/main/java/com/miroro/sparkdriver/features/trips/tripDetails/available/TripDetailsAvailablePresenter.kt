/*
 * Shows a trip offer to a driver before they accept or reject it, in one of two modes chosen by
 * the chaining feature flag. In plain mode, the AvailableOffer overload of initialize builds the
 * header, the list rows and the expiry countdown at once. In chaining mode, the ChainOfferModel
 * overload first fetches a ChainTripDetailLite, stores it, and only then builds the same layout
 * from its stops. Accept and reject follow the same flag to the plain or chain interactor: they
 * show progress and a success message, wait one second, then pass a result back to the view. Two
 * PublishSubjects carry item-label and disclaimer taps from list rows back here, and the lateinit
 * model matching the flag must be set by the matching initialize before other calls read it.
 */
package com.miroro.sparkdriver.features.trips.tripDetails.available

import android.location.Location
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsListMapper
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.chaining.tripLite.StopLite
import com.miroro.sparkdriver.data.model.common.OfferExpiredException
import com.miroro.sparkdriver.data.model.common.OfferTakenException
import com.miroro.sparkdriver.data.model.common.TripLiteNotYetSetException
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.ShoppingTask
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.getTimeRemaining
import com.miroro.sparkdriver.extensions.hasShopperTasks
import com.miroro.sparkdriver.extensions.hasStoreAlcoholLicense
import com.miroro.sparkdriver.extensions.isPickup
import com.miroro.sparkdriver.extensions.isShopperBatching
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.extensions.shouldDisplayTimer
import com.miroro.sparkdriver.extensions.storeAlcoholLicense
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor
import com.miroro.sparkdriver.features.trips.tripDetails.ItemClickData
import com.miroro.sparkdriver.features.trips.ui.TripDetailsDropOffView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.features.trips.ui.TripDetailsPickUpView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsShoppingView
import com.miroro.sparkdriver.ui.view.DisclaimerView
import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class TripDetailsAvailablePresenter(
    private val interactor: TripDetailsAvailableInteractor,
    private val chainAvailableOffersInteractor: ChainAvailableOffersInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val tripDetailsListMapper: TripDetailsListMapper,
    private val tripDetailsChainingMapper: TripDetailsChainingMapper,
    private val disclaimerMapper: DisclaimerMapper,
    private val sparkLinkManager: SparkLinkManager,
    private val commsManager: CommsManager,
    private val deviceUtil: DeviceUtil
) : LifecyclePresenter<ITripDetailsAvailableView>() {

    /**
     * Set by both initialize overloads; the plain header reads it, and the chaining fetch sends
     * its driverUserId.
     */
    lateinit var driver: Driver
    /**
     * Only the AvailableOffer overload sets this, so every plain-mode path needs that overload
     * called first; the accept error handler also marks it taken or expired.
     */
    lateinit var availableOffer: AvailableOffer
    /**
     * Only the ChainOfferModel overload sets this; its tripId, driverOfferId, expiry and express
     * flag feed the chaining fetch, accept, reject, countdown and result.
     */
    lateinit var chainOfferModel: ChainOfferModel
    /**
     * Null until the fetch succeeds or setChainTripDetailLite assigns it; while it is null,
     * chaining accept and reject report TripLiteNotYetSetException and the chaining list is empty.
     */
    private var chainTripDetailLite: ChainTripDetailLite? = null

    /**
     * One subject is handed to every drop-off row in both modes, so any row's label tap comes
     * through the single subscription made in setItemLabelClickListener.
     */
    private val itemsLabelClickObserver = io.reactivex.subjects.PublishSubject.create<ItemClickData>()

    /**
     * Handed to the disclaimer row's model; the subscription made in setupDisclaimerClickObserver
     * turns each emission into an in-app link.
     */
    private val disclaimerClickObserver = io.reactivex.subjects.PublishSubject.create<DisclaimerUiModel>()


    /**
     * Plain entry point: the layout is built synchronously from the given offer, with no network
     * fetch.
     */
    fun initialize(availableOffer: AvailableOffer, driver: Driver) {
        this.availableOffer = availableOffer
        this.driver = driver
        setupLayout()
    }

    /**
     * Chaining entry point: nothing is drawn until the fetch succeeds, and a failed fetch is only
     * logged, so the list stays unset.
     */
    fun initialize(chainOfferModel: ChainOfferModel, driver: Driver) {
        this.chainOfferModel = chainOfferModel
        this.driver = driver
        fetchTripDetails()
    }

    /**
     * The device check runs before any accept request; an unsafe result shows a warning and stops
     * there, and a failing check is only logged, with no message shown.
     */
    fun acceptOffer(currentLocation: Location?) {
        checkForUnsafeDevice()
            .applySchedulers()
            .subscribe(
                { isUnsafeDevice ->
                    if (isUnsafeDevice) {
                        view?.showUnsafeDeviceWarningBottomSheet()
                    } else {
                        goAcceptOffer(currentLocation)
                    }
                },
                {
                    logger.printErrorLog(TAG, it)
                }
            ).autoDispose()
    }

    /**
     * The flag is read at accept time, so the chaining or plain path is chosen on each tap.
     */
    private fun goAcceptOffer(currentLocation: Location?) {
        if (isChainingEnabled()) {
            acceptChainingOffer()
        } else {
            acceptAvailableOffer(currentLocation)
        }
    }

    /**
     * When the check flag is off, the && short-circuits: deviceUtil is never asked and the result
     * is false.
     */
    private fun checkForUnsafeDevice(): Single<Boolean> {
        return Single.fromCallable { isUnsafeDeviceCheckEnabled() && deviceUtil.isUnsafeDevice() }
    }

    /**
     * A null location goes to onAcceptOfferError as an IllegalStateException, which falls into its
     * generic branch, and the interactor is never called.
     */
    private fun acceptAvailableOffer(currentLocation: Location?) {
        if (currentLocation == null) {
            onAcceptOfferError(IllegalStateException("Current location not available - acceptAvailableOffer"))
            return
        }
        // The progress bar hides when the accept call finishes, before the delay; the one-second
        // timer then holds sendResultBackToOffer back until after the success message.
        interactor.acceptOffer(availableOffer, currentLocation)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .doOnSuccess { view?.showAcceptedOfferSuccessMessage() }
            .flatMapCompletable {
                // The timer is observed on schedulers.main, so the completion callback that
                // touches the view runs on that scheduler.
                Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(schedulers.main)
            }
            .subscribe(
                { view?.sendResultBackToOffer(availableOffer) },
                { exception -> onAcceptOfferError(exception) }
            ).autoDispose()
    }

    /**
     * The chain interactor emits through doOnNext, so the success message and the one-second wait
     * happen per emission, and completion fires only after the stream and every timer finish.
     */
    private fun acceptChainingOffer() {
        chainTripDetailLite?.let { tripDetailsAosModel ->
            val acceptChainOfferStream = chainAvailableOffersInteractor
                .acceptChainOffersFromOfferDetails(tripDetailsAosModel, chainOfferModel.driverOfferId)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .doOnNext { view?.showAcceptedOfferSuccessMessage() }
                .flatMapCompletable {
                    Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(schedulers.main)
                }

            acceptChainOfferStream.subscribe(
                {
                    // The OfferAccepted event goes out before the result is handed to the view,
                    // and only when third-party comms is enabled.
                    sendCommsEvent(CommsEvent.OfferAccepted)
                    sendResultToView(tripDetailsAosModel)
                },
                { onAcceptOfferErrorForChaining(it) }
            ).autoDispose()
        } ?: onAcceptOfferErrorForChaining(
            TripLiteNotYetSetException("chainTripDetailLit not set yet - acceptChainingOffer")
        )

    }

    /**
     * Every comms event in this presenter goes through this gate, so none is sent while the
     * third-party comms flag is off.
     */
    private fun sendCommsEvent(event: CommsEvent) {
        if (featureFlagProvider.isThirdPartyCommsEnabled) {
            commsManager.sendEvent(event)
        }
    }

    /**
     * The location is used only on the plain path; the chaining reject ignores it.
     */
    fun rejectOffer(currentLocation: Location?) {
        if (isChainingEnabled()) {
            rejectChainingOffer()
        } else {
            rejectAvailableOffer(currentLocation)
        }
    }

    /**
     * In chaining mode this does not reject directly: it opens the reject bottom sheet and hands
     * the location to the view's result listener. Plain mode rejects at once.
     */
    fun onCurrentLocationAccessForRejectOffer(currentLocation: Location?) {
        if (isChainingEnabled()) {
            view?.showRejectOfferBottomSheet()
            view?.listenForRejectedOfferResult(currentLocation)
        } else {
            rejectAvailableOffer(currentLocation)
        }
    }

    /**
     * Unlike accept, a missing location reports the reject error and logs directly, without
     * touching the offer's taken or expired flags.
     */
    private fun rejectAvailableOffer(currentLocation: Location?) {
        if (currentLocation == null) {
            view?.onRejectOfferError()
            LogMessagesUtil.printErrorLog(TAG, "Current location not available - rejectAvailableOffer")
            return
        }
        // Same shape as the plain accept pipeline: progress, success message, a one-second wait,
        // then the offer is passed back. Errors log the exception with its message.
        interactor.rejectOffer(availableOffer, currentLocation)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .doOnSuccess { view?.showRejectedOfferSuccessMessage() }
            .flatMapCompletable {
                Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(schedulers.main)
            }
            .subscribe(
                { view?.sendResultBackToOffer(availableOffer) },
                { exception ->
                    view?.onRejectOfferError()
                    LogMessagesUtil.printErrorLog(
                        TAG,
                        exception,
                        exception.message
                    )
                }
            ).autoDispose()
    }

    /**
     * Goes ahead only after the trip detail has loaded, although the request itself sends only
     * chainOfferModel's tripId and driverOfferId.
     */
    private fun rejectChainingOffer() {
        chainTripDetailLite?.let {
            val rejectChainOfferStream = chainAvailableOffersInteractor
                .rejectChainOffers(chainOfferModel.tripId, chainOfferModel.driverOfferId)
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .doOnNext { view?.showRejectedOfferSuccessMessage() }
                .flatMapCompletable {
                    Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(schedulers.main)
                }

            rejectChainOfferStream.subscribe(
                {
                    sendCommsEvent(CommsEvent.OfferRejected)
                    view?.sendResultBackOnRejectOffer()
                },
                { onRejectOfferErrorForChaining(it) }
            ).autoDispose()
        } ?: onRejectOfferErrorForChaining(
            TripLiteNotYetSetException("chainTripDetailLit not set yet - rejectChainingOffer.")
        )


    }
    /**
     * Copies the loaded metadata with only hasExpressDelivery replaced from chainOfferModel, then
     * sends it with the offer's start point and the shopper-batching result.
     */
    private fun sendResultToView(tripDetails: ChainTripDetailLite) {
        val isShopperBatched = tripDetails.isShopperBatching()

        val updatedTripMetaData = tripDetails.tripMetaData.copy(
            hasExpressDelivery = chainOfferModel.isExpressDelivery,
        )

        view?.sendResultBackToOffer(
            updatedTripMetaData,
            chainOfferModel.startPoint,
            isShopperBatched
        )
    }

    /**
     * Taken and expired errors set the matching flag on availableOffer before telling the view;
     * any other error, including the missing-location one, shows the generic accept error. Every
     * case is logged.
     */
    private fun onAcceptOfferError(exception: Throwable) {
        when (exception) {
            is OfferTakenException -> {
                availableOffer.isTakenAlready = true
                view?.onOfferAlreadyAcceptedByAnotherDriver()
            }
            is OfferExpiredException -> {
                availableOffer.isExpired = true
                view?.onOfferExpired()
            }
            else -> {
                view?.onAcceptOfferError()
            }
        }
        LogMessagesUtil.printErrorLog(
            TAG,
            exception
        )
    }

    /**
     * Mirrors onAcceptOfferError for chainOfferModel, except that expiry also sends an
     * OfferExpired comms event before the view is told.
     */
    private fun onAcceptOfferErrorForChaining(exception: Throwable) {
        when (exception) {
            is OfferTakenException -> {
                chainOfferModel.isTakenAlready = true
                view?.onOfferAlreadyAcceptedByAnotherDriver()
            }
            is OfferExpiredException -> {
                chainOfferModel.isExpired = true
                sendCommsEvent(CommsEvent.OfferExpired)
                view?.onOfferExpired()
            }
            else -> {
                view?.onAcceptOfferError()
            }
        }
        logger.printErrorLog(TAG, exception)
    }

    /**
     * Plain-mode setup order: header, other options, list rows, countdown, and only then the
     * label-tap subscription.
     */
    private fun setupLayout() {
        setupHeader()
        view?.setupOtherOptions()
        view?.showTripDetailsListView(prepareTripDetailsItemList())
        checkIfCanStartTimer()
        setItemLabelClickListener()
    }

    private fun setupHeader() {
        view?.setupHeader(availableOffer, driver)
    }

    private fun isUnsafeDeviceCheckEnabled() = featureFlagProvider.isUnsafeDeviceCheckEnabled

    /**
     * Read when the countdown completes, to decide whether expiry is still worth reporting.
     */
    private fun isOfferAvailable(): Boolean {
        return if (isChainingEnabled()) {
            chainOfferModel.isAvailable
        } else {
            availableOffer.isAvailable
        }
    }

    /**
     * Picks the row builder by the chaining flag at build time; the chaining builder returns an
     * empty list until the trip detail is stored.
     */
    private fun prepareTripDetailsItemList(): List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> {
        return if (isChainingEnabled()) {
            getChainingTripDetailsItemList()
        } else {
            prepareRegularTripDetailsItemList()
        }
    }

    /**
     * Row order is the pickup row, then shopping rows, then drop-off rows, and the optional
     * disclaimer last.
     */
    private fun prepareRegularTripDetailsItemList(): List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> {
        val itemList = mutableListOf<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>>()
        val model = tripDetailsListMapper.getTripDetailPickupUiModel(availableOffer.trip)
        val pickupViewObject = TripDetailsPickUpView(model)
        itemList.add(pickupViewObject)

        addShoppingTasks(itemList)
        addDeliveryTasks(itemList)
        addDisclaimerView(itemList)

        return itemList
    }

    /**
     * A null shoppingTasks adds no rows; every shopping row gets a SOLID connector line.
     */
    private fun addShoppingTasks(itemList: MutableList<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>>) {
        val shoppingTasks = availableOffer.trip.shoppingTasks
        if (shoppingTasks != null) {
            for (task in shoppingTasks) {
                val model = getShoppingModel(task, TripDetailsLineType.SOLID)
                val shoppingView = TripDetailsShoppingView(model)
                itemList.add(shoppingView)
            }
        }
    }

    /**
     * Tasks are sorted by id for a stable row order. One alcohol observer is created here and
     * shared by all rows of this build, and the flag model is rebuilt for each row.
     */
    private fun addDeliveryTasks(itemList: MutableList<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>>) {
        val deliveryTasks = availableOffer.trip.deliveryTasks.sortedBy {
            it.id
        }
        val alcoholLicenseInfoObserver = getAlcoholLicenseInfoObserver()
        var index = 0
        deliveryTasks.forEach { task ->
            val lineType = setVerticalLineType(index, deliveryTasks.size)
            val model = getDropOffModel(
                availableOffer.trip,
                task,
                lineType,
                itemsLabelClickObserver,
                alcoholLicenseInfoObserver,
                getFeatureFlagModel(featureFlagProvider)
            )
            itemList.add(TripDetailsDropOffView(model))
            index++
        }
    }

    /**
     * The disclaimer row is added only while the disclaimer flag is on, and always as the last
     * row.
     */
    private fun addDisclaimerView(itemList: MutableList<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>>) {
        if (featureFlagProvider.isDisclaimerEnabled) {
            itemList.add(getDisclaimerView())
        }
    }

    private fun getShoppingModel(
        shoppingTask: ShoppingTask,
        lineType: TripDetailsLineType
    ) = tripDetailsListMapper.getTripDetailsShoppingViewUIModel(
        shoppingTask,
        availableOffer.trip.deliveryStartPoint,
        lineType
    )

    /**
     * Each tag flag is read fresh from the provider; the bulky-item tag follows the
     * billable-weight flag.
     */
    private fun getFeatureFlagModel(featureFlagProvider: FeatureFlagProvider): FeatureFlagUIModel {
        return FeatureFlagUIModel(
            shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
            isColdChainTagEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
            isAptTagEnabled = featureFlagProvider.isAptTagEnabled,
            isBulkyItemTagEnabled = featureFlagProvider.isBillableWeightEnabled,
            isOrderLineEnabled = featureFlagProvider.isOrderLineAvailableOffersEnabled
        )
    }

    /**
     * Gives every row but the last a SOLID line when there is more than one task. With 4 tasks,
     * indexes 0 to 2 get SOLID and index 3 gets NONE; a single task gets NONE.
     */
    private fun setVerticalLineType(index: Int, deliveryTaskSize: Int): TripDetailsLineType {
        return if (deliveryTaskSize > 1 && index != deliveryTaskSize - 1) {
            TripDetailsLineType.SOLID
        } else {
            TripDetailsLineType.NONE
        }
    }

    /**
     * orderIdLabelEnabled defaults to false, and the only caller in this class never passes it, so
     * drop-off rows built here always have it off.
     */
    private fun getDropOffModel(
        trip: Trip,
        task: Task,
        lineType: TripDetailsLineType,
        itemsLabelClickObserver: io.reactivex.subjects.PublishSubject<ItemClickData>,
        alcoholLicenseInfoClickObserver: io.reactivex.subjects.PublishSubject<Unit>? = null,
        featureFlagUIModel: FeatureFlagUIModel,
        orderIdLabelEnabled: Boolean = false
    ) = tripDetailsListMapper.getTripDetailsDropOffViewUIModel(
        trip,
        task,
        lineType,
        orderIdLabelEnabled,
        itemsLabelClickObserver,
        alcoholLicenseInfoClickObserver,
        featureFlagUIModel
    )

    /**
     * The flag is read per tap: plain mode looks up only the first task id in the click, while
     * chaining uses the whole ItemClickData.
     */
    private fun setItemLabelClickListener() {
        itemsLabelClickObserver.subscribe(
            {
                if (isChainingEnabled()) {
                    onItemsLabelClickedForChaining(it)
                } else {
                    onItemsLabelClicked(it.taskIds.first())
                }
            },
            {
                logger.printErrorLog(TAG, it, "Something went wrong")
            }
        ).autoDispose()
    }

    /**
     * Returns null whenever chaining is on or the trip has no store alcohol licence, so those
     * drop-off rows get no licence observer.
     */
    fun getAlcoholLicenseInfoObserver(): io.reactivex.subjects.PublishSubject<Unit>? {
        return if (!isChainingEnabled() && availableOffer.trip.hasStoreAlcoholLicense) {
            setupAlcoholLicenseInfoObserver(availableOffer.trip.storeAlcoholLicense)
        } else {
            null
        }
    }

    /**
     * Each call creates a new subject with its own subscription. A tap shows the delivery start
     * point's store name with the licence number, and a null number becomes an empty string.
     */
    private fun setupAlcoholLicenseInfoObserver(alcoholLicenseNo: String?): io.reactivex.subjects.PublishSubject<Unit> {
        val observer = io.reactivex.subjects.PublishSubject.create<Unit>()
        observer.subscribe(
            {
                val deliveryStartPoint = availableOffer.trip.deliveryStartPoint
                view?.let {
                    it.showAlcoholLicenseInfo(deliveryStartPoint.storeName, alcoholLicenseNo.orEmpty())
                }
            },
            {
                // No-op
            }
        ).autoDispose()
        return observer
    }

    /**
     * An id with no matching delivery task is only logged. A match opens the order-line details
     * and records the analytics tap for the available-offers screen.
     */
    private fun onItemsLabelClicked(taskId: String) {
        val task = getTask(taskId)
        if (task != null) {
            view?.let {
                it.showOrderLineDetails(task)
            }
            tripAnalyticsManager.orderLineItemsTapped(task.orderId, OpenScreen.AVAILABLE_OFFERS_SCREEN)
            logger.printLog(TAG, "taskId: $taskId")
        } else {
            logger.printLog(TAG, "cannot find task from taskId: $taskId")
        }
    }

    /**
     * If several delivery tasks share an id, the first in trip order wins.
     */
    private fun getTask(taskId: String): Task? {
        return availableOffer.trip.deliveryTasks.firstOrNull { it.id == taskId }
    }

    /**
     * No countdown starts for zero or negative remaining time, so neither the expiry callback nor
     * the progress maximum is set in that case.
     */
    private fun checkIfCanStartTimer() {
        val timeRemaining = getRemainingTime()
        if (timeRemaining > 0) {
            setupTimer(timeRemaining)
        }
    }

    /**
     * Takes the expiry from whichever model matches the chaining flag.
     */
    private fun getRemainingTime(): Long {
        return if (isChainingEnabled()) {
            chainOfferModel.expiry.getTimeRemaining()
        } else {
            availableOffer.expiryTime.getTimeRemaining()
        }
    }

    /**
     * intervalRange emits 1 through timeRemaining, one per second with no initial delay, and the
     * map turns them into remaining seconds: 5 yields 4, 3, 2, 1, 0. The accept button's progress
     * maximum is set only when the timer is shown, but the view gets updateExpiryTime on every
     * tick either way.
     */
    private fun setupTimer(timeRemaining: Long) {
        Observable.intervalRange(1L, timeRemaining, 0L, 1L, TimeUnit.SECONDS, Schedulers.io())
            .map { timeRemaining - it }
            .applySchedulers()
            .doOnSubscribe {
                if (getDisplayTimeVisibility()) {
                    view?.setMaxProgressForAcceptButton(timeRemaining)
                }
            }
            .subscribe(
                { timeLeft ->
                    view?.updateExpiryTime(timeLeft)
                },
                {
                    // No-op
                },
                {
                    // Expiry is reported only if isOfferAvailable still returns true when the
                    // countdown completes, and the comms event goes out before the view is told.
                    if (isOfferAvailable()) {
                        sendCommsEvent(CommsEvent.OfferExpired)
                        view?.onOfferExpired()
                    }
                }
            ).autoDispose()
    }

    /**
     * Fetches the chaining trip details and updates the progress bar to indicate when the data
     * has finished loading.
     */
    private fun fetchTripDetails() {
        // Needs chainOfferModel and driver already set, which the chaining initialize does just
        // before calling this; the progress bar covers the request.
        val startStream = interactor
            .getAosTripDetailsLite(
                tripId = chainOfferModel.tripId,
                driverOfferId = chainOfferModel.driverOfferId,
                driverId = driver.driverUserId,
                pickUpTime = chainOfferModel.pickupTime,
            )
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }

        startStream.subscribe(
            { handleChainTripDetailsSuccess(it) },
            { handleChainTripDetailsError(it) }
        ).autoDispose()
    }

    /**
     * Only logs: the view is not told, and chainTripDetailLite stays null.
     */
    private fun handleChainTripDetailsError(t: Throwable) {
        logger.printErrorLog(
            TAG,
            t,
            "Failed to fetch trip details from AOS trip executor"
        )
    }

    /**
     * The field must be stored before the layout is built, because the list builder reads the
     * field rather than this parameter.
     */
    private fun handleChainTripDetailsSuccess(tripItem: ChainTripDetailLite) {
        chainTripDetailLite = tripItem
        setupChainingLayout(tripItem)
    }

    /**
     * The flag is read on every call and never cached, so each mode check reflects the provider at
     * that moment.
     */
    private fun isChainingEnabled() = featureFlagProvider.isChainingTripModelEnabled

    /**
     * Handles setting up the view to show the chaining trip details.
     */
    private fun setupChainingLayout(chainTripDetailLite: ChainTripDetailLite) {
        // Setup top panel
        setupChainingHeader(chainTripDetailLite)

        view?.setupOtherOptions()

        // Set data
        view?.showTripDetailsListView(prepareTripDetailsItemList())

        // Setup timer
        checkIfCanStartTimer()

        setItemLabelClickListener()
    }

    /**
     * The header gets the whole trip detail together with the title the chaining mapper derives
     * from it.
     */
    private fun setupChainingHeader(chainTripDetailLite: ChainTripDetailLite) {
        view?.setupHeaderForChaining(
            chainTripDetailLite,
            tripDetailsChainingMapper.getTitle(chainTripDetailLite)
        )
    }

    /**
     * itemCount holds the last index, so only the final stop is marked last; with 3 stops, index 2
     * gets true.
     */
    private fun getChainingTripDetailsItemList(): List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*>> {
        val tripDetailsModel = chainTripDetailLite ?: return emptyList()

        if (tripDetailsModel.stops.isEmpty()) {
            return emptyList()

        } else {
            val itemCount = tripDetailsModel.stops.lastIndex

            // Return a list of shopper, pick up or drop off items.
            return tripDetailsModel.stops.mapIndexed { index, stop ->
                getChainingTripDetailsPickupView(stop, index == itemCount, tripDetailsModel)
            }
        }
    }

    /**
     * Order matters: a store pickup stop with shopper tasks on a trip that has a shopper becomes a
     * shopping row before the plain pickup check. Any stop that is not a pickup becomes a drop-off
     * row.
     */
    private fun getChainingTripDetailsPickupView(
        stop: StopLite,
        isLastItem: Boolean,
        chainTripDetailLite: ChainTripDetailLite,
    ): eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*> = when {
        chainTripDetailLite.tripMetaData.hasShopper && stop.hasShopperTasks() &&
                stop.isStorePickUp() -> {
            getShopperView(stop, isLastItem)
        }

        stop.isPickup() -> {
            getStopPickupView(stop, isLastItem, chainTripDetailLite)
        }

        else -> {
            getDropOffView(stop, isLastItem)
        }
    }

    private fun getShopperView(stop: StopLite, isLastItem: Boolean): eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*> {
        val model = tripDetailsChainingMapper.getShoppingModel(stop, isLastItem)
        return TripDetailsShoppingView(model)
    }

    /**
     * ASAP comes from the trip schedule, and the APT tag follows its flag at build time.
     */
    private fun getStopPickupView(
        stop: StopLite,
        isLastItem: Boolean,
        chainTripDetailLite: ChainTripDetailLite,
    ): eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*> = TripDetailsPickUpView(
        tripDetailsChainingMapper.getPickupModel(
            stop,
            chainTripDetailLite.schedule.isASAP,
            shouldShowAptTag = featureFlagProvider.isAptTagEnabled,
            isLastItem =  isLastItem
        )
    )

    /**
     * Reached only from the chaining list, where getAlcoholLicenseInfoObserver returns null while
     * the flag stays on; label taps still go to the shared subject.
     */
    private fun getDropOffView(stop: StopLite, isLastItem: Boolean): eu.davidea.flexibleadapter.items.AbstractFlexibleItem<*> {
        val model = tripDetailsChainingMapper.getDropOffModel(
            chainOfferModel.tripId,
            stop,
            itemsLabelClickObserver,
            getAlcoholLicenseInfoObserver(),
            getFeatureFlagModel(featureFlagProvider),
            isLastItem
        )
        return TripDetailsDropOffView(model)
    }

    /**
     * Builds the order-lines model from the click's trip id, task ids and request identifiers,
     * plus item and unit totals summed over the loaded task details.
     */
    private fun onItemsLabelClickedForChaining(itemData: ItemClickData) {
        val tasksIds = itemData.taskIds
        val requestIdentifiers = itemData.requestIdentifiers

        val result = getTotalItemAndQtyCount(itemData)

        val uiModelData = OrderLinesUiModel(
            tripId = itemData.tripId,
            taskIds = tasksIds,
            itemCount = result.first,
            qtyCount = result.second,
            requestIdentifiers = requestIdentifiers
        )

        view?.showOrderLineDetails(uiModelData)
    }

    /**
     * Task ids go into a HashSet, so a duplicate id counts once, and ids with no loaded detail add
     * nothing. With no trip detail the result is (0, 0). Example: tasks a with 2 items and 5 units
     * and b with 1 item and 3 units give (3, 8).
     */
    private fun getTotalItemAndQtyCount(itemData: ItemClickData): Pair<Int, Int> {
        var numOfTotalItems = 0
        var numOfTotalQuantity = 0

        val taskIds = itemData.taskIds.toHashSet()
        chainTripDetailLite?.tasksDetailsList?.forEach {
            if (taskIds.contains(it.taskId)) {
                numOfTotalItems += it.itemCount
                numOfTotalQuantity += it.unitCount
            }
        }

        return Pair(numOfTotalItems, numOfTotalQuantity)
    }

    // region setter/getter
    fun getChainTripDetailLite(): ChainTripDetailLite? {
        return chainTripDetailLite
    }

    /**
     * Replacing the stored detail changes what the chaining accept, reject, list and totals read
     * next, without rebuilding the layout.
     */
    fun setChainTripDetailLite(chainTripDetailLite: ChainTripDetailLite?) {
        this.chainTripDetailLite = chainTripDetailLite
    }

    /**
     * Subscribes the disclaimer subject again each time a disclaimer row is built, then passes
     * that same subject into the row model with extra padding.
     */
    private fun getDisclaimerView(): DisclaimerView {
        setupDisclaimerClickObserver()
        val model = disclaimerMapper.getDisclaimerUiModel(
            disclaimerClickObserver = disclaimerClickObserver,
            extraPadding = true
        )
        return DisclaimerView(model)
    }

    /**
     * Logs, then shows the generic reject error; no offer flags are changed.
     */
    private fun onRejectOfferErrorForChaining(exception: Throwable) {
        logger.printErrorLog(TAG, exception)
        view?.onRejectOfferError()
    }

    /**
     * Exposes the shared subject, so emissions from other holders go through the same subscription
     * as the list rows' taps.
     */
    fun getItemsLabelClickObserver() = itemsLabelClickObserver

    fun getDisclaimerClickObserver(): io.reactivex.subjects.PublishSubject<DisclaimerUiModel> = disclaimerClickObserver

    /**
     * Opens each tapped disclaimer's title and URL in-app; errors are only logged.
     */
    private fun setupDisclaimerClickObserver() {
        disclaimerClickObserver.subscribe(
            {
                sparkLinkManager.openInAppLink(title = it.title, url = it.url)
            },
            {
                logger.printErrorLog(TAG, it, "Error on disclaimerClickObserver")
            }
        ).autoDispose()
    }

    /**
     * Chooses whose shouldDisplayTimer decides whether the accept button's progress maximum is
     * set.
     */
    private fun getDisplayTimeVisibility(): Boolean {
        return if (isChainingEnabled()) {
            chainOfferModel.shouldDisplayTimer
        } else {
            availableOffer.shouldDisplayTimer
        }
    }

    /**
     * The log tag used by every log call in this presenter.
     */
    companion object {
        private const val TAG = "TripDetailsAvailablePresenter"
    }
}
