/*
 * Supplies NotificationsInteractor instances built from a NotificationsRepository and a
 * CacheRepository. Both are passed to the interactor's constructor, not set as fields afterwards.
 */
package com.miroro.sparkdriver.features.inapp;

import com.miroro.sparkdriver.data.cache.CacheRepository;
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsInteractor_Factory implements Factory<NotificationsInteractor> {
    private final Provider<CacheRepository> cacheRepositoryProvider;
    private final Provider<NotificationsRepository> notificationsRepositoryProvider;

    public NotificationsInteractor_Factory(Provider<NotificationsRepository> provider, Provider<CacheRepository> provider2) {
        this.notificationsRepositoryProvider = provider;
        this.cacheRepositoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public NotificationsInteractor get() {
        // The notifications repository is fetched first and the cache repository second, and both
        // are passed in that order. A new interactor is built on every call.
        return newInstance(this.notificationsRepositoryProvider.get(), this.cacheRepositoryProvider.get());
    }

    public static NotificationsInteractor_Factory create(Provider<NotificationsRepository> provider, Provider<CacheRepository> provider2) {
        return new NotificationsInteractor_Factory(provider, provider2);
    }

    /**
     * Lets a caller that already holds both repositories build the interactor without going
     * through providers.
     */
    public static NotificationsInteractor newInstance(NotificationsRepository notificationsRepository, CacheRepository cacheRepository) {
        return new NotificationsInteractor(notificationsRepository, cacheRepository);
    }
}
