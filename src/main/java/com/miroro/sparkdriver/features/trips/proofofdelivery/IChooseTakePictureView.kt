package com.miroro.sparkdriver.features.trips.proofofdelivery

/**
 * The choice between a photo proof of delivery and a signature.
 */
interface IChooseTakePictureView {
    fun navigateToPhotoProofOfDelivery()
    fun navigateToUserSignature()
}
