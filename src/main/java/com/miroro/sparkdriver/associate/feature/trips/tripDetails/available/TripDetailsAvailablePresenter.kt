/*
 * Builds the rows of an available trip's details and claims the offer for the driver. initialize
 * stores the offer, the available offer and the driver, then pushes the header, the row list and
 * the view setup to the attached view. claimOffer later sends the acceptance with a location and
 * drives the progress, success, result and error callbacks on that view. Both depend on initialize
 * having run first, since the lateinit fields are set nowhere else.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available

import android.location.Location
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.ui.TripDetailsDropOffView
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.ui.TripDetailsEndTripView
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.ui.TripDetailsPickUpView
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.offer.Offer
import com.miroro.sparkdriver.extensions.TAG
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableInteractor
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class TripDetailsAvailablePresenter(
    private val interactor: TripDetailsAvailableInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<ITripDetailsAvailableView>() {
    /**
     * One subject shared by every drop-off row, so label clicks from any delivery task arrive on a
     * single stream.
     */
    val itemsLabelClickObserver = PublishSubject.create<Task>()

    lateinit var offer: Offer

    lateinit var availableOffer: AvailableOffer

    lateinit var driver: Driver

    /**
     * Rows run pick-up, then one drop-off per delivery task in trip order, then end trip. A trip
     * with 3 delivery tasks gives 5 rows, and a trip with none gives 2. Feature flags are read for
     * each row as the list is built.
     */
    private fun prepareTripDetailsItemList(): List<IFlexible<*>> {
        val flexibleItemList = mutableListOf<IFlexible<*>>()
        flexibleItemList.add(TripDetailsPickUpView(availableOffer.trip))
        for (deliveryTask in availableOffer.trip.deliveryTasks) {
            flexibleItemList.add(
                TripDetailsDropOffView(
                    deliveryTask, lineType = TripDetailsLineType.DASHED,
                    itemsLabelClickObserver,
                    shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
                    isColdchainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
                    shouldShowAptTag = featureFlagProvider.isAptTagEnabled
                )
            )
        }
        flexibleItemList.add(TripDetailsEndTripView(availableOffer.trip))
        return flexibleItemList
    }

    private fun setupLayout() {
        view?.setupHeader(offer, driver)
        view?.showTripDetailsListView(prepareTripDetailsItemList())
        view?.setupView()
    }

    fun claimOffer(location: Location) {
        // Progress shows on subscribe and hides when the accept call succeeds or fails, before the
        // 1000 ms wait. After success the message shows, the wait runs, and then the result goes
        // back. An error from the accept call is reported through onClaimOfferError and the log
        // instead.
        applySchedulers(interactor.acceptOffer(availableOffer, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doOnTerminate { view?.hideProgressBar() }
            .doOnSuccess { view?.showClaimedOfferSuccessMessage() }
            .flatMapCompletable {
                // Delay before sending the result back
                Completable.timer(DELAYED_TIME, TimeUnit.MILLISECONDS)
            }
            .subscribe(
                { view?.sendResultBackToOffer(availableOffer) },
                { error: Throwable ->
                    view?.onClaimOfferError()
                    LogMessagesUtil.printErrorLog(TAG, error, error.message)
                }
            ).autoDispose()
    }

    fun initialize(offer: Offer, availableOffer: AvailableOffer, driver: Driver) {
        this.availableOffer = availableOffer
        this.offer = offer
        this.driver = driver
        setupLayout()
    }
}

private const val DELAYED_TIME = 1000L
