/*
 * Robolectric tests of building geofencing and automatic positioning driven by the device's last
 * known GPS fix, plus traced cases of preheat stop reasons. setUp prepares the SDK through
 * IPSLoginTest and puts the fix at the building's origin. login installs a dispatcher that answers
 * login, config, building list and building detail requests from the constants below, then logs
 * in. Tests move the fix with moveTo and poll the SDK's shared state with await.
 */
package me.lanleza.ipssdk.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.services.geofence.BuildingGeofenceManager;
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus;
import me.lanleza.internal.services.geofence.models.GeofenceBuilding;
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfig;
import me.lanleza.ipssdk.realtime.ips.CoreLogic;
import me.lanleza.ipssdk.realtime.ips.Positioning;
import me.lanleza.ipssdk.realtime.ips.PreheatStopReasonResolver;
import me.lanleza.positioningengine.common.EngineStopReason;

import kotlinx.serialization.json.Json;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Building geofences from the device's location, and positioning started and stopped by them when the config asks for it. */
@RunWith(RobolectricTestRunner.class)
public class IPSAutomaticPositioningTest {
    /**
     * One external region around the origin (1, 2). Its four vertices lie 0.0002 degrees either
     * side in latitude and longitude, and its features let it start and stop positioning.
     */
    private static final String POLYGON = "{\"regionId\":\"r-1\",\"name\":\"Store\",\"placements\":[{\"placementId\":\"p-1\",\"shapeType\":2,"
            + "\"features\":{\"canStartPositioning\":true,\"canStopPositioning\":true},\"vertices\":[{\"latitude\":0.9998,\"longitude\":1.9998},"
            + "{\"latitude\":0.9998,\"longitude\":2.0002},{\"latitude\":1.0002,\"longitude\":2.0002},{\"latitude\":1.0002,\"longitude\":1.9998}]}]}";
    /**
     * The building summary that the space list returns, reused at the head of the detail body. It
     * has id b-1, both origins at (1, 2) and a 100 m geofence radius.
     */
    private static final String SUMMARY = "\"buildingId\":\"b-1\",\"buildingName\":\"Store\",\"buildingToEnuRotation\":0,"
            + "\"buildingOrigin\":{\"latitude\":1,\"longitude\":2},\"geofenceOrigin\":{\"latitude\":1,\"longitude\":2},\"geofenceRadius\":100,"
            + "\"primaryFloorId\":\"f-0\"";
    /**
     * The detail adds one floor, f-0, which matches primaryFloorId, and the polygon as its only
     * external region.
     */
    private static final String BUILDING = "{" + SUMMARY + ",\"autoFloorDetection\":true,\"floors\":[{\"floorId\":\"f-0\",\"floorName\":\"Ground\","
            + "\"floorIndex\":0,\"maps\":[{\"mapId\":\"m-0\",\"mapName\":\"map\",\"mapUsage\":\"default\"}]}],\"externalRegions\":[" + POLYGON + "]}";
    /**
     * Geofence config shared by the logins and the resolver test. It sets a 0 ms stability limit,
     * turns polygonal geofencing on, and gives both strategies 300 m fetch and search radii. It
     * also sets a 30 m maximum location accuracy to auto start, above the 5 m accuracy moveTo
     * gives each fix.
     */
    private static final String GEOFENCE = "\"geofence\":{\"geofenceStabilityTimeLimitMillis\":0,\"additionalPercentageToEnterGeofence\":0,"
            + "\"usePolygonalGeofence\":true,\"circleConfig\":{\"fetchRadiusMeters\":300,\"searchRadiusMeters\":300,\"periodicGeofenceCheckIntervalSeconds\":1,"
            + "\"locationThrottlingDurationSeconds\":0.1,\"shouldMonitorAppStateForGeofencing\":false,\"appStateThrottlingDurationSeconds\":1},"
            + "\"polygonConfig\":{\"fetchRadiusMeters\":300,\"searchRadiusMeters\":300,\"maximumLocationAccuracyToAutoStartMeters\":30,"
            + "\"locationThrottlingDurationSeconds\":0.1}}";

    private final MockWebServer server = new MockWebServer();
    private DependencyInjection di;

