/*
 * Writes the support chat presenter into DriverSupportChatOptionsActivity's presenter field
 * through a single static setter.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat;

public final class DriverSupportChatOptionsActivity_MembersInjector {
  public static void injectPresenter(DriverSupportChatOptionsActivity instance, com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
