package com.miroro.voice.analytics;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread is created directly from the runnable; this class adds no setup of its own.
 */
public final class AnalyticsThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
