/*
 * Declares the app-wide injection contract as one interface. For activities, fragments, bottom
 * sheets, dialogs, services, receivers, a view and a few non-UI classes across the driver and
 * sortation packages, it lists an inject overload that takes an already-built instance and returns
 * nothing. So the implementation can only act by filling members of the object handed in. Which
 * overload runs is fixed at compile time by the static type of the argument. One member instead
 * returns an AlcoholConfirmationViewModel. Members inherited from
 * AppExternallyProvidedDependencies are part of the same contract.
 */
package com.miroro.sparkdriver.di

import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailableActivity
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedActivity
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleDropOffHostActivity
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment
import com.miroro.sparkdriver.chaining.home.HomeWithHeatMapFragment
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheet
import com.miroro.sparkdriver.chaining.myzone.HomeZoneFragment
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment
import com.miroro.sparkdriver.chaining.pickup.WalkingDirectionsBottomSheet
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsActivity
import com.miroro.sparkdriver.common.AppUpgradeReceiver
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet
import com.miroro.sparkdriver.features.appRating.AppRatingBottomSheet
import com.miroro.sparkdriver.features.availability.AvailabilityFragment
import com.miroro.sparkdriver.features.availability.custom_time.AvailabilityCustomTimeActivity
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity
import com.miroro.sparkdriver.features.availability.selectTimeSlot.AvailabilityDayUpdateActivity
import com.miroro.sparkdriver.features.boosterOffers.errorView.BoosterOfferErrorBottomSheet
import com.miroro.sparkdriver.features.boosterOffers.slotsView.BoosterOfferSlotsBottomSheet
import com.miroro.sparkdriver.features.bugReport.BugReportActivity
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity
import com.miroro.sparkdriver.features.bugReport.cancelConfirmation.BugReportCancelConfirmationBottomSheet
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessDialogFragment
import com.miroro.sparkdriver.features.chat.ChatErrorScreenFragment
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialog
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryFragment
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompleteFragment
import com.miroro.sparkdriver.features.earning.EarningsFragment
import com.miroro.sparkdriver.features.earning.dailyEarning.AdditionalEarningsActivity
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity
import com.miroro.sparkdriver.features.earning.referral.ReferAndEarnActivity
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity
import com.miroro.sparkdriver.features.earning.referral.ReferralFragment
import com.miroro.sparkdriver.features.earning.referral.ReferralStatusFragment
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsActivity
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet
import com.miroro.sparkdriver.features.help.CancelTripPauseOfferBottomSheet
import com.miroro.sparkdriver.features.help.ContextAwareHelpWebViewActivity
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.OrderNotReadyWaitTimeBottomSheet
import com.miroro.sparkdriver.features.help.driverSupportChat.DriverSupportChatOptionsActivity
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.HomeFragment
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationReviewCancelBottomSheet
import com.miroro.sparkdriver.features.inapp.NotificationsFragment
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryActivity
import com.miroro.sparkdriver.features.incentives.incentiveList.IncentiveListActivity
import com.miroro.sparkdriver.features.login.associateForgotPassword.AssociateForgotPasswordActivity
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity
import com.miroro.sparkdriver.features.login.login.LoginActivity
import com.miroro.sparkdriver.features.login.login.MultiLoginAlertBottomSheet
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheet
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompleteActivity
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountConfirmationBottomSheet
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment
import com.miroro.sparkdriver.features.myMetrics.MyMetricsHostActivity
import com.miroro.sparkdriver.features.myZone.LocationLegendBottomSheet
import com.miroro.sparkdriver.features.myZone.MyZoneActivity
import com.miroro.sparkdriver.features.notification.NotificationSoundManager
import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity
import com.miroro.sparkdriver.features.offers.NewClientOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.OfferErrorBottomSheet
import com.miroro.sparkdriver.features.offers.OffersFragment
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.available.AvailableOffersFragment
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingLoadingNotesBottomSheet
import com.miroro.sparkdriver.features.offers.available.ShopperBatchingOfferAcceptanceAlertBottomSheet
import com.miroro.sparkdriver.features.offers.completed.CompletedTripsFragment
import com.miroro.sparkdriver.features.onboarding.OnBoardingActivity
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import com.miroro.sparkdriver.features.onboarding.setup.availability.SetupAvailabilityFragment
import com.miroro.sparkdriver.features.onboarding.setup.availability.selectAvailability.SelectAvailabilityActivity
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment
import com.miroro.sparkdriver.features.onboarding.setup.location.SetupLocationFragment
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutBottomSheet
import com.miroro.sparkdriver.features.onboarding.termsConditions.TermsConditionsActivity
import com.miroro.sparkdriver.features.onboarding.termsConditions.UserAcknowledgementBottomSheet
import com.miroro.sparkdriver.features.onboarding.termsConditions.WarningBottomSheet
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingNumberBottomSheet
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubActivity
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeeplinkWebViewActivity
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet
import com.miroro.sparkdriver.features.settings.BatteryOptimizationFragment
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferenceFragment
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticFragment
import com.miroro.sparkdriver.features.settings.SettingsListFragment
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.features.training.CredentialsSignatureActivity
import com.miroro.sparkdriver.features.training.CredentialsTermsActivity
import com.miroro.sparkdriver.features.training.ManualEntryInfoActivity
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment
import com.miroro.sparkdriver.features.training.TrainingWebViewActivity
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity
import com.miroro.sparkdriver.features.trips.CallCustomerBottomSheet
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.DeliveryDetailsFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationViewModel
import com.miroro.sparkdriver.features.trips.deliveryDetails.barcodeScanner.BarcodeScannerActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryFragment
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment
import com.miroro.sparkdriver.features.trips.dropOff.PackageDropOffBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsBottomSheet
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodeInfoFragment
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnLabelScanActivity
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyQuestionFragment
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.orderCanceled.OrderCanceledDialogFragment
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypeBottomSheet
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryTaskValidationActivity
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment
import com.miroro.sparkdriver.features.trips.postPickupCancellation.TripCanceledPostPickupBottomSheet
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureFragment
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.ReturnOrderItemsFragment
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialog
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleBottomSheet
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupOrderDetailsChecklistFragment
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment
import com.miroro.sparkdriver.features.trips.scanDropOff.ScanDropOffItemsFragment
import com.miroro.sparkdriver.features.trips.scanDropOff.insertManually.InsertCodeManuallyAtDropOffActivity
import com.miroro.sparkdriver.features.trips.scanLoad.insertManually.InsertCodeManuallyAtLoadActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanInstructionBottomSheet
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanPickupDeleteToteActivity
import com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.ScanPickupItemsFragment
import com.miroro.sparkdriver.features.trips.shuffleOrder.ShuffleOrderFragment
import com.miroro.sparkdriver.features.trips.signature.UserSignatureFragment
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity
import com.miroro.sparkdriver.features.trips.storeReturn.StoreReturnFragment
import com.miroro.sparkdriver.features.trips.thanks.UserThanksFragment
import com.miroro.sparkdriver.features.trips.tripAmend.TripAmendBottomSheet
import com.miroro.sparkdriver.features.trips.tripDetails.header.TripDetailsHeaderView
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment
import com.miroro.sparkdriver.features.vehicleInfo.DriverVehicleListActivity
import com.miroro.sparkdriver.features.vehicleInfo.addVehicle.AddVehicleActivity
import com.miroro.sparkdriver.features.zonechange.ZoneChangeActivity
import com.miroro.sparkdriver.modules.CanadaInstallerActivity
import com.miroro.sparkdriver.modules.CspdInstallerActivity
import com.miroro.sparkdriver.modules.ShopperInstallerActivity
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayNumberTask
import com.miroro.sparkdriver.tracking.BaseTrackingService
import com.miroro.sparkdriver.tracking.LocationReceiver
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver
import com.miroro.sparkdriver.ui.AppLifecycleTracker
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.uikit.radiolistbottomsheet.RadioListBottomSheet
import com.miroro.swift.sortation.home.SortationHomeActivity
import com.miroro.swift.sortation.home.SortationHomeFragment
import com.miroro.swift.sortation.profile.ChooserBottomSheet
import com.miroro.swift.sortation.profile.ProfileActivity
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizationFragment
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalFragment
import com.miroro.swift.sortation.trips.doorScan.DockDoorScanFragment
import com.miroro.swift.sortation.trips.doorScan.InsertCodeActivity
import com.miroro.swift.sortation.trips.help.HelpFragment
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment
import com.miroro.swift.sortation.trips.scanLoadContainer.ScanLoadFragment
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity

