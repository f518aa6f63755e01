/*
 * Builds an InAppChatDialogPresenter from a chat interactor and a chat resource wrapper; the
 * private constructor leaves the static newInstance as the class's only entry.
 */
package com.miroro.sparkdriver.features.chat.notification.dialog;

public final class InAppChatDialogPresenter_Factory {
  private InAppChatDialogPresenter_Factory() {
  }

  public static InAppChatDialogPresenter newInstance(com.miroro.sparkdriver.features.chat.ChatInteractor chatInteractor, com.miroro.sparkdriver.features.chat.wrapper.ChatResourceWrapper resourceWrapper) {
    return new InAppChatDialogPresenter(chatInteractor, resourceWrapper);
  }
}
