/*
 * Renders one earnings breakdown as a row in a FlexibleAdapter list. The item keeps the model, and
 * on each bind bindViewHolder hands it to the ViewHolder. The ViewHolder first hides every section
 * and resets the delivery title, then shows and fills each section whose model flag or value calls
 * for it. Equality is by model identity, so two items are equal only when they wrap the same model
 * instance.
 */
package com.miroro.sparkdriver.chaining.tripdetails.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.EarningBreakdownUIModel
import com.miroro.sparkdriver.databinding.TripDetailsEarningsListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class EarningDetailListItem(private val model: EarningBreakdownUIModel) :
    AbstractFlexibleItem<EarningDetailListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        holder.bind(model)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Compares the wrapped models by reference, not by contents; a non-matching type gives null on
     * the right, and so false.
     */
    override fun equals(other: Any?): Boolean {
        return model === (other as? EarningDetailListItem)?.model
    }

    override fun getLayoutRes(): Int {
        return R.layout.trip_details_earnings_list_item
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {
        private val binding = TripDetailsEarningsListItemBinding.bind(containerView)

        /**
         * Both tip branches write into the same info text line, so when both tip flags are set,
         * the later call in bind overwrites the earlier one. The tip-later text then replaces the
         * pre-tip disclosure.
         */
        private fun setupInfoText(infoTextRes: Int) {
            binding.infoText.visible()
            binding.infoText.text = getString(infoTextRes)
        }

        fun bind(model: EarningBreakdownUIModel) {
            with(binding) {
                // Every section is hidden and the delivery title reset before the flags are read.
                // The holder is reused across rows and would otherwise keep the previous row's
                // visible sections or its Returns title.
                estimatedValueView.visibility = View.GONE
                estimateInfoButton.visibility = View.GONE
                deliveryView.visibility = View.GONE
                deliveryView.setTitle(getString(R.string.delivery))
                extraEarningsView.visibility = View.GONE
                tipsView.visibility = View.GONE
                infoText.visibility = View.GONE
                if (model.showEstimatedTotalPrice) {
                    estimatedValueView.visible()
                    estimatedValueView.text = model.estimatedTotalPrice
                    estimateInfoButton.visible()
                    // Each debounced tap emits Unit to the model's estimate observer, if one is
                    // set.
                    estimateInfoButton.clickWithDebounce {
                        model.estimatedEarningInfoClickObserver?.onNext(Unit)
                    }
                }

                with(deliveryView) {
                    if (model.showDeliveryAmount) {
                        visible()
                        setValue(model.deliveryPrice)
                    }
                    // This is checked after the plain delivery flag, so when both are true the
                    // section stays visible with the same price but is titled Returns.
                    if (model.showDeliveryAmountForReturns) {
                        visible()
                        setValue(model.deliveryPrice)
                        setTitle(getString(R.string.returns))
                    }
                }

                with(extraEarningsView) {
                    // An empty extra-earnings string leaves the section hidden. Any other value
                    // shows it with an info icon, whose click emits Unit to the extra-earnings
                    // observer, if set.
                    if (model.extraEarningsPrice.isNotEmpty()) {
                        visible()
                        setInfoIconVisibility(true)
                        setValue(model.extraEarningsPrice)
                        setupInfoClickListener {
                            model.extraEarningInfoClickObserver?.onNext(Unit)
                        }
                    }
                }

                with(tipsView) {
                    if (model.showTipPriceWithDescription) {
                        visible()
                        setValue(model.tipsPrice)
                        setTagVisibility(true)
                        setupInfoText(R.string.text_pretip_disclosure)
                    }
                }

                // This is independent of the tip section, so it can show the info text while the
                // tip amount stays hidden.
                if (model.showOnlyTipDescription) {
                    setupInfoText(R.string.text_customer_may_add_tip_later)
                }
            }
        }
    }
}
