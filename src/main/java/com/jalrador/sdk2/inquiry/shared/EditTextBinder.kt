package com.jalrador.sdk2.inquiry.shared

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.util.WeakHashMap

/** Shows a screen's error message in a snackbar, for as long as the rendering holds it. */
internal object EditTextBinder {
    private val shown = WeakHashMap<View, Pair<String, Snackbar>>()

    /**
     * Shows [error] over [view], above [anchor], in at most [maxLines] lines for [durationMs]; when it
     * times out or is swiped away, [onErrorDismissed] runs. A rendering with no error hides it; the
     * same error rendered again keeps the snackbar that shows it.
     */
    @JvmStatic
    fun bind(view: View, error: String?, onErrorDismissed: () -> Unit, anchor: View?, maxLines: Int, durationMs: Int) {
        val current = shown[view]
        if (error == null) {
            shown.remove(view)
            current?.second?.dismiss()
            return
        }
        if (current?.first == error && current.second.isShownOrQueued) return
        val snackbar = Snackbar.make(view, error, durationMs).setTextMaxLines(maxLines)
        anchor?.let { snackbar.setAnchorView(it) }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                if (shown[view]?.second === transientBottomBar) shown.remove(view)
                if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_SWIPE) onErrorDismissed()
            }
        })
        shown[view] = error to snackbar
        snackbar.show()
    }
}
