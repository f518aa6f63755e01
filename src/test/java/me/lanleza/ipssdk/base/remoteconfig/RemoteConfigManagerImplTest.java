/*
 * Checks RemoteConfigManager through the same DI set-up, against a MockWebServer. refresh sends
 * the user's details in the request body, reads the reply into a RemoteConfig and publishes it
 * through getConfig. The first test feeds the parsed config to PreheatStopReasonResolver and
 * checks the stop reason each argument pair yields. The second shows that neither an HTTP error
 * nor an unreadable body replaces the config already in force.
 */
package me.lanleza.ipssdk.base.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.utils.core.Outcome;
import me.lanleza.ipssdk.base.ContextProviderKt;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.base.rest.SdkLanlezaApiProvider;
import me.lanleza.ipssdk.common.di.CommonDiModuleInitializer;
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestCalls;
import me.lanleza.ipssdk.realtime.ips.PreheatStopReasonResolver;
import me.lanleza.positioningengine.common.EngineStopReason;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At login the SDK fetches its config for the user; the config then decides whether positioning may start. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigManagerImplTest {
    /**
     * Only some keys are set: misc is absent, so its defaults apply, and the unknown top-level key
     * must be skipped rather than fail the read.
     */
    private static final String CONFIG = "{\"realTime\":{\"positioning\":{\"enableAutoStartPositioning\":true},\"geofence\":{"
            + "\"geofenceStabilityTimeLimitMillis\":5000,\"additionalPercentageToEnterGeofence\":0.2,\"usePolygonalGeofence\":true,"
            + "\"circleConfig\":{\"fetchRadiusMeters\":1,\"searchRadiusMeters\":1,\"periodicGeofenceCheckIntervalSeconds\":1,"
            + "\"locationThrottlingDurationSeconds\":1,\"shouldMonitorAppStateForGeofencing\":false,\"appStateThrottlingDurationSeconds\":1},"
            + "\"polygonConfig\":{\"fetchRadiusMeters\":1,\"searchRadiusMeters\":1,\"maximumLocationAccuracyToAutoStartMeters\":9,"
            + "\"locationThrottlingDurationSeconds\":1}}},\"unknown\":1}";

    private final MockWebServer server = new MockWebServer();
    private RemoteConfigManager manager;

    @Before
    public void setUp() throws Exception {
        server.start();
        ContextProviderKt.setGlobalApplicationContext(RuntimeEnvironment.getApplication());
        DependencyInjection di = DiKt.getDi();
        new CommonDiModuleInitializer().initialize(di);
        di.get(JvmClassMappingKt.getKotlinClass(SdkLanlezaApiProvider.class)).onLogin(server.url("/").toString());
        manager = di.get(JvmClassMappingKt.getKotlinClass(RemoteConfigManager.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Outcome<RemoteConfig, ?> refresh() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.refresh(BuildingsRestCalls.user, continuation));
    }

    @Test
    public void theUsersConfigIsFetchedAndDecidesTheStopReasons() throws Exception {
        server.enqueue(new MockResponse().setBody(CONFIG));

        RemoteConfig config = refresh().successOrNull();
        RecordedRequest request = server.takeRequest();
        assertEquals("/config/sdk", request.getPath());
        String body = request.getBody().readUtf8();
        // The body must carry the space id and API key of BuildingsRestCalls.user and the sdk
        // type; the body itself is the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"spaceId\":\"space-1\"") && body.contains("\"apiKey\":\"key\"") && body.contains("\"sdkType\":\"android\""));
        // assertSame proves the published value is the very object that refresh returned.
        assertSame(config, manager.getConfig().getValue());
        assertEquals(0.2, config.getRealTime().getGeofence().getAdditionalPercentageToEnterGeofence(), 0.0);
        // CONFIG has no misc section, so this 7 is the default value.
        assertEquals(7, config.getRealTime().getMisc().getDataExpirationTimeDays());

        PreheatStopReasonResolver resolver = PreheatStopReasonResolver.INSTANCE;
        // Trace with the fetched config: (true, 1) gives no reason, a false first argument gives
        // UserInitiated, and 0 as the second gives Logout. A default RemoteConfig turns the same
        // (true, 1) into a Custom "config change" reason.
        assertNull(resolver.resolve(true, 1, config));
        assertEquals(new EngineStopReason.UserInitiated("preheating was disabled"), resolver.resolve(false, 0, config));
        assertSame(EngineStopReason.Logout.INSTANCE, resolver.resolve(true, 0, config));
        assertEquals(new EngineStopReason.Custom("config change"), resolver.resolve(true, 1, new RemoteConfig()));
    }

    @Test
    public void aFailedFetchKeepsTheConfigInForce() throws Exception {
        // The config in force is read before any refresh, so assertSame can show that neither
        // failure replaced it.
        RemoteConfig before = manager.getConfig().getValue();
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setBody("{\"realTime\":{\"misc\":{\"dataExpirationTimeDays\":\"soon\"}}}"));

        // The 503 is reported with its status and reason phrase.
        assertEquals("failed to get the remote config: 503 Server Error", refresh().errorOrNull().getMessage());
        // The second body has a string where a number of days is read, so the read fails with a
        // message starting "failed to read the remote config".
        assertTrue(refresh().errorOrNull().getMessage().startsWith("failed to read the remote config"));
        assertSame(before, manager.getConfig().getValue());
    }
}
