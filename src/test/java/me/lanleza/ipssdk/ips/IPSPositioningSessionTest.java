/*
 * Runs IPSPositioning's start, stop and calibration calls against a MockWebServer after a login
 * performed in setUp. The server serves a building with two floors and automatic floor detection
 * turned off. Each call's listener completes a CompletableFuture with null or the IPSError, and
 * the resulting state is read back from Positioning. The tests cover choosing a floor by order or
 * by starting position, the stop reason, the refusal to calibrate while positioning, and the rules
 * on floor order, moving a running session and the geofence.
 */
package me.lanleza.ipssdk.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener;
import me.lanleza.ipssdk.api.models.IPSError;
import me.lanleza.ipssdk.api.models.IPSPosition;
import me.lanleza.ipssdk.api.models.IPSStartingPosition;
import me.lanleza.ipssdk.realtime.ips.Positioning;
import me.lanleza.positioningengine.common.EngineStopReason;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts positioning in a building on a floor it selects, gets positions and stops, through IPSPositioning. */
@RunWith(RobolectricTestRunner.class)
public class IPSPositioningSessionTest {
    /**
     * Filled with the same index four times. So floor order n gives floor id f-n, name "Floor n",
     * index n and map m-n.
     */
    private static final String FLOOR = "{\"floorId\":\"f-%d\",\"floorName\":\"Floor %d\",\"floorIndex\":%d,"
            + "\"maps\":[{\"mapId\":\"m-%d\",\"mapName\":\"map\",\"mapUsage\":\"default\"}]}";
    /**
     * Floors f-0 and f-1, with maps m-0 and m-1. The origin is at latitude 1, longitude 2, with a
     * 100 m geofence. Because autoFloorDetection is false, a start without any floor is refused.
     */
    private static final String BUILDING = "{\"buildingId\":\"b-1\",\"buildingName\":\"Store\",\"buildingToEnuRotation\":0,"
            + "\"buildingOrigin\":{\"latitude\":1,\"longitude\":2},\"geofenceOrigin\":{\"latitude\":1,\"longitude\":2},\"geofenceRadius\":100,"
            + "\"primaryFloorId\":\"f-0\",\"autoFloorDetection\":false,\"floors\":[" + String.format(FLOOR, 0, 0, 0, 0) + ","
            + String.format(FLOOR, 1, 1, 1, 1) + "]}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        IPSLoginTest.setUpSdk();
        // Login reply, then an empty config. Both requests are taken afterwards, so each test's
        // first takeRequest is its own.
        server.enqueue(new MockResponse().setBody(IPSLoginTest.LOGIN));
        server.enqueue(new MockResponse().setBody("{}"));
        IPSLoginTest.login(server).get(5, TimeUnit.SECONDS);
        server.takeRequest();
        server.takeRequest();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Completes the future with null when the call succeeds and with the error when it fails.
     */
    private static IPSCompletionListener completing(CompletableFuture<IPSError> result) {
        return new IPSCompletionListener() {
            @Override public void onCompleted() { result.complete(null); }
            @Override public void onError(IPSError error) { result.complete(error); }
        };
    }

