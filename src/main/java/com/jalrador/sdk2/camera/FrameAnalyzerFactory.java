/*
 * Dagger factory that returns a new FrameAnalyzer on each get call; Holder keeps the one shared
 * factory instance.
 */
package com.jalrador.sdk2.camera;

public final class FrameAnalyzerFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final FrameAnalyzerFactory instance = new FrameAnalyzerFactory();
    }

    @Override
    public final Object get() {
        return new FrameAnalyzer();
    }
}
