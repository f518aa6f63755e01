/*
 * Builds RemoteTaskDetailData objects for Dagger by holding one javax.inject Provider for each
 * constructor dependency and resolving them on each get() call. The static create() wraps five
 * providers. get() pulls a value from each provider and passes them to newInstance(), which calls
 * the constructor directly. Argument order matters: the constructor takes the
 * OrchestratorApiService, the TripExecutorApiService, the PODUpdateScheduleInteractor, WorkManager
 * and PXManager, in that order.
 */
package com.miroro.sparkdriver.chaining.repository.task.remote;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateScheduleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteTaskDetailData_Factory implements Factory<RemoteTaskDetailData> {
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    private final Provider<PODUpdateScheduleInteractor> podUpdateScheduleInteractorProvider;
    private final Provider<WorkManager> workManagerProvider;
    private final Provider<PXManager> pxManagerProvider;

    /**
     * Each call resolves all five providers again and builds a new RemoteTaskDetailData, so
     * nothing is cached here. Whether results share dependencies depends only on how those
     * providers scope their values.
     */
    @Override // javax.inject.Provider
    public RemoteTaskDetailData get() {
        return newInstance(this.orchestratorApiServiceProvider.get(), this.tripExecutorApiServiceProvider.get(), this.podUpdateScheduleInteractorProvider.get(), this.workManagerProvider.get(), this.pxManagerProvider.get());
    }

    public RemoteTaskDetailData_Factory(Provider<OrchestratorApiService> provider, Provider<TripExecutorApiService> provider2, Provider<PODUpdateScheduleInteractor> provider3, Provider<WorkManager> provider4, Provider<PXManager> provider5) {
        this.orchestratorApiServiceProvider = provider;
        this.tripExecutorApiServiceProvider = provider2;
        this.podUpdateScheduleInteractorProvider = provider3;
        this.workManagerProvider = provider4;
        this.pxManagerProvider = provider5;
    }

    public static RemoteTaskDetailData_Factory create(Provider<OrchestratorApiService> provider, Provider<TripExecutorApiService> provider2, Provider<PODUpdateScheduleInteractor> provider3, Provider<WorkManager> provider4, Provider<PXManager> provider5) {
        return new RemoteTaskDetailData_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers that already hold the dependencies build an instance without going through
     * providers; it only forwards its arguments to the constructor.
     */
    public static RemoteTaskDetailData newInstance(OrchestratorApiService orchestratorApiService, TripExecutorApiService tripExecutorApiService, PODUpdateScheduleInteractor pODUpdateScheduleInteractor, WorkManager workManager, PXManager pXManager) {
        return new RemoteTaskDetailData(orchestratorApiService, tripExecutorApiService, pODUpdateScheduleInteractor, workManager, pXManager);
    }
}
