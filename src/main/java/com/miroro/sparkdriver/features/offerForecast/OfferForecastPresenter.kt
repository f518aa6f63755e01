/*
 * Drives the offer forecast screen by starting two independent loads, busy hours mapped into a UI
 * model and the driver's market, and by routing the view's clicks back through two
 * PublishSubjects. The busy-hours load shows a progress bar while it runs, pushes the mapped model
 * to the view on success, or shows a network error on failure. The error view gets the retry
 * subject, so a retry click re-runs the same load. Calendar item clicks carry a position that both
 * scrolls the list and updates the calendar, and every subscription goes through autoDispose.
 */
package com.miroro.sparkdriver.features.offerForecast

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.offerForecast.model.DriverBusyHoursUIModel
import io.reactivex.subjects.PublishSubject

class OfferForecastPresenter(
    private val interactor: BusyHoursInteractor,
    private val driverInteractor: DriverInteractor,
    private val offerForecastUiMapper: OfferForecastUiMapper,
): LifecyclePresenter<IOfferForecastView>() {

    /**
     * Replaced by each successful busy-hours load, so it holds the most recently mapped model.
     */
    private var driverBusyHoursUIModel: DriverBusyHoursUIModel? = null
    val retryClickObserver: PublishSubject<Unit> = PublishSubject.create()
    val calendarItemClickObserver: PublishSubject<Int> = PublishSubject.create()

    /**
     * A PublishSubject does not replay, so both click subjects get their subscribers before any
     * load can hand them to the view.
     */
    fun initialize() {
        setupRetryClickObserver()
        setupCalendarItemClickObserver()
        loadBusyHoursData()
        loadMarketName()
    }

    private fun setupRetryClickObserver() {
        retryClickObserver
            .subscribe {
                // Re-runs the whole fetch-and-map chain, so the progress bar shows again for each
                // retry.
                loadBusyHoursData()
            }
            .autoDispose()
    }

    private fun loadBusyHoursData() {
        interactor.getDriverBusyHours()
            .flatMap { offerForecastUiMapper.getUIModel(it) }
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                {
                    handleSuccess(it)
                },
                {
                    handleError(it)
                }
            )
            .autoDispose()
    }

    private fun handleSuccess(driverBusyHoursUIModel: DriverBusyHoursUIModel) {
        this.driverBusyHoursUIModel = driverBusyHoursUIModel
        // The click subject goes to the view along with the data, so calendar taps come back to
        // setupCalendarItemClickObserver.
        view?.updateBusyHourList(driverBusyHoursUIModel, calendarItemClickObserver)
    }

    private fun handleError(throwable: Throwable) {
        // The view gets the retry subject here, which closes the loop back to
        // setupRetryClickObserver.
        view?.showNetworkError(retryClickObserver)
        logger.printErrorLog(TAG, throwable, "Error fetching driver busy hour in detail screen")
    }

    private fun loadMarketName() {
        driverInteractor.getDriver(false)
            .applySchedulers()
            .subscribe(
                {
                    handleDriverSuccess(it)
                },
                {
                    // A failed driver load is only logged: no error is shown and the zone stays
                    // unset.
                    logger.printErrorLog(TAG, it)
                }
            )
            .autoDispose()
    }

    private fun handleDriverSuccess(driver: Driver) {
        view?.setDriverZone(driver.market)
    }

    private fun setupCalendarItemClickObserver() {
        calendarItemClickObserver
            .subscribe {
                // The same position drives both the list scroll and the calendar update.
                view?.scrollToPosition(it)
                view?.updateCalendar(it)
            }
            .autoDispose()
    }

    fun navigateToInfoBottomSheet() {
        view?.showOfferForecastInfoBottomSheet()
    }

    companion object {
        private const val TAG = "OfferForecastPresenter"
    }
}
