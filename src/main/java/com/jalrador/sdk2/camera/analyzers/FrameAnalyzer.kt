package com.jalrador.sdk2.camera.analyzers

import android.graphics.Rect
import com.jalrador.sdk2.camera.Frame

interface FrameAnalyzer {

    /**
     * Perform analysis on the given frame and return the result.
     */
    suspend fun analyze(frame: Frame, previewBounds: Rect?): Result<AnalysisResult>
}
