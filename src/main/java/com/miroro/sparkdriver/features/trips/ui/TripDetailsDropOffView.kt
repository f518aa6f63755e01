/*
 * Shows one pending drop-off stop in a trip details list as a FlexibleAdapter item driven entirely
 * by a TripDetailsDropOffViewUIModel. Binding passes the model to the ViewHolder, which fills the
 * time and place rows, item count, tags, payment notice, order id label, dynamic batch icon and
 * distance. Tapping the item count emits an ItemClickData on the model's itemsLabelClickObserver
 * Subject. That carries the trip id, task ids, request identifiers and timestamp to whoever built
 * the model.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.res.Resources
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsDropOffViewUIModel
import com.miroro.sparkdriver.databinding.TripDetailsDropOffItemViewBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.tripDetails.ItemClickData
import com.miroro.sparkdriver.util.UiUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder
import io.reactivex.subjects.Subject

class TripDetailsDropOffView(private val uiModel: TripDetailsDropOffViewUIModel) : AbstractFlexibleItem<TripDetailsDropOffView.ViewHolder>() {
    override fun getLayoutRes() = R.layout.trip_details_drop_off_item_view

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(
            uiModel = uiModel
        )
    }

    /**
     * Two items count as equal when the other is also a TripDetailsDropOffView and the hash codes
     * of their models match; the models themselves are not compared field by field.
     */
    override fun equals(other: Any?): Boolean {
        val item = (other as? TripDetailsDropOffView)
        return item != null && item.hashCode() == hashCode()
    }

    override fun hashCode() = uiModel.hashCode()

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = TripDetailsDropOffItemViewBinding.bind(containerView)

        // The batch view is shown only when dynamicBatched is true. The icon is sized at 24 dp
        // converted to pixels using the display's xdpi. It loads from iconUrl when one is present
        // and otherwise falls back to iconRes.
        private fun setUpDynamicBatchView(uiModel: TripDetailsDropOffViewUIModel) {
            with(binding) {
                dynamicBatchView.setVisibility(if (uiModel.dynamicBatched) View.VISIBLE else View.GONE)
                val iconImageViewSizeInDp = 24
                // Resources.getSystem() supplies the system display metrics rather than those of
                // the view's own context.
                val displayMetrics = Resources.getSystem().displayMetrics
                val iconImageViewSizeInPx =
                    UiUtil.convertDpToPx(iconImageViewSizeInDp, displayMetrics.xdpi)

                val iconUrl = uiModel.iconUrl
                // With a URL, iconRes is passed for two of loadUrl's arguments and the requested
                // size is square. Without a URL, a null iconRes leaves the icon view as it was.
                if (iconUrl != null) {
                    iconView.loadUrl(
                        iconUrl,
                        uiModel.iconRes,
                        uiModel.iconRes,
                        true,
                        ImageSize(iconImageViewSizeInPx, iconImageViewSizeInPx),
                        true
                    )
                } else {
                    uiModel.iconRes?.let { iconRes ->
                        iconView.setImageResource(iconRes)
                    }
                }
            }
        }

        private fun setupDistance(distance: String?) {
            // A null distance hides tripDistance; it is made visible only when a value
            // exists.
            distance?.let {
                binding.tripDistance.visible()
                binding.tripDistance.text = it
            } ?: binding.tripDistance.gone()
        }

        // The time value and both place rows are filled for every model. In the picker flow the
        // time label is also set and the item count is hidden; in other flows the count is shown
        // only when itemQuantity is non-null.
        private fun setupDropOffView(
            taskIds: List<String>,
            itemsLabelClickObserver: Subject<ItemClickData>,
            uiModel: TripDetailsDropOffViewUIModel
        ) {
            with(binding) {
                tripTimeInfo.setValueText(uiModel.timeInfoValue)
                setupLabelText(uiModel.userInfoLabel, uiModel.showPlaceNameInBold)
                userInfo.setValueText(uiModel.userInfoValue)
                if (uiModel.isPickerFlow) {
                    tripTimeInfo.setLabelText(uiModel.timeInfoLabel)
                    amountItems.gone()
                } else {
                    setupItemQuantity(uiModel.itemQuantity)
                }
                // The click listener is attached only when order lines are enabled. Each tap wraps
                // the stop's ids and timestamp in a new ItemClickData and sends it to the Subject.
                if (uiModel.isOrderLineEnabled) {
                    amountItems.clickWithDebounce {
                        itemsLabelClickObserver.onNext(
                            ItemClickData(
                                uiModel.tripId,
                                taskIds,
                                uiModel.requestIdentifiers,
                                uiModel.timeStamp
                            )
                        )
                    }
                }
                // Runs in both cases, so the clickable look follows isOrderLineEnabled even when
                // no listener was attached.
                amountItems.setClickableView(uiModel.isOrderLineEnabled)
            }
        }

        // A null label leaves both the label text and its bold style unchanged.
        private fun setupLabelText(userInfoLabel: String?, showPlaceNameInBold: Boolean) {
            userInfoLabel?.let {
                binding.userInfo.setLabelText(it)
                binding.userInfo.updateLabelTextStyle(showPlaceNameInBold)
            }
        }

        private fun setupItemQuantity(itemQuantity: String?) {
            with(binding) {
                itemQuantity?.apply {
                    amountItems.setValue(this)
                } ?: amountItems.gone()
            }
        }

        // Same pattern for the order id: a null id skips both the text and the style update.
        private fun setupOrderIdLabel(orderId: String?, showPlaceNameInBold: Boolean) {
            orderId?.let {
                this.binding.userInfo.setupOrderIdText(it)
                this.binding.userInfo.updateOrderIdLabelStyle(showPlaceNameInBold)
            }
        }

        // Tags are always made visible and refreshed from the model's tagsProvider; the payment
        // notice is shown or hidden by tripPaymentRequired.
        private fun setupRestrictionView(uiModel: TripDetailsDropOffViewUIModel) {
            with(binding) {
                tagsContainer.visible()
                tagsContainer.updateWithTags(uiModel.tagsProvider)
                tripPaymentRequiredText.visibility = if (uiModel.tripPaymentRequired) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // The line background is set first, then the rows. setupDropOffView takes taskIds and the
        // Subject as separate arguments, though both come from the same model it also receives.
        fun bind(
            uiModel: TripDetailsDropOffViewUIModel
        ) {
            binding.verticalLineView.setBackgroundResource(uiModel.lineType.res)
            setupDropOffView(uiModel.taskIds, uiModel.itemsLabelClickObserver, uiModel)
            setupRestrictionView(uiModel)
            setupOrderIdLabel(uiModel.orderId, uiModel.showPlaceNameInBold)
            setUpDynamicBatchView(uiModel)
            setupDistance(uiModel.distance)
        }
    }
}
