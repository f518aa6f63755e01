/*
 * Sits between callers and the shopping task DAO and uses the mapper in both directions. On reads
 * it turns stored rows into domain ShoppingTask objects. On inserts it turns domain objects,
 * together with a trip id and a store id, into rows. Reads, inserts and per-trip deletes run
 * synchronously on the calling thread, while the full delete is wrapped in a Completable.
 */
package com.miroro.sparkdriver.room

import io.reactivex.Completable

class ShoppingTaskDB(private val shoppingTaskDao: ShoppingTaskDao,
                     private val shoppingTaskMapper: ShoppingTaskMapper) {

    fun getAll(tripId: String): List<com.miroro.sparkdriver.data.model.trip.ShoppingTask> {
         return shoppingTaskDao.getAllByTripId(tripId).map {
             shoppingTaskMapper.toDomain(it)
         }
    }

    fun deleteAll(tripId: String) {
        shoppingTaskDao.deleteByTripId(tripId)
    }

    fun deleteAll(): Completable {
        // Nothing is deleted until the Completable is subscribed, and each subscription runs the
        // delete again.
        return Completable.fromRunnable { shoppingTaskDao.deleteAll() }

    }

    fun insert(tripId: String, storeId: String,
               shoppingTasks: List<com.miroro.sparkdriver.data.model.trip.ShoppingTask>) {
        val tasks = shoppingTasks.map {
            shoppingTaskMapper.fromDomain(tripId, storeId, it)
        }
        shoppingTaskDao.insert(*tasks.toTypedArray())
    }
}
