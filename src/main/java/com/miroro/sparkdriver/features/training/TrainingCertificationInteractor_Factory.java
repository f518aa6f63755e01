/*
 * Dagger factory for TrainingCertificationInteractor, holding thirteen providers that cover
 * network, file, Android context, repositories, feature flags, analytics, WorkManager, driver,
 * date, logging and chain-trip dependencies. Unlike the presenter factories beside it, get
 * performs no member injection: every dependency, including the logger, goes through the
 * constructor via newInstance. The field declaration order differs from the constructor's
 * parameter order. The constructor, create, get and newInstance are therefore the four places that
 * must agree when a dependency is added, removed or moved.
 */
package com.miroro.sparkdriver.features.training;

import android.content.Context;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.analytics.TrainingCertificationAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor;
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider;
import com.miroro.sparkdriver.data.training.TrainingCertificationRepository;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.sharedprefs.DriverRepository;
import com.miroro.sparkdriver.sharedprefs.TaskRepository;
import com.miroro.sparkdriver.util.FileUtils;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingCertificationInteractor_Factory implements Factory<TrainingCertificationInteractor> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DateUtilsWrapper> dateUtilsProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<DriverRepository> driverRepositoryProvider;
    private final Provider<FeatureFlagProvider> featureFlagProvider;
    private final Provider<FileUtils> fileUtilsProvider;
    /**
     * The logger is a constructor argument for this class, whereas the presenters receive theirs
     * by member injection after construction.
     */
    private final Provider<LoggerContract> loggerContractProvider;
    private final Provider<TrainingCertificationAnalyticsManager> analyticsManagerProvider;
    private final Provider<TaskRepository> taskRepositoryProvider;
    private final Provider<TrainingCertificationRepository> trainingCertificationRepositoryProvider;
    private final Provider<WorkManager> workManagerProvider;

    /**
     * Parameter order is API service, file utils, context, certification repository, feature
     * flags, task repository, driver repository, analytics, WorkManager, driver interactor, date
     * utils, logger, chain-trip interactor. create and newInstance use this same order. Providers
     * are only stored here, not resolved.
     */
    public TrainingCertificationInteractor_Factory(Provider<ApiService> apiServiceProvider, Provider<FileUtils> fileUtilsProvider, Provider<Context> contextProvider, Provider<TrainingCertificationRepository> trainingCertificationRepositoryProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TaskRepository> taskRepositoryProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<TrainingCertificationAnalyticsManager> analyticsManagerProvider, Provider<WorkManager> workManagerProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<DateUtilsWrapper> dateUtilsProvider, Provider<LoggerContract> loggerContractProvider, Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.fileUtilsProvider = fileUtilsProvider;
        this.contextProvider = contextProvider;
        this.trainingCertificationRepositoryProvider = trainingCertificationRepositoryProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.workManagerProvider = workManagerProvider;
        this.driverInteractorProvider = driverInteractorProvider;
        this.dateUtilsProvider = dateUtilsProvider;
        this.loggerContractProvider = loggerContractProvider;
        this.currentChainTripInteractorProvider = currentChainTripInteractorProvider;
    }

    @Override
    public TrainingCertificationInteractor get() {
        // Calls every provider once per get, in constructor order, and returns the new interactor
        // directly. If any provider throws, no interactor is built and the exception propagates to
        // the caller of get.
        return newInstance(this.apiServiceProvider.get(), this.fileUtilsProvider.get(), this.contextProvider.get(), this.trainingCertificationRepositoryProvider.get(), this.featureFlagProvider.get(), this.taskRepositoryProvider.get(), this.driverRepositoryProvider.get(), this.analyticsManagerProvider.get(), this.workManagerProvider.get(), this.driverInteractorProvider.get(), this.dateUtilsProvider.get(), this.loggerContractProvider.get(), this.currentChainTripInteractorProvider.get());
    }

    /**
     * Forwards its thirteen providers unchanged to the constructor. All thirteen provider types
     * differ, so passing them in the wrong order fails to compile instead of silently mixing
     * dependencies.
     */
    public static TrainingCertificationInteractor_Factory create(Provider<ApiService> apiServiceProvider, Provider<FileUtils> fileUtilsProvider, Provider<Context> contextProvider, Provider<TrainingCertificationRepository> trainingCertificationRepositoryProvider, Provider<FeatureFlagProvider> featureFlagProvider, Provider<TaskRepository> taskRepositoryProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<TrainingCertificationAnalyticsManager> analyticsManagerProvider, Provider<WorkManager> workManagerProvider, Provider<DriverInteractor> driverInteractorProvider, Provider<DateUtilsWrapper> dateUtilsProvider, Provider<LoggerContract> loggerContractProvider, Provider<CurrentChainTripInteractor> currentChainTripInteractorProvider) {
        return new TrainingCertificationInteractor_Factory(apiServiceProvider, fileUtilsProvider, contextProvider, trainingCertificationRepositoryProvider, featureFlagProvider, taskRepositoryProvider, driverRepositoryProvider, analyticsManagerProvider, workManagerProvider, driverInteractorProvider, dateUtilsProvider, loggerContractProvider, currentChainTripInteractorProvider);
    }

    /**
     * Builds the interactor from already-resolved instances, which lets code outside Dagger
     * construct one with chosen dependencies. Nothing further is injected afterwards.
     */
    public static TrainingCertificationInteractor newInstance(ApiService apiService, FileUtils fileUtils, Context context, TrainingCertificationRepository trainingCertificationRepository, FeatureFlagProvider featureFlagProvider, TaskRepository taskRepository, DriverRepository driverRepository, TrainingCertificationAnalyticsManager analyticsManager, WorkManager workManager, DriverInteractor driverInteractor, DateUtilsWrapper dateUtilsWrapper, LoggerContract loggerContract, CurrentChainTripInteractor currentChainTripInteractor) {
        return new TrainingCertificationInteractor(apiService, fileUtils, context, trainingCertificationRepository, featureFlagProvider, taskRepository, driverRepository, analyticsManager, workManager, driverInteractor, dateUtilsWrapper, loggerContract, currentChainTripInteractor);
    }
}
