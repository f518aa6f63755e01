/*
 * Overrides hooks of ResendCapableMessageViewHolder for subclasses such as LDImageOutViewHolder
 * and LDMessageOutViewHolder. The failed-message container and the sending progress indicator are
 * looked up by fixed ids in the view that is passed in. The failed container then gets its
 * not-delivered icon and underlined retry and delete labels.
 */
package com.miroro.voice.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.view.ConverseLibDelayedProgressIndicator

/**
 * Base ViewHolder for all messages with Resend as a capability
 */
internal abstract class GlassResendCapableMessageViewHolder<T>(
    view: View,
    listener: ChatAdapter.OnChatItemClickListener,
    isResendEnabled: Boolean
) : ResendCapableMessageViewHolder<ChatMessageItem>(view, listener, isResendEnabled) {

    override fun getFailedMessageLayout(view: View): LinearLayout {
        return view.findViewById(R.id.converse_lib_failed_message_layout)
    }

    override fun getSendMessageProgressBarLayout(view: View): ConverseLibDelayedProgressIndicator {
        return view.findViewById(R.id.message_sending_progress)
    }

    override fun updateFailedMessageUI(failedMessageLayout: LinearLayout) {
        val retry = failedMessageLayout.findViewById<TextView>(R.id.retry)
        val delete = failedMessageLayout.findViewById<TextView>(R.id.delete)
        val notDeliveredView = failedMessageLayout.findViewById<TextView>(R.id.not_delivered)
        // A relative drawable puts the icon at the start edge, which is left in left-to-right
        // layouts and right in right-to-left ones. The other three sides are cleared.
        notDeliveredView.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(failedMessageLayout.context, R.drawable.converse_lib_not_delivered), null, null, null)
        // OR-ing keeps the existing paint flags and only adds underlining, so calling this again
        // leaves the flags unchanged.
        retry.paintFlags = retry.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        delete.paintFlags = delete.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
