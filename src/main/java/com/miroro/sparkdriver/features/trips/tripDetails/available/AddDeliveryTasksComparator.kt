package com.miroro.sparkdriver.features.trips.tripDetails.available

import com.miroro.sparkdriver.data.model.Task

// Orders delivery tasks by their drop number
class AddDeliveryTasksComparator : Comparator<Task> {
    /**
     * Equal drop numbers compare as 0, so a stable sort keeps their input order.
     */
    override fun compare(o1: Task, o2: Task) = compareValues(o1.dropNumber, o2.dropNumber)
}
