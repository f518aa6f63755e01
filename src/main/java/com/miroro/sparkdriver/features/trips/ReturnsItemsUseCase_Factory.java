/*
 * Builds ReturnsItemsUseCase objects, each wrapping a ReturnsDataSource resolved from the stored
 * provider.
 */
package com.miroro.sparkdriver.features.trips;

import com.miroro.sparkdriver.db.ReturnsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsItemsUseCase_Factory implements Factory {
    private final Provider<ReturnsDataSource> returnsDataSourceProvider;

    public ReturnsItemsUseCase_Factory(Provider<ReturnsDataSource> returnsDataSourceProvider) {
        this.returnsDataSourceProvider = returnsDataSourceProvider;
    }

    public static ReturnsItemsUseCase_Factory create(Provider<ReturnsDataSource> returnsDataSourceProvider) {
        return new ReturnsItemsUseCase_Factory(returnsDataSourceProvider);
    }

    /**
     * Builds a use case without any provider when a ReturnsDataSource is already at hand.
     */
    public static ReturnsItemsUseCase newInstance(ReturnsDataSource returnsDataSource) {
        return new ReturnsItemsUseCase(returnsDataSource);
    }

    /**
     * Reads the provider and creates a new use case on every call; no instance is kept here.
     */
    public ReturnsItemsUseCase get() {
        return ReturnsItemsUseCase_Factory.newInstance(this.returnsDataSourceProvider.get());
    }
}
