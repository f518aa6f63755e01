/*
 * Pickup spot screen calls: toggle progress, set a title resource, and show instruction text and
 * an image URL.
 */
package com.miroro.sparkdriver.features.trips.pickupSpot

interface IPickupSpotView {
    fun showProgressBar()
    fun hideProgressBar()
    fun setPageTitle(resId: Int)
    fun showInstructions(instruction: String)
    fun showPickupSpotImage(pickupLocationImageUrl: String)
}
