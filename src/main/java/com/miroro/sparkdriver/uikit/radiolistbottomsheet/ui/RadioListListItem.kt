/*
 * Shows one RadioListListItemModel as a row in a FlexibleAdapter list and reports taps on it. The
 * item holds the model and a shared Rx Subject. On each bind, its ViewHolder sets the radio
 * button's checked state and the label from the model. It then installs a debounced click listener
 * that pushes the model, paired with its adapter position, into the Subject. Equality and hash
 * code follow the model, so two items with equal models count as the same row.
 */
package com.miroro.sparkdriver.uikit.radiolistbottomsheet.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.databinding.RadioListBottomSheetItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.model.RadioListListItemModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class RadioListListItem(
    private val radioListModel: RadioListListItemModel,
    private val itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>
) : AbstractFlexibleItem<RadioListListItem.ViewHolder>() {

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(radioListModel, itemClickObserver)
    }

    /**
     * Equal only when the other object is a RadioListListItem whose model matches by data-class
     * equality, which compares option, id and isSelected. Any other object, including null, gives
     * false.
     */
    override fun equals(other: Any?): Boolean = (other as? RadioListListItem)?.radioListModel == radioListModel

    override fun getLayoutRes(): Int = R.layout.radio_list_bottom_sheet_item

    override fun hashCode(): Int = radioListModel.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding = RadioListBottomSheetItemBinding.bind(containerView)

        /**
         * This function sets up the radioButton's checked state.
         */
        private fun setupOptionCheckBox(isSelected: Boolean) {
            binding.radioButton.isChecked = isSelected
        }

        /**
         * This function sets up the Option's click listener.
         */
        private fun setupOptionClickListener(optionItem: RadioListListItemModel,
                                             itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>) {
            // The position is read when bind runs, not when the row is tapped. The emitted pair
            // therefore carries the position from the latest bind.
            val objectAndPosition = ObjectAndPosition(optionItem, flexibleAdapterPosition)
            binding.root.clickWithDebounce {
                itemClickObserver.onNext(objectAndPosition)
            }
        }

        /**
         * This function sets up the Option's label.
         */
        private fun setupOptionLabel(option: String) {
            binding.label.text = option
        }

        fun bind(
            radioListModel: RadioListListItemModel,
            itemClickObserver: Subject<ObjectAndPosition<RadioListListItemModel>>
        ) {
            // All three setup steps run on every bind, so a recycled view never keeps the state or
            // listener of a previous row.
            setupOptionCheckBox(radioListModel.isSelected)
            setupOptionLabel(radioListModel.option)
            setupOptionClickListener(radioListModel, itemClickObserver)
        }
    }
}
