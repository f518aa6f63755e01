package com.miroro.sparkdriver.chaining.home.ui.models

/**
 * Ranking for priorities for cards appearing in the bottom sheet
 */
enum class Priority{
    /**
     * Order matters: compareTo sorts by ordinal, placing HIGH first.
     */
    LOW,
    MEDIUM,
    HIGH
}
