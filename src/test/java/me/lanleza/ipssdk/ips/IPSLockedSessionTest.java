/*
 * Drives Positioning through automatic sessions. A MockWebServer serves the login, the SDK config
 * and one building. The SDK's engine is replaced by LockingEngine, which lets the test push fixes
 * with a chosen lock progress and push calibration-needed events. login() takes the shared
 * container, registers a TimeProvider whose clock the test moves forward through
 * clockOffsetMillis, and sets isAutomaticPositioningPartOfCalibration in the config before logging
 * in. Each test then starts a session the way the automatic starter does and polls Positioning
 * until its state reaches the expected value.
 */
package me.lanleza.ipssdk.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.utils.core.Outcome;
import me.lanleza.internal.infra.utils.core.time.TimeProvider;
import me.lanleza.internal.services.systemStateManager.SystemStateProvider;
import me.lanleza.ipssdk.realtime.ips.Positioning;
import me.lanleza.positioningengine.common.ActiveMap;
import me.lanleza.positioningengine.common.CalibrationContext;
import me.lanleza.positioningengine.common.CalibrationNeeded;
import me.lanleza.positioningengine.common.CalibrationUpdate;
import me.lanleza.positioningengine.common.EngineStopReason;
import me.lanleza.positioningengine.common.PositioningContext;
import me.lanleza.positioningengine.common.PositioningEngine;
import me.lanleza.positioningengine.common.PositioningEngineState;
import me.lanleza.positioningengine.common.PositioningEngineUpdate;
import me.lanleza.positioningengine.ondevice.OnDevicePositioningEngine;
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManager;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An automatic session ends by itself when its position locks (as part of the calibration) or doesn't lock in time; the device calibrates while the engine needs it. */
@RunWith(RobolectricTestRunner.class)
public class IPSLockedSessionTest {
    /**
     * The building has one floor, f-0, holding map m-0, and autoFloorDetection is true. The map id
     * m-0 is the one fix() reports.
     */
    private static final String BUILDING = "{\"buildingId\":\"b-1\",\"buildingName\":\"Store\",\"buildingToEnuRotation\":0,"
            + "\"buildingOrigin\":{\"latitude\":1,\"longitude\":2},\"geofenceOrigin\":{\"latitude\":1,\"longitude\":2},\"geofenceRadius\":100,"
            + "\"primaryFloorId\":\"f-0\",\"autoFloorDetection\":true,\"floors\":[{\"floorId\":\"f-0\",\"floorName\":\"Ground\","
            + "\"floorIndex\":0,\"maps\":[{\"mapId\":\"m-0\",\"mapName\":\"map\",\"mapUsage\":\"default\"}]}]}";

    private final MockWebServer server = new MockWebServer();
    private final LockingEngine engine = new LockingEngine();
    /**
     * Added to System.currentTimeMillis by the TimeProvider registered in login. It is volatile
     * because the SDK may read the clock off the test thread while the test raises it.
     */
    private volatile long clockOffsetMillis;
    /**
     * Set by login and used by the lock-wait condition in the timeout test.
     */
    private DependencyInjection di;

    /** The engine stand-in, with the fixes the test gives it. */
    static class LockingEngine implements PositioningEngine {
        /**
         * Every call not overridden with the test's own flows is forwarded to this
         * OnDevicePositioningEngine. That covers state, errors, map and calibration updates, and
         * the start and stop suspensions.
         */
        final PositioningEngine standIn = new OnDevicePositioningEngine();
        /**
         * Replays the last value to a collector that subscribes later. So a fix pushed before a
         * session starts is still the first one that session sees.
         */
        final MutableSharedFlow<PositioningEngineUpdate> fixes = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        /**
         * Also replays one value. A new collector first sees whatever was emitted last, including
         * null, which the calibration test emits to clear the need.
         */
        final MutableSharedFlow<CalibrationNeeded> calibrationNeeded = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

        void fix(double lockProgress) {
            // Only lockProgress and the timestamp vary; m-0 matches the building's map. The
            // timestamp comes from System.currentTimeMillis, not from the shifted TimeProvider.
            fixes.tryEmit(new PositioningEngineUpdate("m-0", 1, 2, 0, 0, 1, lockProgress, 0, System.currentTimeMillis()));
        }

        @Override public StateFlow<PositioningEngineState> getState() { return standIn.getState(); }
        /**
         * The engine's own positioning updates keep flowing, and the test's fixes are merged in
         * with them.
         */
        @Override public Flow<PositioningEngineUpdate> getPositioningUpdates() { return FlowKt.merge(standIn.getPositioningUpdates(), fixes); }
        @Override public Flow<Exception> getErrors() { return standIn.getErrors(); }
        @Override public Flow<ActiveMap> getActiveMapUpdates() { return standIn.getActiveMapUpdates(); }
        /**
         * Only the test's flow is returned, not the inner engine's, so calibration needs come
         * solely from calibrationNeeded.
         */
        @Override public Flow<CalibrationNeeded> getCalibrationNeededUpdates() { return calibrationNeeded; }
        @Override public Flow<CalibrationUpdate> getCalibrationUpdates() { return standIn.getCalibrationUpdates(); }
        @Override public Object startPositioning(PositioningContext c, Continuation<? super Unit> k) { return standIn.startPositioning(c, k); }
        @Override public Object startCalibration(CalibrationContext c, Continuation<? super Unit> k) { return standIn.startCalibration(c, k); }
        @Override public Object stop(EngineStopReason reason, Continuation<? super Unit> k) { return standIn.stop(reason, k); }
    }

