/*
 * Applies the per-task scan-mode checks across a collection; an empty collection passes both
 * checks.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.tote.TaskWithTotes

fun Collection<TaskWithTotes>.allTotesGroupedForScan(): Boolean = isEmpty() || all {
    it.allTotesGroupedForScan()
}

fun Collection<TaskWithTotes>.allTotesIndividualScan(): Boolean = isEmpty() || all {
    it.allTotesIndividualScan()
}
