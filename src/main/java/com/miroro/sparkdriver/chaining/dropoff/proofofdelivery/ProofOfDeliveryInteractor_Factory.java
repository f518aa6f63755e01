/*
 * Builds ProofOfDeliveryInteractor instances for Dagger from eight injected providers. create only
 * stores the providers. Each call to get then asks every provider for a value and passes the eight
 * results to newInstance, which calls the interactor constructor in the same fixed order.
 * newInstance can also be called directly with ready-made dependencies, bypassing the providers
 * entirely.
 */
package com.miroro.sparkdriver.chaining.dropoff.proofofdelivery;

import com.miroro.sparkdriver.analytics.chaining.PodAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;
import com.miroro.sparkdriver.data.idScanStatus.local.IdScanStatusRepository;
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository;
import com.miroro.sparkdriver.extensions.BitmapToBase64Converter;
import com.miroro.sparkdriver.extensions.StringToBase64Converter;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofOfDeliveryInteractor_Factory implements Factory<ProofOfDeliveryInteractor> {
    /**
     * Providers are kept rather than their values, so dependencies are resolved at each get()
     * instead of once when the factory is built.
     */
    private final Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider;

    private final Provider<TaskDetailRepository> taskDetailRepositoryProvider;

    private final Provider<IdScanStatusRepository> idScanStatusRepositoryProvider;

    private final Provider<DriverInteractor> driverInteractorProvider;

    private final Provider<BitmapToBase64Converter> bitmapToBase64ConverterProvider;

    private final Provider<StringToBase64Converter> stringToBase64ConverterProvider;

    private final Provider<PodAnalyticsManager> analyticsManagerProvider;

    private final Provider<LoggerContract> loggerProvider;

    /**
     * Parameter order matches create and the constructor call in newInstance; adding or removing a
     * dependency means changing the fields, this constructor, get, create and newInstance in step.
     */
    public ProofOfDeliveryInteractor_Factory(
            Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider,
            Provider<TaskDetailRepository> taskDetailRepositoryProvider,
            Provider<IdScanStatusRepository> idScanStatusRepositoryProvider,
            Provider<DriverInteractor> driverInteractorProvider,
            Provider<BitmapToBase64Converter> bitmapToBase64ConverterProvider,
            Provider<StringToBase64Converter> stringToBase64ConverterProvider,
            Provider<PodAnalyticsManager> analyticsManagerProvider,
            Provider<LoggerContract> loggerProvider) {
        this.proofOfDeliveryRepositoryProvider = proofOfDeliveryRepositoryProvider;
        this.taskDetailRepositoryProvider = taskDetailRepositoryProvider;
        this.idScanStatusRepositoryProvider = idScanStatusRepositoryProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.bitmapToBase64ConverterProvider = bitmapToBase64ConverterProvider;
        this.stringToBase64ConverterProvider = stringToBase64ConverterProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Queries every provider once per call, left to right in argument order, and returns a new
     * interactor each time. Whether two interactors share a repository, converter or logger
     * depends on how each provider is scoped, not on this factory. If a provider throws, the build
     * stops before the constructor runs.
     */
    @Override
    public ProofOfDeliveryInteractor get() {
        return newInstance(
                proofOfDeliveryRepositoryProvider.get(),
                taskDetailRepositoryProvider.get(),
                idScanStatusRepositoryProvider.get(),
                driverInteractorProvider.get(),
                bitmapToBase64ConverterProvider.get(),
                stringToBase64ConverterProvider.get(),
                analyticsManagerProvider.get(),
                loggerProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no provider is queried until get() is
     * called.
     */
    public static ProofOfDeliveryInteractor_Factory create(
            Provider<ProofOfDeliveryRepository> proofOfDeliveryRepositoryProvider,
            Provider<TaskDetailRepository> taskDetailRepositoryProvider,
            Provider<IdScanStatusRepository> idScanStatusRepositoryProvider,
            Provider<DriverInteractor> driverInteractorProvider,
            Provider<BitmapToBase64Converter> bitmapToBase64ConverterProvider,
            Provider<StringToBase64Converter> stringToBase64ConverterProvider,
            Provider<PodAnalyticsManager> analyticsManagerProvider,
            Provider<LoggerContract> loggerProvider) {
        return new ProofOfDeliveryInteractor_Factory(
                proofOfDeliveryRepositoryProvider,
                taskDetailRepositoryProvider,
                idScanStatusRepositoryProvider,
                driverInteractorProvider,
                bitmapToBase64ConverterProvider,
                stringToBase64ConverterProvider,
                analyticsManagerProvider,
                loggerProvider);
    }

    /**
     * Construction path that get() uses; the argument order follows the interactor constructor,
     * with analyticsManager and logger last.
     */
    public static ProofOfDeliveryInteractor newInstance(
            ProofOfDeliveryRepository proofOfDeliveryRepository,
            TaskDetailRepository taskDetailRepository,
            IdScanStatusRepository idScanStatusRepository,
            DriverInteractor driverInteractor,
            BitmapToBase64Converter bitmapToBase64Converter,
            StringToBase64Converter stringToBase64Converter,
            PodAnalyticsManager analyticsManager,
            LoggerContract logger) {
        return new ProofOfDeliveryInteractor(
                proofOfDeliveryRepository,
                taskDetailRepository,
                idScanStatusRepository,
                driverInteractor,
                bitmapToBase64Converter,
                stringToBase64Converter,
                analyticsManager,
                logger);
    }
}
