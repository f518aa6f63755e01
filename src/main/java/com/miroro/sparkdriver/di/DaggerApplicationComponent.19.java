package com.miroro.sparkdriver.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment_MembersInjector;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetPresenter;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.common.ui.DialogFragmentViewBinding_MembersInjector;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheetPresenter;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment_MembersInjector;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursPresenter;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity_MembersInjector;
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyPresenter;
import com.miroro.sparkdriver.features.help.HelpDialogFragment;
import com.miroro.sparkdriver.features.help.HelpDialogFragment_MembersInjector;
import com.miroro.sparkdriver.features.home.HomeActivity;
import com.miroro.sparkdriver.features.home.HomeActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity_MembersInjector;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodePresenter;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity_MembersInjector;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServicePresenter;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryFragment;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryPresenter;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripPresenter;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackPresenter;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningPresenter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet;
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet_MembersInjector;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper;
import com.miroro.sparkdriver.util.EncryptedDatabaseWrapper_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.help.HelpFragment;
import com.miroro.swift.sortation.trips.help.HelpFragment_MembersInjector;
import com.miroro.swift.sortation.trips.help.HelpPresenter;

import dagger.internal.Provider;

/**
 * Generated Dagger application component, including the member-injection methods for
 * activities, fragments, bottom sheets and presenters.
 */
public final class DaggerApplicationComponent {

    /**
     * Holds the bindings for the application graph and fills the injectable fields of objects it
     * does not construct itself. These include activities, fragments, bottom sheets and presenters
     * created outside this class. Each inject method sets fields on the instance it is given and
     * returns that same instance.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * Each injection calls get() on these providers again. Whether callers share one object
         * therefore depends on how the provider was built, not on the inject methods.
         */
        private Provider<AppNotificationManager> appNotificationManagerProvider;
        private Provider<LoggerContract> bindLoggerProvider;
        /**
         * Supplies the String passed to EncryptedDatabaseWrapper as its key. No other member in
         * this class reads it.
         */
        private Provider<String> provideKeyProvider;
        private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

