/*
 * Binds the end-of-session row. The message text is parsed as HTML and trimmed, and the
 * start-new-session view reports the bound item to the listener's onCreateNewSessionClick.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem

internal class EndMessageViewHolder(val view: View, var listener: ChatAdapter.OnChatItemClickListener) :
        MessageViewHolder<ChatMessageItem>(view) {

    private val messageTextView: TextView = view.findViewById(R.id.end_label_message)
    private val startSessionView: TextView = view.findViewById(R.id.btn_start_new_session)

    override fun bind(item: ChatMessageItem) {

        messageTextView.text = HtmlCompat.fromHtml(item.messageText, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

        // Replaced on every bind, so the click always refers to the item currently shown.
        startSessionView.setOnClickListener {
            listener.onCreateNewSessionClick(item)
        }
    }
}
