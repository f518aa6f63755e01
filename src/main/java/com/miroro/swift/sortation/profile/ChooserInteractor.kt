package com.miroro.swift.sortation.profile

import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.swift.sortation.model.DefaultNavComponentInfo

class ChooserInteractor(private val settingsRepository: SettingsRepository) {

    /**
     * The chosen app becomes the default that the trip screens launch for navigation.
     */
    fun saveDefaultNavInfo(defaultNavComponentInfo: DefaultNavComponentInfo) {
        settingsRepository.defaultNavigationInfo = defaultNavComponentInfo
    }
}
