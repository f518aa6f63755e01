/*
 * Callable whose call runs the zone change interactor's migration step and returns whatever that
 * step yields.
 */
package com.miroro.sparkdriver.features.zonechange;

import java.util.concurrent.Callable;

public final class MigrateZoneCallable
implements Callable<Object> {
    @Override
    public final Object call() {
        return ZoneChangeInteractor$migrateZone$1$3.runMigration();
    }
}
