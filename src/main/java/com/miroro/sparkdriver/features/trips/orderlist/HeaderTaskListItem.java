/*
 * Represents a section header in the task list. It derives its section type from a task's delivery
 * status and picks the title string resource for that type. Equality and hashing use only the
 * type, so headers built from different tasks with the same section compare equal, and a set or
 * map holds one header per section. compareTo orders headers by the declaration order of
 * TaskListItemType.
 */
package com.miroro.sparkdriver.features.trips.orderlist;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.data.model.Task;
import com.miroro.sparkdriver.data.model.TaskStatusType;

public class HeaderTaskListItem implements Comparable<HeaderTaskListItem> {
    private TaskListItemType type;
    private int title;

    /**
     * The type must be computed before the title, since the title is looked up from it; the task
     * itself is not kept.
     */
    public HeaderTaskListItem(Task task) {
        this.type = typeFromStatus(task.getDeliveryStatus());
        this.title = titleFromType(this.type);
    }

    /**
     * Any type without a title case throws, IN_PROGRESS_HEADER among them; typeFromStatus never
     * returns that value, so the constructor never reaches the default branch.
     */
    private int titleFromType(TaskListItemType type) {
        switch (type) {
            case UPCOMING_HEADER:
                return R.string.orders_upcoming_orders;
            case COMPLETED_HEADER:
                return R.string.orders_completed;
            case REJECTED_HEADER:
                return R.string.rejected_orders;
            case REASSIGNED_HEADER:
                return R.string.reassigned_orders;
            default:
                throw new RuntimeException("Invalid header type: " + type.name());
        }
    }

    /**
     * Compares with the enum's name(), which is case-sensitive and tolerates a null status:
     * "DELIVERED" gives COMPLETED_HEADER, while "delivered", null or any unknown status falls
     * through to UPCOMING_HEADER.
     */
    private TaskListItemType typeFromStatus(String deliveryStatus) {
        if (TaskStatusType.DELIVERED.name().equals(deliveryStatus)) {
            return TaskListItemType.COMPLETED_HEADER;
        }
        if (TaskStatusType.REJECTED.name().equals(deliveryStatus)) {
            return TaskListItemType.REJECTED_HEADER;
        }
        if (TaskStatusType.REASSIGNED.name().equals(deliveryStatus)) {
            return TaskListItemType.REASSIGNED_HEADER;
        }
        return TaskListItemType.UPCOMING_HEADER;
    }

    public TaskListItemType getType() {
        return this.type;
    }

    public int getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        TaskListItemType taskListItemType = this.type;
        // Hashes the type alone, null-safely, to stay consistent with equals.
        return taskListItemType != null ? taskListItemType.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HeaderTaskListItem headerTaskListItem = (HeaderTaskListItem) obj;
        TaskListItemType taskListItemType = this.type;
        if (taskListItemType != null) {
            equal = taskListItemType.equals(headerTaskListItem.type);
        } else if (headerTaskListItem.type != null) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int compareTo(HeaderTaskListItem other) {
        // Ordering follows enum ordinals, so UPCOMING sorts before COMPLETED, REJECTED and
        // REASSIGNED in that order.
        return this.type.compareTo(other.type);
    }
}
