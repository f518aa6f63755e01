/*
 * Holds the attribute map that Analytics adds to each tracked event, covering the OS and app
 * version, tenant, device build details and, once known, the driver. The map is filled in init in
 * a fixed order and exposed as the same mutable instance. Because of that, later setDriverInfo
 * calls change what each subsequent event carries.
 */
package com.miroro.sparkdriver.analytics

import android.os.Build
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository

class AnalyticsCommon(
    private val driverRepository: DriverRepository,
    private val deviceRepository: DeviceRepository
) {
    private val _commonAttributes = mutableMapOf<String, Any?>()
    /**
     * Not a copy, so readers see the live map, including later driver updates.
     */
    val commonAttributes = _commonAttributes

    init {
        addCommonAttributes()
        addTenantId()
        addDeviceInfo()
        // Driver fields appear only if the repository already holds a driver at construction;
        // otherwise they are absent until setDriverInfo is called.
        addUserInfo()
    }

    private fun addCommonAttributes() {
        _commonAttributes["osVer"] = Build.VERSION.RELEASE
        _commonAttributes["pid"] = "android"
        _commonAttributes["vName"] = "4.17.2"
        _commonAttributes["vCode"] = 2130138
    }

    private fun addDeviceInfo() {
        _commonAttributes["device_manufacturer"] = Build.MANUFACTURER
        _commonAttributes["device_model"] = Build.MODEL
        // deviceId comes from the repository's fingerprint, while device_build holds the system
        // build fingerprint, so the two are separate values.
        _commonAttributes["deviceId"] = deviceRepository.fingerprint
        _commonAttributes["device_build"] = Build.FINGERPRINT
        _commonAttributes["device_build_host"] = Build.HOST
        _commonAttributes["device_build_brand"] = Build.BRAND
        _commonAttributes["device_build_name"] = Build.DEVICE
        _commonAttributes["device_build_product"] = Build.PRODUCT
        _commonAttributes["device_build_board"] = Build.BOARD
        _commonAttributes["is_debug_build"] = false
    }

    private fun addTenantId() {
        _commonAttributes["ten-id"] = "1"
        _commonAttributes["ten_code"] = "CA"
    }

    private fun addUserInfo() {
        driverRepository.driver?.let {
            setDriverInfo(it)
        }
    }

    fun setDriverInfo(driver: Driver) {
        _commonAttributes["username"] = driver.driverUserId
        _commonAttributes["driverType"] = driver.driverType.name
        // A null market is stored as an empty string, so the key is present after this call.
        _commonAttributes["market"] = driver.market.orEmpty()
        _commonAttributes["driverUUID"] = driver.driverUUID
    }
}
