/*
 * Holds a snapshot of device, version, connectivity and account details, and flattens it into a
 * map keyed by each property's own name.
 */
package com.miroro.compassSDK.startup

data class DeviceInformation(
    val device: String,
    val model: String,
    val systemVersion: String,
    val compassVersion: String,
    val lanlezaSDKVersion: String,
    val wiFiConnected: Boolean?,
    val productionKey: Boolean,
    val verticalId: String,
    val consumerId: String,
    val accountId: String
) {
    val TAG = "deviceInformation"

    /**
     * wiFiConnected may be null, so the map's values are typed Any?.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "device" to device,
            "model" to model,
            "systemVersion" to systemVersion,
            "compassVersion" to compassVersion,
            "lanlezaSDKVersion" to lanlezaSDKVersion,
            "wiFiConnected" to wiFiConnected,
            "productionKey" to productionKey,
            "verticalId" to verticalId,
            "consumerId" to consumerId,
            "accountId" to accountId
        )
    }
}
