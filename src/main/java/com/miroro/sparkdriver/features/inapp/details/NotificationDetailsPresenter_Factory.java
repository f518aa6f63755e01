/*
 * Builds NotificationDetailsPresenter from its interactor alone; with the constructor private,
 * newInstance is the only entry.
 */
package com.miroro.sparkdriver.features.inapp.details;

public final class NotificationDetailsPresenter_Factory {
  private NotificationDetailsPresenter_Factory() {
  }

  public static NotificationDetailsPresenter newInstance(com.miroro.sparkdriver.features.inapp.details.NotificationDetailsInteractor interactor) {
    return new NotificationDetailsPresenter(interactor);
  }
}
