/*
 * Holds a Kotlin one-argument callback. On each accept call it passes the received object and that
 * callback to PODUpdateInteractor$postTaskPODDetails$2.accept.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate;

import io.reactivex.functions.d;

import kotlin.jvm.functions.Function1;

public final class PodDetailsConsumer implements d {
    public final Function1 callback;

    public PodDetailsConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        PODUpdateInteractor$postTaskPODDetails$2.accept(obj, callback);
    }
}
