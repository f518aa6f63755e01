/*
 * Builds the tier-one error and status items for the home bottom sheet, one builder method per
 * condition. Each method returns a new TierOneListItemUiModel made of a fixed message type, title
 * and description text read from the injected HomeBottomSheetResourceWrapper, a red icon, an arrow
 * flag and a rank from BottomSheetRank. The caller supplies the PublishSubject for each item, and
 * the item keeps it as openErrorDetailsObserver; nothing here emits on it. Three builders also
 * take a timeUntil string and pass it to the wrapper to format their description. Apart from the
 * wrapper, the class holds no state, so the builders can be called in any order and any number of
 * times.
 */
package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.TierOneListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TierOneMessageType
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper
import io.reactivex.subjects.PublishSubject

/**
 * All text comes from resourceWrapper, but icons and ranks are fixed here, so changing which icon
 * or ranking a condition gets means editing its builder rather than the wrapper.
 */
class TierOneErrorListItemMapper(private val resourceWrapper: HomeBottomSheetResourceWrapper) {

    /**
     * Uses its own title and description properties instead of the shared needsAttention title,
     * and shows an arrow (isArrowRequired true). The arrow flag differs between builders, so check
     * it when adding a new condition.
     */
    fun getAccountDeactivatedError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.ACCOUNT_DEACTIVATED,
            title = resourceWrapper.accountDeactivatedTitle,
            description = resourceWrapper.accountDeactivatedDescription,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.ACCOUNT_DEACTIVATED_ERROR.rank)
    /**
     * The method takes no document kind, so the description is always the expiredAutoInsurance
     * text, whatever document has expired. Its rank comes from DOCUMENT_EXPIRY.
     */
    fun getDocumentExpiredError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.DOCUMENT_EXPIRED,
            title = resourceWrapper.needsAttention,
            description = resourceWrapper.expiredAutoInsurance,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.DOCUMENT_EXPIRY.rank)

    /**
     * timeUntil goes unchanged into getForceOfflineIdVerificationMessage, so any formatting of the
     * time (for example "10 min") must already be done by the caller. No arrow is shown.
     */
    fun getForceOfflineIdVerificationError(timeUntil: String,
                                           openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
            TierOneListItemUiModel(
                    type = TierOneMessageType.FORCED_OFFLINE_ID_VERIFICATION,
                    title = resourceWrapper.forceOfflineIdVerificationTitle,
                    description = resourceWrapper.getForceOfflineIdVerificationMessage(timeUntil),
                    iconRes = R.drawable.ic_warning_red,
                    isArrowRequired = false,
                    openErrorDetailsObserver = openErrorDetailsObserver,
                    ranking = BottomSheetRank.FORCED_OFFLINE_ID_VERIFICATION.rank)

    /**
     * Shares the warning icon with most builders but shows no arrow, unlike the "required" case,
     * which uses the same icon with an arrow.
     */
    fun getIdentityVerificationFailedError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.IDENTITY_VERIFICATION_FAILED,
            title = resourceWrapper.identityVerificationFailed,
            description = resourceWrapper.identityVerificationFailedDescription,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = false,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.IDENTITY_VERIFICATION_FAILED_RANK.rank)

    /**
     * One of only two builders using ic_clock_red instead of the warning icon; the other is
     * getUpdatingZoneError. Both have no arrow.
     */
    fun getIdentityVerificationInProgressError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.IDENTITY_VERIFICATION_IN_PROGRESS,
            title = resourceWrapper.processing,
            description = resourceWrapper.identityVerificationInProgressDescription,
            iconRes = R.drawable.ic_clock_red,
            isArrowRequired = false,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.IDENTITY_VERIFICATION_IN_PROGRESS_ERROR.rank)

    /**
     * Produces the same title, description, icon and arrow as
     * getOnTripDropOffIdentityVerificationRequiredError; only type and ranking tell the two items
     * apart.
     */
    fun getIdentityVerificationRequiredError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.IDENTITY_VERIFICATION_REQUIRED,
            title = resourceWrapper.needsAttention,
            description = resourceWrapper.identityVerificationDescription,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.IDENTITY_VERIFICATION_REQUIRED_ERROR.rank)

    /**
     * Title and description come from the review-specific wrapper properties, and no arrow is
     * shown.
     */
    fun getIdentityVerificationReviewError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type = TierOneMessageType.IDENTITY_VERIFICATION_IN_REVIEW,
                title = resourceWrapper.identityVerificationReviewTitle,
                description = resourceWrapper.identityVerificationReviewDescription,
                iconRes = R.drawable.ic_warning_red,
                isArrowRequired = false,
                openErrorDetailsObserver = openErrorDetailsObserver,
                ranking = BottomSheetRank.IDENTITY_VERIFICATION_IN_REVIEW_ERROR.rank)

    /**
     * Shares BottomSheetRank.LOCATION_ERROR with getLocationPermissionError, so ranking alone
     * cannot order these two items against each other; they differ only in type and description.
     */
    fun getLocationOffError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.LOCATION_OFF,
            title = resourceWrapper.needsAttention,
            description = resourceWrapper.locationOffDescription,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.LOCATION_ERROR.rank)

    /**
     * Same rank, title, icon and arrow as getLocationOffError; only the type and the
     * locationAccessDescription text differ.
     */
    fun getLocationPermissionError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.LOCATION_PERMISSION,
            title = resourceWrapper.needsAttention,
            description = resourceWrapper.locationAccessDescription,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.LOCATION_ERROR.rank)

    /**
     * Uses the shared needsAttention title with the mandatoryCourseDescription text and an arrow.
     */
    fun getMandatoryCourseError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.MANDATORY_COURSE,
            title = resourceWrapper.needsAttention,
            description = resourceWrapper.mandatoryCourseDescription,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.MANDATORY_COURSE_ERROR.rank)

    /**
     * Reuses identityVerificationDescription from the "required" case, but with type
     * DROPOFF_ID_VERIFICATION_INITIATED and its own rank.
     */
    fun getOnTripDropOffIdentityVerificationRequiredError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type = TierOneMessageType.DROPOFF_ID_VERIFICATION_INITIATED,
                title = resourceWrapper.needsAttention,
                description = resourceWrapper.identityVerificationDescription,
                iconRes = R.drawable.ic_warning_red,
                isArrowRequired = true,
                openErrorDetailsObserver = openErrorDetailsObserver,
                ranking = BottomSheetRank.DROPOFF_ID_VERIFICATION_INITIATED_ERROR.rank)

    /**
     * The type is FORCED_OFFLINE_REPEATED_DROPS even though the title and message come from the
     * pause offer properties. timeUntil is formatted by getPauseOfferMessage.
     */
    fun getPauseOfferError(timeUntil: String, openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type =TierOneMessageType.FORCED_OFFLINE_REPEATED_DROPS,
                title = resourceWrapper.pauseOffer,
                description = resourceWrapper.getPauseOfferMessage(timeUntil),
                iconRes = R.drawable.ic_warning_red,
                isArrowRequired = false,
                openErrorDetailsObserver = openErrorDetailsObserver,
                ranking = BottomSheetRank.FORCED_OFFLINE_REPEATED_DROPS.rank)

    /**
     * The description is the earningAccountIssue text, and the rank comes from PAYMENT_EXPIRY.
     */
    fun getPaymentExpiredError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type =TierOneMessageType.PAYMENT_EXPIRED,
            title = resourceWrapper.needsAttention,
            description = resourceWrapper.earningAccountIssue,
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = true,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.PAYMENT_EXPIRY.rank)

    /**
     * timeUntil is passed to getRestTimeMessage to build the description. This item has no arrow.
     */
    fun getRestTimeError(timeUntil: String, openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
            type = TierOneMessageType.REST_TIME,
            title = resourceWrapper.restTime,
            description = resourceWrapper.getRestTimeMessage(timeUntil),
            iconRes = R.drawable.ic_warning_red,
            isArrowRequired = false,
            openErrorDetailsObserver = openErrorDetailsObserver,
            ranking = BottomSheetRank.REST_TIME_ERROR.rank)

    /**
     * Uses the clock icon and no arrow, with zone update progress text and rank ZONE_UPDATE_ERROR.
     */
    fun getUpdatingZoneError(openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>): TierOneListItemUiModel =
        TierOneListItemUiModel(
                type = TierOneMessageType.ZONE_UPDATE,
                title = resourceWrapper.zoneUpdateProgress,
                description = resourceWrapper.zoneUpdateProgressDescription,
                iconRes = R.drawable.ic_clock_red,
                isArrowRequired = false,
                openErrorDetailsObserver = openErrorDetailsObserver,
                ranking = BottomSheetRank.ZONE_UPDATE_ERROR.rank)
}
