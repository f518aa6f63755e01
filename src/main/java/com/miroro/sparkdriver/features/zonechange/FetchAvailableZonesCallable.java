/*
 * Callable whose call delegates to the zone change interactor's available-zones fetch and returns
 * its result.
 */
package com.miroro.sparkdriver.features.zonechange;

import java.util.concurrent.Callable;

public final class FetchAvailableZonesCallable
implements Callable<Object> {
    @Override
    public final Object call() {
        return ZoneChangeInteractor$fetchAvailableZones$1.fetchZones();
    }
}
