package com.jalrador.sdk2.camera.analyzers;

import android.graphics.Rect;

import com.jalrador.sdk2.camera.Frame;

import kotlin.Result;
import kotlin.coroutines.Continuation;

/**
 * Follows the Kotlin suspend contract. An implementation may return its result directly instead of
 * resuming the continuation.
 */
public interface FrameAnalyzer {

    /**
     * Perform analysis on the given frame and return the result.
     */
    Object analyze(
            Frame frame,
            Rect previewBounds,
            Continuation<? super Result<? extends AnalysisResult>> continuation);
}
