/*
 * Robolectric test of the time-jumps database service. It saves three sensor time jumps across two
 * session ids, reads one session back, deletes it and checks that the other session's row remains.
 * The service is built directly on the common database driver, and only the context provider goes
 * through the global dependency container. Every call goes through TimeJumpsCalls so that Java can
 * drive the suspending API.
 */
package me.lanleza.ipssdk.common.services.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import me.lanleza.internal.infra.di.DependencyInjection;
import me.lanleza.internal.infra.utils.android.ContextProvider;
import me.lanleza.internal.services.sensorsManager.SensorTimeJumpData;
import me.lanleza.ipssdk.base.ContextProviderImpl;
import me.lanleza.ipssdk.base.ContextProviderKt;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.common.database.CommonDatabaseDriverProviderImpl;
import me.lanleza.ipssdk.common.di.LoggerDiKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sensor clock jumps are kept per positioning session in the SDK's common database. */
@RunWith(RobolectricTestRunner.class)
public class TimeJumpsDatabaseServiceTest {
    /**
     * Several fields are derived from id so that each row differs. For example, id 1 gives 2_001,
     * 1_000, 1_001, 5_000 and 1, followed by the given first gyroscope time and 4.
     */
    private static SensorTimeJumpData jump(int id, String session, long firstGyroTime) {
        return new SensorTimeJumpData(id, session, 2_000L + id, 1_000L, 1_000L + id, 5_000L, id, firstGyroTime, 4);
    }

    @Test
    public void jumpsAreStoredReadAndDeletedPerSession() {
        ContextProviderKt.setGlobalApplicationContext(RuntimeEnvironment.getApplication());
        DependencyInjection di = DiKt.getDi();
        LoggerDiKt.initializeLogger(di);
        di.registerSingleton(JvmClassMappingKt.getKotlinClass(ContextProvider.class), ContextProviderImpl::new);
        TimeJumpsDatabaseService service = new TimeJumpsDatabaseServiceImpl(
                new CommonDatabaseDriverProviderImpl(di.get(JvmClassMappingKt.getKotlinClass(ContextProvider.class))));

        TimeJumpsCalls.save(service, jump(1, "s1", 77L));
        TimeJumpsCalls.save(service, jump(2, "s1", 77L));
        // This one jump for s2 is what must survive the delete of s1.
        TimeJumpsCalls.save(service, jump(3, "s2", 88L));

        List<SensorTimeJumpData> first = TimeJumpsCalls.get(service, "s1");
        // Two of the three saved rows belong to s1, and the check below needs the first of them to
        // be the one saved first.
        assertEquals(2, first.size());
        // The session's first gyroscope time comes back from the column it is stored in.
        assertEquals(jump(1, "s1", 77L), first.get(0));

        TimeJumpsCalls.delete(service, "s1");
        assertTrue(TimeJumpsCalls.get(service, "s1").isEmpty());
        assertEquals(1, TimeJumpsCalls.get(service, "s2").size());
    }
}
