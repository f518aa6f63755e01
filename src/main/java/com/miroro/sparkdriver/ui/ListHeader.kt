/*
 * A header item for FlexibleAdapter lists: getLayoutRes() names the layout to inflate, the view is
 * wrapped in ViewHolder, and bindViewHolder puts the string resource into the view's listHeader
 * TextView. Equality rests on the string and layout ids, so two headers built from the same pair
 * count as the same item.
 */
package com.miroro.sparkdriver.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Section header of the flexible lists: shows one string in the listHeader text of the given layout.
 */
class ListHeader(
    @StringRes val stringResId: Int,
    @LayoutRes val layout: Int
) : AbstractHeaderItem<ListHeader.ViewHolder>() {

    override fun getLayoutRes(): Int = layout

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.title.setText(stringResId)
    }

    override fun equals(other: Any?): Boolean =
        other is ListHeader && other.stringResId == stringResId && other.layout == layout

    /**
     * Matches equals, so equal ids give equal hashes: string 2 and layout 5 give 31*2+5 = 67.
     */
    override fun hashCode(): Int = 31 * stringResId + layout

    override fun isEnabled(): Boolean = false

    override fun isSelectable(): Boolean = false

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, true) {
        /**
         * Each layout passed in needs a TextView with id listHeader; without one, the lookup
         * returns null and this non-null property fails when the holder is built.
         */
        val title: TextView = view.findViewById(R.id.listHeader)
    }
}
