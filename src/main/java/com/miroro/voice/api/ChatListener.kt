package com.miroro.voice.api

import com.miroro.voice.service.ConverseError
import com.miroro.voice.view.chat.ClickOptions

/**
 * Listener interface for chat event callbacks.
 */
public interface ChatListener {

    /**
     * Called when an error occurs.
     *
     * @param error The error that occurred.
     */
    public fun onError(error: ConverseError)

    /**
     * Called when a menu item is clicked.
     *
     * @param item The ClickOptions representing the menu item that was clicked.
     */
    public fun onMenuItemClick(item: ClickOptions)
}
