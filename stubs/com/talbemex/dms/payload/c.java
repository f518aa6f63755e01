package com.talbemex.dms.payload;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): a payload read anew from
 * a payload's text.
 */
public class c extends a_2 {
    public c(String payload) {
        super(payload);
    }

    public c(a_2 payload) {
        super(payload.a.f);
    }
}
