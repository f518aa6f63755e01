/*
 * Forwards RxJava items together with a stored Kotlin callback: apply goes to the
 * scanned-containers helper on the interactor, and accept goes to the presenter's helper.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ScanDropOffConsumer implements Function, Consumer {

    /**
     * Passed on unchanged by both methods.
     */
    public final Function1 function;

    public ScanDropOffConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        return ScanDropOffItemsInteractor$getScannedContainersForTask$1.applyWithCallback(obj, this.function);
    }

    @Override
    public void accept(Object obj) {
        ScanDropOffItemsPresenter.acceptWithCallback(obj, this.function);
    }
}
