/*
 * Writes two device ids through one DeviceIdStore and reads them back through a second store on
 * the same context. The value has to outlive the first store instance, and the later write must
 * win.
 */
package com.jalrador.sdk2.inquiry.shared.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device id the inquiry server hands out is kept for the next inquiry.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdStoreTest {

    @Test
    public void aSavedDeviceIdIsReadBackByALaterStore() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdStorage first = new DeviceIdStore(context);
        // A fresh store reads null before anything is saved.
        assertNull(first.getDeviceId());

        first.setDeviceId("dev_123");
        first.setDeviceId("dev_456");

        assertEquals("dev_456", new DeviceIdStore(context).getDeviceId());
    }
}