    /**
     * Blocks up to 5 s and returns null when the start completed.
     */
    private IPSError start(Integer floorOrder, IPSStartingPosition startingPosition) throws Exception {
        CompletableFuture<IPSError> started = new CompletableFuture<>();
        IPSPositioning.startPositioning("b-1", floorOrder, startingPosition, completing(started));
        return started.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void positioningStartsOnTheSelectedFloorReportsPositionsAndStopsWithTheUsersReason() throws Exception {
        server.enqueue(new MockResponse().setBody(BUILDING));
        // No floor order is given. The session lands on f-1, which comes from the starting
        // position (3.0, 4.0, 1), and the x and y asserted below are its 3.0 and 4.0.
        assertNull(start(null, new IPSStartingPosition(3.0, 4.0, 1, null)));
        // The building is fetched for the logged-in user's space.
        assertTrue(server.takeRequest().getPath().startsWith("/api/v5/buildings/b-1?spaceId=space-1"));
        assertEquals("f-1", Positioning.INSTANCE.getCurrentFloors().get(0).getId());

        // The engine's fix (it has a map; the starting point the app gave has none) on the selected floor.
        for (int i = 0; i < 50 && Positioning.INSTANCE.getLastKnownPosition().getMapId() == null; i++) Thread.sleep(100);
        // After the poll, the map must be m-1, the map on f-1, not m-0 on the primary floor f-0.
        assertEquals("m-1", Positioning.INSTANCE.getLastKnownPosition().getMapId());
        assertEquals("f-1", Positioning.INSTANCE.getLastKnownPosition().getFloorId());
        // The public API reports the same x and y as the starting position.
        IPSPosition position = IPSPositioning.getLastKnownPosition();
        assertEquals(3.0, position.getX(), 0.0);
        assertEquals(4.0, position.getY(), 0.0);

        CompletableFuture<IPSError> stopped = new CompletableFuture<>();
        IPSPositioning.stopPositioning(completing(stopped));
        assertNull(stopped.get(5, TimeUnit.SECONDS));
        // A stop from the app records a UserInitiated reason with this fixed text, and the state
        // drops to 0.
        assertEquals(new EngineStopReason.UserInitiated("stopPositioning called"), Positioning.INSTANCE.getLastStopReason());
        assertEquals(0, Positioning.INSTANCE.getPositioningState());
    }

    @Test
    public void calibrationRunsAnEngineCalibrationSessionButNotWhilePositioning() throws Exception {
        CompletableFuture<IPSError> started = new CompletableFuture<>();
        IPSPositioning.startCalibration(completing(started));
        assertNull(started.get(5, TimeUnit.SECONDS));
        // The engine state is 1 while calibration runs and 0 again after stopCalibration.
        assertEquals(1, Positioning.INSTANCE.getPositioningEngineState());
        CompletableFuture<IPSError> stopped = new CompletableFuture<>();
        IPSPositioning.stopCalibration(completing(stopped));
        assertNull(stopped.get(5, TimeUnit.SECONDS));
        assertEquals(0, Positioning.INSTANCE.getPositioningEngineState());

        server.enqueue(new MockResponse().setBody(BUILDING));
        // Floor order 0 selects f-0. Once this session is running, a calibration request must be
        // refused.
        assertNull(start(0, null));
        CompletableFuture<IPSError> refused = new CompletableFuture<>();
        IPSPositioning.startCalibration(completing(refused));
        assertEquals("Stop positioning before calibrating", refused.get(5, TimeUnit.SECONDS).getMessage());
        CompletableFuture<IPSError> positioningStopped = new CompletableFuture<>();
        IPSPositioning.stopPositioning(completing(positioningStopped));
        // The session is stopped so the test leaves nothing running.
        assertNull(positioningStopped.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void floorAndGeofenceRules() throws Exception {
        server.enqueue(new MockResponse().setBody(BUILDING));
        // 7 is neither of the building's two floor orders, 0 and 1.
        assertEquals("Invalid floor order", start(7, null).getMessage());
        // No floor order and no starting position is refused because the building lacks automatic
        // detection. Neither failed start leaves a session, so the state stays 0.
        assertEquals("This building does not support automatic floor detection", start(null, null).getMessage());
        assertEquals(0, Positioning.INSTANCE.getPositioningState());

        // A running session stays on its floor: the same floor completes at once, another is refused.
        assertNull(start(0, null));
        // Repeating the same floor on the running session completes at once.
        assertNull(start(0, null));
        assertEquals("Can't move active positioning session", start(1, null).getMessage());
        // A floor the building hasn't fails, and only fails.
        List<Object> heard = new CopyOnWriteArrayList<>();
        // The listener records both kinds of callback, so the list below shows that only onError
        // ran, and only once.
        IPSPositioning.startPositioning("b-1", 7, null, new IPSCompletionListener() {
            @Override public void onCompleted() { heard.add("completed"); }
            @Override public void onError(IPSError error) { heard.add(error.getMessage()); }
        });
        // start blocks until its own call completes, so the earlier call's listener has fired by
        // the time it returns.
        assertNull(start(0, null)); // runs after it, on the same thread
        assertEquals(Collections.singletonList("Invalid floor order"), heard);
        CompletableFuture<IPSError> stopped = new CompletableFuture<>();
        IPSPositioning.stopPositioning(completing(stopped));
        // After this stop no session runs, so the next start could succeed on f-0 if not for its
        // position.
        assertNull(stopped.get(5, TimeUnit.SECONDS));

        // A fix 1 km away from the 100 m geofence.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location far = new Location(LocationManager.GPS_PROVIDER);
        // The longitude matches the origin's, so only the difference in latitude separates this
        // fix from the geofence origin.
        far.setLatitude(1.009);
        far.setLongitude(2.0);
        far.setAccuracy(5f);
        // The fix is stamped with the current time and has a 5 m accuracy.
        far.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider is enabled and the shadow returns this fix as its last known location.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, far);
        // The only thing wrong with this otherwise valid start on f-0 is the position outside the
        // geofence.
        assertEquals("Start positioning only when inside the building's geofence", start(0, null).getMessage());
    }
}
