/*
 * Screen contract for choosing a delivery zone, extending IProgressView with calls to show the
 * eligible zones, the empty, invalid-zip and error states, the save button state, confirmation
 * sheets, and the final migrated-zone result.
 */
package com.miroro.sparkdriver.features.zonechange

import com.miroro.sparkdriver.data.model.zonechange.Zone
import com.miroro.sparkdriver.features.IProgressView

interface IZoneListView: IProgressView {

    fun setNoZonesViewText(titleRes: Int, messageRes: Int)

    fun showZoneConfirmationBottomSheet()

    fun showEligibleZoneList(zones: List<Zone>)

    fun shouldRenderZoneList(show: Boolean)

    fun renderMenuSaveButton(isEnabled: Boolean)

    fun shouldRenderNoZonesView(show: Boolean)

    fun showCurrentZoneName(currentName: String)

    fun showZoneChangesErrorMessageBottomSheet()

    fun renderErrorMessage()

    fun clearZonesAndSelectedZone()

    fun shouldRenderInvalidZipCodeView(show: Boolean)

    /**
     * Hands the chosen zone back to the delivery-area flow after a successful change.
     */
    fun sendSuccessResultBackToDeliveryArea(migratedZone: Zone)

}
