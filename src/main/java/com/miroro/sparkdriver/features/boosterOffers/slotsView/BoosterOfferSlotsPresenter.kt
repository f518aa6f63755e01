/*
 * Turns a list of dates into selectable slot items and keeps the Start and Stop buttons in step
 * with the chosen slot and the interactor's stored state. Every item gets the same two
 * PublishSubjects: one carries row positions to redraw, the other carries (position, epoch) pairs
 * when a slot is picked. The presenter subscribes to both and forwards them to the view or into
 * its own selection fields. initialize must run before items can emit, because a PublishSubject
 * does not replay values sent before subscription. onStartNowClicked saves the selection through
 * the interactor before it asks the view to start.
 */
package com.miroro.sparkdriver.features.boosterOffers.slotsView

import io.reactivex.subjects.PublishSubject
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.extensions.getTAG
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.boosterOffers.slotsView.ui.BoosterSlotTimeListItem
import com.miroro.sparkdriver.util.LogMessagesUtil

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem


import java.util.Date

/**
 * Presenter for Booster offer time slots screen.
 *
 * Handle user time slot selection and the start / stop buttons state.
 */

class BoosterOfferSlotsPresenter(private val interactor: BoosterOfferInteractor) :
    LifecyclePresenter<IBoosterOfferTimeSlotView>() {

    /**
     * Row index of the picked slot; it is set only by slotAndTimeChangedObserver events and saved
     * together with the epoch on start.
     */
    private var selectedOfferTimeSlotPosition = 0
    /**
     * 0 means no slot picked yet, and onSetupView keeps the buttons disabled while it stays 0.
     */
    var selectedOfferTimeInEpoch: Long = 0
    private var selectPositionUpdateObserver: PublishSubject<Int> =
        PublishSubject.create()
    private var slotAndTimeChangedObserver: PublishSubject<Pair<Int, Long>> =
        PublishSubject.create()

    /**
     * @return booster time slot stored in the interactor
     */
    fun getTimeSlotsRange(): Long? {
        return interactor.getBoosterTimeSlot()
    }

    /**
     * Subscribe to the list item events and show the given time slots
     */
    fun initialize(timeSlotsList: List<Date>) {
        // Subscriptions come before prepareItem so the subjects handed to the new items already
        // have listeners.
        setupNotifyDataChangedEvent()
        setupTimeSlotSelectedChangedEvent()
        prepareItem(timeSlotsList)
    }

    fun onSetupView() {
        // A null stored slot is unequal to 0L, so in that case only the current selection decides
        // whether the buttons are enabled.
        if (interactor.getBoosterTimeSlot() != 0L && selectedOfferTimeInEpoch != 0L) {
            view?.enableButtons()
        } else {
            view?.disableButtons()
        }
        handleStopButton()
    }

    fun onStartNowClicked() {
        // The value is saved even when it is still 0 and nothing has been picked.
        interactor.saveBoosterTimeSlot(selectedOfferTimeInEpoch)
        interactor.saveBoosterTimeSlotPosition(selectedOfferTimeSlotPosition)
        // The interactor is read again after saving, and the offer starts only if it returns a
        // non-null slot.
        if (getTimeSlotsRange() != null) {
            view?.startBoosterOffer(selectedOfferTimeInEpoch)
        }
    }

    private fun handleStopButton() {
        if (interactor.getBoosterOfferStatus() == BoosterOfferDriverStatus.ONLINE) {
            view?.enableStopNow()
        } else {
            view?.disableStopNow()
        }
    }

    private fun prepareItem(timeSlotsList: List<Date>) {
        val slotTimeSelectionItems: MutableList<AbstractFlexibleItem<*>> = ArrayList()
        for (slot in timeSlotsList) {
            slotTimeSelectionItems.add(
                BoosterSlotTimeListItem(
                    slot,
                    selectPositionUpdateObserver,
                    slotAndTimeChangedObserver,
                    interactor.getBoosterTimeSlot()
                )
            )
        }
        // An empty list hides the list instead of showing it; a non-empty list starts with the
        // buttons disabled until a selection event enables them.
        if (timeSlotsList.isNotEmpty()) {
            view?.showTimeSlotList(slotTimeSelectionItems)
            view?.disableButtons()
        } else {
            view?.hideTimeSlotList()
        }
    }

    private fun setupNotifyDataChangedEvent() {
        // Each pick enables the buttons without checking the stored slot, then records the
        // position and epoch and refreshes the Stop button state.
        autoDispose(slotAndTimeChangedObserver.subscribe({ slotAndTime ->
            view?.enableButtons()
            selectedOfferTimeSlotPosition = slotAndTime.first
            selectedOfferTimeInEpoch = slotAndTime.second
            handleStopButton()
        }) { error ->
            LogMessagesUtil.printErrorLog(this.getTAG(), error)
        })
    }


    private fun setupTimeSlotSelectedChangedEvent() {
        // Each emitted position is passed on to the view for a row redraw; one click emits both
        // the old and the new row.
        autoDispose(selectPositionUpdateObserver.subscribe({ positionToRefresh ->
            view?.onNotifyDataChanged(positionToRefresh)
        }) { error -> LogMessagesUtil.printErrorLog(this.getTAG(), error) })
    }

}
