package com.miroro.sparkdriver.features.home

/**
 * A trip screen that shows the store's alcohol licence for trips with restricted items.
 */
interface IRestrictedItemsView {
    fun showAlcoholLicenseInfo(storeName: String, alcoholLicense: String)
}
