/*
 * Builds CommsManager instances for Dagger from providers of a BrazeManager, a logger and a
 * CommsRepository. get reads all three and hands them to newInstance, which calls the constructor.
 */
package com.miroro.sparkdriver.comms;

import com.miroro.sparkdriver.comms.repository.CommsRepository;
import com.miroro.sparkdriver.comms.utils.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsManager_Factory implements Factory {
    private final Provider<BrazeManager> brazeManagerProvider;
    private final Provider<CommsRepository> commsRepositoryProvider;
    private final Provider<LoggerContract> loggerProvider;


    /**
     * Parameter order is Braze manager, logger, repository, matching both this class's constructor
     * and CommsManager's.
     */
    public static CommsManager_Factory create(Provider<BrazeManager> brazeManager,Provider<LoggerContract> loggerContract,Provider<CommsRepository> commsRepository){
        return new CommsManager_Factory(brazeManager, loggerContract, commsRepository);
    }

    public CommsManager_Factory(Provider<BrazeManager> brazeManager,Provider<LoggerContract> loggerContract,Provider<CommsRepository> commsRepository){
        brazeManagerProvider = brazeManager;
        loggerProvider = loggerContract;
        commsRepositoryProvider = commsRepository;
    }
    /**
     * Builds a new CommsManager on every call. The BrazeManager it gets is whatever
     * brazeManagerProvider yields at that moment.
     */
    public CommsManager get() {
        return newInstance( brazeManagerProvider.get(), loggerProvider.get(), commsRepositoryProvider.get());
    }

    public static  CommsManager newInstance(BrazeManager brazeManager, LoggerContract loggerContract, CommsRepository commsRepository){
        return new CommsManager(brazeManager, loggerContract, commsRepository);
    }

}
