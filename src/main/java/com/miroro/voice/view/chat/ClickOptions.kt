package com.miroro.voice.view.chat

/**
 * The menu choices of the chat screen that the host app handles.
 */
sealed class ClickOptions {
    object OtherButton : ClickOptions()
}
