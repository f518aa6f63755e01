/*
 * Describes a checklist step's state, with shorthand checks for five of the six states. Each state
 * also carries the resource the step's progress line is drawn with: SKIPPED and COMPLETED use a
 * solid color, and the other states use a dotted line.
 */
package com.miroro.sparkdriver.features.trips.dropOff.ui

import com.miroro.sparkdriver.R

enum class CheckListItemStatus {
    NOT_SET,
    NOT_STARTED,
    IN_PROGRESS,
    SKIPPED {
        override val progressLine: Int
            get() = R.color.sw_blue_100
    },
    COMPLETED {
        override val progressLine: Int
            get() = R.color.sw_blue_100
    },
    CANCELLED;

    /**
     * This is the default for NOT_SET, NOT_STARTED, IN_PROGRESS and CANCELLED. SKIPPED and
     * COMPLETED override it with a color resource.
     */
    open val progressLine: Int
        get() = R.drawable.dotted_line

    val isCompleted: Boolean
        get() = this == COMPLETED

    val isNotStarted: Boolean
        get() = this == NOT_STARTED

    val isInProgress: Boolean
        get() = this == IN_PROGRESS

    val isSkipped: Boolean
        get() = this == SKIPPED

    val isCancelled: Boolean
        get() = this == CANCELLED
}
