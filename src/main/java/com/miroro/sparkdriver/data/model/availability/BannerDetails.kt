package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

/**
 * A banner shown on a delivery area: its text and how many times to show it.
 */
data class BannerDetails(
    val text: String = "",
    val showCount: Int = 0
) : Serializable
