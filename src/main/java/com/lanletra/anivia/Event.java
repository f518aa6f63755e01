package com.lanletra.anivia;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event: its name and the properties stored and posted with it.
 */
public class Event {
    public final String name;
    public final HashMap<String, Object> properties = new HashMap<>();

    public Event(String name) {
        this.name = name;
        properties.put("name", name);
    }

    public Event addAttribute(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public Event addAttributes(Map<String, ?> attributes) {
        properties.putAll(attributes);
        return this;
    }

    public Event putAll(Map<String, ?> attributes) {
        return addAttributes(attributes);
    }

    public Event putString(String key, String value) {
        return addAttribute(key, value);
    }

    public Event putInt(String key, int value) {
        return addAttribute(key, value);
    }

    public Event putLong(String key, long value) {
        return addAttribute(key, value);
    }

    public Event putBoolean(String key, boolean value) {
        return addAttribute(key, value);
    }

    /** Value first, then key. */
    public Event putValue(Object value, String key) {
        return addAttribute(key, value);
    }

    /** Value first, then key, as putValue. */
    public Event putObject(Object value, String key) {
        return addAttribute(key, value);
    }

    /** Map first, then key, as putValue. */
    public Event putMap(Map<String, ?> map, String key) {
        return addAttribute(key, map);
    }
}
