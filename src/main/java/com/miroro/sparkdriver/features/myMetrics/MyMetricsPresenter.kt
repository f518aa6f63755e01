/*
 * Loads the driver's performance summary through the interactor and turns it into metric groups, a
 * trip total and explanatory cards for the view, recording how long the first load took.
 * getDriverPerformanceMetrics stamps a start time and subscribes. handleSuccessResponse stores the
 * zone flag that generateCards and onDetailedOverviewAboutMetricsClicked both read later, so card
 * choice and the overview link follow the last successful response. onSwipeRefresh sets a flag
 * that is only ever set to true, so load-time tracking stops for that load and every later one.
 */
package com.miroro.sparkdriver.features.myMetrics

import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.performance.DriverPerformance
import com.miroro.sparkdriver.features.myMetrics.adapter.UnderstandingMetricsListItem
import com.miroro.sparkdriver.features.myMetrics.ui.MetricType
import com.miroro.sparkdriver.features.myMetrics.ui.MetricsItem
import com.miroro.sparkdriver.features.myMetrics.wrapper.MyMetricsResourceWrapper
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

open class MyMetricsPresenter constructor(
    private val interactor: MyMetricsInteractor,
    private val resourceWrapper: MyMetricsResourceWrapper,
    private val sparkLinkManager: SparkLinkManager,
    private val screenLoadTimeAnalyticsManager: ScreenLoadTimeAnalyticsManager,
    private val dateUtilsWrapper: DateUtilsWrapper
) : LifecyclePresenter<IMyMetricsView>() {

    /**
     * Card ids; COMPLETION_RATE and DROP_RATE are alternatives chosen by the zone flag.
     */
    companion object {
        const val ON_TIME_KEY = "ON_TIME"
        const val COMPLETION_RATE_KEY = "COMPLETION_RATE"
        const val ACCEPTANCE_RATE_KEY = "ACCEPTANCE_RATE"
        const val CUSTOMER_RATING_KEY = "CUSTOMER_RATING"
        const val DROP_RATE_KEY = "DROP_RATE"
        const val ITEMS_FOUND_KEY = "ITEMS_FOUND"
    }

    /**
     * Stays false until a successful response, so a click before then opens the FAQ link.
     */
    private var isSummaryV2ZoneEnabled = false
    private var isSwipeRefresh = false
    /**
     * Zero means no load has started yet, which suppresses load-time tracking in
     * handleSuccessResponse.
     */
    private var screenLoadStartTime = 0L

    private fun generateCards(): List<UnderstandingMetricsListItem> {
        // Positions 0, 2, 3 and 4 are fixed here and slot 1 is appended below, so the sort at the
        // end restores display order.
        val cards: MutableList<UnderstandingCardInfo> = mutableListOf(
            UnderstandingCardInfo(ON_TIME_KEY, 0, resourceWrapper.onTimeArrival,
                resourceWrapper.onTimeArrivalDescription),
            UnderstandingCardInfo(ACCEPTANCE_RATE_KEY, 2, resourceWrapper.offersAccepted,
                resourceWrapper.offersAcceptedDescription),
            UnderstandingCardInfo(CUSTOMER_RATING_KEY, 3, resourceWrapper.customerRating,
                resourceWrapper.customerRatingDescription),
            UnderstandingCardInfo(ITEMS_FOUND_KEY, 4, resourceWrapper.itemFound,
                resourceWrapper.itemFoundDescription))

        // With the flag on, the sorted order is ON_TIME, COMPLETION_RATE, ACCEPTANCE_RATE,
        // CUSTOMER_RATING, ITEMS_FOUND. With it off, DROP_RATE takes second place.
        if (isSummaryV2ZoneEnabled) {
            cards.add(UnderstandingCardInfo(COMPLETION_RATE_KEY, 1, resourceWrapper.completionRate,
                resourceWrapper.completionRateDescription))
        } else {
            cards.add(UnderstandingCardInfo(DROP_RATE_KEY, 1, resourceWrapper.droppedTrips,
            resourceWrapper.droppedTripsDescription))
        }
        return cards.map { UnderstandingMetricsListItem(it) }.sortedBy { it.card.position }
    }

    private fun navigateToFAQs(title: String, url: String) {
        sparkLinkManager.openInAppLink(title, url)
    }

    /**
     * Fetches the driver performance summary and updates the view
     */
    fun getDriverPerformanceMetrics() {
        screenLoadStartTime = dateUtilsWrapper.getCurrentTimeEpoch()
        // The progress bar is hidden in doFinally, so it clears on both success and error.
        autoDispose(
            applySchedulers(interactor.getDriverPerformanceSummary())
                .doOnSubscribe { getView()?.showProgressBar() }
                .doFinally { getView()?.hideProgressBar() }
                .subscribe(
                    this::handleSuccessResponse,
                    { getView()?.showErrorScreen() }
                )
        )
    }

    open fun handleSuccessResponse(driverPerformance: DriverPerformance) {
        // Must be set before generateCards runs below, because it picks the second card.
        isSummaryV2ZoneEnabled = driverPerformance.summaryV2ZoneEnabled
        val metricItems = ArrayList<MetricsItem>()
        // A null or empty list adds no group, so the view can receive an empty list.
        driverPerformance.metrics
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                metricItems.add(MetricsItem(MetricType.OVERALL, it.sortedBy { metric -> metric.position }))
            }
        driverPerformance.shoppersMetrics
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                metricItems.add(MetricsItem(MetricType.SHOPPING, it.sortedBy { metric -> metric.position }))
            }
        getView()?.updateMetricItems(metricItems)

        val tripMetric = driverPerformance.tripMetric
        getView()?.updateTotalTrips(
            tripMetric.valueDetails.displayValue,
            tripMetric.title,
            tripMetric.description)

        val list = generateCards()
        getView()?.showUnderstandingMetricsCards(list)
        // Only loads not started by a swipe refresh, and with a recorded start time, report
        // elapsed milliseconds.
        if (!isSwipeRefresh && screenLoadStartTime > 0) {
            screenLoadTimeAnalyticsManager.trackScreenLoadTime(
                dateUtilsWrapper.getMilliSecondsSince(screenLoadStartTime), OpenScreen.MY_METRICS_SCREEN)
        }
    }

    /**
     * The expression body returns whichever branch result runs.
     */
    fun onDetailedOverviewAboutMetricsClicked() =
        if (isSummaryV2ZoneEnabled)
            getView()?.showMetricsResourcesScreen(resourceWrapper.myMetricsSummaryExternalId)
        else
            navigateToFAQs(resourceWrapper.menuFaqTitle, resourceWrapper.myMetricsUrl)

    fun onSwipeRefresh() {
        isSwipeRefresh = true
        getDriverPerformanceMetrics()
    }
}
