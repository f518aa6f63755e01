package com.miroro.sparkdriver.features.training.view

/**
 * StatusResources displays the status of a particular agreement
 */
internal data class StatusResources(
    val labelTextRes: Int,
    val labelTextColorRes: Int
)
