/*
 * RxJava Consumer that holds a Kotlin function. Each accepted value is passed, together with that
 * function, to the migrateZone runSuccessAction helper.
 */
package com.miroro.sparkdriver.features.zonechange;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ZoneMigrationErrorConsumer
implements Consumer {
    public final Function1 function;

    public ZoneMigrationErrorConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object object) {
        ZoneChangeInteractor$migrateZone$1.runSuccessAction(object, this.function);
    }
}