/**
 * A non-abstract class implementing this interface must implement every method declared here plus
 * the inherited members of AppExternallyProvidedDependencies, or it will not compile. Removing an
 * overload is riskier than adding one. A caller whose argument type still matches another overload
 * through inheritance silently rebinds to that overload. A caller with no other match stops
 * compiling.
 */
interface ApplicationComponent : AppExternallyProvidedDependencies {

    /**
     * Calls resolve by the argument's declared type, not its runtime class. A
     * SparkDriverApplication held in a variable of a broader type does not match this overload,
     * and no overload declared here accepts a broader application type. The caller must pass a
     * reference statically typed as SparkDriverApplication.
     */
    fun inject(application: SparkDriverApplication)

    /**
     * Services, broadcast receivers and the lifecycle tracker get their own overloads alongside UI
     * classes. Injection here is not tied to one kind of Android component. Any class listed can
     * be passed once it exists.
     */
    fun inject(baseTrackingService: BaseTrackingService)

    /**
     * LocationReceiver and TrackingLocationReceiver have separate overloads. When an argument
     * matches several overloads, Kotlin picks the most specific one, and an exact type match
     * always wins. Passing a TrackingLocationReceiver therefore selects the next overload whatever
     * the relationship between the two classes.
     */
    fun inject(locationReceiver: LocationReceiver)

