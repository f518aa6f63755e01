package com.miroro.sparkdriver.chaining.shared.instructions

import com.miroro.sparkdriver.chaining.shared.instructions.models.InstructionsUIModel

/**
 * The stop instructions dialog: shows the stop's notes, closes, and shows progress while the stop loads.
 */
interface IInstructionsView {
    fun updateViewState(uiModel: InstructionsUIModel)

    fun goBack()

    fun handleProgressBarVisibility(visible: Boolean)
}
