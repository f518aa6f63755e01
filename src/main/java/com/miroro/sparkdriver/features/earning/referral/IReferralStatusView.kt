package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.features.home.IProgress
import eu.davidea.flexibleadapter.items.a_2

interface IReferralStatusView: IProgress {
    fun showEmptyReferralsView()
    fun clearReferralList()
    fun showLoadError()
    fun showReferralStatusList(referralStatuses: List<a_2<*>>)
    fun showMoreItems(mutableList: List<a_2<*>>)
    /**
     * Takes the raw Double; any currency formatting is up to the view.
     */
    fun showReferralEarningAmount(earningAmount: Double)
    fun showComponentsView()
}
