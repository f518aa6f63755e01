/*
 * Builds ActivityChecklistPresenter instances for dependency injection by keeping one javax.inject
 * Provider per dependency and resolving them on demand. The static create method wraps 44
 * providers into a factory. Its get method calls each provider, hands 42 of the results to
 * newInstance, which calls the presenter's constructor by position, and then injects the other
 * two, schedulers and logger, through LifecyclePresenter_MembersInjector. Construction has to
 * happen before that member injection, so those two values are still unset while the presenter's
 * constructor runs. Calling newInstance on its own skips the member injection step entirely.
 */
package com.miroro.sparkdriver.chaining.dropoff;

import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ItemScanLabelsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAssociateCaptureCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnLabelCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanLabelsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor;
import com.miroro.sparkdriver.chaining.shared.TotesInteractor;
import com.miroro.sparkdriver.chaining.shared.feedback.ChainingFeedbackMapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor;
import com.miroro.sparkdriver.features.GeofenceUIModelMapper;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.ImageStoringMediator;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.wrapper.UriWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the injection graph can use it as a Provider of
 * ActivityChecklistPresenter. Its only state is the final provider fields, and every get call
 * builds a new presenter. Whether the dependencies inside are shared between presenters depends
 * only on how each supplied provider behaves.
 */
public final class ActivityChecklistPresenter_Factory implements Factory<ActivityChecklistPresenter> {
    /**
     * Resolved first on every get call, because Java evaluates the newInstance argument list left
     * to right. If this or any later provider throws, no presenter is created and the providers
     * after it are not called.
     */
    private final Provider<ActivityChecklistInteractor> interactorProvider;

    private final Provider<RejectionInteractor> rejectionInteractorProvider;

    private final Provider<TotesInteractor> totesInteractorProvider;

    private final Provider<DriverCommunicationInteractor> commsInteractorProvider;

    private final Provider<ProofOfDeliveryInteractor> podInteractorProvider;

    /**
     * Named after the type it supplies: get on this field returns a FeatureFlagProvider instance,
     * which becomes the presenter's sixth constructor argument.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;

    /**
     * This field and the checklist mapper providers declared after it are passed straight through;
     * the factory never inspects or combines what they return.
     */
    private final Provider<ChainingDropoffMapper> dropoffMapperProvider;

    private final Provider<ReturnAddressConfirmationCheckListItemMapper> addressConfirmMapperProvider;

    private final Provider<ScanLabelsCheckListItemMapper> scanLabelsMapperProvider;

    private final Provider<ItemScanLabelsCheckListItemMapper> itemScanLabelsMapperProvider;

    private final Provider<OrderToScanCheckListItemMapper> orderToScanMapperProvider;

    private final Provider<ConfirmOrderCheckListItemMapper> confirmOrderMapperProvider;

    private final Provider<ReturnAssociateCaptureCheckListItemMapper> associateCaptureMapperProvider;

    private final Provider<ReturnLabelCheckListItemMapper> returnLabelMapperProvider;

    /**
     * Holds a ParkingBayCheckListItemMapper under a parking-spot name. The presenter receives it
     * as parkingSpotMapper, its fifteenth argument.
     */
    private final Provider<ParkingBayCheckListItemMapper> parkingSpotMapperProvider;

    private final Provider<DeliveryInstructionsCheckListItemMapper> deliveryInstructionsMapperProvider;

    private final Provider<AgeConfirmationCheckListItemMapper> ageConfirmationMapperProvider;

    private final Provider<DropOffLocationCheckListItemMapper> dropOffLocationMapperProvider;

    private final Provider<TakePhotoCheckListItemMapper> takePhotoMapperProvider;

    private final Provider<SignatureCheckListItemMapper> signatureMapperProvider;

    private final Provider<ContactCustomerCheckListItemMapper> contactCustomerCheckListItemMapperProvider;

    private final Provider<DigitalDeliveryCheckListMapper> digitalDeliveryMapperProvider;

    private final Provider<ReturnOrderCheckListItemMapper> returnOrderCheckListItemMapperProvider;

    /**
     * Supplies the DriverPINCheckListItemMapper from the pickup mappers package. The presenter
     * receives it in the returnDriverPINMapper slot, its twenty-fourth argument.
     */
    private final Provider<DriverPINCheckListItemMapper> returnDriverPINCheckListItemMapperProvider;

