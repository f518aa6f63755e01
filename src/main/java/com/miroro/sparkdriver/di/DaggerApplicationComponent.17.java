package com.miroro.sparkdriver.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsPresenter;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewActivity;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewActivity_MembersInjector;
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheet;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheetPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompleteActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompleteActivity_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompletePresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheet;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheetPresenter;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountPresenter;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordPresenter;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutBottomSheet;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutPresenter;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeepLinkWebViewPresenter;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeeplinkWebViewActivity;
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeeplinkWebViewActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.CredentialsSignatureActivity;
import com.miroro.sparkdriver.features.training.CredentialsSignatureActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.CredentialsSignaturePresenter;
import com.miroro.sparkdriver.features.training.CredentialsTermsActivity;
import com.miroro.sparkdriver.features.training.CredentialsTermsActivity_MembersInjector;
import com.miroro.sparkdriver.features.training.CredentialsTermsPresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodeInfoFragment;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodePresenter;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationPresenter;
import com.miroro.sparkdriver.modules.CspdInstallerActivity;
import com.miroro.sparkdriver.modules.CspdInstallerActivity_MembersInjector;
import com.miroro.sparkdriver.modules.InstallerActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet;
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet_MembersInjector;
import com.miroro.swift.sortation.trips.ContactCustomerPresenter;

import dagger.internal.Provider;

/**
 * Holds the ApplicationComponent implementation. Each inject method below sets the fields of an
 * object the platform has already built, since activities, fragments, bottom sheets and presenters
 * here are not created through constructor injection.
 */
public final class DaggerApplicationComponent {

  /**
   * Every inject method writes into the instance it is given and returns that same instance.
   * Callers may use the result or ignore it.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Every inject method calls get() on this provider. It must be assigned before the first
     * injection, or that call throws a NullPointerException.
     */
    private Provider<LoggerContract> bindLoggerProvider;

    /**
     * Members are set from the top of the class hierarchy down: BaseActivity, then
     * CheckTripLocationActivity, then ConfirmLocationActivity. Keep that order when adding a
     * level, so a subclass field is never written before the base-class fields it builds on.
     */
    @CanIgnoreReturnValue
    private ConfirmLocationActivity injectConfirmLocationActivity(
        ConfirmLocationActivity instance) {
      // The logger is fetched from the provider once per injection. Whether it is the same object
      // across screens depends on how the provider is bound, not on this method.
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      // The trip-location presenter and the location analytics manager belong to the
      // CheckTripLocationActivity level. Every activity of that type needs both.
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The screen's own presenter is injected last. It is the most specific member.
      ConfirmLocationActivity_MembersInjector.injectPresenter(instance, confirmLocationPresenter());
      return instance;
    }

