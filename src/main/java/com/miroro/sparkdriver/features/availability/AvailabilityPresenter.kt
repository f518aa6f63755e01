/*
 * Drives the availability screen. `initialize` restores any saved snapshot, reads the booster-card
 * flag, starts loading the driver and, when the feature flag allows, requests busy-hours data. The
 * driver's arrival triggers the deactivation check, the weekly schedule load and the booster
 * status fetch, in that order. Schedule state (day list, duration, delivery area, time range) is
 * shared by server loads, snapshots and per-day updates, and day clicks come back through the
 * shared `scheduleObserver`. Booster state is recomputed by `updateBoosterButtonStatus` after each
 * status fetch or start/stop call, while one timer disposable clears the offer when its slot
 * expires.
 */
package com.miroro.sparkdriver.features.availability

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager
import com.miroro.sparkdriver.analytics.SparkNowOpenSourceScreen
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.availability.AvailabilityDayUpdateResult
import com.miroro.sparkdriver.data.model.availability.AvailabilityPresenterSnapshot
import com.miroro.sparkdriver.data.model.availability.DayOfWeek
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.Duration
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursResponse
import com.miroro.sparkdriver.data.model.availability.busyHour.OrderVolumeByDate
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor
import com.miroro.sparkdriver.features.availability.ui.DayOfWeekScheduleItemList
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.util.DateUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit

class AvailabilityPresenter : LifecyclePresenter<IAvailabilityView> {

    private val interactor: AvailabilityInteractor
    private val boosterOfferInteractor: BoosterOfferInteractor
    /**
     * Assigned only in the success branch of `setupDriverRelatedData`.
     * `isBoosterOfferFeatureEnabled`, `checkDriverDeactivationStatus` and `loadWeeklySchedule`
     * read it directly and throw if called before that. `prepareListItems` checks `isInitialized`
     * because a snapshot can be rendered first.
     */
    lateinit var driver: Driver
    private var scheduleTimeRange: ScheduleTimeRange? = null
    private var dayOfWeekScheduleList: List<DayOfWeekSchedule> = mutableListOf()
    /**
     * Every day item gets this one subject, so clicks from all rows arrive at a single
     * subscription. The second constructor can replace it with a caller-supplied subject.
     */
    private var scheduleObserver: PublishSubject<ObjectAndPosition<DayOfWeekSchedule>> = PublishSubject.create()
    private var duration: Duration? = null
    private var deliveryArea: DeliveryArea? = null
    private var boosterOfferDisposable: Disposable? = null
    /**
     * Read once in `initialize`, before the driver request starts, and then consulted by
     * `updateBoosterButtonStatus` on every recompute.
     */
    private var isBoosterCardEnabled = false
    private var busyHourResponse: BusyHoursResponse? = null
    /**
     * Busy-hours day last chosen, handed to the bottom sheet so it opens on the current choice. It
     * starts at 0, matching the first day that `handleBusyHoursSuccess` labels.
     */
    private var selectedDayIndex = 0
    private val busyHoursInteractor: BusyHoursInteractor
    private val featureFlagProvider : FeatureFlagProvider
    private val boosterOffersAnalyticsManager: BoosterOffersAnalyticsManager

    constructor(
        interactor: AvailabilityInteractor,
        boosterOfferInteractor: BoosterOfferInteractor,
        busyHoursInteractor: BusyHoursInteractor,
        featureFlagProvider: FeatureFlagProvider,
        boosterOffersAnalyticsManager: BoosterOffersAnalyticsManager
    ) {
        this.interactor = interactor
        this.boosterOfferInteractor = boosterOfferInteractor
        this.busyHoursInteractor = busyHoursInteractor
        this.featureFlagProvider = featureFlagProvider
        this.boosterOffersAnalyticsManager = boosterOffersAnalyticsManager
    }

    constructor(
        interactor: AvailabilityInteractor,
        boosterOfferInteractor: BoosterOfferInteractor,
        scheduleObserver: PublishSubject<ObjectAndPosition<DayOfWeekSchedule>>,
        busyHoursInteractor: BusyHoursInteractor,
        featureFlagProvider: FeatureFlagProvider,
        boosterOffersAnalyticsManager: BoosterOffersAnalyticsManager
    ) : this(interactor,boosterOfferInteractor,busyHoursInteractor,featureFlagProvider,boosterOffersAnalyticsManager) {
        // Must be set before `initialize`, because `setupScheduleObserver` subscribes to whichever
        // subject is held at that moment.
        this.scheduleObserver = scheduleObserver
    }

