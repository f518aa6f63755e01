package com.miroro.sparkdriver.features.training.view

/**
 * LabelResources displays the status of a particular Training certification
 */
internal data class LabelResources(
    val labelTextRes: Int,
    val labelBgColorRes: Int,
    val labelTextColorRes: Int
)
