package com.evreren.mobile_sdk.configurations;

import com.evreren.mobile_sdk.block.BlockCookieType;

public final class BlockMapping {
    // Switch mapping over the block cookie type ordinals

    public static final int[] indexes;

    static {
        // Sized by the enum, so every ordinal has a slot. Slots left unset stay 0.
        int[] mapping = new int[BlockCookieType.values(1).length];
        // If the constant is missing, its slot stays 0 and class initialisation still succeeds.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        indexes = mapping;
    }
}
