/*
 * Runtime-retained marker for parameters and types that hold a capability string, such as the TXN
 * or SNG constants.
 */
package com.miroro.inStoreMaps.store.api

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
annotation class StoreCapability {
    companion object {
        const val TXN = "txn"
        const val SNG = "sng"
    }
}
