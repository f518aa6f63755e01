/*
 * RxJava Consumer that forwards each accepted value, together with the stored Kotlin function, to
 * the migrateZone runErrorAction helper and returns nothing.
 */
package com.miroro.sparkdriver.features.zonechange;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ZoneMigrationResultConsumer
implements Consumer {
    public final Function1 function;

    public ZoneMigrationResultConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object object) {
        ZoneChangeInteractor$migrateZone$1.runErrorAction(object, this.function);
    }
}
