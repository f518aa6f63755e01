package com.miroro.sparkdriver.di;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailableActivity;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailableActivity_MembersInjector;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailablePresenter;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedActivity;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedActivity_MembersInjector;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedPresenter;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.ui.BottomSheet_MembersInjector;
import com.miroro.sparkdriver.db.AbstractBaseDataSource_MembersInjector;
import com.miroro.sparkdriver.db.SpadeDatabaseHelper;
import com.miroro.sparkdriver.db.TripDataSource;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompletePresenter;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsActivity;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsActivity_MembersInjector;
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsPresenter;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetPresenter;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationReviewCancelBottomSheet;
import com.miroro.sparkdriver.features.notification.AppNotificationManager;
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet;
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.IUnattendedTakePictureView;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePicturePresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.BaseTripDetailsActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderPresenter;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView;
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment_MembersInjector;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnPresenter;
import com.miroro.sparkdriver.ui.BaseActivity_MembersInjector;
import com.miroro.sparkdriver.ui.BaseFragment_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationActivity_MembersInjector;
import com.miroro.sparkdriver.ui.CheckTripLocationFragment_MembersInjector;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment_MembersInjector;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressPresenter;
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity;
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity_MembersInjector;
import com.miroro.swift.sortation.trips.tripReport.TripReportPresenter;

import dagger.internal.Provider;

public final class DaggerApplicationComponent {

  /**
   * Each inject method fills the fields of an instance that already exists and returns that same
   * instance. Members of a base type are set before those of the subtype. A method's steps follow
   * the type's hierarchy: BaseActivity or BaseFragment first, then the location check, then the
   * concrete class.
   */
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * The provider fields are read with get() only inside the inject methods. They must be
     * assigned before any inject method runs, or the get() call throws NullPointerException.
     */
    private Provider<LoggerContract> bindLoggerProvider;

    private Provider<String> provideKeyProvider;

    private Provider<AppNotificationManager> appNotificationManagerProvider;

    private Provider<SpadeDatabaseHelper> provideSpadeDatabaseHelperProvider;

    /**
     * The return value may be dropped because the argument itself is changed in place. The return
     * only allows the call to be chained.
     */
    @CanIgnoreReturnValue
    private TripCompletePresenter injectTripCompletePresenter(TripCompletePresenter instance) {
      // Every call builds a new SparkSchedulers, so no two presenters injected here share a
      // schedulers instance. A presenter injected twice also gets a fresh one each time.
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * A data source needs all four members set before use. The key is taken from
     * provideKeyProvider and the database helper from provideSpadeDatabaseHelperProvider at the
     * moment of injection.
     */
    @CanIgnoreReturnValue
    private TripDataSource injectTripDataSource(TripDataSource instance) {
      AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManager());
      AbstractBaseDataSource_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      // The key string is passed on exactly as the provider gives it. Nothing here checks it.
      AbstractBaseDataSource_MembersInjector.injectKey(instance, provideKeyProvider.get());
      AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, provideSpadeDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The chaining TripDetailsActivity is the only activity here that also gets a Google map
     * manager and a local broadcast manager, after its presenter.
     */
    @CanIgnoreReturnValue
    private TripDetailsActivity injectTripDetailsActivity(TripDetailsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripDetailsActivity_MembersInjector.injectPresenter(instance, tripDetailsPresenter());
      TripDetailsActivity_MembersInjector.injectGoogleMapManager(instance, googleMapManager());
      TripDetailsActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManager());
      return instance;
    }

