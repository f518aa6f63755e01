/*
 * Carries the mapper's screen data, and exactly one image field is set.
 */
package com.miroro.sparkdriver.chaining.shared.instructions.models

import androidx.annotation.DrawableRes

data class InstructionsUIModel (
    val screenType: InstructionsScreenType,
    val toolbarText: String,
    @DrawableRes val imageRes: Int?,
    val imageURL: String?,
    val instructions: String
)
