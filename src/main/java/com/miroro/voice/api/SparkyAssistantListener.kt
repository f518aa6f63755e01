/*
 * Callbacks a host implements to receive converse errors, custom link taps, carousel item taps
 * with position and view, and paused chats with their conversation.
 */
package com.miroro.voice.api

import android.view.View
import com.miroro.voice.service.ConverseError
import com.miroro.voice.utils.SparkyCustomLinks

public interface SparkyAssistantListener {
  public fun onError(error: ConverseError)

  public fun onURLClick(sparkyCustomLinks: SparkyCustomLinks?)

  public fun onCarouselItemClick(
    usItemId: String,
    data: ShoppingAssistantConversation,
    position: Int,
    view: View
  )

  public fun onChatPaused(data: ShoppingAssistantConversation)

}
