/*
 * A FlexibleAdapter list item that wraps one TripCardUiModel under a ListHeader section. On each
 * bind it builds a TripListItemReporter from the model's own observers and hands it, with the
 * adapter position, to ViewHolder.bind. That method fills the trip card's texts, tags, icons and
 * visibility flags from the model. It also wires debounced clicks that push the trip's external id
 * into those observers. Items count as equal when their models are equal, which lets the adapter
 * match items by content.
 */
package com.miroro.sparkdriver.features.home.ui

import android.view.View
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.databinding.ItemTripContainerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.ui.view.cardComponents.DriverDeliveryTypeItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.Observer
import io.reactivex.subjects.Subject

class TripListItem(val tripCardUiModel: TripCardUiModel, listHeader: ListHeader) :
        AbstractSectionableItem<TripListItem.ViewHolder, ListHeader>(listHeader) {

    /**
     * Anything that is not a TripListItem casts to null, and null never equals the model, so the
     * result is false; the header is not compared.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? TripListItem
        return item?.tripCardUiModel == tripCardUiModel
    }

    /**
     * Hashes the same model that equals compares, so equal items get equal hashes.
     */
    override fun hashCode(): Int = tripCardUiModel.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_trip_container

    override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder = ViewHolder(view, adapter)

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any?>?
    ) {
        // Payloads are ignored, so every bind rebinds the whole card.
        holder.bind(
                tripCardUiModel,
                TripListItemReporter(
                        tripCardUiModel.startTripObserver,
                        tripCardUiModel.openTripDetailsObserver
                ),
                position
        )
    }


    /**
     * Bundles the two streams a card reports to: the start-trip stream gets the trip id, and the
     * details stream gets the id paired with the first-card flag.
     */
    data class TripListItemReporter(
            val startTripObserver: Observer<String>,
            val openTripDetailsObserver: Subject<Pair<String, Boolean>>
    )

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>?) :
            FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemTripContainerBinding.bind(containerView)
        /**
         * Reset on every bind; the click lambdas read it when the click happens, so they report
         * whichever model the holder holds at that moment.
         */
        lateinit var uiModel: TripCardUiModel

        fun bind(
                tripCardUiModel: TripCardUiModel,
                reporter: TripListItemReporter,
                position: Int
        ) {
            // Must be assigned before setTripButtonView and the click handlers, which read
            // uiModel.
            this.uiModel = tripCardUiModel

            // Only adapter position 1 counts as the first card here; position 0 or 2 gives false.
            setTripButtonView(
                    reporter.startTripObserver,
                    isFirstCard = position == FIRST_LIST_ITEM
            )

            binding.itemTrip.includeTripLayout.tagsContainer.apply {
                updateWithTags(tripCardUiModel.tripTagList)
                // The tag container shows only when the tag list's taxonomy is non-empty.
                if (tripCardUiModel.tripTagList.getTagsTaxonomy().isNotEmpty()) visible() else gone()
            }
            binding.root.clickWithDebounce {
                // This sends the model's own isFirstCard, not the position-based flag passed to
                // the trip button.
                reporter.openTripDetailsObserver.onNext(uiModel.tripExternalId to uiModel.isFirstCard)
            }

            setTripPickUpTimeText(tripCardUiModel)
            setUpTripDeliveryIcon(tripCardUiModel)
            // The destination text is only written when the model has one.
            tripCardUiModel.destination?.let { item ->
                binding.itemTrip.includeTripLayout.pickupPlaceText.text = item
            }
            binding.itemTrip.includeTripLayout.arrowRight.isVisible = !uiModel.hasTripStarted

            // The pay label and pay text are shown together when estimatedPayLabel is non-null,
            // and both are hidden otherwise.
            tripCardUiModel.estimatedPayLabel?.let { item ->
                binding.itemTrip.includeTripLayout.offerPaysText.text = item
                binding.itemTrip.includeTripLayout.offerPaysLabel.visible()
                binding.itemTrip.includeTripLayout.offerPaysText.visible()
            } ?: run {
                binding.itemTrip.includeTripLayout.offerPaysText.gone()
                binding.itemTrip.includeTripLayout.offerPaysLabel.gone()
            }

            binding.itemTrip.includeTripLayout.orderDetailsText.text = tripCardUiModel.tripSummaryText
            setDynamicBatchView()
            setupIncludes(tripCardUiModel)
        }

        private fun setUpTripDeliveryIcon(tripCardUiModel: TripCardUiModel) {
            val listOfDeliveryTypeItems = mutableListOf<DriverDeliveryTypeItem>()
            // Each delivery type info is wrapped in a DriverDeliveryTypeItem; with an empty list
            // the whole delivery type view is hidden.
            if (tripCardUiModel.deliveryTypeInfoList.isNotEmpty()) {
                tripCardUiModel.deliveryTypeInfoList.map { info ->
                    listOfDeliveryTypeItems.add(DriverDeliveryTypeItem(info))
                }
                binding.itemTrip.includeTripLayout.deliveryTypeView.setupView(
                        tripCardUiModel.totalStopCountTitle,
                        tripCardUiModel.primaryStopTitle.orEmpty(),
                        listOfDeliveryTypeItems
                )
                binding.itemTrip.includeTripLayout.deliveryTypeView.visible()
            } else {
                binding.itemTrip.includeTripLayout.deliveryTypeView.gone()
            }
        }

        private fun setTripPickUpTimeText(tripCardUiModel: TripCardUiModel) {
            binding.itemTrip.includeTripLayout.pickupTimeText.text = tripCardUiModel.tripPickUpTimeText
        }

        private fun setDynamicBatchView() {
            val tripLayout = binding.itemTrip
            tripLayout.addOnView.isVisible = uiModel.isDynamicallyBatched
        }

        private fun setupIncludes(tripCardUiModel: TripCardUiModel) {
            val tripLayout = binding.itemTrip.includeTripLayout
            // The container is shown when either flag is set; for example, shopper true and return
            // false shows the container and shopping section and hides the return section.
            tripLayout.includesLayout.isVisible = tripCardUiModel.isShopper || tripCardUiModel.isCustomerReturn
            tripLayout.includeShoppingLayout.isVisible = tripCardUiModel.isShopper
            tripLayout.includeReturnLayout.isVisible = tripCardUiModel.isCustomerReturn
        }

        private fun setTripButtonView(startTripObserver: Observer<String>, isFirstCard: Boolean) {
            binding.itemTrip.tripButtonView.clickWithDebounce {
                startTripObserver.onNext(uiModel.tripExternalId)
            }
            // The button state combines the model's started, in-progress and random-start flags
            // with the position-based first-card flag.
            binding.itemTrip.tripButtonView.updateViewState(
                    isTripStarted = uiModel.hasTripStarted,
                    isFirstCard = isFirstCard,
                    anyTripInProgress = uiModel.anyTripInProgress,
                    randomStartEnabled = uiModel.isRandomStartEnabled
            )
        }
    }

    companion object {
        /**
         * This value is compared with the adapter position in bind.
         */
        private const val FIRST_LIST_ITEM = 1
    }
}
