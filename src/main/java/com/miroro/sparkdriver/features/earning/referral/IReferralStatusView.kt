/*
 * Contract for a screen that lists referral statuses as FlexibleAdapter items, with extra pages
 * through showMoreItems, empty and error states, and the earned referral amount.
 */
package com.miroro.sparkdriver.features.earning.referral

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.features.home.IProgress

interface IReferralStatusView: IProgress {
    fun showEmptyReferralsView()
    fun clearReferralList()
    fun showLoadError()
    fun showReferralStatusList(referralStatuses: List<IFlexible<*>>)
    fun showMoreItems(mutableList: List<IFlexible<*>>)
    fun showReferralEarningAmount(earningAmount: Double)
    fun showComponentsView()
}
