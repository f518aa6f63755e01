/*
 * Runs the available-offers screen. It loads the driver, then the offers, turns them into list
 * items, and handles accept, reject and detail actions for them through one of two flows picked by
 * the chaining feature flag. Cards built by the mappers push taps into shared PublishSubjects. The
 * handlers subscribed in initialize look each tapped offer up by id in availableOfferList or
 * availableChainOfferList, then ask the view for a location, which the location-taking execute
 * methods use for the interactor calls. Results and errors go back to the view, and comms events
 * are sent when a flag allows. initialize must run before cards emit, and refreshOffersData must
 * load the driver before trip details can open.
 */
package com.miroro.sparkdriver.features.offers.available

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import android.location.Location
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OfferNotificationSource
import com.miroro.sparkdriver.chaining.home.mapper.ChainOfferMapper
import com.miroro.sparkdriver.chaining.offer.AvailableOfferCardMapper
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.common.DriverReachesCapException
import com.miroro.sparkdriver.data.model.common.OfferExpiredException
import com.miroro.sparkdriver.data.model.common.OfferTakenException
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.addressType
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.containsPharmacy
import com.miroro.sparkdriver.extensions.hasPerishable
import com.miroro.sparkdriver.extensions.isExpressDelivery
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isShopperBatching
import com.miroro.sparkdriver.extensions.isXLOrder
import com.miroro.sparkdriver.extensions.tenantId
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferHeaderListItem
import com.miroro.sparkdriver.features.offers.ui.AvailableOfferItemList
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.util.DeviceUtil
import java.util.Date
import java.util.SortedMap
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Keeps state between calls: the offer last acted on, the two offer lists used for id lookups, the
 * loaded driver and two view flags. initialize fixes the tap handlers once from the chaining flag,
 * while fetchAvailableOffers and executeOfferRejection read that flag again on every call.
 */
