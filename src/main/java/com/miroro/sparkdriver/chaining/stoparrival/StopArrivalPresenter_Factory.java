/*
 * Builds StopArrivalPresenter objects in two stages from twenty Providers. First, get() resolves
 * eighteen of them in argument order and passes the values through newInstance to the presenter's
 * constructor. It then resolves the remaining two and hands the new presenter, together with a
 * Schedulers and a LoggerContract, to LifecyclePresenter_MembersInjector before returning it. As a
 * result, LoggerContract is fetched twice per get(): once from loggerContractProvider for the
 * constructor and once from loggerProvider for the second stage. Each get() returns a new
 * presenter, and the factory keeps no state beyond its Providers.
 */
package com.miroro.sparkdriver.chaining.stoparrival;

import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.mapper.OrderItemListMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper;
import com.miroro.sparkdriver.chaining.stoparrival.mapper.StopArrivalMapper;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.GeofenceUIModelMapper;
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager;
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider;
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor;
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor;
import com.miroro.sparkdriver.util.DeviceUtil;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory; here get() always returns a newly built presenter with both stages
 * applied.
 */
public final class StopArrivalPresenter_Factory implements Factory<StopArrivalPresenter> {
    private final Provider<StopArrivalInteractor> interactorProvider;
    private final Provider<PickStatusInteractor> pickStatusInteractorProvider;
    private final Provider<StopArrivalMapper> stopArrivalMapperProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    /**
     * Supplies the constructor's fifth argument. It is a separate field from loggerProvider, and
     * the two may be bound to the same LoggerContract object or to different ones.
     */
    private final Provider<LoggerContract> loggerContractProvider;
    private final Provider<DriverCommunicationInteractor> commsInteractorProvider;
    private final Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider;
    private final Provider<ColdChainInteractor> coldChainInteractorProvider;
    private final Provider<OrderItemListMapper> orderItemListMapperProvider;
    private final Provider<ChainingPickStatusAnalyticsManager> chainingPickStatusAnalyticsManagerProvider;
    private final Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider;
    private final Provider<DeviceUtil> deviceUtilProvider;
    private final Provider<GeofenceUIModelMapper> geofenceUIModelMapperProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    /**
     * Holds a Provider of IdFlowProvider; its value becomes the fifteenth constructor argument.
     */
    private final Provider<IdFlowProvider> idFlowProvider;
    private final Provider<DriverInquiryDataManager> inquiryDataManagerProvider;
    private final Provider<PersonaInteractor> personaInteractorProvider;
    private final Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider;
    /**
     * This Provider and the next are not constructor inputs; get() uses them only after the
     * presenter exists.
     */
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<LoggerContract> loggerProvider;

