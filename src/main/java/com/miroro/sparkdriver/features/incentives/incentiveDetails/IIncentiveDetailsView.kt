/*
 * Declares what the incentive details screen must offer: loading states through IProgress, API and
 * offline errors, title and text, a referral icon, and either an events list or one of three
 * progress layouts.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.features.home.IProgress

interface IIncentiveDetailsView : IProgress {

    fun setSummaryAndDescription(summary: String, description: String?)
    fun setToolbarTitle(title: String)
    fun showActiveReferralIcon()
    fun showApiError()
    fun showDetailsView()
    fun showExpiredReferralIcon()
    fun showIncentiveImage()
    fun hideIncentiveImage()
    fun showInternetError()
    /**
     * The overload with a list replaces the list's items, while the one without a list only makes
     * the list visible.
     */
    fun showIncentiveEventsList(eventsList: List<IFlexible<*>>)
    fun showIncentiveEventsList()
    fun showPayPerTripIncentiveProgress(eventProgress: EventProgress, showThreeDots: Boolean, actualTargetIncentive: Double)
    fun showTieredIncentiveProgress(eventProgress: EventProgress)
    fun showReferringDriverIncentiveProgress(eventProgress: EventProgress, showThreeDots: Boolean)
}
