/*
 * Stores domain ProofOfDelivery values as rows through the mapper and DAO, reading them per trip
 * and task; each call runs synchronously on the calling thread.
 */
package com.miroro.sparkdriver.room.proofofdelivery

import com.miroro.sparkdriver.data.model.ProofOfDelivery

/**
 * Keeps the proofs of delivery taken for each task until they are sent.
 */
class ProofOfDeliveryDB(
    private val proofOfDeliveryDao: ProofOfDeliveryDao,
    private val proofOfDeliveryMapper: ProofOfDeliveryMapper
) {

    fun insertProofOfDelivery(proofOfDelivery: ProofOfDelivery) {
        proofOfDeliveryDao.insert(proofOfDeliveryMapper.fromDomain(proofOfDelivery))
    }

    fun insertProofOfDeliveryList(proofOfDeliveryList: List<ProofOfDelivery>) {
        // The list is spread into one vararg DAO call, so all rows go in under one transaction or
        // none do.
        proofOfDeliveryDao.insert(*proofOfDeliveryList.map { proofOfDeliveryMapper.fromDomain(it) }.toTypedArray())
    }

    fun getProofOfDeliveryList(tripId: String, taskId: String): List<ProofOfDelivery> =
        proofOfDeliveryDao.getProofOfDeliveryList(tripId, taskId).map { proofOfDeliveryMapper.toDomain(it) }

    /**
     * Matches taskId only, so rows with this task id under any trip are removed.
     */
    fun deleteListProofOfDeliveryByTask(taskId: String) {
        proofOfDeliveryDao.deleteByTaskId(taskId)
    }

    fun deleteListProofOfDeliveryByTrip(tripId: String) {
        proofOfDeliveryDao.deleteByTripId(tripId)
    }

    fun deleteAll() {
        proofOfDeliveryDao.deleteAll()
    }
}
