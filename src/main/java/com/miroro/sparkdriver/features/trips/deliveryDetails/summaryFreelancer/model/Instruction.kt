package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.model

import androidx.annotation.DrawableRes

/**
 * One line of the delivery instructions: its icon, its text, and the index of the last character
 * of the text's highlighted start.
 */
data class Instruction(
    @DrawableRes val iconResId: Int,
    val instruction: String,
    val spannableIndex: Int
)
