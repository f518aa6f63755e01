/*
 * Shows one button row in a bottom sheet list: bindViewHolder passes the item's model to
 * ViewHolder.bind, which sets the label, picks the tint and routes taps into the model's own
 * proceedObserver. Because the model carries its observer, each button can report to a different
 * listener.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.ButtonListItemUiModel
import com.miroro.sparkdriver.databinding.ButtonBottomSheetListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ButtonBottomSheetListItem(
    val uiModel: ButtonListItemUiModel,
) : AbstractFlexibleItem<ButtonBottomSheetListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?,
    ) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>?>,
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both defer to uiModel, so items whose models compare equal are
        // treated as the same item; a null or different-type other gives false.
        return (other as? ButtonBottomSheetListItem)?.uiModel == this.uiModel
    }

    override fun getLayoutRes(): Int = R.layout.button_bottom_sheet_list_item

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(containerView, adapter) {

        /**
         * Bound once per holder and reused on every bind.
         */
        private val binding = ButtonBottomSheetListItemBinding.bind(containerView)

        fun bind(uiModel: ButtonListItemUiModel) {
            with(binding) {
                button.text = uiModel.title

                // Greying only changes the tint; the tap handler below is attached either way.
                ViewCompat.setBackgroundTintList(
                    button,
                    ColorStateList.valueOf(
                        if (uiModel.isGreyedOutButton) getColor(R.color.sw_dark_blue_30)
                        else getColor(R.color.sw_dark_blue_100)
                    )
                )

                button.clickWithDebounce {
                    // Emits the whole model, not just its title, so the listener can read any of
                    // its fields.
                    uiModel.proceedObserver.onNext(uiModel)
                }
            }
        }
    }
}
