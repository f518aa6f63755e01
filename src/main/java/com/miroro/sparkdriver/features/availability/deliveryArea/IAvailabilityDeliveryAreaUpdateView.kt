/*
 * Lists the callbacks the delivery-area presenter uses to drive its screen: progress, map drawing,
 * banner, store card, zone migration and the results of loading and saving.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea

import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.features.IProgressView

interface IAvailabilityDeliveryAreaUpdateView : IProgressView {

    fun enableMenuItem()

    /**
     * The default of null lets the save-success path report no zone, while onBackPressed passes
     * the area name or null.
     */
    fun setUserDeliveryAreaSelection(migratedZone: String? = null)

    fun onSaveDeliveryAreaError()

    fun onGetDeliveryAreaError()

    fun showStoreCard(storeName: String, storeCount: Int)

    fun drawMarker(store: WalmartStore)

    fun showBanner(bannerText: String)

    fun startMapAsync()

    fun renderZoneMigrationView(enable: Boolean)

    fun launchZoneChangeScreen(selectedDeliveryArea: String)

    fun showZoneMigrationSuccessSnackBar(zoneName: String?)
}
