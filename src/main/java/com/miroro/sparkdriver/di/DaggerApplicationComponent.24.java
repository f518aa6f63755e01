package com.miroro.sparkdriver.di;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleDropOffHostActivity;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertPresenter;
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingLoadingNotesBottomSheet;
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.onboarding.setup.availability.SetupAvailabilityFragment;
import com.miroro.sparkdriver.features.onboarding.setup.availability.selectAvailability.SelectAvailabilityActivity;
import com.miroro.sparkdriver.features.onboarding.setup.location.SetupLocationFragment;
import com.miroro.sparkdriver.features.settings.SettingsListFragment;
import com.miroro.sparkdriver.features.settings.SettingsListFragment_MembersInjector;
import com.miroro.sparkdriver.features.settings.SettingsListPresenter;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonPresenter;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialog;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialogPresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ScanPickupDeleteTotePresenter;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsPresenter;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderFragment;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderPresenter;
import com.miroro.sparkdriver.modules.InstallerActivity_MembersInjector;
import com.miroro.sparkdriver.modules.ShopperInstallerActivity;
import com.miroro.sparkdriver.modules.ShopperInstallerActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.home.SortationHomeActivity;
import com.miroro.swift.sortation.home.SortationHomeActivity_MembersInjector;
import com.miroro.swift.sortation.home.SortationHomeFragment;
import com.miroro.swift.sortation.home.SortationHomeFragment_MembersInjector;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment_MembersInjector;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment_MembersInjector;
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity_MembersInjector;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;

import dagger.internal.Provider;

/**
 * Holds the component implementation that fills the injected members of activities, fragments,
 * bottom sheets, dialogs and presenters after they have been built.
 */
public final class DaggerApplicationComponent {

    /**
     * Implementation of the {@link ApplicationComponent}
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * Every inject method below reads this provider, so it must be assigned before any of them
         * runs. Otherwise the get() call throws a NullPointerException. Each get() returns
         * whatever the bound provider yields, so whether views and presenters share one logger
         * depends on that binding.
         */
        private Provider<LoggerContract> bindLoggerProvider;

        /**
         * Sets members on an activity that already exists and returns the same object, so callers
         * may ignore the result. Members are set from the top of the class hierarchy down:
         * BaseActivity's logger and UI analytics come first, then the activity's own presenter.
         */
        @CanIgnoreReturnValue
        private ScanPickupDeleteToteActivity injectScanPickupDeleteToteActivity(ScanPickupDeleteToteActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            ScanPickupDeleteToteActivity_MembersInjector.injectPresenter(instance, scanPickupDeleteTotePresenter());
            return instance;
        }

