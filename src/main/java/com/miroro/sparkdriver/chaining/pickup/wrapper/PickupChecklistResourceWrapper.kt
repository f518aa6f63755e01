/*
 * Resolves pickup checklist labels from string, plural and drawable resources. Each text getter
 * delegates to the injected ResourceWrapper, passing any numbers or strings as format arguments in
 * the order they are declared. getNavigateIcon is the one getter that skips the wrapper and
 * returns a raw drawable id. The class keeps no state, so its methods can be called in any order
 * and repeatedly.
 */
package com.miroro.sparkdriver.chaining.pickup.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Contains methods for accessing string resources and replacing values
 */
class PickupChecklistResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getPickup(): String =
            resourceWrapper.getString(R.string.offer_pickup)

    fun getOrder(): String =
            resourceWrapper.getString(R.string.order)

    fun getStartScanning(): String =
            resourceWrapper.getString(R.string.start_scanning)

    fun getParkingSpot(): String =
            resourceWrapper.getString(R.string.parking_spot)

    fun getParkingSpotWithValue(parkingSpot: String): String =
            resourceWrapper.getString(R.string.parking_spot_with_value, parkingSpot)

    fun getNavigate(): String =
            resourceWrapper.getString(R.string.navigate)

    /**
     * Returns a resource id, not a drawable, so the caller must load the image itself.
     */
    fun getNavigateIcon(): Int =
            R.drawable.ic_navigate_icon

    fun getContact(): String =
            resourceWrapper.getString(R.string.contact)

    fun getCollectReturn(): String =
            resourceWrapper.getString(R.string.pickup_collect_return_title)

    /**
     * Arguments fill labels_scanned in order, so scannedItems 3 and totalItems 5 go into the first
     * and second placeholders respectively.
     */
    fun getScanLabels(scannedItems: Int, totalItems: Int): String =
            resourceWrapper.getString(R.string.labels_scanned, scannedItems, totalItems)

    /**
     * totalItems is passed twice: first to pick the plural form for that quantity, then as the
     * format argument shown in the text, so 1 and 4 can select different wordings.
     */
    fun getScanItemCount(totalItems: Int): String =
            resourceWrapper.getQuantityString(R.plurals.trip_item_amount_plural, totalItems, totalItems)

    fun getItemScanLabels(scannedItems: Int, totalItems: Int): String =
            resourceWrapper.getString(R.string.items_scanned, scannedItems, totalItems)

    /**
     * Takes counts already as strings, so any number formatting happens before this call.
     */
    fun getScanItemUnitText(count: String, unitCount: String): String =
            resourceWrapper.getString(R.string.delivery_checklist_item_unit_count, count, unitCount)

    /**
     * Uses getString, so totalUnitCount is only a format argument and no plural form is chosen
     * from it.
     */
    fun getScanUnitCount(totalUnitCount: Int): String =
            resourceWrapper.getString(R.string.unit_count_qty, totalUnitCount)

    fun getReturnConfirmation(): String =
            resourceWrapper.getString(R.string.return_confirmation)

    fun getConfirm(): String =
            resourceWrapper.getString(R.string.confirm)

    fun getSelect(): String =
        resourceWrapper.getString(R.string.select)

    fun getChange(): String = resourceWrapper.getString(R.string.change)

    fun getConfirmOrder(): String = resourceWrapper.getString(R.string.confirm_order)

    fun getPickupCurbSide(): String = resourceWrapper.getString(R.string.pickup_curbside)

    fun getPickupInStore(): String = resourceWrapper.getString(R.string.pickup_in_store)

    /**
     * orderCount is likewise just a format argument, so the wording does not change between one
     * and many orders.
     */
    fun getViewAllOrders(orderCount: Int): String = resourceWrapper.getString(R.string.view_all_orders, orderCount)

    /**
     * The deals pickup title reuses the booth_header_title string.
     */
    fun getDealsPickup(): String = resourceWrapper.getString(R.string.booth_header_title)

    fun getInStorePharmacyPickup(): String = resourceWrapper.getString(R.string.in_store_pharmacy_pick_up)

    fun getCurbsidePharmacyPickup(): String = resourceWrapper.getString(R.string.curbside_pharmacy_pick_up)

    /**
     * time is inserted as given, so callers must supply it already formatted.
     */
    fun getStopPickupTime(time: String): String = resourceWrapper.getString(R.string.time_to_pickup, time)

    fun getNa(): String = resourceWrapper.getString(R.string.unknown_status)
}
