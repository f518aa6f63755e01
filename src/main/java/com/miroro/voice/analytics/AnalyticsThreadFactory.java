package com.miroro.voice.analytics;

import java.util.concurrent.ThreadFactory;

/**
 * Every thread comes from AnalyticsDispatcher.createThread; this class adds no setup of its own.
 */
public final class AnalyticsThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return AnalyticsDispatcher.createThread(runnable);
    }
}