        /**
         * Sets the shared BaseActivity fields before the activity's own fields. The object already
         * exists when this runs, so its constructor sees none of these values. The returned
         * reference is the argument itself, which is why callers may ignore it.
         */
        @CanIgnoreReturnValue
        private EnableLocationServiceActivity injectEnableLocationServiceActivity(EnableLocationServiceActivity activity) {
            // The logger and analytics manager are set first. A later setter that logs or reports
            // therefore finds them in place.
            BaseActivity_MembersInjector.injectLogger(activity, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(activity, uIAnalyticsManager());
            EnableLocationServiceActivity_MembersInjector.injectPresenter(activity, enableLocationServicePresenter());
            EnableLocationServiceActivity_MembersInjector.injectTrackingServiceManager(activity, trackingServiceManager());
            EnableLocationServiceActivity_MembersInjector.injectChainingTrackingServiceManager(activity, chainingTrackingServiceManager());
            EnableLocationServiceActivity_MembersInjector.injectPermissionManager(activity, permissionManager());
            return activity;
        }

        /**
         * Fills only the LifecyclePresenter fields. No presenter-specific members are injected for
         * this type.
         */
        @CanIgnoreReturnValue
        private EnableLocationServicePresenter injectEnableLocationServicePresenter(EnableLocationServicePresenter instance) {
            // A new SparkSchedulers is built for every presenter. Schedulers are never shared
            // between presenters through this component.
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Fills three levels of fields in order: DialogFragmentViewBinding, then
         * EnableLocationBottomSheet, then this sheet's own analytics manager.
         */
        @CanIgnoreReturnValue
        private EnableTripLocationBottomSheet injectEnableTripLocationBottomSheet(EnableTripLocationBottomSheet instance) {
            // The presenter comes from enableLocationBottomSheetPresenter(), not a trip-specific
            // one. This trip sheet uses the same presenter type as the plain location sheet.
            DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, enableLocationBottomSheetPresenter());
            DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            EnableLocationBottomSheet_MembersInjector.injectAppLocationManager(instance, appLocationManager());
            EnableLocationBottomSheet_MembersInjector.injectPermissionManager(instance, permissionManager());
            EnableTripLocationBottomSheet_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            return instance;
        }

        /**
         * Sets the database helper and the key by field injection. The wrapper must not open or
         * read the database before both fields hold values.
         */
        @CanIgnoreReturnValue
        private EncryptedDatabaseWrapper injectEncryptedDatabaseWrapper(EncryptedDatabaseWrapper instance) {
            // The helper is set before the key. Both are taken from their providers on each call.
            EncryptedDatabaseWrapper_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
            EncryptedDatabaseWrapper_MembersInjector.injectKey(instance, provideKeyProvider.get());
            return instance;
        }

        /**
         * Fills BaseFragment fields, then CheckTripLocationFragment fields, then EndTripFragment
         * fields. This fragment receives both the trip-location presenter and its own
         * EndTripPresenter.
         */
        @CanIgnoreReturnValue
        private EndTripFragment injectEndTripFragment(EndTripFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // Fragments with trip-location checks get checkTripLocationPresenter() and
            // locationAnalyticsManager() here. FeedbackFragment and HomeBottomSheetFragment repeat
            // the same two steps.
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            EndTripFragment_MembersInjector.injectPresenter(instance, endTripPresenter());
            EndTripFragment_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
            return instance;
        }

        /**
         * Same two LifecyclePresenter fields as every other presenter in this class. Only the
         * target type differs.
         */
        @CanIgnoreReturnValue
        private EndTripPresenter injectEndTripPresenter(EndTripPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private EngagedHoursFragment injectEngagedHoursFragment(EngagedHoursFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            EngagedHoursFragment_MembersInjector.injectPresenter(instance, engagedHoursPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private EngagedHoursPresenter injectEngagedHoursPresenter(EngagedHoursPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Unlike the other activities, this one does not go through BaseActivity_MembersInjector.
         * It receives its logger and analytics manager from its own injector.
         */
        @CanIgnoreReturnValue
        private EnterCodeActivity injectEnterCodeActivity(EnterCodeActivity instance) {
            // The presenter is set before the logger, the reverse of the BaseActivity-based
            // activities.
            EnterCodeActivity_MembersInjector.injectPresenter(instance, enterCodePresenter());
            EnterCodeActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            EnterCodeActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private EnterCodePresenter injectEnterCodePresenter(EnterCodePresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            FeedbackFragment_MembersInjector.injectPresenter(instance, feedbackPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Bottom sheets of this kind get their logger from BottomSheet_MembersInjector rather than
         * DialogFragmentViewBinding_MembersInjector. The presenter is then set by the sheet's own
         * injector.
         */
        @CanIgnoreReturnValue
        private FraudWarningBottomSheet injectFraudWarningBottomSheet(FraudWarningBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            FraudWarningBottomSheet_MembersInjector.injectPresenter(instance, fraudWarningPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private FraudWarningPresenter injectFraudWarningPresenter(FraudWarningPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private FreelancerDeliveryDetailsSummaryFragment injectFreelancerDeliveryDetailsSummaryFragment(FreelancerDeliveryDetailsSummaryFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            FreelancerDeliveryDetailsSummaryFragment_MembersInjector.injectPresenter(instance, freelancerDeliveryDetailsSummaryPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private FreelancerDeliveryDetailsSummaryPresenter injectFreelancerDeliveryDetailsSummaryPresenter(FreelancerDeliveryDetailsSummaryPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The presenter is set last, after the logger, analytics manager and bitmap utilities.
         */
        @CanIgnoreReturnValue
        private GeofenceAlertBottomSheet injectGeofenceAlertBottomSheet(GeofenceAlertBottomSheet instance) {
            BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            GeofenceAlertBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            GeofenceAlertBottomSheet_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
            GeofenceAlertBottomSheet_MembersInjector.injectPresenter(instance, geofenceAlertBottomSheetPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private GeofenceAlertBottomSheetPresenter injectGeofenceAlertBottomSheetPresenter(GeofenceAlertBottomSheetPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * Besides the shared BaseActivity fields, the activity gets a presenter and the object
         * returned by buildWrapperImpl().
         */
        @CanIgnoreReturnValue
        private HealthCareSubsidyActivity injectHealthCareSubsidyActivity(HealthCareSubsidyActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            HealthCareSubsidyActivity_MembersInjector.injectPresenter(instance, healthCareSubsidyPresenter());
            HealthCareSubsidyActivity_MembersInjector.injectBuildWrapper(instance, buildWrapperImpl());
            return instance;
        }

        @CanIgnoreReturnValue
        private HealthCareSubsidyPresenter injectHealthCareSubsidyPresenter(HealthCareSubsidyPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The presenter is set through DialogFragmentViewBinding, so its field belongs to that
         * level, not to HelpDialogFragment.
         */
        @CanIgnoreReturnValue
        private HelpDialogFragment injectHelpDialogFragment(HelpDialogFragment instance) {
            // helpPresenter2() yields com.miroro.sparkdriver.features.help.HelpPresenter. The
            // imported HelpPresenter from the sortation package is a different class, used only by
            // HelpFragment.
            DialogFragmentViewBinding_MembersInjector.injectPresenter(instance, helpPresenter2());
            DialogFragmentViewBinding_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            HelpDialogFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            HelpDialogFragment_MembersInjector.injectSparkLinkManager(instance, sparkLinkManager());
            return instance;
        }

        /**
         * This fragment lives in the sortation package. It takes the imported HelpPresenter and a
         * sortation trip analytics manager.
         */
        @CanIgnoreReturnValue
        private HelpFragment injectHelpFragment(HelpFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            // helpPresenter() yields com.miroro.swift.sortation.trips.help.HelpPresenter, the
            // imported type. Swapping it with helpPresenter2() would not compile.
            HelpFragment_MembersInjector.injectPresenter(instance, helpPresenter());
            HelpFragment_MembersInjector.injectAnalyticsManager(instance, sortationTripAnalyticsManager());
            return instance;
        }

        @CanIgnoreReturnValue
        private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The suffix 2 separates this method from injectHelpPresenter, which takes the same simple
         * class name from another package.
         */
        @CanIgnoreReturnValue
        private com.miroro.sparkdriver.features.help.HelpPresenter injectHelpPresenter2(com.miroro.sparkdriver.features.help.HelpPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }

        /**
         * The activity with the most dependencies in this class. The notification manager is the
         * only one taken straight from a provider field. The others come from factory methods of
         * this component.
         */
        @CanIgnoreReturnValue
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            HomeActivity_MembersInjector.injectLocationReceiver(instance, locationReceiver());
            HomeActivity_MembersInjector.injectPermissionManager(instance, permissionManager());
            HomeActivity_MembersInjector.injectPresenter(instance, homePresenter());
            // appNotificationManagerProvider is read only here among the methods in this class.
            HomeActivity_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
            HomeActivity_MembersInjector.injectNotificationAnalyticsManager(instance, notificationAnalyticsManager());
            HomeActivity_MembersInjector.injectTrackingServiceManager(instance, trackingServiceManager());
            HomeActivity_MembersInjector.injectSparkLinkManager(instance, sparkLinkManager());
            HomeActivity_MembersInjector.injectAppLocationManager(instance, appLocationManager());
            HomeActivity_MembersInjector.injectChainingTrackingServiceManager(instance, chainingTrackingServiceManager());
            return instance;
        }

        /**
         * Fills BaseFragment fields, then CheckTripLocationFragment fields, then the five fields
         * of HomeBottomSheetFragment.
         */
        @CanIgnoreReturnValue
        private HomeBottomSheetFragment injectHomeBottomSheetFragment(HomeBottomSheetFragment instance) {
            BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
            BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
            BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
            BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
            CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
            // The fragment's own fields are set only after both base levels. The base-level logger
            // and analytics managers are therefore already present when these are assigned.
            HomeBottomSheetFragment_MembersInjector.injectPresenter(instance, homeBottomSheetPresenter());
            HomeBottomSheetFragment_MembersInjector.injectAppModuleRouter(instance, appModuleRouter());
            HomeBottomSheetFragment_MembersInjector.injectAppLocationManager(instance, appLocationManager());
            HomeBottomSheetFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
            HomeBottomSheetFragment_MembersInjector.injectSparkLinkManager(instance, sparkLinkManager());
            return instance;
        }

        /**
         * Same LifecyclePresenter pattern: each call gets a new SparkSchedulers and the logger
         * currently supplied by bindLoggerProvider.
         */
        @CanIgnoreReturnValue
        private HomeBottomSheetPresenter injectHomeBottomSheetPresenter(HomeBottomSheetPresenter instance) {
            LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
            LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
            return instance;
        }
    }
}
