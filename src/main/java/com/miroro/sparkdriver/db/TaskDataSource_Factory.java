/*
 * Supplies TaskDataSource objects for Dagger, building a new one on each get. The object is
 * composed from five other sources (order items, customers, task statuses, totes and products),
 * each taken from its own provider and passed to the constructor. Only after construction are the
 * four inherited fields written, in the same order the shared members injector uses.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.room.upc.ProductsDataSource;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TaskDataSource for Dagger: constructor arguments first, then the four AbstractBaseDataSource fields through AbstractBaseDataSource_MembersInjector.
 */
public final class TaskDataSource_Factory implements Factory<TaskDataSource> {
    /**
     * The first five providers feed the constructor; the last four feed the inherited fields.
     */
    private final Provider<OrderItemDataSource> orderItemDataSourceProvider;
    private final Provider<CustomerDataSource> customerDataSourceProvider;
    private final Provider<TaskStatusDataSource> taskStatusDataSourceProvider;
    private final Provider<ToteSqlDataSource> toteSqlDataSourceProvider;
    private final Provider<ProductsDataSource> productsDataSourceProvider;
    private final Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<String> keyProvider;
    private final Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider;

    /**
     * Only stores the providers; nothing is created until get runs.
     */
    public TaskDataSource_Factory(Provider<OrderItemDataSource> orderItemDataSourceProvider, Provider<CustomerDataSource> customerDataSourceProvider, Provider<TaskStatusDataSource> taskStatusDataSourceProvider, Provider<ToteSqlDataSource> toteSqlDataSourceProvider, Provider<ProductsDataSource> productsDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        this.orderItemDataSourceProvider = orderItemDataSourceProvider;
        this.customerDataSourceProvider = customerDataSourceProvider;
        this.taskStatusDataSourceProvider = taskStatusDataSourceProvider;
        this.toteSqlDataSourceProvider = toteSqlDataSourceProvider;
        this.productsDataSourceProvider = productsDataSourceProvider;
        this.dataBaseAnalyticsManagerProvider = dataBaseAnalyticsManagerProvider;
        this.loggerProvider = loggerProvider;
        this.keyProvider = keyProvider;
        this.spadeDatabaseHelperProvider = spadeDatabaseHelperProvider;
    }

    @Override
    public TaskDataSource get() {
        // Java evaluates the five provider calls left to right, so the order item source is
        // fetched first and the products source last, all before TaskDataSource exists; a provider
        // that throws stops get before construction.
        TaskDataSource instance = newInstance(orderItemDataSourceProvider.get(), customerDataSourceProvider.get(), taskStatusDataSourceProvider.get(), toteSqlDataSourceProvider.get(), productsDataSourceProvider.get());
        // From here the object exists, but its analytics manager, logger, key and database helper
        // are still unset by this factory, so the constructor cannot rely on them.
        AbstractBaseDataSource_MembersInjector.injectDataBaseAnalyticsManager(instance, dataBaseAnalyticsManagerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectLogger(instance, loggerProvider.get());
        AbstractBaseDataSource_MembersInjector.injectKey(instance, keyProvider.get());
        AbstractBaseDataSource_MembersInjector.injectSpadeDatabaseHelper(instance, spadeDatabaseHelperProvider.get());
        // Each call to get returns a newly constructed instance.
        return instance;
    }

    /**
     * The parameter list must stay in step with the constructor: five constructor inputs in order,
     * then the four field inputs.
     */
    public static TaskDataSource_Factory create(Provider<OrderItemDataSource> orderItemDataSourceProvider, Provider<CustomerDataSource> customerDataSourceProvider, Provider<TaskStatusDataSource> taskStatusDataSourceProvider, Provider<ToteSqlDataSource> toteSqlDataSourceProvider, Provider<ProductsDataSource> productsDataSourceProvider, Provider<DataBaseAnalyticsManager> dataBaseAnalyticsManagerProvider, Provider<LoggerContract> loggerProvider, Provider<String> keyProvider, Provider<SpadeDatabaseHelper> spadeDatabaseHelperProvider) {
        return new TaskDataSource_Factory(orderItemDataSourceProvider, customerDataSourceProvider, taskStatusDataSourceProvider, toteSqlDataSourceProvider, productsDataSourceProvider, dataBaseAnalyticsManagerProvider, loggerProvider, keyProvider, spadeDatabaseHelperProvider);
    }

    /**
     * Takes ready dependencies and builds the object without touching the inherited fields; the
     * products source comes from the room.upc package, unlike the other four.
     */
    public static TaskDataSource newInstance(OrderItemDataSource orderItemDataSource, CustomerDataSource customerDataSource, TaskStatusDataSource taskStatusDataSource, ToteSqlDataSource toteSqlDataSource, ProductsDataSource productsDataSource) {
        return new TaskDataSource(orderItemDataSource, customerDataSource, taskStatusDataSource, toteSqlDataSource, productsDataSource);
    }
}
