package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.TierOneListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TierOneMessageType
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper
import io.reactivex.subjects.f

/**
 * Builds one tier-one bottom-sheet row for each error condition. Each row passes the caller's
 * openErrorDetailsObserver through unchanged and takes its rank from BottomSheetRank.
 * shouldClearObserversOnResume is true for the account, document, location, course, payment,
 * required-verification and drop-off verification rows. It is false for the timed rows and the
 * other verification states.
 */
class TierOneErrorListItemMapper(private val resourceWrapper: HomeBottomSheetResourceWrapper) {

    /**
     * Has its own title and rank. Its observers are cleared on resume.
     */
    fun getAccountDeactivatedError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.ACCOUNT_DEACTIVATED,
            title = resourceWrapper.getAccountDeactivatedTitle(),
            message = resourceWrapper.getAccountDeactivatedDescription(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.ACCOUNT_DEACTIVATED_ERROR.getRank())
    /**
     * Shares the generic needs-attention title with the location, course, payment and
     * verification-required rows, so only the message and type tell them apart.
     */
    fun getDocumentExpiredError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.DOCUMENT_EXPIRED,
            title = resourceWrapper.getNeedsAttention(),
            message = resourceWrapper.getExpiredAutoInsurance(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.DOCUMENT_EXPIRY.getRank())

    /**
     * timeUntil is handed straight to the message builder, and this mapper neither checks nor
     * formats it. Observers are kept on resume, as with the pause-offer and rest-time rows.
     */
    fun getForceOfflineIdVerificationError(timeUntil: String,
                                           openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
            TierOneListItemUiModel(
                    type = TierOneMessageType.FORCED_OFFLINE_ID_VERIFICATION,
                    title = resourceWrapper.getForceOfflineIdVerificationTitle(),
                    message = resourceWrapper.getForceOfflineIdVerificationMessage(timeUntil),
                    errorIcon = R.drawable.ic_warning_red,
                    shouldClearObserversOnResume = false,
                    openErrorDetailsObserver = openErrorDetailsObserver,
                    rank = BottomSheetRank.FORCED_OFFLINE_ID_VERIFICATION.getRank())

    /**
     * Unlike the required-verification row, a failed verification keeps its observers on resume.
     */
    fun getIdentityVerificationFailedError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.IDENTITY_VERIFICATION_FAILED,
            title = resourceWrapper.getIdentityVerificationFailed(),
            message = resourceWrapper.getIdentityVerificationFailedDescription(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = false,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.IDENTITY_VERIFICATION_FAILED_RANK.getRank())

    /**
     * Uses the clock icon instead of the warning icon. The zone-update row is the only other row
     * that does.
     */
    fun getIdentityVerificationInProgressError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.IDENTITY_VERIFICATION_IN_PROGRESS,
            title = resourceWrapper.getProcessing(),
            message = resourceWrapper.getIdentityVerificationInProgressDescription(),
            errorIcon = R.drawable.ic_clock_red,
            shouldClearObserversOnResume = false,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.IDENTITY_VERIFICATION_IN_PROGRESS_ERROR.getRank())

    /**
     * Has the same title and message as the drop-off verification row. They differ only in type
     * and rank.
     */
    fun getIdentityVerificationRequiredError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.IDENTITY_VERIFICATION_REQUIRED,
            title = resourceWrapper.getNeedsAttention(),
            message = resourceWrapper.getIdentityVerificationDescription(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.IDENTITY_VERIFICATION_REQUIRED_ERROR.getRank())

