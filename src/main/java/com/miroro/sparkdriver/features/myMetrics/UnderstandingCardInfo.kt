/*
 * Immutable description of one explanatory card, ordered by position.
 */
package com.miroro.sparkdriver.features.myMetrics

data class UnderstandingCardInfo(
    val id: String,
    val position: Int,
    val title: String,
    val description: String,
    val externalId: String? = null
)
