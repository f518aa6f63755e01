package com.miroro.voice.view.chat;

import com.miroro.voice.service.ChatHeader;
import com.miroro.voice.service.ReceiverDetails;
import com.miroro.voice.service.SenderDetails;

import java.util.Map;

/**
 * What the host app tells the chat about one conversation: who talks to whom, its type, title and
 * the metadata sent with each request.
 */
public interface ChatConfiguration {
    Map<String, String> getMetaData();

    ChatType getTypeOfChat();

    PresentationStyle getWindowPresentationStyle();

    ReceiverDetails getReceiver();

    SenderDetails getSender();

    String getWindowtitle();

    boolean isEligibleForChat();

    String getIdentifier();

    ChatHeader getChatHeader();
}
