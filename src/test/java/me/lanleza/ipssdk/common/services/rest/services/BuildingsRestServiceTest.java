/*
 * Robolectric tests that load buildings through the buildings REST service from a MockWebServer
 * and store them in the common buildings database. setUp starts the server and points the API URL
 * getters at it through a dynamic proxy. It then registers the REST stack, the database stack and
 * their providers in the global container. Each test queues responses in the order its calls will
 * consume them and calls through BuildingsRestCalls. It then checks the parsed building, the
 * request path, the stored copy or the error raised.
 */
package me.lanleza.ipssdk.common.services.rest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.rest.HttpClientProviderImpl;
import me.lanleza.internal.infra.rest.LanlezaApi;
import me.lanleza.internal.infra.rest.LanlezaApiProvider;
import me.lanleza.internal.infra.rest.RestService;
import me.lanleza.internal.infra.rest.RestServiceImpl;
import me.lanleza.internal.infra.utils.android.ContextProvider;
import me.lanleza.internal.infra.utils.android.TimeProviderImpl;
import me.lanleza.ipssdk.base.ContextProviderImpl;
import me.lanleza.ipssdk.base.ContextProviderKt;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.base.rest.RestException;
import me.lanleza.ipssdk.common.database.CommonDatabaseDriverProviderImpl;
import me.lanleza.ipssdk.common.di.LoggerDiKt;
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseService;
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseServiceImpl;
import me.lanleza.ipssdk.common.services.database.DatabaseDriverProvider;
import me.lanleza.ipssdk.common.utils.models.Building;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buildings load from the buildings service (a loopback server here) and are kept in the local database. */
@RunWith(RobolectricTestRunner.class)
public class BuildingsRestServiceTest {
    /**
     * One building as the service returns it. It carries an unknown field that parsing has to
     * tolerate, and a floor that lists entrance ids e1 and missing though only e1 exists. It also
     * has a geofence origin with a null altitude and a radius written as the integer 150.
     */
    private static final String BUILDING = "{\"buildingId\":\"b1\",\"buildingName\":\"North store\",\"buildingToEnuRotation\":12.5,"
            + "\"buildingOrigin\":{\"latitude\":52.1,\"longitude\":4.3},\"geofenceOrigin\":{\"latitude\":52.1,\"longitude\":4.3,\"altitude\":null},"
            + "\"geofenceRadius\":150,\"primaryFloorId\":\"f0\",\"unknownField\":true,"
            + "\"floors\":[{\"floorId\":\"f0\",\"floorName\":\"Ground\",\"floorIndex\":0,\"rotation\":90.0,\"maps\":[{\"mapId\":\"m0\",\"mapName\":\"ground\",\"mapUsage\":\"nav\"}],"
            + "\"entranceIds\":[\"e1\",\"missing\"]}],"
            + "\"entrances\":[{\"entranceId\":\"e1\",\"description\":\"main door\",\"isMain\":true,\"coordinates\":{\"x\":3.0,\"y\":4.0}}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * The REST service reports a URL after each call, and the callback passed to RestServiceImpl
     * collects those URLs here.
     */
    private final List<String> reported = new ArrayList<>();
    private BuildingsRestService rest;
    private BuildingsDatabaseService database;
    /**
     * Kept as a field so that a test can shorten its call timeout before calling.
     */
    private final HttpClientProviderImpl http = new HttpClientProviderImpl();

