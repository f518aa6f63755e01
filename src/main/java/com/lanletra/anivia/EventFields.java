/*
 * Holds a static, ordered list of seven key names, filled once when the class loads, plus two
 * per-instance id strings. Both id fields are volatile, so a write on one thread is seen by reads
 * on others without locking.
 */
package com.lanletra.anivia;

import java.util.ArrayList;

public final class EventFields {
    /**
     * The static initializer below adds entries in this order, and nothing here makes the list
     * read-only.
     */
    public static final ArrayList requiredKeys = new ArrayList();
    public volatile String sessionId;
    public volatile String userId;

    static {
        requiredKeys.add("pid");
        requiredKeys.add("tpid");
        requiredKeys.add("aid");
        requiredKeys.add("vid");
        requiredKeys.add("sid");
        requiredKeys.add("aVer");
        requiredKeys.add("mts");
    }
}
