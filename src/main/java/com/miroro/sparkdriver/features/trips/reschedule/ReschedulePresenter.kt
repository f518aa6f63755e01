/*
 * Handles the driver's choice to postpone or reschedule a task. Attaching a view loads the
 * postpone and reschedule reason codes and subscribes to two subjects. Those two subjects are
 * shared by every postpone list item, which emits the chosen time or a data-changed signal through
 * them. postponeTask and rescheduleTask each send the first loaded reason code through the
 * interactor, and each returns early if its list has not loaded yet. Every subscription is passed
 * to autoDispose.
 */
package com.miroro.sparkdriver.features.trips.reschedule

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ReschedulePresenter constructor(private val rescheduleInteractor: RescheduleInteractor) : LifecyclePresenter<IRescheduleView>() {
    /**
     * Both lists stay null until loadReasonCodes succeeds, and postponeTask and rescheduleTask do
     * nothing while their list is null.
     */
    var postponeReasonCodeList: List<ReturnReason>? = null
    var rescheduleReasonCodeList: List<ReturnReason>? = null

    /**
     * Handed to every item by createPostponeItem, so whichever item emits last sets postponedTime.
     */
    val postponeObserver: PublishSubject<Long> = PublishSubject.create()
    val notifyDataChangedObserver: PublishSubject<Int> = PublishSubject.create()

    /**
     * Null until an item emits a time on postponeObserver.
     */
    var postponedTime: Long? = null

    override fun attachView(view: IRescheduleView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)

        // The reason codes load asynchronously, so the subjects are subscribed before the view can
        // build any items from the loaded codes.
        loadReasonCodes()
        setupPostponeChangedEvent()
        setupNotifyDataChangedEvent()
    }

    private fun createPostponeItem(postponedTime: Long): PostponeAdapterItem =
            PostponeAdapterItem(postponedTime, postponeObserver, notifyDataChangedObserver)

    private fun loadReasonCodes() {
        // Pairing doOnSubscribe with doFinally hides the progress bar after success, error or
        // disposal alike.
        val disposable = rescheduleInteractor.loadReasonCodes()
                .applySchedulers()
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ (postponeReasonCodeList, rescheduleReasonCodeList) ->
                    this.postponeReasonCodeList = postponeReasonCodeList
                    this.rescheduleReasonCodeList = rescheduleReasonCodeList
                    // Runs only after both lists are stored, so items built from here see loaded
                    // reasons.
                    view?.preparePostponeListItems()
                }, { e ->
                    LogMessagesUtil.printErrorLog("ReschedulePresenter", e, e.message)
                })

        autoDispose(disposable)
    }

    private fun setupNotifyDataChangedEvent() {
        val disposable = notifyDataChangedObserver
                .applySchedulers()
                .subscribe({ _ ->
                    view?.onNotifyDataChanged()
                }, { e ->
                    LogMessagesUtil.printErrorLog("ReschedulePresenter", e)
                })

        autoDispose(disposable)
    }

    private fun setupPostponeChangedEvent() {
        val disposable = postponeObserver
                .applySchedulers()
                .subscribe({ postponedTime ->
                    this.postponedTime = postponedTime
                    view?.enablePostponeButton()
                }, { e ->
                    LogMessagesUtil.printErrorLog("ReschedulePresenter", e)
                })

        autoDispose(disposable)
    }

    fun createPostponeListItems(task: Task) {
        var endTime = task.customerEndTime
        val postponeList = mutableListOf<PostponeAdapterItem>()

        // Each step adds 30 minutes before creating the item, so an end time of 10:00 yields
        // 10:30, 11:00, 11:30 and 12:00, never the unchanged end time.
        repeat(4) {
            endTime += TimeUnit.MINUTES.toMillis(30)
            postponeList.add(createPostponeItem(endTime))
        }

        view?.updatePostponeList(postponeList)
    }

    fun postponeTask(trip: Trip, task: Task, location: Location) {
        postponeReasonCodeList?.let { postponeReasons ->
            val postponeReason = ReturnReason(postponeReasons.first().code, postponedTime.toString())
            val disposable = rescheduleInteractor.postponeTask(trip, task, postponeReason, location)
                    .applySchedulers()
                    .doOnSubscribe { view?.progressBarVisibility(true) }
                    .doFinally { view?.progressBarVisibility(false) }
                    .subscribe({
                        view?.invokeTripPostponed()
                    }, { e ->
                        LogMessagesUtil.printErrorLog("ReschedulePresenter", e, e.message)
                    })

            autoDispose(disposable)
        }
    }

    fun rescheduleTask(trip: Trip, task: Task) {
        rescheduleReasonCodeList?.let { rescheduleReasons ->
            val disposable = rescheduleInteractor.rescheduleTask(trip, task, rescheduleReasons.first().code)
                    .applySchedulers()
                    .doOnSubscribe { view?.progressBarVisibility(true) }
                    .doFinally { view?.progressBarVisibility(false) }
                    .subscribe({
                        view?.invokeTripRescheduled()
                    }, { e ->
                        LogMessagesUtil.printErrorLog("ReschedulePresenter", e, e.message)
                    })

            autoDispose(disposable)
        }
    }
}
