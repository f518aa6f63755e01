package com.miroro.sparkdriver.di;
import android.location.LocationManager;

import androidx.work.WorkManager;
import com.miroro.sparkdriver.analytics.ActivityStatusAnalytics;
import com.miroro.sparkdriver.analytics.Analytics;
import com.miroro.sparkdriver.analytics.AppRatingAnalyticsManager;
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistInteractor;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter;
import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistPresenter_Factory;
import com.miroro.sparkdriver.chaining.dropoff.ActivityFulfillmentCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.AddressConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.AgeConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ActivityChecklistAnalyticsManager;
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment;
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment;
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBottomSheet;
import com.miroro.sparkdriver.chaining.pickup.mappers.AccessPointPickupMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository;
import com.miroro.sparkdriver.chaining.shared.feedback.ChainingFeedbackMapper;
import com.miroro.sparkdriver.common.SparkSchedulers;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.common.featureflag.wrapper.AppConfigResourceWrapper;
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository;
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet;
import com.miroro.sparkdriver.features.GeofenceUIModelMapper;
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet;
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor;
import com.miroro.sparkdriver.features.appRating.AppRatingPresenter;
import com.miroro.sparkdriver.features.appRating.AppRatingPresenter_Factory;
import com.miroro.sparkdriver.features.appRating.AppRatingRepository;
import com.miroro.sparkdriver.features.boosterOffers.errorView.BoosterOfferErrorBottomSheet;
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentPresenter;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentPresenter_Factory;
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsPresenter;
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsPresenter_Factory;
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnActivity;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity;
import com.miroro.sparkdriver.features.earning.referral.ReferralFragment;
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusFragment;
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet;
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet;
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimeBottomSheet;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet;
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationReviewCancelBottomSheet;
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity;
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryActivity;
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheet;
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheet;
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingLoadingNotesBottomSheet;
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.onboarding.OnBoardingActivity;
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheet;
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet;
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.analytics.AlcoholConfirmationViewModelAnalytics;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.AgeConfirmationResourceWrapper;
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment;
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet;
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment;
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment;
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderFragment;
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter;
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehiclePresenter_Factory;
import com.miroro.sparkdriver.modules.AppModule;
import com.miroro.sparkdriver.modules.AppModuleRouter;
import com.miroro.sparkdriver.modules.CanadaModule;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDBMapperImpl;
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSourceImpl;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListBottomSheet;
import com.miroro.sparkdriver.util.wrapper.AlertManager;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor;
import com.miroro.sparkdriver.wrapper.ActivityCompatWrapper;
import com.miroro.sparkdriver.wrapper.UriWrapper;

import dagger.internal.Provider;

// This section of the component holds the injection entry points for many screens and the
// private factory methods that build their presenters, interactors and mappers.
public final class DaggerApplicationComponent {

    /**
     * Root component body. Each private factory method below builds a new object graph on every
     * call and caches nothing itself, so two callers never share an instance unless a Provider
     * field hands back the same one.
     */
    public static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * This is the only dependency held directly rather than through a Provider. It is final
         * and is read on every call that needs a Context.
         */
        private final ApplicationModule applicationModule;
        /**
         * Each .get() on these Provider fields defers to the provider behind it. Whether repeated
         * calls yield the same object depends on how that provider was built, not on the code in
         * this class.
         */
        private Provider<AppModule> appModuleProvider;
        private Provider<CanadaModule> canadaModuleProvider;
        private Provider<FeatureFlagProvider> featureFlagProvider;
        private Provider<ChainTripAnalytics> chainTripAnalyticsProvider;
        private Provider<Analytics> analyticsProvider;
        private Provider<WorkManager> provideWorkManagerProvider;
        private Provider<IAuthenticationRepository> providerAuthenticationRepositoryProvider;
        private Provider<TripExecutorApiService> provideAuthenticatedTripExecutorApiServiceProvider;
        private Provider<LocationManager> provideLocationManagerProvider;

        /**
         * Every inject override forwards to a private member injector for that exact type. The
         * overload is picked from the argument's static type at compile time, so a subclass passed
         * through a supertype reference gets only the supertype's members injected.
         */
        @Override
        public void inject(ScanInstructionBottomSheet scanInstructionBottomSheet) {
            injectScanInstructionBottomSheet(scanInstructionBottomSheet);
        }

        @Override
        public void inject(LocationLegendBottomSheet locationLegendBottomSheet) {
            injectLocationLegendBottomSheet(locationLegendBottomSheet);
        }

