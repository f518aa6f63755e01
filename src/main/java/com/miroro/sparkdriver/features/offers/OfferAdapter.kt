/*
 * A list adapter that reports its size on a PublishSubject whenever items are replaced or removed.
 * On removal, it also drops a section header that is left without items and reports again.
 * Subscribers receive only sizes emitted after they subscribe, since a PublishSubject keeps no
 * last value.
 */
package com.miroro.sparkdriver.features.offers

import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.IFlexible
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.features.BaseAppAdapter
import eu.davidea.flexibleadapter.items.IHeader

class OfferAdapter(
    viewLifecycle: Lifecycle,
    items: List<IFlexible<*>> = ArrayList()
) : BaseAppAdapter(items, viewLifecycle) {

    private val offerListSizeObserver = PublishSubject.create<Int>()

    override fun updateDataSet(items: List<IFlexible<*>>?) {
        super.updateDataSet(items)
        offerListSizeObserver.onNext(itemCount)
    }

    /**
     * This overload reports the size of the new list, not itemCount, and emits nothing for a null
     * list.
     */
    override fun updateDataSet(items: List<IFlexible<*>>?, animate: Boolean) {
        super.updateDataSet(items, animate)
        if (items != null) {
            offerListSizeObserver.onNext(items.size)
        }
    }

    override fun removeItem(position: Int) {
        super.removeItem(position)

        offerListSizeObserver.onNext(itemCount)

        // Only the item just before the removed position is checked, as that is where the removed
        // item's header would sit.
        val previousItemPosition = position - 1
        if (previousItemPosition < 0) return

        val previousItem = getItem(previousItemPosition)

        // Drop the header once its section has no items left
        if (isHeader(previousItem)) {

            val previousHeader = previousItem as IHeader<*>
            val sectionPositions = getSectionItemPositions(previousHeader)

            // Example: with [Header, Offer], removing position 1 emits 1, finds the header at 0
            // with no section items, removes it and emits 0.
            if (sectionPositions.size == 0) {
                removeSection(previousHeader)
                offerListSizeObserver.onNext(itemCount)
            }
        }
    }

    fun getOfferListSizeObserver(): PublishSubject<Int> = offerListSizeObserver
}
