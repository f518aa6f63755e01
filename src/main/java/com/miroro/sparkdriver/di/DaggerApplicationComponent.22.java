package com.miroro.sparkdriver.di;

import androidx.work.WorkManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryFragment;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryFragment_MembersInjector;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnActivity;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnPresenter;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryPresenter;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimeBottomSheet;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimeBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimerPresenter;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity_MembersInjector;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaPresenter;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordPresenter;
import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService;
import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService_MembersInjector;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberPresenter;
import com.miroro.sparkdriver.features.trips.OrderLineHostPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.PackageDropOffBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupPresenter;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedPresenter;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotPresenter;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.IProofOfDeliveryTakePictureView;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupItemChecklistPresenter;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupOrderDetailsChecklistFragment;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupOrderDetailsChecklistFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.PackageBagIssueListPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListBottomSheet;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListBottomSheet_MembersInjector;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListPresenter;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.profile.ProfileActivity;
import com.miroro.swift.sortation.profile.ProfileActivity_MembersInjector;
import com.miroro.swift.sortation.profile.ProfilePresenter;

import dagger.internal.Provider;

/**
 * Holds the Dagger component implementation. All member-injection work for these screens is in the
 * nested class.
 */
public final class DaggerApplicationComponent {
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Every injection calls get() on this provider rather than caching it per screen. Whether
     * screens share one logger therefore depends on how the binding is scoped, not on this class.
     */
    private Provider<LoggerContract> bindLoggerProvider;

    /**
     * Of the methods in this class, only the push notification service injection reads this
     * provider.
     */
    private Provider<WorkManager> provideWorkManagerProvider;

