package com.miroro.inStoreMaps.store.api

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.flow.j0

interface StoreApi {
    val inStoreSession: j0<InStoreSession?>
    /**
     * Expects one of the StoreCapability constants, such as TXN or SNG.
     */
    fun isStoreCapable(@StoreCapability storeCapability: String): Boolean
    fun provideForegroundStatus(consumer: Lifecycle?)
    fun notifyTransactionCompleted(transactionEvent: StoreTransactionEvent)
}
