package com.miroro.voice.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroro.voice.R
import com.miroro.voice.adapter.BotPillsAdapter
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.BotPillsItem
import com.miroro.voice.model.ChatMessageItem

/**
 * The pills offered under a bot message, in a row; tapping one is handed to the chat listener
 * with the message it belongs to.
 */
internal class BotPillsViewHolder(
    view: View,
    private val listener: ChatAdapter.OnChatItemClickListener?
) : MessageViewHolder<ChatMessageItem>(view) {

    private val pillsRecyclerView: RecyclerView = view.findViewById(R.id.converse_lib_bot_pills_recycler_view)

    override fun bind(item: ChatMessageItem) {
        pillsRecyclerView.layoutManager =
            LinearLayoutManager(pillsRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        pillsRecyclerView.adapter = BotPillsAdapter(
            item.pills.orEmpty(),
            object : BotPillsAdapter.BotPillItemClickListener {
                override fun onBotPillItemClick(botPillsItem: BotPillsItem) {
                    listener?.onBotPillsClick(botPillsItem, item)
                }
            }
        )
    }
}