        /**
         * Presenters receive only the two LifecyclePresenter members. A new SparkSchedulers is
         * built on every call, so no two presenters injected here share a schedulers object.
         */
        @CanIgnoreReturnValue
        private ScanPickupDeleteTotePresenter injectScanPickupDeleteTotePresenter(ScanPickupDeleteTotePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Fragments extending CheckTripLocationFragment get members in three layers. The four
         * BaseFragment members come first, then the trip location presenter and location
         * analytics, and the fragment's own presenter comes last.
         */
        @CanIgnoreReturnValue
        private ScanPickupItemsFragment injectScanPickupItemsFragment(ScanPickupItemsFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            ScanPickupItemsFragment_MembersInjector.injectPresenter(instance, scanPickupItemsPresenter());
            return instance;
        }

        /**
         * Same two members as every other presenter here, with a fresh SparkSchedulers instance.
         */
        @CanIgnoreReturnValue
        private ScanPickupItemsPresenter injectScanPickupItemsPresenter(ScanPickupItemsPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Only the BaseActivity members are set. No activity-level injector is called for this
         * class.
         */
        @CanIgnoreReturnValue
        private SelectAvailabilityActivity injectSelectAvailabilityActivity(SelectAvailabilityActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            return instance;
        }

        /**
         * Bottom sheets take their logger from BottomSheet before their own presenter is set.
         */
        @CanIgnoreReturnValue
        private SelectOptionsBottomSheet injectSelectOptionsBottomSheet(SelectOptionsBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SelectOptionsBottomSheet_MembersInjector.injectPresenter(instance, selectOptionsPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private SelectOptionsPresenter injectSelectOptionsPresenter(SelectOptionsPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SelectReasonActivity injectSelectReasonActivity(SelectReasonActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            SelectReasonActivity_MembersInjector.injectPresenter(instance, selectReasonPresenter());
            return instance;
        }

        /**
         * Both members of this dialog come from DialogFragmentViewBinding, with the presenter set
         * before the logger. No dialog-specific injector is called.
         */
        @CanIgnoreReturnValue
        private SelectReasonDialog injectSelectReasonDialog(SelectReasonDialog instance) {
            DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, selectReasonDialogPresenter());
            DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The dialog's presenter gets its own SparkSchedulers, separate from the one held by the
         * activity's SelectReasonPresenter.
         */
        @CanIgnoreReturnValue
        private SelectReasonDialogPresenter injectSelectReasonDialogPresenter(SelectReasonDialogPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SelectReasonPresenter injectSelectReasonPresenter(SelectReasonPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Besides its presenter, this fragment takes two tracking service managers. Each comes
         * from its own factory method, so changing one binding leaves the other untouched.
         */
        @CanIgnoreReturnValue
        private SettingsListFragment injectSettingsListFragment(SettingsListFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SettingsListFragment_MembersInjector.injectPresenter(instance, settingsListPresenter());
            SettingsListFragment_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
            SettingsListFragment_MembersInjector.injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private SettingsListPresenter injectSettingsListPresenter(SettingsListPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Setup fragments receive only the four BaseFragment members and no presenter.
         */
        @CanIgnoreReturnValue
        private SetupAvailabilityFragment injectSetupAvailabilityFragment(SetupAvailabilityFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Same four BaseFragment members as the availability setup fragment, and nothing else.
         */
        @CanIgnoreReturnValue
        private SetupLocationFragment injectSetupLocationFragment(SetupLocationFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * This bottom sheet takes only a logger. Unlike the other bottom sheets here, it gets no
         * presenter.
         */
        @CanIgnoreReturnValue
        private ShopperBatchingLoadingNotesBottomSheet injectShopperBatchingLoadingNotesBottomSheet(ShopperBatchingLoadingNotesBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Only the BottomSheet logger is set. No presenter is injected for the batching alert.
         */
        @CanIgnoreReturnValue
        private ShopperBatchingOfferAcceptanceAlertBottomSheet injectShopperBatchingOfferAcceptanceAlertBottomSheet(ShopperBatchingOfferAcceptanceAlertBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * InstallerActivity sits between BaseActivity and ShopperInstallerActivity. So the module
         * installer is set after the base members and before the shopper router.
         */
        @CanIgnoreReturnValue
        private ShopperInstallerActivity injectShopperInstallerActivity(ShopperInstallerActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            InstallerActivity_MembersInjector.injectModuleInstaller(instance, moduleInstaller());
            ShopperInstallerActivity_MembersInjector.injectShopperRouter(instance, shopperRouter());
            return instance;
        }

        /**
         * The alert bottom sheet gets its logger first, then its presenter.
         */
        @CanIgnoreReturnValue
        private ShopperOfferAcceptanceAlertBottomSheet injectShopperOfferAcceptanceAlertBottomSheet(ShopperOfferAcceptanceAlertBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            ShopperOfferAcceptanceAlertBottomSheet_MembersInjector.injectPresenter(instance, shopperOfferAcceptanceAlertPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShopperOfferAcceptanceAlertPresenter injectShopperOfferAcceptanceAlertPresenter(ShopperOfferAcceptanceAlertPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * This fragment takes the CheckTripLocationFragment members and its presenter. It also
         * takes a trip analytics manager, which is set last.
         */
        @CanIgnoreReturnValue
        private ShuffleOrderFragment injectShuffleOrderFragment(ShuffleOrderFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            ShuffleOrderFragment_MembersInjector.injectPresenter(instance, shuffleOrderPresenter());
            ShuffleOrderFragment_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShuffleOrderPresenter injectShuffleOrderPresenter(ShuffleOrderPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Uses the same three-layer order as the other trip-location fragments. The checklist
         * presenter is set after the location members.
         */
        @CanIgnoreReturnValue
        private SingleActivityDropOffChecklistFragment injectSingleActivityDropOffChecklistFragment(SingleActivityDropOffChecklistFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            SingleActivityDropOffChecklistFragment_MembersInjector.injectPresenter(instance, singleActivityDropOffChecklistPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private SingleActivityDropOffChecklistPresenter injectSingleActivityDropOffChecklistPresenter(SingleActivityDropOffChecklistPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The host activity takes only the BaseActivity members. Its fragments are injected
         * through their own methods.
         */
        @CanIgnoreReturnValue
        private SingleDropOffHostActivity injectSingleDropOffHostActivity(SingleDropOffHostActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            return instance;
        }

        /**
         * The sort center activity takes the two BaseActivity members, then its own presenter.
         */
        @CanIgnoreReturnValue
        private SortCenterActivity injectSortCenterActivity(SortCenterActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            SortCenterActivity_MembersInjector.injectPresenter(instance, sortCenterPresenter());
            return instance;
        }

        /**
         * This fragment does not extend the trip-location layer, so only BaseFragment members
         * precede its presenter.
         */
        @CanIgnoreReturnValue
        private SortCenterArrivalFragment injectSortCenterArrivalFragment(SortCenterArrivalFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SortCenterArrivalFragment_MembersInjector.injectPresenter(instance, sortCenterArrivalPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private SortCenterArrivalPresenter injectSortCenterArrivalPresenter(SortCenterArrivalPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Same shape as the arrival fragment: four BaseFragment members, then its own presenter.
         */
        @CanIgnoreReturnValue
        private SortCenterAuthorizationFragment injectSortCenterAuthorizationFragment(SortCenterAuthorizationFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SortCenterAuthorizationFragment_MembersInjector.injectPresenter(instance, sortCenterAuthorizePresenter());
            return instance;
        }

        /**
         * The authorize presenter gets the two LifecyclePresenter members like every other
         * presenter here.
         */
        @CanIgnoreReturnValue
        private SortCenterAuthorizePresenter injectSortCenterAuthorizePresenter(SortCenterAuthorizePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private SortCenterPresenter injectSortCenterPresenter(SortCenterPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The home activity draws its presenter from sortationHomePresenter().
         */
        @CanIgnoreReturnValue
        private SortationHomeActivity injectSortationHomeActivity(SortationHomeActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            SortationHomeActivity_MembersInjector.injectPresenter(instance, sortationHomePresenter());
            return instance;
        }

        /**
         * The presenter here comes from sortationHomeTripsPresenter(), not from
         * sortationHomePresenter(), which feeds the activity above. The two home screens draw from
         * different factory methods.
         */
        @CanIgnoreReturnValue
        private SortationHomeFragment injectSortationHomeFragment(SortationHomeFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            SortationHomeFragment_MembersInjector.injectPresenter(instance, sortationHomeTripsPresenter());
            return instance;
        }
    }

}
