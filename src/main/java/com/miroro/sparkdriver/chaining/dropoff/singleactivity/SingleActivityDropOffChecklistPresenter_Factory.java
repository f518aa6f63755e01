/*
 * Builds SingleActivityDropOffChecklistPresenter instances for Dagger from twenty-five providers
 * held as fields. get resolves twenty-three of them into constructor arguments through
 * newInstance. It then resolves the schedulers and logger providers and hands them to
 * LifecyclePresenter_MembersInjector, so a presenter from get is complete only after both steps.
 * create and the constructor only store providers, and nothing is resolved until get runs.
 * newInstance builds a presenter from ready objects and skips the two member injections.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity;

import com.miroro.sparkdriver.chaining.dropoff.ActivityChecklistInteractor;
import com.miroro.sparkdriver.chaining.dropoff.AgeConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.ContactCustomerCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.DeliveryInstructionsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.DropOffLocationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.OrderDetailMapper;
import com.miroro.sparkdriver.chaining.dropoff.ReturnOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.SignatureCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.TakePhotoCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ChainingDropoffMapper;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor;
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.mapper.CustomerPasscodeValidationListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.returnreason.RejectionInteractor;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.chat.ChatInteractor;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.ImageStoringMediator;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;
import com.miroro.sparkdriver.wrapper.UriWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no cached presenter, so each get builds a new one. Whether its dependencies are shared
 * between presenters depends entirely on how the supplied providers are scoped.
 */
public final class SingleActivityDropOffChecklistPresenter_Factory implements Factory<SingleActivityDropOffChecklistPresenter> {
  /**
   * Supplies the first constructor argument, stateInteractor, a
   * SingleActivityDropOffChecklistInteractor.
   */
  private final Provider<SingleActivityDropOffChecklistInteractor> stateInteractorProvider;

  /**
   * Second argument, interactor. It yields an ActivityChecklistInteractor, a different type from
   * the state interactor above.
   */
  private final Provider<ActivityChecklistInteractor> interactorProvider;

  /**
   * Third argument, rejectionInteractor.
   */
  private final Provider<RejectionInteractor> rejectionInteractorProvider;

  /**
   * Fourth argument: the field says comms, but it yields a DriverCommunicationInteractor passed as
   * commsInteractor.
   */
  private final Provider<DriverCommunicationInteractor> commsInteractorProvider;

  /**
   * Fifth argument, proofOfDeliveryInteractor.
   */
  private final Provider<ProofOfDeliveryInteractor> proofOfDeliveryInteractorProvider;

  /**
   * Sixth argument. The field is a Provider of FeatureFlagProvider, so calling get on it returns
   * the flag provider object itself, not any flag value.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  /**
   * Seventh argument, dropoffMapper.
   */
  private final Provider<ChainingDropoffMapper> dropoffMapperProvider;

  /**
   * Eighth argument. This and the next five fields, through the return order mapper, fill
   * positions eight to fourteen in field order.
   */
  private final Provider<DeliveryInstructionsCheckListItemMapper> deliveryInstructionsMapperProvider;

  private final Provider<DropOffLocationCheckListItemMapper> dropOffLocationMapperProvider;

  /**
   * Tenth argument, takePhotoMapper.
   */
  private final Provider<TakePhotoCheckListItemMapper> takePhotoMapperProvider;

  private final Provider<SignatureCheckListItemMapper> signatureMapperProvider;

  /**
   * Twelfth argument, ageConfirmationMapper.
   */
  private final Provider<AgeConfirmationCheckListItemMapper> ageConfirmationMapperProvider;

  private final Provider<ContactCustomerCheckListItemMapper> contactCustomerCheckListItemMapperProvider;

  /**
   * Fourteenth argument, the last of the check-list item mappers.
   */
  private final Provider<ReturnOrderCheckListItemMapper> returnOrderCheckListItemMapperProvider;

  /**
   * Fifteenth argument, imageStoringMediator.
   */
  private final Provider<ImageStoringMediator> imageStoringMediatorProvider;

  /**
   * Sixteenth argument, dateUtilsWrapper; the uri wrapper below is seventeenth.
   */
  private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

  private final Provider<UriWrapper> uriWrapperProvider;

  /**
   * Eighteenth argument. Its type comes from the pickup mappers package, not the dropoff one.
   */
  private final Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider;

  /**
   * Nineteenth argument: the field says details, but it yields an OrderDetailMapper passed as
   * orderDetailsMapper.
   */
  private final Provider<OrderDetailMapper> orderDetailsMapperProvider;

  /**
   * Twentieth argument, resourceWrapper.
   */
  private final Provider<ChainingDropoffResourceWrapper> resourceWrapperProvider;

  /**
   * Twenty-first argument, customerPasscodeValidationListItemMapper.
   */
  private final Provider<CustomerPasscodeValidationListItemMapper> customerPasscodeValidationListItemMapperProvider;

  /**
   * Twenty-second argument, chatInteractor.
   */
  private final Provider<ChatInteractor> chatInteractorProvider;

