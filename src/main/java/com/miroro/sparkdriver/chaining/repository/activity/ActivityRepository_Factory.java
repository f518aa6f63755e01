/*
 * Dagger factory that builds ActivityRepository from a remote and a local activity data source.
 * Both providers are kept and asked again on every get(), so whether the two sources are shared or
 * fresh depends on how the providers are bound, not on this class. newInstance() builds a
 * repository straight from objects the caller already holds.
 */
package com.miroro.sparkdriver.chaining.repository.activity;

import com.miroro.sparkdriver.chaining.repository.activity.local.LocalActivityData;
import com.miroro.sparkdriver.chaining.repository.activity.remote.RemoteActivityData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRepository_Factory implements Factory<ActivityRepository> {
    private final Provider<RemoteActivityData> remoteActivityDataProvider;
    
    private final Provider<LocalActivityData> localActivityDataProvider;
    
    public ActivityRepository_Factory(Provider<RemoteActivityData> remoteActivityDataProvider, Provider<LocalActivityData> localActivityDataProvider) {

        this.remoteActivityDataProvider = remoteActivityDataProvider;
        this.localActivityDataProvider = localActivityDataProvider;
    }

    @Override
    public ActivityRepository get() {
        return newInstance(remoteActivityDataProvider.get(), localActivityDataProvider.get());
    }

    public static ActivityRepository_Factory create(Provider<RemoteActivityData> remoteActivityDataProvider, Provider<LocalActivityData> localActivityDataProvider) {
        // Only stores the providers; nothing is resolved until get() runs.
        return new ActivityRepository_Factory(remoteActivityDataProvider, localActivityDataProvider);
    }

    public static ActivityRepository newInstance(RemoteActivityData remoteActivityData, LocalActivityData localActivityData) {
        return new ActivityRepository(remoteActivityData, localActivityData);
    }
}
