/*
 * Dagger factory that builds a RemoteFeedback from an ApiService and a WorkManager. get resolves
 * both providers on each call and passes the results to newInstance, so the instance does not
 * cache anything between calls.
 */
package com.miroro.sparkdriver.data.feedback.remote;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.rest.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFeedback_Factory implements Factory {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<WorkManager> workManagerProvider;

    public RemoteFeedback_Factory(Provider<ApiService> provider, Provider<WorkManager> provider2) {
        this.apiServiceProvider = provider;
        this.workManagerProvider = provider2;
    }

    public static RemoteFeedback_Factory create(Provider<ApiService> provider, Provider<WorkManager> provider2) {
        return new RemoteFeedback_Factory(provider, provider2);
    }

    public static RemoteFeedback newInstance(ApiService apiService, WorkManager workManager) {
        return new RemoteFeedback(apiService, workManager);
    }

    @Override
    public RemoteFeedback get() {
        // The ApiService provider is resolved before the WorkManager provider, matching the order
        // of the RemoteFeedback constructor parameters.
        return newInstance(this.apiServiceProvider.get(), this.workManagerProvider.get());
    }
}
