/*
 * Exposes the metrics screen's labels, descriptions, summary id and URL as string properties. Each
 * getter reads its string resource through the injected ResourceWrapper on every access, so
 * nothing is cached and the text follows whatever the current resources return. Most metrics come
 * as a pair: a title property plus a matching description property.
 */
package com.miroro.sparkdriver.features.myMetrics.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class MyMetricsResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    val completionRateDescription: String
        get() = resourceWrapper.getString(R.string.completion_rate_desc)

    /**
     * The summary id and URL also come from string resources, not from code, so changing them
     * means editing resources.
     */
    val myMetricsSummaryExternalId: String
        get() = resourceWrapper.getString(R.string.my_metrics_summary_externalId)

    val myMetricsUrl: String
        get() = resourceWrapper.getString(R.string.my_metrics_url)

    val menuFaqTitle: String
        get() = resourceWrapper.getString(R.string.menu_faq_title)

    val customerRating: String
        get() = resourceWrapper.getString(R.string.customer_rating)

    val customerRatingDescription: String
        get() = resourceWrapper.getString(R.string.customer_rating_desc)

    val completionRate: String
        get() = resourceWrapper.getString(R.string.completion_rate)

    val droppedTrips: String
        get() = resourceWrapper.getString(R.string.trips_dropped)

    val droppedTripsDescription: String
        get() = resourceWrapper.getString(R.string.trips_dropped_desc)

    val onTimeArrival: String
        get() = resourceWrapper.getString(R.string.on_time_arrival)

    val onTimeArrivalDescription: String
        get() = resourceWrapper.getString(R.string.on_time_arrival_desc)

    val offersAccepted: String
        get() = resourceWrapper.getString(R.string.offers_accepted)

    val offersAcceptedDescription: String
        get() = resourceWrapper.getString(R.string.offers_accepted_desc)

    val itemFound: String
        get() = resourceWrapper.getString(R.string.items_found)

    val itemFoundDescription: String
        get() = resourceWrapper.getString(R.string.items_found_desc)
}