    /**
     * Marked CanIgnoreReturnValue because the argument is changed in place and returned as is, so
     * callers may drop the result. Presenters get only schedulers and a logger through this path.
     */
    @CanIgnoreReturnValue
    private OrderLineHostPresenter injectOrderLineHostPresenter(
        OrderLineHostPresenter instance) {
      // A new SparkSchedulers is built on every presenter injection, so no two presenters share a
      // schedulers object through this class.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The shared bottom-sheet injector sets the logger first. The wait-time sheet then gets its
     * own presenter and the trip analytics manager.
     */
    @CanIgnoreReturnValue
    private OrderNotReadyWaitTimeBottomSheet injectOrderNotReadyWaitTimeBottomSheet(
        OrderNotReadyWaitTimeBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      OrderNotReadyWaitTimeBottomSheet_MembersInjector.injectPresenter(instance, orderNotReadyWaitTimerPresenter());
      OrderNotReadyWaitTimeBottomSheet_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrderNotReadyWaitTimerPresenter injectOrderNotReadyWaitTimerPresenter(
        OrderNotReadyWaitTimerPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The reassigned-order sheet receives only the logger and its presenter, with no analytics
     * manager.
     */
    @CanIgnoreReturnValue
    private OrderReassignedBottomSheet injectOrderReassignedBottomSheet(
        OrderReassignedBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      OrderReassignedBottomSheet_MembersInjector.injectPresenter(instance, orderReassignedPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrderReassignedPresenter injectOrderReassignedPresenter(
        OrderReassignedPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Fragment members go from the most general injector to the most specific: base fragment (map,
     * analytics, logger), then trip-location checks, then this screen's own presenter, analytics
     * and broadcast manager. Keep base members first when adding fields, matching how the shared
     * injectors are layered.
     */
    @CanIgnoreReturnValue
    private OrdersToPickupFragment injectOrdersToPickupFragment(
        OrdersToPickupFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      OrdersToPickupFragment_MembersInjector.injectPresenter(instance, ordersToPickupPresenter());
      OrdersToPickupFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      OrdersToPickupFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private OrdersToPickupPresenter injectOrdersToPickupPresenter(
        OrdersToPickupPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Activities follow the same layering: base logger and UI analytics first, then the screen
     * presenter.
     */
    @CanIgnoreReturnValue
    private PackageBagIssueListActivity injectPackageBagIssueListActivity(
        PackageBagIssueListActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      PackageBagIssueListActivity_MembersInjector.injectPresenter(instance, packageBagIssueListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PackageBagIssueListPresenter injectPackageBagIssueListPresenter(
        PackageBagIssueListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The drop-off sheet is filled through the SelectOptionsBottomSheet injector. Its presenter
     * comes from selectOptionsPresenter() and must fit that injector's parameter type.
     */
    @CanIgnoreReturnValue
    private PackageDropOffBottomSheet injectPackageDropOffBottomSheet(
        PackageDropOffBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      SelectOptionsBottomSheet_MembersInjector.injectPresenter(instance, selectOptionsPresenter());
      return instance;
    }

    /**
     * Same shape as the other bottom sheets: shared logger first, then the parking number
     * presenter.
     */
    @CanIgnoreReturnValue
    private ParkingNumberBottomSheet injectParkingNumberBottomSheet(
        ParkingNumberBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      ParkingNumberBottomSheet_MembersInjector.injectPresenter(instance, parkingNumberPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ParkingNumberPresenter injectParkingNumberPresenter(
        ParkingNumberPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PersonaActivity injectPersonaActivity(PersonaActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      PersonaActivity_MembersInjector.injectPresenter(instance, personaPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PersonaPresenter injectPersonaPresenter(PersonaPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PickupItemChecklistPresenter injectPickupItemChecklistPresenter(
        PickupItemChecklistPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Uses the same three-layer fragment order as the pickup list. The checklist presenter is the
     * last member set.
     */
    @CanIgnoreReturnValue
    private PickupOrderDetailsChecklistFragment injectPickupOrderDetailsChecklistFragment(
        PickupOrderDetailsChecklistFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      PickupOrderDetailsChecklistFragment_MembersInjector.injectPresenter(instance, pickupItemChecklistPresenter());
      return instance;
    }

    /**
     * Both members go through the DialogFragmentViewBinding injector. Unlike the other views here,
     * the presenter is set before the logger. No injector specific to PickupSpotFragment is
     * applied.
     */
    @CanIgnoreReturnValue
    private PickupSpotFragment injectPickupSpotFragment(PickupSpotFragment instance) {
      DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, pickupSpotPresenter());
      DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PickupSpotPresenter injectPickupSpotPresenter(PickupSpotPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides the base members and its presenter, the profile screen also receives a logout
     * analytics manager.
     */
    @CanIgnoreReturnValue
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ProfileActivity_MembersInjector.injectPresenter(instance, profilePresenter());
      ProfileActivity_MembersInjector.injectLogoutAnalyticsManager(instance, logoutAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Proof-of-delivery fragment: base fragment members, then trip-location members, then its
     * presenter, in that order.
     */
    @CanIgnoreReturnValue
    private ProofOfDeliveryFragment injectProofOfDeliveryFragment(
        ProofOfDeliveryFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ProofOfDeliveryFragment_MembersInjector.injectPresenter(instance, proofOfDeliveryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProofOfDeliveryPresenter injectProofOfDeliveryPresenter(
        ProofOfDeliveryPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This activity uses the activity-side trip-location injector, not the fragment one. Its
     * presenter comes from the provider method typed for IProofOfDeliveryTakePictureView.
     */
    @CanIgnoreReturnValue
    private ProofOfDeliveryTakePictureActivity injectProofOfDeliveryTakePictureActivity(
        ProofOfDeliveryTakePictureActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      ProofOfDeliveryTakePictureActivity_MembersInjector.injectPresenter(instance, proofOfDeliveryTakePicturePresenterOfIProofOfDeliveryTakePictureView());
      return instance;
    }

    /**
     * Declared on the parameterized type so that the presenter passed to the activity has the type
     * argument the activity injector expects.
     */
    @CanIgnoreReturnValue
    private ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView> injectProofOfDeliveryTakePicturePresenter(
        ProofOfDeliveryTakePicturePresenter<IProofOfDeliveryTakePictureView> instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The service receives no logger here. It gets analytics, an interactor, WorkManager from the
     * component's provider on each injection, and its own fresh SparkSchedulers.
     */
    @CanIgnoreReturnValue
    private PushNotificationReceiverService injectPushNotificationReceiverService(
        PushNotificationReceiverService instance) {
      PushNotificationReceiverService_MembersInjector.injectNotificationAnalyticsManager(instance, notificationAnalyticsManager());
      PushNotificationReceiverService_MembersInjector.injectInteractor(instance, getPushNotificationInteractor());
      PushNotificationReceiverService_MembersInjector.injectWorkManager(instance, provideWorkManagerProvider.get());
      PushNotificationReceiverService_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      return instance;
    }

    /**
     * The radio list sheet follows the bottom-sheet pattern: shared logger first, then its
     * presenter.
     */
    @CanIgnoreReturnValue
    private RadioListBottomSheet injectRadioListBottomSheet(RadioListBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      RadioListBottomSheet_MembersInjector.injectPresenter(instance, radioListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RadioListPresenter injectRadioListPresenter(RadioListPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecoveryPasswordActivity injectRecoveryPasswordActivity(
        RecoveryPasswordActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      RecoveryPasswordActivity_MembersInjector.injectPresenter(instance, recoveryPasswordPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecoveryPasswordPresenter injectRecoveryPasswordPresenter(
        RecoveryPasswordPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only base activity members are set for this screen. This method injects no presenter into
     * it, even though a ReferAndEarnPresenter injector follows.
     */
    @CanIgnoreReturnValue
    private ReferAndEarnActivity injectReferAndEarnActivity(ReferAndEarnActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    /**
     * Gives a ReferAndEarnPresenter schedulers and a logger, the same as every other presenter
     * here.
     */
    @CanIgnoreReturnValue
    private ReferAndEarnPresenter injectReferAndEarnPresenter(ReferAndEarnPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Referral code entry activity: base members, then its presenter.
     */
    @CanIgnoreReturnValue
    private ReferralCodeEntryActivity injectReferralCodeEntryActivity(
        ReferralCodeEntryActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      ReferralCodeEntryActivity_MembersInjector.injectPresenter(instance, referralCodeEntryPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralCodeEntryPresenter injectReferralCodeEntryPresenter(
        ReferralCodeEntryPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }
  }
}
