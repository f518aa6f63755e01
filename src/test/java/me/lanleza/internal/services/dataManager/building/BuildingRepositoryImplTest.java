/*
 * Drives BuildingRepositoryImpl against a MockWebServer, with the SDK's dependency injection set
 * up as at login: the API provider points at the server and a user is set. fetch wraps the suspend
 * fetchBuilding in runBlocking so Java can call it and read the Outcome. The first test checks the
 * request path, how the JSON maps onto the building and its geofence, and that a second fetch of
 * the same id makes no second request. The second test checks that an HTTP error becomes a
 * ServerError and that an inconsistent building becomes a ParsingError.
 */
package me.lanleza.internal.services.dataManager.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.utils.core.Outcome;
import me.lanleza.internal.infra.utils.core.ParsingError;
import me.lanleza.internal.infra.utils.core.ServerError;
import me.lanleza.internal.services.geofence.models.GeofenceBuilding;
import me.lanleza.internal.services.geofence.models.GeofenceBuildingKt;
import me.lanleza.ipssdk.base.ContextProviderKt;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.base.rest.SdkLanlezaApiProvider;
import me.lanleza.ipssdk.common.di.CommonDiModuleInitializer;
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestCalls;
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The realtime SDK fetches a building from the buildings service of the user's space and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class BuildingRepositoryImplTest {
    /**
     * The JSON exercises the mapping rules. Floor f0 has its "default" map in the middle of three.
     * Floor f1 has only "nav" maps. Entrance e1 is referenced from floor f0. Region r1 has two
     * placements of different shapeType, of which one is kept.
     */
    private static final String BUILDING = "{\"buildingId\":\"b1\",\"buildingName\":\"North store\",\"buildingToEnuRotation\":null,"
            + "\"buildingOrigin\":{\"latitude\":52.1,\"longitude\":4.3},\"geofenceOrigin\":{\"latitude\":52.1,\"longitude\":4.3,\"altitude\":null},"
            + "\"geofenceRadius\":150,\"primaryFloorId\":\"f1\",\"autoFloorDetection\":true,\"floors\":["
            + "{\"floorId\":\"f0\",\"floorName\":\"Ground\",\"floorIndex\":0,\"maps\":[{\"mapId\":\"m0\",\"mapName\":\"a\",\"mapUsage\":\"nav\"},"
            + "{\"mapId\":\"m1\",\"mapName\":\"b\",\"mapUsage\":\"default\"},{\"mapId\":\"m2\",\"mapName\":\"c\",\"mapUsage\":\"nav\"}],\"entranceIds\":[\"e1\"]},"
            + "{\"floorId\":\"f1\",\"floorName\":\"First\",\"floorIndex\":1,\"maps\":[{\"mapId\":\"m3\",\"mapName\":\"d\",\"mapUsage\":\"nav\"},"
            + "{\"mapId\":\"m4\",\"mapName\":\"e\",\"mapUsage\":\"nav\"}]}],"
            + "\"entrances\":[{\"entranceId\":\"e1\",\"description\":\"main door\",\"isMain\":true,\"coordinates\":{\"x\":3.0,\"y\":4.0}}],"
            + "\"externalRegions\":[{\"regionId\":\"r1\",\"name\":\"parking\",\"placements\":["
            + "{\"placementId\":\"p1\",\"shapeType\":2,\"features\":{\"canStartPositioning\":true,\"canStopPositioning\":false},"
            + "\"vertices\":[{\"latitude\":52.0,\"longitude\":4.0}],\"entranceIds\":[\"e1\"]},"
            + "{\"placementId\":\"p2\",\"shapeType\":1,\"features\":{\"canStartPositioning\":true,\"canStopPositioning\":true}}]}]}";

    private final MockWebServer server = new MockWebServer();
    private BuildingRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The application context is set before the DI modules are registered. onLogin gives the
        // API provider the server's base URL, and setUser supplies the space and session ids that
        // appear in the query string.
        ContextProviderKt.setGlobalApplicationContext(RuntimeEnvironment.getApplication());
        DependencyInjection di = DiKt.getDi();
        new CommonDiModuleInitializer().initialize(di);
        di.get(JvmClassMappingKt.getKotlinClass(SdkLanlezaApiProvider.class)).onLogin(server.url("/").toString());
        // The logged-in user of space-1, session s-1.
        di.get(JvmClassMappingKt.getKotlinClass(CommonRuntimeDataProvider.class)).setUser(BuildingsRestCalls.user);
        repository = new BuildingRepositoryImpl();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Outcome<Building, ?> fetch(String id) throws InterruptedException {
        // runBlocking hands its continuation to the suspend call so it can be made from Java; the
        // lambda's scope argument is unused.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.fetchBuilding(id, continuation));
    }

    @Test
    public void aBuildingIsFetchedForTheUsersSpaceAndKept() throws Exception {
        server.enqueue(new MockResponse().setBody(BUILDING));

        Building building = ((Outcome.Success<Building, ?>) fetch("b1")).getValue();
        // The query carries space-1 and session s-1 from the user set in setUp, and asks for
        // entrances and external regions to be included.
        assertEquals("/api/v5/buildings/b1?spaceId=space-1&includeEntrances=true&includeExternalRegions=true&userSessionId=s-1",
                server.takeRequest().getPath());
        assertEquals("f1", building.getPrimaryFloor().getId());
        // A floor's default map is its map for "default" use, else its last map.
        assertEquals("m1", building.getFloors().get(0).getDefaultMap().getId());
        assertEquals("m4", building.getFloors().get(1).getDefaultMap().getId());
        assertEquals("main door", building.getFloors().get(0).getFloorEntrances().get(0).getEntranceDescription());
        // Only polygon placements are kept; the geofence sees the radius in meters and the region that may start positioning.
        assertEquals(1, building.getExternalRegions().get(0).getPlacements().size());
        // The JSON radius of 150 reaches the geofence as 150.0 meters. hasPositioningFeature holds
        // because region r1 keeps a placement that may start positioning.
        GeofenceBuilding geofence = GeofenceBuildingKt.toGeofenceBuilding(building);
        assertEquals(150.0, geofence.getGeofenceRadiusMeters(), 0.0);
        assertTrue(geofence.hasPositioningFeature());

        // Only one response was enqueued, and only one request is recorded, so the second fetch is
        // served from the building kept by the first.
        assertTrue(fetch("b1") instanceof Outcome.Success);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void serverErrorsAndUnreadableBuildingsFail() throws Exception {
        // Responses are served in enqueue order. The first fetch gets the 404 with a message and a
        // code. The second gets a body whose primaryFloorId f9 matches none of its floors.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"message\":\"no such building\",\"code\":\"B404\"}"));
        server.enqueue(new MockResponse().setBody(BUILDING.replace("\"primaryFloorId\":\"f1\"", "\"primaryFloorId\":\"f9\"")));

        ServerError error = (ServerError) ((Outcome.Failure<Building, ?>) fetch("b1")).getValue();
        assertEquals(404, error.getCode());
        // The error message joins the server's message and code as message(code).
        assertEquals("no such building(B404)", error.getMessage());
        // The failed first fetch kept nothing, so the second fetch went to the server and got the
        // broken building.
        assertTrue(((Outcome.Failure<Building, ?>) fetch("b1")).getValue() instanceof ParsingError);
    }
}