    /**
     * `loadSnapshot` runs first so cached data is rendered at once; its items are inactive because
     * `driver` is not yet assigned. The booster flag is read before the driver request so later
     * status updates see it.
     */
    fun initialize(snapshot: AvailabilityPresenterSnapshot?) {
        loadSnapshot(snapshot)
        isBoosterCardEnabled = boosterOfferInteractor.getBoosterOfferEnabled()
        setupDriverRelatedData()
        setupScheduleObserver()
        fetchBusyHoursByVolumeForAWeek()
    }

    private fun fetchBusyHoursByVolumeForAWeek() {
        checkIfBusyHoursEnabledAndDoApiCall()
    }

    private fun checkDriverDeactivationStatus() {

        view.let {
            // A deactivated driver gets the deactivation view. The delivery-area card is enabled
            // only when `active` is true, and a null `active` counts as false.
            if (driver.isDeactivated)
                it?.showDeactivationView()
            else
                it?.hideDeactivationView()
        }
        view?.changeDeliveryAreaCardViewEnablebility(driver.active ?: false)
        // The schedule is loaded only from here, after `driver` is set, since the request takes
        // the driver and the item activity depends on it.
        loadWeeklySchedule()
    }

    fun loadWeeklySchedule() {
        // The progress bar is shown on subscribe and hidden in `doFinally`, so it clears after
        // both success and error.
        applySchedulers(interactor.getDriverScheduleData(driver))
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({ schedule ->
                handleSuccess(schedule)
            }, { error ->
                handleError(error)
            })
            .autoDispose()
    }

    /**
     * All four parts are stored, so a later `getAvailabilityPresenterSnapshot` returns this server
     * data.
     */
    private fun handleSuccess(schedule: WeeklySchedule) {
        dayOfWeekScheduleList = schedule.dayOfWeekScheduleList
        duration = schedule.duration
        deliveryArea = schedule.deliveryArea
        scheduleTimeRange = schedule.scheduleTimeRange
        prepareData(dayOfWeekScheduleList, duration, deliveryArea)
    }

    private fun prepareData(weekScheduleList: List<DayOfWeekSchedule>,
                            duration: Duration?,
                            deliveryArea: DeliveryArea?) {
        view?.showWeeklySchedule(prepareListItems(weekScheduleList))
        // With a null area the previously shown name is left as it is.
        deliveryArea?.let {
            view?.updateAreaName(it.areaName)
        }
        handleWorkLoad(duration)
    }

    /**
     * Items are built as inactive until driver is assigned. Each item gets the shared
     * scheduleObserver, so a click on any day arrives in setupScheduleObserver.
     */
    private fun prepareListItems(dayOfWeekScheduleList: List<DayOfWeekSchedule>): List<IFlexible<*>> {
        return dayOfWeekScheduleList.map {
            // An item is active only when `driver` is set and its `active` flag is true. For
            // example, a snapshot restored before the driver arrives renders inactive rows until
            // `loadWeeklySchedule` re-renders them.
            DayOfWeekScheduleItemList(it,scheduleObserver,::driver.isInitialized && (driver.active ?: false))
        }
    }

    private fun handleWorkLoad(duration: Duration?){
        duration?.let {
            val hours = it.hours
            val minutes = it.minutes
            // Example: 7 h 30 min shows hours-and-minutes text, while 8 h 0 min shows hours only.
            // A null duration updates nothing, leaving the previous text.
            if(minutes > 0){
                view?.showHoursMinutesWorkloadText(hours,minutes)
            } else {
                view?.showHourWorkloadText(hours)
            }
        }
    }

    private fun handleError(error: Throwable) {
        logger.printErrorLog("AvailabilityPresenter", error)
        view?.onLoadScheduleError()
    }

    private fun setupScheduleObserver(){
        scheduleObserver
            .subscribe({ daySchedule ->
                handleScheduleObserverSuccess(daySchedule)
            }, { observerError ->
                logger.printErrorLog("AvailabilityPresenter",observerError,"Error on schedule item clicked")
            })
            .autoDispose()
    }

    private fun handleScheduleObserverSuccess(daySchedule: ObjectAndPosition<DayOfWeekSchedule>){
        logger.printLog("AvailabilityPresenter","Schedule: ${daySchedule.data.dayOfWeek.name} clicked")
        // Clicks are ignored while `scheduleTimeRange` is null, that is, until a schedule load or
        // snapshot supplies one.
        scheduleTimeRange?.let {
            view?.onScheduleClicked(daySchedule,it)
        }
    }

    private fun setupDriverRelatedData() {
        applySchedulers(interactor.getDriver())
            .subscribe({
                // Assigned before the follow-up calls, which both read `driver`.
                driver = it
                checkDriverDeactivationStatus()
                fetchDriverBoosterOffersStatus()
            }, { error ->
                logger.printErrorLog("AvailabilityPresenter", error, "Error fetching driver")
            }).autoDispose()
    }

