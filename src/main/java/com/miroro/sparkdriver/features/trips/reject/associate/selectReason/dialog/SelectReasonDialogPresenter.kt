/*
 * Turns a list of return reasons into selectable rows and tracks the choice through an interactor.
 * Every row shares the presenter's two subjects. The subscriptions store the clicked position and
 * reason in the interactor and ask the view to redraw. initialize must be called to set up both
 * the subscriptions and the rows, and the stored reason is cleared when the view is destroyed.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject

class SelectReasonDialogPresenter(private val selectReasonDialogInteractor: SelectReasonDialogInteractor) :
        LifecyclePresenter<ISelectReason>() {

  private var selectReturnReasonObserver: PublishSubject<ReturnReason> = PublishSubject.create()
  private var notifyDataChangedObserver: PublishSubject<Int> = PublishSubject.create()

  /**
   * Read from the interactor on each access, so it reflects the latest click.
   */
  val returnReason: ReturnReason?
    get() = selectReasonDialogInteractor.returnReason

  /**
   * Lets callers supply their own subjects in place of the defaults. They are replaced before any
   * row or subscription uses them.
   */
  constructor(dialogInteractor: SelectReasonDialogInteractor,
              selectReturnReasonObserver: PublishSubject<ReturnReason>,
              notifyDataChangedObserver: PublishSubject<Int>) : this(dialogInteractor) {
    this.selectReturnReasonObserver = selectReturnReasonObserver
    this.notifyDataChangedObserver = notifyDataChangedObserver
  }

  private fun prepareItem(returnReasonList: List<ReturnReason>) {
    val listItem = ArrayList<AbstractFlexibleItem<*>>()

    returnReasonList.forEach {
      listItem.add(ReasonListItem(it, selectReturnReasonObserver, notifyDataChangedObserver, selectReasonDialogInteractor))
    }

    // Nothing is shown if no view is attached.
    view?.showReasonList(listItem)

  }

  private fun setupNotifyDataChangedEvent() {
    autoDispose(notifyDataChangedObserver
            .subscribe({ returnReasonPosition ->
              selectReasonDialogInteractor.returnReasonPosition = returnReasonPosition
              // Redraws every row so that only the row at the stored position stays checked.
              view?.onNotifyDataChanged()
            }, {
              LogMessagesUtil.printErrorLog("SelectReasonPresenter", it)
            }))
  }

  private fun setupReasonSelectedChangedEvent() {
    autoDispose(selectReturnReasonObserver
            .subscribe({ returnReason ->
              selectReasonDialogInteractor.setReturnReason(returnReason)
            }, {
              LogMessagesUtil.printErrorLog("SelectReasonPresenter", it)
            }))
  }

  fun initialize(returnReasonList: List<ReturnReason>) {

    // Subscriptions are set up before the rows exist. A PublishSubject does not replay, so clicks
    // emitted before subscribing would be lost.
    setupNotifyDataChangedEvent()

    setupReasonSelectedChangedEvent()

    prepareItem(returnReasonList)

  }

  override fun onViewDestroyed() {
    super.onViewDestroyed()
    selectReasonDialogInteractor.clearReturnReason()
  }

}
