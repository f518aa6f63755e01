/*
 * Looks up the stop arrival screen's strings through ResourceWrapper. Every method fetches its
 * resource on each call, and nothing is cached. The title methods either take a time already
 * formatted as text or take no argument at all. The label and notes methods take no arguments.
 */
package com.miroro.sparkdriver.chaining.stoparrival.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts of the stop arrival screen: the stop details title for each kind of stop, the button labels and the notes.
 */
class StopArrivalResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * The time is passed together with this method's resource id, and this method and the nine
     * title methods after it follow the same pattern. The caller must format the time beforehand,
     * because it arrives as a String.
     */
    fun shoppingTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_shopping_title, time)

    fun inStorePharmacyPickUpTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_in_store_pharmacy_pick_up_title, time)

    fun curbsidePharmacyPickUpTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_curbside_pharmacy_pick_up_title, time)

    fun curbsidePickUpTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_curbside_pick_up_title, time)

    fun inStorePickUpTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_in_store_pick_up_title, time)

    fun boothPickUpTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_booth_pick_up_title, time)

    fun collectReturnTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_collect_return_title, time)

    fun dropOffTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_drop_off_title, time)

    fun completePharmacyReturnTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_complete_pharmacy_return_title, time)

    fun completeReturnTitle(time: String): String =
        resourceWrapper.getString(R.string.stop_arrival_complete_return_title, time)

    /**
     * The driver return titles take no time argument, unlike the titles above.
     */
    fun getPharmacyDriverReturnTitle(): String =
        resourceWrapper.getString(R.string.stop_arrival_pharmacy_driver_return_title)

    fun getDriverReturnTitle(): String =
        resourceWrapper.getString(R.string.stop_arrival_driver_return_title)

    /**
     * Uses the same R.string.contact resource as StopListResourceWrapper.getContact, so both
     * screens show the same label.
     */
    fun getContactLabel(): String =
        resourceWrapper.getString(R.string.contact)

    fun getNavigateLabel(): String =
        resourceWrapper.getString(R.string.navigate)

    /**
     * The pick-up and return notes are fixed texts. Which one a stop gets is decided by the
     * caller.
     */
    fun getPickUpNotes(): String =
        resourceWrapper.getString(R.string.stop_arrival_pick_up_notes)

    fun getReturnNotes(): String =
        resourceWrapper.getString(R.string.stop_arrival_return_notes)
}
