/*
 * Sets the interactor field of a ShopperNotificationUpdaterImpl, either from the held provider in
 * injectMembers, which asks it once per injection, or from a given value through the static
 * injectInteractor. Both write the field directly, so it must stay non-private within this
 * package.
 */
package com.miroro.sparkdriver.shopper;

import com.miroro.sparkdriver.shopper.notification.ShoppingPushNotificationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopperNotificationUpdaterImpl_MembersInjector
    implements MembersInjector<ShopperNotificationUpdaterImpl> {
  private final Provider<ShoppingPushNotificationInteractor> interactorProvider;

  public ShopperNotificationUpdaterImpl_MembersInjector(
      Provider<ShoppingPushNotificationInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<ShopperNotificationUpdaterImpl> create(
      Provider<ShoppingPushNotificationInteractor> interactorProvider) {
    return new ShopperNotificationUpdaterImpl_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(ShopperNotificationUpdaterImpl instance) {
    instance.interactor = interactorProvider.get();
  }

  public static void injectInteractor(
      ShopperNotificationUpdaterImpl instance, ShoppingPushNotificationInteractor interactor) {
    instance.interactor = interactor;
  }
}
