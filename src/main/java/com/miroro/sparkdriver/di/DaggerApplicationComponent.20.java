package com.miroro.sparkdriver.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapPresenter;
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment;
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.myzone.HomeZonePresenter;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsPresenter;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessDialogFragment;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessDialogFragment_MembersInjector;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessPresenter;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialog;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialogPresenter;
import com.miroro.sparkdriver.features.home.HomeFragment;
import com.miroro.sparkdriver.features.home.HomeFragment_MembersInjector;
import com.miroro.sparkdriver.features.home.HomePresenter;
import com.miroro.sparkdriver.features.home.HomeTripsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryActivity;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryActivity_MembersInjector;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryPresenter;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity_MembersInjector;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListPresenter;
import com.miroro.sparkdriver.features.login.login.LoginActivity;
import com.miroro.sparkdriver.features.login.login.LoginActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.login.LoginPresenter;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountPresenter;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheet;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheetPresenter_MembersInjector;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupPresenter;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingPresenter;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffActivity;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.BaseInsertCodeManuallyActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadPresenter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.doorScan.InsertCodeActivity;

import dagger.internal.Provider;

/**
 * Holds the wiring that sets injected fields on screens and presenters. Each inject method fills
 * the fields of an instance it is handed and returns that same instance.
 */
public final class DaggerApplicationComponent {

