/*
 * Supplies ContactCustomerPresenter: get() pulls a TripAnalyticsManager and a ChatAnalytics from
 * the stored providers and passes both to newInstance, which runs the constructor and can also be
 * used without providers.
 */
package com.miroro.swift.sortation.trips;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ContactCustomerPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContactCustomerPresenter_Factory implements Factory<ContactCustomerPresenter> {
  // Raw providers: their values' types are checked only when get() casts them.
  private final Provider tripAnalyticsManagerProvider;
  private final Provider chatAnalyticsProvider;

  public ContactCustomerPresenter_Factory(Provider tripAnalyticsManagerProvider, Provider chatAnalyticsProvider) {
    this.tripAnalyticsManagerProvider = tripAnalyticsManagerProvider;
    this.chatAnalyticsProvider = chatAnalyticsProvider;
  }

  @Override
  public ContactCustomerPresenter get() {
    // The trip analytics provider is called before the chat analytics one, and every call yields a
    // new presenter. A provider of another type fails here with ClassCastException.
    return newInstance((com.miroro.sparkdriver.analytics.TripAnalyticsManager) tripAnalyticsManagerProvider.get(), (com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics) chatAnalyticsProvider.get());
  }

  // Keeps both providers unused until get().
  public static ContactCustomerPresenter_Factory create(Provider tripAnalyticsManagerProvider, Provider chatAnalyticsProvider) {
    return new ContactCustomerPresenter_Factory(tripAnalyticsManagerProvider, chatAnalyticsProvider);
  }

  // Takes already-built analytics objects, skipping the providers entirely.
  public static ContactCustomerPresenter newInstance(com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager, com.miroro.sparkdriver.common.chat.analytics.ChatAnalytics chatAnalytics) {
    return new ContactCustomerPresenter(tripAnalyticsManager, chatAnalytics);
  }
}
