package com.jalrador.sdk2.camera.analyzers

/** Why a frame could not be analysed at all. */
sealed class AnalysisError : Exception() {
    /** The feed had no analyzer to run. */
    class NoAnalyzerError : AnalysisError()
}
