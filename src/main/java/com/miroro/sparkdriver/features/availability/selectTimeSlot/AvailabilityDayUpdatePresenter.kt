/*
 * Backs a screen for editing one weekday's availability time slots, and can save the result for
 * that day or for every day. setBundle or setSnapshot must run first, since they fill the lateinit
 * schedule fields that the view subscriptions from attachView and the save path read. Picking a
 * slot records its index in itemPosition, and the overlap check and updateCustomTime both rely on
 * that index. The working list is compared against a baseline built from getCopy results to detect
 * edits, and a save first checks every pair of slots for overlap.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.availability.AvailabilityDayUpdateBundle
import com.miroro.sparkdriver.data.model.availability.AvailabilityDayUpdateScreenSnapshot
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.DayOfWeek
import com.miroro.sparkdriver.data.model.availability.DayOfWeekAvailability
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.extensions.anyAvailable
import com.miroro.sparkdriver.extensions.filterChecked
import com.miroro.sparkdriver.extensions.formatOverlappedTime
import com.miroro.sparkdriver.extensions.getTitleResId
import com.miroro.sparkdriver.extensions.isAvailable
import com.miroro.sparkdriver.extensions.isEqualsTo
import com.miroro.sparkdriver.extensions.isNotAvailable
import com.miroro.sparkdriver.extensions.isOverlapping
import com.miroro.sparkdriver.util.LogMessagesUtil

class AvailabilityDayUpdatePresenter(private val interactor: AvailabilityDayUpdateInteractor) :
    LifecyclePresenter<IAvailabilityDayUpdateView>() {

    companion object {
        private const val TAG = "AvailabilityDayUpdatePresenter"
        /**
         * Matches the -1 that List.indexOf returns for a missing element, so a selection not found
         * in the list reads as "no selection".
         */
        const val NONE = -1
    }

    //TODO avoid lateinit var to avoid crashes
    private lateinit var scheduleTimeRange: ScheduleTimeRange
    private lateinit var dayOfWeekSchedule: DayOfWeekSchedule

    /**
     * Index of the slot being edited; NONE during an add, so the add's overlap check compares the
     * new slot against every slot.
     */
    private var itemPosition: Int = NONE
    var titleResId: Int = 0
    /**
     * Chooses on save whether the slots go to all days or only to the current day; setSnapshot
     * restores it.
     */
    var onApplyToAllToggleStatusChanged: Boolean = false
    private var initialAvailabilityTimeList: MutableList<AvailabilityTime> = mutableListOf()
    var currentAvailabilityTimeList: MutableList<AvailabilityTime> = mutableListOf()
        private set

    /**
     * Formatted times of the slot reported in the last overlap error; written only by the
     * verifyOverlapping overloads just before they return true.
     */
    private var overlappedStartTime = ""
    private var overlappedEndTime = ""

    override fun attachView(view: IAvailabilityDayUpdateView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        setupUserSelectionObservable()
        setupAddCustomTimeSlotObservable()
    }

    private fun setupUserSelectionObservable() {
        view?.let { view ->
            view.getUserSelectionObservable().subscribe(
                { selection ->
                    itemPosition = currentAvailabilityTimeList.indexOf(selection)
                    view.navigateToEditingCustomTime(selection, scheduleTimeRange)
                },
                { error ->
                    LogMessagesUtil.printErrorLog(TAG, error, "Error on getting time slot selected")
                }
            ).autoDispose()
        }
    }

    private fun setupAddCustomTimeSlotObservable() {
        view?.let { view ->
            view.getAddCustomTimeSlotSubject().subscribe(
                { selection ->
                    view.navigateToAddCustomTime(selection, scheduleTimeRange)
                },
                { error ->
                    LogMessagesUtil.printErrorLog(TAG, error, "Error on getting time slot selected")
                }
            ).autoDispose()
        }
    }

    fun addNewCustomTime(availabilityTime: AvailabilityTime) {
        // Cleared before the check so no slot is removed from the comparison; a slot being added
        // has no existing position.
        itemPosition = NONE
        if (verifyOverlapping(currentAvailabilityTimeList, availabilityTime)) {
            view?.showOverlappingTimeError(overlappedStartTime, overlappedEndTime)
            return
        }
        // Inserting at index size appends, keeping the list order in step with the adapter's
        // addCustomTimeSlotOnAdapter.
        val index = currentAvailabilityTimeList.size
        currentAvailabilityTimeList.add(index, availabilityTime)
        view?.addCustomTimeSlotOnAdapter(availabilityTime)
    }

    /**
     * Replaces the item at the last selected position.
     *
     * @param newItem the new item which will replace the old one
     */
    fun updateCustomTime(newItem: AvailabilityTime) {
        if (verifyOverlapping(currentAvailabilityTimeList, newItem)) {
            view?.showOverlappingTimeError(overlappedStartTime, overlappedEndTime)
            return
        }

        // With no recorded selection nothing is replaced and the view gets no update, even though
        // the overlap check passed.
        if (!itemPosition.isEqualsTo(NONE)) {
            // Removing and then inserting at the same index swaps the item in place, so the list
            // size and the adapter position stay the same.
            currentAvailabilityTimeList.removeAt(itemPosition).run {
                currentAvailabilityTimeList.add(itemPosition, newItem)
            }
            view?.updateCustomTimeSlotOnAdapter(itemPosition, newItem)
        }
    }

    /**
     * Works by mutual containment, so order and repeat counts are ignored: [A, A] against [A]
     * reports no change. The result depends on how AvailabilityTime defines equality.
     */
    fun hasAvailableDataChanged(): Boolean {
        //Checking if any time was added or removed
        if (!initialAvailabilityTimeList.containsAll(currentAvailabilityTimeList)
            || !currentAvailabilityTimeList.containsAll(initialAvailabilityTimeList)
        ) {
            return true
        }
        return false
    }

    fun onNotAvailableCheckStatusChange(isChecked: Boolean) {
        // Checking disables every slot's checkbox and marks it NOT_AVAILABLE; unchecking restores
        // each slot's lastStatus. lastStatus is never written here, so the status from before the
        // toggle comes back.
        currentAvailabilityTimeList.forEach {
            it.isCheckBoxEnabled = !isChecked
            it.status = if (isChecked) DayOfWeekAvailability.NOT_AVAILABLE else it.lastStatus
        }
    }

    fun prepareChangesForAllDays(validChangesList: List<AvailabilityTime>): List<DayOfWeekSchedule> {
        // Every DayOfWeek gets a schedule built from the same list instance, so all days share one
        // list of slots.
        return DayOfWeek.values().toList().map { day ->
            prepareDayOfWeekSchedule(day, validChangesList)
        }
    }

    fun prepareChangesOnCurrentDay(day: DayOfWeek, validChangesList: List<AvailabilityTime>): List<DayOfWeekSchedule> {
        return listOf(prepareDayOfWeekSchedule(day, validChangesList))
    }

    private fun prepareDayOfWeekSchedule(day: DayOfWeek, validChangesList: List<AvailabilityTime>): DayOfWeekSchedule {
        // A day counts as AVAILABLE if at least one slot passes anyAvailable; an empty list gives
        // NOT_AVAILABLE.
        val status = if (validChangesList.anyAvailable()) DayOfWeekAvailability.AVAILABLE else DayOfWeekAvailability.NOT_AVAILABLE
        return DayOfWeekSchedule(day, status, validChangesList)
    }

    fun sendSnapshotToAPI() {
        // Unlike the add and update paths, this checks every pair of the list, and no slot is left
        // out because of itemPosition.
        if (verifyOverlapping(currentAvailabilityTimeList)) {
            view?.showOverlappingTimeError(overlappedStartTime, overlappedEndTime)
            return
        }

        // Only slots passing isAvailable are sent; the others are dropped from the saved schedule.
        val validChanges = currentAvailabilityTimeList
            .filter { it.isAvailable() }

        val scheduleList = if (onApplyToAllToggleStatusChanged) {
            prepareChangesForAllDays(validChanges)
        } else {
            prepareChangesOnCurrentDay(dayOfWeekSchedule.dayOfWeek, validChanges)
        }
        saveWeeklySchedule(scheduleList)
    }

    private fun saveWeeklySchedule(weekList: List<DayOfWeekSchedule>) {
        // The progress bar is shown on subscribe and hidden in doFinally, so it clears after both
        // success and error.
        interactor
            .saveWeeklySchedule(weekList)
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe(
                {
                    view?.onUpdateScheduleSuccess(it)
                    LogMessagesUtil.printLog(TAG, "Week schedule has been saved successfully")
                },
                {
                    LogMessagesUtil.printErrorLog(TAG, it)
                    view?.onUpdateScheduleError()
                }
            ).autoDispose()
    }

    fun setBundle(bundle: AvailabilityDayUpdateBundle) {
        // Title, list, and fields are set before setupLayout so the view reads finished state.
        titleResId = bundle.dayOfWeekSchedule.dayOfWeek.getTitleResId()
        setCurrentAvailabilityTimeList(bundle.dayOfWeekSchedule)
        scheduleTimeRange = bundle.scheduleTimeRange
        dayOfWeekSchedule = bundle.dayOfWeekSchedule
        view?.setupLayout(
            titleResId,
            bundle.isNotAvailable,
            onApplyToAllToggleStatusChanged,
            scheduleTimeRange
        )
    }

    private fun setCurrentAvailabilityTimeList(
        dayOfWeekSchedule: DayOfWeekSchedule
    ) {
        // The sorted slots are inserted at the front, ahead of any items already in the list,
        // instead of replacing them.
        currentAvailabilityTimeList.addAll(
            0,
            dayOfWeekSchedule.availabilityTimes.sorted()
        )
        // The baseline is a new list, so adding to or removing from the current list does not
        // change it.
        initialAvailabilityTimeList = ArrayList(currentAvailabilityTimeList.size)

        // isCheckBoxEnabled is set before each copy is taken, so the baseline holds the same flag as
        // the current item.
        currentAvailabilityTimeList.forEach {
            it.isCheckBoxEnabled = !dayOfWeekSchedule.isNotAvailable()
            initialAvailabilityTimeList.add(it.getCopy())
        }
    }

    /**
     * Used for add and update: the slot at itemPosition is removed from a copy, the copy is
     * narrowed with filterChecked, and newItem is tested against what remains. For example, when
     * editing index 2 of five slots, newItem is compared with at most the other four.
     */
    private fun verifyOverlapping(
        availabilityTimes: List<AvailabilityTime>,
        newItem: AvailabilityTime
    ): Boolean {
        val listWithoutModifiedItem: MutableList<AvailabilityTime> = ArrayList(availabilityTimes)
        if (itemPosition > NONE) {
            listWithoutModifiedItem.removeAt(itemPosition)
        }

        val listWithoutModifiedItemAndNotAvailableItems = listWithoutModifiedItem.filterChecked()

        listWithoutModifiedItemAndNotAvailableItems.forEach {
            if (newItem.isOverlapping(it)) {
                // The error reports newItem's own times, not the times of the slot it collides
                // with.
                overlappedStartTime = newItem.startTime.formatOverlappedTime()
                overlappedEndTime = newItem.endTime.formatOverlappedTime()
                return true
            }
        }
        return false
    }

    /**
     * Compares each pair (i, j) with j > i once, n·(n−1)/2 checks in all. It stops at the first
     * overlap and reports the earlier slot of that pair.
     */
    private fun verifyOverlapping(availabilityTimes: List<AvailabilityTime>): Boolean {
        val listWithoutNotAvailableItems = availabilityTimes.filterChecked()

        for (i in listWithoutNotAvailableItems.indices) {
            for (j in i + 1 until listWithoutNotAvailableItems.size) {
                if (listWithoutNotAvailableItems[i].isOverlapping(listWithoutNotAvailableItems[j])) {
                    overlappedStartTime = listWithoutNotAvailableItems[i].startTime.formatOverlappedTime()
                    overlappedEndTime = listWithoutNotAvailableItems[i].endTime.formatOverlappedTime()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Hands out the live lists themselves, so later edits to this presenter also show up in a
     * snapshot taken earlier.
     */
    fun getSnapshot() = AvailabilityDayUpdateScreenSnapshot(
        titleResId = titleResId,
        isSameConfigAllWeekdays = onApplyToAllToggleStatusChanged,
        initialAvailabilityTimeList = initialAvailabilityTimeList,
        currentAvailabilityTimeList = currentAvailabilityTimeList,
        scheduleTimeRange = scheduleTimeRange,
        dayOfWeekSchedule = dayOfWeekSchedule
    )

    fun setSnapshot(snapshot: AvailabilityDayUpdateScreenSnapshot) {
        titleResId = snapshot.titleResId
        onApplyToAllToggleStatusChanged = snapshot.isSameConfigAllWeekdays
        // toMutableList builds new lists, but the AvailabilityTime objects inside are the same
        // ones the snapshot holds.
        initialAvailabilityTimeList = snapshot.initialAvailabilityTimeList.toMutableList()
        currentAvailabilityTimeList = snapshot.currentAvailabilityTimeList.toMutableList()
        scheduleTimeRange = snapshot.scheduleTimeRange
        dayOfWeekSchedule = snapshot.dayOfWeekSchedule
        view?.setupLayout(
            titleResId,
            snapshot.isNotAvailable(),
            onApplyToAllToggleStatusChanged,
            scheduleTimeRange
        )
    }
}
