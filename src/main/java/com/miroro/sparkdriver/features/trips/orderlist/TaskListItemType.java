/*
 * Lists the kinds of task-list section headers; the declaration order also sets the sort order
 * that HeaderTaskListItem.compareTo uses.
 */
package com.miroro.sparkdriver.features.trips.orderlist;

public enum TaskListItemType {
    IN_PROGRESS_HEADER,
    UPCOMING_HEADER,
    COMPLETED_HEADER,
    REJECTED_HEADER,
    REASSIGNED_HEADER
}
