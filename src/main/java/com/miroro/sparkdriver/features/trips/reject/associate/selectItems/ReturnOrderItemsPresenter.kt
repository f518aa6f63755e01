/*
 * Drives the screen where a driver picks order items to return. On attach it subscribes to item
 * check events, then loads the task, fills the header and loads the returnable items, grouped by
 * product type into a flexible list. Every list item pushes its check changes into one shared
 * PublishSubject, which keeps selectedReturnItems in sync and toggles the proceed button.
 * Contacting the customer tries an SMS contact sheet when the feature flag allows it and otherwise
 * falls back to the phone dialer.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.OrderItemType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.extensions.getStringResId
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsHeaderItem
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.view.ReturnProductListItem
import com.miroro.sparkdriver.mapper.mapToReturnItemViewModel
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap

class ReturnOrderItemsPresenter(
    private val interactor: ReturnOrderItemsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val commsInteractor: DriverCommunicationInteractor
) : LifecyclePresenter<IReturnOrderItemsView>() {
    companion object {
        private const val TAG = "ReturnOrderItemsPresenter"
    }

    /**
     * Set by prepareList and still 0 until items load, so an empty selection counts as all items
     * selected before the list arrives.
     */
    private var totalListItemsSize: Int = 0
    /**
     * Add and remove go by ReturnItemViewModel's own equality, so a change to that type changes
     * what counts as the same item here.
     */
    private val selectedReturnItems: MutableSet<ReturnItemViewModel> = mutableSetOf()
    /**
     * Handed to every ReturnProductListItem built in prepareList; a PublishSubject does not
     * replay, so events sent before the subscription is made are lost.
     */
    private val checkReturnItemObserver: PublishSubject<ReturnItemViewModel> = PublishSubject.create()


    override fun attachView(view: IReturnOrderItemsView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Subscribing before loadTask means the observer already exists when list items are
        // created and can emit.
        setupCheckItemReturnObserver()
        loadTask();
    }

    /**
     * Reads the flag already stored on the item, so callers must set isChecked first, as
     * checkItems does.
     */
    private fun addOrRemoveReturnItem(returnItem: ReturnItemViewModel) {
        if (returnItem.isChecked) {
            selectedReturnItems.add(returnItem)
        } else {
            selectedReturnItems.remove(returnItem)
        }
        setupProceedButton()
    }

    private fun loadReturnableItems(task: Task) {
        interactor.loadReturnableItems(task = task)
            .applySchedulers()
            .subscribe ({
                // The TreeMap sorts the groups by the natural ordering of OrderItemType, which
                // fixes the order of the section headers.
                val map = TreeMap(it.groupBy(ReturnItemViewModel::productType))
                view?.orderInfo(prepareList(map))
                return@subscribe
            },{
                LogMessagesUtil.printErrorLog(TAG, it)
                return@subscribe
            })
            .autoDispose()
    }

    private fun loadTask() {
        interactor.loadTask()
            .applySchedulers()
            .subscribe ({
                view?.fillHeader(it)
                // The returnable items need the loaded task, so this second request starts only
                // after the first succeeds.
                loadReturnableItems(it)
                return@subscribe
            },{
                LogMessagesUtil.printErrorLog(TAG, it)
                return@subscribe
            })
            .autoDispose()
    }

    private fun prepareList(orderDetailsMap: TreeMap<OrderItemType, List<ReturnItemViewModel>>): ArrayList<AbstractFlexibleItem<*>> {
        val listItem: ArrayList<AbstractFlexibleItem<*>> = ArrayList()
        orderDetailsMap.forEach { (k, v) ->
            val headerItem = OrderDetailsHeaderItem(k.getStringResId(), getItemsQuantity(v))
            v.forEach { returnItem ->
                listItem.add(ReturnProductListItem(returnItem, headerItem, checkReturnItemObserver))
            }
        }

        // Only product rows are added, so this is the number of selectable items that
        // askForSelectedReturnedItems compares against.
        totalListItemsSize = listItem.size
        return listItem
    }


    private fun setupCheckItemReturnObserver() {
        checkReturnItemObserver
            .subscribe ({
                addOrRemoveReturnItem(it)
                return@subscribe
            },{
                LogMessagesUtil.printErrorLog(TAG, it)
                return@subscribe
            })
            .autoDispose()
    }

    private fun setupProceedButton() {
        if (selectedReturnItems.isEmpty()) {
            view?.disableProceedButton()
        } else {
            view?.enableProceedButton()
        }
    }

    fun askForSelectedReturnedItems() {
        // For example, three rows with all three selected gives true, while two of three gives
        // false.
        val isAllItemsSelected = selectedReturnItems.size == totalListItemsSize
        val returnItems = mutableSetOf<ReturnItemViewModel>()

        // A substituted item is returned as its first substitute
        selectedReturnItems.forEach {
            val substitutionItems = it.substitutedLines
            if (substitutionItems.isNullOrEmpty()) {
                returnItems.add(it)
            } else {
                // The substitute line is mapped with the original item's tripId, so the result
                // still belongs to the same trip.
                returnItems.add(substitutionItems.first().mapToReturnItemViewModel(it.tripId))
            }
        }
        view?.goToReviewItems(ArrayList(returnItems), isAllItemsSelected)
    }

    fun cancelReturnItems() {
        interactor.cancelReturn()
            .applySchedulers()
            .subscribe({
                view?.goToArrivedAtCustomerLocation()
                return@subscribe
             }, {
                LogMessagesUtil.printErrorLog(TAG, it)
                return@subscribe
            })
            .autoDispose()
    }

    /**
     * Rows that are not ReturnProductListItem are skipped, and the proceed button is checked again
     * after each row before the list is refreshed once.
     */
    fun checkItems(items: List<AbstractFlexibleItem<*>>, checked: Boolean) {
        items.forEach {
            if (it is ReturnProductListItem) {
                it.returnItem.isChecked = checked
                addOrRemoveReturnItem(it.returnItem)
            }
        }
        view?.updateListItems()
    }

    /**
     * Substituted rows count their substitute quantities instead of initialQuantity; rows of 2 and
     * of substitutes 1 and 3 give 2 + 4 = 6.
     */
    private fun getItemsQuantity(orderItemList: List<ReturnItemViewModel>): Int {
        var count = 0

        orderItemList.forEach {
            if (it.hasSubstitutedItems()) {
                it.substitutedLines?.forEach { c ->
                    count += c.quantity
                }
            } else {
                count += it.initialQuantity
            }
        }

        return count
    }

    fun onContactCustomerBtnClicked(task: Task) {
        // With the flag off, the dialer opens at once and no contact lookup is made.
        if (featureFlagProvider.isDriverSmsConversationEnabled) {
            commsInteractor.getContactInformation(
                task.id, task.id, task.tripId, task.contactNumber
            ).applySchedulers()
                .doOnSubscribe {
                    // Shown on subscribe and hidden after success or error by doAfterTerminate.
                    view?.progressBarVisibility(true)
                }
                .doAfterTerminate { view?.progressBarVisibility(false) }
                .subscribe(
                    { contactInformation ->
                        handleSuccess(contactInformation, task)
                    },
                    {
                        // A failed lookup falls back to the phone dialer, like the flag-off path.
                        handleError(task)
                    }
                ).autoDispose()
        } else {
            handleError(task)
        }
    }

    private fun handleSuccess(contactInformation: ContactInfo, task: Task) {
        // Contact info without an SMS number also falls back to the phone dialer.
        if (contactInformation.smsNumber.isNotNullOrEmpty()) {
            view?.showContactCustomerBottomSheet(contactInformation, TripTemplateType.DELIVERY, SourceScreen.RETURN_ITEMS)
        } else {
            handleError(task)
        }
    }

    private fun handleError(task: Task) {
        view?.launchPhoneDialer(task.contactNumber)
    }
}
