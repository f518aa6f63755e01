/*
 * RxJava Function that maps each value by passing it, with the stored Kotlin function, to the
 * migrateZone applyDriverSingle helper and returning that helper's result.
 */
package com.miroro.sparkdriver.features.zonechange;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ZoneMigrationMapper
implements Function {
    public final Function1 function;

    public ZoneMigrationMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object object) {
        return ZoneChangeInteractor$migrateZone$1.applyDriverSingle(object, this.function);
    }
}
