/*
 * Exposes the current in-store session as a StateFlow that may hold null, answers capability
 * checks, accepts a lifecycle and takes completed transactions.
 */
package com.miroro.inStoreMaps.store.api

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.StateFlow

interface StoreApi {
    val inStoreSession: StateFlow<InStoreSession?>
    fun isStoreCapable(@StoreCapability storeCapability: String): Boolean
    fun provideForegroundStatus(consumer: Lifecycle?)
    fun notifyTransactionCompleted(transactionEvent: StoreTransactionEvent)
}
