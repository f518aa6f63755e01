/*
 * Builds a NotificationParserUtils on each get() call from a Gson instance and a notification
 * analytics manager, both taken from its two providers. create() wraps the providers, and
 * newInstance() skips them when both values are already at hand.
 */
package com.miroro.sparkdriver.util;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes NotificationParserUtils from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationParserUtils_Factory implements Factory<NotificationParserUtils> {
  // Untyped providers: the cast in get() decides their type, so one that yields anything else
  // throws ClassCastException at that call.
  private final Provider gsonProvider;
  private final Provider notificationAnalyticsManagerProvider;

  public NotificationParserUtils_Factory(Provider gsonProvider, Provider notificationAnalyticsManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationAnalyticsManagerProvider = notificationAnalyticsManagerProvider;
  }

  @Override
  public NotificationParserUtils get() {
    // Both providers are asked on every call, so only those providers decide whether the Gson and
    // the manager are shared between instances.
    return newInstance((com.google.gson.Gson) gsonProvider.get(), (com.miroro.sparkdriver.analytics.NotificationAnalyticsManager) notificationAnalyticsManagerProvider.get());
  }

  public static NotificationParserUtils_Factory create(Provider gsonProvider, Provider notificationAnalyticsManagerProvider) {
    return new NotificationParserUtils_Factory(gsonProvider, notificationAnalyticsManagerProvider);
  }

  public static NotificationParserUtils newInstance(com.google.gson.Gson gson, com.miroro.sparkdriver.analytics.NotificationAnalyticsManager notificationAnalyticsManager) {
    return new NotificationParserUtils(gson, notificationAnalyticsManager);
  }
}