    /**
     * Stores all twenty Providers without resolving any. schedulersProvider and loggerProvider
     * come last, after the eighteen constructor inputs.
     */
    public StopArrivalPresenter_Factory(Provider<StopArrivalInteractor> interactorProvider,
                                        Provider<PickStatusInteractor> pickStatusInteractorProvider,
                                        Provider<StopArrivalMapper> stopArrivalMapperProvider,
                                        Provider<FeatureFlagProvider> featureFlagProvider,
                                        Provider<LoggerContract> loggerContractProvider,
                                        Provider<DriverCommunicationInteractor> commsInteractorProvider,
                                        Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
                                        Provider<ColdChainInteractor> coldChainInteractorProvider,
                                        Provider<OrderItemListMapper> orderItemListMapperProvider,
                                        Provider<ChainingPickStatusAnalyticsManager> chainingPickStatusAnalyticsManagerProvider,
                                        Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider,
                                        Provider<DeviceUtil> deviceUtilProvider,
                                        Provider<GeofenceUIModelMapper> geofenceUIModelMapperProvider,
                                        Provider<DriverInteractor> driverInteractorProvider,
                                        Provider<IdFlowProvider> idFlowProvider,
                                        Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
                                        Provider<PersonaInteractor> personaInteractorProvider,
                                        Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider,
                                        Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.pickStatusInteractorProvider = pickStatusInteractorProvider;
        this.stopArrivalMapperProvider = stopArrivalMapperProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.loggerContractProvider = loggerContractProvider;
        this.commsInteractorProvider = commsInteractorProvider;
        this.guidedDeliveryInstructionMapperProvider = guidedDeliveryInstructionMapperProvider;
        this.coldChainInteractorProvider = coldChainInteractorProvider;
        this.orderItemListMapperProvider = orderItemListMapperProvider;
        this.chainingPickStatusAnalyticsManagerProvider = chainingPickStatusAnalyticsManagerProvider;
        this.prepPickupCancellationResourceWrapperProvider = prepPickupCancellationResourceWrapperProvider;
        this.deviceUtilProvider = deviceUtilProvider;
        this.geofenceUIModelMapperProvider = geofenceUIModelMapperProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.idFlowProvider = idFlowProvider;
        this.inquiryDataManagerProvider = inquiryDataManagerProvider;
        this.personaInteractorProvider = personaInteractorProvider;
        this.idVerificationNotificationHandlerProvider = idVerificationNotificationHandlerProvider;
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * For example, one call makes 20 Provider.get() calls, 18 for the constructor and 2
     * afterwards, and returns one new presenter.
     */
    @Override
    public StopArrivalPresenter get() {
        // The eighteen Providers are queried left to right in field order. If any get() or the
        // constructor throws, the later Providers, including schedulersProvider and
        // loggerProvider, are never queried.
        StopArrivalPresenter presenter = newInstance(interactorProvider.get(), pickStatusInteractorProvider.get(),
                stopArrivalMapperProvider.get(), featureFlagProvider.get(), loggerContractProvider.get(), commsInteractorProvider.get(), guidedDeliveryInstructionMapperProvider.get(), coldChainInteractorProvider.get(), orderItemListMapperProvider.get(), chainingPickStatusAnalyticsManagerProvider.get(),
                prepPickupCancellationResourceWrapperProvider.get(),
                deviceUtilProvider.get(),
                geofenceUIModelMapperProvider.get(),
                driverInteractorProvider.get(),
                idFlowProvider.get(),
                inquiryDataManagerProvider.get(),
                personaInteractorProvider.get(),
                idVerificationNotificationHandlerProvider.get());
        // These two calls need the finished object, so they can only follow the constructor. The
        // constructor therefore never receives the Schedulers or this second LoggerContract, and
        // code that runs during construction does not have them.
        LifecyclePresenter_MembersInjector.injectSchedulers(presenter, schedulersProvider.get());
        // Uses loggerProvider, not loggerContractProvider, so the logger handed over here comes
        // from a separate lookup from the one given to the constructor.
        LifecyclePresenter_MembersInjector.injectLogger(presenter, loggerProvider.get());
        // The presenter is returned only after both calls complete, so callers of get() receive it
        // with the second stage already applied.
        return presenter;
    }

    /**
     * Forwards the twenty Providers unchanged and in order to the constructor, and returns a new
     * factory on each call.
     */
    public static StopArrivalPresenter_Factory create(Provider<StopArrivalInteractor> interactorProvider,
                                                      Provider<PickStatusInteractor> pickStatusInteractorProvider,
                                                      Provider<StopArrivalMapper> stopArrivalMapperProvider,
                                                      Provider<FeatureFlagProvider> featureFlagProvider,
                                                      Provider<LoggerContract> loggerContractProvider,
                                                      Provider<DriverCommunicationInteractor> commsInteractorProvider,
                                                      Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
                                                      Provider<ColdChainInteractor> coldChainInteractorProvider,
                                                      Provider<OrderItemListMapper> orderItemListMapperProvider,
                                                      Provider<ChainingPickStatusAnalyticsManager> chainingPickStatusAnalyticsManagerProvider,
                                                      Provider<PrepPickupCancellationResourceWrapper> prepPickupCancellationResourceWrapperProvider,
                                                      Provider<DeviceUtil> deviceUtilProvider,
                                                      Provider<GeofenceUIModelMapper> geofenceUIModelMapperProvider,
                                                      Provider<DriverInteractor> driverInteractorProvider,
                                                      Provider<IdFlowProvider> idFlowProvider,
                                                      Provider<DriverInquiryDataManager> inquiryDataManagerProvider,
                                                      Provider<PersonaInteractor> personaInteractorProvider,
                                                      Provider<IdVerificationNotificationHandler> idVerificationNotificationHandlerProvider,
                                                      Provider<Schedulers> schedulersProvider, Provider<LoggerContract> loggerProvider) {
        // Order matters here. loggerContractProvider and loggerProvider share the type
        // Provider<LoggerContract>, so swapping them would still compile but would route each
        // logger to the other stage.
        return new StopArrivalPresenter_Factory(
                interactorProvider, pickStatusInteractorProvider, stopArrivalMapperProvider, featureFlagProvider, loggerContractProvider, commsInteractorProvider, guidedDeliveryInstructionMapperProvider, coldChainInteractorProvider, orderItemListMapperProvider, chainingPickStatusAnalyticsManagerProvider,
                prepPickupCancellationResourceWrapperProvider,
                deviceUtilProvider,
                geofenceUIModelMapperProvider,
                driverInteractorProvider,
                idFlowProvider,
                inquiryDataManagerProvider,
                personaInteractorProvider,
                idVerificationNotificationHandlerProvider,
                schedulersProvider, loggerProvider);
    }

    /**
     * Builds a presenter through the constructor only, so a presenter from here has not been
     * through the Schedulers and logger stage. StopArrivalPresenter_MembersInjector makes those
     * same two calls on an existing instance.
     */
    public static StopArrivalPresenter newInstance(StopArrivalInteractor stopArrivalInteractor,
                                                   PickStatusInteractor pickStatusInteractor,
                                                   StopArrivalMapper stopArrivalMapper,
                                                   FeatureFlagProvider featureFlagProvider,
                                                   LoggerContract loggerContract,
                                                   DriverCommunicationInteractor commsInteractor,
                                                   GuidedDeliveryInstructionMapper guidedDeliveryInstructionMapper,
                                                   ColdChainInteractor coldChainInteractor,
                                                   OrderItemListMapper orderItemListMapper,
                                                   ChainingPickStatusAnalyticsManager chainingPickStatusAnalyticsManager,
                                                   PrepPickupCancellationResourceWrapper prepPickupCancellationResourceWrapper,
                                                   DeviceUtil deviceUtil,
                                                   GeofenceUIModelMapper geofenceUIModelMapper,
                                                   DriverInteractor driverInteractor,
                                                   IdFlowProvider idFlowProvider,
                                                   DriverInquiryDataManager inquiryDataManager, PersonaInteractor personaInteractor,
                                                   IdVerificationNotificationHandler idVerificationNotificationHandler) {
        // Arguments are passed by position, so this list must follow the StopArrivalPresenter
        // constructor's parameter order. The same eighteen-item sequence also appears in get(),
        // create and the constructor of this factory, so a change to the presenter's constructor
        // touches all four.
        return new StopArrivalPresenter(stopArrivalInteractor, pickStatusInteractor,
                stopArrivalMapper, featureFlagProvider, loggerContract,commsInteractor, guidedDeliveryInstructionMapper, coldChainInteractor, orderItemListMapper, chainingPickStatusAnalyticsManager,
                prepPickupCancellationResourceWrapper,
                deviceUtil,
                geofenceUIModelMapper,
                driverInteractor,
                idFlowProvider,
                inquiryDataManager,
                personaInteractor,
                idVerificationNotificationHandler);
    }
}
