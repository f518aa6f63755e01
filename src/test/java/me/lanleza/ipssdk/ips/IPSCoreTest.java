/*
 * Checks that a connection state listener added to IPSCore hears whether the Robolectric
 * ConnectivityManager has an active network as soon as it is added, and hears false later once the
 * registered network callbacks report that network lost. Before the listener is added, the test
 * sets the global application context and runs the common DI module initializer on the shared
 * container.
 */
package me.lanleza.ipssdk.ips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import me.lanleza.ipssdk.base.ContextProviderKt;
import me.lanleza.ipssdk.base.di.DiKt;
import me.lanleza.ipssdk.common.di.CommonDiModuleInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Connection state listeners (the compass SDK's) hear the current state at once and every change after it. */
@RunWith(RobolectricTestRunner.class)
public class IPSCoreTest {
    @Test
    public void connectionStateListenersFollowTheNetwork() throws Exception {
        ContextProviderKt.setGlobalApplicationContext(RuntimeEnvironment.getApplication());
        new CommonDiModuleInitializer().initialize(DiKt.getDi());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> states = new CopyOnWriteArrayList<>();
        // Starts at 2, so the await below returns only once the report given on registration and
        // at least one later report have both arrived.
        CountDownLatch lost = new CountDownLatch(2);

        IPSCore.addConnectionStateListener(connected -> {
            states.add(connected);
            lost.countDown();
        });
        // This is checked straight after the listener is added, so the first state must be
        // delivered during addConnectionStateListener itself. It is [true] when there is an active
        // network and [false] when there is none.
        assertEquals(List.of(connectivity.getActiveNetwork() != null), states);

        // Robolectric's shadow lists every callback registered with this ConnectivityManager, and
        // each one is told that the active network was lost.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        assertTrue(lost.await(5, TimeUnit.SECONDS));
        // Index 1 is the first report after the initial one. Only that entry is checked because
        // more than one callback may report the loss.
        assertEquals(false, states.get(1));
    }
}
