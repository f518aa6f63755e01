package com.miroro.sparkdriver.features.myMetrics.ui

/**
 * The sections of the metrics list: the driver's overall metrics and their shopping metrics.
 */
enum class MetricType {
    OVERALL,
    SHOPPING;

    val isOverall: Boolean get() = this == OVERALL
    val isShopping: Boolean get() = this == SHOPPING
}
