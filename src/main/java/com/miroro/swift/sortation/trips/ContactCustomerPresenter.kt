/*
 * Drives the customer-contact sheet. initialize stores the contact details, trip template type,
 * source screen name and three template arrays, then picks one array and sends it to the view as
 * SmsTemplateItem rows. Every row gets the shared clickObserver, and events on it reach
 * onSendClicked, which logs a numbered template and asks the view to send that message. The call
 * and message buttons follow the same order: log first, then call back the view. initialize must
 * run after attachView, because templates are shown through the view, and before any button
 * handler, because those read contactInfo.
 */
package com.miroro.swift.sortation.trips

import android.util.Log
import com.miroro.sparkdriver.analytics.ContactType
import com.miroro.sparkdriver.analytics.CustomerContact
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.Template
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.swift.sortation.trips.ui.SmsTemplateItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject

private const val TAG = "ContactCustomerPresenter"

/**
 * The sms templates come from string resources: easyReturnTemplatesArrival is shown while en route to a pickup,
 * easyReturnTemplatesPickup at pickup and on other screens, and regularOrderTemplates for delivery trips.
 */
class ContactCustomerPresenter(
    val tripAnalyticsManager: TripAnalyticsManager,
    val chatAnalytics: ChatAnalytics
) : LifecyclePresenter<ICustomerContactView>() {

    private lateinit var contactInfo: ContactInfo

    private var tripTemplateType: TripTemplateType = TripTemplateType.RETURN

    private lateinit var sourceScreen: String

    private var easyReturnTemplatesArrival: Array<String>? = null

    private var easyReturnTemplatesPickup: Array<String>? = null

    private var regularOrderTemplates: Array<String>? = null

    /**
     * Shared with every template item built in prepareTemplateList. A PublishSubject passes on
     * only events emitted after setupClickObserver subscribes, which happens at the end of
     * initialize.
     */
    val clickObserver = PublishSubject.create<SendData>()

    fun initialize(
        contactInfo: ContactInfo,
        tripTemplateType: TripTemplateType,
        sourceScreen: String,
        easyReturnTemplatesArrival: Array<String>?,
        easyReturnTemplatesPickup: Array<String>?,
        regularOrderTemplates: Array<String>?
    ) {
        // Fields are stored before setupTemplates, which reads tripTemplateType, sourceScreen and
        // the arrays.
        this.contactInfo = contactInfo
        this.tripTemplateType = tripTemplateType
        this.sourceScreen = sourceScreen
        this.easyReturnTemplatesArrival = easyReturnTemplatesArrival
        this.easyReturnTemplatesPickup = easyReturnTemplatesPickup
        this.regularOrderTemplates = regularOrderTemplates
        setupTemplates()
        setupClickObserver()
    }

    /**
     * DELIVERY shows the regular order templates, while RETURN chooses a set by source screen.
     */
    private fun setupTemplates() {
        when (tripTemplateType) {
            TripTemplateType.DELIVERY -> prepareTemplatesForDelivery()
            TripTemplateType.RETURN -> prepareTemplatesForReturn()
        }
    }

    /**
     * Logs with Template.NONE and the phone number before dialing, then runs the handler the sheet
     * supplies.
     */
    fun onCallButtonClicked(actionHandler: () -> Unit) {
        logAction(Template.NONE.toString(), ContactType.CALL, contactInfo.phoneNumber)
        view?.performCall(contactInfo.phoneNumber)
        actionHandler()
    }

    /**
     * Logged as a CUSTOM template with the SMS number; sendMessage gets no message argument, so
     * the interface default applies.
     */
    fun onMessageButtonClicked(actionHandler: () -> Unit) {
        logAction(Template.CUSTOM.toString(), ContactType.SMS, contactInfo.smsNumber)
        view?.sendMessage(contactInfo.smsNumber)
        actionHandler()
    }

    private fun setupClickObserver() {
        // The subscription is registered with autoDispose, and stream errors go to onError instead
        // of reaching RxJava's missing-handler path.
        autoDispose(
            clickObserver
                .subscribe(
                    this::onSendClicked,
                    this::onError
                )
        )
    }

    private fun onError(throwable: Throwable) {
        Log.e(TAG, "clickObserver failed with " + throwable.localizedMessage)
    }

    private fun onSendClicked(sendData: SendData) {
        // Positions are zero-based, so a tap on the first row (position 0) is logged as
        // "${Template.TEMPLATE}_1" and the third row as "${Template.TEMPLATE}_3".
        val templateName = "${Template.TEMPLATE}_${sendData.position + 1}"
        logAction(templateName, ContactType.SMS, contactInfo.smsNumber)

        view?.sendMessage(contactInfo.smsNumber, sendData.message)
    }


    private fun prepareTemplateList(templateList: Array<String>?): List<IFlexible<*>> {
        val listToShow = mutableListOf<IFlexible<*>>()
        // A null array gives an empty list, so no rows are shown. Each item gets the tenant name
        // and the shared clickObserver.
        templateList?.forEach { item ->
            listToShow.add(
                SmsTemplateItem(
                    item, contactInfo.tenantName, clickObserver
                )
            )
        }
        return listToShow.toList()
    }

    private fun prepareTemplatesForDelivery() {
        // separate template list for regular orders
        view?.showTemplateList(prepareTemplateList(regularOrderTemplates))
    }

    /**
     * Shows a separate list of templates for sortation phases, arrival and pickup.
     */
    private fun prepareTemplatesForReturn() {
        // Only ENROUTE_TO_PICKUP uses the arrival set; AT_PICKUP and every other screen use the
        // pickup set. valueOf throws if sourceScreen is not a constant name.
        val list = when (SourceScreen.valueOf(sourceScreen)) {
            SourceScreen.ENROUTE_TO_PICKUP -> prepareTemplateList(easyReturnTemplatesArrival)
            SourceScreen.AT_PICKUP -> prepareTemplateList(easyReturnTemplatesPickup)
            else -> prepareTemplateList(easyReturnTemplatesPickup)
        }
        view?.showTemplateList(list)
    }

    /**
     * Builds one CustomerContact record from contactInfo and the stored trip template type; a null
     * number is logged via orEmpty.
     */
    private fun logAction(template: String, contactType: ContactType, number: String?) {
        // The sheet offers SMS templates, so SMS counts as enabled; it is logged before the view acts.
        val contactCustomer = CustomerContact(
            contactInfo.associateId, contactInfo.orderId,
            contactType, template, isSMSEnabled = true, phoneNumber = number.orEmpty(),
            tripTemplateType = tripTemplateType
        )
        // sourceScreen is parsed back to the enum here too, so it must hold a valid constant name.
        tripAnalyticsManager.logContactCustomerAction(contactCustomer, SourceScreen.valueOf(sourceScreen))

        // Besides the trip analytics event, each action is also reported to chatAnalytics: CALL as
        // callCustomer and any other contact type as customerSMS.
        if (contactType == ContactType.CALL)
            chatAnalytics.callCustomer(
                contactInfo.associateId, contactInfo.orderId, contactInfo.tripId
            )
        else
            chatAnalytics.customerSMS(
                contactInfo.associateId, contactInfo.orderId, contactInfo.tripId
            )
    }
}
