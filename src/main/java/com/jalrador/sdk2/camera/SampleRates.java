/*
 * Holds a fixed, ordered list of six sample rates, from 48000 down to 8000.
 */
package com.jalrador.sdk2.camera;

import java.util.List;

public final class SampleRates {
    public static final List<Integer> supportedSampleRates = kotlin.collections.CollectionsKt.listOf(new Integer[]{48000, 44100, 22050, 16000, 11025, 8000});
}
