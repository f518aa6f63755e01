package com.miroro.sparkdriver.modules;


/**
 * Sets ShopperInstallerActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShopperInstallerActivity_MembersInjector {
  private ShopperInstallerActivity_MembersInjector() {
  }

  public static void injectShopperRouter(ShopperInstallerActivity instance, ShopperRouter shopperRouter) {
    instance.shopperRouter = shopperRouter;
  }

}
