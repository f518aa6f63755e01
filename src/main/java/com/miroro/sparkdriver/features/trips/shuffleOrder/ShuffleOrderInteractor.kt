/*
 * Prepares and reorders the current trip's delivery tasks for the shuffle screen. loadData filters
 * the trip's tasks down to those still open and pairs the trip with the driver.
 * rearrangeTasksByDropNumber renumbers the tasks in place and sends the affected ones to the task
 * repository. It reports the request, result or error to shuffle analytics and clears the saved
 * delivery checklist state on success.
 */
package com.miroro.sparkdriver.features.trips.shuffleOrder

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.extensions.errorCode
import com.miroro.sparkdriver.extensions.errorMessage
import com.miroro.sparkdriver.extensions.isCancelled
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isDeliveredOrReturned
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.features.trips.shuffleOrder.analytics.ShuffleOrderAnalyticsManager
import com.miroro.sparkdriver.sharedprefs.DeliveryChecklistRepository
import io.reactivex.Completable
import io.reactivex.Single

class ShuffleOrderInteractor constructor(private val driverInteractor: DriverInteractor,
                                         private val taskRepository: TaskRepository,
                                         private val shuffleOrderAnalyticsManager: ShuffleOrderAnalyticsManager,
                                         private val deliveryChecklistRepository: DeliveryChecklistRepository,
                                         private val currentTripInteractor: CurrentTripInteractor) {

  private fun handleShuffleSuccess(taskList: List<Task>) {
    shuffleOrderAnalyticsManager.submitShuffleOrderResult(taskList)
    deliveryChecklistRepository.deleteDeliveryChecklistState()
  }

  /**
   * A task can be shuffled only if it is not completed, cancelled, delivered or returned, or
   * rejected.
   */
  private fun isShufflable(it: Task) = !it.isCompleted() && !it.isCancelled() && !it.isDeliveredOrReturned() && !it.isRejected()

  private fun loadTripWithTasks() =
    currentTripInteractor.getCurrentTripWithTasks()
      .map { trip ->
        trip.deliveryTasks = trip.deliveryTasks.filter { isShufflable(it) }
        trip
      }

  internal fun getCurrentTrip(): Single<Trip> {
    return currentTripInteractor.getCurrentTrip()
  }

  fun loadData(): Single<TripWithDriver> {
    // The driver is fetched only after the trip loads, and an error from either Single fails the
    // result.
    return loadTripWithTasks().flatMap { trip ->
      driverInteractor.getDriver().map { driver ->
        TripWithDriver(trip, driver)
      }
    }
  }

  fun rearrangeTasks(currentTask: Task, taskList: List<Task>, newTask: Task): MutableList<Task> {
    val dropNumber = currentTask.dropNumber
    val list = mutableListOf<Task>()

    taskList.forEach {
      // The inclusive range is empty when newTask's drop number is lower than currentTask's, and
      // then nothing is returned or changed. Example with drops 2 and 4: tasks at drops 2, 3 and 4
      // become 3, 4 and 2. The task at 2 is DISPATCHED, the task at 3 is DISPATCHED, and the task
      // at 4 is ENROUTE_TO_DROPOFF.
      if (it.dropNumber in dropNumber..newTask.dropNumber) {
        if (it.dropNumber == newTask.dropNumber) {
          it.dropNumber = dropNumber
          it.deliveryStatus = TaskStatusType.ENROUTE_TO_DROPOFF.name
        } else {
          ++it.dropNumber
          it.deliveryStatus = TaskStatusType.DISPATCHED.name
        }

        list.add(it)
      }
    }

    return list
  }

  /**
   * @param currentTask This is the task the driver wants to shuffle.
   * @param taskList This is the full list of tasks assigned to the driver.
   * @param newTask This is the new location of the task the driver chose.
   */
  fun rearrangeTasksByDropNumber(currentTask: Task, newTask: Task, taskList: List<Task>): Completable {
    // Analytics and the renumbering run at call time, before the returned Completable is
    // subscribed, and rearrangeTasks mutates the tasks inside taskList.
    shuffleOrderAnalyticsManager.submitShuffleOrderRequested(taskList)
    val list = rearrangeTasks(currentTask, taskList, newTask)
    return taskRepository.updateRearrangedTasks(currentTask, list, newTask.tripId)
      .doOnComplete {
        handleShuffleSuccess(taskList)
      }
      .doOnError { e ->
        shuffleOrderAnalyticsManager.submitShuffleOrderError(taskList, e.errorMessage(), e.errorCode())
      }
  }
}