    fun inject(trackingLocationReceiver: TrackingLocationReceiver)

    fun inject(appLifecycleTracker: AppLifecycleTracker)

    /**
     * Two location-related bottom sheets with similar names get distinct overloads. Passing one
     * where the other's overload is intended will not compile unless one class extends the other.
     */
    fun inject(enableLocationBottomSheet: EnableLocationBottomSheet)

    fun inject(enableTripLocationBottomSheet: EnableTripLocationBottomSheet)

    fun inject (radioListBottomSheet: RadioListBottomSheet)

    /**
     * Unlike the inject overloads, this member takes nothing and returns the object itself.
     * Callers obtain an AlcoholConfirmationViewModel from the component instead of having one
     * assigned into their fields. Whether repeated calls yield the same instance is left to the
     * implementation and is not fixed by this declaration.
     */
    fun alcoholConfirmationViewModel(): AlcoholConfirmationViewModel

    /**
     * This parameter type comes from the associate trips package through the import list. The
     * fully qualified overloads further down take classes with the same simple name from a
     * different package. In this file an unqualified TripDetailsAvailableActivity always means the
     * imported one.
     */
    fun inject(tripDetailsAvailableActivity: TripDetailsAvailableActivity)

    fun inject(tripDetailsCompletedActivity: TripDetailsCompletedActivity)

    /**
     * Some parameters are named generically, such as fragment or activity, and others after their
     * type. The name matters only to callers using named arguments, which must use the declared
     * name. Positional calls are unaffected, and overload choice never depends on the name.
     */
    fun inject(fragment: SingleActivityDropOffChecklistFragment)

    fun inject(singleDropOffHostActivity: SingleDropOffHostActivity)

    fun inject(fragment: ActivityCheckListFragment)

    /**
     * The chaining home screen classes each take their own overload. The fragment and its bottom
     * sheet are injected separately, so each must pass itself when it sets up.
     */
    fun inject(homeBottomSheetFragment: HomeBottomSheetFragment)

    fun inject(homeWithHeatMapFragment: HomeWithHeatMapFragment)

