package com.miroro.sparkdriver.features.myMetrics.ui

import com.miroro.sparkdriver.data.model.performance.PerformanceMetric

/**
 * One section of the metrics list and its metrics, in display order.
 */
data class MetricsItem(val type: MetricType, val items: List<PerformanceMetric>?)
