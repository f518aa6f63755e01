/*
 * Offers only a static newInstance that builds DriverSupportChatPresenter from a support-chat
 * interactor and a chat interactor. The private constructor keeps this class from being created.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat;

public final class DriverSupportChatPresenter_Factory {
  private DriverSupportChatPresenter_Factory() {
  }

  public static DriverSupportChatPresenter newInstance(com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatInteractor interactor, com.miroro.sparkdriver.features.chat.ChatInteractor chatInteractor) {
    return new DriverSupportChatPresenter(interactor, chatInteractor);
  }
}
