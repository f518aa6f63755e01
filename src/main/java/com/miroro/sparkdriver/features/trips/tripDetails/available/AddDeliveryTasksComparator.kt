package com.miroro.sparkdriver.features.trips.tripDetails.available

import com.miroro.sparkdriver.data.model.Task

// Orders delivery tasks by their drop number
class AddDeliveryTasksComparator : Comparator<Task> {
    /**
     * Equal drop numbers compare as 0, so a stable sort keeps their input order.
     */
    override fun compare(p0: Task, p1: Task) = compareValues(p0.dropNumber, p1.dropNumber)
}