    fun inject(sparkNowAttentionBottomSheet: SparkNowAttentionBottomSheet)

    fun inject(homeZoneFragment: HomeZoneFragment)

    fun inject(newChainingTripActivity: NewChainingTripActivity)

    fun inject(fragment: ChainingPickupFragment)

    fun inject(walkingDirectionsBottomSheet: WalkingDirectionsBottomSheet)

    fun inject(fragment: InstructionsFragment)

    fun inject(fragment: StopArrivalFragment)

    fun inject(fragment: StopListFragment)

    /**
     * A second tracking receiver, in the chaining package, next to the general tracking receivers
     * declared above. Its own overload keeps its injection separate from those, even if it shares
     * a base class with them.
     */
    fun inject(chainingTrackingLocationReceiver: ChainingTrackingLocationReceiver)

    fun inject(tripDetailsActivity: TripDetailsActivity)

    fun inject(appUpgradeReceiver: AppUpgradeReceiver)

    /**
     * The argument type comes from the data model package rather than a screen. Callers pass an
     * existing NotificationType value and only its members can change. Nothing new is created or
     * returned.
     */
    fun inject(notificationType: NotificationType)

    fun inject(geofenceAlertBottomSheet: GeofenceAlertBottomSheet)

    fun inject(appRatingBottomSheet: AppRatingBottomSheet)

    /**
     * The availability screens, a fragment plus three activities, each have an overload. All four
     * must call inject with themselves before using any injected member.
     */
    fun inject(fragment: AvailabilityFragment)

    fun inject(activity: AvailabilityCustomTimeActivity)

    fun inject(activity: AvailabilityDeliveryAreaUpdateActivity)

    fun inject(activity: AvailabilityDayUpdateActivity)

    fun inject(boosterOfferErrorBottomSheet: BoosterOfferErrorBottomSheet)

    fun inject(boosterOfferSlotsBottomSheet: BoosterOfferSlotsBottomSheet)

    /**
     * The bug report flow spans an activity, a comment activity, a cancel confirmation sheet and a
     * success dialog. Each is injected on its own, so members assigned to one are not visible to
     * the others through this call.
     */
    fun inject(bugReportActivity: BugReportActivity)

    fun inject(addCommentIssueActivity: AddCommentIssueActivity)

    fun inject(bugReportCancelConfirmationBottomSheet: BugReportCancelConfirmationBottomSheet)

    fun inject(successDialogFragment: IssueReportSuccessDialogFragment)

    fun inject(chatErrorScreenFragment: ChatErrorScreenFragment)

    fun inject(chatHubActivity: ChatHubActivity)

    fun inject(inAppChatDialog: InAppChatDialog)

    fun inject(proofOfDeliveryFragment: ProofOfDeliveryFragment)

    fun inject(tripCompleteFragment: TripCompleteFragment)

    /**
     * The earnings, referral, tips and weekly screens are listed individually. Moving one of these
     * classes to another package keeps these calls working only if the import above is updated.
     */
    fun inject(fragment: EarningsFragment)

    fun inject(additionalEarningsActivity: AdditionalEarningsActivity)

    fun inject(dailyEarningsActivity: DailyEarningsActivity)

    fun inject(referAndEarnActivity: ReferAndEarnActivity)

    fun inject(referralCodeEntryActivity: ReferralCodeEntryActivity)

    fun inject(referralFragment: ReferralFragment)

    fun inject(referralStatusFragment: ReferralStatusFragment)

    fun inject(earningTripDetailsActivity: EarningTripDetailsActivity)

    fun inject(unconfirmedTipsActivity: UnconfirmedTipsActivity)

    fun inject(weeklyEarningActivity: WeeklyEarningActivity)

    fun inject(engagedHoursFragment: EngagedHoursFragment)

    fun inject(healthCareSubsidyActivity: HealthCareSubsidyActivity)

    /**
     * The help area mixes bottom sheets, a dialog fragment and a web view activity. Each concrete
     * class needs its own overload here, because an unlisted subclass would match only a listed
     * supertype, if any.
     */
    fun inject(cancelTripBottomSheet: CancelTripBottomSheet)

