package com.miroro.sparkdriver.di;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.available.TripDetailsAvailableActivity;
import com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed.TripDetailsCompletedActivity;
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.SingleActivityDropOffChecklistFragment;
import com.miroro.sparkdriver.chaining.dropoff.ui.ActivityCheckListFragment;
import com.miroro.sparkdriver.chaining.home.SparkNowAttentionBottomSheet;
import com.miroro.sparkdriver.chaining.pickup.ChainingPickupFragment;
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment;
import com.miroro.sparkdriver.chaining.stoparrival.StopArrivalFragment;
import com.miroro.sparkdriver.chaining.stoplist.ui.StopListFragment;
import com.miroro.sparkdriver.chaining.tracking.ChainingTrackingLocationReceiver;
import com.miroro.sparkdriver.common.AppUpgradeReceiver;
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity;
import com.miroro.sparkdriver.features.bugReport.cancelConfirmation.BugReportCancelConfirmationBottomSheet;
import com.miroro.sparkdriver.features.bugReport.successReport.IssueReportSuccessDialogFragment;
import com.miroro.sparkdriver.features.chat.ChatErrorScreenFragment;
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialog;
import com.miroro.sparkdriver.features.cspd.pod.ProofOfDeliveryFragment;
import com.miroro.sparkdriver.features.cspd.tripComplete.TripCompleteFragment;
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity;
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity;
import com.miroro.sparkdriver.features.engagedHours.EngagedHoursFragment;
import com.miroro.sparkdriver.features.help.CancelTripBottomSheet;
import com.miroro.sparkdriver.features.help.HelpDialogFragment;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity;
import com.miroro.sparkdriver.features.inapp.NotificationsFragment;
import com.miroro.sparkdriver.features.inapp.details.NotificationDetailsActivity;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity;
import com.miroro.sparkdriver.features.login.login.LoginActivity;
import com.miroro.sparkdriver.features.login.login.MultiLoginAlertBottomSheet;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountBottomSheet;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountCompleteActivity;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity;
import com.miroro.sparkdriver.features.myMetrics.MyMetricsFragment;
import com.miroro.sparkdriver.features.myZone.MyZoneActivity;
import com.miroro.sparkdriver.features.notification.PushNotificationReceiverService;
import com.miroro.sparkdriver.features.offers.OfferErrorBottomSheet;
import com.miroro.sparkdriver.features.offers.OffersFragment;
import com.miroro.sparkdriver.features.offers.available.AvailableOffersFragment;
import com.miroro.sparkdriver.features.onboarding.create_password.CreatePasswordActivity;
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity;
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity;
import com.miroro.sparkdriver.features.onboarding.setup.availability.SetupAvailabilityFragment;
import com.miroro.sparkdriver.features.onboarding.setup.idVerification.IdVerificationOnboardingFragment;
import com.miroro.sparkdriver.features.onboarding.setup.location.SetupLocationFragment;
import com.miroro.sparkdriver.features.onboarding.termsConditions.DeclineLogoutBottomSheet;
import com.miroro.sparkdriver.features.onboarding.termsConditions.WarningBottomSheet;
import com.miroro.sparkdriver.features.settings.BatteryOptimizationFragment;
import com.miroro.sparkdriver.features.settings.DynamicBatchPreferenceFragment;
import com.miroro.sparkdriver.features.settings.NotificationDiagnosticFragment;
import com.miroro.sparkdriver.features.settings.SettingsListFragment;
import com.miroro.sparkdriver.features.training.CredentialsSignatureActivity;
import com.miroro.sparkdriver.features.training.CredentialsTermsActivity;
import com.miroro.sparkdriver.features.training.ManualEntryInfoActivity;
import com.miroro.sparkdriver.features.training.TrainingCertificationFragment;
import com.miroro.sparkdriver.features.training.manualentry.ManualEntryCertificationInfoActivity;
import com.miroro.sparkdriver.features.trips.CallCustomerBottomSheet;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.DeliveryNextTaskFragment;
import com.miroro.sparkdriver.features.trips.deliveryNextTask.rejectTask.RejectTaskBottomSheet;
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.DeliveryChecklistFragment;
import com.miroro.sparkdriver.features.trips.dropOff.PackageDropOffBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.SelectOptionsBottomSheet;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodeInfoFragment;
import com.miroro.sparkdriver.features.trips.feedback.FeedbackFragment;
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity;
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity;
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment;
import com.miroro.sparkdriver.features.trips.orderValidation.DigitalDeliveryIdTypeBottomSheet;
import com.miroro.sparkdriver.features.trips.order_reassigned.OrderReassignedBottomSheet;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment;
import com.miroro.sparkdriver.features.trips.proofofdelivery.ChooseTakePictureFragment;
import com.miroro.sparkdriver.features.trips.proofofdelivery.takepicture.ProofOfDeliveryTakePictureActivity;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.SelectReasonActivity;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialog;
import com.miroro.sparkdriver.features.trips.reschedule.RescheduleBottomSheet;
import com.miroro.sparkdriver.features.trips.returnItems.associate.CaptureAssociateInfoActivity;
import com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.ReturnItemsFragment;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.PickupOrderDetailsChecklistFragment;
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ReturnItemsCheckListFragment;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity;
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.takePicture.UnattendedTakePictureActivity;
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity;
import com.miroro.sparkdriver.features.trips.tripToReturn.TripToReturnFragment;
import com.miroro.sparkdriver.tracking.BaseTrackingService;
import com.miroro.sparkdriver.tracking.TrackingLocationReceiver;
import com.miroro.sparkdriver.ui.AppLifecycleTracker;
import com.miroro.sparkdriver.ui.EnableLocationBottomSheet;
import com.miroro.sparkdriver.ui.EnableTripLocationBottomSheet;
import com.miroro.swift.sortation.profile.ChooserBottomSheet;
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet;
import com.miroro.swift.sortation.trips.help.HelpFragment;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerFragment;
import com.miroro.swift.sortation.trips.reviewStop.ReviewStopFragment;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverFragment;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewFragment;
import com.miroro.swift.sortation.trips.tripInProgress.TripProgressFragment;

