/*
 * Gives the profile screen two things: the saved default navigation app from SettingsRepository,
 * which can be null, and the driver as a Single from DriverInteractor.
 */
package com.miroro.swift.sortation.profile

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import io.reactivex.Single
import javax.inject.Inject

class ProfileInteractor @Inject constructor(private val settingsRepository: SettingsRepository, private val driverInteractor: DriverInteractor) {
    fun getDefaultNavInfo(): DefaultNavComponentInfo? = settingsRepository.defaultNavigationInfo

    fun getDriver(): Single<Driver> = driverInteractor.getDriver()

}