        @Override
        public void inject(DriverInactiveBottomSheet driverInactiveBottomSheet) {
            injectDriverInactiveBottomSheet(driverInactiveBottomSheet);
        }

        @Override
        public void inject(IncentiveHistoryActivity incentiveHistoryActivity) {
            injectIncentiveHistoryActivity(incentiveHistoryActivity);
        }

        @Override
        public void inject(IncentiveListActivity incentiveListActivity) {
            injectIncentiveListActivity(incentiveListActivity);
        }

        @Override
        public void inject(IncentiveDetailsActivity incentiveDetailsActivity) {
            injectIncentiveDetailsActivity(incentiveDetailsActivity);
        }

        @Override
        public void inject(OnBoardingActivity onBoardingActivity) {
            injectOnBoardingActivity(onBoardingActivity);
        }

        @Override
        public void inject(ScanPickupItemsFragment scanPickupItemsFragment) {
            injectScanPickupItemsFragment(scanPickupItemsFragment);
        }

        @Override
        public void inject(ScanDropOffItemsFragment scanDropOffItemsFragment) {
            injectScanDropOffItemsFragment(scanDropOffItemsFragment);
        }

        @Override
        public void inject(BoosterOfferSlotsBottomSheet boosterOfferSlotsBottomSheet) {
            injectBoosterOfferSlotsBottomSheet(boosterOfferSlotsBottomSheet);
        }

        @Override
        public void inject(BoosterOfferErrorBottomSheet boosterOfferErrorBottomSheet) {
            injectBoosterOfferErrorBottomSheet(boosterOfferErrorBottomSheet);
        }

        @Override
        public void inject(InsertCodeManuallyAtDropOffActivity insertCodeManuallyAtDropOffActivity) {
            injectInsertCodeManuallyAtDropOffActivity(insertCodeManuallyAtDropOffActivity);
        }

        @Override
        public void inject(InsertCodeManuallyAtLoadActivity insertCodeManuallyAtLoadActivity) {
            injectInsertCodeManuallyAtLoadActivity(insertCodeManuallyAtLoadActivity);
        }

        @Override
        public void inject(ReferAndEarnActivity referAndEarnActivity) {
            injectReferAndEarnActivity(referAndEarnActivity);
        }

        @Override
        public void inject(ReferralFragment referralFragment) {
            injectReferralFragment(referralFragment);
        }

        @Override
        public void inject(ReferralStatusFragment referralStatusFragment) {
            injectReferralStatusFragment(referralStatusFragment);
        }

        @Override
        public void inject(ReferralCodeEntryActivity referralCodeEntryActivity) {
            injectReferralCodeEntryActivity(referralCodeEntryActivity);
        }

        @Override
        public void inject(ParkingNumberBottomSheet parkingNumberBottomSheet) {
            injectParkingNumberBottomSheet(parkingNumberBottomSheet);
        }

        @Override
        public void inject(ShuffleOrderFragment shuffleOrderFragment) {
            injectShuffleOrderFragment(shuffleOrderFragment);
        }

