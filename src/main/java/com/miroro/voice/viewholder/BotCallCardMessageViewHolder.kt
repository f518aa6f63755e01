/*
 * Binds a bot message card: the message text, its creation time in the device locale's short time
 * format, and a call button whose click hands the bound item to the listener's callAgent.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem
import java.text.DateFormat
import java.util.Locale

internal class BotCallCardMessageViewHolder(view: View, private val listener: ChatAdapter.OnChatItemClickListener) : MessageViewHolder<ChatMessageItem>(
        view
) {
    private val messageTextView: TextView = view.findViewById(R.id.other_message)
    private val timeTextView  = view.findViewById<TextView>(R.id.message_time)
    private val callButton: AppCompatButton = view.findViewById(R.id.call_button)

    override fun bind(item: ChatMessageItem) {
        messageTextView.text = item.messageText
        timeTextView.text =  DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(
            item.createdAt)
        // The label is empty when additionalData or its buttonText is null.
        callButton.text = item.additionalData?.buttonText ?: ""
        // Set on each bind so a recycled holder calls back with the current item.
        callButton.setOnClickListener { listener.callAgent(item) }
    }
}
