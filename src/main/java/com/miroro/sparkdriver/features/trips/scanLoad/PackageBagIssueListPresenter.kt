/*
 * Drives a list of package issue choices. All rows share one PublishSubject, and a row's emitted
 * position makes the view update that row and enable continue. The continue click then maps the
 * position to a bottom sheet by Index ordinal.
 */
package com.miroro.sparkdriver.features.trips.scanLoad

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.features.trips.scanLoad.ui.IPackageBagIssueListView
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListItem
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.subjects.PublishSubject

class PackageBagIssueListPresenter : LifecyclePresenter<IPackageBagIssueListView>() {

    var selectPositionUpdateObserver: PublishSubject<Int> = PublishSubject.create()

    fun initialize(stringList: List<String>) {
        // The subscription is made before any item that can emit exists, because a PublishSubject
        // drops values sent while nothing is subscribed.
        setupClickListener()
        prepareItem(stringList)
    }

    private fun prepareItem(stringList: List<String>) {
        val items = mutableListOf<PackageBagIssueListItem>()
        stringList.forEach { item ->
            val packageItem = PackageBagIssueListItem(item, selectPositionUpdateObserver)
            items.add(packageItem)
        }
        view?.updateList(items)
    }

    /**
     * Position 1 opens the help sheet and 0 the confirmation sheet. Any other position, such as 2
     * (NONE), does nothing.
     */
    fun onContinueButtonClicked(position: Int) {
        if (position == Index.OTHER_PACKAGE_ISSUE.ordinal) {
            view?.showAssociateHelpBottomSheet()
        } else if (position == Index.MISSING_PACKAGE.ordinal) {
            view?.associateConfirmationBottomSheet()
        }
    }

    fun onRemoveFromTripClicked() {
        view?.showRemoveFromTripScreen()
    }

    private fun setupClickListener() {
        autoDispose(selectPositionUpdateObserver.subscribe(
            {
                view?.updateListitem(it)
                view?.enableContinueButton()
            },
            {
                // Errors are only logged; the view gets no callback.
                LogMessagesUtil.printErrorLog("PackageBagIssueListPresenter", it)
            }
        ))
    }
}
