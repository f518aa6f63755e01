/*
 * Dagger factory for EncryptedDatabaseWrapper, which takes no constructor arguments, so get builds
 * a bare instance and then fills its fields through EncryptedDatabaseWrapper_MembersInjector.
 */
package com.miroro.sparkdriver.util;

import com.miroro.sparkdriver.db.SpadeDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedDatabaseWrapper_Factory implements Factory<EncryptedDatabaseWrapper> {
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    /**
     * Helper provider first, key provider second; create keeps this order, and because the two
     * providers have different type arguments, swapping them would not compile.
     */
    public EncryptedDatabaseWrapper_Factory(Provider<SpadeDatabaseHelper> provider, Provider<String> provider2) {
        this.spadeDatabaseHelperProvider = provider;
        this.keyProvider = provider2;
    }

    public static EncryptedDatabaseWrapper_Factory create(Provider<SpadeDatabaseHelper> provider, Provider<String> provider2) {
        return new EncryptedDatabaseWrapper_Factory(provider, provider2);
    }

    public static EncryptedDatabaseWrapper newInstance() {
        return new EncryptedDatabaseWrapper();
    }

    /**
     * The helper is injected before the key, and both are set before the object is returned, so
     * initialize can be called on anything get hands out.
     */
    @Override // javax.inject.Provider
    public EncryptedDatabaseWrapper get() {
        EncryptedDatabaseWrapper encryptedDatabaseWrapperNewInstance = newInstance();
        EncryptedDatabaseWrapper_MembersInjector.injectSpadeDatabaseHelper(encryptedDatabaseWrapperNewInstance, this.spadeDatabaseHelperProvider.get());
        EncryptedDatabaseWrapper_MembersInjector.injectKey(encryptedDatabaseWrapperNewInstance, this.keyProvider.get());
        return encryptedDatabaseWrapperNewInstance;
    }
}
