/*
 * Builds ChainingPickupPresenter objects for the Dagger graph from 22 javax.inject Providers, one
 * per dependency, and reads none of them until get() is called. At that point twenty values are
 * resolved and passed to the presenter constructor through newInstance. The remaining two,
 * Schedulers and LoggerContract, are set on the finished object afterwards through
 * LifecyclePresenter_MembersInjector. The public constructor and create() are interchangeable ways
 * to build the factory. newInstance() builds a presenter from values the caller has already
 * resolved and skips those two member injections.
 */
package com.miroro.sparkdriver.chaining.pickup;

import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnAddressConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnConfirmationCheckListItemMapper;
import com.miroro.sparkdriver.chaining.dropoff.mapper.ReturnScanBarcodeCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.AccessPointPickupMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ChainingPickupTagsMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ConfirmOrderCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.DriverPINCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.OrderToScanCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ParkingBayCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.mappers.ScanLabelsCheckListItemMapper;
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.common.LifecyclePresenter_MembersInjector;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor;
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor;
import com.miroro.sparkdriver.tracking.AppLocationManager;
import com.miroro.sparkdriver.util.Schedulers;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this class is itself a Provider of the presenter. Every get() call ends in a
 * new ChainingPickupPresenter, because get() always goes through newInstance, which always calls
 * new.
 */
public final class ChainingPickupPresenter_Factory implements Factory<ChainingPickupPresenter> {
    /**
     * Every provider field is final and assigned once in the constructor. None is dereferenced
     * before get(), so when and how each dependency object is created or shared is left to that
     * provider's own binding.
     */
    private final Provider<ParkingBayCheckListItemMapper> parkingBayMapperProvider;

    private final Provider<DriverPINCheckListItemMapper> pinCheckListItemMapperProvider;

    private final Provider<ScanLabelsCheckListItemMapper> scanLabelsMapperProvider;

    private final Provider<OrderToScanCheckListItemMapper> orderToScanMapperProvider;

    private final Provider<AccessPointPickupMapper> accessPointPickupMapperProvider;

    private final Provider<ConfirmOrderCheckListItemMapper> confirmOrderMapperProvider;

    private final Provider<ReturnAddressConfirmationCheckListItemMapper>
            addressConfirmationMapperProvider;

    private final Provider<ReturnScanBarcodeCheckListItemMapper> returnBarcodeScanMapperProvider;

    private final Provider<ReturnConfirmationCheckListItemMapper>
            returnItemConfirmationMapperProvider;

    private final Provider<ChainingPickupInteractor> interactorProvider;

    /**
     * Holds the PickStatusInteractor dependency; get() unwraps it as the eleventh constructor
     * argument, right after interactorProvider.
     */
    private final Provider<PickStatusInteractor> pickReadyStatusInteractorProvider;

    /**
     * A Provider wrapping the FeatureFlagProvider. get() calls .get() on it once per presenter and
     * passes the result as the twelfth constructor argument.
     */
    private final Provider<FeatureFlagProvider> featureFlagProvider;

    private final Provider<PickupChecklistResourceWrapper> resourceWrapperProvider;

    private final Provider<DateUtilsWrapper> dateUtilsWrapperProvider;

    private final Provider<DriverCommunicationInteractor> commsInteractorProvider;

    private final Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider;

    private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;

    private final Provider<ChainingPickupTagsMapper> chainingPickupTagsMapperProvider;

    private final Provider<ChainingPickStatusAnalyticsManager>
            pickReadyStatusAnalyticsManagerProvider;

    /**
     * Last of the twenty providers whose values reach the presenter constructor; its value becomes
     * the twentieth and final argument.
     */
    private final Provider<AppLocationManager> appLocationManagerProvider;

    /**
     * This field and loggerProvider do not feed the constructor. get() applies their values only
     * after construction, through LifecyclePresenter_MembersInjector.
     */
    private final Provider<Schedulers> schedulersProvider;

    private final Provider<LoggerContract> loggerProvider;

