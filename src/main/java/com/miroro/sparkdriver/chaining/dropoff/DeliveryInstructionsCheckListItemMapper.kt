/*
 * Produces the drop-off notes checklist item for three cases: a task-based delivery, an
 * activity-based customer drop-off, and a return at a stop. Each case picks one instruction string
 * through its own priority chain and pairs it with expand/collapse flags derived from the status.
 * All three builders share the model type, the button text and the caller's proceed subject, but
 * each chooses its own title source and icon set. The minimum ID-verification age falls back to 21
 * whenever the data gives zero or a negative value.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.extensions.containsAlcohol
import com.miroro.sparkdriver.extensions.hasAgeRestriction
import com.miroro.sparkdriver.extensions.hasPharmacy
import com.miroro.sparkdriver.extensions.isContactless
import com.miroro.sparkdriver.extensions.isUnattendedEligibility
import com.miroro.sparkdriver.extensions.getMinAgeForIdVerification
import com.miroro.sparkdriver.extensions.getSpecialNote
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class DeliveryInstructionsCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Any non-positive age, such as 0 or -1, becomes 21; a value such as 18 passes through
     * unchanged.
     */
    private fun getMinAgeForIdVerification(minAgeForIdVerification: Int): Int =
            if (minAgeForIdVerification <= 0) 21 else minAgeForIdVerification

    /**
     * Public, so callers get the same defaulted age that the age-restriction notes use. For
     * example, an activity reporting 0 yields 21.
     */
    fun getMinAgeForIdVerification(activity: Activity): Int = activity.getMinAgeForIdVerification().let { getMinAgeForIdVerification(it) }

    /**
     * The two booleans are positional. For task-based items the first is true only for NOT_STARTED
     * and the second only for COMPLETED, so an IN_PROGRESS item gets false for both. The
     * instruction text depends on isEasyReturns as well as on the task.
     */
    fun getDeliveryInstructionsModel(task: Task, status: CheckListItemStatus, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, isEasyReturns: Boolean, step: Int): DeliveryInstructionsCheckListItemUIModel =
            DeliveryInstructionsCheckListItemUIModel(R.drawable.ic_document, resourceWrapper.dropOffNotes, step, status,

                    getDeliveryInstructions(task, isEasyReturns),
                    status == CheckListItemStatus.NOT_STARTED,
                    status == CheckListItemStatus.COMPLETED,
                    proceedNextObserver,
                    resourceWrapper.gotIt,
                    R.drawable.ic_chevron_down, R.drawable.ic_chevron_up
            )

    /**
     * For activity drop-offs both booleans are identical: true for every status except
     * IN_PROGRESS. This builder uses the 14-sized chevrons and a different document icon than the
     * task-based builder.
     */
    fun getDeliveryInstructionsModel(activity: Activity, status: CheckListItemStatus, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, step: Int): DeliveryInstructionsCheckListItemUIModel =
            DeliveryInstructionsCheckListItemUIModel(R.drawable.ic_paper, resourceWrapper.dropOffNotes, step, status,

                    getDeliveryInstructionsForCustomerDropOff(activity),
                    status != CheckListItemStatus.IN_PROGRESS,
                    status != CheckListItemStatus.IN_PROGRESS,
                    proceedNextObserver,
                    resourceWrapper.gotIt,
                    R.drawable.ic_chevron_down_14, R.drawable.ic_chevron_up_14
            )

    /**
     * Branches are checked top to bottom and the first match wins. Client instructions override
     * everything, and easy-returns overrides alcohol, contactless and unattended. For example, an
     * alcohol task with no client instructions and isEasyReturns false gets the alcohol notes with
     * its defaulted age.
     */
    private fun getDeliveryInstructions(task: Task, isEasyReturns: Boolean): String = when {
        // The elvis fallback only satisfies the nullable type, since the guard has already ruled
        // out null and empty.
        task.clientDeliveryInstructions.isNotNullOrEmpty() -> task.clientDeliveryInstructions ?: ""
        isEasyReturns -> resourceWrapper.easyReturnAttendedDelivery
        // The task's raw minAgeForIdVerification is defaulted here, so a task carrying 0 shows
        // notes for age 21.
        task.containsAlcohol() -> resourceWrapper.getAlcoholDropOffNotes(getMinAgeForIdVerification(task.minAgeForIdVerification))
        task.isContactlessDelivery -> resourceWrapper.contactlessDelivery
        task.isUnattendedEligibility -> resourceWrapper.unattendedDelivery
        else -> resourceWrapper.attendedDelivery
    }

    /**
     * Uses the same first-match ordering as the task version: a special note wins, then age
     * restriction, contactless and unattended, with attended delivery as the fallback.
     */
    private fun getDeliveryInstructionsForCustomerDropOff(activity: Activity): String = when {
        activity.getSpecialNote().isNotNullOrEmpty() -> activity.getSpecialNote() ?: ""
        // Goes through the public activity overload, so the note text carries the same defaulted
        // age that any caller of getMinAgeForIdVerification(activity) sees.
        activity.hasAgeRestriction() -> resourceWrapper.getAgeRestrictionDropOffNotes(getMinAgeForIdVerification(activity))
        activity.isContactless() -> resourceWrapper.contactlessCustomerDelivery
        activity.isUnattendedEligibility() -> resourceWrapper.unattendedCustomerDelivery
        else -> resourceWrapper.customerDropOffAttendedDelivery
    }

    /**
     * Stops with pharmacy content get the pharmacy-specific return notes; all other stops get the
     * generic return text.
     */
    private fun getReturnInstructions(stop: Stop): String =
            if (stop.hasPharmacy()) resourceWrapper.pharmacyReturnNotesDesc else resourceWrapper.returnNotesDesc

    /**
     * The first flag comes from status.isNotStarted, and the second is true for every status
     * except IN_PROGRESS. The title is the return-notes text rather than the drop-off notes.
     */
    fun getReturnDeliveryInstructionsModel(stop: Stop, status: CheckListItemStatus, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, step: Int): DeliveryInstructionsCheckListItemUIModel =
            DeliveryInstructionsCheckListItemUIModel(R.drawable.ic_paper, resourceWrapper.returnNotes, step, status,

                    getReturnInstructions(stop),
                    status.isNotStarted,
                    status != CheckListItemStatus.IN_PROGRESS,
                    proceedNextObserver,
                    resourceWrapper.gotIt,
                    R.drawable.ic_chevron_down_14, R.drawable.ic_chevron_up_14
            )
}
