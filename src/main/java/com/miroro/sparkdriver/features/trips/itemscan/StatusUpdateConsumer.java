/*
 * Adapts the RxJava Consumer interface so that each emitted value, together with the stored Kotlin
 * callback, goes to a static helper of ItemScanInteractor$updateItemScanStatus$1.
 */
package com.miroro.sparkdriver.features.trips.itemscan;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class StatusUpdateConsumer implements Consumer {
    public final Function1 callback;

    public StatusUpdateConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object p0) {
        ItemScanInteractor$updateItemScanStatus$1.invoke$lambda$0(p0, this.callback);
    }
}
