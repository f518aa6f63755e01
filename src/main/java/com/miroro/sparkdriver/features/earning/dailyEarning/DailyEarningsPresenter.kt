/*
 * Loads one day's earnings through the interactor, then gives the view a header and a flat list of
 * flexible items built from the result. Item clicks come back through the public PublishSubjects,
 * and each subject's subscriber opens a bottom sheet, navigates, or opens an in-app link.
 * initialize must run first: it subscribes the click subjects, fills the lateinit date fields that
 * loading and navigation read, and starts the first load. dailyEarning is replaced on every
 * successful load and read later by the unconfirmed-tip header click, and every subscription is
 * handed to autoDispose.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.earning.TripAndCurrency
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.TransactionStatusUpdate
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.hasExtras
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper
import com.miroro.sparkdriver.features.earning.ui.AdditionalEarningType
import com.miroro.sparkdriver.features.earning.ui.DailyEarningsExtraItemList
import com.miroro.sparkdriver.features.earning.ui.DailyEarningsTripItemList
import com.miroro.sparkdriver.features.earning.ui.EarningDetailType
import com.miroro.sparkdriver.features.earning.ui.UnconfirmedTipsHeaderItem
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningHeaderItemList
import com.miroro.sparkdriver.ui.view.DisclaimerView
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import java.util.Date

private const val TAG = "DailyEarningsPresenter"

class DailyEarningsPresenter(
    private val interactor: DailyEarningInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val disclaimerMapper: DisclaimerMapper,
    private val sparkLinkManager: SparkLinkManager,
    private val disclaimerResourceWrapper: DisclaimerResourceWrapper
) : LifecyclePresenter<IDailyEarningsView>() {

    /**
     * Day key built from the Date in initialize and passed to the interactor on every load, so
     * calling loadDailyEarningsData before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var earningDate: String

    /**
     * Last successfully loaded day, assigned in handleSuccess before the list is built. The
     * unconfirmed-tip header that reads it can therefore only be clicked after it is set.
     */
    private lateinit var dailyEarning: DailyEarning
    /**
     * Formatted day shown as the screen title and passed on as the title of the unconfirmed tips
     * detail screen.
     */
    private lateinit var dateTitle: String

    /**
     * Public so the header and list items can emit into them. As PublishSubjects they drop events
     * sent before initialize subscribes.
     */
    val earningDetailClickObserver = PublishSubject.create<EarningDetails>()
    val unconfirmTipInfoClickObserver = PublishSubject.create<Unit>()
    val unconfirmTipHeaderClickObserver = PublishSubject.create<Unit>()
    val learnMoreClickObserver = PublishSubject.create<Unit>()
    val incentiveHeaderClickObserver = PublishSubject.create<Unit>()
    val adjustmentCreditHeaderClickObserver = PublishSubject.create<Unit>()
    val disclaimerClickObserver = PublishSubject.create<DisclaimerUiModel>()
    /**
     * Keeps the single live disclaimer subscription, so rebuilding the list on each reload does
     * not subscribe the disclaimer subject again.
     */
    private var disclaimerClickDisposable: Disposable? = null

    /**
     * Appends the disclaimer item only when the feature flag is on, subscribing to its clicks
     * lazily at the same moment.
     */
    private fun addDisclaimerView(list: MutableList<IFlexible<*>>) {
        if (featureFlagProvider.isDisclaimerEnabled) {
            setupDisclaimerClickEvent()
            disclaimerMapper.getDisclaimerUiModel(
                message = disclaimerResourceWrapper.getEarningsMessage(),
                disclaimerClickObserver = disclaimerClickObserver
            ).also {
                list.add(DisclaimerView(disclaimerUiModel = it))
            }
        }
    }

    /**
     * Evaluates to null when no view is attached.
     */
    fun onTripListItemClicked(tripAndCurrency: TripAndCurrency): Unit? =
        view?.navigateToEarningTripDetailsActivity(tripAndCurrency)

    /**
     * Does nothing unless the item carries an adjustment.
     */
    fun onAdditionalEarningListItemClicked(listItem: DailyEarningsExtraItemList): Unit? =
        listItem.adjustment?.let {
            // Only adjustments with a full date range have a details screen
            if (it.startDate != null && it.endDate != null) {
                view?.navigateToAdditionalEarningsActivity(it, listItem.currency)
            }
        }

    /**
     * Returns null when the trip has no date. Otherwise an explicit transactionStatusUpdate wins,
     * and a new one is built from transactionStatus and the trip date only when it is missing.
     */
    private fun getTransactionStatus(trip: Trip): TransactionStatusUpdate? =
        trip.date?.run {
            trip.transactionStatusUpdate ?: TransactionStatusUpdate(trip.transactionStatus, this)
        }

    /**
     * Logs with the requested day for context. The progress bars are hidden separately by
     * doFinally in loadDailyEarningsData.
     */
    private fun handleError(it: Throwable) {
        LogMessagesUtil.printErrorLog(TAG, it,
            "Error on getting daily earnings for date: $earningDate")
        view?.showErrorMessage()
    }

    /**
     * Stores the data first so clicks on the items built from it read the same day.
     */
    private fun handleSuccess(dailyEarning: DailyEarning) {
        this.dailyEarning = dailyEarning
        view?.updateHeader(dailyEarning, earningDetailClickObserver, incentiveHeaderClickObserver,
            adjustmentCreditHeaderClickObserver)
        view?.updateEarningList(prepareListItems(dailyEarning))
    }

    /**
     * Hides both the initial progress bar and the pull-to-refresh bar, because either may be
     * showing depending on how the load started.
     */
    private fun hideProgressBarsForRefreshing() {
        view?.also {
            it.progressBarVisibility(false)
            it.hideRefreshingBar()
        }
    }

    /**
     * NONE means the type has no info text, so nothing is shown.
     */
    private fun launchEarningDetailBasedOnType(earningDetails: EarningDetails) {
        val earningDetailType =
            EarningDetailType.getByValue(earningDetails.type)
        if (earningDetailType != EarningDetailType.NONE) {
            view?.launchInfoBottomSheet(earningDetailType.title,
                earningDetailType.description)
        }
    }

    /**
     * Builds the list in a fixed order: unconfirmed tips header, trips section, additional
     * earnings section, then disclaimer. For example, with an estimated tip total of 0, two trips,
     * hasExtras false and the flag off, the result is one trip header plus two trip rows.
     */
    private fun prepareListItems(dailyEarnings: DailyEarning): List<IFlexible<*>> {
        val result = mutableListOf<IFlexible<*>>()
        dailyEarnings.unconfirmedTips?.also {
            // A total of zero or less omits the header, so there is no way into the tips detail
            // that day.
            if (it.estimatedTotal > 0) {
                result.add(
                    UnconfirmedTipsHeaderItem(label = R.string.unconfirmed_daily_tips,
                        amount = it.estimatedTotal.formatEarningValue(),
                        infoClickObserver = unconfirmTipInfoClickObserver,
                        itemClickObserver = unconfirmTipHeaderClickObserver)
                )
            }
        }
        if (dailyEarnings.trips.isNotEmpty()) {
            // Only the trip header gets the learn-more observer. The additional earnings header
            // below is created without one.
            result.add(WeeklyEarningHeaderItemList(headerTitle = R.string.trip_earnings_header,
                learnMoreClickObserver = learnMoreClickObserver))
            dailyEarnings.trips.forEach {
                result.add(DailyEarningsTripItemList(it,
                    dailyEarnings.currency,
                    getTransactionStatus(it)))
            }
        }
        if (dailyEarnings.hasExtras()) {
            result.add(WeeklyEarningHeaderItemList(headerTitle = R.string.additional_earnings))

            val tips = dailyEarnings.extras.tips
            val incentives = dailyEarnings.extras.incentiveList
            val adjustments = dailyEarnings.extras.adjustmentsList
            val adjustmentCredit = dailyEarnings.extras.adjustmentsCreditList

            // Extras rows follow this order: adjustment credits, tips, bonuses, then adjustments.
            // All share the day's currency.
            if (adjustmentCredit.isNotEmpty()) {
                adjustmentCredit.forEach {
                    result.add(DailyEarningsExtraItemList(type = AdditionalEarningType.ADJUSTMENT_CREDIT,
                        currency = dailyEarnings.currency,
                        adjustmentCredit = it))
                }
            }

            if (tips.isNotEmpty()) {
                tips.forEach {
                    result.add(DailyEarningsExtraItemList(type = AdditionalEarningType.TIPS,
                        currency = dailyEarnings.currency,
                        tip = it))
                }
            }

            if (incentives.isNotEmpty()) {
                incentives.forEach {
                    result.add(DailyEarningsExtraItemList(type = AdditionalEarningType.BONUS,
                        currency = dailyEarnings.currency,
                        incentive = it))
                }
            }

            if (adjustments.isNotEmpty()) {
                adjustments.forEach {
                    result.add(DailyEarningsExtraItemList(type = AdditionalEarningType.ADJUSTMENT,
                        currency = dailyEarnings.currency,
                        adjustment = it))
                }
            }
        }
        // Added last so the disclaimer always ends the list.
        addDisclaimerView(result)
        return result
    }

    /**
     * Every header click shows the same fixed adjustment credit title and description.
     */
    private fun setupAdjustmentCreditHeaderClickObserver() {
        val adjustmentCreditHeaderClickObserverSubscribe =
            adjustmentCreditHeaderClickObserver
                .subscribe({
                    view?.launchInfoBottomSheet(R.string.adjustment_credit_bottomsheet_label,
                        R.string.adjustment_credit_desc)
                }, {
                    logger.printErrorLog(TAG, it, "Error on incentive header click")
                })
        autoDispose(adjustmentCreditHeaderClickObserverSubscribe)
    }

    private fun setupDisclaimerClickEvent() {
        // Skips subscribing while an earlier subscription is still active. Once it is disposed,
        // the next list build subscribes afresh.
        if (disclaimerClickDisposable?.isDisposed == false) return
        val disclaimerClickObserverSubscribe =
            disclaimerClickObserver
                .subscribe({
                    // Opens the clicked disclaimer's own title and url in the app.
                    sparkLinkManager.openInAppLink(it.title, it.url)
                }, {
                    this.logger.printErrorLog(TAG, it)
                })
        disclaimerClickDisposable = disclaimerClickObserverSubscribe
        autoDispose(disclaimerClickObserverSubscribe)
    }

    /**
     * Header detail clicks are resolved by handleEarningDetailInfoClicked.
     */
    private fun setupEarningDetailClickObserver() {
        val earningDetailClickObserverSubscribe =
            earningDetailClickObserver
                .subscribe({
                    handleEarningDetailInfoClicked(it)
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on earning detail click")
                })
        autoDispose(earningDetailClickObserverSubscribe)
    }

    private fun setupIncentiveHeaderClickObserver() {
        val incentiveHeaderClickSubscribe =
            incentiveHeaderClickObserver
                .subscribe({
                    view?.launchInfoBottomSheet(R.string.bonuses_label,
                        R.string.incentives_desc)
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on incentive header click")
                })
        autoDispose(incentiveHeaderClickSubscribe)
    }

    /**
     * Emitted by the trip earnings header.
     */
    private fun setupLearnMoreClickObserver() {
        val learnMoreClickObserverSubscribe =
            learnMoreClickObserver
                .subscribe({
                    view?.launchPaymentInfoBottomSheet()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on earning detail click")
                })
        autoDispose(learnMoreClickObserverSubscribe)
    }

    private fun setupUnconfirmTipHeaderClickObserver() {
        val unconfirmTipHeaderClickObserverSubscribe =
            unconfirmTipHeaderClickObserver
                .subscribe({
                    unconfirmedTipHeaderClicked()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on unconfirmed tip header click")
                })
        autoDispose(unconfirmTipHeaderClickObserverSubscribe)
    }

    private fun setupUnconfirmTipInfoClickObserver() {
        val unconfirmTipInfoClickObserverSubscribe =
            unconfirmTipInfoClickObserver
                .subscribe({
                    unconfirmedTipInfoClicked()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on unconfirmed tip info click")
                })
        autoDispose(unconfirmTipInfoClickObserverSubscribe)
    }

    /**
     * Passes the day's estimated tip total together with only the trips that have positive
     * unconfirmed tips. For example, trips with 0, 1.5 and 2 yield two trips. If unconfirmedTips
     * is null, nothing is opened.
     */
    private fun unconfirmedTipHeaderClicked() {
        with(dailyEarning) {

            val tipTrips = trips.filter { it.unconfirmedTips.toDouble() > 0 }
            unconfirmedTips?.let { UnconfirmedTips(it.estimatedTotal, tipTrips) }?.also { unconfirmedTips ->
                view?.navigateToUnconfirmedTipsDetail(this.currency, unconfirmedTips, dateTitle)
            }
        }
    }

    private fun unconfirmedTipInfoClicked() {
        view?.launchInfoBottomSheet(R.string.unconfirmed_tips_title,
            R.string.unconfirmed_tips_description)
    }

    fun handleEarningDetailInfoClicked(earningDetails: EarningDetails) {
        // Falls back to the type-based sheet when there is no message or no view to show it
        earningDetails.message?.let {
            view?.launchEarningDetailBottomSheet(earningDetails)
        } ?: earningDetails.type?.let {
            launchEarningDetailBasedOnType(earningDetails)
        }
    }

    /**
     * Subscriptions come before the load so items rendered from the first result already have
     * listeners. The date fields are set before loadDailyEarningsData reads earningDate.
     */
    fun initialize(date: Date) {
        setupEarningDetailClickObserver()
        setupUnconfirmTipInfoClickObserver()
        setupUnconfirmTipHeaderClickObserver()
        setupLearnMoreClickObserver()
        setupIncentiveHeaderClickObserver()
        setupAdjustmentCreditHeaderClickObserver()
        earningDate = DateUtils.getYearMonthDay(date)
        dateTitle = date.formatTo("EE, MMM. d")
        view?.setTitle(dateTitle)
        loadDailyEarningsData()
    }

    /**
     * Callers can pass false to keep the progress bar hidden during a reload. Each call adds a new
     * subscription, and an earlier load still in flight is not cancelled.
     */
    fun loadDailyEarningsData(showProgressBar: Boolean = true) {
        autoDispose(interactor.getDailyEarningsData(earningDate)
            .applySchedulers()
            .doOnSubscribe {
                // Shown when the request is subscribed, before any result arrives.
                view?.progressBarVisibility(showProgressBar)
            }
            .doFinally {
                // Runs after success, error or disposal, so neither bar is left visible.
                hideProgressBarsForRefreshing()
            }
            .subscribe({
                handleSuccess(it)
            }, {
                handleError(it)
            }))
    }
}