    fun inject(cancelTripPauseOfferBottomSheet: CancelTripPauseOfferBottomSheet)

    fun inject(contextAwareHelpWebViewActivity: ContextAwareHelpWebViewActivity)

    fun inject(driverInactiveBottomSheet: DriverInactiveBottomSheet)

    fun inject(helpDialogFragment: HelpDialogFragment)

    fun inject(orderNotReadyWaitTimeBottomSheet: OrderNotReadyWaitTimeBottomSheet)

    fun inject(driverSupportChatOptionsActivity: DriverSupportChatOptionsActivity)

    /**
     * The parameter is named activity but typed HomeActivity. A caller passing a HomeActivity
     * reference reaches this overload, while one holding it under a broader declared type matches
     * no overload declared here.
     */
    fun inject(activity: HomeActivity)

    fun inject(homeFragment: HomeFragment)

    fun inject(personaActivity: PersonaActivity)

    fun inject(tripIdVerificationDisclaimerBottomSheet: TripIdVerificationDisclaimerBottomSheet)

    fun inject(tripIdVerificationReviewCancelBottomSheet: TripIdVerificationReviewCancelBottomSheet)

    fun inject(notificationsFragment: NotificationsFragment)

    fun inject(notificationDetailsActivity: NotificationDetailsActivity)

    fun inject(incentiveDetailsActivity: IncentiveDetailsActivity)

    fun inject(incentiveHistoryActivity: IncentiveHistoryActivity)

    fun inject(incentiveListActivity: IncentiveListActivity)

    /**
     * The login and password recovery flow is injected class by class. Each screen in the sequence
     * must call inject itself, because being started from a screen that was injected does not
     * inject it.
     */
    fun inject(activity: AssociateForgotPasswordActivity)

    fun inject(enterCodeActivity: EnterCodeActivity)

    fun inject(loginActivity: LoginActivity)

    fun inject(multiLoginAlertBottomSheet: MultiLoginAlertBottomSheet)

    fun inject(recoveryPasswordActivity: RecoveryPasswordActivity)

    fun inject(resetPasswordUsingCodeActivity: ResetPasswordUsingCodeActivity)

    fun inject(deleteAccountActivity: DeleteAccountActivity)

    fun inject(deleteAccountBottomSheet: DeleteAccountBottomSheet)

    fun inject(deleteAccountCompleteActivity: DeleteAccountCompleteActivity)

    fun inject(deleteAccountConfirmationBottomSheet: DeleteAccountConfirmationBottomSheet)

    fun inject(manageAccountActivity: ManageAccountActivity)

    /**
     * The metrics fragment and its host activity are injected independently. Calling inject on the
     * host does not reach the fragment, and the fragment needs its own call.
     */
    fun inject(myMetricsFragment: MyMetricsFragment)

    fun inject(myMetricsHostActivity: MyMetricsHostActivity)

    /**
     * The parameter name legendBottomSheet differs from the type LocationLegendBottomSheet.
     * Overload choice depends only on the type.
     */
    fun inject(legendBottomSheet: LocationLegendBottomSheet)

    fun inject(myZoneActivity: MyZoneActivity)

    /**
     * A manager class, not a screen, takes injection here. Whoever creates the
     * NotificationSoundManager must call this before relying on its injected members.
     */
    fun inject(notificationSoundManager: NotificationSoundManager)

    /**
     * The push notification service is injected like the screens. The component must therefore be
     * reachable from wherever the service starts, before it reads any injected member.
     */
    fun inject(pushNotificationReceiverService: PushNotificationReceiverService)

    fun inject(offerForecastActivity: OfferForecastActivity)

    /**
     * Several offer acceptance alert sheets follow, each with its own overload. Shopper, batching,
     * easy return and new client sheets are separate types, so none of their calls can be swapped.
     */
    fun inject(newClientAlertBottomSheet: NewClientOfferAcceptanceAlertBottomSheet)

    fun inject(offerErrorBottomSheet: OfferErrorBottomSheet)

