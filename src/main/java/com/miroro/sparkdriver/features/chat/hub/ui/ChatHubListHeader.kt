/*
 * Shows one title string as a row in a FlexibleAdapter list: the adapter inflates the layout,
 * wraps it in the nested ViewHolder and binds title into its text view. As a data class, two
 * headers with equal titles are equal.
 */
package com.miroro.sparkdriver.features.chat.hub.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ChatHubListHeaderBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The title over the chat hub's list.
 */
data class ChatHubListHeader(val title: String) : AbstractFlexibleItem<ChatHubListHeader.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.chat_hub_list_header

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, full or partial, rewrites the whole title.
        holder.binding.listHeader.text = title
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
        FlexibleViewHolder(view, adapter) {
        /**
         * The binding is made once per holder, so later binds reuse it.
         */
        val binding: ChatHubListHeaderBinding = ChatHubListHeaderBinding.bind(view)
    }
}