    /**
     * Stores the providers exactly as given, with no null checks and no calls to their get(). A
     * null provider passed here only fails, with a NullPointerException, when get() later
     * dereferences it.
     */
    public ChainingPickupPresenter_Factory(
            Provider<ParkingBayCheckListItemMapper> parkingBayMapperProvider,
            Provider<DriverPINCheckListItemMapper> pinCheckListItemMapperProvider,
            Provider<ScanLabelsCheckListItemMapper> scanLabelsMapperProvider,
            Provider<OrderToScanCheckListItemMapper> orderToScanMapperProvider,
            Provider<AccessPointPickupMapper> accessPointPickupMapperProvider,
            Provider<ConfirmOrderCheckListItemMapper> confirmOrderMapperProvider,
            Provider<ReturnAddressConfirmationCheckListItemMapper>
                    addressConfirmationMapperProvider,
            Provider<ReturnScanBarcodeCheckListItemMapper> returnBarcodeScanMapperProvider,
            Provider<ReturnConfirmationCheckListItemMapper> returnItemConfirmationMapperProvider,
            Provider<ChainingPickupInteractor> interactorProvider,
            Provider<PickStatusInteractor> pickReadyStatusInteractorProvider,
            Provider<FeatureFlagProvider> featureFlagProvider,
            Provider<PickupChecklistResourceWrapper> resourceWrapperProvider,
            Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
            Provider<DriverCommunicationInteractor> commsInteractorProvider,
            Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
            Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider,
            Provider<ChainingPickupTagsMapper> chainingPickupTagsMapperProvider,
            Provider<ChainingPickStatusAnalyticsManager> pickReadyStatusAnalyticsManagerProvider,
            Provider<AppLocationManager> appLocationManagerProvider,
            Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        this.parkingBayMapperProvider = parkingBayMapperProvider;
        this.pinCheckListItemMapperProvider = pinCheckListItemMapperProvider;
        this.scanLabelsMapperProvider = scanLabelsMapperProvider;
        this.orderToScanMapperProvider = orderToScanMapperProvider;
        this.accessPointPickupMapperProvider = accessPointPickupMapperProvider;
        this.confirmOrderMapperProvider = confirmOrderMapperProvider;
        this.addressConfirmationMapperProvider = addressConfirmationMapperProvider;
        this.returnBarcodeScanMapperProvider = returnBarcodeScanMapperProvider;
        this.returnItemConfirmationMapperProvider = returnItemConfirmationMapperProvider;
        this.interactorProvider = interactorProvider;
        this.pickReadyStatusInteractorProvider = pickReadyStatusInteractorProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.dateUtilsWrapperProvider = dateUtilsWrapperProvider;
        this.commsInteractorProvider = commsInteractorProvider;
        this.guidedDeliveryInstructionMapperProvider = guidedDeliveryInstructionMapperProvider;
        this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
        this.chainingPickupTagsMapperProvider = chainingPickupTagsMapperProvider;
        this.pickReadyStatusAnalyticsManagerProvider = pickReadyStatusAnalyticsManagerProvider;
        this.appLocationManagerProvider = appLocationManagerProvider;
        // Kept even though newInstance never receives these two values; only get() reads
        // schedulersProvider and loggerProvider.
        this.schedulersProvider = schedulersProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Resolves all twenty constructor dependencies left to right, following Java's argument
     * evaluation order. Any side effect of a provider, such as creating its object, therefore
     * happens in parameter order before the presenter itself is built.
     */
    @Override
    public ChainingPickupPresenter get() {
        // Argument order must match newInstance's parameter list position for position, since
        // newInstance forwards each value to the constructor at the same index.
        ChainingPickupPresenter instance =
                newInstance(
                        parkingBayMapperProvider.get(),
                        pinCheckListItemMapperProvider.get(),
                        scanLabelsMapperProvider.get(),
                        orderToScanMapperProvider.get(),
                        accessPointPickupMapperProvider.get(),
                        confirmOrderMapperProvider.get(),
                        addressConfirmationMapperProvider.get(),
                        returnBarcodeScanMapperProvider.get(),
                        returnItemConfirmationMapperProvider.get(),
                        interactorProvider.get(),
                        pickReadyStatusInteractorProvider.get(),
                        featureFlagProvider.get(),
                        resourceWrapperProvider.get(),
                        dateUtilsWrapperProvider.get(),
                        commsInteractorProvider.get(),
                        guidedDeliveryInstructionMapperProvider.get(),
                        currentChainTripInteractorProvider.get(),
                        chainingPickupTagsMapperProvider.get(),
                        pickReadyStatusAnalyticsManagerProvider.get(),
                        appLocationManagerProvider.get());
        // Injection happens only after the constructor has returned, so the schedulers and logger
        // from these providers are not set while the constructor body runs. Both are set before
        // the instance leaves get().
        LifecyclePresenter_MembersInjector.injectSchedulers(
                instance, schedulersProvider.get());
        // The logger is fetched with a fresh loggerProvider.get() on every get() call, like every
        // other dependency of the presenter.
        LifecyclePresenter_MembersInjector.injectLogger(
                instance, loggerProvider.get());
        // At this point the presenter has received all twenty constructor arguments and both
        // injected members.
        return instance;
    }

    /**
     * Static counterpart of the constructor, taking the same 22 providers in the same order. It
     * does no caching, so two calls give two independent factories that share only the provider
     * objects passed in.
     */
    public static ChainingPickupPresenter_Factory create(
            Provider<ParkingBayCheckListItemMapper> parkingBayMapperProvider,
            Provider<DriverPINCheckListItemMapper> pinCheckListItemMapperProvider,
            Provider<ScanLabelsCheckListItemMapper> scanLabelsMapperProvider,
            Provider<OrderToScanCheckListItemMapper> orderToScanMapperProvider,
            Provider<AccessPointPickupMapper> accessPointPickupMapperProvider,
            Provider<ConfirmOrderCheckListItemMapper> confirmOrderMapperProvider,
            Provider<ReturnAddressConfirmationCheckListItemMapper>
                    addressConfirmationMapperProvider,
            Provider<ReturnScanBarcodeCheckListItemMapper> returnBarcodeScanMapperProvider,
            Provider<ReturnConfirmationCheckListItemMapper> returnItemConfirmationMapperProvider,
            Provider<ChainingPickupInteractor> interactorProvider,
            Provider<PickStatusInteractor> pickReadyStatusInteractorProvider,
            Provider<FeatureFlagProvider> featureFlagProvider,
            Provider<PickupChecklistResourceWrapper> resourceWrapperProvider,
            Provider<DateUtilsWrapper> dateUtilsWrapperProvider,
            Provider<DriverCommunicationInteractor> commsInteractorProvider,
            Provider<GuidedDeliveryInstructionMapper> guidedDeliveryInstructionMapperProvider,
            Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider,
            Provider<ChainingPickupTagsMapper> chainingPickupTagsMapperProvider,
            Provider<ChainingPickStatusAnalyticsManager> pickReadyStatusAnalyticsManagerProvider,
            Provider<AppLocationManager> appLocationManagerProvider,
            Provider<Schedulers> schedulersProvider,
            Provider<LoggerContract> loggerProvider) {
        // Forwards each provider unchanged; the constructor it calls still makes no provider
        // calls.
        return new ChainingPickupPresenter_Factory(
                parkingBayMapperProvider,
                pinCheckListItemMapperProvider,
                scanLabelsMapperProvider,
                orderToScanMapperProvider,
                accessPointPickupMapperProvider,
                confirmOrderMapperProvider,
                addressConfirmationMapperProvider,
                returnBarcodeScanMapperProvider,
                returnItemConfirmationMapperProvider,
                interactorProvider,
                pickReadyStatusInteractorProvider,
                featureFlagProvider,
                resourceWrapperProvider,
                dateUtilsWrapperProvider,
                commsInteractorProvider,
                guidedDeliveryInstructionMapperProvider,
                currentChainTripInteractorProvider,
                chainingPickupTagsMapperProvider,
                pickReadyStatusAnalyticsManagerProvider,
                appLocationManagerProvider,
                schedulersProvider,
                loggerProvider);
    }

    /**
     * Builds a presenter straight from already resolved values. Unlike get(), it leaves Schedulers
     * and LoggerContract unset, so a presenter made by calling it directly lacks both unless the
     * caller injects them through LifecyclePresenter_MembersInjector.
     */
    public static ChainingPickupPresenter newInstance(
            ParkingBayCheckListItemMapper parkingBayMapper,
            DriverPINCheckListItemMapper pinCheckListItemMapper,
            ScanLabelsCheckListItemMapper scanLabelsMapper,
            OrderToScanCheckListItemMapper orderToScanMapper,
            AccessPointPickupMapper accessPointPickupMapper,
            ConfirmOrderCheckListItemMapper confirmOrderMapper,
            ReturnAddressConfirmationCheckListItemMapper addressConfirmationMapper,
            ReturnScanBarcodeCheckListItemMapper returnBarcodeScanMapper,
            ReturnConfirmationCheckListItemMapper returnItemConfirmationMapper,
            ChainingPickupInteractor interactor,
            PickStatusInteractor pickReadyStatusInteractor,
            FeatureFlagProvider featureFlagProvider,
            PickupChecklistResourceWrapper resourceWrapper,
            DateUtilsWrapper dateUtilsWrapper,
            DriverCommunicationInteractor commsInteractor,
            GuidedDeliveryInstructionMapper guidedDeliveryInstructionMapper,
            CurrentChainTripInteractor currentChainTripInteractor,
            ChainingPickupTagsMapper chainingPickupTagsMapper,
            ChainingPickStatusAnalyticsManager pickReadyStatusAnalyticsManager,
            AppLocationManager appLocationManager) {
        // Parameters pass to the constructor one to one in order. For example,
        // pickReadyStatusInteractor, eleventh here, is also the constructor's eleventh argument.
        return new ChainingPickupPresenter(
                parkingBayMapper,
                pinCheckListItemMapper,
                scanLabelsMapper,
                orderToScanMapper,
                accessPointPickupMapper,
                confirmOrderMapper,
                addressConfirmationMapper,
                returnBarcodeScanMapper,
                returnItemConfirmationMapper,
                interactor,
                pickReadyStatusInteractor,
                featureFlagProvider,
                resourceWrapper,
                dateUtilsWrapper,
                commsInteractor,
                guidedDeliveryInstructionMapper,
                currentChainTripInteractor,
                chainingPickupTagsMapper,
                pickReadyStatusAnalyticsManager,
                appLocationManager);
    }
}
