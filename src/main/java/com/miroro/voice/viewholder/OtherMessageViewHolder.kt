/*
 * Renders a text message received from someone other than the local user. For agent and bot chats
 * it shows a sender badge and renders the text as parsed HTML. For other chat types the text is
 * shown as is. The content description combines a localized sender prefix with the final displayed
 * text. Linkify then runs over that text, and the parsed HTML's own URL links are copied back on
 * top.
 */
package com.miroro.voice.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.miroro.voice.R
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.view.applyGradientColor
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.visible
import java.text.DateFormat
import java.util.Locale

class OtherMessageViewHolder(val view: View, val chatType: ChatType) :
    MessageViewHolder<ChatMessageItem>(view) {
    private val messageTextView: TextView = view.findViewById(R.id.other_message)
    private val timeTextView: TextView = view.findViewById(R.id.status)
    private val receiverViewLayout: LinearLayout = view.findViewById(R.id.receiverLogoLayout)
    private val receiverView: TextView = receiverViewLayout.findViewById(R.id.receiverLogo)


    override fun bind(item: ChatMessageItem) {
        // This raw text is what customer chats show. Agent and bot chats replace it below with
        // parsed HTML.
        this.messageTextView.text = item.messageText
        var senderPrefix = view.context.getString(R.string.converse_lib_view_holder_prefix_customer)
        if (listOf(ChatType.AGENT, ChatType.BOT).contains(this.chatType)) {
            receiverViewLayout.visible()
            // Null, empty or whitespace-only initials show the loading icon and the bot prefix
            // instead of a badge.
            if (item.agentInitials.isNullOrBlank()) {
                // Clears initials left from a previous bind of this recycled holder.
                receiverView.text = ""
                receiverView.background = ResourcesCompat.getDrawable(
                    view.context.resources, R.drawable.converse_lib_loading_icon, null
                )
                senderPrefix = view.context.getString(R.string.converse_lib_view_holder_prefix_bot)
            } else {
                receiverView.text = item.agentInitials
                receiverView.applyGradientColor(view.context)
                receiverView.background = ResourcesCompat.getDrawable(
                    view.context.resources, R.drawable.converse_lib_drawable_round_bg, null
                )
                senderPrefix =
                    view.context.getString(R.string.converse_lib_view_holder_prefix_agent)
            }
            // Legacy-mode HTML parsing can leave trailing newlines after block tags, and trim
            // removes them. For example, "<p>Hi</p>" shows as "Hi" without a blank line under it.
            this.messageTextView.text =
                HtmlCompat.fromHtml(item.messageText, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        }
        // Reads the displayed text, so for agent and bot chats the description has no HTML tags.
        this.messageTextView.contentDescription = "$senderPrefix ${this.messageTextView.text}"
        this.timeTextView.text = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            .format(item.createdAt)
        // Runs last so links are found in the final text, after HTML parsing. Linkify drops the
        // URL spans already on the text, so the parsed HTML's links are put back.
        val parsed = SpannableString(messageTextView.text)
        Linkify.addLinks(messageTextView, Linkify.ALL)
        (messageTextView.text as? Spannable)?.let {
            // Copies only URLSpans, from offset 0, into the Linkify result. Both texts are the
            // same length because Linkify adds spans without changing characters.
            TextUtils.copySpansFrom(parsed, 0, parsed.length, URLSpan::class.java, it, 0)
        }
    }
}
