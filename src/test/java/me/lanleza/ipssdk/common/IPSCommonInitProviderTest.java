/*
 * Checks that app start alone sets up the SDK. Robolectric creating the application runs
 * androidx.startup's InitializationProvider, which runs IPSCommonInitProvider eagerly, so the
 * global context, the realtime services and the build data are already in DI. A building is then
 * loaded through the BuildingsRestService taken from DI, against a MockWebServer.
 */
package me.lanleza.ipssdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;

import kotlin.jvm.JvmClassMappingKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.utils.core.BuildData;
import me.lanleza.ipssdk.base.ContextProviderKt;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.base.rest.SdkLanlezaApiProvider;
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestCalls;
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestService;
import me.lanleza.ipssdk.common.utils.models.Building;
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's start-up provider sets up the SDK; a building then loads through its bindings. */
@RunWith(RobolectricTestRunner.class)
public class IPSCommonInitProviderTest {
    /**
     * A minimal building: one floor with one map and no entrances, enough for the name and the
     * request path to be checked.
     */
    private static final String BUILDING = "{\"buildingId\":\"b1\",\"buildingName\":\"North store\",\"buildingToEnuRotation\":0,"
            + "\"buildingOrigin\":{\"latitude\":52.1,\"longitude\":4.3},\"geofenceOrigin\":{\"latitude\":52.1,\"longitude\":4.3},"
            + "\"geofenceRadius\":150,\"primaryFloorId\":\"f0\",\"floors\":[{\"floorId\":\"f0\",\"floorName\":\"Ground\",\"floorIndex\":0,"
            + "\"maps\":[{\"mapId\":\"m0\",\"mapName\":\"ground\",\"mapUsage\":\"nav\"}],\"entranceIds\":[]}],\"entrances\":[]}";

    @Test
    public void theAppStartSetsUpTheSdkAndBuildingsLoadThroughIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start created the manifest's InitializationProvider, which found IPSCommonInitProvider in the
        // manifest and ran it.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(IPSCommonInitProvider.class));
        assertNotNull(ContextProviderKt.getGlobalContext());
        // Its start-up registers the realtime module's services too.
        DependencyInjection di = DiKt.getDi();
        assertNotNull(di.get(JvmClassMappingKt.getKotlinClass(EventTaggingManager.class)));
        // BuildData's bundle id is taken from the app's package name.
        assertEquals(app.getPackageName(), di.get(JvmClassMappingKt.getKotlinClass(BuildData.class)).getBundleId());

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(BUILDING));
        server.start();
        try {
            // The login hands the positioning domain to the API provider; here it is the loopback server.
            di.get(JvmClassMappingKt.getKotlinClass(SdkLanlezaApiProvider.class)).onLogin(server.url("/").toString());
            // Loads building b1 for session s-2 and returns the parsed building directly, with no
            // Outcome to unwrap.
            Building building = BuildingsRestCalls.getBuilding(di.get(JvmClassMappingKt.getKotlinClass(BuildingsRestService.class)), "s-2", "b1");
            assertEquals("North store", building.getName());
            // encodedPath leaves out the query, so only the path is pinned here.
            assertEquals("/api/v5/buildings/b1", server.takeRequest().getRequestUrl().encodedPath());
        } finally {
            // Shutting down in finally stops the server even when an assertion above fails.
            server.shutdown();
        }
    }
}