    /**
     * Like every presenter here, this one gets only the two LifecyclePresenter members: new
     * schedulers and the logger.
     */
    @CanIgnoreReturnValue
    private TripDetailsHeaderPresenter injectTripDetailsHeaderPresenter(
        TripDetailsHeaderPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The header view gets its presenter, bitmap utilities, logger and Google map manager, in that
     * order. It has no base-class members to set first.
     */
    @CanIgnoreReturnValue
    private TripDetailsHeaderView injectTripDetailsHeaderView(TripDetailsHeaderView instance) {
      TripDetailsHeaderView_MembersInjector.injectPresenter(instance, tripDetailsHeaderPresenter());
      TripDetailsHeaderView_MembersInjector.injectBitmapUtils(instance, bitmapUtils());
      TripDetailsHeaderView_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripDetailsHeaderView_MembersInjector.injectGoogleMapManager(instance, googleMapManager());
      return instance;
    }

    /**
     * This handles the associate-package TripDetailsAvailableActivity. The presenter comes from
     * tripDetailsAvailablePresenter().
     */
    @CanIgnoreReturnValue
    private TripDetailsAvailableActivity injectTripDetailsAvailableActivity(
        TripDetailsAvailableActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripDetailsAvailableActivity_MembersInjector.injectPresenter(instance, tripDetailsAvailablePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripDetailsAvailablePresenter injectTripDetailsAvailablePresenter(
        TripDetailsAvailablePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This handles the associate-package TripDetailsCompletedActivity. The presenter comes from
     * tripDetailsCompletedPresenter().
     */
    @CanIgnoreReturnValue
    private TripDetailsCompletedActivity injectTripDetailsCompletedActivity(
        TripDetailsCompletedActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripDetailsCompletedActivity_MembersInjector.injectPresenter(instance, tripDetailsCompletedPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripDetailsCompletedPresenter injectTripDetailsCompletedPresenter(
        TripDetailsCompletedPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The suffix 2 separates this method from injectTripDetailsAvailableActivity, which takes the
     * class of the same simple name from the associate package. The two are distinct types, so the
     * fully qualified names here must stay, or the wrong overload and presenter would be bound.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity injectTripDetailsAvailableActivity2(
        com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // This presenter comes from tripDetailsAvailablePresenter2(), not
      // tripDetailsAvailablePresenter(). Each activity must keep the presenter from its own
      // package.
      com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity_MembersInjector.injectPresenter(instance, tripDetailsAvailablePresenter2());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter injectTripDetailsAvailablePresenter2(
        com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailablePresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The suffix 2 separates this method from the one for the associate-package
     * TripDetailsCompletedActivity. The presenter set below comes from
     * tripDetailsCompletedPresenter2() to match this package.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity injectTripDetailsCompletedActivity2(
        com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity_MembersInjector.injectPresenter(instance, tripDetailsCompletedPresenter2());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter injectTripDetailsCompletedPresenter2(
        com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The home activity is the only activity here that also gets the BaseTripDetailsActivity
     * members, the notification manager and the trip analytics manager. They are set after the
     * location-check members and before the presenter.
     */
    @CanIgnoreReturnValue
    private TripDetailsHomeActivity injectTripDetailsHomeActivity(
        TripDetailsHomeActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      // This reads appNotificationManagerProvider at injection time, so that provider must be set
      // up before this activity is injected.
      BaseTripDetailsActivity_MembersInjector.injectAppNotificationManager(instance, appNotificationManagerProvider.get());
      BaseTripDetailsActivity_MembersInjector.injectTripAnalyticsManager(instance, tripAnalyticsManager());
      // The home activity takes tripDetailsPresenter2(), while the chaining TripDetailsActivity
      // takes tripDetailsPresenter(). Swapping them would bind a presenter from the other package.
      TripDetailsHomeActivity_MembersInjector.injectPresenter(instance, tripDetailsPresenter2());
      return instance;
    }

    /**
     * This is the home-package TripDetailsPresenter. It is distinct from the chaining-package
     * TripDetailsPresenter handled by injectTripDetailsPresenter, though both receive the same two
     * lifecycle members.
     */
    @CanIgnoreReturnValue
    private com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter injectTripDetailsPresenter2(
        com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripDetailsPresenter injectTripDetailsPresenter(TripDetailsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment members and the presenter are set. No trip-location members are set,
     * unlike TripToReturnFragment.
     */
    @CanIgnoreReturnValue
    private TripProgressFragment injectTripProgressFragment(TripProgressFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripProgressFragment_MembersInjector.injectPresenter(instance, tripProgressPresenter());
      return instance;
    }

    /**
     * The BaseFragment members come first, then the CheckTripLocationFragment members, then the
     * fragment's own presenter.
     */
    @CanIgnoreReturnValue
    private TripToReturnFragment injectTripToReturnFragment(TripToReturnFragment instance) {
      BaseFragment_MembersInjector.injectMapManager(instance, mapManager());
      BaseFragment_MembersInjector.injectMapAnalyticsManager(instance, mapAnalyticsManager());
      BaseFragment_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      BaseFragment_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      CheckTripLocationFragment_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationFragment_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      TripToReturnFragment_MembersInjector.injectPresenter(instance, tripToReturnPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripToReturnPresenter injectTripToReturnPresenter(TripToReturnPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripProgressPresenter injectTripProgressPresenter(TripProgressPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only the BaseActivity members and the presenter are set here. No trip-location presenter or
     * location analytics are set, unlike the trip-details activities.
     */
    @CanIgnoreReturnValue
    private TripReportActivity injectTripReportActivity(TripReportActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      TripReportActivity_MembersInjector.injectPresenter(instance, tripReportPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripReportPresenter injectTripReportPresenter(TripReportPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Only this parameterization with IUnattendedTakePictureView is handled. The activity below
     * receives a presenter of this exact type.
     */
    @CanIgnoreReturnValue
    private UnattendedTakePicturePresenter<IUnattendedTakePictureView> injectUnattendedTakePicturePresenter(
        UnattendedTakePicturePresenter<IUnattendedTakePictureView> instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * As with TripReportActivity, only the BaseActivity members and the presenter are set.
     */
    @CanIgnoreReturnValue
    private UnconfirmedTipsActivity injectUnconfirmedTipsActivity(
        UnconfirmedTipsActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      UnconfirmedTipsActivity_MembersInjector.injectPresenter(instance, unconfirmedTipsPresenter());
      return instance;
    }

    /**
     * The activity gets the shared BaseActivity and location-check members first, then its
     * presenter typed on IUnattendedTakePictureView.
     */
    @CanIgnoreReturnValue
    private UnattendedTakePictureActivity injectUnattendedTakePictureActivity(
        UnattendedTakePictureActivity instance) {
      BaseActivity_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      BaseActivity_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      CheckTripLocationActivity_MembersInjector.injectTripLocationPresenter(instance, checkTripLocationPresenter());
      CheckTripLocationActivity_MembersInjector.injectLocationAnalyticsManager(instance, locationAnalyticsManager());
      UnattendedTakePictureActivity_MembersInjector.injectPresenter(instance, unattendedTakePicturePresenterOfIUnattendedTakePictureView());
      return instance;
    }

    @CanIgnoreReturnValue
    private UnconfirmedTipsPresenter injectUnconfirmedTipsPresenter(
        UnconfirmedTipsPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * The logger from BottomSheet is set first, then the sheet's own presenter and the UI
     * analytics manager.
     */
    @CanIgnoreReturnValue
    private TripIdVerificationDisclaimerBottomSheet injectTripIdVerificationDisclaimerBottomSheet(
        TripIdVerificationDisclaimerBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      TripIdVerificationDisclaimerBottomSheet_MembersInjector.injectPresenter(instance, tripIdVerificationDisclaimerBottomSheetPresenter());
      TripIdVerificationDisclaimerBottomSheet_MembersInjector.injectUiAnalyticsManager(instance, uIAnalyticsManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private TripIdVerificationDisclaimerBottomSheetPresenter injectTripIdVerificationDisclaimerBottomSheetPresenter(
        TripIdVerificationDisclaimerBottomSheetPresenter instance) {
      LifecyclePresenter_MembersInjector.injectSchedulers(instance, new SparkSchedulers());
      LifecyclePresenter_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * This sheet receives only the BottomSheet logger and no presenter.
     */
    @CanIgnoreReturnValue
    private TripIdVerificationReviewCancelBottomSheet injectTripIdVerificationReviewCancelBottomSheet(
        TripIdVerificationReviewCancelBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      return instance;
    }

    /**
     * Besides the BottomSheet logger, only the app security analytics member is set.
     */
    @CanIgnoreReturnValue
    private UnsafeDeviceWarningBottomSheet injectUnsafeDeviceWarningBottomSheet(
        UnsafeDeviceWarningBottomSheet instance) {
      BottomSheet_MembersInjector.injectLogger(instance, bindLoggerProvider.get());
      UnsafeDeviceWarningBottomSheet_MembersInjector.injectAppSecurityAnalytics(instance, appSecurityAnalytics());
      return instance;
    }
  }
}