/**
 * Outer holder for the component. The implementation is a static nested class, so it can be
 * created without an instance of this final outer class.
 */
public final class DaggerApplicationComponent {

  // Each inject overload forwards its argument to the matching member-injection method.
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    @Override
    public void inject(TripProgressFragment tripProgressFragment) {
      injectTripProgressFragment(tripProgressFragment);
    }

    @Override
    public void inject(ScanDeliverFragment scanDeliverFragment) {
      injectScanDeliverFragment(scanDeliverFragment);
    }

    @Override
    public void inject(RemoveContainerFragment removeContainerFragment) {
      injectRemoveContainerFragment(removeContainerFragment);
    }

    @Override
    public void inject(ReviewStopFragment reviewStopFragment) {
      injectReviewStopFragment(reviewStopFragment);
    }

    /**
     * This HelpFragment is the swift.sortation.trips.help class. It is a distinct type from
     * HelpDialogFragment in features.help, and the import alone decides which HelpFragment this
     * overload serves.
     */
    @Override
    public void inject(HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }

    @Override
    public void inject(ManifestReviewFragment manifestReviewFragment) {
      injectManifestReviewFragment(manifestReviewFragment);
    }

    /**
     * The dialog in features.help has its own overload. Passing it where a HelpFragment is
     * expected would not compile unless the types are related.
     */
    @Override
    public void inject(HelpDialogFragment helpDialogFragment) {
      injectHelpDialogFragment(helpDialogFragment);
    }

    @Override
    public void inject(CustomerPasscodeInfoFragment customerPasscodeInfoFragment) {
      injectCustomerPasscodeInfoFragment(customerPasscodeInfoFragment);
    }

    @Override
    public void inject(DeclineLogoutBottomSheet declineLogoutBottomSheet) {
      injectDeclineLogoutBottomSheet(declineLogoutBottomSheet);
    }

    @Override
    public void inject(WarningBottomSheet warningBottomSheet) {
      injectWarningBottomSheet(warningBottomSheet);
    }

    @Override
    public void inject(TripCompleteFragment tripCompleteFragment) {
      injectTripCompleteFragment(tripCompleteFragment);
    }

    @Override
    public void inject(TrainingCertificationFragment trainingCertificationFragment) {
      injectTrainingCertificationFragment(trainingCertificationFragment);
    }

    @Override
    public void inject(EngagedHoursFragment engagedHoursFragment) {
      injectEngagedHoursFragment(engagedHoursFragment);
    }

