package com.miroro.gif2.model;

/**
 * Broadcasts the picking mini app sends to the client app, by intent action.
 */
public enum GIFPickingNotificationKeys {
  AUTH_TOKEN_EXPIRED("com.miroro.gif2.AUTH_TOKEN_EXPIRED");

  private final String action;

  GIFPickingNotificationKeys(String action) {
    this.action = action;
  }

  public String getAction() {
    return action;
  }
}
