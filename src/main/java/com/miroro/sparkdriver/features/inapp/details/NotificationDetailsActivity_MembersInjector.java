/*
 * Gives NotificationDetailsActivity its presenter by assigning the field directly.
 */
package com.miroro.sparkdriver.features.inapp.details;

public final class NotificationDetailsActivity_MembersInjector {
  public static void injectPresenter(NotificationDetailsActivity instance, NotificationDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