    @Override
    public void inject(DeliveryChecklistFragment deliveryChecklistFragment) {
      injectDeliveryChecklistFragment(deliveryChecklistFragment);
    }

    @Override
    public void inject(IdVerificationOnboardingFragment idVerificationOnboardingFragment) {
      injectIdVerificationOnboardingFragment(idVerificationOnboardingFragment);
    }

    @Override
    public void inject(SetupAvailabilityFragment setupAvailabilityFragment) {
      injectSetupAvailabilityFragment(setupAvailabilityFragment);
    }

    @Override
    public void inject(ReturnItemsCheckListFragment returnItemsCheckListFragment) {
      injectReturnItemsCheckListFragment(returnItemsCheckListFragment);
    }

    @Override
    public void inject(PickupOrderDetailsChecklistFragment pickupOrderDetailsChecklistFragment) {
      injectPickupOrderDetailsChecklistFragment(pickupOrderDetailsChecklistFragment);
    }

    @Override
    public void inject(StopListFragment stopListFragment) {
      injectStopListFragment(stopListFragment);
    }

    @Override
    public void inject(StopArrivalFragment stopArrivalFragment) {
      injectStopArrivalFragment(stopArrivalFragment);
    }

    /**
     * Forwarding is by parameter type. The parameter's name plays no part in which
     * member-injection method runs.
     */
    @Override
    public void inject(ChainingPickupFragment activityPickupFragment) {
      injectChainingPickupFragment(activityPickupFragment);
    }

    @Override
    public void inject(ActivityCheckListFragment activityCheckListFragment) {
      injectActivityCheckListFragment(activityCheckListFragment);
    }

    @Override
    public void inject(SingleActivityDropOffChecklistFragment singleActivityDropOffChecklistFragment) {
      injectSingleActivityDropOffChecklistFragment(singleActivityDropOffChecklistFragment);
    }

    @Override
    public void inject(InstructionsFragment instructionsFragment) {
      injectInstructionsFragment(instructionsFragment);
    }

    /**
     * TrackingLocationReceiver and ChainingTrackingLocationReceiver each have their own overload.
     * If one type derives from the other, Java chooses the more specific overload at compile time.
     */
    @Override
    public void inject(TrackingLocationReceiver trackingLocationReceiver) {
      injectTrackingLocationReceiver(trackingLocationReceiver);
    }

    /**
     * Android itself instantiates activities, fragments, services and broadcast receivers, so
     * their dependencies cannot come through a constructor. They are set after creation through
     * these calls. A call must happen before the receiving object first reads any injected field.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(CreatePasswordActivity createPasswordActivity) {
      injectCreatePasswordActivity(createPasswordActivity);
    }

    @Override
    public void inject(EnableLocationServiceActivity enableLocationServiceActivity) {
      injectEnableLocationServiceActivity(enableLocationServiceActivity);
    }

    @Override
    public void inject(RecoveryPasswordActivity recoveryPasswordActivity) {
      injectRecoveryPasswordActivity(recoveryPasswordActivity);
    }

    @Override
    public void inject(EnterCodeActivity enterCodeActivity) {
      injectEnterCodeActivity(enterCodeActivity);
    }

    @Override
    public void inject(ResetPasswordUsingCodeActivity resetPasswordUsingCodeActivity) {
      injectResetPasswordUsingCodeActivity(resetPasswordUsingCodeActivity);
    }

    /**
     * The service is created by the platform when a message arrives. Its fields stay unset until
     * this call runs, so the call has to come before any handling that uses them.
     */
    @Override
    public void inject(PushNotificationReceiverService pushNotificationReceiverService) {
      injectPushNotificationReceiverService(pushNotificationReceiverService);
    }

    @Override
    public void inject(NewTripActivity newTripActivity) {
      injectNewTripActivity(newTripActivity);
    }

    @Override
    public void inject(EnableLocationBottomSheet enableLocationBottomSheet) {
      injectEnableLocationBottomSheet(enableLocationBottomSheet);
    }

    @Override
    public void inject(EnableTripLocationBottomSheet enableTripLocationBottomSheet) {
      injectEnableTripLocationBottomSheet(enableTripLocationBottomSheet);
    }

    @Override
    public void inject(HomeSetupActivity homeSetupActivity) {
      injectHomeSetupActivity(homeSetupActivity);
    }

