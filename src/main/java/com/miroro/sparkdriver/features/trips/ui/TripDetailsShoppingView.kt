/*
 * Shows one shopper row of a trip-details list as a FlexibleAdapter item that holds a
 * TripDetailsShopperViewUIModel and hands it to its ViewHolder on every bind. The ViewHolder's
 * bind sets the vertical line background first, then the icon, the distance and the time, user and
 * shopping fields. The icon, distance and shopping steps each set visibility explicitly, so a
 * reused holder keeps nothing from an earlier model. Equality and hashing both go through the
 * model's hashCode, so the adapter treats two items with equal model hashes as the same row.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsShopperViewUIModel
import com.miroro.sparkdriver.databinding.TripDetailsShoppingItemViewBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.util.UiUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TripDetailsShoppingView(
        private val uiModel: TripDetailsShopperViewUIModel
) : AbstractFlexibleItem<TripDetailsShoppingView.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        // Both arguments are forced non-null, so a null view or adapter throws a
        // NullPointerException here instead of building a holder.
        return ViewHolder(view!!, adapter!!)
    }

    override fun equals(other: Any?): Boolean {
        // Two items are equal when their models' hash codes match, so items built from equal
        // models compare equal even as separate instances.
        return other is TripDetailsShoppingView && other.hashCode() == hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.trip_details_shopping_item_view
    }

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    class ViewHolder(
            val containerView: View,
            adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        /**
         * The binding is created once per holder from its view and reused for every later bind.
         */
        private val binding: TripDetailsShoppingItemViewBinding = TripDetailsShoppingItemViewBinding.bind(containerView)

        private fun setupDistance(distance: String?) {
            // A null distance hides the view, so no earlier item's distance stays visible.
            distance?.also { distance ->
                binding.tripDistance.visible()
                binding.tripDistance.text = distance
            } ?: kotlin.run {
                binding.tripDistance.isVisible = false
            }
        }

        private fun setupIcon(uiModel: TripDetailsShopperViewUIModel) {

            binding.iconView.visible()
            // 24 dp is converted to pixels with the system display's horizontal dpi, and the
            // result is used as both width and height of the requested image size.
            val sideLengthInPixels: Int = UiUtil.convertDpToPx(24, Resources.getSystem().displayMetrics.xdpi)

            // Falls back to the local icon resource when no icon URL is given
            uiModel.iconUrl?.also {
                // The local icon resource fills both resource arguments of loadUrl, and the
                // request is sized to the square computed above.
                binding.iconView.loadUrl(
                        it,
                        uiModel.iconRes,
                        uiModel.iconRes,
                        true,
                        ImageSize(sideLengthInPixels, sideLengthInPixels),
                        true
                )
            } ?: kotlin.run {
                binding.iconView.setImageResource(uiModel.iconRes)
            }
        }

        private fun setupShoppingView(uiModel: TripDetailsShopperViewUIModel) {

            with(binding) {
                tripTimeInfo.setValueText(uiModel.timeInfoValue)
                userInfo.setLabelText(uiModel.userInfoLabel)
                // A null user info value is passed as empty text, so the field is still
                // overwritten.
                userInfo.setValueText(uiModel.userInfoValue.orEmpty())

                tripTimeInfo.visible()
                userInfo.visible()

                // The divider and the shopping time block both follow showShoppingTime, so they
                // appear and hide together.
                divider.isVisible = uiModel.showShoppingTime

                shoppingTimeInfo.setLabelText(uiModel.shoppingHeader)
                shoppingTimeInfo.setValueText(uiModel.shoppingTime)
                shoppingTimeInfo.isVisible = uiModel.showShoppingTime
            }
        }

        fun bind(uiModel: TripDetailsShopperViewUIModel) {
            // The line background resource comes from the model's line type.
            binding.verticalLineView.setBackgroundResource(uiModel.lineType.res)
            setupIcon(uiModel)
            setupDistance(uiModel.distance)
            setupShoppingView(uiModel)
        }
    }
}
