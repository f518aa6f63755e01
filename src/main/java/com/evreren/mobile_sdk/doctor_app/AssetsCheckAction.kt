/*
 * Runs asset unpacking when invoked and hands its Boolean result to the callback.
 */
package com.evreren.mobile_sdk.doctor_app

class AssetsCheckAction(val manager: DoctorAppAssets, val callback: (Boolean) -> Unit) : (() -> Unit) {
    override fun invoke() {
        val unzip = manager.unpackAssets()
        callback(unzip)
    }
}