    private static <T> kotlin.reflect.KClass<T> k(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    @Before
    public void setUp() throws Exception {
        // The SDK's start-up registers the realtime services (building geofencing among them): none is registered here.
        di = IPSLoginTest.setUpSdk();
        // The first fix sits at the building origin, inside both the polygon and the circle.
        moveTo(1.0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void login(boolean autoStart) throws Exception {
        // The auto-start flag is the only part of the config that differs between the two logins.
        String config = "{\"realTime\":{\"positioning\":{\"enableAutoStartPositioning\":" + autoStart + "}," + GEOFENCE + "}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths are matched by prefix, and any request not listed gets a 404.
                String body = path.startsWith("/auth/login") ? IPSLoginTest.LOGIN : path.startsWith("/config/sdk") ? config
                        : path.startsWith("/api/v5/space/space-1/buildings") ? "[{" + SUMMARY + "}]"
                        : path.startsWith("/api/v5/buildings/b-1") ? BUILDING : null;
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Login gets at most 5 s; a slower login fails the test with a timeout.
        IPSLoginTest.login(server).get(5, TimeUnit.SECONDS);
    }

    /** The device's fix, at the building's longitude. */
    private static void moveTo(double latitude) {
        // Only the latitude changes between calls; every fix has 5 m accuracy and the current
        // time. The GPS provider is enabled on the shadow location manager before the fix is set
        // as its last known location.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(2.0);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls up to 50 × 100 ms, five seconds, then returns the condition's final value so that
        // assertTrue fails on a timeout.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Thread.sleep(100);
        return condition.getAsBoolean();
    }

    @Test
    public void positioningStartsInsideTheBuildingsPositioningPolygonAndStopsOutsideItsGeofence() throws Exception {
        login(true);
        // After the auto-start login, the test waits for positioning state 2 and then for b-1 to
        // be the active building.
        assertTrue(await(() -> Positioning.INSTANCE.getPositioningState() == 2));
        assertEquals("b-1", CoreLogic.INSTANCE.getActiveBuilding().getId());

        // 167 m north, out of the 100 m geofence circle.
        moveTo(1.0015);
        assertTrue(await(() -> Positioning.INSTANCE.getPositioningState() == 0));
        assertEquals(new EngineStopReason.Custom("left the building's geofence"), Positioning.INSTANCE.getLastStopReason());
        // Positioning is a single object shared by every test in the process, so this test stops
        // it explicitly before ending.
        Positioning.INSTANCE.positioningStateMachine().stop(new EngineStopReason.Custom("config change"), true);
    }

    @Test
    public void stopReasons() {
        RemoteConfig enabled = Json.Default.decodeFromString(RemoteConfig.Companion.serializer(),
                "{\"realTime\":{\"positioning\":{\"enableAutoStartPositioning\":true}," + GEOFENCE + "}}");
        // Traced cases: true, 1 and the enabled config give no stop reason. Changing only the
        // first argument to false gives UserInitiated, and changing only the second to 0 gives
        // Logout. A default RemoteConfig with true and 1 gives Custom config change.
        assertNull(PreheatStopReasonResolver.INSTANCE.resolve(true, 1, enabled));
        assertEquals(new EngineStopReason.UserInitiated("preheating was disabled"), PreheatStopReasonResolver.INSTANCE.resolve(false, 1, enabled));
        assertEquals(EngineStopReason.Logout.INSTANCE, PreheatStopReasonResolver.INSTANCE.resolve(true, 0, enabled));
        assertEquals(new EngineStopReason.Custom("config change"), PreheatStopReasonResolver.INSTANCE.resolve(true, 1, new RemoteConfig()));
    }

    @Test
    public void geofenceEnterAndExit() throws Exception {
        // Auto start is off, so this test watches only the geofence manager.
        login(false);
        BuildingGeofenceManager manager = di.get(k(BuildingGeofenceManager.class));
        // The tag given here is the requester that is removed again at the end.
        manager.enablePolygonalStrategy(true, "test");
        // At the origin the polygonal map holds one entry, for b-1.
        assertTrue(await(() -> manager.getPolygonalStatus().getValue().size() == 1));
        Map.Entry<GeofenceBuilding, BuildingGeofenceStatus> inside = manager.getPolygonalStatus().getValue().entrySet().iterator().next();
        assertEquals("b-1", inside.getKey().getId());
        assertTrue(inside.getValue() instanceof BuildingGeofenceStatus.Inside);

        // 55 m north: out of the 22 m polygon, still in the 100 m circle, whose status keeps its time.
        long circleSince = manager.getCircularStatus().getValue().get(inside.getKey()).getSinceTimestampMillis();
        moveTo(1.0005);
        assertTrue(await(() -> manager.getPolygonalStatus().getValue().get(inside.getKey()) instanceof BuildingGeofenceStatus.Outside));
        BuildingGeofenceStatus circle = manager.getCircularStatus().getValue().get(inside.getKey());
        assertTrue(circle instanceof BuildingGeofenceStatus.Inside);
        // The circle status keeps its since timestamp because the fix never left the circle.
        assertEquals(circleSince, circle.getSinceTimestampMillis());

        // 1 km away the building is beyond the search radius; without requesters nothing is followed.
        moveTo(1.009);
        assertTrue(await(() -> manager.getCircularStatus().getValue().isEmpty()));
        manager.enablePolygonalStrategy(false, "test");
        // Checked without waiting: the polygonal map must already be empty once the last requester
        // is dropped.
        assertTrue(manager.getPolygonalStatus().getValue().isEmpty());
    }
}
