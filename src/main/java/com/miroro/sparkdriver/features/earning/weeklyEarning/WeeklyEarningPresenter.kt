package com.miroro.sparkdriver.features.earning.weeklyEarning

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.features.disclaimer.DisclaimerMapper
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import com.miroro.sparkdriver.features.disclaimer.wrapper.DisclaimerResourceWrapper
import com.miroro.sparkdriver.features.earning.ui.DailyEarningItemList
import com.miroro.sparkdriver.features.earning.ui.EarningDetailType
import com.miroro.sparkdriver.features.earning.ui.OutstandingHeaderItemList
import com.miroro.sparkdriver.features.earning.ui.UnconfirmedTipsHeaderItem
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningHeaderItemList
import com.miroro.sparkdriver.ui.view.DisclaimerView
import com.miroro.sparkdriver.util.LogMessagesUtil


import io.reactivex.subjects.PublishSubject

/**
 * Builds the weekly earnings screen: the header, the list items, and the routing of every click
 * subject to a bottom sheet, a navigation or an in-app link.
 */
class WeeklyEarningPresenter(
    private val featureFlagProvider: FeatureFlagProvider,
    private val sparkLinkManager: SparkLinkManager,
    private val disclaimerMapper: DisclaimerMapper,
    private val disclaimerResourceWrapper: DisclaimerResourceWrapper
) : LifecyclePresenter<IWeeklyEarningView>() {

    /**
     * Set only by initialize; any click handler reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var weeklyEarning: WeeklyEarning

    /**
     * To communicate with the view for earningDetail click events
     *
     * @property earningDetailClickObserver EarningDetail RxJava subject, to use in view to set click listener
     */
    val earningDetailClickObserver = PublishSubject.create<EarningDetails>()

    /**
     * To communicate with the view for header click events
     *
     * @property incentiveHeaderClickObserver Incentive header RxJava subject, to use in view to set click listener
     */
    val incentiveHeaderClickObserver = PublishSubject.create<Unit>()

    /**
     * To communicate with the view for adjustment credit header click events
     *
     * @property adjustmentCreditHeaderClickObserver AdjustmentCredit header RxJava subject, to use in view to set click listener
     */
    val adjustmentCreditHeaderClickObserver = PublishSubject.create<Unit>()

    /**
     * To communicate with the view for Unconfirmed Tip info click events
     *
     * @property unconfirmTipInfoClickObserver UnconfirmedTip RxJava subject, to use in view to set click listener
     */
    val unconfirmTipInfoClickObserver = PublishSubject.create<Unit>()

    /**
     * To communicate with the view for Unconfirmed Tip header click events
     *
     * @property unconfirmTipHeaderClickObserver UnconfirmedTip RxJava subject, to use in view to set click listener
     */
    val unconfirmTipHeaderClickObserver = PublishSubject.create<Unit>()

    /**
     * To communicate with the view for disclaimer click events
     *
     * @property disclaimerClickObserver Disclaimer RxJava subject, to use in view to set click listener
     */
    val disclaimerClickObserver = PublishSubject.create<DisclaimerUiModel>()

    /**
     * Add disclaimer view item if featureFlagProvider.isDisclaimerEnabled is true
     *
     * @param items The weekly earnings and breakdown list
     */
    private fun addDisclaimerView(items : MutableList<IFlexible<*>>) {
        if(featureFlagProvider.isDisclaimerEnabled) {
            // The disclaimer subject is subscribed here, and only when the flag is on, so link
            // clicks are handled only when the disclaimer is actually shown.
            setupDisclaimerClickEvent()
            val disclaimerUiModel = disclaimerMapper.getDisclaimerUiModel(
                message = disclaimerResourceWrapper.earningsMessage,
                disclaimerClickObserver = disclaimerClickObserver
            )
            // Appended after every other item, so the disclaimer always closes the list.
            items.add(DisclaimerView(disclaimerUiModel))
        }
    }

    /**
     * Function to handle the [earningDetails], i.e. whether to show bottom sheet if there is a message in detail object list, otherwise according to type
     *
     * @param earningDetails which contains the type and message if any
     */
    private fun handleDetailInfoClicked(earningDetails: EarningDetails) {
        // A non-null message takes precedence and the type is consulted only when message is null.
        // If the view is detached, the elvis branch also runs, but it shows nothing without a view
        // either.
        earningDetails.message?.let {
            view?.launchEarningDetailBottomSheet(earningDetails)
        } ?: earningDetails.type?.let {
            launchEarningDetailBasedOnType(earningDetails)
        }
    }

    /**
     * Function to launch Appropriate bottom sheet based on earning detail [type]
     */
    private fun launchEarningDetailBasedOnType(earningDetails: EarningDetails) {
        // NONE is filtered out, so a type with no matching entry opens no bottom sheet.
        EarningDetailType.getByValue(earningDetails.type).takeIf { it != EarningDetailType.NONE }?.let {
            view?.launchInfoBottomSheet(it.title, it.description)
        }
    }

    /**
     * Function to prepare Items list for weekly earning list
     * According to that various items are shown
     *
     */
    private fun prepareListItems(weeklyEarning: WeeklyEarning): List<IFlexible<*>> {
        val items = mutableListOf<IFlexible<*>>()

        // The tips header appears only for a strictly positive estimated total; null tips, a null
        // total, zero or a negative amount add nothing.
        weeklyEarning.unconfirmedTips?.estimatedTotal?.let { estimatedTotal ->
            if (estimatedTotal > 0) {
                items.add(
                    UnconfirmedTipsHeaderItem(
                        label = R.string.unconfirmed_weekly_tips,
                        amount = estimatedTotal.formatEarningValue(),
                        infoClickObserver = unconfirmTipInfoClickObserver,
                        itemClickObserver = unconfirmTipHeaderClickObserver
                    )
                )
            }
        }

        // Daily Earning Breakdown Header
        items.add(WeeklyEarningHeaderItemList(com.miroro.sparkdriver.R.string.daily_earnings_breakdown))

        // One row per daily earning in the given order; an empty list leaves the breakdown header
        // with no rows under it.
        items.addAll(
            weeklyEarning.dailyEarnings.map { dailyEarning ->
                DailyEarningItemList(dailyEarning = dailyEarning)
            }
        )

        // Outstanding Items
        if (weeklyEarning.hasOutstanding) {
            // Outstanding Header with amount
            items.add(OutstandingHeaderItemList(weeklyEarning))

            // Outstanding rows are added only when hasOutstanding is true, regardless of what the
            // outstanding list holds.
            items.addAll(
                weeklyEarning.outstanding.map { dailyEarning ->
                    DailyEarningItemList(dailyEarning = dailyEarning)
                }
            )
        }

        // Add Disclaimer View at the end of list
        addDisclaimerView(items)

        // Resulting order: optional unconfirmed-tips header, breakdown header, one row per daily
        // earning, optional outstanding header and rows, then the optional disclaimer last.
        return items
    }

    private fun setupAdjustmentCreditHeaderClickObserver() {
        // Each subject is a field shared with the view; every click emits Unit and opens the fixed
        // adjustment-credit label and description.
        adjustmentCreditHeaderClickObserver.subscribe(
            {
                view?.launchInfoBottomSheet(
                    R.string.adjustment_credit_bottomsheet_label,
                    R.string.adjustment_credit_desc
                )
            },
            {
                logger.printErrorLog(
                    "WeeklyEarningPresenter",
                    it,
                    "Error on adjustment credit header click"
                )
            }
        ).autoDispose()
    }

    private fun setupDisclaimerClickEvent() {
        disclaimerClickObserver.subscribe(
            { disclaimer ->
                sparkLinkManager.openInAppLink(disclaimer.title, disclaimer.url)
            },
            {
                logger.printErrorLog(
                    "WeeklyEarningPresenter",
                    it
                )
            }
        ).autoDispose()
    }

    private fun setupEarningDetailClickObserver() {
        earningDetailClickObserver.subscribe(
            { handleDetailInfoClicked(it) },
            {
                LogMessagesUtil.printErrorLog(
                    "WeeklyEarningPresenter",
                    it,
                    "Error on earning detail click"
                )
            }
        ).autoDispose()
    }

    private fun setupIncentiveHeaderClickObserver() {
        incentiveHeaderClickObserver.subscribe(
            {
                view?.launchInfoBottomSheet(R.string.bonuses_label, R.string.incentives_desc)
            },
            {
                LogMessagesUtil.printErrorLog(
                    "WeeklyEarningPresenter",
                    it,
                    "Error on incentive header click"
                )
            }
        ).autoDispose()
    }

    /**
     * Subscribes the Unconfirmed tips header view observer.
     */
    private fun setupUnconfirmTipHeaderClickObserver() {
        unconfirmTipHeaderClickObserver.subscribe(
            {
                unconfirmedTipHeaderClicked()
            },
            {
                LogMessagesUtil.printErrorLog("WeeklyEarningPresenter", it, "Error on unconfirmed tip header click")
            }
        ).autoDispose()
    }

    private fun setupUnconfirmTipInfoClickObserver() {
        unconfirmTipInfoClickObserver.subscribe(
            {
                unconfirmedTipInfoClicked()
            },
            {
                LogMessagesUtil.printErrorLog("WeeklyEarningPresenter", it, "Error on unconfirmed tip info click")
            }
        ).autoDispose()
    }

    private fun unconfirmedTipHeaderClicked() {
        // Without unconfirmed tips the header click does nothing.
        weeklyEarning.unconfirmedTips?.let {
            view?.navigateToUnconfirmedTipsDetail(
                weeklyEarning.currency,
                it
            )
        }
    }

    private fun unconfirmedTipInfoClicked() {
        view?.launchInfoBottomSheet(
            title = R.string.unconfirmed_tips_title,
            description = R.string.unconfirmed_tips_description
        )
    }

    /**
     * Entry for setting up weekly Earnings data
     *
     */
    fun initialize(weeklyEarning: WeeklyEarning) {
        // Stored first because the unconfirmed-tip header click reads this field later, and
        // reading a lateinit property before it is set throws.
        this.weeklyEarning = weeklyEarning
        // Subscriptions are made before the subjects reach the view, since a PublishSubject does
        // not replay events emitted before someone subscribes.
        setupEarningDetailClickObserver()
        setupIncentiveHeaderClickObserver()
        setupAdjustmentCreditHeaderClickObserver()
        setupUnconfirmTipInfoClickObserver()
        setupUnconfirmTipHeaderClickObserver()

        // With no view attached, nothing is drawn, yet the subscriptions above remain in place.
        view?.updateHeader(
            weeklyEarning,
            earningDetailClickObserver,
            incentiveHeaderClickObserver,
            adjustmentCreditHeaderClickObserver
        )
        view?.updateEarningList(prepareListItems(weeklyEarning))
    }
}
