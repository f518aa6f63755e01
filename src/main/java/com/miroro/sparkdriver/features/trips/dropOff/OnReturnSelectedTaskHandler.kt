/*
 * A private function object taking a Task whose invoke does nothing.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import com.miroro.sparkdriver.data.model.Task

private object OnReturnSelectedTaskHandler : (Task) -> Unit {
        override fun invoke(task: Task) {}
    }
