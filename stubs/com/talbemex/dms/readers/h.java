package com.talbemex.dms.readers;

import com.talbemex.dms.payload.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): the payloads read from
 * one frame. a() holds every payload read, b() only those not reported on the previous frame.
 */
public class h {
    private final ArrayList<a_2> all = new ArrayList<>();
    private final ArrayList<a_2> fresh = new ArrayList<>();

    public void addResult(a_2 payload, boolean isNew) {
        all.add(payload);
        if (isNew) {
            fresh.add(payload);
        }
    }

    public ArrayList<a_2> a() {
        return all;
    }

    public List<a_2> b() {
        return fresh;
    }
}
