/*
 * Writes the five dependencies of a SplashActivity into its fields: the app notification manager,
 * the router, the network request rewrite handler, the splash presenter and the Play split install
 * manager. Each static method assigns exactly one field and reads no other state, so they run in
 * any order, and a field stays unset until its own method has been called.
 */
package com.miroro.sparkdriver.features.splash;

public final class SplashActivity_MembersInjector {
  public static void injectAppNotificationManager(SplashActivity instance, com.miroro.sparkdriver.features.notification.AppNotificationManager appNotificationManager) {
    instance.appNotificationManager = appNotificationManager;
  }

  public static void injectCspdRouter(SplashActivity instance, com.miroro.sparkdriver.modules.CsdpRouter cspdRouter) {
    instance.cspdRouter = cspdRouter;
  }

  public static void injectNetworkRequestRewriteHandler(SplashActivity instance, com.miroro.sparkdriver.automation.NetworkRequestRewriteHandler networkRequestRewriteHandler) {
    instance.networkRequestRewriteHandler = networkRequestRewriteHandler;
  }

  public static void injectSplashPresenter(SplashActivity instance, com.miroro.sparkdriver.features.splash.SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }

  public static void injectSplitInstallManager(SplashActivity instance, com.google.android.play.core.splitinstall.SplitInstallManager splitInstallManager) {
    instance.splitInstallManager = splitInstallManager;
  }
}
