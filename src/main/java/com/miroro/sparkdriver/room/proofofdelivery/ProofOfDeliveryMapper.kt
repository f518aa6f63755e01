/*
 * Maps domain ProofOfDelivery to rows and back, keeping the proof type as its enum name.
 */
package com.miroro.sparkdriver.room.proofofdelivery

import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofType

class ProofOfDeliveryMapper {

    /**
     * The key stays 0, so the insert generates one.
     */
    fun fromDomain(proofOfDelivery: ProofOfDelivery) = ProofOfDeliveryEntity(
        tripId = proofOfDelivery.tripId,
        taskId = proofOfDelivery.taskId,
        proofOfDeliveryType = proofOfDelivery.type.name,
        proofOfDeliveryValue = proofOfDelivery.value
    )

    /**
     * valueOf throws IllegalArgumentException when a stored name matches no ProofType constant;
     * the key is dropped.
     */
    fun toDomain(entity: ProofOfDeliveryEntity) = ProofOfDelivery(
        ProofType.valueOf(entity.proofOfDeliveryType),
        entity.proofOfDeliveryValue,
        entity.taskId,
        entity.tripId
    )
}