  /**
   * Twenty-third and last constructor argument, appLocationManager.
   */
  private final Provider<AppLocationManager> appLocationManagerProvider;

  /**
   * Not a constructor argument: it is resolved after construction and set through
   * LifecyclePresenter_MembersInjector.injectSchedulers.
   */
  private final Provider<Schedulers> schedulersProvider;

  /**
   * Also not a constructor argument; it is injected through injectLogger after the schedulers.
   */
  private final Provider<LoggerContract> loggerProvider;

  /**
   * Parameter order matches the field order and create. All 25 type arguments differ and Provider
   * is invariant, so passing providers in the wrong order fails to compile instead of mixing up
   * dependencies.
   */
  public SingleActivityDropOffChecklistPresenter_Factory(
      Provider<SingleActivityDropOffChecklistInteractor> stateInteractorProvider,
      Provider<ActivityChecklistInteractor> interactorProvider,
      Provider<RejectionInteractor> rejectionInteractorProvider,
      Provider<DriverCommunicationInteractor> commsInteractorProvider,
      Provider<ProofOfDeliveryInteractor> proofOfDeliveryInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<ChainingDropoffMapper> dropoffMapperProvider,
      Provider<DeliveryInstructionsCheckListItemMapper> deliveryInstructionsMapperProvider,
      Provider<DropOffLocationCheckListItemMapper> dropOffLocationMapperProvider,
      Provider<TakePhotoCheckListItemMapper> takePhotoMapperProvider,
      Provider<SignatureCheckListItemMapper> signatureMapperProvider,
      Provider<AgeConfirmationCheckListItemMapper> ageConfirmationMapperProvider,
      Provider<ContactCustomerCheckListItemMapper> contactCustomerCheckListItemMapperProvider,
      Provider<ReturnOrderCheckListItemMapper> returnOrderCheckListItemMapperProvider,
      Provider<ImageStoringMediator> imageStoringMediatorProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<UriWrapper> uriWrapperProvider,
      Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
      Provider<OrderDetailMapper> orderDetailsMapperProvider,
      Provider<ChainingDropoffResourceWrapper> resourceWrapperProvider,
      Provider<CustomerPasscodeValidationListItemMapper> customerPasscodeValidationListItemMapperProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppLocationManager> appLocationManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    // Only stores the providers. None is called here, so no dependency is built until get runs.
    this.stateInteractorProvider = stateInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.rejectionInteractorProvider = rejectionInteractorProvider;
    this.commsInteractorProvider = commsInteractorProvider;
    this.proofOfDeliveryInteractorProvider = proofOfDeliveryInteractorProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.dropoffMapperProvider = dropoffMapperProvider;
    this.deliveryInstructionsMapperProvider = deliveryInstructionsMapperProvider;
    this.dropOffLocationMapperProvider = dropOffLocationMapperProvider;
    this.takePhotoMapperProvider = takePhotoMapperProvider;
    this.signatureMapperProvider = signatureMapperProvider;
    this.ageConfirmationMapperProvider = ageConfirmationMapperProvider;
    this.contactCustomerCheckListItemMapperProvider = contactCustomerCheckListItemMapperProvider;
    this.returnOrderCheckListItemMapperProvider = returnOrderCheckListItemMapperProvider;
    this.imageStoringMediatorProvider = imageStoringMediatorProvider;
    this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
    this.uriWrapperProvider = uriWrapperProvider;
    this.guidedDeliveryInstructionMapperProvider = guidedDeliveryInstructionMapperProvider;
    this.orderDetailsMapperProvider = orderDetailsMapperProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.customerPasscodeValidationListItemMapperProvider = customerPasscodeValidationListItemMapperProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.appLocationManagerProvider = appLocationManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call invokes get on all 25 providers exactly once.
   */
  @Override
  public SingleActivityDropOffChecklistPresenter get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order
    // from stateInteractor to appLocationManager. If one throws, the later ones are not resolved
    // and no presenter is returned.
    SingleActivityDropOffChecklistPresenter instance = newInstance(stateInteractorProvider.get(), interactorProvider.get(), rejectionInteractorProvider.get(), commsInteractorProvider.get(), proofOfDeliveryInteractorProvider.get(), featureFlagProvider.get(), dropoffMapperProvider.get(), deliveryInstructionsMapperProvider.get(), dropOffLocationMapperProvider.get(), takePhotoMapperProvider.get(), signatureMapperProvider.get(), ageConfirmationMapperProvider.get(), contactCustomerCheckListItemMapperProvider.get(), returnOrderCheckListItemMapperProvider.get(), imageStoringMediatorProvider.get(), dateUtilsWrapperProvider.get(), uriWrapperProvider.get(), guidedDeliveryInstructionMapperProvider.get(), orderDetailsMapperProvider.get(), resourceWrapperProvider.get(), customerPasscodeValidationListItemMapperProvider.get(), chatInteractorProvider.get(), appLocationManagerProvider.get());
    // Must run after newInstance because it writes into the already built instance. The schedulers
    // provider is resolved only here, as the 24th provider call.
    LifecyclePresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    // The logger is resolved last, making it the 25th provider call in each get.
    LifecyclePresenter_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Static entry for wiring code; it is equivalent to calling the constructor with the same 25
   * providers in the same order.
   */
  public static SingleActivityDropOffChecklistPresenter_Factory create(
      Provider<SingleActivityDropOffChecklistInteractor> stateInteractorProvider,
      Provider<ActivityChecklistInteractor> interactorProvider,
      Provider<RejectionInteractor> rejectionInteractorProvider,
      Provider<DriverCommunicationInteractor> commsInteractorProvider,
      Provider<ProofOfDeliveryInteractor> proofOfDeliveryInteractorProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<ChainingDropoffMapper> dropoffMapperProvider,
      Provider<DeliveryInstructionsCheckListItemMapper> deliveryInstructionsMapperProvider,
      Provider<DropOffLocationCheckListItemMapper> dropOffLocationMapperProvider,
      Provider<TakePhotoCheckListItemMapper> takePhotoMapperProvider,
      Provider<SignatureCheckListItemMapper> signatureMapperProvider,
      Provider<AgeConfirmationCheckListItemMapper> ageConfirmationMapperProvider,
      Provider<ContactCustomerCheckListItemMapper> contactCustomerCheckListItemMapperProvider,
      Provider<ReturnOrderCheckListItemMapper> returnOrderCheckListItemMapperProvider,
      Provider<ImageStoringMediator> imageStoringMediatorProvider,
      Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
      Provider<UriWrapper> uriWrapperProvider,
      Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
      Provider<OrderDetailMapper> orderDetailsMapperProvider,
      Provider<ChainingDropoffResourceWrapper> resourceWrapperProvider,
      Provider<CustomerPasscodeValidationListItemMapper> customerPasscodeValidationListItemMapperProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<AppLocationManager> appLocationManagerProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<LoggerContract> loggerProvider) {
    return new SingleActivityDropOffChecklistPresenter_Factory(stateInteractorProvider, interactorProvider, rejectionInteractorProvider, commsInteractorProvider, proofOfDeliveryInteractorProvider, featureFlagProvider, dropoffMapperProvider, deliveryInstructionsMapperProvider, dropOffLocationMapperProvider, takePhotoMapperProvider, signatureMapperProvider, ageConfirmationMapperProvider, contactCustomerCheckListItemMapperProvider, returnOrderCheckListItemMapperProvider, imageStoringMediatorProvider, dateUtilsWrapperProvider, uriWrapperProvider, guidedDeliveryInstructionMapperProvider, orderDetailsMapperProvider, resourceWrapperProvider, customerPasscodeValidationListItemMapperProvider, chatInteractorProvider, appLocationManagerProvider, schedulersProvider, loggerProvider);
  }

  /**
   * Takes the 23 constructor dependencies directly and only calls the constructor. The result has
   * not had schedulers or logger injected, so a caller using it outside get must inject them the
   * way get does.
   */
  public static SingleActivityDropOffChecklistPresenter newInstance(
      SingleActivityDropOffChecklistInteractor stateInteractor,
      ActivityChecklistInteractor interactor, RejectionInteractor rejectionInteractor,
      DriverCommunicationInteractor commsInteractor,
      ProofOfDeliveryInteractor proofOfDeliveryInteractor,
      FeatureFlagProvider featureFlagProvider, ChainingDropoffMapper dropoffMapper,
      DeliveryInstructionsCheckListItemMapper deliveryInstructionsMapper,
      DropOffLocationCheckListItemMapper dropOffLocationMapper,
      TakePhotoCheckListItemMapper takePhotoMapper, SignatureCheckListItemMapper signatureMapper,
      AgeConfirmationCheckListItemMapper ageConfirmationMapper,
      ContactCustomerCheckListItemMapper contactCustomerCheckListItemMapper,
      ReturnOrderCheckListItemMapper returnOrderCheckListItemMapper,
      ImageStoringMediator imageStoringMediator, DateUtilsWrapper dateUtilsWrapper,
      UriWrapper uriWrapper, GuidedDeliveryInstructionMapper guidedDeliveryInstructionMapper,
      OrderDetailMapper orderDetailsMapper, ChainingDropoffResourceWrapper resourceWrapper,
      CustomerPasscodeValidationListItemMapper customerPasscodeValidationListItemMapper,
      ChatInteractor chatInteractor, AppLocationManager appLocationManager) {
    return new SingleActivityDropOffChecklistPresenter(stateInteractor, interactor, rejectionInteractor, commsInteractor, proofOfDeliveryInteractor, featureFlagProvider, dropoffMapper, deliveryInstructionsMapper, dropOffLocationMapper, takePhotoMapper, signatureMapper, ageConfirmationMapper, contactCustomerCheckListItemMapper, returnOrderCheckListItemMapper, imageStoringMediator, dateUtilsWrapper, uriWrapper, guidedDeliveryInstructionMapper, orderDetailsMapper, resourceWrapper, customerPasscodeValidationListItemMapper, chatInteractor, appLocationManager);
  }
}
