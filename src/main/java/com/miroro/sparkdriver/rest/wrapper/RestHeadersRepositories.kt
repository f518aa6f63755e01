package com.miroro.sparkdriver.rest.wrapper

import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository

/**
 * Contains all repositories (DeviceRepository, DriverRepository, ConfigVersionRepository)
 *
 * @property device holds the reference to the device repository
 * @property driver holds the reference to the driver repository
 * @property configVersion holds the reference to the configuration version repository
 */
data class RestHeadersRepositories(
    val device: DeviceRepository,
    val driver: DriverRepository,
    val configVersion: ConfigVersionRepository
)