  /**
   * Keeps the logger, feature flag and notification manager as providers, and asks each one for a
   * value on every injection. Any sharing of those objects is decided by the provider, since
   * nothing here caches the result. All three fields must be assigned before any inject method
   * runs, or the first get() call throws a NullPointerException.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    private Provider<FeatureFlagProvider> featureFlagProvider;

    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    /**
     * Returning the argument lets callers chain the call or ignore the result. The activity's
     * logger and UI analytics fields come first, then its own presenter, so the inherited fields
     * are already set when the subclass fields are.
     */
    @CanIgnoreReturnValue
    private ManageAccountActivity injectManageAccountActivity(ManageAccountActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ManageAccountActivity_MembersInjector.injectPresenter(instance, manageAccountPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ManageAccountPresenter injectManageAccountPresenter(ManageAccountPresenter instance) {
      // Every presenter gets a fresh SparkSchedulers here rather than a shared one, so two
      // presenters never hold the same scheduler object.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeSetupActivity injectHomeSetupActivity(HomeSetupActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      HomeSetupActivity_MembersInjector.injectPresenter(instance, homeSetupPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeSetupPresenter injectHomeSetupPresenter(HomeSetupPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This activity gets only the inherited logger and UI analytics. Nothing in it takes a
     * presenter.
     */
    @CanIgnoreReturnValue
    private InsertCodeActivity injectInsertCodeActivity(InsertCodeActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * This is the largest graph in the component. After the four inherited map, analytics and
     * logger fields, it gets the trip-location members from CheckTripLocationFragment and then
     * seven HomeFragment fields. Only the notification manager comes through a stored provider;
     * every other dependency comes from a factory method of this component.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // These two fields are declared on CheckTripLocationFragment, so HomeFragment and
      // HomeWithHeatMapFragment both pass through that injector. If either fragment stopped
      // extending it, these two lines would have to be removed.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      HomeFragment_MembersInjector.injectUpdateAnalyticsManager(instance, updateAnalyticsManager());
      HomeFragment_MembersInjector.injectCompanyAlertAnalyticsManager(instance, companyAlertAnalyticsManager());
      HomeFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      HomeFragment_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      // The presenter field here has type HomeTripsPresenter, not HomePresenter. HomePresenter is
      // injected separately below.
      HomeFragment_MembersInjector.injectPresenter(instance, homeTripsPresenter());
      HomeFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      HomeFragment_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeTripsPresenter injectHomeTripsPresenter(HomeTripsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This fragment shares the base and trip-location fields with HomeFragment but takes only one
     * field of its own, the heat-map presenter.
     */
    @CanIgnoreReturnValue
    private HomeWithHeatMapFragment injectHomeWithHeatMapFragment(
        HomeWithHeatMapFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      HomeWithHeatMapFragment_MembersInjector.injectPresenter(instance, homeWithHeatMapPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeWithHeatMapPresenter injectHomeWithHeatMapPresenter(
        HomeWithHeatMapPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Unlike the other home screens, this fragment gets no trip-location members. Beyond the base
     * fields it takes a presenter, a permission manager and bitmap utilities.
     */
    @CanIgnoreReturnValue
    private HomeZoneFragment injectHomeZoneFragment(HomeZoneFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      HomeZoneFragment_MembersInjector.injectPresenter(instance, homeZonePresenter());
      HomeZoneFragment_MembersInjector.injectPermissionManager(instance, permissionManager());
      HomeZoneFragment_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeZonePresenter injectHomeZonePresenter(HomeZonePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the base fragment fields and the onboarding presenter are set here.
     */
    @CanIgnoreReturnValue
    private IdVerificationOnboardingFragment injectIdVerificationOnboardingFragment(
        IdVerificationOnboardingFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      IdVerificationOnboardingFragment_MembersInjector.injectPresenter(instance, idVerificationOnboardingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IdVerificationOnboardingPresenter injectIdVerificationOnboardingPresenter(
        IdVerificationOnboardingPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The presenter and logger fields live on DialogFragmentViewBinding, so the presenter is set
     * through that injector rather than the dialog's own. The driver interactor is the only field
     * specific to this dialog.
     */
    @CanIgnoreReturnValue
    private IssueReportSuccessDialogFragment injectIssueReportSuccessDialogFragment(
        IssueReportSuccessDialogFragment instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, issueReportSuccessPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      IssueReportSuccessDialogFragment_MembersInjector.injectDriverInteractor(instance, driverInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private IssueReportSuccessPresenter injectIssueReportSuccessPresenter(
        IssueReportSuccessPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Like the other dialog fragments, this dialog takes only the two fields declared on
     * DialogFragmentViewBinding.
     */
    @CanIgnoreReturnValue
    private InAppChatDialog injectInAppChatDialog(InAppChatDialog instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, inAppChatDialogPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InAppChatDialogPresenter injectInAppChatDialogPresenter(
        InAppChatDialogPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The presenter is set through BaseInsertCodeManuallyActivity, so the load and drop-off
     * screens share one field that holds different presenter types. The load screen gets the load
     * presenter here.
     */
    @CanIgnoreReturnValue
    private InsertCodeManuallyAtLoadActivity injectInsertCodeManuallyAtLoadActivity(
        InsertCodeManuallyAtLoadActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseInsertCodeManuallyActivity_MembersInjector.injectPresenter(instance, insertCodeManuallyAtLoadPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InsertCodeManuallyAtLoadPresenter injectInsertCodeManuallyAtLoadPresenter(
        InsertCodeManuallyAtLoadPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same base field as the load screen, filled with the drop-off presenter instead.
     */
    @CanIgnoreReturnValue
    private InsertCodeManuallyAtDropOffActivity injectInsertCodeManuallyAtDropOffActivity(
        InsertCodeManuallyAtDropOffActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseInsertCodeManuallyActivity_MembersInjector.injectPresenter(instance, insertCodeManuallyAtDropOffPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private InsertCodeManuallyAtDropOffPresenter injectInsertCodeManuallyAtDropOffPresenter(
        InsertCodeManuallyAtDropOffPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InstructionsPresenter injectInstructionsPresenter(InstructionsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The instructions screen is a dialog fragment, so its presenter goes into the
     * DialogFragmentViewBinding field rather than a field of its own.
     */
    @CanIgnoreReturnValue
    private InstructionsFragment injectInstructionsFragment(InstructionsFragment instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, instructionsPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The three incentive screens below follow the same order: the inherited logger and UI
     * analytics first, then the screen's own presenter.
     */
    @CanIgnoreReturnValue
    private IncentiveHistoryActivity injectIncentiveHistoryActivity(
        IncentiveHistoryActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      IncentiveHistoryActivity_MembersInjector.injectPresenter(instance, incentiveHistoryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveHistoryPresenter injectIncentiveHistoryPresenter(
        IncentiveHistoryPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveListActivity injectIncentiveListActivity(IncentiveListActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      IncentiveListActivity_MembersInjector.injectPresenter(instance, incentiveListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveListPresenter injectIncentiveListPresenter(IncentiveListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveDetailsActivity injectIncentiveDetailsActivity(
        IncentiveDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      IncentiveDetailsActivity_MembersInjector.injectPresenter(instance, incentiveDetailsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private IncentiveDetailsPresenter injectIncentiveDetailsPresenter(
        IncentiveDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * BottomSheet contributes only a logger, so this sheet gets no UI analytics manager. Its
     * presenter is injected after the logger.
     */
    @CanIgnoreReturnValue
    private LocationLegendBottomSheet injectLocationLegendBottomSheet(
        LocationLegendBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      LocationLegendBottomSheet_MembersInjector.injectPresenter(instance, locationLegendBottomSheetPresenter());
      return instance;
    }

    /**
     * This is the only presenter that takes anything beyond schedulers and a logger. The feature
     * flag provider is set last, after the LifecyclePresenter fields.
     */
    @CanIgnoreReturnValue
    private LocationLegendBottomSheetPresenter injectLocationLegendBottomSheetPresenter(
        LocationLegendBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // Calls get() on each injection, so a new presenter sees whatever value the stored provider
      // returns at that moment.
      LocationLegendBottomSheetPresenter_MembersInjector.injectFeatureFlagProvider(instance, featureFlagProvider.get());
      return instance;
    }
  }
}
