/*
 * Top-level shortcuts that fetch the registered StringResourceApi from App on every call and
 * delegate to getLocalizedString, with or without named pair arguments.
 */
@file:JvmName("StringResourceApiKt")

package com.miroro.compassSDK.stringresource.api

import androidx.annotation.StringRes

import com.miroro.inStoreMaps.glass.registry.api.App

inline fun string(
    @StringRes resId: Int
): String =
    App.getPlatformApi(StringResourceApi::class.java).getLocalizedString(resId)

inline fun string(
    @StringRes resId: Int,
    vararg args: Pair<String, Any>
): String = App.getPlatformApi(StringResourceApi::class.java).getLocalizedString(resId, *args)