    fun inject(offersFragment: OffersFragment)

    fun inject(bottomSheet: ShopperOfferAcceptanceAlertBottomSheet)

    fun inject(fragment: AvailableOffersFragment)

    fun inject(easyReturnOfferAcceptanceAlertBottomSheet: EasyReturnOfferAcceptanceAlertBottomSheet)

    fun inject(shopperBatchingLoadingNotesBottomSheet: ShopperBatchingLoadingNotesBottomSheet)

    fun inject(shopperBatchingOfferAcceptanceAlertBottomSheet: ShopperBatchingOfferAcceptanceAlertBottomSheet)

    fun inject(completedTripsFragment: CompletedTripsFragment)

    /**
     * The onboarding steps, covering activities, setup fragments and the terms and conditions
     * sheets, are listed one by one. Adding a new step class requires a new overload here before
     * it can call inject with itself.
     */
    fun inject(onBoardingActivity: OnBoardingActivity)

    fun inject(createPasswordActivity: CreatePasswordActivity)

    fun inject(enableLocationServiceActivity: EnableLocationServiceActivity)

    fun inject(homeSetupActivity: HomeSetupActivity)

    fun inject(setupAvailabilityFragment: SetupAvailabilityFragment)

    fun inject(selectAvailabilityActivity: SelectAvailabilityActivity)

    fun inject(fragment: IdVerificationOnboardingFragment)

    fun inject(setupLocationFragment: SetupLocationFragment)

    fun inject(declineLogoutBottomSheet: DeclineLogoutBottomSheet)

    fun inject(activity: TermsConditionsActivity)

    fun inject(userAcknowledgementBottomSheet: UserAcknowledgementBottomSheet)

    fun inject(warningBottomSheet: WarningBottomSheet)

    fun inject(parkingBayNumberBottomSheet: ParkingNumberBottomSheet)

    fun inject(resourcesHubActivity: ResourcesHubActivity)

    fun inject(deeplinkWebViewActivity: DeeplinkWebViewActivity)

    fun inject(unsafeDeviceWarningBottomSheet: UnsafeDeviceWarningBottomSheet)

    /**
     * The settings fragments are separate overloads.
     */
    fun inject(batteryOptimizationFragment: BatteryOptimizationFragment)

    fun inject(dynamicBatchPreferenceFragment: DynamicBatchPreferenceFragment)

    /**
     * This parameter is named baseFragment but its type is NotificationDiagnosticFragment. Only
     * the type decides that a NotificationDiagnosticFragment reference lands here.
     */
    fun inject(baseFragment: NotificationDiagnosticFragment)

    fun inject(settingsListFragment: SettingsListFragment)

    /**
     * The splash activity is injected like any other screen.
     */
    fun inject(splashActivity: SplashActivity)

    fun inject(credentialsSignatureActivity: CredentialsSignatureActivity)

    fun inject(credentialsTermsActivity: CredentialsTermsActivity)

    fun inject(manualEntryInfoActivity: ManualEntryInfoActivity)

    fun inject(trainingCertificationFragment: TrainingCertificationFragment)

    fun inject(activity: TrainingWebViewActivity)

    fun inject(manualEntryCertificationInfoActivity: ManualEntryCertificationInfoActivity)

    /**
     * The trips feature makes up the largest block of overloads, covering the delivery, drop-off,
     * scanning, feedback, return and signature screens. Each must be a distinct type, because two
     * overloads whose parameter types are identical after imports are resolved would be a compile
     * error.
     */
    fun inject(callCustomerBottomSheet: CallCustomerBottomSheet)

    fun inject(orderLineHostActivity: OrderLineHostActivity)

    fun inject(fragment: ConfirmArrivalFragment)

    fun inject(fragment: DeliveryDetailsFragment)

    /**
     * Compare with the view model accessor above. AlcoholConfirmationActivity is injected through
     * this overload, while the AlcoholConfirmationViewModel can be fetched from the component
     * directly.
     */
    fun inject(activity: AlcoholConfirmationActivity)

    fun inject(activity: BarcodeScannerActivity)

