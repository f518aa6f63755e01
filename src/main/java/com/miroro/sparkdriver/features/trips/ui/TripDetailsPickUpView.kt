/*
 * Renders one pickup stop of a trip as a FlexibleAdapter item. The item holds a
 * TripDetailPickupUiModel. The adapter creates a ViewHolder for the layout from getLayoutRes, and
 * bindViewHolder then hands the model to ViewHolder.bind. That call fills the icon, pickup time,
 * address block, distance, connector line and tags in turn. Equality and hash both come from the
 * model alone, so two items wrapping equal models count as the same item.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.res.Resources
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.PickupTimeUiModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailPickupUiModel
import com.miroro.sparkdriver.databinding.TripDetailsPickUpItemViewBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.util.UiUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

internal class TripDetailsPickUpView(private val tripDetailPickupUiModel: TripDetailPickupUiModel) :
    AbstractFlexibleItem<TripDetailsPickUpView.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(tripDetailPickupUiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    /**
     * Compares only the wrapped model. Another item type or null yields false, because the safe
     * cast gives null and the non-null model never equals null.
     */
    override fun equals(other: Any?): Boolean =
        (other as? TripDetailsPickUpView)?.tripDetailPickupUiModel == this.tripDetailPickupUiModel

    override fun getLayoutRes(): Int = R.layout.trip_details_pick_up_item_view

    override fun hashCode(): Int = this.tripDetailPickupUiModel.hashCode()

    /**
     * Caches the view binding created once per inflated row. Views are reused across bind calls,
     * so several setup steps set visibility explicitly on both branches.
     */
    class ViewHolder(containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(containerView, adapter, true) {
        private val binding = TripDetailsPickUpItemViewBinding.bind(containerView)


        // A null distance hides the view with gone, so it takes no space; otherwise the text is
        // shown. Inside run, this is the string, not the view.
        private fun setupDistance(distance: String?) = with(binding.distance) {
            distance?.run {
                visible()
                text = this
            } ?: gone()
        }

        // A null line type leaves the current background as it is.
        private fun setupLineType(lineType: TripDetailsLineType?) {
            lineType?.let { binding.verticalLineView.setBackgroundResource(it.res) }
        }

        // When user info is off, the whole address block is hidden. Otherwise the name, trimmed
        // first line and trimmed second line are set, with a null second line becoming an empty
        // string. The order-id label style changes only when pickupLocationIsStore is known.
        private fun setupLocationDetailsView(tripDetailPickupUiModel: TripDetailPickupUiModel) {
            if (tripDetailPickupUiModel.shouldDisplayUserInfo) {
                binding.userInfo.visible()
                binding.userInfo.setupOrderIdText(tripDetailPickupUiModel.addressInfoUiModel.name)
                binding.userInfo.setLabelText(tripDetailPickupUiModel.addressInfoUiModel.addressLine1.trim())
                binding.userInfo.setValueText(tripDetailPickupUiModel.addressInfoUiModel.addressLine2?.trim().orEmpty())
                tripDetailPickupUiModel.pickupLocationIsStore?.let {
                    binding.userInfo.updateOrderIdLabelStyle(it)
                }
            } else {
                binding.userInfo.gone()
            }
        }

        private fun setupLocationIcon(model: TripDetailPickupUiModel) {
            // Target size for the icon load is 24 dp, converted using the system screen's
            // horizontal dpi and used for both width and height.
            val size = UiUtil.convertDpToPx(24, Resources.getSystem().displayMetrics.xdpi)
            // A URL is loaded first, with iconRes passed to the loader. Without a URL, iconRes is
            // set directly. With neither, the view keeps its previous image.
            model.iconUrl?.let {
                binding.iconView.loadUrl(it, model.iconRes, null, true, ImageSize(size, size), true)
            } ?: model.iconRes?.let {
                binding.iconView.setImageResource(it)
            }
        }

        private fun setupPickTime(pickupTimeUiModel: PickupTimeUiModel) {
            binding.tripTimeInfo.apply {
                // ASAP text is checked first and the time string is the fallback. When both are
                // null no text is set, so the view keeps what it had.
                pickupTimeUiModel.pickupASAP?.let {
                    setValueText(it)
                } ?: pickupTimeUiModel.pickupTimeString?.let { setValueText(it) }
            }
        }

        private fun setupPickUpTimeView(tripDetailPickupUiModel: TripDetailPickupUiModel) {
            setupPickTime(tripDetailPickupUiModel.pickupTimeUiModel)
        }

        // With tags, the container is filled and shown. Without tags it is made invisible rather
        // than gone, so it still holds its space in the layout.
        private fun setupRestrictionView(uiModel: TripDetailPickupUiModel) {
            uiModel.tagsProvider?.let {
                binding.tagsContainer.updateWithTags(it)
                binding.tagsContainer.visible()
            } ?: binding.tagsContainer.invisible()
        }

        // Called from bindViewHolder. Each step touches a separate view, so their order does not
        // change the result.
        fun bind(tripDetailPickupUiModel: TripDetailPickupUiModel) {
            setupLocationIcon(tripDetailPickupUiModel)
            setupPickUpTimeView(tripDetailPickupUiModel)
            setupLocationDetailsView(tripDetailPickupUiModel)
            setupDistance(tripDetailPickupUiModel.distance)
            setupLineType(tripDetailPickupUiModel.lineType)
            setupRestrictionView(tripDetailPickupUiModel)

        }
    }
}
