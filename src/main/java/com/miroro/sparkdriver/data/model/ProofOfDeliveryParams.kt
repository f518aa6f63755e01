package com.miroro.sparkdriver.data.model

import com.miroro.sparkdriver.data.model.version.DropOffLocation

/**
 * What the driver hands in at a drop-off: the proofs, where the package was left, whether it was
 * left unattended, the id scan if one was made, and when.
 */
data class ProofOfDeliveryParams(
    val proofOfDeliveryList: List<ProofOfDelivery>,
    val dropOffLocation: DropOffLocation,
    val unattended: Boolean,
    val idScanStatus: IdScanStatus? = null,
    val proofOfDeliveryTime: Long
)
