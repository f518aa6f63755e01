/*
 * Handles digital-delivery validation for the current task. It records alcohol or pharmacy proof
 * of delivery, picks out alcohol or pharmacy order lines as return candidates, and returns items
 * that failed validation. Returning goes through `returnItems`: it stamps one shared reason on
 * each item, inserts the returns, saves the task as current again, and sets rejected status when
 * every order line was returned. Task reads and writes all go through `TaskRepository`'s current
 * task, so the order of reload, save and status change matters. Results are RxJava `Single` or
 * `Completable` and do nothing until subscribed.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import com.miroro.sparkdriver.data.model.OrderItemType
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofType
import com.miroro.sparkdriver.data.model.ReturnItem
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.features.trips.ReturnsUseCase
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.mapper.mapToReturnItem
import io.reactivex.Completable
import io.reactivex.Single

class DigitalDeliveryTaskValidationInteractor(
    private val taskRepository: TaskRepository,
    private val reasonCodesRepository: ReasonCodesRepository,
    private val returnsUseCase: ReturnsUseCase,
    private val proofOfDeliveryRepository: ProofOfDeliveryRepository
) {

    /**
     * Loads the current task and inserts an `ALCOHOL_VERIFIED` proof tied to its id and trip id.
     * An error from either step fails the `Completable`.
     */
    fun addAlcoholProofOfDelivery(): Completable {
        return taskRepository.currentTask
            .flatMapCompletable { task: Task ->
                val pod = ProofOfDelivery(
                    ProofType.ALCOHOL_VERIFIED,
                    ProofType.ALCOHOL_VERIFIED.name,
                    task.id,
                    task.tripId
                )
                proofOfDeliveryRepository.insertProofOfDelivery(pod)
            }
    }

    /**
     * Same flow as the alcohol proof, but the proof type and its name are `PHARMACY_VERIFIED`.
     */
    fun addPharmacyProofOfDelivery(): Completable {
        return taskRepository.currentTask
            .flatMapCompletable { task: Task ->
                val pod = ProofOfDelivery(
                    ProofType.PHARMACY_VERIFIED,
                    ProofType.PHARMACY_VERIFIED.name,
                    task.id,
                    task.tripId
                )
                proofOfDeliveryRepository.insertProofOfDelivery(pod)
            }
    }

    private fun changeTaskStatus(task: Task, returnItemList: List<ReturnItem>): Single<Task> {
        // Example: a task with 3 order lines and 3 return items gets rejected status. With 2
        // return items, the current task is just reloaded.
        return if (isFullRejected(task, returnItemList.size)) {
            taskRepository.setRejectedStatus()
        } else {
            taskRepository.currentTask
        }
    }

    /**
     * Compares counts only, not which lines were returned.
     */
    private fun isFullRejected(task: Task, rejectedLinesSize: Int) =
        task.orderLines.size == rejectedLinesSize

    private fun returnItems(
        task: Task,
        returnItemViewModels: Set<ReturnItemViewModel>,
        validationReturnReason: ReturnReason
    ): Single<Task> {
        // `apply` mutates the caller's view models in place, so the shared reason is also left on
        // the set that was passed in.
        val returnItemList = returnItemViewModels.map { returnItemViewModel ->
            returnItemViewModel.apply {
                returnReason = validationReturnReason.description
                rejectReasonCode = validationReturnReason.code
            }.mapToReturnItem()
        }

        // Steps in order: insert the returns, reload the current task (its value is ignored),
        // apply the rejection details, save the task as current, then change its status if all
        // lines were returned.
        return returnsUseCase.insertReturnItems(returnItemList)
            .flatMap {
                taskRepository.currentTask
            }.map {
                // The rejection details are applied to the task passed in, not to the reloaded one
                verifyTaskParameters(task, returnItemList, validationReturnReason)
            }.flatMap {
                taskRepository.setAsCurrentTask(it)
            }.flatMap {
                changeTaskStatus(it, returnItemList)
            }
    }


    private fun returnNonValidatedItems(
        task: Task,
        returnItemViewModels: Set<ReturnItemViewModel>,
        validationReturnReason: ReturnReason
    ): Single<Task> {
        return returnItems(task, returnItemViewModels, validationReturnReason)
    }

    /**
     * Mutates and returns the same task object. Its reason fields change only on full rejection;
     * otherwise it comes back unchanged.
     */
    private fun verifyTaskParameters(
        task: Task,
        returnItemList: List<ReturnItem>,
        validationReturnReason: ReturnReason
    ): Task {
        task.apply {
            if (isFullRejected(this, returnItemList.size)) {
                rejectedDescription = validationReturnReason.description
                reasonCode = validationReturnReason.code
            }
        }
        return task
    }

    /**
     * Keeps only items whose product type is `ALCOHOL` and copies them into a new `ArrayList`. An
     * empty input gives an empty list.
     */
    fun filterAlcoholReturnItems(set: Set<ReturnItemViewModel>): List<ReturnItemViewModel> =
        set.filterTo(arrayListOf()) { it.productType == OrderItemType.ALCOHOL }

    fun filterPharmacyReturnItems(set: Set<ReturnItemViewModel>): List<ReturnItemViewModel> =
        set.filterTo(arrayListOf()) { it.productType == OrderItemType.PHARMACY }

    /**
     * Wraps each alcohol order line in a view model and copies the result into a new `ArrayList`.
     */
    fun getAlcoholReturnItems(task: Task): List<ReturnItemViewModel> {
        return task.orderLines.filter { it.isProductTypeAlcohol() }.map { ReturnItemViewModel(it) }
            .run {
                arrayListOf<ReturnItemViewModel>().apply {
                    addAll(this@run)
                }
            }
    }

    fun getPharmacyReturnItems(task: Task): List<ReturnItemViewModel> {
        return task.orderLines.filter { it.isProductTypePharmacy() }.map { ReturnItemViewModel(it) }
            .run {
                arrayListOf<ReturnItemViewModel>().apply {
                    addAll(this@run)
                }
            }
    }

    /**
     * Delegates directly to the reason codes repository.
     */
    fun loadFailedValidationReasonCode() =
        reasonCodesRepository.getReasonCodesForFailedValidation()

    /**
     * Rejects the whole task. Every order line becomes a return item with the given reason, kept
     * in line order in a `LinkedHashSet`. When the set size equals the number of order lines,
     * `returnItems` ends with rejected status.
     */
    fun returnTask(task: Task, validationReturnReason: ReturnReason): Single<Task> =
        task.orderLines.map {
            ReturnItemViewModel(it).apply {
                rejectReasonCode = validationReturnReason.code
                returnReason = validationReturnReason.description
            }
        }.run {
            linkedSetOf<ReturnItemViewModel>().apply {
                addAll(this@run)
            }
        }.let { returnItemViewModels ->
            returnItems(task, returnItemViewModels, validationReturnReason)
        }

    fun signTaskValidated(
        task: Task,
        returnItemViewModels: Set<ReturnItemViewModel>,
        validationReturnReason: ReturnReason
    ): Single<Task> {
        // With an empty selection, no returns are inserted and the current task is emitted as it
        // is. Otherwise the selected items are returned with the given reason.
        return if (returnItemViewModels.isNotEmpty()) {
            returnNonValidatedItems(task, returnItemViewModels, validationReturnReason)
        } else {
            taskRepository.currentTask
        }
    }
}
