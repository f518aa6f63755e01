/*
 * Fills BuildData once, at construction, from the host app's package manager and application flags
 * plus the SDK's BuildConfig; versionNameSemantic trims a version name to its first three parts.
 */
package me.lanleza.ipssdk.common

import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.BuildData

/** The SDK's version from its BuildConfig; the host app's from its package info. */
internal class CommonBuildDataImpl(contextProvider: ContextProvider, override val debug: Boolean) : BuildData {
    private val context = contextProvider.context
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    override val versionName: String = BuildConfig.LIB_VERSION_NAME
    override val versionCode: Double = BuildConfig.LIB_VERSION_CODE.toDouble()
    /**
     * True when the host app is marked debuggable, that is when the FLAG_DEBUGGABLE bit of
     * applicationInfo.flags is set.
     */
    override val appDebug: Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    override val appVersionName: String = packageInfo.versionName.orEmpty()
    override val appVersionCode: Double = PackageInfoCompat.getLongVersionCode(packageInfo).toDouble()
    override val bundleId: String = context.packageName
}

/**
 * Splits on both '.' and '-' and keeps at most three parts: "1.2.3-beta" gives "1.2.3", while
 * "2.0" stays "2.0".
 */
internal val BuildData.versionNameSemantic: String
    get() = versionName
        .split('.', '-')
        .take(3)
        .joinToString(".")
