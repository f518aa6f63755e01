/*
 * Shows a fixed loading placeholder row in a bottom sheet list; the layout alone draws it, so
 * binding does nothing and the holder keeps no views.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.OfferLoadingListItemUiModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Takes a uiModel only for equality and hashing; nothing reads it for display.
 */
class OfferLoadingBottomSheetListItem(
    val uiModel: OfferLoadingListItemUiModel,
) : AbstractFlexibleItem<OfferLoadingBottomSheetListItem.ViewHolder>() {


    override fun getLayoutRes(): Int = R.layout.offer_loading_bottom_sheet_list_item

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?,
    ) {
        // no-op because there is nothing to bind
    }

    /**
     * Adds nothing beyond the base detach handling.
     */
    override fun onViewDetached(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
    ) {
        super.onViewDetached(adapter, holder, position)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>?>,
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Placeholders compare by uiModel, so a new item with an equal model matches the one already
     * shown.
     */
    override fun equals(other: Any?): Boolean =
        (other as? OfferLoadingBottomSheetListItem)?.uiModel == this.uiModel

    override fun hashCode(): Int = uiModel.hashCode()

    /**
     * Bare holder: the static layout needs no view references.
     */
    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(containerView, adapter)
}
