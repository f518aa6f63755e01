/*
 * Sets the helper and key fields of an existing EncryptedDatabaseWrapper from two providers; the
 * factory reuses its static inject methods for the objects it creates.
 */
package com.miroro.sparkdriver.util;

import com.miroro.sparkdriver.db.SpadeDatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptedDatabaseWrapper_MembersInjector implements MembersInjector<EncryptedDatabaseWrapper> {
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    public EncryptedDatabaseWrapper_MembersInjector(Provider<SpadeDatabaseHelper> provider, Provider<String> provider2) {
        this.spadeDatabaseHelperProvider = provider;
        this.keyProvider = provider2;
    }

    public static MembersInjector<EncryptedDatabaseWrapper> create(Provider<SpadeDatabaseHelper> provider, Provider<String> provider2) {
        return new EncryptedDatabaseWrapper_MembersInjector(provider, provider2);
    }

    /**
     * Pulls both providers on each call and overwrites any values the fields already hold.
     */
    public void injectMembers(EncryptedDatabaseWrapper encryptedDatabaseWrapper) {
        injectSpadeDatabaseHelper(encryptedDatabaseWrapper, this.spadeDatabaseHelperProvider.get());
        injectKey(encryptedDatabaseWrapper, this.keyProvider.get());
    }

    /**
     * Assigns the field directly, so it and key must stay visible to this package; no null check
     * is made.
     */
    public static void injectSpadeDatabaseHelper(EncryptedDatabaseWrapper encryptedDatabaseWrapper, SpadeDatabaseHelper spadeDatabaseHelper) {
        encryptedDatabaseWrapper.spadeDatabaseHelper = spadeDatabaseHelper;
    }

    /**
     * The key string is stored as given and is later passed both when opening and when recreating
     * the database.
     */
    public static void injectKey(EncryptedDatabaseWrapper encryptedDatabaseWrapper, String key) {
        encryptedDatabaseWrapper.key = key;
    }
}
