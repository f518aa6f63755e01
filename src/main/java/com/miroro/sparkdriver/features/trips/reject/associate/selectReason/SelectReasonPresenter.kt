/*
 * Drives a screen where returned items each get a return reason, then saves them. initialize
 * stores the items and shows them as rows, wires a PublishSubject that each row holds so its Int
 * events reach the view's onItemSelected, and fetches the full- or partial-reject reason list. A
 * successful fetch caches that list and immediately shows it. Reasons are then written onto the
 * shared returnItems list one item at a time or all together, and saveReturnsSelected checks and
 * submits that same list.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.view.ReasonProductListItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class SelectReasonPresenter(
    private val interactor: SelectReasonInteractor
) : LifecyclePresenter<ISelectReasonView>() {

    /**
     * Shared by every row built in prepareItems; a PublishSubject does not replay, so only values
     * emitted after the subscription in setupSelectItemEvent are forwarded.
     */
    private val selectionItemObserver = PublishSubject.create<Int>()

    private var isFullReturn: Boolean = false
    /**
     * Stays uninitialized until a load succeeds, and askToOpenSelectReasonDialog uses that state
     * to decide whether to fetch again.
     */
    private lateinit var returnReasonList: List<ReturnReason>
    /**
     * Set by initialize, so every public method that reads it throws if initialize has not run
     * first.
     */
    private lateinit var returnItems: ArrayList<ReturnItemViewModel>

    /**
     * Progress is shown on subscribe and hidden in doFinally, so it closes on both success and
     * error; on error the list stays unset.
     */
    private fun loadReasons(singleReturnReason: Single<List<ReturnReason>>) {
        singleReturnReason.applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.dismissProgress() }
            .subscribe(
                { handleSuccess(it) },
                { handleError(it, "Error on loading reasons") }
            ).autoDispose()
    }

    private fun handleSuccess(returnReasonList: List<ReturnReason>) {
        this.returnReasonList = returnReasonList
        askToOpenSelectReasonDialog()
    }

    private fun handleError(error: Throwable, friendlyMessage: String) {
        LogMessagesUtil.printErrorLog("SelectReasonPresenter", error, friendlyMessage)
    }

    private fun loadReasonsAccordingToRejectType() {
        if (isFullReturn) {
            loadReasons(interactor.loadReasonCodeForFullReject())
        } else {
            loadReasons(interactor.loadReasonCodeForPartialReject())
        }
    }

    private fun prepareItems(items: ArrayList<ReturnItemViewModel>) {
        this.returnItems = items

        val returnItemList = ArrayList<ReasonProductListItem>()
        for (item in items) {
            returnItemList.add(ReasonProductListItem(item, selectionItemObserver))
        }
        view?.showReturnItem(returnItemList)
    }

    private fun setupSelectItemEvent() {
        selectionItemObserver
            .subscribe(
                { view?.onItemSelected(it) },
                { LogMessagesUtil.printErrorLog("SelectReasonPresenter", it) })
            .autoDispose()
    }

    fun initialize(returnReasonList: ArrayList<ReturnItemViewModel>, isFullReturn: Boolean) {
        this.isFullReturn = isFullReturn
        // Subscribing before prepareItems builds the rows gives the subject a listener before any
        // row can emit.
        setupSelectItemEvent()
        prepareItems(returnReasonList)
        loadReasonsAccordingToRejectType()
    }

    /**
     * position indexes returnItems directly, e.g. 1 out of 3 items updates the second; a value
     * outside 0..size-1 throws.
     */
    fun updateReasonForItem(position: Int, returnReason: ReturnReason) {
        val item = returnItems[position]
        item.returnReason = returnReason.description
        item.rejectReasonCode = returnReason.code
    }

    /**
     * Overwrites any per-item reasons set earlier.
     */
    fun updateReasonFromItems(returnReason: ReturnReason) {
        returnItems.forEach {
            it.returnReason = returnReason.description
            it.rejectReasonCode = returnReason.code
        }
    }

    /**
     * Loads the reasons again, and opens the dialog once they arrive, if no load has succeeded yet.
     */
    fun askToOpenSelectReasonDialog() {
        if (!::returnReasonList.isInitialized) {
            loadReasonsAccordingToRejectType()
            return
        }
        view?.showReasons(returnReasonList)
    }

    fun saveReturnsSelected() {

        // Every item's reason is checked, since reasons may be set per item.
        // An empty list also counts as missing and shows the message.
        if (returnItems.isEmpty() || returnItems.any { it.returnReason.isNullOrEmpty() }) {
            view?.showSelectReturnReasonMessage()
            return
        }
        // isFullReturn is passed along so the save matches the reason set chosen at initialize;
        // navigating back happens only on success.
        interactor.saveReturnsItem(returnItems, isFullReturn)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.dismissProgress() }
            .subscribe(
                { view?.backToDeliveryDetails() },
                { handleError(it, "Error on saving returns items") }
            )
            .autoDispose()
    }

}
