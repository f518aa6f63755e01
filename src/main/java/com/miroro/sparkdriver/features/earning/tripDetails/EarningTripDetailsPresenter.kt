/*
 * Builds the earnings breakdown screen for one trip and turns row taps into info bottom sheets or
 * in-app links. initialize wires the click subscriptions, fills the header from the passed trip,
 * and then fetches the trip snapshot through the interactor. On success, prepareListItems merges
 * the tip rows with the pickup, drop-off, return and disclaimer rows. On failure, only the tip
 * rows are shown. The four PublishSubjects are handed to list items that emit taps, and this
 * presenter subscribes to them, so each subscription must exist before the rows that feed it are
 * displayed.
 */
package com.miroro.sparkdriver.features.earning.tripDetails

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.earnings.ConfirmedEarningDetail
import com.miroro.sparkdriver.data.model.earnings.ConfirmedEarnings
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isDeliveredOrReturned
import com.miroro.sparkdriver.extensions.isReturned
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper
import com.miroro.sparkdriver.features.earning.ui.ConfirmedTipItemList
import com.miroro.sparkdriver.features.earning.ui.EarningDetailType
import com.miroro.sparkdriver.features.earning.ui.PriceBreakupView
import com.miroro.sparkdriver.features.earning.ui.TripEarningPickUpView
import com.miroro.sparkdriver.features.earning.ui.TripEarningTitleHeaderItemList
import com.miroro.sparkdriver.features.earning.ui.UnConfirmedTipItemList
import com.miroro.sparkdriver.features.trips.ui.TripDetailsDropOffCompleteView
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.features.trips.ui.TripDetailsReturnView
import com.miroro.sparkdriver.ui.view.DisclaimerView
import io.reactivex.subjects.PublishSubject