        @Override
        public void inject(ShopperOfferAcceptanceAlertBottomSheet shopperOfferAcceptanceAlertBottomSheet) {
            injectShopperOfferAcceptanceAlertBottomSheet(shopperOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(NewClientOfferAcceptanceAlertBottomSheet newClientOfferAcceptanceAlertBottomSheet) {
            injectNewClientOfferAcceptanceAlertBottomSheet(newClientOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(OrderNotReadyWaitTimeBottomSheet orderNotReadyWaitTimeBottomSheet) {
            injectOrderNotReadyWaitTimeBottomSheet(orderNotReadyWaitTimeBottomSheet);
        }

        @Override
        public void inject(EasyReturnOfferAcceptanceAlertBottomSheet easyReturnOfferAcceptanceAlertBottomSheet) {
            injectEasyReturnOfferAcceptanceAlertBottomSheet(easyReturnOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(ScanPickupDeleteToteActivity scanPickupDeleteToteActivity) {
            injectScanPickupDeleteToteActivity(scanPickupDeleteToteActivity);
        }

        @Override
        public void inject(AppRatingBottomSheet appRatingBottomSheet) {
            injectAppRatingBottomSheet(appRatingBottomSheet);
        }

        @Override
        public void inject(OrderCanceledDialogFragment orderCanceledDialogFragment) {
            injectOrderCanceledDialogFragment(orderCanceledDialogFragment);
        }

        @Override
        public void inject(TripCanceledPostPickupBottomSheet tripCanceledPostPickupBottomSheet) {
            injectTripCanceledPostPickupBottomSheet(tripCanceledPostPickupBottomSheet);
        }

        @Override
        public void inject(RadioListBottomSheet radioListBottomSheet) {
            injectRadioListBottomSheet(radioListBottomSheet);
        }

        @Override
        public void inject(UserAcknowledgementBottomSheet userAcknowledgementBottomSheet) {
            injectUserAcknowledgementBottomSheet(userAcknowledgementBottomSheet);
        }

        @Override
        public void inject(WalkingDirectionsBottomSheet walkingDirectionsBottomSheet) {
            injectWalkingDirectionsBottomSheet(walkingDirectionsBottomSheet);
        }

        @Override
        public void inject(HomeZoneFragment homeZoneFragment) {
            injectHomeZoneFragment(homeZoneFragment);
        }

        @Override
        public void inject(HomeBottomSheetFragment homeBottomSheetFragment) {
            injectHomeBottomSheetFragment(homeBottomSheetFragment);
        }

        @Override
        public void inject(DeleteAccountActivity deleteAccountActivity) {
            injectDeleteAccountActivity(deleteAccountActivity);
        }

        @Override
        public void inject(DeleteAccountConfirmationBottomSheet deleteAccountConfirmationBottomSheet) {
            injectDeleteAccountConfirmationBottomSheet(deleteAccountConfirmationBottomSheet);
        }

        @Override
        public void inject(CancelTripPauseOfferBottomSheet cancelTripPauseOfferBottomSheet) {
            injectCancelTripPauseOfferBottomSheet(cancelTripPauseOfferBottomSheet);
        }

        @Override
        public void inject(ShopperBatchingOfferAcceptanceAlertBottomSheet shopperBatchingOfferAcceptanceAlertBottomSheet) {
            injectShopperBatchingOfferAcceptanceAlertBottomSheet(shopperBatchingOfferAcceptanceAlertBottomSheet);
        }

        @Override
        public void inject(ShopperBatchingLoadingNotesBottomSheet shopperBatchingLoadingNotesBottomSheet) {
            injectShopperBatchingLoadingNotesBottomSheet(shopperBatchingLoadingNotesBottomSheet);
        }

        @Override
        public void inject(ChatHubActivity chatHubActivity) {
            injectChatHubActivity(chatHubActivity);
        }

        @Override
        public void inject(UnsafeDeviceWarningBottomSheet unsafeDeviceWarningBottomSheet) {
            injectUnsafeDeviceWarningBottomSheet(unsafeDeviceWarningBottomSheet);
        }

        @Override
        public void inject(GeofenceAlertBottomSheet geofenceAlertBottomSheet) {
            injectGeofenceAlertBottomSheet(geofenceAlertBottomSheet);
        }

        @Override
        public void inject(TripAmendBottomSheet tripAmendBottomSheet) {
            injectTripAmendBottomSheet(tripAmendBottomSheet);
        }

        @Override
        public void inject(TripIdVerificationDisclaimerBottomSheet tripIdVerificationDisclaimerBottomSheet) {
            injectTripIdVerificationDisclaimerBottomSheet(tripIdVerificationDisclaimerBottomSheet);
        }

        @Override
        public void inject(TripIdVerificationReviewCancelBottomSheet tripIdVerificationReviewCancelBottomSheet) {
            injectTripIdVerificationReviewCancelBottomSheet(tripIdVerificationReviewCancelBottomSheet);
        }

        // Accessor for the application module of a component instance.
        public static ApplicationModule applicationModuleOf(ApplicationComponentImpl impl) {
            // This static accessor exposes the module of a given instance to code that holds only
            // an ApplicationComponentImpl reference.
            return impl.applicationModule;
        }

        private AppRatingInteractor appRatingInteractor() {
            // The arguments follow the AppRatingInteractor constructor order. The authentication
            // repository comes from its Provider, while the rest are built by the sibling factory
            // methods on each call.
            return new AppRatingInteractor(settingsRepository(), providerAuthenticationRepositoryProvider.get(), localBroadcastManager(), driverInteractor(), appRatingRepository());
        }

        private AppRatingRepository appRatingRepository() {
            // The repository depends only on WorkManager, taken from provideWorkManagerProvider.
            return new AppRatingRepository(provideWorkManagerProvider.get());
        }

        private AddVehiclePresenter addVehiclePresenter() {
            // The vehicle information interactor is the only constructor dependency. Everything
            // else is set by injectAddVehiclePresenter after construction.
            return injectAddVehiclePresenter(AddVehiclePresenter_Factory.newInstance(vehicleInformationInteractor()));
        }

        private AdditionalEarningsPresenter additionalEarningsPresenter() {
            // Like the comment presenters, this one has a no-argument factory and gets all of its
            // dependencies through member injection.
            return injectAdditionalEarningsPresenter(AdditionalEarningsPresenter_Factory.newInstance());
        }

        private ActivityChecklistAnalyticsManager activityChecklistAnalyticsManager() {
            // This wraps the chain-trip analytics rather than the general analyticsProvider used
            // by the other analytics managers.
            return new ActivityChecklistAnalyticsManager(chainTripAnalyticsProvider.get());
        }

        private ActivityFulfillmentCheckListItemMapper activityFulfillmentCheckListItemMapper() {
            // Each checklist item mapper calls deliveryCheckListWrapper() on its own. Whether they
            // end up sharing one wrapper depends on that method.
            return new ActivityFulfillmentCheckListItemMapper(deliveryCheckListWrapper());
        }

        private ActivityChecklistInteractor activityChecklistInteractor() {
            // The argument order must match the ActivityChecklistInteractor constructor. A fresh
            // DateUtilsWrapper is created on each call rather than shared with the presenter.
            return new ActivityChecklistInteractor(getStopRepository(), callCustomerRepository(), updateIndependentPreferencesRepository(), new DateUtilsWrapper(), chainingTripRepository(), activityRepository(), driverInteractor(), taskDetailRepository(), getActivityChecklistStateRepository(), activityChecklistAnalyticsManager(), pinRepository(), driverPinAnalyticsManager(), appLocationManager(), proofOfDeliveryInteractor());
        }

        private ActivityChecklistPresenter activityChecklistPresenter() {
            // The presenter is built in two steps. newInstance takes the constructor arguments in
            // the exact parameter order, and the result then goes to
            // injectActivityChecklistPresenter for member injection. Injected fields are therefore
            // still unset while the constructor runs and must not be read there.
            // appLocationManager() is called here and again inside activityChecklistInteractor(),
            // and it returns a new AppLocationManager each time, so the presenter and its
            // interactor hold separate instances.
            return injectActivityChecklistPresenter(
            ActivityChecklistPresenter_Factory.newInstance(activityChecklistInteractor(), rejectionInteractor2(), totesInteractor(), driverCommunicationInteractor(), proofOfDeliveryInteractor(), featureFlagProvider.get(), chainingDropoffMapper(), returnAddressConfirmationCheckListItemMapper(), scanLabelsCheckListItemMapper(), itemScanLabelsCheckListItemMapper(), orderToScanCheckListItemMapper(), confirmOrderCheckListItemMapper(), returnAssociateCaptureCheckListItemMapper(), returnLabelCheckListItemMapper2(), parkingBayCheckListItemMapper(), deliveryInstructionsCheckListItemMapper(), ageConfirmationCheckListItemMapper(), dropOffLocationCheckListItemMapper(), takePhotoCheckListItemMapper(), signatureCheckListItemMapper(), contactCustomerCheckListItemMapper(), digitalDeliveryCheckListMapper(), new ReturnOrderCheckListItemMapper(), driverPINCheckListItemMapper(), imageStoringMediator(), fraudDetectionManager(), new DateUtilsWrapper(), new UriWrapper(), new ChainingFeedbackMapper(), new GuidedDeliveryInstructionMapper(), activityFulfillmentCheckListItemMapper(), new CustomerPasscodeValidationListItemMapper(), chatInteractor(), new GeofenceUIModelMapper(), geofenceDetectionInteractor(), appLocationManager(), itemScanInteractor(), driverInteractor(), new IdFlowProvider(), new DriverInquiryDataManager(), personaInteractor(), idVerificationNotificationHandler()));
        }

        private AgeConfirmationCheckListItemMapper ageConfirmationCheckListItemMapper() {
            // This uses the same wrapper source as the fulfillment and address confirmation
            // mappers.
            return new AgeConfirmationCheckListItemMapper(deliveryCheckListWrapper());
        }

        private ActivityStatusAnalytics activityStatusAnalytics() {
            // Status analytics is created per call on top of the shared analyticsProvider.
            return new ActivityStatusAnalytics(analyticsProvider.get());
        }

        private ActivityUpdateInteractor activityUpdateInteractor() {
            // The update interactor uses the authenticated trip executor service, so it depends on
            // whatever credentials that Provider supplies.
            return new ActivityUpdateInteractor(provideAuthenticatedTripExecutorApiServiceProvider.get(), activityStatusAnalytics());
        }

        private ActivityRepository activityRepository() {
            // The repository takes the remote and local activity sources as two separate
            // constructor arguments, in that order.
            return new ActivityRepository(remoteActivityData(), localActivityData());
        }

        private AddCommentPresenter addCommentPresenter() {
            // newInstance takes no arguments, so every dependency arrives through member injection
            // in injectAddCommentPresenter.
            return injectAddCommentPresenter(AddCommentPresenter_Factory.newInstance());
        }

        private AppRatingPresenter appRatingPresenter() {
            // The interactor and analytics manager are built fresh for each presenter, and then
            // member injection runs on the result.
            return injectAppRatingPresenter(AppRatingPresenter_Factory.newInstance(appRatingInteractor(), appRatingAnalyticsManager()));
        }

        private AppRatingAnalyticsManager appRatingAnalyticsManager() {
            // App rating analytics goes through the same analyticsProvider as the status and
            // alcohol confirmation analytics.
            return new AppRatingAnalyticsManager(analyticsProvider.get());
        }

        /**
         * This method uses a fully qualified name because the feedback AddCommentPresenter shares
         * its simple name with the imported bug-report AddCommentPresenter. The trailing 2 keeps
         * the two factory methods apart.
         */
        private com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter addCommentPresenter2() {
            // The factory takes no arguments, so every dependency of this presenter arrives
            // through injectAddCommentPresenter2 after construction.
            return injectAddCommentPresenter2(com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentPresenter_Factory.newInstance());
        }

        private AppModuleRouter appModuleRouter() {
            // The router receives both the default AppModule and the CanadaModule, each from its
            // own Provider.
            return new AppModuleRouter(appModuleProvider.get(), canadaModuleProvider.get());
        }

        private AppLocationManager appLocationManager() {
            // The Context comes from the ApplicationModule held by this component. The location
            // service is taken from provideLocationManagerProvider, and a new SparkSchedulers is
            // created for each manager.
            return new AppLocationManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule), locationProviderFactory(), permissionManager(), locationAnalyticsManager(), provideLocationManagerProvider.get(), new SparkSchedulers());
        }

        private ActivityDataSourceImpl activityDataSourceImpl() {
            // Every data source gets its own ActivityDBMapperImpl together with the DAO from
            // getActivityDao().
            return new ActivityDataSourceImpl(getActivityDao(), new ActivityDBMapperImpl());
        }

        private AddressConfirmationCheckListItemMapper addressConfirmationCheckListItemMapper() {
            // This is the third mapper built on deliveryCheckListWrapper(). The constructor
            // argument order is the same as for the age confirmation mapper.
            return new AddressConfirmationCheckListItemMapper(deliveryCheckListWrapper());
        }

        private ActivityCompatWrapper activityCompatWrapper() {
            // The compat wrapper is bound to the ApplicationModule Context, not to the screen
            // being injected.
            return new ActivityCompatWrapper(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private AlertManager alertManager() {
            // Alerts are built against the ApplicationModule Context, the same source used by the
            // location manager and the compat wrapper.
            return new AlertManager(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
        }

        private AccessPointPickupMapper accessPointPickupMapper() {
            // This pickup mapper reads its resources through pickupChecklistResourceWrapper()
            // rather than the delivery checklist wrapper.
            return new AccessPointPickupMapper(pickupChecklistResourceWrapper());
        }

        private AgeConfirmationResourceWrapper ageConfirmationResourceWrapper() {
            // The age confirmation resources are layered over resourceWrapperImpl(), which is
            // called once per construction.
            return new AgeConfirmationResourceWrapper(resourceWrapperImpl());
        }

        private AlcoholConfirmationViewModelAnalytics alcoholConfirmationViewModelAnalytics() {
            // This creates a new analytics wrapper for each call, sharing analyticsProvider with
            // the other analytics managers.
            return new AlcoholConfirmationViewModelAnalytics(analyticsProvider.get());
        }

        private AppConfigResourceWrapper appConfigResourceWrapper() {
            // This wrapper sits on resourceWrapperImpl(), as the age confirmation wrapper does.
            // The two call that method separately.
            return new AppConfigResourceWrapper(resourceWrapperImpl());
        }
    }
}
