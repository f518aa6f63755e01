/*
 * Feeds raw JSON strings to DeviceBridge.postMessage and records each receiver callback in arrival
 * order. postMessage returns whether the message was accepted. The bridge is given a Handler on
 * the main looper, and post idles that looper so dispatched work runs before received is checked.
 * The tests cover decoding of map-loaded, POI, pin-clicked and pin-cleared messages. They also
 * cover refusal of empty, malformed, unknown, ignored and incomplete messages, and of any message
 * after stopProcessingMessages.
 */
package com.miroro.inStoreMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.miroro.inStoreMaps.model.ClickedPin;
import com.miroro.inStoreMaps.model.LongPressedPayLoad;
import com.miroro.inStoreMaps.model.MapDataReadyPayload;
import com.miroro.inStoreMaps.model.NotificationPayload;
import com.miroro.inStoreMaps.model.POIData;
import com.miroro.inStoreMaps.model.SelectedMapArea;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messages from the in-store map's JavaScript reach the map screen's receiver on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBridgeTest {
    /**
     * Holds one entry per callback, so one list checks both order and content. Payload callbacks
     * add their object, onMapLoaded adds the floor count as an Integer, and onPinCleared adds the
     * string "cleared".
     */
    private final List<Object> received = new ArrayList<>();

    private final DeviceBridge.MessageReceiver receiver = new DeviceBridge.MessageReceiver() {
        @Override public void onMapDataReady(MapDataReadyPayload mapData) { received.add(mapData); }
        @Override public void onPinClicked(ClickedPin clickedPin) { received.add(clickedPin); }
        @Override public void onPinCleared() { received.add("cleared"); }
        @Override public void onMapLongPressed(LongPressedPayLoad coordPayLoad) { received.add(coordPayLoad); }
        @Override public void onMapLoaded(int numberOfFloors) { received.add(numberOfFloors); }
        @Override public void onNotification(NotificationPayload notificationPayload) { received.add(notificationPayload); }
        @Override public void onPOIDataResult(POIData poiData) { received.add(poiData); }
        @Override public void onPinsRendered(SelectedMapArea selectedMapArea) { received.add(selectedMapArea); }
    };

    private final DeviceBridge bridge = new DeviceBridge(new Handler(Looper.getMainLooper()), receiver);

    /**
     * Returns postMessage's answer only after the main looper has run what the post queued, so
     * callbacks are already in received.
     */
    private boolean post(String message) {
        boolean posted = bridge.postMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
        return posted;
    }

    @Test
    public void mapMessagesReachTheReceiver() {
        // The payload lists three floors, and onMapLoaded receives their count, 3, rather than the
        // names.
        assertTrue(post("{\"type\":\"MAP_LOADED\",\"payload\":{\"floors\":[\"1\",\"2\",\"3\"]}}"));
        assertTrue(post("{\"type\":\"POI_DATA_REQUESTED\",\"payload\":{\"typeId\":3,\"name\":\"Pharmacy\",\"data\":{"
                + "\"hours\":[{\"range\":\"Mon-Fri\",\"hours\":\"9-17\"}],\"temporaryHours\":[],"
                + "\"currentStatus\":{\"status\":\"open\",\"additionalInfo\":\"until 17:00\"},\"contact\":\"555\"}}}"));
        assertTrue(post("{\"type\":\"PIN_CLICKED\",\"payload\":{\"pinRect\":{\"center\":{\"x\":1.5,\"y\":2.5}}}}"));
        assertTrue(post("{\"type\":\"PIN_SELECTION_CLEARED\"}"));

        // The boxed Integer stored by onMapLoaded equals 3 under assertEquals(Object, Object).
        assertEquals(3, received.get(0));
        POIData poi = (POIData) received.get(1);
        assertEquals("Pharmacy", poi.getPayload().getName());
        // The lower-case "open" in the JSON comes through as the enum constant
        // POIData.Status.OPEN.
        assertEquals(POIData.Status.OPEN, poi.getPayload().getData().getCurrentStatus().getStatus());
        assertEquals("9-17", poi.getPayload().getData().getHours().get(0).getHours());
        // A delta of 0.0 demands the exact x value, 1.5.
        assertEquals(1.5, ((ClickedPin) received.get(2)).getPayload().getPinRect().getCenter().getX(), 0.0);
        assertEquals("cleared", received.get(3));
    }

    @Test
    public void badOrIgnoredMessagesAndAClosedBridgePostNothing() {
        // Each refused message returns false and adds nothing to received, as checked at the end
        // of this test.
        assertFalse(post(""));
        assertFalse(post("not json"));
        // Neither an unknown type nor AISLE_DATA_READY is passed on; both return false.
        assertFalse(post("{\"type\":\"SOMETHING_NEW\"}"));
        assertFalse(post("{\"type\":\"AISLE_DATA_READY\"}"));
        // A POI answer without its required fields is dropped.
        assertFalse(post("{\"type\":\"POI_DATA_REQUESTED\",\"payload\":{\"typeId\":3}}"));

        // After this, even the pin-cleared message accepted in the previous test returns false.
        bridge.stopProcessingMessages();
        assertFalse(post("{\"type\":\"PIN_SELECTION_CLEARED\"}"));
        // Empty after idling, so none of the refused posts reached the receiver late.
        assertTrue(received.isEmpty());
    }
}
