package com.miroro.sparkdriver.extensions

import androidx.customview.poolingcontainer.a_2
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
        a_2.f(left, right)
    }

    // Key order comes from this comparator, not enum order. Keys it rates equal end up as one
    // entry.
    return TreeMap(comparator).apply { putAll(groupedMap) }
}
