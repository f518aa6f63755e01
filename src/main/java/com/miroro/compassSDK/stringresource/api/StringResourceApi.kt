/*
 * Declares the platform service for looking up string and plural resources by id, formatted either
 * with positional vararg arguments or, when localized, with named arguments given as a map or as
 * pairs.
 */
package com.miroro.compassSDK.stringresource.api

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.miroro.inStoreMaps.glass.registry.api.PlatformApi

interface StringResourceApi : PlatformApi {
    fun getString(@StringRes resId: Int): String
    fun getLocalizedString(@StringRes resId: Int): String

    fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String

    fun getLocalizedString(@StringRes resId: Int, args: Map<String, Any>): String

    fun getString(@StringRes resId: Int, vararg args: Any?): String

    fun getLocalizedString(@StringRes resId: Int, vararg args: Pair<String, Any>): String
}
