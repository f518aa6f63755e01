package com.miroro.sparkdriver.data.model.earnings

/**
 * One page of the driver's weekly earnings: pagination tells which page this is and whether
 * another follows.
 */
data class EarningResponse(
    val pagination: Pagination,
    val weeklyEarnings: List<WeeklyEarning>
)