    fun inject(deliveryDetailsOrderDetailsFragment: DeliveryDetailsOrderDetailsFragment)

    fun inject(fragment: FreelancerDeliveryDetailsSummaryFragment)

    fun inject(fragment: DeliveryNextTaskFragment)

    fun inject(rejectTaskBottomSheet: RejectTaskBottomSheet)

    fun inject(fragment: DeliveryProgressFragment)

    fun inject(coldChainExpiryAlertBottomSheet: ColdChainExpiryAlertBottomSheet)

    fun inject(fragment: DeliveryChecklistFragment)

    fun inject(packageDropOffBottomSheet: PackageDropOffBottomSheet)

    fun inject(selectOptionsBottomSheet: SelectOptionsBottomSheet)

    fun inject(customerPasscodeInfoFragment: CustomerPasscodeInfoFragment)

    fun inject(returnLabelScanActivity: ReturnLabelScanActivity)

    fun inject(fragment: EndTripFragment)

    fun inject(feedbackFragment: FeedbackFragment)

    fun inject(addCommentFeedbackActivity: AddCommentFeedbackActivity)

    fun inject(activity: SurveyActivity)

    fun inject(surveyQuestionFragment: SurveyQuestionFragment)

    fun inject(driverNotAtLocationBottomSheet: DriverNotAtLocationBottomSheet)

    fun inject(fraudWarningBottomSheet: FraudWarningBottomSheet)

    fun inject(newTripActivity: NewTripActivity)

    fun inject(orderCanceledDialogFragment: OrderCanceledDialogFragment)

    fun inject(ordersToPickupFragment: OrdersToPickupFragment)

    fun inject(digitalDeliveryIdTypeBottomSheet: DigitalDeliveryIdTypeBottomSheet)

    fun inject(digitalDeliveryTaskValidationActivity: DigitalDeliveryTaskValidationActivity)

    fun inject(orderReassignedBottomSheet: OrderReassignedBottomSheet)

    fun inject(pickupSpotFragment: PickupSpotFragment)

    fun inject(tripCanceledPostPickupBottomSheet: TripCanceledPostPickupBottomSheet)

    /**
     * The parameter takePictureFragment is typed ChooseTakePictureFragment. The overload is chosen
     * by that type.
     */
    fun inject(takePictureFragment: ChooseTakePictureFragment)

    fun inject(proofOfDeliveryTakePictureActivity: ProofOfDeliveryTakePictureActivity)

    fun inject(fragment: ReturnOrderItemsFragment)

    fun inject(selectReasonActivity: SelectReasonActivity)

    fun inject(selectReasonDialog: SelectReasonDialog)

    fun inject(rescheduleBottomSheet: RescheduleBottomSheet)

    fun inject(captureAssociateInfoActivity: CaptureAssociateInfoActivity)

    fun inject(returnItemsFragment: ReturnItemsFragment)

    fun inject(fragment: PickupOrderDetailsChecklistFragment)

    fun inject(fragment: ReturnItemsCheckListFragment)

    /**
     * The manual code entry activities at drop-off and at load are distinct types with separate
     * overloads. They are also separate from the sortation InsertCodeActivity declared later.
     */
    fun inject(scanDropOffItemsFragment: ScanDropOffItemsFragment)

    fun inject(insertCodeManuallyAtDropOffActivity: InsertCodeManuallyAtDropOffActivity)

    fun inject(insertCodeManuallyAtLoadActivity: InsertCodeManuallyAtLoadActivity)

    fun inject(activity: PackageBagIssueListActivity)

    fun inject(scanInstructionBottomSheet: ScanInstructionBottomSheet)

    fun inject(scanPickupDeleteToteActivity: ScanPickupDeleteToteActivity)

    fun inject(scanPickupItemsFragment: ScanPickupItemsFragment)

    fun inject(shuffleOrderFragment: ShuffleOrderFragment)

    fun inject(userSignatureFragment: UserSignatureFragment)

    fun inject(confirmLocationActivity: ConfirmLocationActivity)

