/*
 * Base RecyclerView holder for chat rows. Each subclass fills its views from one ChatMessageItem
 * in bind.
 */
package com.miroro.voice.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.voice.model.ChatMessageItem

abstract class MessageViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: ChatMessageItem)

}
