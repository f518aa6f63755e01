/*
 * An internal object that declares no members.
 */
package com.miroro.compassSDK.events.models

internal object CacheTypeConst
