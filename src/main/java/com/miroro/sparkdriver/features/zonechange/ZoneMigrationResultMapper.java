/*
 * RxJava Function that maps each value by passing it, with the stored Kotlin function, to the
 * migrateZone applyFlagSingle helper and returning that helper's result unchanged.
 */
package com.miroro.sparkdriver.features.zonechange;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ZoneMigrationResultMapper
implements Function {
    public final Function1 function;

    public ZoneMigrationResultMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object object) {
        return ZoneChangeInteractor$migrateZone$1.applyFlagSingle(object, this.function);
    }
}