    /**
     * Turns a Java class into the KClass key that DependencyInjection registration and lookup
     * take.
     */
    private static <T> kotlin.reflect.KClass<T> k(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    /**
     * Must run before startAutomatically. It registers the shifted clock and puts engine into the
     * SupportPositioningEngineManager's engine flow, which is cast to mutable to do so. It then
     * starts the server and waits up to 5 s for the login to finish.
     */
    @SuppressWarnings("unchecked")
    private void login(boolean partOfCalibration) throws Exception {
        di = IPSLoginTest.setUpSdk();
        // Replaces the container's TimeProvider singleton. Only getCurrentTimeMillis is shifted.
        // The interval helpers use the interface's default implementations, passed this, so any
        // current time they need comes from the shifted clock.
        di.registerSingleton(k(TimeProvider.class), () -> new TimeProvider() {
            @Override public long getCurrentTimeMillis() { return System.currentTimeMillis() + clockOffsetMillis; }
            @Override public long timeIntervalSinceNow(long t) { return TimeProvider.DefaultImpls.timeIntervalSinceNow(this, t); }
            @Override public double timeIntervalSinceNowInSeconds(long t) { return TimeProvider.DefaultImpls.timeIntervalSinceNowInSeconds(this, t); }
        });
        ((MutableStateFlow<PositioningEngine>) di.get(k(SupportPositioningEngineManager.class)).getEngine()).setValue(engine);
        // With true, a session that locks ends with reason "position locked". With false, a locked
        // session keeps running and only an unlocked one is stopped after the timeout.
        String config = "{\"realTime\":{\"positioning\":{\"isAutomaticPositioningPartOfCalibration\":" + partOfCalibration + "}}}";
        // Routes requests by path prefix. /auth/login gets IPSLoginTest's login body, /config/sdk
        // gets the config above, and /api/v5/buildings/b-1 gets the building. Any other path is
        // answered with a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = path.startsWith("/auth/login") ? IPSLoginTest.LOGIN : path.startsWith("/config/sdk") ? config
                        : path.startsWith("/api/v5/buildings/b-1") ? BUILDING : null;
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        IPSLoginTest.login(server).get(5, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        // The server is started inside login, which every test calls first.
        server.shutdown();
    }

    /** Starts positioning as the automatic starter does. */
    private static void startAutomatically() throws Exception {
        // runBlocking bridges the suspending startPositioning into Java. The lambda passes its
        // continuation straight through, so the call suspends inside that blocking scope and the
        // outcome is returned here.
        Outcome<?, ?> outcome = (Outcome<?, ?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new Positioning.AutomaticPositioningStarterDelegateImpl().startPositioning("b-1", continuation));
        assertTrue(outcome.isSuccess());
        // The state must already read 2 when the start returns. The tests then wait for 0 after a
        // stop.
        assertEquals(2, Positioning.INSTANCE.getPositioningState());
    }

    private static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart, so about 5 s. It returns the condition's final
        // value, so a timeout shows up as a failed assertTrue.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Thread.sleep(100);
        return condition.getAsBoolean();
    }

    @Test
    public void aSessionThatIsPartOfTheCalibrationStopsOnceItsPositionLocks() throws Exception {
        login(true);
        startAutomatically();
        engine.fix(1.0);
        // Polled because the stop happens after the fix, not during fix().
        assertTrue(await(() -> Positioning.INSTANCE.getPositioningState() == 0));
        assertEquals(new EngineStopReason.Custom("position locked"), Positioning.INSTANCE.getLastStopReason());
    }

    @Test
    public void aSessionWhosePositionDoesNotLockStopsAfterTheTimeoutAndALockedOneRunsOn() throws Exception {
        login(false);
        startAutomatically();
        // With the flag off, locking is observed through SystemStateProvider rather than through
        // the session state.
        engine.fix(1.0);
        assertTrue(await(() -> di.get(k(SystemStateProvider.class)).isPositionLocked().getValue()));
        // Moves the SDK clock five minutes ahead. The 1.5 s sleep gives the SDK time to act on the
        // jump. The locked session must still be running afterwards.
        clockOffsetMillis += TimeUnit.MINUTES.toMillis(5);
        Thread.sleep(1500);
        assertEquals(2, Positioning.INSTANCE.getPositioningState());
        // Stopped by hand with a user reason, so the next start begins a fresh session.
        Positioning.INSTANCE.stopPositioning(new EngineStopReason.UserInitiated("test"), null);
        assertTrue(await(() -> Positioning.INSTANCE.getPositioningState() == 0));

        // Emitted before the start. The replay hands this 0.5 fix, which has replaced the earlier
        // 1.0 fix, to the new session as its first update.
        engine.fix(0.5);
        startAutomatically();
        // The same five-minute jump, now for a session whose fix is only half locked. It must stop
        // on its own with reason "position not locked".
        clockOffsetMillis += TimeUnit.MINUTES.toMillis(5);
        assertTrue(await(() -> Positioning.INSTANCE.getPositioningState() == 0));
        assertEquals(new EngineStopReason.Custom("position not locked"), Positioning.INSTANCE.getLastStopReason());
    }

    @Test
    public void theDeviceCalibratesWhileTheEngineNeedsIt() throws Exception {
        login(false);
        // IPSPositioningSessionTest reaches engine state 1 by calling startCalibration. Here the
        // engine's need alone must bring it about, with no call from the app.
        engine.calibrationNeeded.tryEmit(new CalibrationNeeded("compass", null));
        assertTrue(await(() -> Positioning.INSTANCE.getPositioningEngineState() == 1));
        // Emitting null clears the need, and the engine state must go back to 0.
        engine.calibrationNeeded.tryEmit(null);
        assertTrue(await(() -> Positioning.INSTANCE.getPositioningEngineState() == 0));
    }
}
