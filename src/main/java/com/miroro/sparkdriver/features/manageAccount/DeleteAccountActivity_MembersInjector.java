/*
 * Fills the injectable fields of an existing DeleteAccountActivity through Dagger's
 * MembersInjector contract. The four providers are captured once, at construction. Each
 * injectMembers call then asks every provider for a value and writes it into the activity. The
 * logger and UI analytics manager go through the base-activity injector, and the presenter and
 * chaining tracking manager go through the static helpers below.
 */
package com.miroro.sparkdriver.features.manageAccount;

import com.miroro.sparkdriver.analytics.UIAnalyticsManager;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingServiceManager;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<LoggerContract> loggerProvider;

  private final Provider<UIAnalyticsManager> uiAnalyticsManagerProvider;

  private final Provider<DeleteAccountPresenter> presenterProvider;

  private final Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider;

  public DeleteAccountActivity_MembersInjector(
      Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<DeleteAccountPresenter> presenterProvider, Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.uiAnalyticsManagerProvider = uiAnalyticsManagerProvider;
    this.presenterProvider = presenterProvider;
    this.chainingTrackingServiceManagerProvider = chainingTrackingServiceManagerProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<LoggerContract> loggerProvider, Provider<UIAnalyticsManager> uiAnalyticsManagerProvider, Provider<DeleteAccountPresenter> presenterProvider, Provider<ChainingTrackingServiceManager> chainingTrackingServiceManagerProvider) {
    return new DeleteAccountActivity_MembersInjector(loggerProvider, uiAnalyticsManagerProvider, presenterProvider, chainingTrackingServiceManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // Fields inherited from the base activity are set before the ones declared on
    // DeleteAccountActivity, so the subclass fields are assigned last; if an earlier provider
    // throws, the later fields stay unset.
    BaseActivity_MembersInjector.injectLogger(instance, loggerProvider.get());
    BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uiAnalyticsManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectChainingTrackingServiceManager(instance, chainingTrackingServiceManagerProvider.get());
  }

  /**
   * Writes the field directly, so chainingTrackingServiceManager must be visible from this
   * package; it can also be called on its own to set just this one dependency.
   */
  public static void injectChainingTrackingServiceManager(
      DeleteAccountActivity instance, ChainingTrackingServiceManager chainingTrackingServiceManager) {
    instance.chainingTrackingServiceManager = chainingTrackingServiceManager;
  }

  /**
   * Plain field assignment, callable alone to set only the presenter on an activity.
   */
  public static void injectPresenter(DeleteAccountActivity instance, DeleteAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
