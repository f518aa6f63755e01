package com.miroro.sparkdriver.features.trips.reject.associate.selectReason

import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.reasons.ReturnReasonsRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.features.trips.ReturnsUseCase
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.mapper.mapToReturnItem
import io.reactivex.Single

/**
 * this class manages the information related to return items
 */
class SelectReasonInteractor(
    private val taskRepository: TaskRepository,
    private val returnReasonsRepository: ReturnReasonsRepository,
    private val returnsUseCase: ReturnsUseCase
) {

    /**
     * Merges earlier saved items into the new list, matching on productId. A match adds both
     * quantities onto the new item; an unmatched one is appended. Example: new rejected 2 and
     * saved rejected 1 for one product give 3. The list is changed in place.
     */
    private fun verifyReturnedItems(returnedItemList: List<ReturnItem>, returnItems: MutableList<ReturnItem>) {
        for (returnedItem in returnedItemList) {
            returnItems.find { it.productId == returnedItem.productId }?.run {
                rejectedQuantity += returnedItem.rejectedQuantity
                initialQuantity += returnedItem.initialQuantity
            } ?: returnItems.add(returnedItem)
        }
    }

    /**
     * copies the reject reason of the last return item onto the task only when
     * every order line has been fully rejected; otherwise the task is returned unchanged
     */
    private fun adjustTaskRejection(task: Task, returnItemList: List<ReturnItem>): Task {

        val orderLines: List<OrderItem> = task.orderLines

        // Fewer return items than order lines means at least one line has no rejection, so the
        // task is left as is.
        if (returnItemList.size < orderLines.size) return task

        for (returnItem in returnItemList) if (!returnItem.hasAllItemsRejected()) return task

        // Every item is fully rejected, but only the last item's reason and code reach the task,
        // even if the reasons differ.
        val lastReturnItem = returnItemList.last()

        task.rejectedDescription = lastReturnItem.returnReason
        task.reasonCode = lastReturnItem.rejectReasonCode

        return task
    }

    /**
     * this gets the list of full reject reasons
     */
    fun loadReasonCodeForFullReject() = returnReasonsRepository.getRejectReasonCodes()

    /**
     * this gets the list of partial reasons
     */
    fun loadReasonCodeForPartialReject() = returnReasonsRepository.getReasonCodesForPartialReject()

    /**
     * this function verifies old return items, update quantities for items that would have different
     * reasons and insert before saving for good
     * @return a single that emitter [Task]
     */
    fun saveReturnsItem(returnItemList: ArrayList<ReturnItemViewModel>, isFullReturn: Boolean): Single<Task> {
        val list = returnItemList.map { returnItem ->
            returnItem.mapToReturnItem()
        }.toMutableList()

        // Order matters: merge, insert the merged list, reload the task, adjust it, store it, then
        // set the status. The status depends only on isFullReturn.
        return returnsUseCase.getReturnItemsByCurrentTask()
            .map {
                // The map result is ignored; its effect is the change to list.
                verifyReturnedItems(it, list)
            }
            .flatMap {
                returnsUseCase.insertReturnItems(list)
            }
            .flatMap {
                taskRepository.currentTask
            }
            .map { task ->
                adjustTaskRejection(task, list)
            }
            .flatMap { task ->
                taskRepository.setAsCurrentTask(task)
            }
            .flatMap { task ->
                if (isFullReturn) {
                    taskRepository.setRejectedStatus()
                } else {
                    taskRepository.setAtDropoffLocationStatus()
                }
            }
    }
}