    @Override
    public void inject(OrdersToPickupFragment ordersToPickupFragment) {
      injectOrdersToPickupFragment(ordersToPickupFragment);
    }

    @Override
    public void inject(DeliveryNextTaskFragment deliveryNextTaskFragment) {
      injectDeliveryNextTaskFragment(deliveryNextTaskFragment);
    }

    @Override
    public void inject(TripToReturnFragment tripToReturnFragment) {
      injectTripToReturnFragment(tripToReturnFragment);
    }

    @Override
    public void inject(AppUpgradeReceiver appUpgradeReceiver) {
      // Receivers get a fresh instance for each broadcast. Injection must therefore happen on
      // every receipt, not once per process.
      injectAppUpgradeReceiver(appUpgradeReceiver);
    }

    @Override
    public void inject(ColdChainExpiryAlertBottomSheet coldChainExpiryAlertBottomSheet) {
      injectColdChainExpiryAlertBottomSheet(coldChainExpiryAlertBottomSheet);
    }

    @Override
    public void inject(AppLifecycleTracker appLifecycleTracker) {
      injectAppLifecycleTracker(appLifecycleTracker);
    }

    @Override
    public void inject(WeeklyEarningActivity weeklyEarningActivity) {
      injectWeeklyEarningActivity(weeklyEarningActivity);
    }

    @Override
    public void inject(DailyEarningsActivity dailyEarningsActivity) {
      injectDailyEarningsActivity(dailyEarningsActivity);
    }

    @Override
    public void inject(PickupSpotFragment pickupSpotFragment) {
      injectPickupSpotFragment(pickupSpotFragment);
    }

    @Override
    public void inject(OrderReassignedBottomSheet orderReassignedBottomSheet) {
      injectOrderReassignedBottomSheet(orderReassignedBottomSheet);
    }

    @Override
    public void inject(ReturnItemsFragment returnItemsFragment) {
      injectReturnItemsFragment(returnItemsFragment);
    }

    @Override
    public void inject(SelectReasonActivity selectReasonActivity) {
      injectSelectReasonActivity(selectReasonActivity);
    }

    @Override
    public void inject(SelectReasonDialog selectReasonDialog) {
      injectSelectReasonDialog(selectReasonDialog);
    }

