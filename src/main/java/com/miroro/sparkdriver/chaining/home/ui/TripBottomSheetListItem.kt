/*
 * Shows one trip card as a sectionable row in a FlexibleAdapter list, optionally grouped under a
 * ListHeader. bindViewHolder wraps the model's two observers in a TripListItemReporter and hands
 * both to ViewHolder.bind, which stores the model and then fills each part of the card from it. A
 * tap on the trip button emits the trip external id on the start observer. A tap anywhere on the
 * card emits that id paired with the first-card flag on the details subject. Equality and hash
 * come only from the ui model.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.databinding.ItemTripContainerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.ui.view.cardComponents.DriverDeliveryTypeItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

class TripBottomSheetListItem(
    private val tripCardUiModel: TripCardUiModel,
    val listHeader: ListHeader? = null,
) : AbstractSectionableItem<TripBottomSheetListItem.ViewHolder, ListHeader>(listHeader) {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        // A new reporter is built on each bind from the model's own observers, so clicks always go
        // to the observers of the model currently bound.
        holder.bind(
            tripCardUiModel,
            TripListItemReporter(
                tripCardUiModel.startTripObserver,
                tripCardUiModel.openTripDetailsObserver,
            )
        )
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        // A non-matching type gives null here, which never equals the non-null model. The header
        // is not compared, so equal models under different headers count as equal items.
        return (other as? TripBottomSheetListItem)?.tripCardUiModel == tripCardUiModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_trip_container
    }

    override fun hashCode(): Int {
        // Hashes the same single field that equals compares, so equal items get equal hashes.
        return tripCardUiModel.hashCode()
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(containerView, adapter) {

        /**
         * Assigned at the start of bind and read by every setup step. The click lambdas read it at
         * click time, so after a rebind they report the newest model. Reading it before the first
         * bind throws.
         */
        lateinit var uiModel: TripCardUiModel

        private val binding = ItemTripContainerBinding.bind(containerView)

        private fun setDynamicBatchView() {
            if (uiModel.isDynamicallyBatched) {
                binding.itemTrip.addOnView.visible()
            } else {
                binding.itemTrip.addOnView.gone()
            }
        }

        private fun setTripButtonView(
            startTripObserver: io.reactivex.Observer<String>,
            isFirstCard: Boolean,
        ) {
            // The listener is replaced on every bind, so a recycled holder does not keep the
            // previous card's listener.
            binding.itemTrip.tripButtonView.clickWithDebounce {
                startTripObserver.onNext(uiModel.tripExternalId)
            }
            binding.itemTrip.tripButtonView.updateViewState(
                uiModel.hasTripStarted,
                isFirstCard,
                uiModel.anyTripInProgress
            )
        }

        private fun setTripPickUpTimeText() {
            binding.itemTrip.includeTripLayout.pickupTimeText.text = uiModel.tripPickUpTimeText
        }

        private fun setUpTripDeliveryIcon() {
            val data = mutableListOf<DriverDeliveryTypeItem>()
            // Visibility is set before the check, so an empty list hides the view and skips
            // setupView. The hidden view keeps its earlier contents.
            binding.itemTrip.includeTripLayout.deliveryTypeView.isVisible =
                uiModel.deliveryTypeInfoList.isNotEmpty()
            if (uiModel.deliveryTypeInfoList.isNotEmpty()) {
                for (deliveryTypeInfo in uiModel.deliveryTypeInfoList) {
                    data.add(DriverDeliveryTypeItem(deliveryTypeInfo))
                }
                binding.itemTrip.includeTripLayout.deliveryTypeView.setupView(
                    uiModel.totalStopCountTitle,
                    uiModel.primaryStopTitle.orEmpty(),
                    data,
                )
            }
        }

        private fun setupAdditionalDetails() {
            binding.itemTrip.includeTripLayout.arrowRight.isVisible = !uiModel.hasTripStarted
            binding.itemTrip.includeTripLayout.orderDetailsText.text = uiModel.tripSummaryText
            // When destination is null, the place text keeps whatever it already held.
            uiModel.destination?.let {
                binding.itemTrip.includeTripLayout.pickupPlaceText.text = it
            }
        }

        private fun setupLayout() {
            // New params are built on each bind and replace any set by the layout. The same margin
            // is used on all four sides.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val margin =
                getDimension(R.dimen.default_list_item_vertical_margin).toInt()
            layoutParams.setMargins(margin, margin, margin, margin)
            binding.itemTripContainer.layoutParams = layoutParams
        }

        private fun setupOfferDetails() {
            // The label and the value are shown or hidden together, depending only on whether the
            // pay label is null.
            uiModel.estimatedPayLabel?.let {
                binding.itemTrip.includeTripLayout.offerPaysText.text = it
                binding.itemTrip.includeTripLayout.offerPaysLabel.visible()
                binding.itemTrip.includeTripLayout.offerPaysText.visible()
            } ?: run {
                binding.itemTrip.includeTripLayout.offerPaysText.gone()
                binding.itemTrip.includeTripLayout.offerPaysLabel.gone()
            }
        }

        private fun setupTags() {
            binding.itemTrip.includeTripLayout.tagsContainer.apply {
                updateWithTags(uiModel.tripTagList)
                // Visibility follows the tag taxonomy rather than the tag list itself, so the
                // container can be hidden even after it is updated with tags.
                isVisible = uiModel.tripTagList.getTagsTaxonomy().isNotEmpty()
            }

        }

        private fun setupTripDetailsObserver(reporter: TripListItemReporter) {
            binding.root.clickWithDebounce {
                // The pair holds the trip external id first and the isFirstCard flag second.
                reporter.openTripDetailsObserver.onNext(Pair(uiModel.tripExternalId, uiModel.isFirstCard))
            }
        }

        private fun setupTripType() {
            // For example, with isShopper true and isCustomerReturn false, the includes and
            // shopping layouts show and the return layout hides.
            val showIncludes = uiModel.isShopper || uiModel.isCustomerReturn
            binding.itemTrip.includeTripLayout.includesLayout.isVisible = showIncludes
            binding.itemTrip.includeTripLayout.includeShoppingLayout.isVisible = uiModel.isShopper
            binding.itemTrip.includeTripLayout.includeReturnLayout.isVisible = uiModel.isCustomerReturn
        }

        fun bind(tripCardUiModel: TripCardUiModel, reporter: TripListItemReporter) {
            // This must come first because every setup call below reads uiModel.
            uiModel = tripCardUiModel
            val startTripObserver = reporter.startTripObserver
            setTripButtonView(startTripObserver, uiModel.isFirstCard)
            setupTags()
            setTripPickUpTimeText()
            setUpTripDeliveryIcon()
            setupAdditionalDetails()
            setupTripDetailsObserver(reporter)
            setupOfferDetails()
            setDynamicBatchView()
            setupTripType()
            setupLayout()
        }
    }

    /**
     * Bundles the two outputs a card reports to: start-trip taps carry an id, and detail taps
     * carry an id plus the first-card flag.
     */
    data class TripListItemReporter(
        val startTripObserver: io.reactivex.Observer<String>,
        val openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>,
    )
}
