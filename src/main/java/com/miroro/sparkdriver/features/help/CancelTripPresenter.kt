/*
 * Drives a bottom sheet where the driver picks a reason and cancels a trip. initialize copies the
 * trip context from the UI model, subscribes to the position subject that every reason row emits
 * into, and loads the reason codes; all later calls rely on that state, and the lateinit fields
 * throw if read before it runs. Cancel asks for confirmation unless that is turned off, and for
 * one code first fetches the pick-ready status to choose the dialog text. It then cancels through
 * the chained or plain interactor call by feature flag. Either success path clears the trip, stops
 * tracking and goes home.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.analytics.chaining.CancelChainedTripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.common.ui.IBottomSheet
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.common.DriverPinAlreadyException
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus
import com.miroro.sparkdriver.features.help.ui.RejectReasonListItem
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.features.help.uiModel.CancellationReasonCode
import com.miroro.sparkdriver.features.help.wrapper.CancelTripResourceWrapper
import com.miroro.sparkdriver.util.LogMessagesUtil

import io.reactivex.Single

/**
 * Tag passed to every error log call in this presenter.
 */
private const val CLASS_NAME = "CancelTripPresenter"

class CancelTripPresenter(
    val interactor: CancelTripInteractor,
    val featureFlagProvider: FeatureFlagProvider,
    val resourceWrapper: CancelTripResourceWrapper,
    val cancelChainedTripAnalyticsManager: CancelChainedTripAnalyticsManager,
    val commsManager: CommsManager
) : LifecyclePresenter<ICancelTripView>() {
    /**
     * Shared with every reason row built in getRejectReasonList; a row pushes its position here
     * and the subscription made in initialize turns it into the current selection.
     */
    var notifyDataChangedObserver: io.reactivex.subjects.PublishSubject<Int> = io.reactivex.subjects.PublishSubject.create()
    private lateinit var stopId: String
    private lateinit var tripId: String
    private lateinit var rejectActionType: RejectActionType
    private var reasonList: MutableList<ReturnReason> = mutableListOf()
    /**
     * Index into reasonList of the chosen row; -1 means no choice yet, which getReturnReason
     * checks before indexing.
     */
    private var selectedPosition = -1
    /**
     * Last reason resolved by getReturnReason; it keeps its value while selectedPosition is -1, so
     * it is null only until a row has been chosen.
     */
    private var returnReason: ReturnReason? = null
    private var isEasyReturns: Boolean = false
    private var orderNotReadyFlag = false
    /**
     * Wait timer from the UI model; a value of 0 or less skips the wait sheet for code LMD1404 in
     * checkAndInitiateCancellation.
     */
    private var orderNotReadyWaitTimer: Int = 0
    /**
     * Price used in confirmation descriptions; exactly 0.0 makes getDescription fall back to the
     * plain description for every action.
     */
    private var totalPriceValue: Double = 0.0
    /**
     * When false, the Cancel button cancels at once without the confirmation dialog.
     */
    private var showCancelTripConfirmation: Boolean = true
    /**
     * Codes that need typed text: selecting one shows the free-text view, keeps Cancel disabled
     * while the text is blank, and sends the text with a chained cancellation.
     */
    private val otherCodeList = listOf("LMD1388", "LMD1488", "LMD1588", "LMD1688", "LMD1888")
    /**
     * Free text from the other-option view; logCancelReasonCodeSelectedAnalytics overwrites it
     * with "N/A" when the selected code is not in otherCodeList.
     */
    private var reasonComment: String? = null
    /**
     * Together with code LMD1406 this decides whether a pick-ready status lookup runs before the
     * confirmation dialog.
     */
    private var pickReadyStatusEnabled = false
    /**
     * Task ids sent to the pick-ready status call; when empty the lookup is skipped and the dialog
     * uses the default text.
     */
    private var taskIds: List<String> = emptyList()

    constructor(
        interactor: CancelTripInteractor,
        notifyDataChangedObserver: io.reactivex.subjects.PublishSubject<Int>,
        featureFlagProvider: FeatureFlagProvider,
        resourceWrapper: CancelTripResourceWrapper,
        cancelChainedTripAnalyticsManager: CancelChainedTripAnalyticsManager,
        commsManager: CommsManager
    ) : this(interactor, featureFlagProvider, resourceWrapper, cancelChainedTripAnalyticsManager, commsManager) {
        // Replaces the subject the primary constructor created; this must happen before
        // initialize, which subscribes to whatever subject this field holds at that moment.
        this.notifyDataChangedObserver = notifyDataChangedObserver
    }

    /**
     * Must run before any click handler, since tripId, stopId and rejectActionType are lateinit.
     * The subscription is set up before the reasons load, so rows built later feed an already
     * active subscription.
     */
    fun initialize(cancelTripUIModel: CancelTripUIModel) {
        tripId = cancelTripUIModel.tripId
        rejectActionType = cancelTripUIModel.rejectActionType
        orderNotReadyFlag = cancelTripUIModel.orderNotReady
        orderNotReadyWaitTimer = cancelTripUIModel.orderNotReadyWaitTimer
        isEasyReturns = cancelTripUIModel.isEasyReturns
        showCancelTripConfirmation = cancelTripUIModel.showCancelTripConfirmation
        totalPriceValue = cancelTripUIModel.totalPriceValue
        taskIds = cancelTripUIModel.taskIds
        stopId = cancelTripUIModel.stopId
        pickReadyStatusEnabled = cancelTripUIModel.pickReadyStatusEnabled
        setupNotifyDataChangedForReasonSelection()
        setTitleForEasyReturn(rejectActionType)
        showRejectReasons()
    }

    private fun setupNotifyDataChangedForReasonSelection() {
        notifyDataChangedObserver
            .applySchedulers()
            .subscribe(
                {selectedPosition ->
                    saveSelectedPosition(selectedPosition)
                    // A negative position is stored but skips the other-option handling; the view
                    // is still told to refresh.
                    if (selectedPosition >= 0)
                        handleOtherOption()
                    getView()?.onNotifyItemChanged()
                },
                { thr -> LogMessagesUtil.printErrorLog(CLASS_NAME, thr) }
            ).autoDispose()
    }

    /**
     * Only the post-arrival drop-return flow replaces the title and hides the subtitle; other
     * action types keep the view's defaults.
     */
    private fun setTitleForEasyReturn(rejectActionType: RejectActionType) {
        if (rejectActionType == RejectActionType.POST_ARRIVAL_DROP_RETURN) {
            getView()?.setTitle(resourceWrapper.getEasyReturnTitle())
            getView()?.hideSubTitle()
        }
    }

    /**
     * Loads codes for rejectActionType, filters them, stores them in reasonList and hands row
     * items to the view; a progress bar spans the request and a load error shows a failure message
     * instead of a list.
     */
    private fun showRejectReasons() {
        interactor.getReasonCodes(rejectActionType)
            .flatMap { reasons ->
                val filtered = filterReasonCodes(reasons)
                // Wraps the filtered list back into a Single so the chain still emits one list.
                Single.just(filtered)
            }
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .doFinally { getView()?.progressBarVisibility(false) }
            .subscribe(
                { reasons ->
                    val reasonListItem = getRejectReasonList(reasons)
                    getView()?.updateBottomSheet(reasonListItem)
                },
                { error ->
                    LogMessagesUtil.printErrorLog(
                        CLASS_NAME,
                        "Error in getting Reasone codes: ${error.localizedMessage}"
                    )
                    getView()?.showGetReasonCodeFailedError()
                }
            )
            .autoDispose()
    }

    // The order-not-ready reason is only offered after arrival when the order is flagged as not ready
    private fun filterReasonCodes(list: List<ReturnReason>): List<ReturnReason> {
        // Example: POST_ARRIVAL_DROP with the flag set keeps every code; PRE_ARRIVAL_DROP, or the
        // flag false, drops LMD1404.
        return if (rejectActionType == RejectActionType.POST_ARRIVAL_DROP && orderNotReadyFlag) list
        else list.filter { it.code != "LMD1404" }
    }

    /**
     * Replaces reasonList wholesale so selectedPosition indexes the same order the rows are shown
     * in; each row gets the shared subject and this presenter.
     */
    private fun getRejectReasonList(it: List<ReturnReason>): List<RejectReasonListItem> {
        reasonList.clear()
        reasonList.addAll(it)
        return reasonList.map { reasonItem ->
            RejectReasonListItem(
                returnReason = reasonItem,
                notifyDataChangedObserver = notifyDataChangedObserver,
                presenter = this
            )
        }
    }

    /**
     * Closes only when the view is also an IBottomSheet; otherwise the click does nothing, as with
     * the keep-trip handlers below.
     */
    fun onCloseIconClicked() = (getView() as? IBottomSheet)?.dismissBottomSheet()

    fun getLastSelectedPosition(): Int {
        return selectedPosition
    }

    fun saveSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun onBtnCancelTripClicked() {
        onCancelReasonCodeSelected()
    }

    fun onKeepTripClicked() = (getView() as? IBottomSheet)?.dismissBottomSheet()
    fun onBtnNoKeepTripClicked() = (getView() as? IBottomSheet)?.dismissBottomSheet()

    /**
     * Confirmation-dialog path; the reason analytics were already logged when Cancel was pressed.
     */
    fun onBtnYesCancelTripClicked() {
        checkAndInitiateCancellation()
    }

    /**
     * Analytics run first, which also rewrites reasonComment. Then three outcomes: no confirmation
     * cancels at once; code LMD1406 with pick-ready enabled looks up the status before the dialog;
     * otherwise the dialog opens with no status.
     */
    private fun onCancelReasonCodeSelected() {
        logCancelReasonCodeSelectedAnalytics()
        if (!showCancelTripConfirmation) {
            checkAndInitiateCancellation()
        } else {
            if (shouldCheckPickReadyStatus()) {
                checkPickReadyStatus()
            } else {
                checkAndShowCancelConfirmationDialog(null)
            }
        }
    }

    private fun shouldCheckPickReadyStatus() = isReasonDelayAtPickup() && pickReadyStatusEnabled

    /**
     * A lookup error still opens the dialog with a null status, so a failed lookup only changes
     * the dialog text and never blocks cancellation.
     */
    private fun checkPickReadyStatus() {
        if (taskIds.isNotEmpty()) {
            interactor.fetchPickReadyStatus(tripId, taskIds, stopId)
                .applySchedulers()
                .doOnSubscribe { getView()?.progressBarVisibility(true) }
                .doFinally { getView()?.progressBarVisibility(false) }
                .subscribe(
                    { pickReadyStatusResponse ->
                        checkAndShowCancelConfirmationDialog(pickReadyStatusResponse.pickReadyStatus)
                    },
                    { throwable ->
                        checkAndShowCancelConfirmationDialog(null)
                        LogMessagesUtil.printErrorLog(CLASS_NAME, throwable, "Error on pick ready status")
                    }
                )
                .autoDispose()

        } else {
            checkAndShowCancelConfirmationDialog(null)
        }
    }

    /**
     * With no reason resolved nothing is shown, unlike checkAndInitiateCancellation, which shows a
     * toast.
     */
    private fun checkAndShowCancelConfirmationDialog(pickReadyStatusType: ChainingTripPickReadyStatus?) {
        val reason = getReturnReason()
        reason?.let { showConfirmCancellation(it, pickReadyStatusType) }
    }

    /**
     * Called for each non-negative selection. An "other" code shows the text view and ties the
     * Cancel button to the comment; any other code hides the view and enables Cancel.
     */
    fun handleOtherOption() {
        if (isReasonOther()) {
            (getView() as? IOtherOptionView)?.showOtherOptionView()
            handleCancelButtonVisibility()
        } else {
            (getView() as? IOtherOptionView)?.hideOtherOptionView()
            getView()?.enableCancelButton()
        }
    }

    private fun isReasonOther(): Boolean {
        val reasonCode = getReturnReason()?.code
        return otherCodeList.contains(reasonCode)
    }

    /**
     * Refreshes the cached reason from reasonList when a row is selected; selectedPosition must
     * index the current reasonList.
     */
    private fun getReturnReason(): ReturnReason? {
        if (reasonList.isNotEmpty() && selectedPosition != -1) {
            returnReason = reasonList[selectedPosition]
        }
        return returnReason
    }

    fun onCloseClicked() {
        (getView() as? IBottomSheet)?.dismissBottomSheet()
    }

    /**
     * For code LMD1404 with a positive timer and a positive value from getRemainingTime, the wait
     * sheet is shown and the method returns; cancellation then runs only from the sheet callback,
     * with no comment. Example: timer 30 and 0 returned gives no sheet and cancels immediately.
     */
    private fun checkAndInitiateCancellation() {
        val returnReason = getReturnReason()
        returnReason?.let {
            if (returnReason.code == "LMD1404") {
                val timeElapsed = interactor.getRemainingTime(orderNotReadyWaitTimer)
                if (canShowOrderNotReadyAlert(timeElapsed)) {
                    // When the wait runs out, the cancellation starts as below, chained or not
                    // by the chaining flag.
                    getView()?.showWaitTimeoutBottomSheet(timeElapsed) {
                        initiateTripCancellation(returnReason, null)
                    }
                    return
                }
            }
            // The comment is sent only for "other" codes; the plain cancelTrip path ignores it
            // either way.
            if (isReasonOther())
                initiateTripCancellation(returnReason, reasonComment)
            else
                initiateTripCancellation(returnReason, null)
        } ?: run {
            getView()?.showReasonCodeNotSelectedToast()
        }
    }

    /**
     * Both must be positive; a timer of 0 skips the sheet whatever value getRemainingTime returns.
     */
    private fun canShowOrderNotReadyAlert(timeElapsed: Long) =
        orderNotReadyWaitTimer > 0 && timeElapsed > 0

    private fun initiateTripCancellation(reason: ReturnReason, reasonComment: String?) {
        // The flag picks the endpoint and the follow-up: chained calls use clearTrip and handle an
        // entered-PIN error, the plain call uses cleanup and shows a generic error.
        if (featureFlagProvider.isChainingTripModelEnabled) {
            cancelChainTrip(reason, reasonComment)
        } else {
            cancelTrip(reason)
        }
    }

    private fun isReasonDelayAtPickup(): Boolean {
        val reason = getReturnReason()
        // equals on a nullable receiver returns false for a null code, so no selection means no
        // pick-ready lookup.
        return reason?.code.equals("LMD1406", ignoreCase = false)
    }

    /**
     * Success goes straight to cleanup; any error only shows the generic failure message.
     */
    private fun cancelTrip(reason: ReturnReason) {
        interactor.cancelTrip(tripId, reason)
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .doFinally { getView()?.progressBarVisibility(false) }
            .subscribe(
                { handleCancelTripSuccess() },
                { getView()?.showCancelTripFailedError() }
            )
            .autoDispose()
    }

    private fun cancelChainTrip(reason: ReturnReason, reasonComment: String?) {
        // A null code or comment is sent as an empty string.
        interactor.cancelChainTrip(tripId, reason.code.orEmpty(), reasonComment.orEmpty())
            .applySchedulers()
            .doOnSubscribe { getView()?.progressBarVisibility(true) }
            .doFinally { getView()?.progressBarVisibility(false) }
            .subscribe(
                {
                    // The comms event goes out before local cleanup starts, and only when
                    // third-party comms is enabled.
                    sendCommsEvent(CommsEvent.TripCancelled)
                    cleanupCancelledChainTrip()
                },
                { handleErrorOnDropTrip(it) }
            ).autoDispose()
    }

    private fun sendCommsEvent(commsEvent: CommsEvent) {
        if (featureFlagProvider.isThirdPartyCommsEnabled) {
            commsManager.sendEvent(commsEvent)
        }
    }

    private fun handleCancelTripSuccess() {
        cleanupCancelledTrip()
    }

    /**
     * An entered-PIN error gets its own bottom sheet; every other failure gets the generic
     * message.
     */
    private fun handleErrorOnDropTrip(e: Throwable) {
        if (e is DriverPinAlreadyException) {
            getView()?.showDriverPinAlreadyEnteredBottomsheet()
        } else {
            getView()?.showCancelTripFailedError()
        }
    }

    /**
     * Each text change stores the text, updates the Cancel button and passes the length to the
     * limit counter.
     */
    fun onOtherOptionTextChanged(text: String) {
        reasonComment = text
        handleCancelButtonVisibility()
        getView()?.setTextLimitText(text.length)
    }

    private fun handleCancelButtonVisibility() {
        // Blank includes whitespace-only text, so "   " keeps Cancel disabled.
        if (reasonComment.isNullOrBlank()) {
            getView()?.disableCancelButton()
        } else {
            getView()?.enableCancelButton()
        }
    }

    /**
     * doFinally stops tracking and goes home whether clearTrip completes or fails; a failure is
     * only logged.
     */
    private fun cleanupCancelledChainTrip() {
        interactor.clearTrip(tripId)
            .applySchedulers()
            .doFinally {
                getView()?.stopTripTrackingService()
                getView()?.navigateToHomeScreen()
            }
            .subscribe(
                { /* do nothing on complete*/ },
                { error ->
                    LogMessagesUtil.printErrorLog(CLASS_NAME, error, "Error on clean up cancelled trip")
                }
            )
            .autoDispose()
    }

    /**
     * Same finish as the chained cleanup, but through interactor.cleanup.
     */
    private fun cleanupCancelledTrip() {
        interactor.cleanup(tripId)
            .applySchedulers()
            .doFinally {
                getView()?.stopTripTrackingService()
                getView()?.navigateToHomeScreen()
            }
            .subscribe(
                { /* do nothing on complete*/ },
                { error ->
                    LogMessagesUtil.printErrorLog(CLASS_NAME, error, "Error on clean up cancelled trip")
                }
            )
            .autoDispose()
    }

    /**
     * Logs only when a reason is resolved. For a code outside otherCodeList the stored comment
     * becomes "N/A" and is logged as such; the description is built with a null pick-ready status,
     * so it never reflects the lookup.
     */
    private fun logCancelReasonCodeSelectedAnalytics() {
        getReturnReason()?.let {
            val title = resourceWrapper.getTitle()
            val code = it.code
            val description = getDescription(it, null)

            reasonComment = if (otherCodeList.contains(code)) {
                reasonComment
            } else {
                "N/A"
            }

            cancelChainedTripAnalyticsManager.cancelTripReasonSelected(
                title = title,
                reasonCode = code,
                description = description,
                reasonComment = reasonComment
            )
        }
    }

    private fun showConfirmCancellation(
        returnReason: ReturnReason,
        pickReadyStatusType: ChainingTripPickReadyStatus?
    ) {
        val itemTitle = getTitle(returnReason, pickReadyStatusType)
        val descriptionText = getDescription(returnReason, pickReadyStatusType)
        getView()?.showCancelTripConfirmation(itemTitle, descriptionText)
    }

    private fun getTitle(
        returnReason: ReturnReason,
        pickReadyStatusType: ChainingTripPickReadyStatus?
    ): String {
        // Example: PRE_ARRIVAL_DROP gives the generic title; POST_ARRIVAL_DROP branches on the
        // code; any other action, such as POST_ARRIVAL_DROP_RETURN, uses the default title. Unlike
        // getDescription, the title ignores totalPriceValue.
        return when (returnReason.action) {
            RejectActionType.PRE_ARRIVAL_DROP,
            RejectActionType.BEFORE_TRIP_START_DROP,
            RejectActionType.PRE_ARRIVAL_DROP_RETURN,
            RejectActionType.BEFORE_TRIP_START_DROP_RETURN -> resourceWrapper.getGenericTitle()

            RejectActionType.POST_ARRIVAL_DROP ->
                getPostArrivalTitle(returnReason.code, pickReadyStatusType)

            else -> resourceWrapper.getTitle()
        }
    }

    private fun getDescription(
        returnReason: ReturnReason,
        pickReadyStatusType: ChainingTripPickReadyStatus?
    ): String {
        // Example: price 0.0 on POST_ARRIVAL_DROP with the DELAY_AT_PICKUP code and status
        // PICK_COMPLETED yields the plain description, while getTitle still gives the packed-up
        // title.
        return if (totalPriceValue == 0.0) {
            resourceWrapper.getDescription()
        } else {
            when (returnReason.action) {
                RejectActionType.PRE_ARRIVAL_DROP,
                RejectActionType.BEFORE_TRIP_START_DROP,
                RejectActionType.PRE_ARRIVAL_DROP_RETURN,
                RejectActionType.BEFORE_TRIP_START_DROP_RETURN ->
                    resourceWrapper.getGenericDescription(totalPriceValue)

                RejectActionType.POST_ARRIVAL_DROP ->
                    getPostArrivalDescription(returnReason.code, pickReadyStatusType)

                else -> resourceWrapper.getDescription()
            }
        }
    }

    private fun getPostArrivalTitle(
        code: String,
        pickReadyStatusType: ChainingTripPickReadyStatus?
    ): String {
        // Each listed code gets its own title from the wrapper; unlisted codes fall back to the
        // generic title, not the default one used by getTitle.
        return when (code) {
            CancellationReasonCode.CURBSIDE_PARKING_UNAVAILABLE.code ->
                resourceWrapper.getCancellationReasonCodeTitle(
                    cancellationReasonCode = CancellationReasonCode.CURBSIDE_PARKING_UNAVAILABLE
                )

            CancellationReasonCode.PERSONAL_EMERGENCY.code ->
                resourceWrapper.getCancellationReasonCodeTitle(
                    cancellationReasonCode = CancellationReasonCode.PERSONAL_EMERGENCY
                )

            CancellationReasonCode.OTHER.code ->
                resourceWrapper.getCancellationReasonCodeTitle(
                    cancellationReasonCode = CancellationReasonCode.OTHER
                )

            CancellationReasonCode.TRIP_OR_EARNINGS_CHANGED.code ->
                resourceWrapper.getCancellationReasonCodeTitle(
                    cancellationReasonCode = CancellationReasonCode.TRIP_OR_EARNINGS_CHANGED
                )

            CancellationReasonCode.DELAY_AT_PICKUP.code ->
                getDelayAtPickupTitle(pickReadyStatusType)

            else -> resourceWrapper.getGenericTitle()
        }
    }

    private fun getPostArrivalDescription(
        code: String,
        pickReadyStatusType: ChainingTripPickReadyStatus?
    ): String {
        // Same code set as getPostArrivalTitle; every branch passes totalPriceValue, which is
        // non-zero here because getDescription handles 0.0 first.
        return when (code) {
            CancellationReasonCode.CURBSIDE_PARKING_UNAVAILABLE.code ->
                resourceWrapper.getCancellationReasonCodeDescription(
                    totalPrice = totalPriceValue,
                    cancellationReasonCode = CancellationReasonCode.CURBSIDE_PARKING_UNAVAILABLE
                )

            CancellationReasonCode.PERSONAL_EMERGENCY.code ->
                resourceWrapper.getCancellationReasonCodeDescription(
                    totalPrice = totalPriceValue,
                    cancellationReasonCode = CancellationReasonCode.PERSONAL_EMERGENCY
                )

            CancellationReasonCode.OTHER.code ->
                resourceWrapper.getCancellationReasonCodeDescription(
                    totalPrice = totalPriceValue,
                    cancellationReasonCode = CancellationReasonCode.OTHER
                )

            CancellationReasonCode.TRIP_OR_EARNINGS_CHANGED.code ->
                resourceWrapper.getCancellationReasonCodeDescription(
                    totalPrice = totalPriceValue,
                    cancellationReasonCode = CancellationReasonCode.TRIP_OR_EARNINGS_CHANGED
                )

            CancellationReasonCode.DELAY_AT_PICKUP.code ->
                getDelayAtPickupDescription(pickReadyStatusType)

            else -> resourceWrapper.getGenericDescription(totalPriceValue)
        }
    }

    /**
     * Only PICK_STARTED and PICK_COMPLETED get their own title; PREP_COMPLETED and null share the
     * standard delay-at-pickup title, though PREP_COMPLETED has its own description.
     */
    private fun getDelayAtPickupTitle(pickReadyStatusType: ChainingTripPickReadyStatus?) =
        when (pickReadyStatusType) {
            ChainingTripPickReadyStatus.PICK_STARTED -> resourceWrapper.getTitleFindingItems()
            ChainingTripPickReadyStatus.PICK_COMPLETED -> resourceWrapper.getTitlePackedUp()
            else -> resourceWrapper.getCancellationReasonCodeTitle(
                cancellationReasonCode = CancellationReasonCode.DELAY_AT_PICKUP
            )
        }

    /**
     * Null covers a skipped or failed lookup and a missing status, giving the standard
     * delay-at-pickup description.
     */
    private fun getDelayAtPickupDescription(pickReadyStatusType: ChainingTripPickReadyStatus?) =
        when (pickReadyStatusType) {
            ChainingTripPickReadyStatus.PICK_STARTED ->
                resourceWrapper.getDescriptionFindingItems(totalPrice = totalPriceValue)
            ChainingTripPickReadyStatus.PICK_COMPLETED ->
                resourceWrapper.getDescriptionPackedUp(totalPrice = totalPriceValue)
            ChainingTripPickReadyStatus.PREP_COMPLETED ->
                resourceWrapper.getDescriptionReady(totalPrice = totalPriceValue)
            else -> resourceWrapper.getCancellationReasonCodeDescription(
                totalPrice = totalPriceValue,
                cancellationReasonCode = CancellationReasonCode.DELAY_AT_PICKUP
            )
        }
}
