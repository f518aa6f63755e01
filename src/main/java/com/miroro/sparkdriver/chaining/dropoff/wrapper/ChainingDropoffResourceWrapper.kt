/*
 * Supplies texts and one icon id for the drop-off and return checklist screens over
 * ResourceWrapper. Properties are computed on every read with no backing field. The functions pass
 * their arguments, together with a fixed resource id, to getString or getQuantityString. The
 * return-label and associate-name mappers read their titles, button texts and detail texts from
 * this class.
 */
package com.miroro.sparkdriver.chaining.dropoff.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the drop-off and return checklist screens.
 */
class ChainingDropoffResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    val addressConfirmButtonTitle: String
        get() = resourceWrapper.getString(R.string.address_confirm_button_title)

    val completeDropOff: String
        get() = resourceWrapper.getString(R.string.complete_drop_off)

    val completeReturn: String
        get() = resourceWrapper.getString(R.string.complete_return)

    val confirmAddress: String
        get() = resourceWrapper.getString(R.string.confirm_address)

    val confirmItemsButton: String
        get() = resourceWrapper.getString(R.string.confirm_items_button)

    val confirmItemsTitle: String
        get() = resourceWrapper.getString(R.string.confirm_items_title)

    val contact: String
        get() = resourceWrapper.getString(R.string.contact)

    val deliveryIssueTitle: String
        get() = resourceWrapper.getString(R.string.delivery_issue_title)

    val dropOffContactlessTitle: String
        get() = resourceWrapper.getString(R.string.drop_off_contactless_title)

    val dropOffInPersonTitle: String
        get() = resourceWrapper.getString(R.string.drop_off_in_person_title)

    val dropOffTitle: String
        get() = resourceWrapper.getString(R.string.drop_off_title)

    /**
     * Returns a drawable id rather than a string, and does not use resourceWrapper.
     */
    val navigateIcon: Int
        get() = R.drawable.ic_navigate_icon

    val navigateLabel: String
        get() = resourceWrapper.getString(R.string.navigate)

    val open: String
        get() = resourceWrapper.getString(R.string.open)

    val returnDropOffTitle: String
        get() = resourceWrapper.getString(R.string.return_drop_off_title)

    /**
     * Title of the return-label barcode row; returnLabelShowBarcode and showReturnBarcode supply
     * its button and details text.
     */
    val returnLabel: String
        get() = resourceWrapper.getString(R.string.return_label)

    val returnLabelShowBarcode: String
        get() = resourceWrapper.getString(R.string.return_label_show_barcode)

    val returnNotesTitle: String
        get() = resourceWrapper.getString(R.string.return_notes_title)

    val showReturnBarcode: String
        get() = resourceWrapper.getString(R.string.show_return_barcode)

    /**
     * ReturnAssociateCaptureCheckListItemMapper uses this as the row title, with
     * enterAssociateName as the button text.
     */
    val associateNameTitle: String
        get() = resourceWrapper.getString(R.string.associate_name_title)

    val enterAssociateName: String
        get() = resourceWrapper.getString(R.string.enter_associate_name)

    /**
     * Nullable parts are passed to getString unchanged; nothing here substitutes a missing city,
     * state or zip.
     */
    fun getCityStateZip(city: String?, state: String?, zip: String?): String =
        resourceWrapper.getString(R.string.city_state_zip, city, state, zip)

    fun getCustomerUnderageCopy(age: Int): String =
        resourceWrapper.getString(R.string.customer_underage_copy, age)

    fun getStopDropOffTime(time: String): String =
        resourceWrapper.getString(R.string.stop_drop_off_time, time)

    fun getStopReturnTime(time: String): String =
        resourceWrapper.getString(R.string.stop_return_time, time)

    /**
     * Reads the same plural resource as DeliveryCheckListWrapper.getScanItemCount, with the count
     * passed twice, so both return the same text for a given count.
     */
    fun getScanItemCount(itemCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.trip_item_amount_plural, itemCount, itemCount)

    /**
     * Uses getString, so unitCount picks no plural form here.
     */
    fun getScanUnitCount(unitCount: Int): String =
        resourceWrapper.getString(R.string.unit_count_qty, unitCount)

    fun getScanItemUnitText(count: String, unitCount: String): String =
        resourceWrapper.getString(R.string.delivery_checklist_item_unit_count, count, unitCount)
}
