package com.miroro.swift.sortation.trips.help

import com.miroro.sparkdriver.sharedprefs.SettingsRepository

class HelpInteractor(private val settingsRepository: SettingsRepository) {

    /**
     * The number the home screen saved from the trips' dispatch phone numbers ("" when none).
     */
    fun getDispatcherNumber(): String = settingsRepository.dispatcherNumber
}
