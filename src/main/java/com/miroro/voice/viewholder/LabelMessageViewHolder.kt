package com.miroro.voice.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.view.chat.ChatType

/**
 * View holder for labels
 */
internal class LabelMessageViewHolder(val view: View, val chatType: ChatType) : MessageViewHolder<ChatMessageItem>(
        view
) {

    private val messageTextView: TextView = view.findViewById(R.id.label_message)

    override fun bind(item: ChatMessageItem) {
        // Plain text by default; only agent and bot chats parse HTML.
        messageTextView.text = item.messageText
        if(chatType == ChatType.AGENT || chatType == ChatType.BOT) {
            messageTextView.text =
                HtmlCompat.fromHtml(item.messageText, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        }
        // Links are added to whichever text was set last. Linkify drops the URL spans already on
        // the text, so the parsed HTML's links are put back.
        val parsed = SpannableString(messageTextView.text)
        Linkify.addLinks(messageTextView, Linkify.ALL)
        (messageTextView.text as? Spannable)?.let {
            TextUtils.copySpansFrom(parsed, 0, parsed.length, URLSpan::class.java, it, 0)
        }
    }
}