    private final Provider<ImageStoringMediator> imageMediatorProvider;

    private final Provider<FraudDetectionManager> fraudDetectionManagerProvider;

    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

    private final Provider<UriWrapper> uriWrapperProvider;

    private final Provider<ChainingFeedbackMapper> feedbackMapperProvider;

    private final Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider;

    private final Provider<ActivityFulfillmentCheckListItemMapper> activityFulfillmentMapperProvider;

    private final Provider<CustomerPasscodeValidationListItemMapper> customerPasscodeValidationListItemMapperProvider;

    private final Provider<ChatInteractor> chatInteractorProvider;

    private final Provider<GeofenceUIModelMapper> geofenceUIModelMapperProvider;

    private final Provider<GeofenceDetectionInteractor> geofenceDetectionInteractorProvider;

    private final Provider<AppLocationManager> appLocationManagerProvider;

    private final Provider<ItemScanInteractor> itemScanInteractorProvider;

    private final Provider<DriverInteractor> driverInteractorProvider;

    /**
     * Supplies the IdFlowProvider instance. In newInstance the same dependency is named idFlow and
     * is the thirty-ninth argument.
     */
    private final Provider<IdFlowProvider> idFlowProvider;

    private final Provider<DriverInquiryDataManager> inquiryDataManagerProvider;

    private final Provider<PersonaInteractor> personaInteractorProvider;

    private final Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider;

    /**
     * Not a constructor dependency. The schedulers value is fetched only after the presenter
     * exists and is set through LifecyclePresenter_MembersInjector, so the presenter cannot rely
     * on it during construction.
     */
    private final Provider<Schedulers> schedulersProvider;

