package com.norlevio.ern.api;

import com.lanletra.electrode.reactnative.bridge.ElectrodeBridgeEventListener;
import com.lanletra.electrode.reactnative.bridge.Bridgeable;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Electrode Native picking API (generated bridge code of the host that runs the
 * React Native mini apps, not in the tree): the events between the app and the picking mini app.
 * Native listeners are kept by id and get the events of their name; the mini app's JS side, which
 * would send and receive them too, cannot run here.
 */
public final class PickingApi {
    public static final String EVENT_AUTH_TOKEN_EXPIRED = "com.norlevio.ern.api.event.authTokenExpired";
    public static final String EVENT_PUSH_NOTIFICATION_RECEIVED = "com.norlevio.ern.api.event.pushNotificationReceived";

    private static final Events EVENTS = new Events();

    private PickingApi() {
    }

    public static Events events() {
        return EVENTS;
    }

    public static final class Events {
        private final Map<UUID, String> names = new ConcurrentHashMap<>();
        private final Map<UUID, ElectrodeBridgeEventListener<Object>> listeners = new ConcurrentHashMap<>();

        public UUID addAuthTokenExpiredEventListener(ElectrodeBridgeEventListener<Object> listener) {
            return add(EVENT_AUTH_TOKEN_EXPIRED, listener);
        }

        public void removeAuthTokenExpiredEventListener(UUID id) {
            names.remove(id);
            listeners.remove(id);
        }

        public void emitPushNotificationReceived(Bridgeable notification) {
            emit(EVENT_PUSH_NOTIFICATION_RECEIVED, notification);
        }

        private UUID add(String name, ElectrodeBridgeEventListener<Object> listener) {
            UUID id = UUID.randomUUID();
            names.put(id, name);
            listeners.put(id, listener);
            return id;
        }

        private void emit(String name, Object payload) {
            for (Map.Entry<UUID, String> entry : names.entrySet()) {
                ElectrodeBridgeEventListener<Object> listener = listeners.get(entry.getKey());
                if (name.equals(entry.getValue()) && listener != null) {
                    listener.onEvent(payload);
                }
            }
        }
    }
}