class AvailableOffersPresenter internal constructor(
    private val interactor: AvailableOffersInteractor,
    private val chainInteractor: ChainAvailableOffersInteractor,
    private val tripAnalyticsManager: AvailableOffersAnalytics,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val driverInteractor: DriverInteractor,
    private val availableOfferCardMapper: AvailableOfferCardMapper,
    private val chainOfferMapper: ChainOfferMapper,
    private val commsManager: CommsManager,
    private val deviceUtil: DeviceUtil
) : LifecyclePresenter<IAvailableOffersView>() {

    /**
     * Handed to the card mappers together with the tap subjects below, and each Int it emits
     * reaches setupOfferExpiryEvent. PublishSubjects drop values emitted before a subscriber
     * exists, so initialize has to run before cards are shown.
     */
    private val offerExpiryTimeObserver = PublishSubject.create<Int>()
    /**
     * Accept and reject taps carry the offer id and list position. The handler set up by
     * initialize resolves the id against the loaded list of the active flow.
     */
    private val acceptOfferObserver = PublishSubject.create<ObjectAndPosition<String>>()
    private val rejectOfferObserver = PublishSubject.create<ObjectAndPosition<String>>()
    /**
     * Detail taps for the two flows use separate subjects, and initialize subscribes to only one
     * of them, depending on the chaining flag.
     */
    private val openTripDetailsObserver = PublishSubject.create<ObjectAndPosition<String>>()
    private val openChainTripDetailsObserver = PublishSubject.create<ObjectAndPosition<String>>()

    /**
     * The offer last passed to a non-chained accept or reject call.
     * executeOfferAcceptance(location) and executeOfferRejection(location) reuse it and do nothing
     * while it is null.
     */
    private var availableOffer: AvailableOffer? = null
    /**
     * The chained offer last passed to runOfferAcceptance or executeOfferRejectionForChaining. It
     * is only set once the device check has passed, and doOnNext in runOfferAcceptance marks it
     * accepted.
     */
    private var chainOffer: ChainOffer? = null
    /**
     * Set only by loadOfferDataIfDriverActivated. The detail paths check isInitialized and show an
     * error or skip, rather than read it unset.
     */
    private lateinit var driver: Driver
    /**
     * Flat list of every offer across all date groups, rebuilt by each prepareListItems call.
     */
    lateinit var availableOfferList: List<AvailableOffer>
    /**
     * Mirrors the last showProgressBar call, so shouldShowProgressBar can skip a second show
     * request.
     */
    private var progressBarVisible: Boolean = false
    /**
     * Starts empty, so lookups by tripId return null and the refresh check sees size 0 before the
     * first chained load. prepareChainListItems replaces it.
     */
    var availableChainOfferList: List<ChainOffer> = mutableListOf()
    /**
     * True while the screen was opened from a push. An empty result then shows the no-offer
     * snackbar once and clears the flag, so later empty loads fall back to the Spark Now check.
     */
    private var originatedFromPushInteraction: Boolean = false

    /**
     * Each call subscribes every handler again, so a second call makes each tap run twice. The
     * chaining flag is read once here to choose the detail handler, and again inside the accept
     * and reject setup methods.
     */
    fun initialize(originatedFromPushInteraction:Boolean) {
        this.originatedFromPushInteraction = originatedFromPushInteraction
        setupOfferExpiryEvent()
        setupOnOfferListSizeChangedEvent()
        setUpAcceptOfferEventBasedOnFlow()
        setupRejectOfferEventBasedOnFlow()
        if (isChainingEnabled()) {
            setupTripDetailEventForChaining()
        } else {
            setupOpenTripDetailEvent()
        }
    }

    /**
     * The driver is fetched first, and offers load only when that driver is active.
     */
    fun refreshOffersData() {
        loadOfferDataIfDriverActivated()
    }

    fun onOfferNotificationReceived(notificationEvent: String) {
        handleIncomingNotification(notificationEvent)
    }

    fun getOfferExpiryTimeObserver(): PublishSubject<Int> {
        return offerExpiryTimeObserver
    }

    /**
     * Origin values only reach chained loads; loadAvailableOffers ignores them.
     */
    fun onErrorRetryClicked() {
        fetchAvailableOffers(origin = OfferNotificationSource.MANUAL_OFFER.source)
    }

    fun onRefreshOfferClicked() {
        fetchAvailableOffers(origin=OfferNotificationSource.NEW_OFFER_NOTIFICATION.source)
    }

    /**
     * Passes refreshing=true, which only the non-chained interactor receives; the chained load
     * gets the origin instead, and neither shows the progress bar.
     */
    fun onSwipedToRefresh() {
        fetchAvailableOffers(showProgressBar = false, refreshing = true, origin = OfferNotificationSource.MANUAL_OFFER.source)
    }

    fun getAcceptOfferObserver(): PublishSubject<ObjectAndPosition<String>> = acceptOfferObserver

    fun getRejectOfferObserver(): PublishSubject<ObjectAndPosition<String>> = rejectOfferObserver

    fun executeOfferAcceptance(location: Location?) {
        availableOffer?.let { executeOfferAcceptance(it, location) }
    }

    /**
     * Stores the offer and shows the bar for the lifetime of the call. Success goes to
     * handleAcceptOfferSuccess; any error goes to acceptOfferError, which flags the offer or shows
     * a message.
     */
    fun executeOfferAcceptance(availableOffer: AvailableOffer, location: Location?) {
        this.availableOffer = availableOffer
        interactor.acceptOffer(availableOffer,location).applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .subscribe({
                handleAcceptOfferSuccess(availableOffer)
            }, {
                acceptOfferError(availableOffer, it,location)
            }).autoDispose()
    }

    /**
     * Chained acceptance sits behind a device check. A true result shows the warning sheet and
     * nothing is sent. An error from the check is only logged, so the offer is not accepted in
     * that case either.
     */
    fun executeOfferAcceptance(chainOffer: ChainOffer, location: Location?){
        checkForUnsafeDevice().applySchedulers()
            .subscribe({ isUnsafeDevice ->
                if (isUnsafeDevice)
                    getView()?.showUnsafeDeviceWarningBottomSheet()
                else
                    runOfferAcceptance(chainOffer,location)
            }, {
                getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, it)
            }).autoDispose()
    }

    /**
     * The field is set before subscribing because doOnNext reads this.chainOffer, not the
     * parameter, to mark the offer accepted before the success handler runs. Error paths never
     * mark it.
     */
    private fun runOfferAcceptance(chainOffer: ChainOffer, location: Location?) {
        this.chainOffer = chainOffer
        chainInteractor.acceptChainOffers(
            chainOffer
        ).applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .doOnNext { this.chainOffer?.acceptOffer() }
            .subscribe({
                handleAcceptChainOfferSuccess(chainOffer)
            }, {
                acceptOfferError(chainOffer, it,location)
            }).autoDispose()
    }

    /**
     * Chooses the flow from the flag at call time and uses the stored offer of that flow. Nothing
     * happens if that flow has no stored offer.
     */
    fun executeOfferRejection(location: Location?) {
        if (isChainingEnabled()) {
            chainOffer?.let { executeOfferRejectionForChaining(it,location)  }
        } else {
            availableOffer?.let { executeOfferRejection(it, location) }
        }
    }

    /**
     * A null response counts as a failure and goes to rejectOfferError, so the view never sees a
     * silent success.
     */
    fun executeOfferRejection(availableOffer: AvailableOffer, location: Location?) {
        this.availableOffer = availableOffer
        interactor.rejectOffer(availableOffer,location).applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .subscribe({ response ->
                response
                    ?.let { getView()?.onOfferRejectionSuccess() }
                    ?: rejectOfferError(IllegalArgumentException("Error on trying to accept an offer"), location)
            }, {
                rejectOfferError(it,location)
            }).autoDispose()
    }

    /**
     * Taken and expired errors mark the chained offer itself so the view can redraw that card, and
     * the expired case also sends the OfferExpired comms event. A cap error and any other
     * throwable show a message with the location passed back. Every case is logged after the view
     * update.
     */
    private fun acceptOfferError(chainOffer: ChainOffer, throwable: Throwable, location: Location?) {
        when (throwable) {
            is OfferTakenException -> {
                chainOffer.isTakenAlready = true
                getView()?.onChainOfferAlreadyAcceptedByAnotherDriver(chainOffer)
            }
            is OfferExpiredException -> {
                chainOffer.isExpired = true
                sendCommsEvent(CommsEvent.OfferExpired)
                getView()?.onChainOfferExpired(chainOffer)
            }
            is DriverReachesCapException ->
                getView()?.onOfferAcceptanceError(R.string.driver_has_been_reached_cap,location)
            else ->
                getView()?.onOfferAcceptanceError(R.string.error_try_again,location)
        }
        getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, throwable, "error occurred in acceptOfferError")
    }

    /**
     * Same mapping as the chained variant, except that no comms event is sent on expiry.
     */
    private fun acceptOfferError(availableOffer: AvailableOffer, throwable: Throwable, location: Location?) {
        when (throwable) {
            is OfferTakenException -> {
                availableOffer.isTakenAlready = true
                getView()?.onOfferAlreadyAcceptedByAnotherDriver(availableOffer)
            }
            is OfferExpiredException -> {
                availableOffer.isExpired = true
                getView()?.onOfferExpired(availableOffer)
            }
            is DriverReachesCapException ->
                getView()?.onOfferAcceptanceError(R.string.driver_has_been_reached_cap,location)
            else ->getView()?.onOfferAcceptanceError(R.string.error_try_again,location)
        }
        getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, throwable, "error occurred in acceptOfferError")
    }

    /**
     * Every rejection failure ends here with the generic retry message, including a null response.
     */
    private fun rejectOfferError(throwable: Throwable,location: Location?) {
        getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, throwable, "error occurred in rejectOfferError")
        getView()?.onOfferRejectionError(R.string.error_try_again,location)
    }


    /**
     * Events are dropped unless the third-party comms flag is on at the moment of sending.
     */
    private fun sendCommsEvent(event: CommsEvent) {
        if (featureFlagProvider.isThirdPartyCommsEnabled) {
            commsManager.sendEvent(event)
        }
    }
    /**
     * Returns null before the first non-chained list is built, or when no offer has that
     * tripExternalId, so taps on stale cards do nothing. With duplicate ids, the first match wins.
     */
    private fun getSelectedAvailableOffer(tripExternalId: String?): AvailableOffer? {
        if (!::availableOfferList.isInitialized) return null
        return availableOfferList.firstOrNull { it.trip.tripExternalId == tripExternalId }
    }

    /**
     * Matches on tripId rather than tripExternalId, and returns null when no loaded chained offer
     * has it.
     */
    fun getSelectedChainedOffer(tripId: String?): ChainOffer? {
        return availableChainOfferList.firstOrNull { it.trip.tripId == tripId }
    }

    fun getOpenTripDetailsObserver(): PublishSubject<ObjectAndPosition<String>> {
        return openTripDetailsObserver
    }

    fun getOpenChainTripDetailsObserver(): PublishSubject<ObjectAndPosition<String>> {
        return openChainTripDetailsObserver
    }

    /**
     * Every emission sends an OfferExpired comms event, when the flag allows, and forwards the
     * seconds value to the view.
     */
    private fun setupOfferExpiryEvent() {
        getOfferExpiryTimeObserver().applySchedulers()
            .subscribe({ seconds ->
                sendCommsEvent(CommsEvent.OfferExpired)
                getView()?.onOfferExpiryEvent(seconds)
            }, {
                getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, it, "error occurred in setupOfferExpiryEvent")
            }).autoDispose()
    }

    /**
     * Subscribes only if a view is attached when initialize runs; otherwise this presenter never
     * observes the list-size stream.
     */
    private fun setupOnOfferListSizeChangedEvent() {
        val view = getView() ?: return
        view.getOfferListSizeObserver()?.subscribe({
            getView()?.setupNoOfferView(it)
        }, {
            getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, it, "error occurred in setupOnOfferListSizeChangedEvent")
        })?.autoDispose()
    }

    /**
     * The lookup result drives both the details fetch and the analytics event, so an unknown id
     * triggers neither.
     */
    private fun setupOpenTripDetailEvent() {
        getOpenTripDetailsObserver().subscribe({
            getSelectedAvailableOffer(it.data)?.let { offer ->
                fetchOfferDetails(offer, it.position)
                tripAnalyticsManager.moreInfoTappedAvailableOffer(offer)
            }
        }, {
            getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, it, "error occurred in setupOpenTripDetailEvent")
        }).autoDispose()
    }

    /**
     * The true flag passed with the offer and position marks the location request as an accept;
     * the reject handler below passes false.
     */
    private fun setupAcceptOfferEventForNonChaining() {
        acceptOfferObserver
            .subscribe({
                getSelectedAvailableOffer(it.data)?.let { offer ->
                    getView()?.askForCurrentLocation(it.position,offer,true) }
            }, {
                getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, it, "error occurred in setupAcceptOfferEvent")
            })
            .autoDispose()
    }

    private fun setupRejectOfferEventForNonChaining() {
        rejectOfferObserver
            .subscribe({
                getSelectedAvailableOffer(it.data)?.let { offer ->
                    getView()?.askForCurrentLocation(it.position,offer,false) }
            }, {
                getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, it, "error occurred in setupRejectOfferEvent")
            })
            .autoDispose()
    }

    /**
     * Errors on this stream are logged with the class name only, without a message.
     */
    private fun setupAcceptOfferEventForChaining() {
        acceptOfferObserver
            .subscribe(
                {
                    getSelectedChainedOffer(it.data)?.let { chainOffer ->
                        getView()?.askForCurrentLocationForChaining(
                            it.position,
                            chainOffer,
                            true
                        )
                    }
                },
                { getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName, it) })
            .autoDispose()
    }

    private fun setupRejectOfferEventForChaining() {
        rejectOfferObserver
            .subscribe(
                {
                    getSelectedChainedOffer(it.data)?.let { chainOffer ->
                        getView()?.askForCurrentLocationForChaining(
                            it.position,
                            chainOffer,
                            false
                        )
                    }
                },
                {
                    getLogger().printErrorLog(
                        AvailableOffersPresenter::class.java.simpleName,
                        it,
                        "error occurred in setupRejectOfferEventForChaining"
                    )
                })
            .autoDispose()
    }

    /**
     * Unlike the other setup methods this one is public, so calling it outside initialize adds one
     * more subscriber.
     */
    fun setupTripDetailEventForChaining() {
        openChainTripDetailsObserver.subscribe({
            getSelectedChainedOffer(it.data)?.let { chainOffer -> openChainOfferDetails(chainOffer, it.position) }
        }, {
            getLogger().printErrorLog(
                AvailableOffersPresenter::class.java.simpleName,
                it,
                "error occurred in setupOpenChainTripDetailEvent"
            )
        }).autoDispose()
    }

    /**
     * The earnings-merge flag picks the endpoint. Both routes open the details through
     * handleOfferDetailsSuccess with the tapped position.
     */
    fun fetchOfferDetails(availableOffer: AvailableOffer, position: Int) {
        if (featureFlagProvider.aosDispatcherEarningAPIMerge) {
            fetchOfferDetailsAosDispatcherEarningAPI(availableOffer, position)
        } else {
            fetchOfferDetailsTripDetailsLiteAPI(availableOffer, position)
        }
    }

    private fun fetchOfferDetailsAosDispatcherEarningAPI(availableOffer: AvailableOffer, position: Int) {
        // Nothing to fetch until the driver has been loaded
        if (::driver.isInitialized) {
            // The loaded driver's user id goes with this request; the lite route below sends none.
            interactor.getAvailableOfferWithTripDetails(availableOffer, driver.driverUserId)
                .applySchedulers()
                .doOnSubscribe { showProgressBar(true) }
                .doFinally { showProgressBar(false) }
                .subscribe({
                    handleOfferDetailsSuccess(it, position)
                }, {
                    handleOfferDetailsSuccessFailure()
                })
                .autoDispose()
        }
    }

    /**
     * The request needs no driver, but handleOfferDetailsSuccess still refuses to open the details
     * without one.
     */
    private fun fetchOfferDetailsTripDetailsLiteAPI(availableOffer: AvailableOffer, position: Int) {
        interactor.getAvailableOfferWithTripDetails(availableOffer)
            .applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .subscribe({
                handleOfferDetailsSuccess(it, position)
            }, {
                handleOfferDetailsSuccessFailure()
            })
            .autoDispose()
    }

    /**
     * setupNoOfferView receives the number of date groups, not offers: two pickup dates with three
     * offers each give 2. On an empty map the list is hidden, and either the one-time push
     * snackbar or the Spark Now message may show.
     */
    private fun handleGetAvailableOfferSuccess(offersMap: SortedMap<Date, Collection<AvailableOffer>>) {
        getView()?.dismissErrorMessage()
        getView()?.setupNoOfferView(offersMap.size)
        if (offersMap.isEmpty()) {
            getView()?.hideOfferList()
            if (originatedFromPushInteraction){
                getView()?.showNoOfferSnackbar()
                originatedFromPushInteraction = false
            } else
                shouldShowSparkNowMessage()
        } else {
            getView()?.showAvailableOffers(prepareListItems(offersMap))
        }
    }

    /**
     * The display count is incremented only when the message is actually shown.
     */
    fun shouldShowSparkNowMessage() {
        if (boosterOfferInteractor.shouldShowSparkNowMessage()) {
            getView()?.showSparkNowMessage()
            boosterOfferInteractor.incrementSparkNowMessageDisplayCount()
        }
    }

    /**
     * Chained twin of handleGetAvailableOfferSuccess. Building the items also refreshes
     * availableChainOfferList through prepareChainListItems.
     */
    private fun handleGetAvailableChainOfferSuccess(offersMap: SortedMap<Date, Collection<ChainOffer>>) {
        getView()?.dismissErrorMessage()
        getView()?.setupNoOfferView(offersMap.size)
        if (offersMap.isEmpty()){
            getView()?.hideOfferList()
            if (originatedFromPushInteraction){
                getView()?.showNoOfferSnackbar()
                originatedFromPushInteraction = false
            } else
                shouldShowSparkNowMessage()
        } else
            getView()?.showAvailableOffers(prepareChainListItems(offersMap) )
    }

    /**
     * Notifies the view with the trip, then shows at most one acceptance bottom sheet.
     */
    private fun handleAcceptOfferSuccess(availableOffer: AvailableOffer): Unit? {
        getView()?.onOfferAcceptanceSuccess(availableOffer.trip)
        return handleOfferAcceptaneAlert(availableOffer)
    }

    /**
     * Sends OfferAccepted before the view update. The alert choice uses the trip metadata, the
     * start point and the shopper-batching check.
     */
    private fun handleAcceptChainOfferSuccess(chainOffer:ChainOffer): Unit? {
        sendCommsEvent(CommsEvent.OfferAccepted)
        getView()?.onChainOfferAcceptanceSuccess()
        return handleChainOfferAcceptanceAlert(chainOffer.trip.tripMetaData,
            chainOffer.trip.startPoint, chainOffer.trip.isShopperBatching())
    }

    private fun prepareListItems(offersMap: SortedMap<Date, Collection<AvailableOffer>>): List<IFlexible<*>> {
        val availableOfferItems = mutableListOf<IFlexible<*>>()
        // Holds the offers of every date group, and getSelectedAvailableOffer reads it.
        availableOfferList = offersMap.values.flatten()
        for ((key, value) in offersMap) {
            // If a key is null, no header is made, and that group's offers are left out of the
            // items while still being in availableOfferList.
            val headerData = key?.let { currentPickupDate ->
                AvailableOfferHeaderListItem(currentPickupDate.time)
            }
            value.forEach {
                headerData?.let {headerData->
                    val offerCardUiModel = availableOfferCardMapper.getUIModelForAvailableOfferCard(it,
                        getOfferTags(it.trip),offerExpiryTimeObserver,acceptOfferObserver, rejectOfferObserver,openTripDetailsObserver)
                    availableOfferItems.add(AvailableOfferItemList(headerData,
                        offerCardUiModel
                    ))
                }
            }
        }
        return availableOfferItems
    }

    private fun prepareChainListItems(offersMap: SortedMap<Date, Collection<ChainOffer>>): List<IFlexible<*>> {
        // The mapper returns a pair. The first part is the flat offer list used by
        // getSelectedChainedOffer and the refresh check; the second is the list items.
        val availableChainOfferItems = availableOfferCardMapper.getPrepareChainListItemsWithAvailableChainOffers(
            offersMap,
            offerExpiryTimeObserver,
            acceptOfferObserver,
            rejectOfferObserver,
            openChainTripDetailsObserver
        )
        availableChainOfferList = availableChainOfferItems.first
        return availableChainOfferItems.second
    }

    /**
     * Only the perishable tag is gated by a flag here; the heavy-order and apartment flags are
     * passed next to the raw values rather than applied. orderSize comes from the first delivery
     * task only, and is null when there are no tasks.
     */
    private fun getOfferTags(trip: Trip): TagsProvider {
        val hasAlcoholTag = trip.containsAlcohol()
        val hasPharmacyTag = trip.containsPharmacy()
        val hasPerishableItems = featureFlagProvider.isColdChainAwarenessEnabled && trip.hasPerishable()
        val isHeavyOrder = trip.weightCategory
        val isHeavyOrderEnabled = featureFlagProvider.isHeavyOrderEnabled
        val isExpressDelivery = trip.isExpressDelivery()
        val addressType = getAddressTypeOrNull(trip)
        val isAptTagEnabled = featureFlagProvider.isAptTagEnabled
        val orderSize = trip.deliveryTasks.firstOrNull()?.orderSize

        return TagsProvider(
            weightCategory = isHeavyOrder,
            isHeavyOrderEnabled = isHeavyOrderEnabled,
            addressType = addressType,
            isAptTagEnabled = isAptTagEnabled,
            isAlcoholTagEnabled = hasAlcoholTag,
            isPharmacyTagEnabled = hasPharmacyTag,
            isColdChainTagEnabled = hasPerishableItems,
            orderSize = orderSize,
            isExpressTagEnabled = isExpressDelivery
        )
    }

    /**
     * Finds the first delivery task typed APARTMENT and returns the address type from its customer
     * address attributes. The result is null when no task is an apartment or any link in that
     * chain is null.
     */
    private fun getAddressTypeOrNull(trip: Trip): AddressType? {
        return trip.deliveryTasks.firstOrNull { it.addressType == AddressType.APARTMENT }
            ?.customerInfo?.addressInfo?.attributes?.addressType
    }

    /**
     * The list is hidden and the error is shown whether or not a list was already on screen.
     */
    private fun loadOffersError(throwable: Throwable) {
        getLogger().printErrorLog(
            AvailableOffersPresenter::class.java.simpleName,
            throwable,
            "Error on retrieving available offers"
        )
        getView()?.hideOfferList()
        getView()?.setupNoOfferView()
        getView()?.showErrorMessage()
    }

    /**
     * Opens the offer returned by the details call, not the tapped one, with the loaded driver.
     * Without a driver, the fetch-details error is shown instead.
     */
    private fun handleOfferDetailsSuccess(incomingOffer: AvailableOffer, position: Int) {
        if (!::driver.isInitialized) {
            handleOfferDetailsSuccessFailure()
            return
        }
        getView()?.openTripDetail(
            incomingOffer,
            driver,
            position
        )
    }

    private fun handleOfferDetailsSuccessFailure(): Unit? =
        getView()?.showErrorMessageForFetchDetails()

    /**
     * Notification types are compared as exact strings. When the refresh view applies, nothing is
     * fetched and the view gets the current chained count. A refresh notification clears
     * originatedFromPushInteraction and loads without the bar, so an empty result cannot show the
     * push snackbar; a new-offers notification keeps that flag. Any other string is only logged.
     */
    private fun handleIncomingNotification(notificationEvent: String) {
        if (shouldShowOfferRefreshView(notificationEvent)) {
            getView()?.showOfferRefreshView(availableChainOfferList.size)
        } else {
            if (notificationEvent == "NotificationType.NOTIFICATION_NEW_OFFERS_EVENT") {
                fetchAvailableOffers(
                    origin = OfferNotificationSource.NEW_OFFER_NOTIFICATION.source
                )
            } else if (notificationEvent == "NotificationType.NOTIFICATION_REFRESH_OFFERS_EVENT") {
                originatedFromPushInteraction = false
                fetchAvailableOffers(
                    showProgressBar = false,
                    origin = OfferNotificationSource.REFRESH_OFFER_NOTIFICATION.source
                )
            } else {
                getLogger().printLog("AvailableOffersPresenter", "unknown Notification type")
            }
        }
    }

    // Only offer a manual refresh once more than 8 chained offers are listed
    private fun shouldShowOfferRefreshView(notificationEvent: String) =
        featureFlagProvider.isManualOfferRefreshEnabled
                && notificationEvent == "NotificationType.NOTIFICATION_NEW_OFFERS_EVENT" && availableChainOfferList.size > 8

    /**
     * Non-chained loads use showProgressBar and refreshing but drop origin. Chained loads use
     * showProgressBar and origin but drop refreshing.
     */
    private fun fetchAvailableOffers(showProgressBar: Boolean = true, refreshing: Boolean = false, origin: String) {
        if (!isChainingEnabled()) {
            loadAvailableOffers(showProgressBar, refreshing)
        } else {
            loadAvailableChainingOffers(showProgressBar, origin)
        }
    }

    /**
     * Branches are checked in order and the first true one wins, so at most one sheet shows: an
     * express trip with an XL task gets only the express sheet. A new-client match with null
     * instructions shows nothing and does not fall through to the later checks.
     */
    fun handleOfferAcceptaneAlert(availableOffer: AvailableOffer): Unit? =
        when {
            interactor.shouldShowNewClientAlert(availableOffer) -> {
                availableOffer.trip.deliveryStartPoint.tenantDetails.clientInstructions?.let {clientInstructions->
                    getView()?.showNewClientBottomSheet(
                        clientInstructions,
                        availableOffer.trip.tenantId.toString()
                    ) }
            }
            interactor.shouldShowShopperAlert(availableOffer) -> getView()?.showShoppingAndDeliveryBottomSheet()
            availableOffer.trip.isReturn && interactor.shouldShowEasyReturnOfferAcceptanceAlert() -> getView()?.showEasyReturnOfferAcceptanceBottomSheet()
            availableOffer.trip.isExpressDelivery() -> getView()?.showExpressDeliveryBottomSheet()
            availableOffer.trip.deliveryTasks.any { it.orderSize == OrderSize.XLARGE } -> getView()?.showXLOrderBottomSheet()
            else -> Unit
        }

    /**
     * Same first-match rule as above, with shopper batching checked ahead of the shopper alert.
     * hasExpressDelivery is compared to true, so a null counts as false, and the XL check maps the
     * size name through OrderSize.getByValue.
     */
    fun handleChainOfferAcceptanceAlert(
        tripMetaData: TripMetaData,
        startPoint: StartPoint,
        isShopperBatching: Boolean
    ): Unit? =
        when {
            interactor.shouldShowNewClientAlertForChainedOffers(startPoint) -> {
               startPoint.clientInstructions?.let {clientInstructions->
                getView()?.showNewClientBottomSheet(
                    clientInstructions,startPoint.clientId.toString()
                )}
            }
            isShopperBatching -> getView()?.showShopperBatchingBottomSheet()
            interactor.shouldShowShopperAlert(tripMetaData) -> getView()?.showShoppingAndDeliveryBottomSheet()
            tripMetaData.hasReturn -> getView()?.showEasyReturnOfferAcceptanceBottomSheet()
            tripMetaData.hasExpressDelivery == true -> getView()?.showExpressDeliveryBottomSheet()
            OrderSize.getByValue(tripMetaData.size?.name).isXLOrder -> getView()?.showXLOrderBottomSheet()
            else -> Unit
        }


    /**
     * Unlike the chained load, this passes the refreshing flag. The bar is hidden when the call
     * ends, on success or failure.
     */
    private fun loadAvailableOffers(showProgressBar: Boolean = true, refreshing: Boolean = false) {
        interactor.loadAvailableOffers(refreshing).applySchedulers()
            .doOnSubscribe {
                shouldShowProgressBar(showProgressBar)
            }
            .doFinally { showProgressBar(false) }
            .subscribe({
                handleGetAvailableOfferSuccess(it)
            }, {
                loadOffersError(it)
            })
            .autoDispose()
    }

    private fun loadAvailableChainingOffers(showProgressBar: Boolean, origin: String) {
        chainInteractor.getAvailableOffers(origin).applySchedulers()
            .doOnSubscribe { shouldShowProgressBar(showProgressBar) }
            .doFinally { showProgressBar(false) }
            .subscribe({
                handleGetAvailableChainOfferSuccess(it)
            }, {
                loadOffersError(it)
            })
            .autoDispose()
    }

    /**
     * Shows the bar only when asked to and when it is not already showing, so a nested load
     * started while another call holds the bar does not show it twice.
     */
    private fun shouldShowProgressBar(showProgressBar: Boolean) {
        if (showProgressBar && !progressBarVisible) {
            showProgressBar(true)
        }
    }

    /**
     * Stores the driver on every success, even an inactive one, so the detail paths can use it.
     * Active drivers get an offer load tagged MANUAL_OFFER with the given bar and refresh
     * settings; inactive ones see the deactivation view and no list. A failure is only logged, and
     * driver stays unset if it never loaded.
     */
    private fun loadOfferDataIfDriverActivated(showProgressBar: Boolean = true, refreshing: Boolean = false) {
        driverInteractor.getDriver(false)
            .applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .subscribe({ currentDriver ->
                driver = currentDriver
                if (driver.active) {
                    fetchAvailableOffers(showProgressBar, refreshing, OfferNotificationSource.MANUAL_OFFER.source)
                    getView()?.hideDeactivationView()
                } else {
                    getView()?.showDeactivationView()
                    getView()?.hideOfferList()
                }
            }, {
                getLogger().printErrorLog(AvailableOffersPresenter::class.java.simpleName,
                    it,
                    "Error fetching driver")
            })
            .autoDispose()
    }

    /**
     * The view is told to hide even when nothing is showing; progressBarVisible records the last
     * requested state.
     */
    private fun showProgressBar(visible: Boolean) {
        if (visible) {
            getView()?.showProgressBar()
        } else {
            getView()?.hideProgressBar()
        }
        progressBarVisible = visible
    }

    fun setRefreshOfferNotification() {
        interactor.setRefreshOfferNotification()
    }

    fun setRefreshHomeScreen() {
        interactor.setRefreshHomeScreen()
    }

    private fun isChainingEnabled() = featureFlagProvider.isChainingTripModelEnabled

    private fun isUnsafeDeviceCheckEnabled() =
        featureFlagProvider.isUnsafeDeviceCheckEnabled

    /**
     * fromCallable defers the check until subscription. With the flag off, && skips deviceUtil and
     * the Single yields false.
     */
    private fun checkForUnsafeDevice(): Single<Boolean> =
        Single.fromCallable { isUnsafeDeviceCheckEnabled() && deviceUtil.isUnsafeDevice() }

    private fun setUpAcceptOfferEventBasedOnFlow() {
        if (isChainingEnabled())
            setupAcceptOfferEventForChaining()
        else
            setupAcceptOfferEventForNonChaining()
    }

    private fun setupRejectOfferEventBasedOnFlow() {
        if (isChainingEnabled())
            setupRejectOfferEventForChaining()
        else
            setupRejectOfferEventForNonChaining()
    }

    /**
     * driverOfferId is null when the trip has no offer metadata, and it is passed on as it is.
     * Success sends OfferRejected before the view update; a null response goes to
     * rejectOfferError.
     */
    fun executeOfferRejectionForChaining(chainOffer: ChainOffer, location: Location?){
        this.chainOffer = chainOffer
        val driverOfferId = chainOffer.trip.offerMetadata?.driverOfferId
        chainInteractor.rejectChainOffers(chainOffer.trip.tripId,driverOfferId)
            .applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .subscribe({ response ->
                response
                    ?.let {
                        sendCommsEvent(CommsEvent.OfferRejected)
                        getView()?.onOfferRejectionSuccess() }
                    ?: rejectOfferError(IllegalArgumentException("Error on trying to accept an offer"), location)
            }, {
                rejectOfferError(it,location)
            }).autoDispose()
    }

    /**
     * Returns silently when no view is attached. With a view but no driver, it shows the details
     * error instead of opening. Otherwise chainOfferMapper turns the offer into a model before the
     * view opens it.
     */
    private fun openChainOfferDetails(chainOffer: ChainOffer, selectedPosition: Int){
        val view = getView() ?: return
        if (!::driver.isInitialized) {
            handleOfferDetailsSuccessFailure()
            return
        }
        val offerModel = chainOfferMapper.getChainOfferModel(chainOffer)
        view.openTripDetailForChaining(
            offerModel,
            driver,
            selectedPosition
        )
    }

}
