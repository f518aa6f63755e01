/*
 * Renders one trip stop as a FlexibleAdapter row. The item holds a StopDetailsListItemUIModel and
 * hands it to its ViewHolder on each bind, and the ViewHolder fills the stop_details_list_item
 * layout through view binding. Every optional section (order, address, tags, extra info) is set
 * again on each bind, so a recycled row keeps nothing from an earlier stop.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.shared.model.OrderLineButtonUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.AddressInfoUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.ExtraStopInfo
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.StopDetailsListItemUIModel
import com.miroro.sparkdriver.databinding.StopDetailsListItemBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.setFromHtml
import com.miroro.sparkdriver.extensions.setImageFrom
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.tripTags.ITagsProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class StopDetailsListItem(private val model: StopDetailsListItemUIModel) : AbstractFlexibleItem<StopDetailsListItem.ViewHolder>() {
    /**
     * Payloads are ignored, so every bind, full or partial, rebinds the whole model.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>) {
        holder.bind(model)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    /**
     * Equality is by model reference, so two items match only when they wrap the same instance,
     * and a rebuilt but equal model counts as a new item. hashCode uses the model's own hash,
     * which such items share.
     */
    override fun equals(other: Any?) = (model === (other as? StopDetailsListItem)?.model)

    override fun getLayoutRes() = R.layout.stop_details_list_item

    override fun hashCode() = model.hashCode()

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = StopDetailsListItemBinding.bind(containerView)

        // Both fields go through setTextAndVisibility, even when the whole address model is null.
        private fun setupAddress(addressInfoUiModel: AddressInfoUiModel?) = with(binding) {
            addressName.setTextAndVisibility(addressInfoUiModel?.name)
            addressLine.setTextAndVisibility(addressInfoUiModel?.addressLine1)
        }

        private fun setupExtraInfo(extraStopInfo: ExtraStopInfo?) = with(binding) {
            extraInfoIcon.setImageFrom(extraStopInfo?.imageSource)
            // The legend is shown, with the description parsed as HTML, only when a description
            // exists; otherwise it is hidden.
            extraStopInfo?.description?.let { description ->
                extraInfoLegend.visible()
                extraInfoLegend.setFromHtml(description)
            } ?: extraInfoLegend.gone()
        }

        private fun setupOrderInfo(orderInfo: OrderLineButtonUIModel?) = with(binding) {
            // A null order hides orderContent; otherwise orderContent is shown and configured from
            // the model.
            orderInfo?.let {
                orderContent.visible()
                orderContent.setupView(it)
            } ?: orderContent.gone()
        }

        private fun setupTags(tagsProvider: ITagsProvider) = with(binding) {
            // An empty tag taxonomy hides the container instead of showing it empty.
            if (tagsProvider.getTagsTaxonomy().isEmpty()) {
                tagsContainer.gone()
            } else {
                tagsContainer.visible()
                tagsContainer.updateWithTags(tagsProvider)
            }
        }

        fun bind(model: StopDetailsListItemUIModel) = with(binding) {
            stopIcon.setImageFrom(model.iconSource)
            title.text = model.title
            time.text = model.stopArrivalTime
            setupOrderInfo(model.orderInfo)
            setupAddress(model.addressInfoUiModel)
            setupTags(model.tagsProvider)
            setupExtraInfo(model.extraStopInfo)
            distance.text = model.distance
            // The last stop drops its progress line and divider, so the connector ends at the
            // final stop.
            progressLine.visibility = if (model.isLastItem) View.GONE else View.VISIBLE
            divider.visibility = if (model.isLastItem) View.GONE else View.VISIBLE
        }
    }
}
