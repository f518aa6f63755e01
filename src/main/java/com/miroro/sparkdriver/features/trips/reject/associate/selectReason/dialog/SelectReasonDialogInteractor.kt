package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog

import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.sharedprefs.SettingsRepository

/**
 * Keeps the reason picked in the dialog, and its row, in the settings so a recreated dialog shows
 * the same choice.
 */
class SelectReasonDialogInteractor(private val settingsRepository: SettingsRepository) {

    val returnReason: ReturnReason?
        get() = settingsRepository.returnReason

    var returnReasonPosition: Int
        get() = settingsRepository.returnReasonPosition
        set(value) {
            settingsRepository.returnReasonPosition = value
        }

    fun setReturnReason(returnReason: ReturnReason) {
        settingsRepository.returnReason = returnReason
    }

    fun clearReturnReason() = settingsRepository.clearReturnReason()
}
