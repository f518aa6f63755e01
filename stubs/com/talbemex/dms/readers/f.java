package com.talbemex.dms.readers;

import java.util.HashMap;

/**
 * Stand-in for the Talbemex detector SDK (outside code, not in the tree): reader options by name.
 */
public class f {
    public final HashMap<String, String> a = new HashMap<>();
}
