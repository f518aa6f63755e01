/*
 * Pairs an analysis outcome, success or failure, with an active-analyzer flag.
 */
package com.jalrador.sdk2.camera

data class AnalyzerResult(val result: Result<Any?>, val isActiveAnalyzer: Boolean)
