/*
 * Builds CaptureAssociateInteractor instances for Dagger from three providers: a stop repository,
 * a task detail repository and a return analytics manager. The create method only wraps the
 * providers, so nothing is fetched until get runs. get then pulls one object from each provider
 * and hands them to newInstance, which calls the constructor in that same order.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate;

import com.miroro.sparkdriver.analytics.CaptureAssociateReturnAnalyticsManager;
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository;
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureAssociateInteractor_Factory implements Factory<CaptureAssociateInteractor> {
    private final Provider<CaptureAssociateReturnAnalyticsManager> analyticsManagerProvider;
    private final Provider<StopRepository> stopRepositoryProvider;
    private final Provider<TaskDetailRepository> taskRepositoryProvider;

    /**
     * Parameters arrive in stop, task, analytics order, which is also the order create and
     * newInstance use; the fields are only declared alphabetically.
     */
    public CaptureAssociateInteractor_Factory(Provider<StopRepository> provider, Provider<TaskDetailRepository> provider2, Provider<CaptureAssociateReturnAnalyticsManager> provider3) {
        this.stopRepositoryProvider = provider;
        this.taskRepositoryProvider = provider2;
        this.analyticsManagerProvider = provider3;
    }

    @Override
    public CaptureAssociateInteractor get() {
        // Each call asks every provider again, so whether two interactors share the same
        // repositories depends on how those providers are scoped.
        return newInstance(this.stopRepositoryProvider.get(), this.taskRepositoryProvider.get(), this.analyticsManagerProvider.get());
    }

    public static CaptureAssociateInteractor_Factory create(Provider<StopRepository> provider, Provider<TaskDetailRepository> provider2, Provider<CaptureAssociateReturnAnalyticsManager> provider3) {
        return new CaptureAssociateInteractor_Factory(provider, provider2, provider3);
    }

    public static CaptureAssociateInteractor newInstance(StopRepository stopRepository, TaskDetailRepository taskDetailRepository, CaptureAssociateReturnAnalyticsManager captureAssociateReturnAnalyticsManager) {
        return new CaptureAssociateInteractor(stopRepository, taskDetailRepository, captureAssociateReturnAnalyticsManager);
    }
}
