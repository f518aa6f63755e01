/*
 * Exposes drop-off checklist texts as read-only properties and formatting functions over
 * ResourceWrapper. Each property is computed and has no backing field, so every read calls
 * getString again and nothing is cached here. Each function passes its arguments, in the order
 * given, to getString or getQuantityString together with a fixed resource id.
 * SignatureCheckListItemMapper reads signatureTitle and addSignature from this class.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the drop-off checklist rows.
 */
class DeliveryCheckListWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * Each property below maps one resource id to its string on every read and holds no state of
     * its own.
     */
    val addressConfirmButtonTitle: String
        get() = resourceWrapper.getString(R.string.address_confirm_button_title)

    val addressConfirmed: String
        get() = resourceWrapper.getString(R.string.address_confirmed)

    val ageVerificationInstruction: String
        get() = resourceWrapper.getString(R.string.age_verification_instruction)

    val attendedDelivery: String
        get() = resourceWrapper.getString(R.string.attended_delivery)

    val confirmAddress: String
        get() = resourceWrapper.getString(R.string.confirm_address)

    val contactlessCustomerDelivery: String
        get() = resourceWrapper.getString(R.string.contactless_customer_delivery)

    val contactlessDelivery: String
        get() = resourceWrapper.getString(R.string.contactless_delivery)

    val customerDropOffAttendedDelivery: String
        get() = resourceWrapper.getString(R.string.customer_drop_off_attended_delivery)

    val digitalDeliveryVerified: String
        get() = resourceWrapper.getString(R.string.digital_delivery_verified)

    val dropOffNotes: String
        get() = resourceWrapper.getString(R.string.drop_off_notes)

    val easyReturnAttendedDelivery: String
        get() = resourceWrapper.getString(R.string.easy_return_attended_delivery)

    val editText: String
        get() = resourceWrapper.getString(R.string.edit_text)

    val gotIt: String
        get() = resourceWrapper.getString(R.string.got_it)

    val pharmacyReturnNotesDesc: String
        get() = resourceWrapper.getString(R.string.pharmacy_return_notes_desc)

    val requiredAgeVerification: String
        get() = resourceWrapper.getString(R.string.required_age_verification)

    val retake: String
        get() = resourceWrapper.getString(R.string.retake)

    val returnNotes: String
        get() = resourceWrapper.getString(R.string.return_notes)

    val returnNotesDesc: String
        get() = resourceWrapper.getString(R.string.return_notes_desc)

    val select: String
        get() = resourceWrapper.getString(R.string.select)

    val selectDropOffLocation: String
        get() = resourceWrapper.getString(R.string.select_drop_off_location)

    val skipPhotoPod: String
        get() = resourceWrapper.getString(R.string.skip_photo_pod)

    val start: String
        get() = resourceWrapper.getString(R.string.start)

    val takePhoto: String
        get() = resourceWrapper.getString(R.string.take_photo)

    val takePhotoDescription: String
        get() = resourceWrapper.getString(R.string.take_photo_description)

    val takePhotoOfOrderTitle: String
        get() = resourceWrapper.getString(R.string.take_photo_of_order_title)

    val unattendedCustomerDelivery: String
        get() = resourceWrapper.getString(R.string.unattended_customer_delivery)

    val unattendedDelivery: String
        get() = resourceWrapper.getString(R.string.unattended_delivery)

    /**
     * Title and button text of the signature row that SignatureCheckListItemMapper builds.
     */
    val signatureTitle: String
        get() = resourceWrapper.getString(R.string.signature_title)

    val addSignature: String
        get() = resourceWrapper.getString(R.string.add_signature)

    val verify: String
        get() = resourceWrapper.getString(R.string.verify)

    val verifyDigitalDelivery: String
        get() = resourceWrapper.getString(R.string.verify_digital_delivery)

    val confirmItemsProceedButtonTitle: String
        get() = resourceWrapper.getString(R.string.confirm_items_proceed_button_title)

    val confirmItemsTitle: String
        get() = resourceWrapper.getString(R.string.confirm_items_title)

    val returnLabelProceed: String
        get() = resourceWrapper.getString(R.string.return_label_proceed)

    /**
     * Reads the same resource as ChainingDropoffResourceWrapper.returnLabelShowBarcode, so both
     * return the same text.
     */
    val returnLabelShowBarcode: String
        get() = resourceWrapper.getString(R.string.return_label_show_barcode)

    val returnLabelTitle: String
        get() = resourceWrapper.getString(R.string.return_label_title)

    val scanItemsProceedButtonTitle: String
        get() = resourceWrapper.getString(R.string.scan_items_proceed_button_title)

    /**
     * Passes orderId as the only format argument of confirm_items_description.
     */
    fun getConfirmItemsDescription(orderId: String): String =
        resourceWrapper.getString(R.string.confirm_items_description, orderId)

    /**
     * The arguments are passed in this order, packageIdentifier first and then orderId. Swapping
     * them at a call site swaps the values that fill the text.
     */
    fun getScanItemsDescription(packageIdentifier: String, orderId: String): String =
        resourceWrapper.getString(R.string.scan_items_description, packageIdentifier, orderId)

    /**
     * The counts are passed exactly as given, for example (2, 5) for two of five. Nothing here
     * checks that scannedCount stays within totalCount.
     */
    fun getScanItemsTitle(scannedCount: Int, totalCount: Int): String =
        resourceWrapper.getString(R.string.scan_items_title, scannedCount, totalCount)

    fun getOrderTitle(orderId: String): String =
        resourceWrapper.getString(R.string.order_title, orderId)

    /**
     * Takes the age as an Int argument; getAlcoholDropOffNotes has the same shape but reads the
     * alcohol-specific resource.
     */
    fun getAgeRestrictionDropOffNotes(age: Int): String =
        resourceWrapper.getString(R.string.age_restriction_drop_off_notes, age)

    fun getAlcoholDropOffNotes(age: Int): String =
        resourceWrapper.getString(R.string.alcohol_drop_off_notes, age)

    /**
     * time arrives already formatted and is inserted as is.
     */
    fun getContactCustomerForHelpDescription(time: String): String =
        resourceWrapper.getString(R.string.contact_customer_for_help_description, time)

    /**
     * Uses getString, not a plural resource, so no plural form is chosen by unitCount here, unlike
     * getScanItemCount.
     */
    fun getScanUnitCount(unitCount: Int): String =
        resourceWrapper.getString(R.string.unit_count_qty, unitCount)

    /**
     * Takes both counts as strings, so a caller can pass texts such as the results of
     * getScanItemCount and getScanUnitCount.
     */
    fun getScanItemUnitText(count: String, unitCount: String): String =
        resourceWrapper.getString(R.string.delivery_checklist_item_unit_count, count, unitCount)

    /**
     * itemCount is passed twice. In the (id, quantity, formatArgs) shape of Android's
     * getQuantityString, the first value picks the plural form and the second is the number shown
     * in the text.
     */
    fun getScanItemCount(itemCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_item_amount_plural, itemCount, itemCount)
}
