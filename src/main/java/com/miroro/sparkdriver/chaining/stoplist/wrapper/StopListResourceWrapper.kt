/*
 * Supplies the stop list's texts through ResourceWrapper: a plural title and a new-stops message,
 * the contact label, and one time line per kind of stop. The status methods differ because they
 * return style and string resource ids in a StatusInfo, and the view resolves those later.
 */
package com.miroro.sparkdriver.chaining.stoplist.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.StatusInfo
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the stop list: its title, each stop's time line and the removed or returned stop status.
 */
class StopListResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * The count is passed twice, as with Android's getQuantityString. The first copy chooses the
     * plural form, and the second fills the number into the text. For example, title(1) and
     * title(3) can pick different forms of R.plurals.stop_list_title, and each shows its own
     * count.
     */
    fun title(stopCount: Int): String =
        resourceWrapper.getQuantityString(R.plurals.stop_list_title, stopCount, stopCount)

    fun newStopsAdded(newStops: Int): String =
        resourceWrapper.getQuantityString(R.plurals.stop_list_new_stops_added, newStops, newStops)

    fun getContact(): String =
        resourceWrapper.getString(R.string.contact)

    /**
     * Returns resource ids, not text. Both statuses pair the same bold style with their own string
     * id.
     */
    fun getReturnInitiated(): StatusInfo =
        StatusInfo(R.style.BoldFontText, R.string.stop_list_return_initiated)

    fun getStopRemoved(): StatusInfo =
        StatusInfo(R.style.BoldFontText, R.string.stop_list_stop_removed)

    /**
     * The time methods from here down each take the stop's time as preformatted text and pass it
     * with their own string resource. Only the resource differs between them.
     */
    fun formatShoppingTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_shopping_time, time)

    fun inStorePharmacyPickUpTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_list_in_store_pharmacy_pick_up_time, time)

    fun curbsidePharmacyPickUpTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_list_curbside_pharmacy_pick_up_time, time)

    fun formatCurbsidePickupTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_curbside_pickup_time, time)

    fun formatInStorePickupTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_in_store_pickup_time, time)

    fun formatPickupTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_pickup_time, time)

    fun formatTimeForDealsPickup(time: String): String =
        resourceWrapper.getString(R.string.stop_list_deals_pickup_time, time)

    fun formatDropOffTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_drop_off_time, time)

    fun formatReturnPickupTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_return_pickup_time, time)

    fun formatPharmacyReturnTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_pharmacy_return_time, time)

    fun formatReturnTime(time: String): String =
        resourceWrapper.getString(R.string.stop_list_return_time, time)
}