    private fun fetchDriverBoosterOffersStatus() {
        // When the feature is off, the state goes to false without a request. On success the
        // emitted value is unused: `updateBoosterButtonStatus` reads the status back from the
        // interactor. On failure the offers are shown off and not set.
        if (isBoosterOfferFeatureEnabled()) {
            applySchedulers(boosterOfferInteractor.getDriverBoosterOfferStatus())
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .subscribe({ noOp ->
                    updateBoosterButtonStatus()
                }, { error ->
                    view?.setBoosterOfferState(false)
                    view?.markBoosterOffersNotSet()
                }).autoDispose()
        } else {
            view?.setBoosterOfferState(false)
        }
    }

    private fun isBoosterOfferFeatureEnabled(): Boolean = driver.isDriverBoosterOfferFeatureEnabled

    /**
     * Only schedule state is captured. Busy-hours data, the selected day and booster state are not
     * part of the snapshot.
     */
    fun getAvailabilityPresenterSnapshot(): AvailabilityPresenterSnapshot {
        return AvailabilityPresenterSnapshot(
            dayOfWeekScheduleList,
            duration,
            deliveryArea,
            scheduleTimeRange
        )
    }

    private fun loadSnapshot(availabilityPresenterSnapshot: AvailabilityPresenterSnapshot?) {
        availabilityPresenterSnapshot?.let {
            setAvailabilityPresenterSnapshot(it)
        }
    }

    fun setAvailabilityPresenterSnapshot(snapshot: AvailabilityPresenterSnapshot) {
        // A null list keeps the current one, but the other three fields are overwritten even when
        // null, then everything is re-rendered.
        snapshot.dayOfWeekScheduleList?.let {
            dayOfWeekScheduleList = it
        }
        duration = snapshot.duration
        deliveryArea = snapshot.deliveryArea
        scheduleTimeRange = snapshot.scheduleTimeRange
        prepareData(dayOfWeekScheduleList, duration, deliveryArea)
    }

    fun onBoosterOffersClicked() {
        fetchBoosterOfferSlots()
    }

    private fun fetchBoosterOfferSlots() {
        applySchedulers(boosterOfferInteractor.fetchBoosterOfferTimeSlotsRange())
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({ timeSlotRangeResponse ->
                view?.showBoosterSlots(timeSlotRangeResponse.timeRange, SparkNowOpenSourceScreen.OFFER_PAGE)
            }, { error ->
                view?.showBoosterSlotError()
            }).autoDispose()
    }

    fun startBoosterOffers(timeUntil: Long) {
        onStartOrStopBoosterOffers(timeUntil)
    }

    fun stopBoosterOffers() {
        onStartOrStopBoosterOffers()
    }

    /**
     * Start passes the chosen duration in ms, and stop uses the default of 0. Either way, success
     * recomputes the button from interactor state and failure shows the slot error.
     */
    private fun onStartOrStopBoosterOffers(durationMs: Long = 0L) {
        applySchedulers(boosterOfferInteractor.setBoosterOffersSchedule(durationMs))
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({ driverBoosterOfferStatus ->
                updateBoosterButtonStatus()
            }, { error ->
                view?.showBoosterSlotError()
            }).autoDispose()
    }

    private fun updateBoosterButtonStatus() {
        if (isBoosterOfferFeatureEnabled()) {
            // Outcomes: feature on, card enabled, reason none and ONLINE gives enabled with either
            // "not set" or slot info plus timer. Reason none with another status gives enabled and
            // "not set". Any other case gives disabled.
            val info: DriverBoosterOfferStatus = boosterOfferInteractor.getBoosterStatus(BoosterOffersAnalyticsManager.BoosterEventSource.BOOSTER_BUTTON)
            if (isBoosterCardEnabled) {
                if (BoosterDriverStatusReason.isReasonNone(info.reason)) {
                    if (info.status == BoosterOfferDriverStatus.ONLINE) {
                        view?.setBoosterOfferState(true)
                        val timestamp = boosterOfferInteractor.getBoosterTimeSlot()
                        // A zero timestamp means no slot is stored. Any other value is used as
                        // epoch milliseconds for the shown slot and the timer.
                        if (timestamp == 0L) {
                            view?.markBoosterOffersNotSet()
                        } else {
                            val boosterTimeSlot = Date(timestamp)
                            view?.setBoosterOffersInfo(boosterTimeSlot)
                            view?.startBoosterOfferTimer(boosterTimeSlot)
                        }
                        return
                    }
                    view?.setBoosterOfferState(true)
                    view?.markBoosterOffersNotSet()
                    return
                }
                view?.setBoosterOfferState(false)
                return
            }
            view?.setBoosterOfferState(false)
            return
        }
        view?.setBoosterOfferState(false)
    }