    @Override
    public void inject(IssueReportSuccessDialogFragment issueReportSuccessDialogFragment) {
      injectIssueReportSuccessDialogFragment(issueReportSuccessDialogFragment);
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    @Override
    public void inject(RejectTaskBottomSheet rejectTaskBottomSheet) {
      injectRejectTaskBottomSheet(rejectTaskBottomSheet);
    }

    @Override
    public void inject(AddCommentIssueActivity addCommentIssueActivity) {
      injectAddCommentIssueActivity(addCommentIssueActivity);
    }

    @Override
    public void inject(AddCommentFeedbackActivity addCommentFeedbackActivity) {
      injectAddCommentFeedbackActivity(addCommentFeedbackActivity);
    }

    /**
     * The parameter type is the imported TripDetailsAvailableActivity from
     * associate.feature.trips.tripDetails.available. A different class with the same simple name,
     * under features.trips.tripDetails.available, has its own fully qualified overload. Changing
     * the import would silently move this overload to the other class.
     */
    @Override
    public void inject(TripDetailsAvailableActivity activity) {
      injectTripDetailsAvailableActivity(activity);
    }

    @Override
    public void inject(OffersFragment offersFragment) {
      injectOffersFragment(offersFragment);
    }

    /**
     * Same pairing as the available-trip screen. This handles the imported
     * associate.feature.trips.tripDetails.completed class, not the features.trips class of the
     * same simple name.
     */
    @Override
    public void inject(TripDetailsCompletedActivity activity) {
      injectTripDetailsCompletedActivity(activity);
    }

    @Override
    public void inject(TripDetailsHomeActivity activity) {
      injectTripDetailsHomeActivity(activity);
    }

    @Override
    public void inject(EarningTripDetailsActivity activity) {
      injectEarningTripDetailsActivity(activity);
    }

    /**
     * A subclass of BaseTrackingService that has no overload of its own resolves here. It then
     * receives only what injectBaseTrackingService sets, not anything declared on the subclass.
     */
    @Override
    public void inject(BaseTrackingService baseTrackingService) {
      injectBaseTrackingService(baseTrackingService);
    }

    @Override
    public void inject(ProofOfDeliveryTakePictureActivity proofOfDeliveryTakePictureActivity) {
      injectProofOfDeliveryTakePictureActivity(proofOfDeliveryTakePictureActivity);
    }

    @Override
    public void inject(UnattendedTakePictureActivity unattendedTakePictureActivity) {
      injectUnattendedTakePictureActivity(unattendedTakePictureActivity);
    }

    @Override
    public void inject(ConfirmLocationActivity confirmLocationActivity) {
      injectConfirmLocationActivity(confirmLocationActivity);
    }

    @Override
    public void inject(ProofOfDeliveryFragment proofOfDeliveryFragment) {
      injectProofOfDeliveryFragment(proofOfDeliveryFragment);
    }

    /**
     * ChooserBottomSheet and ContactCustomerBottomSheet come from the swift.sortation packages
     * rather than sparkdriver, but they are injected by the same component. Both sets of packages
     * share one dependency graph.
     */
    @Override
    public void inject(ChooserBottomSheet chooserBottomSheet) {
      injectChooserBottomSheet(chooserBottomSheet);
    }

    @Override
    public void inject(BugReportCancelConfirmationBottomSheet bugReportCancelConfirmationBottomSheet) {
      injectBugReportCancelConfirmationBottomSheet(bugReportCancelConfirmationBottomSheet);
    }

    @Override
    public void inject(SettingsListFragment settingsListFragment) {
      injectSettingsListFragment(settingsListFragment);
    }

    @Override
    public void inject(BatteryOptimizationFragment batteryOptimizationFragment) {
      injectBatteryOptimizationFragment(batteryOptimizationFragment);
    }

    @Override
    public void inject(AvailableOffersFragment availableOffersFragment) {
      injectAvailableOffersFragment(availableOffersFragment);
    }

    /**
     * Written fully qualified because the simple name TripDetailsAvailableActivity is already
     * taken by the import from associate.feature.trips. The member-injection method carries a 2
     * suffix so the two same-named classes stay apart.
     */
    @Override
    public void inject(com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity tripDetailsAvailableActivity2) {
      injectTripDetailsAvailableActivity2(tripDetailsAvailableActivity2);
    }

    /**
     * Fully qualified for the same reason as the available-trip overload above. The simple name
     * belongs to the associate.feature.trips import, and the 2 suffix keeps the two
     * member-injection methods distinct.
     */
    @Override
    public void inject(com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity tripDetailsCompletedActivity2) {
      injectTripDetailsCompletedActivity2(tripDetailsCompletedActivity2);
    }

    @Override
    public void inject(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment(notificationsFragment);
    }

    @Override
    public void inject(NotificationDetailsActivity notificationDetailsActivity) {
      // Activities and the fragments they host each get their own call. Injecting an activity does
      // not populate fields in fragments it shows, so each fragment must call inject on its own
      // instance.
      injectNotificationDetailsActivity(notificationDetailsActivity);
    }

    @Override
    public void inject(CallCustomerBottomSheet callCustomerBottomSheet) {
      injectCallCustomerBottomSheet(callCustomerBottomSheet);
    }

    @Override
    public void inject(RescheduleBottomSheet rescheduleBottomSheet) {
      injectRescheduleBottomSheet(rescheduleBottomSheet);
    }

    @Override
    public void inject(MyMetricsFragment myMetricsFragment) {
      injectMyMetricsFragment(myMetricsFragment);
    }

    @Override
    public void inject(DriverNotAtLocationBottomSheet driverNotAtLocationBottomSheet) {
      injectDriverNotAtLocationBottomSheet(driverNotAtLocationBottomSheet);
    }

    @Override
    public void inject(FraudWarningBottomSheet fraudWarningBottomSheet) {
      injectFraudWarningBottomSheet(fraudWarningBottomSheet);
    }

    @Override
    public void inject(MyZoneActivity myZoneActivity) {
      injectMyZoneActivity(myZoneActivity);
    }

    @Override
    public void inject(ManualEntryInfoActivity manualEntryInfoActivity) {
      injectManualEntryInfoActivity(manualEntryInfoActivity);
    }

    @Override
    public void inject(ManualEntryCertificationInfoActivity manualEntryCertificationInfoActivity) {
      injectManualEntryCertificationInfoActivity(manualEntryCertificationInfoActivity);
    }

    @Override
    public void inject(CaptureAssociateInfoActivity captureAssociateInfoActivity) {
      injectCaptureAssociateInfoActivity(captureAssociateInfoActivity);
    }

    @Override
    public void inject(NotificationDiagnosticFragment notificationDiagnosticFragment) {
      injectNotificationDiagnosticFragment(notificationDiagnosticFragment);
    }

    @Override
    public void inject(PackageDropOffBottomSheet packageDropOffBottomSheet) {
      injectPackageDropOffBottomSheet(packageDropOffBottomSheet);
    }

    @Override
    public void inject(SelectOptionsBottomSheet selectOptionsBottomSheet) {
      injectSelectOptionsBottomSheet(selectOptionsBottomSheet);
    }

    @Override
    public void inject(DigitalDeliveryIdTypeBottomSheet digitalDeliveryIdTypeBottomSheet) {
      injectDigitalDeliveryIdTypeBottomSheet(digitalDeliveryIdTypeBottomSheet);
    }

    @Override
    public void inject(DynamicBatchPreferenceFragment dynamicBatchPreferenceFragment) {
      injectDynamicBatchPreferenceFragment(dynamicBatchPreferenceFragment);
    }

    @Override
    public void inject(ChooseTakePictureFragment chooseTakePictureFragment) {
      injectChooseTakePictureFragment(chooseTakePictureFragment);
    }

    @Override
    public void inject(ChatErrorScreenFragment chatErrorScreenFragment) {
      injectChatErrorScreenFragment(chatErrorScreenFragment);
    }

    @Override
    public void inject(CredentialsTermsActivity credentialsTermsActivity) {
      injectCredentialsTermsActivity(credentialsTermsActivity);
    }

    @Override
    public void inject(CredentialsSignatureActivity credentialsSignatureActivity) {
      injectCredentialsSignatureActivity(credentialsSignatureActivity);
    }

    @Override
    public void inject(SetupLocationFragment setupLocationFragment) {
      injectSetupLocationFragment(setupLocationFragment);
    }

    @Override
    public void inject(PersonaActivity personaActivity) {
      injectPersonaActivity(personaActivity);
    }

    @Override
    public void inject(InAppChatDialog inAppChatDialog) {
      injectInAppChatDialog(inAppChatDialog);
    }

    /**
     * Kept separate from the TrackingLocationReceiver overload, so callers holding this type reach
     * injectChainingTrackingLocationReceiver rather than the plain receiver's method.
     */
    @Override
    public void inject(ChainingTrackingLocationReceiver chainingTrackingLocationReceiver) {
      injectChainingTrackingLocationReceiver(chainingTrackingLocationReceiver);
    }

    @Override
    public void inject(MultiLoginAlertBottomSheet multiLoginAlertBottomSheet) {
      injectMultiLoginAlertBottomSheet(multiLoginAlertBottomSheet);
    }

    @Override
    public void inject(ManageAccountActivity manageAccountActivity) {
      injectManageAccountActivity(manageAccountActivity);
    }

    @Override
    public void inject(DeleteAccountBottomSheet deleteAccountBottomSheet) {
      // Bottom sheets recreated by the platform after a configuration change are new instances.
      // They need this call again before their injected fields are read.
      injectDeleteAccountBottomSheet(deleteAccountBottomSheet);
    }

    @Override
    public void inject(DeleteAccountCompleteActivity deleteAccountCompleteActivity) {
      injectDeleteAccountCompleteActivity(deleteAccountCompleteActivity);
    }

    @Override
    public void inject(CancelTripBottomSheet cancelTripBottomSheet) {
      injectCancelTripBottomSheet(cancelTripBottomSheet);
    }

    @Override
    public void inject(SparkNowAttentionBottomSheet sparkNowAttentionBottomSheet) {
      injectSparkNowAttentionBottomSheet(sparkNowAttentionBottomSheet);
    }

    @Override
    public void inject(OfferErrorBottomSheet offerErrorBottomSheet) {
      injectOfferErrorBottomSheet(offerErrorBottomSheet);
    }

    @Override
    public void inject(ContactCustomerBottomSheet contactCustomerBottomSheet) {
      // ContactCustomerBottomSheet and CallCustomerBottomSheet are separate types with separate
      // overloads. Choosing between them is up to the caller's static type.
      injectContactCustomerBottomSheet(contactCustomerBottomSheet);
    }
  }
}
