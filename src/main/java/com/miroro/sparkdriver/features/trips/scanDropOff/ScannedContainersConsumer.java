/*
 * Wraps a Kotlin callback as an RxJava Consumer that hands each item, with that callback, to the
 * scanned-containers helper on ScanDropOffItemsInteractor.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ScannedContainersConsumer implements Consumer {

    public final Function1 function;

    public ScannedContainersConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        ScanDropOffItemsInteractor$getScannedContainersForTask$1.acceptWithCallback(obj, this.function);
    }
}