    /**
     * A list with one entry per `DayOfWeek` value replaces everything and re-renders. A single
     * entry replaces only the day at `position`; for example, position 2 swaps the third day and
     * refreshes that row. Any other size leaves the list untouched, but the duration is still
     * applied.
     */
    fun updateSchedule(position: Int, bundle: AvailabilityDayUpdateResult) {
        bundle.dayOfWeekScheduleList.also { scheduleList ->
            if (scheduleList.size == DayOfWeek.values().size) {
                dayOfWeekScheduleList = scheduleList
                view?.showWeeklySchedule(prepareListItems(scheduleList))
            } else if (scheduleList.size == 1) {
                // `mapIndexed` builds a new list. A position outside the range changes no element,
                // yet the view is still told to update that position.
                dayOfWeekScheduleList = dayOfWeekScheduleList.mapIndexed { index, day -> if (index == position) scheduleList[0] else day }
                view?.updateModifiedSchedule(position, scheduleList[0])
            }
        }
        duration = bundle.duration
        handleWorkLoad(bundle.duration)
    }


    fun startBoosterOfferTimer(timeUntil: Date) {
        // Disposing the old timer keeps only one countdown alive, so picking a new slot cancels
        // the previous expiry.
        boosterOfferDisposable?.dispose()
        // Delay equals slot time minus now; for example, a slot 30 minutes ahead gives 1,800,000
        // ms. RxJava clamps a negative delay to zero, so a past slot fires at once.
        boosterOfferDisposable = applySchedulers(
            Observable.timer(timeUntil.time.minus(DateUtils.getCurrentTimeEpoch()), TimeUnit.MILLISECONDS)
        )
            .subscribe {
                // Reason: TurnedOff by Timer
                view?.markBoosterOffersNotSet()
                boosterOffersAnalyticsManager.logBoosterTurnedOffViaTimer()
            }
            .also {
                it.autoDispose()
            }
    }

    fun checkIfBusyHoursEnabledAndDoApiCall(){
        // With the flag off, no request is made and the busy-hours views are left untouched.
        if(featureFlagProvider.isBusyHoursEnabled){
            applySchedulers(busyHoursInteractor.getBusyHoursOrderVolume())
                .subscribe({
                    handleBusyHoursSuccess(it)
                },{
                    handleBusyHoursError(it)
                }).autoDispose()
        }
    }

    fun handleBusyHoursError(throwable: Throwable){
        logger.printErrorLog("AvailabilityPresenter", throwable)
        val currentTimeEpoch = DateUtils.getCurrentTimeEpoch()
        // On failure the chart label falls back to today's day name.
        view?.setDayNameForBusyTimeChart(DateUtils.getDayNameFromDate(currentTimeEpoch))
        view?.showBusyHoursErrorView()
    }

    fun handleBusyHoursSuccess(busyHourResponse: BusyHoursResponse){
        // Kept so that later day selections and the bottom sheet can read the per-date volumes.
        this.busyHourResponse = busyHourResponse

        view?.showBusyHoursBarChart(busyHourResponse.orderVolumeByDate)
        // An empty list leaves the day label unset, but the busy-hours views are still displayed.
        val initialDayOfChart: OrderVolumeByDate? = busyHourResponse.orderVolumeByDate.firstOrNull()
        // initially displayed day of week will be the first day that is sorted in the dates list from API
        initialDayOfChart?.let { view?.setDayNameForBusyTimeChart(DateUtils.getDayNameFromDate(it.date)) }

        view?.displayBusyHoursViews()
    }

    fun onBusyHourDaySelection(selectedPosition: Int){
        // The index is stored and the tab changed even if no response is held. `getOrNull` returns
        // null for an out-of-range position, so the label keeps its old day.
        setSelectedDayIndex(selectedPosition)
        view?.changeBusyTimeTabIndex(selectedPosition)
        busyHourResponse?.let {
            val selectedOrderVolumeByDate: OrderVolumeByDate? =
                it.orderVolumeByDate?.getOrNull(selectedPosition)
            // when a chart date is selected from the bottom sheet, we want to update day name on the chart view
            selectedOrderVolumeByDate?.let { view?.setDayNameForBusyTimeChart(DateUtils.getDayNameFromDate(it.date)) }
        }
    }

    private fun setSelectedDayIndex(selectedDayIndex: Int) {
        this.selectedDayIndex = selectedDayIndex
    }

    /**
     * Returns null when no view is attached. The list passed on is null until a busy-hours
     * response has arrived.
     */
    fun onBusyTimeDaySelectionClick(): Unit? {
        return view?.let {
            it.showDaySelectionBottomSheet(busyHourResponse?.orderVolumeByDate, selectedDayIndex)
        }
    }
}
