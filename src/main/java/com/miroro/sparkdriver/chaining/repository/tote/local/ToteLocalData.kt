/*
 * Reads, merges and writes totes in a SQL-backed store keyed by task id. fetchTotes and
 * fetchTotesForTasksWithTotes rebuild each TaskWithTotes from the rows stored for its task id.
 * persistTotesInDB reads the stored rows first, raises each incoming tote's status to at least its
 * stored value, spreads a scanned status across grouped totes and then inserts every tote. The
 * reads are deferred until subscription, while updateTotes writes at once on the calling thread.
 */
package com.miroro.sparkdriver.chaining.repository.tote.local

import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.db.ToteSqlDataSource
import com.miroro.sparkdriver.extensions.isDeleted
import com.miroro.sparkdriver.extensions.isScannedAtDropoff
import com.miroro.sparkdriver.extensions.isScannedAtPickup

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.Callable

class ToteLocalData(
  private val toteDataSource: ToteSqlDataSource
) {

  /**
   * Only taskId and orderId of each input are used. The input totes are replaced by the stored
   * rows, and isMandatoryToteMissing is not carried over, unlike in fetchTotesForTasksWithTotes.
   */
  fun fetchTotes(tasksWithTotes: List<TaskWithTotes>): Observable<List<TaskWithTotes>> {
    fun fetchTotesFromSource(tasksWithTotes: List<TaskWithTotes>): List<TaskWithTotes> {
      val enrichedTaskWithTotes = mutableListOf<TaskWithTotes>()
      tasksWithTotes.map { currentTaskWithTotes ->
        enrichedTaskWithTotes.add(
          TaskWithTotes(
            taskId = currentTaskWithTotes.taskId,
            totes = toteDataSource.getTotesByTaskId(currentTaskWithTotes.taskId),
            orderId = currentTaskWithTotes.orderId
          )
        )
      }
      return enrichedTaskWithTotes
    }

    // fromCallable runs the database reads only when subscribed and emits one list.
    return Observable
      .fromCallable(
        Callable {
          fetchTotesFromSource(tasksWithTotes)
        }
      )
  }

  fun fetchTotesForTasksWithTotes(tasksWithTotes: List<TaskWithTotes>): Observable<List<TaskWithTotes>> {
    fun loadTotesForTasks(): List<TaskWithTotes> {
      val enrichedTaskWithTotes = mutableListOf<TaskWithTotes>()
      tasksWithTotes.map { currentTaskWithTotes ->
        enrichedTaskWithTotes.add(
          TaskWithTotes(
            taskId = currentTaskWithTotes.taskId,
            totes = toteDataSource.getTotesByTaskId(currentTaskWithTotes.taskId),
            isMandatoryToteMissing = currentTaskWithTotes.isMandatoryToteMissing,
            orderId = currentTaskWithTotes.orderId
          )
        )
      }

      return enrichedTaskWithTotes
    }

    return Observable
      .fromCallable(
        Callable {
          loadTotesForTasks()
        }
      )
  }

  fun persistTotesInDB(tasksWithTotes: List<TaskWithTotes>): Completable {
    // The stored rows are read for the same task ids before the incoming totes are written, so the
    // old statuses are still available for the merge.
    return fetchTotes(tasksWithTotes)
      .map { loadedTasksWithTotes ->
        val syncedTasksWithTotes = syncToteStatusForTasks(loadedTasksWithTotes, tasksWithTotes)
        // The map only runs for its side effects; ignoreElements drops the Unit result and keeps
        // only completion or error.
        updateTotesByGroups(syncedTasksWithTotes)
      }
      .ignoreElements()
  }

  fun updateTotes(taskWithTotes: List<TaskWithTotes>) {
    taskWithTotes.forEach { taskWithTote ->
      taskWithTote.totes.forEach { tote ->
        toteDataSource.updateTote(taskWithTote.taskId, tote)
      }
    }
  }

  /**
   * To check if any of the tote in the list is scanned at dropoff or pickup
   * @return Status of the scanned tote, NOT_SET if no tote is scanned
   */
  private fun getSharedStatus(totes: List<Tote>): ToteStatus {
    // Dropoff is checked first, so a group holding both a dropoff scan and a pickup scan gets the
    // dropoff status.
    if (totes.any { it.isScannedAtDropoff() }) {
      return ToteStatus.DRIVER_SCANNED_AT_DROPOFF
    }

    if (totes.any { it.isScannedAtPickup() }) {
      return ToteStatus.DRIVER_SCANNED_AT_PICKUP
    }
    return ToteStatus.NOT_SET
  }

  /**
   * Sync the status of the tote locally for tasks
   * @param newTasks
   */
  private fun syncToteStatusForTasks(oldTasks: List<TaskWithTotes>, newTasks: List<TaskWithTotes>): List<TaskWithTotes> {
    val oldToteList = mutableListOf<Tote>()
    for (oldTask in oldTasks) {
      oldToteList.addAll(oldTask.totes)
    }
    // If several stored totes share a toteId, the last one wins. A new tote with no stored match
    // gets null, which is treated as NOT_SET.
    val oldTotesMap = oldToteList.associateBy { it.toteId }
    for (newTask in newTasks) {
      for (newTote in newTask.totes) {
        updateToteSTatusToLatest(newTote, oldTotesMap[newTote.toteId])
      }
    }
    // The statuses of the totes in newTasks are changed in place, and the same list is returned.
    return newTasks
  }

  /**
   * Sync the tota status in DB across grouped totes
   * @param tasksWithTotes
   */
  private fun updateTotesByGroups(tasksWithTotes: List<TaskWithTotes>) {
    for (task in tasksWithTotes) {
      val groupedTotes = task.totes.filter {
        it.isGroupedForScan && !it.isDeleted()
      }
      if (groupedTotes.isNotEmpty()) {
        val status = getSharedStatus(groupedTotes)
        // When no grouped tote is scanned, their statuses are left as they are.
        if (status != ToteStatus.NOT_SET) {
          groupedTotes.forEach { tote ->
            tote.status = status
          }
        }
      }
      for (tote in task.totes) {
        // Every tote is inserted, including deleted and ungrouped ones; only the status spreading
        // above skips them.
        toteDataSource.insertTote(tote)
      }
    }
  }

  /**
   * Update tote status to the latest if new tote status < existing one and same tote id found
   * @param newTote, existingToteStatus
   */
  private fun updateToteSTatusToLatest(newTote: Tote, existingToteStatus: Tote?) {
    val newToteSTatus = newTote.status
    val existingStatusValue = existingToteStatus?.status ?: ToteStatus.NOT_SET
    // The status never drops below the stored one under ToteStatus ordering. For example, with
    // incoming A and stored B where A < B the result is B, and with no stored tote the incoming
    // status is kept unless it is below NOT_SET.
    newTote.status = if (newToteSTatus < existingStatusValue) existingStatusValue else newToteSTatus
  }
}