    /**
     * The parameter is named unattendedDeliveryActivity but typed UnattendedTakePictureActivity.
     * Only the type matters for resolution.
     */
    fun inject(unattendedDeliveryActivity: UnattendedTakePictureActivity)

    fun inject(fragment: StoreReturnFragment)

    fun inject(fragment: UserThanksFragment)

    fun inject(tripAmendBottomSheet: TripAmendBottomSheet)

    /**
     * The type is fully qualified because the simple name TripDetailsAvailableActivity is already
     * bound by the import of the associate-package class. This overload and the earlier one
     * coexist because their parameter types are different classes. To reach this one, a caller
     * must hold a reference of this exact features.trips type.
     */
    fun inject(tripDetailsAvailableActivity: com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity)

    /**
     * Same situation as the overload above, for the completed-trip details class. The imported
     * associate TripDetailsCompletedActivity and this features.trips class are different types,
     * and each resolves to its own overload.
     */
    fun inject(tripDetailsCompletedActivity: com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity)

    /**
     * A custom view, not an activity or fragment, is injected here. The view must call this itself
     * once it has access to the component, before reading its injected members.
     */
    fun inject(view: TripDetailsHeaderView)

    fun inject(tripDetailsHomeActivity: TripDetailsHomeActivity)

    fun inject(fragment: TripToReturnFragment)

    fun inject(driverVehicleListActivity: DriverVehicleListActivity)

    fun inject(addVehicleActivity: AddVehicleActivity)

    /**
     * The parameter name zoneListActivity does not match the type ZoneChangeActivity. Callers are
     * routed by the type.
     */
    fun inject(zoneListActivity: ZoneChangeActivity)

    /**
     * The installer activities from the modules package, for the Canada, CSPD and shopper
     * variants, each get an overload. They are injected like the feature screens.
     */
    fun inject(canadaInstallerActivity: CanadaInstallerActivity)

    fun inject(cspdInstallerActivity: CspdInstallerActivity)

    fun inject(shopperInstallerActivity: ShopperInstallerActivity)

    /**
     * The argument type comes from the room package, and the parameter is named
     * parkingBayNumberDB. Injection works on any instance the caller already holds, not only on UI
     * classes.
     */
    fun inject(parkingBayNumberDB: ParkingBayNumberTask)

    /**
     * From here the overloads take classes from the swift sortation package tree. One component
     * serves both the driver packages and the sortation screens.
     */
    fun inject(activity: SortationHomeActivity)

    fun inject(sortationHomeFragment: SortationHomeFragment)

    fun inject(chooserBottomSheet: ChooserBottomSheet)

    fun inject(profileActivity: ProfileActivity)

    fun inject(contactCustomerBottomSheet: ContactCustomerBottomSheet)

    fun inject(sortCenterAuthorizationFragment: SortCenterAuthorizationFragment)

    fun inject(sortCenterArrivalFragment: SortCenterArrivalFragment)

    fun inject(dockDoorScanFragment: DockDoorScanFragment)

    /**
     * This InsertCodeActivity comes from the sortation door scan package. It is a different type
     * from the trips manual code entry activities above, so it has its own overload.
     */
    fun inject(activity: InsertCodeActivity)

    fun inject(helpFragment: HelpFragment)

    fun inject(removeContainerFragment: RemoveContainerFragment)

    fun inject(reviewStopFragment: ReviewStopFragment)

    fun inject(scanDeliverFragment: ScanDeliverFragment)

    /**
     * ManifestReviewFragment and ScanLoadFragment share the scanLoadContainer package but are
     * separate overloads. Each fragment must pass itself.
     */
    fun inject(manifestReviewFragment: ManifestReviewFragment)

    fun inject(scanLoadFragment: ScanLoadFragment)

    fun inject(activity: SortCenterActivity)

    fun inject(tripProgressFragment: TripProgressFragment)

    /**
     * This is the last overload in the interface. A new class that needs injection needs an import
     * and an overload like this one, and the implementation must then handle it as well.
     */
    fun inject(tripReportActivity: TripReportActivity)
}
