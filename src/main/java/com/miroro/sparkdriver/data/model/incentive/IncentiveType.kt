/*
 * Enumerates two incentive kinds, RECURRING and ONCE, with no added behavior.
 */
package com.miroro.sparkdriver.data.model.incentive

enum class IncentiveType {
    RECURRING,
    ONCE
}
