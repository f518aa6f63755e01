/*
 * Dagger factory for RemoteActivityData, which needs a WorkManager, an ActivityUpdateInteractor
 * and a RejectionInteractor. get() resolves all three providers in that order on each call and
 * passes them to newInstance(), which can also be called on its own when the dependencies are at
 * hand. create() only wraps the providers and leaves every lookup to get().
 */
package com.miroro.sparkdriver.chaining.repository.activity.remote;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.workManager.chaining.activity.ActivityUpdateInteractor;
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteActivityData_Factory implements Factory<RemoteActivityData> {
    private final Provider<WorkManager> workManagerProvider;
    
    private final Provider<ActivityUpdateInteractor> interactorProvider;
    
    private final Provider<RejectionInteractor> rejectionInteractorProvider;
    
    public RemoteActivityData_Factory(Provider<WorkManager> workManagerProvider, Provider<ActivityUpdateInteractor> interactorProvider, Provider<RejectionInteractor> rejectionInteractorProvider) {

        this.workManagerProvider = workManagerProvider;
        this.interactorProvider = interactorProvider;
        this.rejectionInteractorProvider = rejectionInteractorProvider;
    }

    @Override
    public RemoteActivityData get() {
        // Providers are resolved left to right, so if one throws, the later ones are never asked
        // and no RemoteActivityData is built.
        return newInstance(workManagerProvider.get(), interactorProvider.get(), rejectionInteractorProvider.get());
    }

    public static RemoteActivityData_Factory create(Provider<WorkManager> workManagerProvider, Provider<ActivityUpdateInteractor> interactorProvider, Provider<RejectionInteractor> rejectionInteractorProvider) {
        return new RemoteActivityData_Factory(workManagerProvider, interactorProvider, rejectionInteractorProvider);
    }

    public static RemoteActivityData newInstance(WorkManager workManager, ActivityUpdateInteractor interactor, RejectionInteractor rejectionInteractor) {
        return new RemoteActivityData(workManager, interactor, rejectionInteractor);
    }
}