    /**
     * Short form of the Kotlin class lookup that the container is keyed on.
     */
    private static <T> kotlin.reflect.KClass<T> k(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        // Every LanlezaApi method whose name starts with get returns this URL, and any other
        // method returns null. Endpoint paths are therefore resolved under /api on the server, as
        // the path check below shows.
        String apiUrl = server.url("/api").toString();
        // The backend URLs of the login, all on the loopback server.
        LanlezaApi api = (LanlezaApi) Proxy.newProxyInstance(LanlezaApi.class.getClassLoader(), new Class<?>[]{LanlezaApi.class},
                (proxy, method, args) -> method.getName().startsWith("get") ? apiUrl : null);
        ContextProviderKt.setGlobalApplicationContext(RuntimeEnvironment.getApplication());
        DependencyInjection di = DiKt.getDi();
        LoggerDiKt.initializeLogger(di);
        // The outer lambda is the singleton factory, and the inner one is the provider itself,
        // handing out the proxy.
        di.registerSingleton(k(LanlezaApiProvider.class), () -> () -> api);
        di.registerSingleton(k(RestService.class),
                () -> new RestServiceImpl(http, (url, response, millis) -> reported.add(url), new TimeProviderImpl()));
        // rest is fetched only after every binding below is registered.
        di.registerSingleton(k(BuildingsRestService.class), BuildingsRestServiceImpl::new);
        di.registerSingleton(k(ContextProvider.class), ContextProviderImpl::new);
        di.registerSingleton(k(DatabaseDriverProvider.class), () -> new CommonDatabaseDriverProviderImpl(di.get(k(ContextProvider.class))));
        di.registerSingleton(k(BuildingsDatabaseService.class), () -> new BuildingsDatabaseServiceImpl(di.get(k(DatabaseDriverProvider.class))));
        rest = di.get(k(BuildingsRestService.class));
        database = di.get(k(BuildingsDatabaseService.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aBuildingLoadsFromTheServiceAndIsStored() throws Exception {
        server.enqueue(new MockResponse().setBody(BUILDING));

        Building building = BuildingsRestCalls.getBuilding(rest, "session-7", "b1");
        RecordedRequest request = server.takeRequest();
        // The path shows how the call is built: spaceId comes from the user's current space in
        // BuildingsRestCalls, userSessionId from the argument, and entrances and external regions
        // are both requested.
        assertEquals("/api/v5/buildings/b1?spaceId=space-1&includeEntrances=true&includeExternalRegions=true&userSessionId=session-7",
                request.getPath());
        // One call gives one reported URL.
        assertEquals(1, reported.size());
        assertEquals("North store", building.getName());
        // primaryFloorId names f0, the building's only floor, whose name is Ground.
        assertEquals("Ground", building.getBuildingPrimaryFloor().getName());
        // Entrance ids the building doesn't list are skipped.
        assertEquals(1, building.getBuildingPrimaryFloor().getEntrances().size());
        // x comes from the entrance's coordinates object.
        assertEquals(3.0, building.getBuildingPrimaryFloor().getEntrances().get(0).getX(), 0.0);

        database.insertBuildingsJava(Collections.singletonList(building), "space-1");
        Building stored = database.getAllBuildingsJava("space-1").get(0);
        assertEquals("b1", stored.getId());
        // The integer 150 from the JSON is read back as 150.0.
        assertEquals(150.0, stored.getGeofenceRadius(), 0.0);
        assertEquals("main door", stored.getBuildingFloors().get(0).getEntrances().get(0).getEntranceDescription());
        assertEquals(90.0, stored.getBuildingFloors().get(0).getRotation(), 0.0);
    }

    @Test
    public void deletingASpacesBuildingsKeepsOtherSpaces() throws Exception {
        server.enqueue(new MockResponse().setBody(BUILDING));
        // MockWebServer serves queued responses in order, so the first fetch gets b1 and the
        // second gets the copy whose id was changed to b2.
        server.enqueue(new MockResponse().setBody(BUILDING.replace("\"buildingId\":\"b1\"", "\"buildingId\":\"b2\"")));
        database.insertBuildingsJava(Collections.singletonList(BuildingsRestCalls.getBuilding(rest, "session-7", "b1")), "space-1");
        database.insertBuildingsJava(Collections.singletonList(BuildingsRestCalls.getBuilding(rest, "session-7", "b2")), "space-2");

        // Deleting by space id leaves the other space's building in place.
        database.deleteAllBuildingsJava("space-1");
        assertTrue(database.getAllBuildingsJava("space-1").isEmpty());
        assertEquals("b2", database.getAllBuildingsJava("space-2").get(0).getId());
    }

    @Test
    public void serverErrorsAndBuildingsWithoutFloorsFail() {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"message\":\"no such building\",\"code\":\"B404\"}"));
        // The regex removes everything between the floors bracket and the entrances key, leaving
        // an empty floor list. The greedy .* stays bounded because the body holds a single
        // ],"entrances" sequence.
        server.enqueue(new MockResponse().setBody(BUILDING.replaceAll("\"floors\":\\[.*\\],\"entrances\"", "\"floors\":[],\"entrances\"")));
        // The queued 404 is served first, and its message and code appear in the exception text in
        // the form message(code).
        assertFails("failed to get a building: no such building(B404)");
        assertFails("failed to get a building: building North store has no floors");
    }

    @Test
    public void aCallPastItsTimeoutFails() throws Exception {
        // A 300 ms call timeout runs against a 2 s delay before the headers, so the call must fail
        // well before the response arrives.
        http.setCallTimeoutMillis(300);
        server.enqueue(new MockResponse().setBody(BUILDING).setHeadersDelay(2, TimeUnit.SECONDS));
        // Runs on another thread so that a call that never ends is cut off by the 5 s wait in get.
        // The lambda returns any exception as its value so that the type can be checked.
        CompletableFuture<Object> call = CompletableFuture.supplyAsync(() -> {
            try {
                return BuildingsRestCalls.getBuilding(rest, "session-7", "b1");
            } catch (Exception e) {
                return e;
            }
        });
        assertTrue(call.get(5, TimeUnit.SECONDS) instanceof RestException);
    }

    /**
     * fail throws AssertionError, which is not an Exception, so the catch below cannot swallow a
     * call that succeeds.
     */
    private void assertFails(String message) {
        try {
            BuildingsRestCalls.getBuilding(rest, "session-7", "b1");
            fail("expected a failure");
        } catch (Exception e) {
            assertTrue(e instanceof RestException);
            assertEquals(message, e.getMessage());
        }
    }
}
