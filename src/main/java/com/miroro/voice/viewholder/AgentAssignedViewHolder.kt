package com.miroro.voice.viewholder

import android.view.View
import android.widget.TextView
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import java.text.DateFormat
import java.util.Locale

/**
 * The notice that an agent has taken the chat over, with its time.
 */
internal class AgentAssignedViewHolder(view: View) : MessageViewHolder<ChatMessageItem>(view) {

    private val messageTextView: TextView = view.findViewById(R.id.agent_assigned_message)
    private val timeTextView: TextView = view.findViewById(R.id.agent_assigned_time)

    override fun bind(item: ChatMessageItem) {
        messageTextView.text = item.messageText
        timeTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(item.createdAt)
    }
}
