/*
 * Shows the send state of an outgoing message: a progress indicator while sending, and a
 * retry/delete row after a failure. Subclasses supply the layout views through abstract hooks and
 * style the failed row. Status handling runs on bind only when resend is enabled. Otherwise these
 * views are left untouched. Retry and delete clicks go to the adapter's listener with the message
 * being shown.
 */
package com.miroro.voice.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.view.ConverseLibDelayedProgressIndicator
import com.miroro.voice.view.gone
import com.miroro.voice.view.visible

internal abstract class ResendCapableMessageViewHolder<T>(
    private val view: View, private val listener: ChatAdapter.OnChatItemClickListener,
    private val isResendEnabled: Boolean
) : MessageViewHolder<ChatMessageItem>(view) {

    /**
     * Lazy, so the abstract lookup runs on first use during bind instead of inside the constructor
     * before the subclass is set up.
     */
    private val progressBar: ConverseLibDelayedProgressIndicator by lazy {
        getSendMessageProgressBarLayout(view)
    }
    private val failedMessageLayout: LinearLayout by lazy { getFailedMessageLayout(view) }

    abstract fun getFailedMessageLayout(view: View): LinearLayout
    abstract fun getSendMessageProgressBarLayout(view: View): ConverseLibDelayedProgressIndicator
    abstract fun updateFailedMessageUI(failedMessageLayout: LinearLayout)

    /**
     * Click listeners are reattached on every failed bind so retry and delete act on the current
     * item, not one bound earlier to this recycled holder.
     */
    private fun prepareFailedMessageUI(item: ChatMessageItem) {
        failedMessageLayout.findViewById<TextView>(R.id.retry)
            .setOnClickListener { onRetryClicked(this, item, it) }
        failedMessageLayout.findViewById<TextView>(R.id.delete)
            .setOnClickListener { onDeleteClicked(this, item, it) }
        updateFailedMessageUI(failedMessageLayout)
    }

    // Status codes: 1 = sending, 2 = sent, 3 = failed
    private fun updateUIByMessageStatus(item: ChatMessageItem) {
        // A status outside 1 to 3 changes neither view, so the previous bind's progress and
        // failed-row state remain.
        when (item.messageStatus) {
            1 -> {
                progressBar.showProgress()
                failedMessageLayout.gone()
            }

            2 -> {
                progressBar.hideProgress()
                failedMessageLayout.gone()
            }

            3 -> {
                progressBar.hideProgress()
                failedMessageLayout.visible()
                // Runs only for failures, so views are looked up and listeners attached only when
                // the retry/delete row can be seen.
                prepareFailedMessageUI(item)
            }
        }
    }

    override fun bind(item: ChatMessageItem) {
        if (isResendEnabled) {
            updateUIByMessageStatus(item)
        }
    }

    companion object {
        private fun onRetryClicked(
            holder: ResendCapableMessageViewHolder<*>,
            item: ChatMessageItem,
            view: View
        ) {
            // Reaches the holder's private listener through the companion, which shares the
            // class's private access.
            holder.listener.onRetryFailedMessage(item)
        }

        private fun onDeleteClicked(
            holder: ResendCapableMessageViewHolder<*>,
            item: ChatMessageItem,
            view: View
        ) {
            holder.listener.onDeleteFailedMessage(item)
        }
    }
}
