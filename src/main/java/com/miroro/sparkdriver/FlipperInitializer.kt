package com.miroro.sparkdriver

import android.content.Context
import javax.inject.Inject

/**
 * Starts the network debugger in debug builds; the release build has none, so it holds its
 * inputs and starts nothing.
 */
class FlipperInitializer @Inject constructor(
    private val context: Context,
    private val networkFlipperPlugin: Any,
    private val key: String
)
