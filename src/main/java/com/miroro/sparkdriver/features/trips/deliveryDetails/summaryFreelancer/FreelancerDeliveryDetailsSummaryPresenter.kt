/*
 * Builds the freelancer delivery summary screen and handles its contact-customer, alcohol-license
 * and order-item taps. initialize stores the task, trip and the icon and text arrays, then picks
 * the unattended or attended instruction set from the task and appends one closing call-center
 * instruction. It then passes the finished list to the attached view. initialize must run before
 * any other member, because they read the lateinit fields it sets. A contact tap either opens the
 * phone dialer at once or, when the SMS flag is on for a non-return trip, first fetches contact
 * data through the interactor; each dialer launch is logged to analytics.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.ContactType
import com.miroro.sparkdriver.analytics.CustomerContact
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.Template
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.hasStoreAlcoholLicense
import com.miroro.sparkdriver.extensions.storeAlcoholLicense
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.isWalmartStore
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.model.Instruction
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.view.InstructionHeaderListItem
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.view.InstructionListItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * Presenter whose view calls are all null-safe, so an update made while no view is attached is
 * silently dropped.
 */
class FreelancerDeliveryDetailsSummaryPresenter(
    val interactor: DriverCommunicationInteractor,
    val featureFlagProvider: FeatureFlagProvider,
    val tripAnalyticsManager: TripAnalyticsManager
) : LifecyclePresenter<FreelancerDeliveryDetailsSummaryView>() {

    /**
     * Stays null until the trip's tenant details supply a number; null combined with a Walmart
     * store selects the instruction that has no call-center number.
     */
    private var callCenterNumber: String? = null
    /**
     * Indexed from 0 to 9 by the setup methods, so it needs at least ten entries or list building
     * throws.
     */
    private lateinit var deliveryInstructionIcons: IntArray
    /**
     * Indexed up to 11 by setupUnattended and up to 8 by addInstructions, so it needs at least
     * twelve entries.
     */
    private lateinit var textUnattended: Array<String>
    /**
     * Indexed up to 14 by setupAttended, so it needs at least fifteen entries.
     */
    private lateinit var textAttended: Array<String>
    private lateinit var task: Task
    private lateinit var trip: Trip
    /**
     * Defaults to true and is only overwritten when the tenant details exist, so a trip without
     * them is treated as a Walmart store.
     */
    private var isWalmartStore: Boolean = true

    /**
     * Appends the final call-center instruction chosen from the store type and number, then shows
     * the whole list; text is whichever array matches attendedInstructions.
     */
    private fun addInstructions(instructionList: ArrayList<AbstractFlexibleItem<*>>, attendedInstructions: Boolean, text: Array<String>) {
        // True, for example, when the tenant details are missing: isWalmartStore keeps its default
        // of true and callCenterNumber stays null.
        val instructionsWithNoCallCenter = isWalmartStore && callCenterNumber.isNullOrEmpty()
        when {
            instructionsWithNoCallCenter -> {
                val instructions = if (attendedInstructions) createInstructionForAttended(6, 6, 17)
                else createInstructionForUnattended(6, 6, 17)
                instructionList.add(instructions)
            }
            // The not-null assertion holds here because this condition has just checked that the
            // number is non-empty.
            isWalmartStore && callCenterNumber.isNotNullOrEmpty() -> {
                instructionList.add(createInstructionWithCallCenterNumber(deliveryInstructionIcons, text, 7, callCenterNumber!!))
            }
            else -> {
                // For a non-Walmart store with no number nothing is appended, and the list ends
                // with the additional-information entry.
                callCenterNumber?.let { number ->
                    instructionList.add(createInstructionWithCallCenterNumber(deliveryInstructionIcons, text, 8, number))
                }
            }
        }
        // Runs for all three branches, so the list is shown even when no call-center entry was
        // added.
        view?.showInstructionList(instructionList)
    }

    private fun createInstruction(it: Instruction) = InstructionListItem(it)

    private fun createInstructionForAttended(iconPosition: Int, textPosition: Int, summaryPosition: Int): InstructionListItem {
        val instruction = Instruction(deliveryInstructionIcons[iconPosition], textAttended[textPosition], summaryPosition)
        return createInstruction(instruction)
    }

    private fun createInstructionForUnattended(iconPosition: Int, textPosition: Int, summaryPosition: Int): InstructionListItem {
        val instruction = Instruction(deliveryInstructionIcons[iconPosition], textUnattended[textPosition], summaryPosition)
        return createInstruction(instruction)
    }

    private fun createInstructionWithCallCenterNumber(deliveryInstructionIcons: IntArray, text: Array<String>, summaryPosition: Int, callCenterNumber: String): InstructionListItem {
        // The summaryPosition argument chooses the text entry; the icon index 6 and the value 17
        // are fixed. With no view attached, the text becomes an empty string.
        val instruction = Instruction(deliveryInstructionIcons[6], view?.setCallCenterNumber(text[summaryPosition], callCenterNumber).orEmpty(), 17)
        return createInstruction(instruction)
    }

    /**
     * Opens the dialer with the task's number and records a legacy-call contact; interactorFailed
     * and errorMessage tell analytics whether the SMS path was tried and why it fell back.
     */
    private fun launchDialer(targetTask: Task, interactorFailed: Boolean, errorMessage : String?) {
        view?.launchPhoneDialer(targetTask.contactNumber)
        val customerContact =
                CustomerContact(
                    targetTask.id,
                    targetTask.orderId,
                    ContactType.LEGACY_CALL,
                        Template.NONE.toString(),
                        interactorFailed,
                        errorMessage,
                        targetTask.contactNumber,
                        if (trip.isReturn) TripTemplateType.RETURN else TripTemplateType.DELIVERY
                )
        tripAnalyticsManager.logContactCustomerAction(customerContact, SourceScreen.AT_DROPOFF)
    }

    private fun logOrderlineClicked(orderId: String) {
        tripAnalyticsManager.orderLineItemsTapped(
            orderId = orderId,
            screen = OpenScreen.AT_CUSTOMER_LOCATION_SCREEN
        )
    }

    private fun setupAlcoholInfoIfNeeded(){
        if(trip.hasStoreAlcoholLicense){
            view?.setupAlcoholLicenseInfoListener()
        }
    }

    /**
     * Each call passes icon index, text index and a number in that order. For example, (7, 3, 12)
     * pairs the icon at 7 with textAttended[3]. Signature and non-signature sets share only the
     * final additional-information entry.
     */
    private fun setupAttended(signatureRequired: Boolean) {
        val instructionList = arrayListOf<AbstractFlexibleItem<*>>()
        instructionList.add(InstructionHeaderListItem(R.string.delivery_instructions))
        if (signatureRequired) {
            instructionList.add(createInstructionForAttended(0, 0, 15))
            instructionList.add(createInstructionForAttended(1, 1, 9))
            instructionList.add(createInstructionForAttended(2, 2, 27))
            instructionList.add(createInstructionForAttended(7, 3, 12))
            instructionList.add(InstructionHeaderListItem(R.string.additional_information))
            instructionList.add(createInstructionForAttended(5, 5, 4))
        } else {
            instructionList.add(createInstructionForAttended(0, 9, 15))
            instructionList.add(createInstructionForAttended(1, 10, 9))
            instructionList.add(createInstructionForAttended(8, 11, 9))
            instructionList.add(createInstructionForAttended(9, 12, 12))
            instructionList.add(createInstructionForAttended(3, 13, 23))
            instructionList.add(createInstructionForAttended(2, 14, 26))
            instructionList.add(InstructionHeaderListItem(R.string.additional_information))
            instructionList.add(createInstructionForAttended(5, 5, 4))
        }
        addInstructions(instructionList, true, textAttended)
    }

    /**
     * Must run after initialize has stored task and trip, because it reads both lateinit fields.
     */
    private fun setupInstructionsAccordingToType() {
        trip.deliveryStartPoint?.tenantDetails?.let {
            callCenterNumber = it.callCenterNumber
            isWalmartStore = trip.isWalmartStore()

        } ?: run {
            // Only logs; the call-center fields keep their defaults and setup continues.
            LogMessagesUtil.printErrorLog("FreelancerDeliveryDetailsSummaryPresenter", "Trip object with id ${trip.tripId} have delivery start point or tenant details as null")
        }
        // Unattended eligibility takes priority; the signature flag only chooses between the two
        // sets inside each setup method.
        if (task.isUnattendedEligibility) setupUnattended(task.isSignatureRequired)
        else setupAttended(task.isSignatureRequired)
    }

    /**
     * The first and last entries are common to both signature cases; only the middle three differ.
     */
    private fun setupUnattended(signatureRequiredOnUnattended: Boolean) {

        val instructionList = arrayListOf<AbstractFlexibleItem<*>>()
        instructionList.add(InstructionHeaderListItem(R.string.unattended_delivery_instructions))
        instructionList.add(createInstructionForUnattended(0, 0, 15))
        if (signatureRequiredOnUnattended) {
            instructionList.add(createInstructionForUnattended(1, 1, 9))
            instructionList.add(createInstructionForUnattended(2, 2, 27))
            instructionList.add(createInstructionForUnattended(3, 3, 22))

        } else {
            instructionList.add(createInstructionForUnattended(1, 9, 9))
            instructionList.add(createInstructionForUnattended(3, 10, 22))
            instructionList.add(createInstructionForUnattended(2, 11, 16))
        }
        instructionList.add(InstructionHeaderListItem(R.string.additional_information))
        instructionList.add(createInstructionForUnattended(5, 5, 4))
        addInstructions(instructionList, false, textUnattended)
    }

    /**
     * This function is used to initialize the instruction icons, instructions,
     * unattended delivery instructions and order items
     * @param task
     * @param trip
     * @param deliveryInstructionIcons
     * @param textUnattended
     * @param textAttended
     * */
    fun initialize(
        task: Task,
        trip: Trip,
        deliveryInstructionIcons: IntArray,
        textUnattended: Array<String>,
        textAttended: Array<String>
    ) {
        this.task = task
        this.trip = trip
        this.deliveryInstructionIcons = deliveryInstructionIcons
        this.textUnattended = textUnattended
        this.textAttended = textAttended
        // The screen is tracked before the instructions are built, and setupAlcoholInfoIfNeeded
        // must follow setupInstructionsAccordingToType because both read the trip just stored.
        this.tripAnalyticsManager.trackScreen(trip, "FreelancerDeliveryDetailsSummaryFragment")
        setupInstructionsAccordingToType()
        setupAlcoholInfoIfNeeded()
        view?.setupHeader(task, featureFlagProvider.isOrderLinePostDeliveryStartEnabled)
    }

    /**
     * Returns null when no view is attached and Unit otherwise.
     */
    fun onAlcoholInfoClicked(): Unit? {
        return view?.showAlcoholLicenseInfo(trip.deliveryStartPoint.storeName, trip.storeAlcoholLicense)
    }

    /**
     * Callback function used by Live View [FreelancerDeliveryDetailsSummaryView] when the contact customer button is clicked
     * @param task to get its details like orderId, number
     * */
    fun onContactCustomerBtnClicked(task: Task) {
        // check for SMS feature flag and return trips
        if (!featureFlagProvider.isDriverSmsConversationEnabled || trip.isReturn) {
            // The interactor is never called on this path, so analytics records the call as not
            // failed and with no error message.
            launchDialer(task, false, null)
            return
        }
         // The progress bar is shown on subscribe and hidden in doFinally, so it clears on success
         // and on error alike.
         interactor.getContactInformation(
             task.id,
             task.id,
             task.tripId,
             task.contactNumber)
             .applySchedulers()
             .doOnSubscribe { view?.progressBarVisibility(true) }
             .doFinally { view?.progressBarVisibility(false) }
             .subscribe({
                 // An empty SMS number counts as a failure and falls back to the dialer with a
                 // fixed message.
                 if(it.smsNumber.isNotNullOrEmpty()) {
                     view?.showContactCustomerBottomSheet(it, sourceScreen = SourceScreen.AT_DROPOFF)
                 } else {
                     launchDialer(task, true, "phone number is empty from SMS api")
                 }
             }, {
                 LogMessagesUtil.printErrorLog("FreelancerDeliveryDetailsSummaryPresenter", it)
                 // A network or other error is logged first, and then the customer is still
                 // reached by phone.
                 launchDialer(task, true, it.localizedMessage)
             })
             .autoDispose()
    }

    /**
     * Callback function used by Live view [FreelancerDeliveryDetailsSummaryView] when the order item label is clicked
     * @param task for retrieving orderId which is required by analytics
     * */
    fun onOrderItemLabelClicked(task: Task) {
        // Passes false to override the interface default of true.
        view?.showOrderLineWarning(task = task, showOrderLineWarning = false)
        logOrderlineClicked(task.orderId)
    }
}
