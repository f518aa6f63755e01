package com.miroro.sparkdriver.room.proofofdelivery

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One proof taken for a task; the generated key lets a task hold many proofs.
 */
@Entity(tableName = "ProofOfDeliveryEntity")
data class ProofOfDeliveryEntity(
    val tripId: String,
    val taskId: String,
    val proofOfDeliveryType: String,
    val proofOfDeliveryValue: String,
    @PrimaryKey(autoGenerate = true)
    val proofOfDeliveryKey: Int = 0
)
