package com.miroro.sparkdriver.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector;
import com.miroro.sparkdriver.db.ReturnsDataSource;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.features.earning.referral.ReferralFragment;
import com.miroro.sparkdriver.features.earning.referral.ReferralFragment_MembersInjector;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusFragment;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusFragment_MembersInjector;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusPresenter;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodePresenter;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity_MembersInjector;
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubPresenter;
import com.miroro.sparkdriver.features.trips.ScanInstructionPresenter;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsFragment;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsPresenter;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleBottomSheet;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.reschedule.ReschedulePresenter;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment_MembersInjector;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment_MembersInjector;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment_MembersInjector;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment_MembersInjector;
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadPresenter;

import dagger.internal.e;

/**
 * Holds the member-injection routines for the application's screens, presenters and data sources;
 * each routine fills the fields of an object that some other code has already created.
 */
public final class DaggerApplicationComponent {
  /**
   * Every inject method sets fields on the instance it receives and returns that same instance, so
   * a caller may use the result for chaining or ignore it.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Read with get() when a ReturnsDataSource is injected. It must be assigned before any inject
     * method runs, or the call throws NullPointerException.
     */
    private e<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

    /**
     * Every inject method except injectResetPasswordUsingCodeActivity calls get() on this field.
     * It therefore has to be assigned before the first screen, presenter or data source is
     * injected.
     */
    private e<LoggerContract> bindLoggerProvider;

    /**
     * Supplies the String passed to AbstractBaseDataSource_MembersInjector.injectKey. It is only
     * read in injectReturnsDataSource.
     */
    private e<String> provideKeyProvider;

