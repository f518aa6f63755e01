/*
 * Callable whose call() builds and returns ColdChainInteractor.createInvalidStatusException() only
 * when it is invoked.
 */
package com.miroro.sparkdriver.features.coldchain;

import java.util.concurrent.Callable;

public final class ColdChainInteractorCallable implements Callable {
    @Override
    public final Object call() {
         return ColdChainInteractor.createInvalidStatusException();
    }
}
