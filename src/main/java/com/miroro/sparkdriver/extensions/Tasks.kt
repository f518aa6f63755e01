package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import java.util.Comparator
import java.util.SortedMap
import java.util.TreeMap

fun Collection<Task>.allTotesGroupedForScan(): Boolean = isEmpty() || all {
    it.allTotesGroupedForScan()
}

fun Collection<Task>.allTotesIndividualScan(): Boolean = isEmpty() || all {
    it.allTotesIndividualScan()
}

/**
 *  Group Tasks by [TaskStatusType] in a sorted Map. Partially delivered tasks
 *  are merged into the delivered group when that group exists.
 **/
fun List<Task>.groupAndSortTasks(): SortedMap<TaskStatusType, List<Task>> {
    // valueOf throws IllegalArgumentException if any taskStatus is not a TaskStatusType constant
    // name.
    val groupedMap = groupBy { TaskStatusType.valueOf(it.taskStatus) }.toSortedMap()

    // Partial deliveries are always removed from the map. If there is no DELIVERED group, those
    // tasks are absent from the result.
    groupedMap.remove(TaskStatusType.PARTIAL_DELIVERY)?.let {
        // The set keeps delivered tasks first, then partial ones, and collapses tasks that are
        // equal.
        groupedMap[TaskStatusType.DELIVERED]?.toMutableSet()?.apply {
            addAll(it)
        }?.toList()?.let { groupedMap[TaskStatusType.DELIVERED] = it }

    }

    val comparator = Comparator<TaskStatusType?> { left, right ->
        compareValues(left, right)
    }

    // Keys come in enum order. Keys the comparator rates equal end up as one entry.
    return TreeMap<TaskStatusType, List<Task>>(comparator).apply { putAll(groupedMap) }
}