    /**
     * Presenters get their schedulers and logger through method injection after construction.
     * Until this runs, both fields are unset.
     */
    @CanIgnoreReturnValue
    private ConfirmLocationPresenter injectConfirmLocationPresenter(
        ConfirmLocationPresenter instance) {
      // A new SparkSchedulers is built for every presenter injected. No scheduler object is shared
      // between presenters through this component.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      // Schedulers are set before the logger, matching the order used in every presenter inject
      // method here.
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Bottom sheets only get a logger at the BottomSheet level. There is no analytics manager at
     * that level, unlike BaseActivity.
     */
    @CanIgnoreReturnValue
    private ContactCustomerBottomSheet injectContactCustomerBottomSheet(
        ContactCustomerBottomSheet instance) {
      // The shared logger goes in at the BottomSheet level before the sheet's own presenter.
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ContactCustomerBottomSheet_MembersInjector.injectPresenter(instance, contactCustomerPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContactCustomerPresenter injectContactCustomerPresenter(
        ContactCustomerPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same two BaseActivity members as every other BaseActivity subclass, followed by the screen's
     * presenter.
     */
    @CanIgnoreReturnValue
    private ContextAwareHelpWebViewActivity injectContextAwareHelpWebViewActivity(
        ContextAwareHelpWebViewActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ContextAwareHelpWebViewActivity_MembersInjector.injectPresenter(instance, contextAwareHelpWebViewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContextAwareHelpWebViewPresenter injectContextAwareHelpWebViewPresenter(
        ContextAwareHelpWebViewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This activity's members are set only through its own injector. No BaseActivity-level
     * injection is done here, so only the presenter and the analytics manager are assigned.
     */
    @CanIgnoreReturnValue
    private CreatePasswordActivity injectCreatePasswordActivity(CreatePasswordActivity instance) {
      CreatePasswordActivity_MembersInjector.injectPresenter(instance, createPasswordPresenter());
      CreatePasswordActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreatePasswordPresenter injectCreatePasswordPresenter(CreatePasswordPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsSignatureActivity injectCredentialsSignatureActivity(
        CredentialsSignatureActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CredentialsSignatureActivity_MembersInjector.injectPresenter(instance, credentialsSignaturePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsSignaturePresenter injectCredentialsSignaturePresenter(
        CredentialsSignaturePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsTermsActivity injectCredentialsTermsActivity(
        CredentialsTermsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CredentialsTermsActivity_MembersInjector.injectPresenter(instance, credentialsTermsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private CredentialsTermsPresenter injectCredentialsTermsPresenter(
        CredentialsTermsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The hierarchy here has three levels: BaseActivity, InstallerActivity, then
     * CspdInstallerActivity. Each level's members are written in that order.
     */
    @CanIgnoreReturnValue
    private CspdInstallerActivity injectCspdInstallerActivity(CspdInstallerActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      // The module installer is a member of the InstallerActivity level. Any other
      // InstallerActivity subclass would need the same call.
      InstallerActivity_MembersInjector.injectModuleInstaller(instance, moduleInstaller());
      // The router comes from csdpRouter(). The spelling differs from the injector method's name,
      // but both refer to this one member.
      CspdInstallerActivity_MembersInjector.injectCspdRouter(instance, csdpRouter());
      return instance;
    }

    /**
     * This fragment has no injector of its own. Both of its members are declared on the
     * DialogFragmentViewBinding level.
     */
    @CanIgnoreReturnValue
    private CustomerPasscodeInfoFragment injectCustomerPasscodeInfoFragment(
        CustomerPasscodeInfoFragment instance) {
      // Here the presenter is injected before the logger, the reverse of the BaseActivity and
      // BottomSheet methods. The two calls write separate fields, so their order does not change
      // the result.
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, customerPasscodePresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CustomerPasscodePresenter injectCustomerPasscodePresenter(
        CustomerPasscodePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DailyEarningsActivity injectDailyEarningsActivity(DailyEarningsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DailyEarningsActivity_MembersInjector.injectPresenter(instance, dailyEarningsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DailyEarningsPresenter injectDailyEarningsPresenter(DailyEarningsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeclineLogoutBottomSheet injectDeclineLogoutBottomSheet(
        DeclineLogoutBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DeclineLogoutBottomSheet_MembersInjector.injectPresenter(instance, declineLogoutPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeclineLogoutPresenter injectDeclineLogoutPresenter(DeclineLogoutPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeepLinkWebViewPresenter injectDeepLinkWebViewPresenter(
        DeepLinkWebViewPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeeplinkWebViewActivity injectDeeplinkWebViewActivity(DeeplinkWebViewActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DeeplinkWebViewActivity_MembersInjector.injectPresenter(instance, deepLinkWebViewPresenter());
      return instance;
    }

    /**
     * Besides the usual BaseActivity members and presenter, this activity also takes a chaining
     * tracking service manager.
     */
    @CanIgnoreReturnValue
    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DeleteAccountActivity_MembersInjector.injectPresenter(instance, deleteAccountPresenter());
      // Set after the presenter. This is the only member in this file that comes from
      // chainingTrackingServiceManager().
      DeleteAccountActivity_MembersInjector.injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountBottomSheet injectDeleteAccountBottomSheet(
        DeleteAccountBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DeleteAccountBottomSheet_MembersInjector.injectPresenter(instance, deleteAccountBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountBottomSheetPresenter injectDeleteAccountBottomSheetPresenter(
        DeleteAccountBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountCompleteActivity injectDeleteAccountCompleteActivity(
        DeleteAccountCompleteActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      DeleteAccountCompleteActivity_MembersInjector.injectPresenter(instance, deleteAccountCompletePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountCompletePresenter injectDeleteAccountCompletePresenter(
        DeleteAccountCompletePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountConfirmationBottomSheet injectDeleteAccountConfirmationBottomSheet(
        DeleteAccountConfirmationBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      DeleteAccountConfirmationBottomSheet_MembersInjector.injectPresenter(instance, deleteAccountConfirmationBottomSheetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountConfirmationBottomSheetPresenter injectDeleteAccountConfirmationBottomSheetPresenter(
        DeleteAccountConfirmationBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeleteAccountPresenter injectDeleteAccountPresenter(DeleteAccountPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Fragments follow a three-level chain: BaseFragment, CheckTripLocationFragment, then the
     * concrete fragment. Members are set in that order.
     */
    @CanIgnoreReturnValue
    private DeliveryChecklistFragment injectDeliveryChecklistFragment(
        DeliveryChecklistFragment instance) {
      // BaseFragment supplies four members: map manager, map analytics, UI analytics and logger.
      // Every BaseFragment subclass injected here receives all four.
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The same trip-location presenter and location analytics members as
      // CheckTripLocationActivity, set at the fragment level instead.
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // The fragment's own presenter and trip analytics manager are set last, once all inherited
      // members are in place.
      DeliveryChecklistFragment_MembersInjector.injectPresenter(instance, deliveryChecklistPresenter());
      DeliveryChecklistFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private DeliveryChecklistPresenter injectDeliveryChecklistPresenter(
        DeliveryChecklistPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Same member chain as DeliveryChecklistFragment. Only the concrete presenter type differs.
     */
    @CanIgnoreReturnValue
    private DeliveryDetailsFragment injectDeliveryDetailsFragment(DeliveryDetailsFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      DeliveryDetailsFragment_MembersInjector.injectPresenter(instance, deliveryDetailsPresenter());
      DeliveryDetailsFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

  }
}
