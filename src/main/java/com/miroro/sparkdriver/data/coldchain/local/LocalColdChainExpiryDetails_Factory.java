/*
 * Dagger factory that builds LocalColdChainExpiryDetails objects from a cancellation data source
 * and a ColdChainRepository, each supplied by its own Provider. create only stores the two
 * providers. get resolves both providers on every call and delegates to newInstance, which also
 * lets callers that already hold both dependencies construct the object directly.
 */
package com.miroro.sparkdriver.data.coldchain.local;

import com.miroro.sparkdriver.db.ColdChainCancellationDataSource;
import com.miroro.sparkdriver.sharedprefs.ColdChainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalColdChainExpiryDetails_Factory implements Factory {
    private final Provider<ColdChainCancellationDataSource> coldChainCancellationDataSourceProvider;
    private final Provider<ColdChainRepository> coldChainRepositoryProvider;

    public LocalColdChainExpiryDetails_Factory(Provider<ColdChainCancellationDataSource> provider, Provider<ColdChainRepository> provider2) {
        this.coldChainCancellationDataSourceProvider = provider;
        this.coldChainRepositoryProvider = provider2;
    }

    public static LocalColdChainExpiryDetails_Factory create(Provider<ColdChainCancellationDataSource> provider, Provider<ColdChainRepository> provider2) {
        return new LocalColdChainExpiryDetails_Factory(provider, provider2);
    }

    public static LocalColdChainExpiryDetails newInstance(ColdChainCancellationDataSource coldChainCancellationDataSource, ColdChainRepository coldChainRepository) {
        return new LocalColdChainExpiryDetails(coldChainCancellationDataSource, coldChainRepository);
    }

    @Override
    public LocalColdChainExpiryDetails get() {
        // The providers are resolved in constructor-parameter order, data source first and then
        // repository, and whatever scoping those providers have decides whether the dependencies
        // are shared.
        return newInstance(this.coldChainCancellationDataSourceProvider.get(), this.coldChainRepositoryProvider.get());
    }
}
