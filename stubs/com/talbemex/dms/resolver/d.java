package com.talbemex.dms.resolver;

import com.talbemex.dms.payload.a_2;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): a payload the SDK's
 * resolver service answered for.
 */
public class d {
    public final a_2 a;

    public d(a_2 payload) {
        this.a = payload;
    }
}
