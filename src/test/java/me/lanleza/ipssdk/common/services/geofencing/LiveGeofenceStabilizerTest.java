/*
 * Drives the live geofence stabilizer with a hand-set clock and a raw status flow, then reads its
 * stable flow to check when enter and exit statuses are taken over. setUp binds a TimeProvider
 * whose current time is the field now, then creates and starts a stabilizer with a 5_000 ms limit
 * on a Default-dispatcher scope. The test sets raw maps and moves now forward, then waits for the
 * stabilizer's next pass to catch up. tearDown cancels the scope.
 */
package me.lanleza.ipssdk.common.services.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.locationManager.SystemLocation;
import me.lanleza.internal.infra.utils.core.time.TimeProvider;
import me.lanleza.internal.services.dataManager.common.WorldCoordinate;
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus;
import me.lanleza.internal.services.geofence.models.GeofenceBuilding;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.common.di.LoggerDiKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A building's geofence status counts (enter or exit) only once it has lasted the stability time. */
public class LiveGeofenceStabilizerTest {
    /**
     * This field is volatile because the test thread moves the clock while the stabilizer reads it
     * on Default-dispatcher threads.
     */
    private volatile long now = 10_000L;
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    /**
     * The stabilizer watches these raw statuses. The map starts empty, so nothing is stable before
     * the test sets a value.
     */
    private final MutableStateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>> raw = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    private final GeofenceBuilding store = new GeofenceBuilding("b1", new WorldCoordinate(52.1, 4.3, 0.0), 150.0, null);
    private final SystemLocation fix = new SystemLocation(52.1, 4.3, null, 8.0, 0L);
    private LiveGeofenceStabilizer stabilizer;

    @Before
    public void setUp() {
        DependencyInjection di = DiKt.getDi();
        LoggerDiKt.initializeLogger(di);
        // getCurrentTimeMillis returns now. The other two methods forward to the interface's
        // DefaultImpls so they compute from this same clock, because a Java class implementing a
        // Kotlin interface does not inherit its default bodies.
        di.registerSingleton(JvmClassMappingKt.getKotlinClass(TimeProvider.class), () -> new TimeProvider() {
            @Override public long getCurrentTimeMillis() { return now; }
            @Override public long timeIntervalSinceNow(long timeMillis) { return TimeProvider.DefaultImpls.timeIntervalSinceNow(this, timeMillis); }
            @Override public double timeIntervalSinceNowInSeconds(long timeMillis) { return TimeProvider.DefaultImpls.timeIntervalSinceNowInSeconds(this, timeMillis); }
        });
        // 5_000 ms is the stability limit that the timestamps below are measured against.
        stabilizer = LiveGeofenceStabilizerImpl.Companion.newInstance(scope, 5_000L, raw);
        stabilizer.start();
    }

    @After
    public void tearDown() {
        // Stops the stabilizer's coroutines so they do not outlive the test; each test instance
        // builds its own scope.
        CoroutineScopeKt.cancel(scope, null);
    }

    private Map<GeofenceBuilding, BuildingGeofenceStatus> stable() {
        return stabilizer.getStableGeofences().getValue();
    }

    /**
     * Waits up to 60 × 50 ms, three seconds, which spans several stabilizer passes. It returns
     * either way and leaves any failure to the assertion that follows.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The stabilizer looks again every second.
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    }

    @Test
    public void enterAndExitBecomeStableAfterTheLimitAndLeavingDropsAtOnce() throws InterruptedException {
        // Inside since 9_000 with now at 10_000 is 1_000 ms old, under the 5_000 ms limit.
        BuildingGeofenceStatus inside = new BuildingGeofenceStatus.Inside(9_000L, fix);
        raw.setValue(Collections.singletonMap(store, inside));
        // The 300 ms pause gives the stabilizer time to see the new raw map before the check that
        // nothing changed.
        Thread.sleep(300);
        assertTrue("a fresh enter is not stable yet", stable().isEmpty());

        // At 20_000 the enter is 11_000 ms old, past the limit.
        now = 20_000L;
        waitFor(() -> !stable().isEmpty());
        assertEquals(inside, stable().get(store));

        // Outside since 19_500 is only 500 ms old while now is still 20_000.
        BuildingGeofenceStatus outside = new BuildingGeofenceStatus.Outside(19_500L, fix);
        raw.setValue(Collections.singletonMap(store, outside));
        Thread.sleep(300);
        assertEquals("a fresh exit keeps the stable enter", inside, stable().get(store));

        // At 30_000 the exit is 10_500 ms old and replaces the stable enter.
        now = 30_000L;
        waitFor(() -> stable().get(store) instanceof BuildingGeofenceStatus.Outside);
        assertEquals(outside, stable().get(store));

        // The building is now gone from the raw map, and the test expects it to leave the stable
        // map without the clock moving.
        raw.setValue(Collections.emptyMap());
        waitFor(() -> stable().isEmpty());
        assertTrue(stable().isEmpty());
    }
}
