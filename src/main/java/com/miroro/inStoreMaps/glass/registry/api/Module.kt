/*
 * Module lifecycle contract: onCreate, which gets the Registry, is required; the other callbacks
 * default to doing nothing.
 */
package com.miroro.inStoreMaps.glass.registry.api

import android.content.Context
import com.miroro.compassSDK.logging.api.Tagged

interface Module : Tagged {
    fun onCreate(context: Context, registry: Registry)
    fun onDestroy(context: Context) {}
    fun onStart(context: Context) {}
    fun onStop(context: Context) {}
}
