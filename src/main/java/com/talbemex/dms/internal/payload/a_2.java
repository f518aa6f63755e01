package com.talbemex.dms.internal.payload;

/**
 * Query for a queued job by the id of the entry it works on
 */
public class a_2 {
    private long id;

    public a_2 a(long id) {
        this.id = id;
        return this;
    }

    public long a() {
        return id;
    }
}
