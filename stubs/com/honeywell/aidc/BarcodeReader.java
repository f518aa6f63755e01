package com.honeywell.aidc;

import android.os.RemoteException;

import com.honeywell.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): a scanner session on the decode service (b); c is true once it is closed.
 */
public class BarcodeReader {
    public com.honeywell.a_2 b;
    public boolean c;
    private final Map<Class<?>, List<Object>> listeners = new HashMap<>();

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    /** Adds a listener of the given kind. */
    public void a(Class<?> kind, Object listener) {
        List<Object> list = listeners.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(kind, list);
        }
        list.add(listener);
    }

    /** Removes a listener of the given kind. */
    public void k(Class<?> kind, Object listener) {
        List<Object> list = listeners.get(kind);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Sends a request to the service and returns its answer. */
    public b f(b request) {
        try {
            return this.b.b(request);
        } catch (RemoteException e) {
            throw new RuntimeException("Failed to execute request", e);
        }
    }

    /** Turns the aimer on. */
    public void j() throws ScannerNotClaimedException {
        if (f(g.a("scanner.aim")).b != com.honeywell.b.OK) {
            throw new ScannerNotClaimedException("scanner.aim");
        }
    }

    /** Turns the illumination on. */
    public void c() throws ScannerUnavailableException {
        g.e(f(g.a("scanner.light")));
    }

    /** Starts decoding. */
    public void d() throws ScannerUnavailableException {
        g.e(f(g.a("scanner.decode")));
    }

    /** Leaves the trigger to the client. */
    public void m() throws UnsupportedPropertyException {
        if (f(g.a("scanner.triggerControlMode")).b != com.honeywell.b.OK) {
            throw new UnsupportedPropertyException("TRIG_CONTROL_MODE");
        }
    }

    /** Sets decoder properties. */
    public void l(Map<String, Object> properties) {
        b request = g.a("scanner.setProperties");
        request.c.putAll(properties);
        g.c(f(request));
    }
}