class EarningTripDetailsPresenter(
    private val interactor: EarningTripDetailsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val sparkLinkManager: SparkLinkManager,
    private val disclaimerMapper: DisclaimerMapper,
    private val disclaimerResourceWrapper: DisclaimerResourceWrapper
) : LifecyclePresenter<IEarningTripDetailsView>() {

    /**
     * Emits the type string of a tapped breakdown row, which setupEarningDetailClickEvent turns
     * into a bottom sheet through launchDetailBottomSheetBasedOnType.
     */
    val earningDetailClickObserver = PublishSubject.create<String>()
    val tipReimbursementClickObserver = PublishSubject.create<Unit>()
    val confirmedTipClickObserver = PublishSubject.create<Unit>()
    val disclaimerClickObserver = PublishSubject.create<DisclaimerUiModel>()

    /**
     * Returns null when the disclaimer flag is off. Otherwise every read subscribes to
     * disclaimerClickObserver again and builds a new DisclaimerView, which is why prepareListItems
     * reads it only once into a local.
     */
    private val disclaimerView: DisclaimerView?
        get() {
            return if (featureFlagProvider.isDisclaimerEnabled) {
                setupDisclaimerClickEvent()
                val disclaimer = disclaimerMapper.getDisclaimerUiModel(
                    message = disclaimerResourceWrapper.earningsMessage,
                    disclaimerClickObserver = disclaimerClickObserver
                )
                DisclaimerView(disclaimer)
            } else null
        }

    /**
     * Only the last drop-off with no return row after it gets no connecting line. With three
     * completed drops, index 2 is last: it gets NONE with no returned task and SOLID when a return
     * view follows.
     */
    private fun getLineType(isLastPosition: Boolean, hasReturnedTask: Boolean) =
        if (!isLastPosition) {
            TripDetailsLineType.SOLID
        } else if (hasReturnedTask) {
            TripDetailsLineType.SOLID
        } else {
            TripDetailsLineType.NONE
        }

    /**
     * Only the fetched trip comes from the interactor. The tip data is the data captured from the
     * trip passed to initialize.
     */
    private fun handleSuccess(
        trip: Trip,
        confirmedEarnings: List<ConfirmedEarningDetail>,
        unconfirmedTipAmount: Double,
        currency: String
    ) {
        val listItems = prepareListItems(trip, confirmedEarnings, unconfirmedTipAmount, currency)
        view?.updateDetailsListView(listItems)
    }

    /**
     * Maps the emitted string to an EarningDetailType and shows that type's title and description.
     * Nothing is shown when no view is attached.
     */
    internal fun launchDetailBottomSheetBasedOnType(type: String) {
        EarningDetailType.getByValue(type).run {
            view?.launchInfoBottomSheet(this.title, this.description)
        }
    }

    /**
     * The progress bar is shown on subscribe. doFinally hides it after success, error or disposal
     * alike.
     */
    private fun loadTrip(
        tripId: String,
        confirmedEarnings: List<ConfirmedEarningDetail>,
        unconfirmedTipAmount: Double,
        currency: String
    ) = interactor.getTripDetails(tripId)
        .applySchedulers()
        .doOnSubscribe { view?.showProgressBar() }
        .doFinally { view?.hideProgressBar() }
        .subscribe({
            handleSuccess(it, confirmedEarnings, unconfirmedTipAmount, currency)
        }, {
            // On failure to load trip snapshot, show tips list only
            val listItems =
                prepareTipListItems(confirmedEarnings, unconfirmedTipAmount, currency)

            view?.updateDetailsListView(listItems)
            logger.printErrorLog("EarningTripDetailsPresenter", it, "Error on loading trip snapshot")
        }).autoDispose()

    /**
     * Emits one row per confirmed tip detail, in list order. The unconfirmed row is added only for
     * a strictly positive amount, so zero or negative amounts add nothing. An empty list with
     * amount 0 yields an empty list.
     */
    private fun prepareTipListItems(
        confirmedEarnings: List<ConfirmedEarningDetail>,
        unconfirmedTipAmount: Double,
        currency: String
    ): MutableList<AbstractFlexibleItem<*>> {
        val listItems = mutableListOf<AbstractFlexibleItem<*>>()
        confirmedEarnings.forEach { confirmedEarning ->
            listItems.add(
                ConfirmedTipItemList(
                    confirmedEarning,
                    currency,
                    tipReimbursementClickObserver,
                    confirmedTipClickObserver
                )
            )
        }

        if (unconfirmedTipAmount > 0) {
            listItems.add(
                UnConfirmedTipItemList(
                    unconfirmedTipAmount,
                    currency
                ) {
                    // Tapping the unconfirmed tip row opens its info sheet directly, without going
                    // through a subject.
                    unconfirmedTipInfoClicked()
                }
            )
        }

        return listItems
    }

    /**
     * A null ConfirmedEarnings or a null details list yields an empty list rather than failing.
     * Every row shares earningDetailClickObserver.
     */
    private fun prepareTripEarningBreakDownListItems(
        confirmedEarnings: ConfirmedEarnings?,
        currency: String,
    ): MutableList<AbstractFlexibleItem<*>> {
        val listItems = mutableListOf<AbstractFlexibleItem<*>>()
        confirmedEarnings?.detailsList?.forEach { confirmedEarningDetail ->
            listItems.add(
                PriceBreakupView(
                    confirmedEarningDetail,
                    currency,
                    earningDetailClickObserver
                )
            )
        }
        return listItems
    }

    private fun setupConfirmedTipClickEvent() {
        // Each confirmed tip row emits here. All of them open the same fixed sheet, whatever row
        // was tapped.
        confirmedTipClickObserver.subscribe({
            view?.launchInfoBottomSheet(
                R.string.confirmed_tips,
                R.string.confirmed_tips_desc
            )
        }, {
            logger.printErrorLog(
                "EarningTripDetailsPresenter",
                it,
                "Error in confirmed tip info icon click"
            )
        }).autoDispose()
    }

    private fun setupDisclaimerClickEvent() {
        disclaimerClickObserver.subscribe({
            // Opens the disclaimer's own title and url in the in-app browser.
            sparkLinkManager.openInAppLink(it.title, it.url)
        }, {
            logger.printErrorLog("EarningTripDetailsPresenter", it)
        }).autoDispose()
    }

    private fun setupEarningDetailClickEvent() {
        earningDetailClickObserver.subscribe(
            this::launchDetailBottomSheetBasedOnType,
            {
                logger.printErrorLog(
                    "EarningTripDetailsPresenter",
                    it,
                    "Error in earning info icon click"
                )
            }
        ).autoDispose()
    }

    private fun setupTipReimbursementClickEvent() {
        tipReimbursementClickObserver.subscribe({
            view?.launchInfoBottomSheet(
                R.string.tip_reimbursement_title,
                R.string.tip_reimbursement_description
            )
        }, {
            logger.printErrorLog(
                "EarningTripDetailsPresenter",
                it,
                "Error in tip reimbursement info icon click"
            )
        }).autoDispose()
    }

    private fun showAdjustedTipMessage(confirmedTipDetails: List<ConfirmedEarningDetail>?) {
        // Matches any tag containing the substring, so a null list, or no tag that matches, shows
        // nothing.
        if (confirmedTipDetails?.any { it.tag.contains("AdjustedTip") } == true) {
            view?.showAdjustedTipMessage()
        }
    }
    fun initialize(trip: Trip, currency: String) {
        // Subscriptions are set up before any rows are produced so that taps on header or list
        // rows are never lost.
        setupEarningDetailClickEvent()
        setupTipReimbursementClickEvent()
        setupConfirmedTipClickEvent()
        // The header is built from the passed trip, before and independently of the snapshot
        // fetch.
        view?.updateHeader(
            prepareTripEarningBreakDownListItems(trip.confirmedEarnings, currency),
            trip.priceBreakupText,
            trip.confirmedEarnings?.amount,
            currency
        )
        showAdjustedTipMessage(trip.confirmedEarnings?.confirmedTipDetails)
        view?.setTitle(trip.displayTripId)
        // A null confirmed earnings value becomes an empty tip list, so loadTrip and the failure
        // path never see null.
        loadTrip(
            trip.tripId,
            trip.confirmedEarnings?.confirmedTipDetails ?: emptyList(),
            trip.unconfirmedTips.toDouble(),
            currency
        )
    }

    /**
     * Tips always come first. Without a delivery start point, nothing else is added. Otherwise the
     * order is tips, title header, pickup, completed drop-offs sorted by dropNumber, an optional
     * return row, then an optional disclaimer.
     */
    fun prepareListItems(
        trip: Trip,
        confirmedEarnings: List<ConfirmedEarningDetail>,
        unconfirmedTipAmount: Double,
        currency: String
    ): MutableList<AbstractFlexibleItem<*>> {

        // tips belongs at top of display
        val tipListItems = ArrayList<AbstractFlexibleItem<*>>()
        tipListItems.addAll(prepareTipListItems(confirmedEarnings, unconfirmedTipAmount, currency))

        if (!trip.hasDeliveryStartPoint()) {
            return tipListItems
        }

        val dropOffs = trip.deliveryTasks

        val completedDrops = dropOffs.filter { drop ->
            drop.isDeliveredOrReturned()
        }
        // Checked over all delivery tasks, not just the completed ones. It both adds the return
        // row and keeps the last drop-off's line SOLID.
        val hasReturnedTask = dropOffs.any { it.isReturned() }
        // Index of the last completed drop. With no completed drops it is -1, so no index ever
        // matches it.
        val countStops = completedDrops.size - 1
        val sortedDropOffs = completedDrops.sortedBy { it.dropNumber }

        val tasks = arrayListOf<TripDetailsDropOffCompleteView>()
        sortedDropOffs.forEachIndexed { index, task ->
            val lineType = getLineType(countStops == index, hasReturnedTask)
            tasks.add(
                TripDetailsDropOffCompleteView(
                    task,
                    lineType,
                    index + 1,
                    shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
                    isColdChainAwarenessEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
                    shouldShowAptTag = featureFlagProvider.isAptTagEnabled
                )
            )
        }

        val disclaimerView = disclaimerView

        // merge tip and dropOff lists
        val listItems = mutableListOf<AbstractFlexibleItem<*>>().apply {
            this.add(TripEarningTitleHeaderItemList())
            this.add(TripEarningPickUpView(trip))
            this.addAll(tasks)
            if (hasReturnedTask) {
                add(
                    TripDetailsReturnView(trip)
                )
            }
            if (disclaimerView != null) {
                add(disclaimerView)
            }
        }
        // Inserting at index 0 places the tip rows ahead of the title header.
        listItems.addAll(0, tipListItems)

        return listItems
    }

    /**
     * Returns null when no view is attached, otherwise the Unit from the view call.
     */
    fun unconfirmedTipInfoClicked(): Unit? =
        view?.launchInfoBottomSheet(
            R.string.unconfirmed_tips_title,
            R.string.unconfirmed_tips_description
        )
}
