/*
 * Supplies the resend base class with its progress indicator and failed-message row, looked up by
 * fixed view ids in the item layout. It also sets the retry and delete labels to the bundled
 * regular font. Every subclass's layout must contain these ids, or the lazy lookups fail when a
 * status is first applied.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.view.ConverseLibDelayedProgressIndicator

internal abstract class SparkResendCapableViewHolder<T>(
    view: View, listener: ChatAdapter.OnChatItemClickListener, isResendEnabled: Boolean
) : ResendCapableMessageViewHolder<ChatMessageItem>(view, listener, isResendEnabled) {

    override fun getFailedMessageLayout(view: View): LinearLayout {
        return view.findViewById(R.id.converse_lib_failed_message_layout)
    }

    override fun getSendMessageProgressBarLayout(view: View): ConverseLibDelayedProgressIndicator {
        return view.findViewById(R.id.message_sending_progress)
    }

    override fun updateFailedMessageUI(failedMessageLayout: LinearLayout) {
        // getFont can return null, for example if the font resource cannot be loaded. The labels
        // then keep their existing typeface.
        val rubikRegularFont = ResourcesCompat.getFont(failedMessageLayout.context, R.font.rubik_regular)
        if (rubikRegularFont != null) {
            // The !! fails fast if the layout lacks the retry or delete label, instead of silently
            // skipping the font.
            failedMessageLayout.findViewById<TextView>(R.id.retry)!!.typeface = rubikRegularFont
            failedMessageLayout.findViewById<TextView>(R.id.delete)!!.typeface = rubikRegularFont
        }
    }
}
