/*
 * Builds the help screen's card list and sends it to the view, then turns card taps into
 * navigation, chat, call or trip-cancel flows. `initialize` must run first. It copies the screen
 * flags from the UI model, subscribes to the shared `clickObserver` and may fetch context-aware
 * menu items. `onResume` and `onNotificationReceived` rebuild the whole list from scratch. The
 * chat card goes in as a placeholder and is swapped out after an asynchronous resume-chat check,
 * which pushes the list a second time. Cancel taps may first ask the server about pause-offer
 * eligibility, and they end at the cancel alert unless the pause-offer bottom sheet is shown.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsResponse
import com.miroro.sparkdriver.data.model.ContextAwareHelpMenuItem
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.features.chat.ChatInteractor
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import com.miroro.sparkdriver.features.help.uiModel.ContextAwareHelpItemUiModel
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.help.wrapper.HelpResourceWrapper
import com.miroro.sparkdriver.util.DateUtils
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Used as the log tag for every log call in this presenter.
 */
private const val TAG = "HelpPresenter"

class HelpPresenter @Inject constructor(
    private val featureFlagProvider: FeatureFlagProvider,
    private val chatAnalytics: ChatAnalytics,
    private val notificationRepository: NotificationRepository,
    private val helpInteractor: HelpInteractor,
    private val chatInteractor: ChatInteractor,
    private val cancelTripInteractor: CancelTripInteractor,
    private val driverInteractor: DriverInteractor,
    private val uiAnalyticsManager: UIAnalyticsManager,
    private val helpResourceWrapper: HelpResourceWrapper
) : LifecyclePresenter<IHelpView>() {

    /**
     * Shares its name with the `shouldShowCancelTripCard()` function. That function reads this
     * field as one of three conditions. It stays false until `initialize` copies it from the UI
     * model.
     */
    private var shouldShowCancelTripCard: Boolean = false
    /**
     * `REJECT_TYPE_NONE` by itself hides the cancel-trip card. Otherwise the value is sent to the
     * cancel alert as text.
     */
    private var rejectActionType: RejectActionType = RejectActionType.REJECT_TYPE_NONE
    private var shouldCheckDeliveryArea: Boolean = false
    /**
     * Stays null until a UI model with metadata arrives. Without a trip id, no cancel card is
     * built, the cancel alert cannot open, and the call analytics event is skipped.
     */
    private var helpTripData: HelpTripMetaData? = null
    private var orderNotReadyWaitTimer: Int = 0
    private var orderNotReadyEnabled: Boolean = false

    /**
     * Every card element receives this same subject, and `setClickListener` is its single
     * subscriber here. Each `CardType` emission picks one action.
     */
    val clickObserver: PublishSubject<CardType> = PublishSubject.create()
    /**
     * The same list instance is cleared and refilled on each rebuild and passed to
     * `view.updateList`. The view can therefore see later in-place changes.
     */
    private var screenElementList = mutableListOf<HelpScreenElement>()

    private val _itemClickObserver: PublishSubject<ContextAwareHelpMenuItem> = PublishSubject.create()
    /**
     * Refers to the same subject as `_itemClickObserver`. The list model emits taps into it, and
     * `setupHelpResourceItems` listens to it.
     */
    val itemClickObserver: PublishSubject<ContextAwareHelpMenuItem> = _itemClickObserver

    /**
     * Order matters: the click subscription exists before any card that emits into `clickObserver`
     * is built. The list itself is only built on `onResume` or on a notification.
     */
    fun initialize(helpScreenUIModel: HelpScreenUIModel) {
        this.shouldShowCancelTripCard = helpScreenUIModel.shouldShowCancelTripCard
        this.rejectActionType = helpScreenUIModel.rejectActionType
        this.shouldCheckDeliveryArea = helpScreenUIModel.shouldCheckDeliveryArea
        this.orderNotReadyEnabled = helpScreenUIModel.orderNotReadyEnabled
        this.orderNotReadyWaitTimer = helpScreenUIModel.orderNotReadyWaitTimer
        // Only replaces the stored trip data when the model carries some. A null leaves the
        // earlier value in place.
        helpScreenUIModel.helpTripMetaData?.let {
            this.helpTripData = it
        }
        setClickListener()
        setupContactSupportDescription()
        fetchContextAwareHelpMenuItems(helpScreenUIModel.contextAwareCategory)
    }

    private fun fetchContextAwareHelpMenuItems(subCategory: ContextAwareCategory?) {
        // Needs both the feature flag and a category. Otherwise no request is made and the
        // context-aware section is left as the view already has it.
        if (featureFlagProvider.isContextAwareEnabled && subCategory != null) {
            autoDispose(applySchedulers(helpInteractor.getContextAwareHelpMenuItems(subCategory))
                .subscribe(
                    {
                        setupHelpResourceItems(it)
                    },
                    {
                        // A failed fetch is only logged. The view gets no hide call, so the
                        // section stays as it was.
                        logger.printErrorLog(TAG, it)
                    }
                ))
        }
    }

    internal fun setupHelpResourceItems(contextAwareHelpItemsResponse: ContextAwareHelpItemsResponse) {
        // The section is shown only when the response has at least one menu item. An empty list
        // hides it.
        view?.showOrHideContextAwareMenuItems(contextAwareHelpItemsResponse.menuItems.isNotEmpty())
        view?.showHelpResourceList(
            ContextAwareHelpItemUiModel(
                contextAwareHelpItemsResponse.menuItems,
                itemClickObserver
            )
        )
        // Each tapped menu item opens its url in the view and is then reported to analytics.
        autoDispose(itemClickObserver.subscribe(
            {
                view?.launchHelpResourceUrl(it.url)
                uiAnalyticsManager.contextAwareMenuItemTapped(it)
            },
            {
                logger.printErrorLog(TAG, it)
            }
        ))
    }

    private fun setClickListener() {
        autoDispose(clickObserver.subscribe(
            {
                // `CANCEL_TRIP` and `CANCEL_TRIP_DROP_ABUSE` share one cancel path. Any other
                // type, such as `NONE` or `CONTACT_SUPPORT_UNAVAILABLE`, is ignored.
                when (it) {
                    CardType.CANCEL_TRIP,
                    CardType.CANCEL_TRIP_DROP_ABUSE -> {
                        handleCancelCardClick()
                    }
                    CardType.CONTACT_SUPPORT_CALL -> navigateToCall()
                    CardType.CONTACT_SUPPORT_CHAT -> launchChat()
                    CardType.CONTACT_SUPPORT_CHAT_RESUME -> launchResumeChat()
                    CardType.REPORT_AN_ISSUE -> launchReportAnIssue()
                    CardType.RESOURCE_CENTER -> launchResourceCenter()
                    else -> {

                    }
                }
            },
            {
                logger.printErrorLog(TAG, it, "Error on clickObserver: " + it.localizedMessage)
            }
        ))
    }

    private fun handleCancelCardClick() {
        // With the pause-offer flag on, a cancel tap first asks the server whether the pause alert
        // applies. With it off, the tap goes straight to the cancel alert.
        if (featureFlagProvider.isDriverPauseOfferEnabled) {
            fetchOfferPauseAlertShowEligibility()
        } else {
            showCancelTripCard()
        }
    }

    private fun launchReportAnIssue() {
        view?.navigateToReportAnIssue()
    }

    private fun launchResourceCenter() {
        view?.navigateToResourcesHub()
    }

    private fun fetchOfferPauseAlertShowEligibility() {
        // With no current driver, no request is made and neither the bottom sheet nor the cancel
        // alert appears.
        driverInteractor.getCurrentDriver()?.let {
            autoDispose(
                applySchedulers(cancelTripInteractor.fetchOfferPauseEligibility(it.driverUserId))
                    .subscribe(
                        { response -> verifyAndShowAlertEligibilityStatus(response.alertEligibility) },
                        {
                            logger.printErrorLog(TAG, it, "Error on fetching offer pause data")
                            // On a failed eligibility fetch, this falls back to the same cancel
                            // alert as the flag-off path.
                            showCancelTripCard()
                        }
                    )
            )
        }
    }

    /**
     * True shows the pause-offer bottom sheet. From there, `onCancelBottomSheetRequest` can still
     * lead to the cancel alert. False opens the cancel alert right away.
     */
    private fun verifyAndShowAlertEligibilityStatus(alertEligibleToShow: Boolean) {
        if (alertEligibleToShow) {
            showPauseOfferBottomSheet()
        } else {
            showCancelTripCard()
        }
    }

    private fun showPauseOfferBottomSheet() {
        view?.showPauseOfferBottomSheet()
    }

    private fun launchChat() {
        // The chatbot flag chooses between launching the support chat through `chatInteractor` and
        // opening the driver support screen in the view.
        if (featureFlagProvider.isChatBotEnabled) {
            launchSupportChat()
        } else {
            view?.navigateToDriverSupport()
        }
    }

    private fun launchResumeChat() {
        autoDispose(
            chatInteractor.resumeAgentChat()
                .subscribe(
                    { logger.printLog(TAG, "resume agent chat success") },
                    {
                        logger.printErrorLog(
                            TAG,
                            it,
                            "Error on launching resumeAgentChat: " + it.localizedMessage
                        )
                    }
                )
        )
    }

    private fun launchSupportChat() {
        autoDispose(
            applySchedulers(chatInteractor.launchSupportChat())
                .subscribe(
                    { logger.printLog(TAG, "Launch chat success for help screen") },
                    { logger.printErrorLog(TAG, it, "Error in launching chat") }
                ))
    }

    private fun navigateToCall() {
        // The analytics event needs a trip id, but the support number is called either way.
        helpTripData?.tripId?.let { tripId ->
            chatAnalytics.supportPhoneTapped(tripId)
        }
        view?.callSupportNumber()
    }

    /**
     * A notification rebuilds the full list, so the chat card's unread state is read again.
     */
    fun onNotificationReceived() {
        setupScreenElementList()
    }

    fun onDriverPinAlreadyEntered() {
        view?.showDriverPinAlreadyEnteredBottomSheet()
    }

    /**
     * Every resume rebuilds the list, picking up current support hours and flags.
     */
    fun onResume() {
        setupScreenElementList()
    }

    private fun setupScreenElementList() {
        // Clearing first keeps a rebuild from stacking duplicate cards onto the previous list.
        screenElementList.clear()
        // The formatted hours are computed once and shared by whichever support card variant is
        // chosen.
        val supportStartTime = DateUtils.getHourMinutesZeroAndSpace(helpInteractor.supportStartTime)
        val supportEndTime = DateUtils.getHourMinutesZeroAndSpace(helpInteractor.supportEndTime)

        // The list order is resource center, then one support card pair, then cancel trip, then
        // report an issue.
        callResourceCenterCard()

        // Exactly one support variant is built. With the chatbot flag on, chat is chosen
        // regardless of the hours. With the chatbot off and agent chat on, chat is chosen inside
        // support hours. With the chatbot off, inside hours and agent chat off, the call card is
        // chosen. Outside hours with the chatbot off, the unavailable card is chosen.
        if (featureFlagProvider.isChatBotEnabled || (helpInteractor.isTimeBetweenSupportHours && featureFlagProvider.isDriverAgentChatEnabled)) {
            setupChatCard(
                supportStartTime,
                supportEndTime
            )
        } else if (helpInteractor.isTimeBetweenSupportHours && !featureFlagProvider.isDriverAgentChatEnabled) {
            setupSupportCallCard(
                supportStartTime,
                supportEndTime
            )
        } else {
            setupSupportUnavailableCard(
                supportStartTime,
                supportEndTime
            )
        }

        setupCancelTripCard()

        if (helpInteractor.shouldShowReportIssue()) {
            setupReportAnIssueCard()
        }

        // For the chat variant, this first push shows placeholders, and `setupChatCard`'s callback
        // pushes the list again later.
        view?.updateList(screenElementList)
    }

    private fun callResourceCenterCard() {
        if (shouldShowResourceCenterCard()) {
            setupResourceCenterCard()
        }
    }

    /**
     * Both the context-aware flag and the resources hub flag must be on for the resource center
     * card.
     */
    fun shouldShowResourceCenterCard(): Boolean {
        return featureFlagProvider.isContextAwareEnabled && featureFlagProvider.resourcesHubEnabled
    }

    private fun setupChatCard(supportStartTime: String, supportEndTime: String) {
        // The header starts as `CardType.NONE`, which the click handler ignores, until the resume
        // check decides the real type.
        val headerItem = HelpScreenElement.Header(CardType.NONE)
        screenElementList.add(headerItem)

        // The unread status is read now but only shown on the resumed-chat variant. The plain chat
        // card always passes false.
        val isUnread = notificationRepository.fetchDriverAgentNotificationUnReadStatus()
        val supportMessage = getSupportMessage(supportStartTime, supportEndTime)

        val supportElementItem = HelpScreenElement.SupportContact(
            supportStartTime,
            supportEndTime,
            supportMessage,
            false,
            CardType.NONE,
            clickObserver
        )

        screenElementList.add(supportElementItem)

        // The placeholder cards are replaced once it is known whether an agent chat can be resumed
        checkResumeChat { isAgentResumeChat ->
            val headerItemIndex = screenElementList.indexOf(headerItem)
            // `indexOf` returns -1 when a placeholder is no longer in the list, for instance after
            // a `clear()` by a later rebuild. In that case the callback changes nothing and pushes
            // nothing.
            val supportElementItemIndex = screenElementList.indexOf(supportElementItem)
            if (headerItemIndex != -1 && supportElementItemIndex != -1) {
                // A resumable agent chat gets the resume card type with the stored unread flag.
                // Otherwise the card becomes a plain chat with unread false.
                if (isAgentResumeChat) {
                    val headerResumeChatItem =
                        HelpScreenElement.Header(CardType.CONTACT_SUPPORT_CHAT_RESUME)
                    screenElementList[headerItemIndex] = headerResumeChatItem

                    val supportResumeChatElementItem = HelpScreenElement.SupportContact(
                        supportStartTime,
                        supportEndTime,
                        supportMessage,
                        isUnread,
                        CardType.CONTACT_SUPPORT_CHAT_RESUME,
                        clickObserver
                    )
                    screenElementList[supportElementItemIndex] = supportResumeChatElementItem
                } else {
                    val headerResumeChatItem = HelpScreenElement.Header(CardType.CONTACT_SUPPORT_CHAT)
                    screenElementList[headerItemIndex] = headerResumeChatItem

                    val supportResumeChatElementItem = HelpScreenElement.SupportContact(
                        supportStartTime,
                        supportEndTime,
                        supportMessage,
                        false,
                        CardType.CONTACT_SUPPORT_CHAT,
                        clickObserver
                    )
                    screenElementList[supportElementItemIndex] = supportResumeChatElementItem
                }
                // This second push replaces the placeholders the view received in the earlier
                // `updateList` call.
                view?.updateList(screenElementList)
            }
        }
    }

    private fun getSupportMessage(supportStartTime: String, supportEndTime: String) : String {
       // With the chatbot on, a plain support text is shown. Otherwise the text includes the
       // formatted start and end hours.
       return if (featureFlagProvider.isChatBotEnabled) {
            helpResourceWrapper.getSupport()
        } else {
            helpResourceWrapper.getSupportWithTimeMessage(
                supportStartTime,
                supportEndTime
            )
        }
    }

    private fun setupContactSupportDescription() {
        // The description appears only when agent chat is enabled. It is set once from
        // `initialize`, not on each rebuild.
        if (featureFlagProvider.isDriverAgentChatEnabled) {
            view?.showContactSupportDescription()
        }
    }

    private fun setupSupportCallCard(supportStartTime: String, supportEndTime: String) {
        // The call variant uses the same type for header and card, so a tap emits
        // `CONTACT_SUPPORT_CALL` and dials support.
        val headerItem = HelpScreenElement.Header(CardType.CONTACT_SUPPORT_CALL)
        screenElementList.add(headerItem)

        val supportElementItem = HelpScreenElement.SupportContact(
            supportStartTime,
            supportEndTime,
            helpResourceWrapper.getCallSupportWithTimeMessage(
                supportStartTime,
                supportEndTime
            ),
            false,
            CardType.CONTACT_SUPPORT_CALL,
            clickObserver
        )
        screenElementList.add(supportElementItem)
    }

    private fun setupSupportUnavailableCard(supportStartTime: String, supportEndTime: String) {
        // The unavailable card's type has no branch in the click handler, so tapping it does
        // nothing.
        val headerItem = HelpScreenElement.Header(CardType.CONTACT_SUPPORT_UNAVAILABLE)
        screenElementList.add(headerItem)
        val supportElementItem = HelpScreenElement.SupportContact(
            supportStartTime,
            supportEndTime,
            helpResourceWrapper.getSupportUnavailable(),
            false,
            CardType.CONTACT_SUPPORT_UNAVAILABLE,
            clickObserver
        )
        screenElementList.add(supportElementItem)
    }

    private fun setupCancelTripCard() {
        if (shouldShowCancelTripCard()) {
            // The drop-abuse variant also carries the threshold from the feature flags and emits
            // its own card type, which reaches the same cancel path.
            if (featureFlagProvider.isPickupDropAbuseEnabled) {
                screenElementList.add(
                    HelpScreenElement.CancelTripForPickupDropAbuse(
                        CardType.CANCEL_TRIP_DROP_ABUSE,
                        clickObserver,
                        featureFlagProvider.pickupDropAbuseThreshold
                    )
                )
            } else {
                screenElementList.add(
                    HelpScreenElement.CancelTrip(
                        CardType.CANCEL_TRIP,
                        clickObserver
                    )
                )
            }
        }
    }

    private fun shouldShowCancelTripCard(): Boolean {
        // This is true only when the field is true, a trip id is present and the reject type is
        // not `REJECT_TYPE_NONE`. For example, field true with a trip id but `REJECT_TYPE_NONE`
        // gives false.
        return !(!shouldShowCancelTripCard || helpTripData?.tripId == null || rejectActionType == RejectActionType.REJECT_TYPE_NONE)
    }

    /**
     * Every outcome reaches the callback. An error counts as "no resumable chat", so the
     * placeholders still become a plain chat card.
     */
    private fun checkResumeChat(onCompletion: (Boolean) -> Unit) {
        autoDispose(
            applySchedulers(chatInteractor.isAgentResumeChat())
                .subscribe(
                    { onCompletion(it) },
                    {
                        logger.printErrorLog(
                            TAG,
                            it,
                            "Error on checkResumeChat: " + it.localizedMessage
                        )
                        onCompletion(false)
                    }
                ))
    }

    private fun setupResourceCenterCard() {
        // The resource center gets its own header row followed by the card, both typed
        // `RESOURCE_CENTER`.
        screenElementList.add(
            HelpScreenElement.Header(
                CardType.RESOURCE_CENTER
            )
        )
        screenElementList.add(
            HelpScreenElement.ResourceCenter(
                CardType.RESOURCE_CENTER,
                clickObserver
            )
        )
    }

    private fun setupReportAnIssueCard() {
        // Unlike the other sections, this card is added without a header row.
        screenElementList.add(
            HelpScreenElement.ReportAnIssue(
                CardType.REPORT_AN_ISSUE,
                clickObserver
            )
        )
    }

    /**
     * The view's bottom sheet calls this to continue to the cancel alert.
     */
    fun onCancelBottomSheetRequest() {
        showCancelTripCard()
    }

    private fun showCancelTripCard() {
        // Only the trip id is checked here, but the whole trip metadata object is handed to the
        // view.
        val tripId = helpTripData?.tripId
        // The error is also logged when there is no view to navigate from
        val navigated = if (helpTripData != null && tripId != null) {
            view?.navigateToCancelAlert(
                rejectActionType.toString(),
                orderNotReadyEnabled,
                orderNotReadyWaitTimer,
                helpTripData!!
            )
        } else {
            null
        }
        if (navigated == null) {
            logger.printErrorLog(TAG, message = "tripId is null")
        }
    }

    /**
     * The ended chat only triggers a snackbar and a log entry. The card list is not rebuilt here.
     */
    fun onEndChatReceived() {
        view?.showChatEndedSnackBar()
        logger.printLog(TAG, "End Chat event received")
    }
}
