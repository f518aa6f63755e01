/*
 * Shows a bottom sheet where the driver can call or text a customer, with a list of SMS templates.
 * createInstance packs the contact info, trip type and source screen into the arguments, and
 * onCreateDialog unpacks them. setupView attaches the presenter and hands it those values along
 * with three template string arrays. The presenter sends a template list back through
 * showTemplateList. Button and template clicks go to the presenter, which logs analytics and then
 * calls back performCall or sendMessage to close the sheet and open the dialer or SMS app.
 */
package com.miroro.swift.sortation.trips

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.databinding.ContactCustomerBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.sendSms
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * Shows a UI for sending a contact message for the supplied tripTemplateType or a place to make a call for a selected order.
 * The displayed templates are different for sortation and regular trips.
 * For regular trips we have a single type of template. For sortation trips this depends upon the trip phase
 */
class ContactCustomerBottomSheet(override val uniqueTag: String = "ContactCustomerBottomSheet") :
    BottomSheet<ContactCustomerBottomSheetBinding>(true), ICustomerContactView {

    /**
     * Set by the application component in onAttach; setupView and the click listeners both use it,
     * so injection has to happen first.
     */
    @Inject
    lateinit var presenter: ContactCustomerPresenter

    /**
     * Created in setupView before presenter.initialize runs, because initialize leads to
     * showTemplateList, which writes into this adapter.
     */
    lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    /**
     * Filled from the arguments in onCreateDialog and passed to the presenter in setupView; stays
     * unset if any argument is missing.
     */
    private lateinit var contactInfo: ContactInfo

    /**
     * Stays RETURN unless the "tripType" argument is present.
     */
    private var tripTemplateType: TripTemplateType = TripTemplateType.RETURN

    /**
     * Holds a SourceScreen constant name as written by createInstance; the presenter turns it back
     * into the enum with valueOf.
     */
    private lateinit var sourceScreen: String

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ContactCustomerBottomSheetBinding {
        return ContactCustomerBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Each button passes dismiss as the handler, so the presenter logs and calls back the view
     * before the sheet closes.
     */
    private fun setClickListeners() {
        binding.closeButton.clickWithDebounce { dismiss() }
        binding.msgButton.clickWithDebounce {
            presenter.onMessageButtonClicked { dismiss() }
        }
        binding.callButton.clickWithDebounce {
            presenter.onCallButtonClicked { dismiss() }
        }
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so presenter is already set when later lifecycle
        // callbacks reach setupView.
        SparkDriverApplication.getInstance().component.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Unpack and store the arguments
        val contactInfoArg = arguments?.getParcelable<ContactInfo>("contactInfo")
        val tripTypeStr = arguments?.getString("tripType")
        val sourceScreenArg = arguments?.getString("sourceScreen")

        // All three arguments are required together; if any is missing, only a log line is written
        // and none of the fields are assigned.
        if (contactInfoArg == null || tripTypeStr == null || sourceScreenArg == null) {
            logger.printLog(uniqueTag, "arguments are not proper")
        } else {
            contactInfo = contactInfoArg
            tripTemplateType = TripTemplateType.valueOf(tripTypeStr)
            sourceScreen = sourceScreenArg
        }
        return dialog
    }

    /**
     * Called back by the presenter after it has logged the call.
     */
    override fun performCall(phoneNumber: String) {
        dismiss()
        makeCall(phoneNumber)
    }

    /**
     * Called by the presenter after analytics are logged, both for template taps and for the plain
     * message button.
     */
    override fun sendMessage(smsNumber: String, message: String) {
        dismiss()
        sendSms(smsNumber, message)
    }

    companion object {

        /**
         * Writes the same keys that onCreateDialog reads. tripType is written with toString and
         * read back with valueOf, so the two must agree; sourceScreen is written with name.
         */
        fun createInstance(
            contactInfo: ContactInfo,
            tripTemplateType: TripTemplateType = TripTemplateType.RETURN,
            sourceScreen: SourceScreen
        ): ContactCustomerBottomSheet {
            return ContactCustomerBottomSheet().withArgs {
                putParcelable("contactInfo", contactInfo)
                putString("tripType", tripTemplateType.toString())
                putString("sourceScreen", sourceScreen.name)
            }
        }
    }

    override fun setupView() {
        // Attaches the view first: initialize shows the templates through view?.showTemplateList,
        // which skips the update if no view is attached yet.
        presenter.attachView(this, lifecycle)

        adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
        binding.templateListView.adapter = adapter

        // All three arrays are read and passed whatever the trip type, and the presenter picks
        // which one to show. Each is null when the sheet has no context.
        val easyReturnTemplatesArrival = context?.resources?.getStringArray(R.array.contact_customer_sms_templates_for_easy_returns_arrival)
        val easyReturnTemplatesPickup = context?.resources?.getStringArray(R.array.contact_customer_sms_templates_for_easy_returns_pickup)
        val regularOrderTemplates = context?.resources?.getStringArray(R.array.contact_customer_sms_templates_for_delivery)

        presenter.initialize(
            contactInfo, tripTemplateType, sourceScreen,
            easyReturnTemplatesArrival, easyReturnTemplatesPickup, regularOrderTemplates
        )
        // Listeners are set last, after the presenter holds contactInfo, because its click
        // handlers read it.
        setClickListeners()
    }

    /**
     * Replaces the whole list with the set the presenter chose.
     */
    override fun showTemplateList(list: List<IFlexible<*>>) {
        adapter.updateDataSet(list)
    }

}