    /**
     * Gets its own title, unlike the required row. Observers are kept on resume.
     */
    fun getIdentityVerificationReviewError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type = TierOneMessageType.IDENTITY_VERIFICATION_IN_REVIEW,
                title = resourceWrapper.getIdentityVerificationReviewTitle(),
                message = resourceWrapper.getIdentityVerificationReviewDescription(),
                errorIcon = R.drawable.ic_warning_red,
                shouldClearObserversOnResume = false,
                openErrorDetailsObserver = openErrorDetailsObserver,
                rank = BottomSheetRank.IDENTITY_VERIFICATION_IN_REVIEW_ERROR.getRank())

    /**
     * Location off and missing location permission both use the LOCATION_ERROR rank, so rank alone
     * does not order these two rows against each other.
     */
    fun getLocationOffError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.LOCATION_OFF,
            title = resourceWrapper.getNeedsAttention(),
            message = resourceWrapper.getLocationOffDescription(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.LOCATION_ERROR.getRank())

    fun getLocationPermissionError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.LOCATION_PERMISSION,
            title = resourceWrapper.getNeedsAttention(),
            message = resourceWrapper.getLocationAccessDescription(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.LOCATION_ERROR.getRank())

    fun getMandatoryCourseError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.MANDATORY_COURSE,
            title = resourceWrapper.getNeedsAttention(),
            message = resourceWrapper.getMandatoryCourseDescription(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.MANDATORY_COURSE_ERROR.getRank())

    /**
     * Reuses the required-verification title and description. The
     * DROPOFF_ID_VERIFICATION_INITIATED type and rank keep it separate from that row.
     */
    fun getOnTripDropOffIdentityVerificationRequiredError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type = TierOneMessageType.DROPOFF_ID_VERIFICATION_INITIATED,
                title = resourceWrapper.getNeedsAttention(),
                message = resourceWrapper.getIdentityVerificationDescription(),
                errorIcon = R.drawable.ic_warning_red,
                shouldClearObserversOnResume = true,
                openErrorDetailsObserver = openErrorDetailsObserver,
                rank = BottomSheetRank.DROPOFF_ID_VERIFICATION_INITIATED_ERROR.getRank())

    /**
     * The type is FORCED_OFFLINE_REPEATED_DROPS rather than a pause-specific type, so code
     * matching on type sees this row as a forced-offline state.
     */
    fun getPauseOfferError(timeUntil: String, openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type =TierOneMessageType.FORCED_OFFLINE_REPEATED_DROPS,
                title = resourceWrapper.getPauseOffer(),
                message = resourceWrapper.getPauseOfferMessage(timeUntil),
                errorIcon = R.drawable.ic_warning_red,
                shouldClearObserversOnResume = false,
                openErrorDetailsObserver = openErrorDetailsObserver,
                rank = BottomSheetRank.FORCED_OFFLINE_REPEATED_DROPS.getRank())

    /**
     * The PAYMENT_EXPIRED row shows the earning-account-issue message.
     */
    fun getPaymentExpiredError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type =TierOneMessageType.PAYMENT_EXPIRED,
            title = resourceWrapper.getNeedsAttention(),
            message = resourceWrapper.getEarningAccountIssue(),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.PAYMENT_EXPIRY.getRank())

    /**
     * timeUntil is inserted into the rest-time message as given. Observers are kept on resume.
     */
    fun getRestTimeError(timeUntil: String, openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.REST_TIME,
            title = resourceWrapper.getRestTime(),
            message = resourceWrapper.getRestTimeMessage(timeUntil),
            errorIcon = R.drawable.ic_warning_red,
            shouldClearObserversOnResume = false,
            openErrorDetailsObserver = openErrorDetailsObserver,
            rank = BottomSheetRank.REST_TIME_ERROR.getRank())

    /**
     * Uses the clock icon with a progress title. Observers are not cleared on resume.
     */
    fun getUpdatingZoneError(openErrorDetailsObserver: f<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type = TierOneMessageType.ZONE_UPDATE,
                title = resourceWrapper.getZoneUpdateProgress(),
                message = resourceWrapper.getZoneUpdateProgressDescription(),
                errorIcon = R.drawable.ic_clock_red,
                shouldClearObserversOnResume = false,
                openErrorDetailsObserver = openErrorDetailsObserver,
                rank = BottomSheetRank.ZONE_UPDATE_ERROR.getRank())
}