    /**
     * Fragment injection runs from the most general type to the most specific one. The
     * BaseFragment members come first, then any CheckTripLocationFragment members, then the
     * fragment's own members. Keep this order when adding members, so each class's injector is
     * grouped with its own fields.
     */
    @CanIgnoreReturnValue
    private RemoveContainerFragment injectRemoveContainerFragment(
        final RemoveContainerFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      // The logger is fetched per injection through get() rather than cached in the fragment's
      // injector. Whether two fragments share one logger depends on what the field was assigned.
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RemoveContainerFragment_MembersInjector.injectPresenter(instance, removeContainerPresenter());
      // Only RemoveContainerFragment receives a trip analytics manager; its sibling sortation
      // fragments do not.
      RemoveContainerFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralStatusFragment injectReferralStatusFragment(
        final ReferralStatusFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ReferralStatusFragment_MembersInjector.injectPresenter(instance, referralStatusPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralFragment injectReferralFragment(final ReferralFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The presenter here comes from referAndEarnPresenter(), not from a method named after
      // ReferralFragment. Renaming either side means updating this call.
      ReferralFragment_MembersInjector.injectPresenter(instance, referAndEarnPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDeliverFragment injectScanDeliverFragment(final ScanDeliverFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ScanDeliverFragment_MembersInjector.injectPresenter(instance, scanDeliverPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanLoadFragment injectScanLoadFragment(final ScanLoadFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ScanLoadFragment_MembersInjector.injectPresenter(instance, scanLoadPresenter());
      // ScanLoadFragment gets its analytics manager from sortationTripAnalyticsManager() rather
      // than from tripAnalyticsManager(), which RemoveContainerFragment uses.
      ScanLoadFragment_MembersInjector.injectAnalyticsManager(instance, sortationTripAnalyticsManager());
      return instance;
    }

    /**
     * Every presenter injector sets the same two LifecyclePresenter members: schedulers, then
     * logger. Presenter-specific dependencies are not set here.
     */
    @CanIgnoreReturnValue
    private ScanLoadPresenter injectScanLoadPresenter(final ScanLoadPresenter instance) {
      // A new SparkSchedulers is built on every call, so two presenters never share a
      // SparkSchedulers instance through this path.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewStopFragment injectReviewStopFragment(final ReviewStopFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ReviewStopFragment_MembersInjector.injectPresenter(instance, reviewStopPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResetPasswordUsingCodePresenter injectResetPasswordUsingCodePresenter(
        final ResetPasswordUsingCodePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets receive only the BottomSheet logger and their own presenter. No map, map
     * analytics or UI analytics members are set on them.
     */
    @CanIgnoreReturnValue
    private ScanInstructionBottomSheet injectScanInstructionBottomSheet(
        final ScanInstructionBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ScanInstructionBottomSheet_MembersInjector.injectPresenter(instance, scanInstructionPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanInstructionPresenter injectScanInstructionPresenter(
        final ScanInstructionPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsCheckListFragment injectReturnItemsCheckListFragment(
        final ReturnItemsCheckListFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // These two members belong to CheckTripLocationFragment. Only the return and drop-off
      // fragments get them, and they are set after the BaseFragment members and before the
      // fragment's own presenter.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The screen presenter is set last, after the location presenter. Both presenters are
      // therefore present once injection returns.
      ReturnItemsCheckListFragment_MembersInjector.injectPresenter(instance, returnItemsCheckListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsFragment injectReturnItemsFragment(final ReturnItemsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ReturnItemsFragment_MembersInjector.injectPresenter(instance, returnItemsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsPresenter injectReturnItemsPresenter(final ReturnItemsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnOrderItemsFragment injectReturnOrderItemsFragment(
        final ReturnOrderItemsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ReturnOrderItemsFragment_MembersInjector.injectPresenter(instance, returnOrderItemsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RejectTaskBottomSheet injectRejectTaskBottomSheet(final RejectTaskBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RejectTaskBottomSheet_MembersInjector.injectPresenter(instance, rejectTaskPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDropOffItemsFragment injectScanDropOffItemsFragment(
        final ScanDropOffItemsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ScanDropOffItemsFragment_MembersInjector.injectPresenter(instance, scanDropOffItemsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDropOffItemsPresenter injectScanDropOffItemsPresenter(
        final ScanDropOffItemsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResourcesHubPresenter injectResourcesHubPresenter(final ResourcesHubPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RejectTaskPresenter injectRejectTaskPresenter(final RejectTaskPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities receive the BaseActivity logger and UI analytics manager before their own
     * presenter. They get no map-related members, unlike fragments.
     */
    @CanIgnoreReturnValue
    private ReturnLabelScanActivity injectReturnLabelScanActivity(
        final ReturnLabelScanActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ReturnLabelScanActivity_MembersInjector.injectPresenter(instance, returnLabelScanPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnItemsCheckListPresenter injectReturnItemsCheckListPresenter(
        final ReturnItemsCheckListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralStatusPresenter injectReferralStatusPresenter(
        final ReferralStatusPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RemoveContainerPresenter injectRemoveContainerPresenter(
        final RemoveContainerPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RescheduleBottomSheet injectRescheduleBottomSheet(
        final RescheduleBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RescheduleBottomSheet_MembersInjector.injectPresenter(instance, reschedulePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReschedulePresenter injectReschedulePresenter(final ReschedulePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResourcesHubActivity injectResourcesHubActivity(final ResourcesHubActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ResourcesHubActivity_MembersInjector.injectPresenter(instance, resourcesHubPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnOrderItemsPresenter injectReturnOrderItemsPresenter(
        final ReturnOrderItemsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReviewStopPresenter injectReviewStopPresenter(final ReviewStopPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ScanDeliverPresenter injectScanDeliverPresenter(final ScanDeliverPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Both fields are set through ResetPasswordUsingCodeActivity's own injector, including the UI
     * analytics manager. No BaseActivity_MembersInjector call is made here, so this is the one
     * inject method that never reads bindLoggerProvider.
     */
    @CanIgnoreReturnValue
    private ResetPasswordUsingCodeActivity injectResetPasswordUsingCodeActivity(
        final ResetPasswordUsingCodeActivity instance) {
      ResetPasswordUsingCodeActivity_MembersInjector.injectPresenter(instance, resetPasswordUsingCodePresenter());
      ResetPasswordUsingCodeActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * A ReturnsDataSource receives all four AbstractBaseDataSource members: analytics manager,
     * logger, key and database helper. Each is read from its own source at the time of the call,
     * and all are set before the instance is returned.
     */
    @CanIgnoreReturnValue
    private ReturnsDataSource injectReturnsDataSource(final ReturnsDataSource instance) {
      AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // Both the key and the database helper are taken from fields of this component. If either
      // field is null, this call or the next one throws before the data source is returned.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReturnLabelScanPresenter injectReturnLabelScanPresenter(
        final ReturnLabelScanPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }
  }
}
