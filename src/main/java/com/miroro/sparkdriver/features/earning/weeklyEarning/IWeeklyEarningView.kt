/*
 * Contract between the weekly earnings screen and its presenter. The presenter pushes list rows
 * and the header model through it, and it asks the view to navigate or open bottom sheets; header
 * taps are routed back through the subjects passed to updateHeader.
 */
package com.miroro.sparkdriver.features.earning.weeklyEarning

import io.reactivex.subjects.PublishSubject
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import eu.davidea.flexibleadapter.items.IFlexible

interface IWeeklyEarningView {
    fun navigateToUnconfirmedTipsDetail(currency: String, unconfirmedTips: UnconfirmedTips)
    fun updateEarningList(listItems: List<IFlexible<*>>)
    fun updateHeader(
        weeklyEarning: WeeklyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>,
        adjustmentCreditHeaderClickObserver: PublishSubject<Unit>
    )
    fun launchEarningDetailBottomSheet(earningDetails: EarningDetails)
    /**
     * Both arguments are resource ids, not literal text.
     */
    fun launchInfoBottomSheet(title: Int, description: Int)
}