    /**
     * Like schedulersProvider, used only for member injection. It is resolved last, after every
     * other provider has already been called.
     */
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Only stores the 44 providers and calls none of them, so building the factory resolves no
     * dependency. A null provider is not rejected here; it would surface as a NullPointerException
     * on the first get call. The parameter order must match create, which forwards its arguments
     * by position.
     */
    public ActivityChecklistPresenter_Factory(Provider<ActivityChecklistInteractor> interactorProvider,
                                              Provider<RejectionInteractor> rejectionInteractorProvider,
                                              Provider<TotesInteractor> totesInteractorProvider,
                                              Provider<DriverCommunicationInteractor> commsInteractorProvider,
                                              Provider<ProofOfDeliveryInteractor> podInteractorProvider,
                                              Provider<FeatureFlagProvider> featureFlagProvider,
                                              Provider<ChainingDropoffMapper> dropoffMapperProvider,
                                              Provider<ReturnAddressConfirmationCheckListItemMapper> addressConfirmMapperProvider,
                                              Provider<ScanLabelsCheckListItemMapper> scanLabelsMapperProvider,
                                              Provider<ItemScanLabelsCheckListItemMapper> itemScanLabelsMapperProvider,
                                              Provider<OrderToScanCheckListItemMapper> orderToScanMapperProvider,
                                              Provider<ConfirmOrderCheckListItemMapper> confirmOrderMapperProvider,
                                              Provider<ReturnAssociateCaptureCheckListItemMapper> associateCaptureMapperProvider,
                                              Provider<ReturnLabelCheckListItemMapper> returnLabelMapperProvider,
                                              Provider<ParkingBayCheckListItemMapper> parkingSpotMapperProvider,
                                              Provider<DeliveryInstructionsCheckListItemMapper> deliveryInstructionsMapperProvider,
                                              Provider<AgeConfirmationCheckListItemMapper> ageConfirmationMapperProvider,
                                              Provider<DropOffLocationCheckListItemMapper> dropOffLocationMapperProvider,
                                              Provider<TakePhotoCheckListItemMapper> takePhotoMapperProvider,
                                              Provider<SignatureCheckListItemMapper> signatureMapperProvider,
                                              Provider<ContactCustomerCheckListItemMapper> contactCustomerCheckListItemMapperProvider,
                                              Provider<DigitalDeliveryCheckListMapper> digitalDeliveryMapperProvider,
                                              Provider<ReturnOrderCheckListItemMapper> returnOrderCheckListItemMapperProvider,
                                              Provider<DriverPINCheckListItemMapper> returnDriverPINCheckListItemMapperProvider,
                                              Provider<ImageStoringMediator> imageMediatorProvider,
                                              Provider<FraudDetectionManager> fraudDetectionManagerProvider,
                                              Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
                                              Provider<UriWrapper> uriWrapperProvider,
                                              Provider<ChainingFeedbackMapper> feedbackMapperProvider,
                                              Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
                                              Provider<ActivityFulfillmentCheckListItemMapper> activityFulfillmentMapperProvider,
                                              Provider<CustomerPasscodeValidationListItemMapper> customerPasscodeValidationListItemMapperProvider,
                                              Provider<ChatInteractor> chatInteractorProvider,
                                              Provider<GeofenceUIModelMapper> geofenceUIModelMapperProvider,
                                              Provider<GeofenceDetectionInteractor> geofenceDetectionInteractorProvider,
                                              Provider<AppLocationManager> appLocationManagerProvider,
                                              Provider<ItemScanInteractor> itemScanInteractorProvider,
                                              Provider<DriverInteractor> driverInteractorProvider,
                                              Provider<IdFlowProvider> idFlowProvider,
                                              Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
                                              Provider<PersonaInteractor> personaInteractorProvider,
                                              Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider,
                                              Provider<Schedulers> schedulersProvider,
                                              Provider<LoggerContract> loggerProvider) {
        // Assignments follow the parameter order one to one. Each field is final, so the set of
        // providers is fixed for the factory's lifetime.
        this.interactorProvider = interactorProvider;
        this.rejectionInteractorProvider = rejectionInteractorProvider;
        this.totesInteractorProvider = totesInteractorProvider;
        this.commsInteractorProvider = commsInteractorProvider;
        this.podInteractorProvider = podInteractorProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.dropoffMapperProvider = dropoffMapperProvider;
        this.addressConfirmMapperProvider = addressConfirmMapperProvider;
        this.scanLabelsMapperProvider = scanLabelsMapperProvider;
        this.itemScanLabelsMapperProvider = itemScanLabelsMapperProvider;
        this.orderToScanMapperProvider = orderToScanMapperProvider;
        this.confirmOrderMapperProvider = confirmOrderMapperProvider;
        this.associateCaptureMapperProvider = associateCaptureMapperProvider;
        this.returnLabelMapperProvider = returnLabelMapperProvider;
        this.parkingSpotMapperProvider = parkingSpotMapperProvider;
        this.deliveryInstructionsMapperProvider = deliveryInstructionsMapperProvider;
        this.ageConfirmationMapperProvider = ageConfirmationMapperProvider;
        this.dropOffLocationMapperProvider = dropOffLocationMapperProvider;
        this.takePhotoMapperProvider = takePhotoMapperProvider;
        this.signatureMapperProvider = signatureMapperProvider;
        this.contactCustomerCheckListItemMapperProvider = contactCustomerCheckListItemMapperProvider;
        this.digitalDeliveryMapperProvider = digitalDeliveryMapperProvider;
        this.returnOrderCheckListItemMapperProvider = returnOrderCheckListItemMapperProvider;
        this.returnDriverPINCheckListItemMapperProvider = returnDriverPINCheckListItemMapperProvider;
        this.imageMediatorProvider = imageMediatorProvider;
        this.fraudDetectionManagerProvider = fraudDetectionManagerProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
        this.uriWrapperProvider = uriWrapperProvider;
        this.feedbackMapperProvider = feedbackMapperProvider;
        this.guidedDeliveryInstructionMapperProvider = guidedDeliveryInstructionMapperProvider;
        this.activityFulfillmentMapperProvider = activityFulfillmentMapperProvider;
        this.customerPasscodeValidationListItemMapperProvider = customerPasscodeValidationListItemMapperProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.geofenceUIModelMapperProvider = geofenceUIModelMapperProvider;
        this.geofenceDetectionInteractorProvider = geofenceDetectionInteractorProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        this.itemScanInteractorProvider = itemScanInteractorProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.idFlowProvider = idFlowProvider;
        this.inquiryDataManagerProvider = inquiryDataManagerProvider;
        this.personaInteractorProvider = personaInteractorProvider;
        this.idVerificationNotificationHandlerProvider = idVerificationNotificationHandlerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Performs a full resolve on every call: it fetches one value from each of the first 42
     * providers, builds the presenter through newInstance, then injects schedulers and logger.
     * Nothing is cached, so two calls give two distinct presenters even if some providers hand
     * back the same dependency object each time.
     */
    @Override
    public ActivityChecklistPresenter get() {
        // The argument order mirrors newInstance's parameters. Because the 42 declared types
        // differ, swapping two arguments is caught by the compiler unless one type is assignable
        // to the other.
        ActivityChecklistPresenter instance = newInstance(interactorProvider.get(), rejectionInteractorProvider.get(), totesInteractorProvider.get(), commsInteractorProvider.get(), podInteractorProvider.get(), featureFlagProvider.get(), dropoffMapperProvider.get(), addressConfirmMapperProvider.get(), scanLabelsMapperProvider.get(), itemScanLabelsMapperProvider.get(), orderToScanMapperProvider.get(), confirmOrderMapperProvider.get(), associateCaptureMapperProvider.get(), returnLabelMapperProvider.get(), parkingSpotMapperProvider.get(), deliveryInstructionsMapperProvider.get(), ageConfirmationMapperProvider.get(), dropOffLocationMapperProvider.get(), takePhotoMapperProvider.get(), signatureMapperProvider.get(), contactCustomerCheckListItemMapperProvider.get(), digitalDeliveryMapperProvider.get(), returnOrderCheckListItemMapperProvider.get(), returnDriverPINCheckListItemMapperProvider.get(), imageMediatorProvider.get(), fraudDetectionManagerProvider.get(), dateUtilsWrapperProvider.get(), uriWrapperProvider.get(), feedbackMapperProvider.get(), guidedDeliveryInstructionMapperProvider.get(), activityFulfillmentMapperProvider.get(), customerPasscodeValidationListItemMapperProvider.get(), chatInteractorProvider.get(), geofenceUIModelMapperProvider.get(), geofenceDetectionInteractorProvider.get(), appLocationManagerProvider.get(), itemScanInteractorProvider.get(), driverInteractorProvider.get(), idFlowProvider.get(), inquiryDataManagerProvider.get(), personaInteractorProvider.get(), idVerificationNotificationHandlerProvider.get());
        // Runs after the constructor returns, so the presenter's schedulers are unset while its
        // constructor body executes. The schedulers provider is called only once a presenter
        // instance exists.
        LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        // The logger is injected last. If this provider throws, the presenter already constructed
        // is never returned, because the method exits with the exception.
        LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
        // The returned presenter has both its constructor dependencies and the two
        // LifecyclePresenter members set, which is what the injection graph expects from this
        // factory.
        return instance;
    }

    /**
     * Static entry point for the injection graph. It forwards the 44 providers to the constructor
     * in the same order, calls none of them, and does nothing else.
     */
    public static ActivityChecklistPresenter_Factory create(Provider<ActivityChecklistInteractor> interactorProvider,
                                                            Provider<RejectionInteractor> rejectionInteractorProvider,
                                                            Provider<TotesInteractor> totesInteractorProvider,
                                                            Provider<DriverCommunicationInteractor> commsInteractorProvider,
                                                            Provider<ProofOfDeliveryInteractor> podInteractorProvider,
                                                            Provider<FeatureFlagProvider> featureFlagProvider,
                                                            Provider<ChainingDropoffMapper> dropoffMapperProvider,
                                                            Provider<ReturnAddressConfirmationCheckListItemMapper> addressConfirmMapperProvider,
                                                            Provider<ScanLabelsCheckListItemMapper> scanLabelsMapperProvider,
                                                            Provider<ItemScanLabelsCheckListItemMapper> itemScanLabelsMapperProvider,
                                                            Provider<OrderToScanCheckListItemMapper> orderToScanMapperProvider,
                                                            Provider<ConfirmOrderCheckListItemMapper> confirmOrderMapperProvider,
                                                            Provider<ReturnAssociateCaptureCheckListItemMapper> associateCaptureMapperProvider,
                                                            Provider<ReturnLabelCheckListItemMapper> returnLabelMapperProvider,
                                                            Provider<ParkingBayCheckListItemMapper> parkingSpotMapperProvider,
                                                            Provider<DeliveryInstructionsCheckListItemMapper> deliveryInstructionsMapperProvider,
                                                            Provider<AgeConfirmationCheckListItemMapper> ageConfirmationMapperProvider,
                                                            Provider<DropOffLocationCheckListItemMapper> dropOffLocationMapperProvider,
                                                            Provider<TakePhotoCheckListItemMapper> takePhotoMapperProvider,
                                                            Provider<SignatureCheckListItemMapper> signatureMapperProvider,
                                                            Provider<ContactCustomerCheckListItemMapper> contactCustomerCheckListItemMapperProvider,
                                                            Provider<DigitalDeliveryCheckListMapper> digitalDeliveryMapperProvider,
                                                            Provider<ReturnOrderCheckListItemMapper> returnOrderCheckListItemMapperProvider,
                                                            Provider<DriverPINCheckListItemMapper> returnDriverPINCheckListItemMapperProvider,
                                                            Provider<ImageStoringMediator> imageMediatorProvider,
                                                            Provider<FraudDetectionManager> fraudDetectionManagerProvider,
                                                            Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
                                                            Provider<UriWrapper> uriWrapperProvider,
                                                            Provider<ChainingFeedbackMapper> feedbackMapperProvider,
                                                            Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
                                                            Provider<ActivityFulfillmentCheckListItemMapper> activityFulfillmentMapperProvider,
                                                            Provider<CustomerPasscodeValidationListItemMapper> customerPasscodeValidationListItemMapperProvider,
                                                            Provider<ChatInteractor> chatInteractorProvider,
                                                            Provider<GeofenceUIModelMapper> geofenceUIModelMapperProvider,
                                                            Provider<GeofenceDetectionInteractor> geofenceDetectionInteractorProvider,
                                                            Provider<AppLocationManager> appLocationManagerProvider,
                                                            Provider<ItemScanInteractor> itemScanInteractorProvider,
                                                            Provider<DriverInteractor> driverInteractorProvider,
                                                            Provider<IdFlowProvider> idFlowProvider,
                                                            Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
                                                            Provider<PersonaInteractor> personaInteractorProvider,
                                                            Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider,
                                                            Provider<Schedulers> schedulersProvider,
                                                            Provider<LoggerContract> loggerProvider) {
        // Forwarding is by position, so adding a dependency means inserting it at the same place
        // here, in the constructor, in the field list and in get.
        return new ActivityChecklistPresenter_Factory(interactorProvider, rejectionInteractorProvider, totesInteractorProvider, commsInteractorProvider, podInteractorProvider, featureFlagProvider, dropoffMapperProvider, addressConfirmMapperProvider, scanLabelsMapperProvider, itemScanLabelsMapperProvider, orderToScanMapperProvider, confirmOrderMapperProvider, associateCaptureMapperProvider, returnLabelMapperProvider, parkingSpotMapperProvider, deliveryInstructionsMapperProvider, ageConfirmationMapperProvider, dropOffLocationMapperProvider, takePhotoMapperProvider, signatureMapperProvider, contactCustomerCheckListItemMapperProvider, digitalDeliveryMapperProvider, returnOrderCheckListItemMapperProvider, returnDriverPINCheckListItemMapperProvider, imageMediatorProvider, fraudDetectionManagerProvider, dateUtilsWrapperProvider, uriWrapperProvider, feedbackMapperProvider, guidedDeliveryInstructionMapperProvider, activityFulfillmentMapperProvider, customerPasscodeValidationListItemMapperProvider, chatInteractorProvider, geofenceUIModelMapperProvider, geofenceDetectionInteractorProvider, appLocationManagerProvider, itemScanInteractorProvider, driverInteractorProvider, idFlowProvider, inquiryDataManagerProvider, personaInteractorProvider, idVerificationNotificationHandlerProvider, schedulersProvider, loggerProvider);
    }

    /**
     * Builds a presenter from already resolved values, with no provider involved. It takes 42
     * arguments, not 44, and performs no member injection. A caller using it outside get must set
     * schedulers and logger through LifecyclePresenter_MembersInjector, or the presenter is left
     * without them.
     */
    public static ActivityChecklistPresenter newInstance(ActivityChecklistInteractor interactor,
                                                         RejectionInteractor rejectionInteractor,
                                                         TotesInteractor totesInteractor,
                                                         DriverCommunicationInteractor commsInteractor,
                                                         ProofOfDeliveryInteractor podInteractor,
                                                         FeatureFlagProvider featureFlagProvider,
                                                         ChainingDropoffMapper dropoffMapper,
                                                         ReturnAddressConfirmationCheckListItemMapper addressConfirmMapper,
                                                         ScanLabelsCheckListItemMapper scanLabelsMapper,
                                                         ItemScanLabelsCheckListItemMapper itemScanLabelsMapper,
                                                         OrderToScanCheckListItemMapper orderToScanMapper,
                                                         ConfirmOrderCheckListItemMapper confirmOrderMapper,
                                                         ReturnAssociateCaptureCheckListItemMapper associateCaptureMapper,
                                                         ReturnLabelCheckListItemMapper returnLabelMapper,
                                                         ParkingBayCheckListItemMapper parkingSpotMapper,
                                                         DeliveryInstructionsCheckListItemMapper deliveryInstructionsMapper,
                                                         AgeConfirmationCheckListItemMapper ageConfirmationMapper,
                                                         DropOffLocationCheckListItemMapper dropOffLocationMapper,
                                                         TakePhotoCheckListItemMapper takePhotoMapper,
                                                         SignatureCheckListItemMapper signatureMapper,
                                                         ContactCustomerCheckListItemMapper contactCustomerMapper,
                                                         DigitalDeliveryCheckListMapper digitalDeliveryMapper,
                                                         ReturnOrderCheckListItemMapper returnOrderMapper,
                                                         DriverPINCheckListItemMapper returnDriverPINMapper,
                                                         ImageStoringMediator imageMediator,
                                                         FraudDetectionManager fraudDetectionManager,
                                                         DateUtilsWrapper dateUtilsWrapper,
                                                         UriWrapper uriWrapper,
                                                         ChainingFeedbackMapper feedbackMapper,
                                                         GuidedDeliveryInstructionMapper guidedDeliveryInstructionMapper,
                                                         ActivityFulfillmentCheckListItemMapper activityFulfillmentMapper,
                                                         CustomerPasscodeValidationListItemMapper customerPasscodeValidationListItemMapper,
                                                         ChatInteractor chatInteractor,
                                                         GeofenceUIModelMapper geofenceUIModelMapper,
                                                         GeofenceDetectionInteractor geofenceDetectionInteractor,
                                                         AppLocationManager appLocationManager,
                                                         ItemScanInteractor itemScanInteractor,
                                                         DriverInteractor driverInteractor,
                                                         IdFlowProvider idFlow,
                                                         DriverInquiryDataManager inquiryDataManager,
                                                         PersonaInteractor personaInteractor,
                                                         IdVerificationNotificationHandler idVerificationNotificationHandler) {
        // Some argument names differ from the field names, for example contactCustomerMapper,
        // returnOrderMapper and idFlow. Only position matters to the presenter's constructor, so
        // these names have no effect on which dependency lands where.
        return new ActivityChecklistPresenter(interactor, rejectionInteractor, totesInteractor, commsInteractor, podInteractor, featureFlagProvider, dropoffMapper, addressConfirmMapper, scanLabelsMapper, itemScanLabelsMapper, orderToScanMapper, confirmOrderMapper, associateCaptureMapper, returnLabelMapper, parkingSpotMapper, deliveryInstructionsMapper, ageConfirmationMapper, dropOffLocationMapper, takePhotoMapper, signatureMapper, contactCustomerMapper, digitalDeliveryMapper, returnOrderMapper, returnDriverPINMapper, imageMediator, fraudDetectionManager, dateUtilsWrapper, uriWrapper, feedbackMapper, guidedDeliveryInstructionMapper, activityFulfillmentMapper, customerPasscodeValidationListItemMapper, chatInteractor, geofenceUIModelMapper, geofenceDetectionInteractor, appLocationManager, itemScanInteractor, driverInteractor, idFlow, inquiryDataManager, personaInteractor, idVerificationNotificationHandler);
    }
}
