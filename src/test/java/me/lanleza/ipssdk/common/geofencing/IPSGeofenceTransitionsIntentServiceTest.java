/*
 * Robolectric tests for the geofence transition receiver and for how buildings, with their
 * external regions, round-trip through the common buildings database. setUp binds the context
 * provider, the database driver and the buildings service in the global dependency container, then
 * fetches the service that every test fills before acting. geofencingIntent builds a transition
 * event by hand, and broadcastsAfter hands it to a new receiver and collects what the application
 * broadcasts. The tests compare those broadcasts with the stored buildings.
 */
package me.lanleza.ipssdk.common.geofencing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;


import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.utils.android.ContextProvider;
import me.lanleza.ipssdk.base.ContextProviderImpl;
import me.lanleza.ipssdk.base.ContextProviderKt;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.common.database.CommonDatabaseDriverProviderImpl;
import me.lanleza.ipssdk.common.di.LoggerDiKt;
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseService;
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseServiceImpl;
import me.lanleza.ipssdk.common.services.database.DatabaseDriverProvider;
import me.lanleza.ipssdk.common.utils.models.Building;
import me.lanleza.ipssdk.common.utils.models.Entrance;
import me.lanleza.ipssdk.common.utils.models.ExternalRegion;
import me.lanleza.ipssdk.common.utils.models.ExternalRegionPlacement;
import me.lanleza.ipssdk.common.utils.models.PolygonalExternalRegionPlacement;
import me.lanleza.ipssdk.common.utils.models.RegionPlacementFeatures;
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Geofence events resolve their ids against the stored buildings and reach the client intent. */
@RunWith(RobolectricTestRunner.class)
public class IPSGeofenceTransitionsIntentServiceTest {
    /**
     * The Robolectric application is both the context handed to the receiver and the shadow whose
     * sent broadcasts are read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BuildingsDatabaseService buildings;

    @Before
    public void setUp() {
        // The bindings CommonDiModuleInitializer makes for this path.
        ContextProviderKt.setGlobalApplicationContext(app);
        // The container is global. Each binding is registered before the binding whose factory
        // asks for it, so ContextProvider comes first and the buildings service last.
        DependencyInjection di = DiKt.getDi();
        LoggerDiKt.initializeLogger(di);
        di.registerSingleton(JvmClassMappingKt.getKotlinClass(ContextProvider.class), ContextProviderImpl::new);
        di.registerSingleton(JvmClassMappingKt.getKotlinClass(DatabaseDriverProvider.class),
                () -> new CommonDatabaseDriverProviderImpl(di.get(JvmClassMappingKt.getKotlinClass(ContextProvider.class))));
        di.registerSingleton(JvmClassMappingKt.getKotlinClass(BuildingsDatabaseService.class),
                () -> new BuildingsDatabaseServiceImpl(di.get(JvmClassMappingKt.getKotlinClass(DatabaseDriverProvider.class))));
        // Every test inserts into this one service and reads from it under space "space-1".
        buildings = di.get(JvmClassMappingKt.getKotlinClass(BuildingsDatabaseService.class));
    }

    private static Building building(String id, String name) {
        return TestBuildings.building(id, name);
    }

    @Test
    public void regionPlacementsKeepOnlyTheBuildingsOwnEntrances() {
        // Three vertices make the polygon. The assertion below compares the stored list to this
        // one by equality, so vertex order and values must survive storage.
        List<WorldCoordinate> polygon = Arrays.asList(new WorldCoordinate(52.1, 4.3, 0.0), new WorldCoordinate(52.2, 4.3, 0.0),
                new WorldCoordinate(52.2, 4.4, 0.0));
        // Two entrances go into the placement. Only e-b1 matches the entrance TestBuildings gives
        // building b1's floor ("e-" + id), so storage is expected to keep one of the two.
        List<Entrance> entrances = Arrays.asList(new Entrance("e-b1", "main door", true, 1.5, 2.5),
                new Entrance("e-elsewhere", "other door", false, 0.0, 0.0));
        // The placement names building b1, the building it is inserted with. The first feature
        // flag is read back as canStartPositioning.
        ExternalRegionPlacement placement = new PolygonalExternalRegionPlacement("p1", "b1", entrances,
                new RegionPlacementFeatures(true, false), polygon);
        ExternalRegion parking = new ExternalRegion("r1", "Parking", null, Collections.singletonList(placement));
        buildings.insertBuildingsJava(Collections.singletonList(TestBuildings.building("b1", "North store",
                Collections.singletonList(parking))), "space-1");

        // Reads the first building of the space, then its first region and that region's first
        // placement; the insert made each of these the only one.
        ExternalRegion stored = buildings.getAllBuildingsJava("space-1").get(0).getBuildingExternalRegions().get(0);
        PolygonalExternalRegionPlacement storedPlacement = (PolygonalExternalRegionPlacement) stored.getPlacements().get(0);
        assertEquals("Parking", stored.getName());
        assertEquals(polygon, storedPlacement.getVertices());
        assertTrue(storedPlacement.getFeatures().getCanStartPositioning());
        assertEquals(1, storedPlacement.getEntrances().size());
        assertEquals("e-b1", storedPlacement.getEntrances().get(0).getId());
    }

    /**
     * Builds a transition event for the given ids. Each id becomes a 150 m circular geofence at
     * the origin TestBuildings uses, watching enter and exit.
     */
    private static Intent geofencingIntent(int transition, String... ids) {
        ArrayList<byte[]> fences = new ArrayList<>();
        for (String id : ids) {
            Geofence geofence = new Geofence.Builder().setRequestId(id).setCircularRegion(52.1, 4.3, 150f)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT).build();
            // The built Geofence is cast to Parcelable and flattened to bytes under the
            // geofence-list extra. The parcel is recycled only after marshall has returned its
            // bytes.
            Parcel parcel = Parcel.obtain();
            ((Parcelable) geofence).writeToParcel(parcel, 0);
            fences.add(parcel.marshall());
            parcel.recycle();
        }
        Intent intent = new Intent();
        intent.putExtra("com.google.android.location.intent.extra.transition", transition);
        intent.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        // The nested intent carries the action the client expects, and the tests read that action
        // back from the broadcast.
        intent.putExtra(IPSGeofenceTransitionsIntentService.CLIENT_INTENT_KEY, new Intent("client.GEOFENCE"));
        return intent;
    }

    /**
     * Runs a fresh receiver on the event and returns every broadcast the application has sent so
     * far in this test, including earlier ones.
     */
    private List<Intent> broadcastsAfter(Intent event) throws InterruptedException {
        new IPSGeofenceTransitionsIntentService().onReceive(app, event);
        // The receiver looks the buildings up on a background thread.
        for (int i = 0; i < 50 && shadowOf(app).getBroadcastIntents().isEmpty(); i++) Thread.sleep(20);
        // After polling up to 50 × 20 ms (about 1 s) for a first broadcast, a further 100 ms lets
        // a second, unexpected broadcast show up, so the size checks mean something. When nothing
        // is sent, the whole wait is about 1.1 s.
        Thread.sleep(100);
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void enterAndExitReachTheClientWithTheStoredBuildings() throws InterruptedException {
        buildings.insertBuildingsJava(Arrays.asList(building("b1", "North store"), building("b2", "South store")), "space-1");

        // Of the two ids, "unknown" matches no stored building, so the single broadcast is
        // expected to carry only b2, whose name is "South store".
        List<Intent> sent = broadcastsAfter(geofencingIntent(Geofence.GEOFENCE_TRANSITION_EXIT, "b2", "unknown"));
        assertEquals(1, sent.size());
        Intent client = sent.get(0);
        assertEquals("client.GEOFENCE", client.getAction());
        // The default 0 is not a geofence transition constant, so a missing extra fails this check
        // instead of passing it.
        assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, client.getIntExtra("TransitionType", 0));
        assertArrayEquals(new String[]{"South store"}, client.getStringArrayExtra("BuildingNames"));
        assertArrayEquals(new String[]{"b2"}, client.getStringArrayExtra("BuildingIds"));

        // The stored building comes back whole: its floor, entrance and geofence.
        Building stored = buildings.getBuildingsWithIdsJava(Collections.singletonList("b1")).get(0);
        assertEquals("North store", stored.getName());
        // 150 m is the radius TestBuildings gives every building, and "main door" describes its
        // one entrance.
        assertEquals(150.0, stored.getGeofenceRadius(), 0.0);
        assertEquals("main door", stored.getBuildingFloors().get(0).getEntrances().get(0).getEntranceDescription());
    }

    @Test
    public void dwellsAndUnknownBuildingsSendNothing() throws InterruptedException {
        buildings.insertBuildingsJava(Collections.singletonList(building("b1", "North store")), "space-1");
        // A dwell on a stored building is expected to send nothing.
        assertTrue(broadcastsAfter(geofencingIntent(Geofence.GEOFENCE_TRANSITION_DWELL, "b1")).isEmpty());
        // An enter for an id with no stored building sends nothing either. Broadcasts accumulate
        // across calls, so this check would also catch anything the dwell call sent late.
        assertTrue(broadcastsAfter(geofencingIntent(Geofence.GEOFENCE_TRANSITION_ENTER, "other")).isEmpty());
    }
}
