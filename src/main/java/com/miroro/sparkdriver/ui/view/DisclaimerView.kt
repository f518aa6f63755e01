package com.miroro.sparkdriver.ui.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.DisclaimerItemListBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.features.disclaimer.uiModel.DisclaimerUiModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * This class supports the recyclerview component
 * to display the disclaimer text
 * Such ui model for the disclaimer, will be sent by [disclaimerUiModel].
 */

class DisclaimerView(private val disclaimerUiModel: DisclaimerUiModel) : AbstractFlexibleItem<DisclaimerView.ViewHolder>(){

    /**
     * Returns the layout reference of the item
     *
     * @return the layout resource id
     */

    override fun getLayoutRes(): Int =  R.layout.disclaimer_item_list

    /**
     * Returns the interface used to create a new view holder associated to this item
     *
     * @return [ViewHolder] see [ViewHolder]
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Binds the viewholder with the data
     *
     * @param adapter adapter containing all the generic [IFlexible] items
     * @param holder instance of [ViewHolder]
     * @param payloads list of payloads
     * @param position is position in the adapter data
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(disclaimerUiModel)
    }

    /**
     * Hashes only the model, so items built from equal models hash alike.
     */
    override fun hashCode(): Int {
        return disclaimerUiModel.hashCode()
    }

    /**
     * Equality is decided by the model's hash, so two items built from equal models count as the
     * same item in the adapter.
     */
    override fun equals(other: Any?): Boolean {
        return (other is DisclaimerView) && other.hashCode() == hashCode()
    }

    /**
     * Modeled view holder associated to the binding provided
     *
     * @property containerView is the view of the item
     */
    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>): FlexibleViewHolder(containerView, adapter, true) {

        private val binding = DisclaimerItemListBinding.bind(containerView)

        /**
         * Converts the [dp] param into pixels for the [containerView] density
         *
         * @param dp
         * @return [Int] the result of the conversion
         */

        private fun dpToPixel(dp: Float): Int = (dp * containerView.resources.displayMetrics.density).toInt()

        /**
         * Adds the padding required when the [extraPadding] flag is true
         * and a [ConstraintLayout] is applied
         *
         * @param containerView [ConstraintLayout]
         * @param extraPadding true in order to add the padding
         */
        private fun addExtraPadding(containerView: ConstraintLayout, extraPadding: Boolean) = containerView.run {
            // When the flag is false, padding is left as it already is.
            if (extraPadding) {
                // The dimension value is scaled by display density and truncated, e.g. 8 at
                // density 2.625 gives 21 pixels. The same amount is applied to all four sides.
                val dpToPixel = dpToPixel(getDimension(R.dimen.padding_8dp))
                setPadding(dpToPixel, dpToPixel, dpToPixel, dpToPixel)
            }
        }

        /**
         * Displays the message and adds the clickable disclaimer
         *
         * @param disclaimerUiModel Ui Model that contains fields related to the disclaimer view
         */
        fun bind(disclaimerUiModel: DisclaimerUiModel) = binding.run {
            addExtraPadding(root, disclaimerUiModel.extraPadding)
            disclaimer.text = disclaimerUiModel.message
            disclaimerBottomLink.clickWithDebounce {
                // The callback receives a copy of the model with clickListener cleared.
                disclaimerUiModel.clickListener?.onNext(disclaimerUiModel.copy(clickListener = null))
            }
        }
    }
}
