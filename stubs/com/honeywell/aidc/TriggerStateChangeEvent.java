package com.honeywell.aidc;

/** Stand-in for the Honeywell scanner SDK (a device SDK, not served; the scanner is a device): the trigger pressed (b true) or released. */
public class TriggerStateChangeEvent {
    public final boolean b;

    public TriggerStateChangeEvent(boolean pressed) {
        this.b = pressed;
    }
}
