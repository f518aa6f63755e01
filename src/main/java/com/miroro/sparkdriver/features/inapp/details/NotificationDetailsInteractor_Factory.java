/*
 * Supplies NotificationDetailsInteractor instances, each built around the NotificationsRepository
 * that its single provider returns when get is called.
 */
package com.miroro.sparkdriver.features.inapp.details;

import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDetailsInteractor_Factory implements Factory<NotificationDetailsInteractor> {
    private final Provider<NotificationsRepository> notificationsRepositoryProvider;

    public NotificationDetailsInteractor_Factory(Provider<NotificationsRepository> provider) {
        this.notificationsRepositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public NotificationDetailsInteractor get() {
        // A new interactor is built on each call. Whether the repository is shared between
        // instances depends on that provider's scoping.
        return newInstance(this.notificationsRepositoryProvider.get());
    }

    public static NotificationDetailsInteractor_Factory create(Provider<NotificationsRepository> provider) {
        return new NotificationDetailsInteractor_Factory(provider);
    }

    public static NotificationDetailsInteractor newInstance(NotificationsRepository notificationsRepository) {
        return new NotificationDetailsInteractor(notificationsRepository);
    }
}
