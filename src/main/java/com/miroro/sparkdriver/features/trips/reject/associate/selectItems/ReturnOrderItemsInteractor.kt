/*
 * Data access for the return-items screen: it reads the current task, puts the task back to the
 * at-drop-off status when a return is cancelled, and builds the items still returnable.
 * loadReturnableItems fetches what is already set for return on the task, removes those from the
 * task's order lines and maps each remaining line to a row model.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.extensions.asSingle
import com.miroro.sparkdriver.extensions.removeReturnedItems
import com.miroro.sparkdriver.features.trips.ReturnsUseCase
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.mapper.mapToReturnItemViewModel

import io.reactivex.Single

class ReturnOrderItemsInteractor(
    private val taskRepository: TaskRepository,
    private val returnsUseCase: ReturnsUseCase
) {
    fun cancelReturn(): Single<Task> {
        return taskRepository.setAtDropoffLocationStatus()
    }

    fun loadReturnableItems(task: Task): Single<List<ReturnItemViewModel>> {
        // An error from the lookup passes through flatMap unchanged and fails the returned Single.
        return returnsUseCase.getReturnItemsByTaskId(task.id)
            .flatMap { toBeReturnedItems ->
                task.orderLines.removeReturnedItems(toBeReturnedItems)
                    .map { orderLine -> mapToReturnItemViewModel(orderLine) }
                    .asSingle()
            }
    }

    fun loadTask(): Single<Task> {
        return taskRepository.currentTask
    }

}
