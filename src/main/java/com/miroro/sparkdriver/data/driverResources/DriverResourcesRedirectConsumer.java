/*
 * Adapts a Kotlin Function1 callback to an RxJava Consumer: each emitted value is handed, together
 * with the stored callback, to a static helper on DriverResourcesRepository$getRedirectionUrl$1,
 * which does the actual invocation.
 */
package com.miroro.sparkdriver.data.driverResources;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DriverResourcesRedirectConsumer implements Consumer {
    public final Function1 callback;

    public DriverResourcesRedirectConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        DriverResourcesRepository$getRedirectionUrl$1.invokeCallback(obj, this.callback);
    }
}
