/*
 * Drives the weekly earnings screen: it loads earnings pages through the interactor, turns them
 * into flexible list items for the view, and records how long the first load took. The first
 * result supplies the current week, the chart and a list headed by a pay summary item. Later pages
 * come from a footer button or a retry and are appended without a header. PublishSubjects passed
 * into list items and the disclaimer carry clicks back here. These clicks lead to the info bottom
 * sheet, an in-app link, or another page load.
 */
package com.miroro.sparkdriver.features.earning

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.common.InactiveNotificationNotFoundException
import com.miroro.sparkdriver.data.model.common.SparkNowIdleException
import com.miroro.sparkdriver.data.model.common.SparkNowIdleTurnOffException
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningHeaderItemList
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningListItem
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.ui.view.DisclaimerView
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.subjects.PublishSubject

class EarningsPresenter(
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val interactor: EarningsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val sparkLinkManager: SparkLinkManager,
    private val disclaimerMapper: DisclaimerMapper,
    private val disclaimerResourceWrapper: DisclaimerResourceWrapper,
    private val screenLoadTimeAnalyticsManager: ScreenLoadTimeAnalyticsManager,
    private val dateUtilsWrapper: DateUtilsWrapper
) : LifecyclePresenter<IEarningsView>() {

    companion object {
        /**
         * Lives in the companion object, so every EarningsPresenter instance shares this page
         * counter rather than each keeping its own.
         */
        private var CURRENT_PAGE = 1
    }

    lateinit var driver: Driver
    private lateinit var currentWeek: WeeklyEarning
    /**
     * Once true, handleResult skips load time tracking, so a pull-to-refresh is not reported as a
     * screen load.
     */
    private var isSwipeRefresh: Boolean = false
    /**
     * Epoch start of the current load; handleResult tracks load time only when this is above zero.
     */
    @VisibleForTesting
    var screenLoadStartTime: Long = 0L

    @VisibleForTesting
    val loadMoreObserver: PublishSubject<Unit> = PublishSubject.create()
    private val loadMoreButtonFooterItem: LoadMoreButtonFooterItem =
        LoadMoreButtonFooterItem(loadMoreObserver)
    @VisibleForTesting
    val learnMoreClickObserver: PublishSubject<Unit> = PublishSubject.create()
    @VisibleForTesting
    val disclaimerClickObserver: PublishSubject<DisclaimerUiModel> =
        PublishSubject.create<DisclaimerUiModel>()

    // region onCreate Logic
    fun initialize(driver: Driver) {

        // Record start time of screen load for analytics
        screenLoadStartTime = dateUtilsWrapper.getCurrentTimeEpoch()

        this.driver = driver

        // The start time is recorded first, so the result from this load is measured from
        // initialize.
        loadEarningsData()
        setupOnLoadMoreClickedEvent()
        checkDriverDeactivationStatus()
        setupLearnMoreClickObserver()
        // The interactor remembers that the sheet was shown, so it opens automatically only once;
        // the learn more header item can still open it later.
        if (!isPaycheckEarningInfoShown()) {
            showPaycheckAndEarningsInfo()
        }
        prepareDisclaimerView()
    }

    private fun checkDriverDeactivationStatus() {
        if (driver.isDeactivated) {
            getView()?.showDeactivationView()
        } else {
            getView()?.hideDeactivationView()
        }
    }

    private fun setupOnLoadMoreClickedEvent() {
        loadMoreObserver
            .applySchedulers()
            .subscribe({
                // A footer button click shows the progress bar, unlike the default call with no
                // argument.
                loadMoreEarnings(true)
            }, { LogMessagesUtil.printErrorLog("EarningsPresenter", it, "Error on load more click event") })
            .autoDispose()
    }

    // Load earning data for initial UI load
    private fun loadEarningsData() {
        // The load more footer is cleared on a fresh load; in this code it reappears only after a
        // failed page load.
        getView()?.hideLoadMoreButton()
        setPageToInitialPosition()
        // Called without a page, unlike loadMoreEarnings, and the result goes to handleResult
        // instead of being appended.
        interactor.getEarningsData()
            .applySchedulers()
            .doOnSubscribe { getView()?.showProgressBar() }
            .doFinally { getView()?.hideProgressBar() }
            .subscribe(
                { result -> handleResult(result) },
                {
                    getView()?.onLoadDataError()
                    LogMessagesUtil.printErrorLog("EarningsPresenter", it, "Error on loading earnings data")
                }
            )
            .autoDispose()
    }

    private fun prepareDisclaimerView() {
        if (featureFlagProvider.isDisclaimerEnabled) {
            // The click subscription is made before the model holding the subject reaches the
            // view, so no click is missed.
            setupDisclaimerClickEvent()
            val model = disclaimerMapper.getDisclaimerUiModel(
                message = disclaimerResourceWrapper.earningsMessage,
                disclaimerClickObserver = disclaimerClickObserver
            )
            getView()?.showDisclaimer(DisclaimerView(model))
        }
    }
    // endregion

    // region Load More Logic
    fun loadMoreEarnings(showProgressBar: Boolean = false) {
        LogMessagesUtil.printLog("EarningsPresenter", "PAGE: $CURRENT_PAGE")
        // After a reset, the first load-more requests page 1. CURRENT_PAGE moves on only when that
        // page arrives, so a failed page is requested again on retry.
        interactor.getEarningsData(CURRENT_PAGE)
            .applySchedulers()
            .doOnSubscribe {
                if (showProgressBar) getView()?.showProgressBar()
            }
            .doFinally { getView()?.hideProgressBar() }
            .subscribe(
                { handleLoadMoreTrips(it) },
                { handleLoadMoreError(it) }
            )
            .autoDispose()
    }

    private fun setPageToInitialPosition() {
        CURRENT_PAGE = 1
    }

    /**
     * Post-increment: it returns the page just loaded and leaves the next one in CURRENT_PAGE, for
     * example it returns 1 and leaves 2.
     */
    private fun increasePage(): Int {
        return CURRENT_PAGE++
    }

    private fun handleLoadMoreError(throwable: Throwable) {
        // The footer button is shown again so the user can retry the same page.
        getView()?.showLoadMoreButton(loadMoreButtonFooterItem)
        getView()?.onLoadMoreError()
        LogMessagesUtil.printErrorLog("EarningsPresenter", throwable, "Error on loading more earnings. Page: $CURRENT_PAGE")
    }

    private fun prepareListItems(weeklyEarningList: List<WeeklyEarning>): List<AbstractFlexibleItem<*>> {
        val flexibleItems = mutableListOf<AbstractFlexibleItem<*>>()
        weeklyEarningList.forEach { flexibleItems.add(WeeklyEarningListItem(it)) }
        return flexibleItems
    }

    /**
     * The header item gets learnMoreClickObserver, so tapping it reaches
     * setupLearnMoreClickObserver and opens the info bottom sheet.
     */
    private fun prepareListItemsWithHeader(weeklyEarningList: List<WeeklyEarning>): List<AbstractFlexibleItem<*>> {
        val flexibleItems = mutableListOf<AbstractFlexibleItem<*>>()
        flexibleItems.add(
            WeeklyEarningHeaderItemList(
                R.string.weekly_pay_summary,
                learnMoreClickObserver,
                R.string.weekly_earning_header_subtitle
            )
        )
        flexibleItems.addAll(prepareListItems(weeklyEarningList))
        return flexibleItems
    }

    /**
     * Every page that loads moves the counter forward, even when it is empty, and its rows are
     * added without a header.
     */
    fun handleLoadMoreTrips(weeklyList: List<WeeklyEarning>) {
        increasePage()
        getView()?.hideLoadMoreButton()
        getView()?.onLoadMoreSuccess(prepareListItems(weeklyList))
    }

    // endregion

    // region Helper Logic

    fun handleSwipeToRefresh() {
        isSwipeRefresh = true
        loadEarningsData()
    }

    fun handleResult(weeklyList: List<WeeklyEarning>) {
        if (weeklyList.isEmpty()) {
            LogMessagesUtil.printLog("EarningsPresenter", "Earnings data is empty")
        } else {
            // The result is copied before removing, so the caller's list is left unchanged.
            val mEarnings = ArrayList(weeklyList)
            // The first entry is taken as the current week. The list below is built from the
            // remaining entries.
            currentWeek = mEarnings.removeAt(0)
            // For five weeks, the first becomes currentWeek and the view gets the header plus four
            // rows.
            getView()?.updateEarningList(prepareListItemsWithHeader(mEarnings))
            setupCurrentWeekData()
            getView()?.updateChart(currentWeek.dailyEarnings)
            LogMessagesUtil.printLog("EarningsPresenter", "Earnings data list size:${weeklyList.size}")
        }

        // Load time is tracked even when the list is empty, as long as a start time was recorded.
        val loadTimeInMillis = screenLoadStartTime

        // Track Screen Load Time
        if (!isSwipeRefresh && loadTimeInMillis > 0) {
            screenLoadTimeAnalyticsManager.trackScreenLoadTime(
                    dateUtilsWrapper.getMilliSecondsSince(loadTimeInMillis),
                    OpenScreen.EARNING_SCREEN
            )
        }
    }

    /**
     * This subscription and the learn more one use no applySchedulers, so handlers run on whatever
     * thread emits the click.
     */
    private fun setupDisclaimerClickEvent() {
        disclaimerClickObserver
            .subscribe({
                sparkLinkManager.openInAppLink(it.title, it.url)
            }, { e -> getLogger().printErrorLog("EarningsPresenter", e) })
            .autoDispose()
    }

    private fun setupCurrentWeekData() {
        getView()?.showCurrentWeekData(currentWeek)
        // The current week is clickable only when it has a positive transaction amount; zero or a
        // negative amount leaves it plain.
        if (currentWeek.transactionAmountInWeek > 0) {
            getView()?.setupCurrentWeekClick()
        }
    }

    private fun setupLearnMoreClickObserver() {
        learnMoreClickObserver
            .subscribe({
                showPaycheckAndEarningsInfo()
            }, { LogMessagesUtil.printErrorLog("EarningsPresenter", it, "Error on learn more click") })
            .autoDispose()
    }

    private fun showPaycheckAndEarningsInfo() {
        getView()?.launchInfoBottomSheet(
                R.string.weekly_earnings_bottomsheet_title,
                R.string.weekly_earnings_bottomsheet_description
        )
        setPaycheckEarningInfoShown()
    }

    private fun setPaycheckEarningInfoShown() {
        interactor.setPaycheckEarningInfoShown()
    }

    fun handleSparkNowNudgeNotification() {
        boosterOfferInteractor.getInactiveNotification()
            .applySchedulers()
            .subscribe({}, {
                handleEarningScreenErrors(it)
            })
            .autoDispose()
    }

    private fun handleEarningScreenErrors(ex: Throwable) {
        if (ex is SparkNowIdleException) {
            getView()?.showInactiveDriverBottomSheet(ex.alertTriggerTimeEpoch, ex.alertExpiryTimeEpoch)
        } else if (ex is SparkNowIdleTurnOffException) {
            getView()?.showSparkNowTurnOffSnack()
        } else if (ex is InactiveNotificationNotFoundException) {
            getLogger().printLog("EarningsPresenter", "Inactive notification not available")
        } else {
            getLogger().printErrorLog("EarningsPresenter", ex, "Unknown error occurred")
        }

        // This runs for every error type, after the specific handling above.
        getLogger().printLog("EarningsPresenter", "Error occurred: ${ex.message}")
    }

    fun isPaycheckEarningInfoShown(): Boolean {
        return interactor.isPaycheckEarningInfoShown()
    }

    /**
     * This needs a prior non-empty result; before that, currentWeek is uninitialized and reading
     * it throws.
     */
    fun onCurrentWeekDataClicked() = getView()?.navigateToWeeklyEarningActivity(currentWeek)

    fun onLoadEarningsErrorOkClick() {
        // The start time is reset, so the retry's load time is measured from this click and not
        // from the first attempt.
        screenLoadStartTime = dateUtilsWrapper.getCurrentTimeEpoch()
        loadEarningsData()
    }

    fun onLoadMoreErrorOkClick() {
        loadMoreEarnings(true)
    }

    /**
     * The inactive notification is checked again each time the screen resumes.
     */
    fun onResume() {
        handleSparkNowNudgeNotification()
    }

    fun onNotificationReceived(event: String) {
        // Only this exact event string triggers a nudge check; any other value is ignored.
        when (event) {
            "NotificationType.SPARK_NOW_NUDGE" -> handleSparkNowNudgeNotification()
        }
    }
    // endregion
}
